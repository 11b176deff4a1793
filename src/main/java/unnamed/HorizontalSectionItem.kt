/*
 * A strip section as a feed element: getItems keeps only the rows that are FeedEntry, and the
 * child map defaults to empty.
 */
package unnamed

/** A section shown as one horizontal strip of news, with its title and "all" link. */
class HorizontalSectionItem(
    val title: String,
    @get:JvmName("getRowItems") val items: List<Any>,
    val section: LinkItem,
    private val childMap: Map<Long, NewsDetails> = emptyMap()
) : FeedElement, FeedEntry {
    override fun getItems(): List<FeedEntry> = items.filterIsInstance<FeedEntry>()

    override fun getChildMap(): Map<Long, NewsDetails> = childMap
}
