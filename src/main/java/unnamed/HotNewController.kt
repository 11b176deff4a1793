/*
 * Holds the latest hot news and pushes each update to a single listener; setting a listener
 * replays the current value at once, so a late subscriber is never left blank.
 */
package unnamed

/**
 * Holds the hot news the digest shows in its strip: the menu hands it over when it loads, and the
 * strip's row listens for it (null: no hot news, the strip hides).
 */
class HotNewController {
    var current: HotNewsItem? = null
        private set
    private var listener: ((HotNewsItem?) -> Unit)? = null

    fun update(item: HotNewsItem?) {
        current = item
        listener?.invoke(item)
    }

    fun setListener(listener: ((HotNewsItem?) -> Unit)?) {
        this.listener = listener
        listener?.invoke(current)
    }
}
