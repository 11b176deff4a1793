/*
 * Holds the latest theme list and pushes it to at most one listener; setting a new listener
 * replaces the old one.
 */
package unnamed

/**
 * The digest's theme strip: the menu's themes, handed over when the menu loads, and the row that
 * shows them listening for changes.
 */
class ListStateHelper {
    var feedItems: List<ThemeItem> = emptyList()
        private set
    private var listener: ((List<ThemeItem>) -> Unit)? = null

    fun setFeedItems(items: List<ThemeItem>) {
        feedItems = items
        // The items are stored before the listener runs, so the listener reading feedItems sees
        // the new list.
        listener?.invoke(items)
    }

    /**
     * A new listener gets the current items at once, so one attached after loading still fills in.
     * Passing null detaches, and nothing is called.
     */
    fun setListener(listener: ((List<ThemeItem>) -> Unit)?) {
        this.listener = listener
        listener?.invoke(feedItems)
    }
}
