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
}
