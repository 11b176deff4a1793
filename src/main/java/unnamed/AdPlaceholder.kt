package unnamed

/**
 * The place of an ad in a feed or a list (a digest's "adv" section, the ad block among a city's
 * forecast days); filled when ads are shown.
 */
class AdPlaceholder : FeedElement, FeedEntry {

    override fun getItems(): List<FeedEntry> = listOf(this)

    override fun getChildMap(): Map<Long, NewsDetails> = emptyMap()
}
