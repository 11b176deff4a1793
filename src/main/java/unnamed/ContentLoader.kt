package unnamed

interface ContentLoader {
    fun load()
    fun cancel()
    fun isLoading(): Boolean
    fun setListener(listener: Listener)

    /**
     * Receives the loaded items, loading-state changes and a Boolean result.
     */
    interface Listener {
        fun onItemsLoaded(items: List<Item>)
        fun showLoading(show: Boolean)
        fun onResult(result: Boolean)
    }
}
