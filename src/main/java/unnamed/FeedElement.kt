package unnamed

/** One section of a feed: its entries and the articles they show, by id. */
interface FeedElement {
    fun getItems(): List<FeedEntry>

    fun getChildMap(): Map<Long, NewsDetails>
}
