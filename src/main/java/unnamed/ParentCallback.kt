/*
 * One callback carrying the message, post, link and user of a tapped comment.
 */
package unnamed

/** The screen that holds a comments tab: a comment row of [postId] (at [newsUrl]) was tapped. */
interface ParentCallback {
    fun handleCommentAction(messageId: Long, postId: Long, newsUrl: String, userId: String)
}
