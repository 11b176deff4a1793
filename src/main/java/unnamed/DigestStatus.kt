package unnamed

/** The stories strip of the digest (unwatched first); it stands in the feed as its own section. */
class DigestStatus(
    val stories: List<Story> = emptyList(),
    private val timestamp: Long = System.currentTimeMillis()
) : FeedElement {

    fun getStoryList(): List<Story> = stories

    /** Stories are fetched again once the stored ones are older than 30 minutes. */
    fun isOutdated(): Boolean = System.currentTimeMillis() - timestamp > 30 * 60 * 1000L

    override fun getItems(): List<FeedEntry> = emptyList()

    override fun getChildMap(): Map<Long, NewsDetails> = emptyMap()
}
