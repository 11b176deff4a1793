/*
 * A feed element that returns its entries as given and never has children.
 */
package unnamed

/** The opinion columns of a digest. */
class OpinionsSection(private val entries: List<FeedEntry>) : FeedElement {

    override fun getItems(): List<FeedEntry> = entries

    override fun getChildMap(): Map<Long, NewsDetails> = emptyMap()
}
