/*
 * Gives a section's entries and its id-to-article map under two pairs of names, each defaulting to
 * the other. An implementation must override one pair, or the calls recurse until the stack
 * overflows.
 */
package unnamed

/**
 * One section of a feed: its entries and the articles they show, by id. [sectionList] and
 * [sectionIdMap] are the same two under the names `SectionList` implements; a section implements
 * one pair.
 */
interface FeedElement {
    fun getItems(): List<FeedEntry> = sectionList

    fun getChildMap(): Map<Long, NewsDetails> = sectionIdMap

    val sectionList: List<FeedEntry> get() = getItems()

    val sectionIdMap: Map<Long, NewsDetails> get() = getChildMap()
}
