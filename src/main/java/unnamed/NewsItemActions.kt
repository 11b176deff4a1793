/*
 * Callback contract for the favourites rows; each event carries the row's news id.
 */
package unnamed

/** What the favourites' rows report: swiped away, opened, renamed, their title changed. */
interface NewsItemActions {
    fun onItemSwiped(id: Long)
    /**
     * position: the row's adapter position when it was opened.
     */
    fun onItemOpened(id: Long, position: Int)
    fun onItemRenamed(id: Long, title: String)
    fun onItemTitleChanged(id: Long, title: String)
}
