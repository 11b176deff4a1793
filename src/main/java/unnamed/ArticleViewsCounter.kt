/*
 * Holds one view count and pushes every change to the registered header rows. It implements Timer
 * by treating the time value as the count, so setTimeMillis and setDuration both set it and
 * getTimeMillis reads it.
 */
package unnamed

/**
 * The view count of the open article as its header shows it: set from the article, and handed to
 * every header row listening (rows stop listening when the list recycles them).
 */
class ArticleViewsCounter : Timer {

    private var views = 0L
    /**
     * A listener that is added twice is kept once, and listeners are told in the order they were
     * added.
     */
    private val listeners = LinkedHashSet<ViewsListener>()

    /**
     * This returns the count, not a time.
     */
    override fun getTimeMillis(): Long = views

    override fun setTimeMillis(progress: Long) {
        views = progress
        // Listeners are called on a copy of the set, so a listener can remove itself during the
        // call without breaking the loop.
        listeners.toList().forEach { it.setViews(progress) }
    }

    /**
     * This behaves exactly like setTimeMillis.
     */
    override fun setDuration(targetSpinnerTimeMillis: Long) = setTimeMillis(targetSpinnerTimeMillis)

    override fun addListener(listener: ViewsListener) {
        // A newly added listener does not get the current count until the next set.
        listeners.add(listener)
    }

    override fun removeListener(listener: ViewsListener) {
        listeners.remove(listener)
    }
}
