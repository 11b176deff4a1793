package unnamed

import kotlinx.coroutines.flow.Flow as DataStream

/**
 * A source of truth that can be also updated.
 */
interface MutableDataSource<T> {
    /**
     * Applies [transform] to the current value and saves the new value as returned by the function.
     *
     * Returns the value after an application of the transform.
     */
    suspend fun update(transform: suspend (T) -> T): T

    /**
     * Stream of the current value, expected to emit after each update.
     */
    val data: DataStream<T>
}
