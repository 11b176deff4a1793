/*
 * Returns the entries it was built with and never has child news.
 */
package unnamed

/** The supercovers of a digest. */
class SavedNewsSection(private val entries: List<FeedEntry>) : FeedElement {

    override fun getItems(): List<FeedEntry> = entries

    override fun getChildMap(): Map<Long, NewsDetails> = emptyMap()
}
