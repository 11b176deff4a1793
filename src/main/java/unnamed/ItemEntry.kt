package unnamed

/** A video of the day: its article, video and place in the strip. */
class ItemEntry(
    val id: Long,
    val header: String,
    val video: VideoItem?,
    val publishAt: String,
    val updatedAt: String,
    val url: String,
    val position: Int
) : FeedEntry
