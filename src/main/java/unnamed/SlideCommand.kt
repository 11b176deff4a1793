/*
 * Lets a story page ask the screen that holds it to close the stories.
 */
package unnamed

/** What a story page (StoriesFragment) asks of the screen that holds it: close the stories. */
interface SlideCommand {
    fun closeStories()
}
