package unnamed

/**
 * Exposes one operation for closing stories.
 */
interface StoriesController {
    fun closeStories()
}
