package unnamed

/** A video of an article body: its page URL, preview, caption, author and source. */
data class VideoItem(
    val url: String,
    val preview: GalleryPhoto?,
    val description: String,
    val author: String,
    val sourceName: String
) : ContentBlock
