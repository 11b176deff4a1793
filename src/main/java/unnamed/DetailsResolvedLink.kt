/*
 * A link into the app that names a news item and, optionally, a comments page.
 */
package unnamed

/** A link to news [id] of the app, at comments page [pageNumber] when the link names one. */
open class DetailsResolvedLink(private val id: Long, private val pageNumber: Int? = null) : ResolvedLink {
    fun newsId(): Long = id

    /**
     * Null when the link gave no page.
     */
    fun page(): Int? = pageNumber
}
