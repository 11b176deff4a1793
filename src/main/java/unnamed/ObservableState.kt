package unnamed

import io.reactivex.Single

/**
 * Each state value is exposed as a Single rather than as a plain property.
 */
interface ObservableState {
    val isEnabled: Single<Boolean>
    val count: Single<Int>
    val items: Single<List<Item2>>

    /** Marks the state's items seen (the notifications read). */
    fun clear() {}
}
