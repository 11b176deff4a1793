/*
 * Implementers must handle replies and actions; vote and page changes have empty default bodies,
 * so a screen that has no use for them can leave them out.
 */
package unnamed

/**
 * What an answer row reports (the answers tab, and through it the profile screen that holds the
 * tab): a reply to or an action on answer [commentId] (with its link), a vote, a page change.
 */
interface ParentListener {
    fun onCommentReply(commentId: Long, commentText: String?)

    fun onCommentAction(commentId: Long, commentText: String?)

    /** A vote for answer [answersObjectId] to comment [answersParentId]: a plus when [positive]. */
    fun vote(answersObjectId: Long, answersParentId: Long, positive: Boolean) {}

    fun onPageSelected(position: Int) {}
}
