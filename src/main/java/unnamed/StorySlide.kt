/*
 * Holds one slide's fixed data; only status changes, and updateStatus overwrites it in place.
 */
package unnamed

/** One slide of a story: its picture, the link under it, and the reader's reaction. */
class StorySlide(
    val id: Long,
    val position: Int,
    val imageUrl: String,
    val title: String,
    val link: StoryLink?,
    var status: String
) {
    fun updateStatus(status: String) {
        this.status = status
    }
}
