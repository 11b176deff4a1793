/*
 * Callbacks the profile's comment tabs send to the profile screen, joining the answer listener and
 * the comment callback into one interface.
 */
package unnamed

/**
 * The profile screen as its comment tabs see it: answers' replies and actions (ParentListener),
 * a tapped comment of the user's (ParentCallback: its record's link is resolved to the comment's
 * page), removed rows and updated threads.
 */
interface CommentsListener : ParentListener, ParentCallback {
    fun onItemRemoved(position: Int)

    fun onNewsLinkClicked(newsId: Long, commentId: Long, newsUrl: String, position: Int)

    fun onCommentsUpdated(commentId: Long, parentId: Long, expanded: Boolean)

    /**
     * A tapped comment opens its record's page: the message id becomes the comment id and the post
     * id the news id. The position is always 0 and the user id is dropped.
     */
    override fun handleCommentAction(messageId: Long, postId: Long, newsUrl: String, userId: String) =
        onNewsLinkClicked(postId, messageId, newsUrl, 0)
}
