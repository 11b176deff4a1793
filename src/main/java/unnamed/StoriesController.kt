package unnamed

/**
 * Exposes one operation for closing stories.
 * The digest also hands it the stories' state as it loads (null: none), clears it, and starts the
 * stories when the screen opens with them.
 */
interface StoriesController {
    fun closeStories()

    fun setState(state: DigestStatus?)

    fun reset()

    fun start()

    /** The stories row hears the state: shown with the stories, hidden without. */
    fun subscribe(listener: Listener)

    /** The strip's first visible story, kept per feed row across rebinds. */
    fun saveScrollPosition(row: Int, position: Int)

    fun getScrollPosition(row: Int): Int

    interface Listener {
        fun subscribe()

        fun hideStories()

        fun showStories(storiesContainer: DigestStatus)
    }
}
