/*
 * A feed section whose entries can be edited in place.
 */
package unnamed

/** A trending or linear list of a digest (numbered when sorted). */
class FeedSection(
    entries: List<FeedEntry>,
    private val indexedNews: Map<Long, NewsDetails>
) : FeedElement {

    /**
     * toMutableList copies the given entries, so edits here leave the caller's list alone, and
     * getItems returns this same copy.
     */
    val mutableEntries: MutableList<FeedEntry> = entries.toMutableList()

    override fun getItems(): List<FeedEntry> = mutableEntries

    override fun getChildMap(): Map<Long, NewsDetails> = indexedNews
}
