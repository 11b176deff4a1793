/*
 * Holds the discussion id the article's comment row opens, read back through getDiscussionId.
 */
package unnamed

/** The article page's "go to the discussion" row: the discussion is the article's comments. */
class CommentButtonItem(private val discussionId: Long) {
    fun getDiscussionId(): Long = discussionId
}
