/*
 * Keeps a subsection's entries in its own mutable list and its news details indexed by id, both
 * read by SubsectionsGroup.
 */
package unnamed

/** A subsection list of a digest (folded into a SubsectionsGroup). */
class SubsectionsSection(
    entries: List<FeedEntry>,
    private val indexedNews: Map<Long, NewsDetails>
) : FeedElement {

    /**
     * This is a copy, so edits here leave the caller's list alone. getItems and news both return
     * this same live list.
     */
    val mutableEntries: MutableList<FeedEntry> = entries.toMutableList()

    override fun getItems(): List<FeedEntry> = mutableEntries

    /** The subsection's news (`SubsectionAdapterDelegate`'s name for its entries). */
    val news: List<FeedItem> get() = mutableEntries

    override fun getChildMap(): Map<Long, NewsDetails> = indexedNews
}
