/*
 * One type carries a header's data for two screens; every field defaults to empty or zero, so each
 * caller sets only its own.
 */
package unnamed

/**
 * A header: in the digest the header widget (its link, title and subtitle), in an article the
 * header of the text (title, counters, date, lead, categories). Each caller fills its own fields.
 */
class HeaderBlock(
    val url: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val commentsCount: Long = 0,
    val viewsCount: Long = 0,
    val publishAt: String = "",
    val subheader: String = "",
    val formats: List<NewsTag> = emptyList(),
    val rubrics: List<NewsTag> = emptyList(),
    val themes: List<NewsTag> = emptyList()
) : FeedElement, FeedEntry, ContentBlock {

    /**
     * A header is its own single feed entry, so a list built from blocks gets exactly this one
     * row.
     */
    override fun getItems(): List<FeedEntry> = listOf(this)

    override fun getChildMap(): Map<Long, NewsDetails> = emptyMap()
}
