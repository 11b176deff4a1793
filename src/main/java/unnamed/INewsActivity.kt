/*
 * The position tells the activity where in its list the article sits.
 */
package unnamed

/** An activity that opens an article by id, at a place of its list (a news link under a video). */
interface INewsActivity {
    fun openItem(newsId: Long, position: Int)
}
