@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector as Emitter
import kotlinx.coroutines.flow.internal.SafeCollector

import kotlin.coroutines.coroutineContext

abstract class BaseFlow<out T> : Flow<T> {
    /**
     * Emits the values of this flow into [collector], which is already wrapped in a [SafeCollector].
     */
    suspend abstract fun collectSafely(collector: Emitter<T>)

    final override suspend fun collect(collector: Emitter<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectSafely(safeCollector)
        } finally {
            // Runs even when collection throws or is cancelled, so the safe collector is always
            // released.
            safeCollector.releaseIntercepted()
        }
    }
}
