/*
 * Holds a digest's top news as an editable list of entries, with the news items indexed by id.
 */
package unnamed

/** The top news of a digest: numbered articles and news rows. */
class ArticlesSection(
    entries: List<FeedEntry>,
    private val indexedNews: Map<Long, NewsDetails>
) : FeedElement {

    /**
     * The list is a copy, so edits do not touch the list that was passed in, and getItems reflects
     * them at once.
     */
    val mutableEntries: MutableList<FeedEntry> = entries.toMutableList()

    override fun getItems(): List<FeedEntry> = mutableEntries

    /**
     * The index is returned as it was given.
     */
    override fun getChildMap(): Map<Long, NewsDetails> = indexedNews
}
