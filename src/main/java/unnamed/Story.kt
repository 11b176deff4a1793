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
    val pages: List<StorySlide> get() = items
}
