/*
 * Holds the photo list, which may be null, and the index the viewer starts at.
 */
package unnamed

/**
 * The photos of the day of a rubric, and the one to start at ([index], also [position]); the
 * digest hands over the tapped thumbnail's URL for the opening transition.
 */
class PollList(val items: List<ArticleItem>?, val index: Int, val thumbnailUrl: String = "") {
    /**
     * A null list reads as empty.
     */
    val photos: List<ArticleItem> get() = items ?: emptyList()
    val position: Int get() = index
}
