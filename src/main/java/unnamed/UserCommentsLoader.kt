/*
 * Callers set a listener, choose the user and start page with loadPage, then call load; loadNext
 * appends later pages, count reports the total, and cancel drops pending work. The listener hears
 * both progress changes and each page, with a flag telling a fresh list from an appended one.
 */
package unnamed

/**
 * Loads a user's comments page by page for a profile's comments tab; results go to the [Listener].
 */
interface UserCommentsLoader {

    interface Listener {
        /** A page of [comments]: [firstPage] true for the first one (the list starts over), else more. */
        fun onComments(comments: List<CommentEntity>, firstPage: Boolean)

        fun onLoading(loading: Boolean)
    }

    fun setListener(listener: Listener)

    /** Sets the user [userId] and the page (0-based) that [load] starts from. */
    fun loadPage(userId: Long, page: Int)

    /** Loads the set page again. */
    fun load()

    /** Loads the page after the last one loaded, if the user has more comments. */
    fun loadNext()

    /** The user's comment count (as the last page said). */
    fun count(): Int

    fun cancel()
}
