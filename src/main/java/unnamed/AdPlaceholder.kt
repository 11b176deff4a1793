package unnamed

/** The place of an ad in a feed or a list (filled when ads are shown). */
class AdPlaceholder : FeedElement, FeedEntry {

    override fun getItems(): List<FeedEntry> = listOf(this)

    override fun getChildMap(): Map<Long, NewsDetails> = emptyMap()
}
