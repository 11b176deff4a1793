/*
 * Adapts a ContentLoader to the notifications screen: setListener wraps the screen's Listener in a
 * ContentLoader.Listener and hands it to setView, while retry and stop map onto reset,
 * clearNotifications and cancel.
 */
package unnamed

/**
 * Loads the notifications list for the notifications screen (NotificationsPresenter, given to the
 * screen as its ContentLoader): the screen's presenter listens, asks again, and stops it.
 */
interface NotificationsLoader {
    /** Marks the notifications read (the badge clears). */
    fun clearNotifications(): Boolean

    /** Forgets the list and loads it again. */
    fun reset()

    fun setView(listener: ContentLoader.Listener?)

    fun cancel()

    /** Loaded lists go to [listener]; an empty list shows as the screen's "no notifications". */
    fun setListener(listener: Listener) = setView(object : ContentLoader.Listener {
        override fun onItemsLoaded(items: List<Item2>) = listener.onNotificationsLoaded(items)
        override fun showLoading(show: Boolean) = listener.showLoading(show)
        override fun showEmpty(show: Boolean) = listener.setRefreshing(show)
    })

    /** Loads the list again; the notifications shown count as read. */
    fun retry() {
        reset()
        // The list is reset before the read state is cleared, so the new load is already under way
        // when the notifications are marked read.
        clearNotifications()
    }

    /** The screen left: loading stops. */
    fun stop() = cancel()

    interface Listener {
        fun setRefreshing(isRefresh: Boolean)
        fun onNotificationsLoaded(list: List<NotificationItem>)
        fun showLoading(isVisible: Boolean)
    }
}
