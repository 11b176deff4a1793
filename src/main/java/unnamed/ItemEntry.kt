/*
 * Carries one video of the day with its article, times and strip position, and exposes the video's
 * fields with empty-string fallbacks.
 */
package unnamed

/**
 * A video of the day: its article, video and place in the strip. [url] is what plays (the
 * video's own link: a "youtube" link opens the YouTube player, others an iframe), [newsLink] the
 * article it belongs to ("" when none).
 */
class ItemEntry(
    val id: Long,
    val header: String,
    val video: VideoItem?,
    val publishAt: String,
    val updatedAt: String,
    val url: String,
    val position: Int,
    val newsLink: String = ""
) : FeedEntry {
    /**
     * Empty when there is no video or the video has no author.
     */
    val author: String get() = video?.author ?: ""
    val caption: String get() = video?.description ?: ""
    /**
     * title and videoUrl only mirror header and url.
     */
    val title: String get() = header
    val videoUrl: String get() = url
    /**
     * Empty when the video or its preview is missing.
     */
    val imageUrl: String get() = video?.preview?.imageUrl ?: ""
}
