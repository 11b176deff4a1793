/*
 * A digest section holding its own mutable list of entries and a map from id to news details.
 */
package unnamed

/** A list section of a digest. */
class SimpleSection(
    entries: List<FeedEntry>,
    private val indexedNews: Map<Long, NewsDetails>
) : FeedElement {

    /**
     * toMutableList makes a new list, so later changes to the constructor's list do not show here.
     */
    val mutableEntries: MutableList<FeedEntry> = entries.toMutableList()

    /**
     * Returns the mutable list itself, so edits made through mutableEntries are seen by every
     * caller of getItems.
     */
    override fun getItems(): List<FeedEntry> = mutableEntries

    override fun getChildMap(): Map<Long, NewsDetails> = indexedNews
}
