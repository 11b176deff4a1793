package unnamed

<<<<<<< HEAD
/** The place of an ad in a feed or a list (filled when ads are shown). */
class AdPlaceholder : FeedElement, FeedEntry {

    override fun getItems(): List<FeedEntry> = listOf(this)

    override fun getChildMap(): Map<Long, NewsDetails> = emptyMap()
}
=======
/**
 * The place of the ad block among a city's forecast days.
 */
class AdPlaceholder
>>>>>>> main
