/*
 * A hot-news entry that also serves as a feed element whose items list holds just itself and which
 * has no child details.
 */
package unnamed

class HotNewsItem(
    val type: String,
    val text: String,
    val url: String,
    val absoluteUrl: String
) : Serializable2, FeedElement, FeedEntry {
    override fun getItems(): List<FeedEntry> {
        return listOf(this)
    }

    override fun getChildMap(): Map<Long, NewsDetails> {
        return emptyMap()
    }
}
