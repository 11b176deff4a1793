/*
 * Holds one feed article entry: header, image, publish and update times, link and list position.
 */
package unnamed

class ArticleItem(
    private val id: Long,
    val header: String,
    val image: GalleryPhoto,
    val publishAt: String,
    private val updatedAt: String,
    val url: String,
    val position: Int,
) : FeedEntry
