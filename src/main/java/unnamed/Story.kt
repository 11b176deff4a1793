/*
 * Story data, with alias properties that match the naming used by the strip and the pager.
 */
package unnamed

/** A story of the digest's stories strip: its slides (pages) and whether it was watched. */
class Story(
    val id: Long,
    val title: String,
    val imageLink: String,
    val isViewed: Boolean,
    val slidePosition: Int,
    val items: List<StorySlide>
) {
    /**
     * Returns the very same list as items.
     */
    val pages: List<StorySlide> get() = items

    /** The slide the reader left the story at (the page it opens on). */
    val index: Int get() = slidePosition

    /** The stories strip's row (StoriesItem): its icon, transition code and watched state. */
    val icon: String get() = imageLink

    /**
     * The code is the story's id.
     */
    val code: Long get() = id

    /**
     * The same value as isViewed.
     */
    fun viewed(): Boolean = isViewed
}
