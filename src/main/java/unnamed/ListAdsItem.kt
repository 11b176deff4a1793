/*
 * Makes an ad slot act as both a one-row section and that row itself.
 */
package unnamed

/**
 * An ad slot of a news list or the digest (the digest's and the forecast's AdPlaceholder, the top
 * news grid's AdBlockItem): the row waits for an ad of its block (native ads from the block's
 * AdsStorage, a banner loaded by the row). [ad] is the slot's place among the list's ads, which
 * the holders report with the ad's impression.
 */
class ListAdsItem(private val position: Int = 0) : FeedElement, FeedEntry {
    /**
     * Returns the constructor's position, which is 0 when none is given.
     */
    fun ad(): Int = position

    /**
     * The slot is its own only row, so a section list sees it as one non-empty section.
     */
    override fun getItems(): List<FeedEntry> = listOf(this)

    /**
     * No news entries sit under an ad slot, so the map is always empty.
     */
    override fun getChildMap(): Map<Long, NewsDetails> = emptyMap()
}
