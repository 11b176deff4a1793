/*
 * Contract only: listeners register and unregister. setValue accepts null as well as an item,
 * while onValueSet always receives a non-null one.
 */
package unnamed

/** One hot news value that a listener follows: set (onValueSet) or cleared (onValueCleared). */
interface ValueObservable {
    fun setValue(value: HotNewsItem?)
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)

    interface Listener {
        fun onValueSet(value: HotNewsItem)
        fun onValueCleared()
    }
}
