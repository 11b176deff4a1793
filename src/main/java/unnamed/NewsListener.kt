/*
 * Callback contract for list rows; each id names the news, theme or rubric that was tapped.
 */
package unnamed

/** What a list row (ListNewsAdapter) reports: the news, its comments, a theme or rubric label tapped. */
interface NewsListener {
    /**
     * position: the row's place in the list.
     */
    fun onItemClick(newsId: Long, position: Int)
    fun onCommentsClick(newsId: Long)
    fun onThemeClick(id: Long, title: String)
    fun onRubricClick(id: Long, title: String)
}
