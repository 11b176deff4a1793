/*
 * Holds one opinion entry of a news feed as a mutable data class; id defaults to 0 and every other
 * field defaults to null.
 */
package unnamed

data class NewsOpinion(
    var id: Long = 0L,
    var commentsCount: Int? = null,
    var header: String? = null,
    var isCommentsAllowed: Boolean? = null,
    var mainPhoto: String? = null,
    var publishAt: String? = null,
    var updatedAt: String? = null,
    var viewsCount: Int? = null,
    var viewType: String? = null,
    var subheader: String? = null,
    var url: String? = null,
    var authorAvatar: String? = null,
    var authorName: String? = null
) : FeedItem
