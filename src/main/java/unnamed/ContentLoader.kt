/*
 * Loader contract whose defaults route load() to reset() and setListener() to setView(); Listener
 * receives loaded items and loading state.
 */
package unnamed

interface ContentLoader : NotificationsLoader {
    fun load() = reset()
    override fun cancel()
    fun isLoading(): Boolean = false
    fun setListener(listener: Listener) = setView(listener)

    interface Listener {
        fun onItemsLoaded(items: List<Item2>)
        fun showLoading(show: Boolean)
        fun onResult(result: Boolean) {}
        fun showItems(items: List<Item2>) = onItemsLoaded(items)
        fun showEmpty(show: Boolean) {}
    }
}
