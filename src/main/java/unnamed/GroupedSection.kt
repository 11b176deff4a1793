/*
 * Holds a digest collection's rows and its id-to-details map, and returns both exactly as given.
 */
package unnamed

/** A collection of a digest: its articles under one subtitle, with the section's paging. */
class GroupedSection(
    private val entries: List<FeedEntry>,
    val subtitle: String,
    private val indexedNews: Map<Long, NewsDetails>,
    val params: ConfigItemParams
) : FeedElement {

    /**
     * Returns the list passed in, not a copy, so row order is the caller's.
     */
    override fun getItems(): List<FeedEntry> = entries

    /**
     * Looks up the full article details behind the rows by news id.
     */
    override fun getChildMap(): Map<Long, NewsDetails> = indexedNews
}
