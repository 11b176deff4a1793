/*
 * Immutable record of one comment: date, id, author, text, vote tallies, level, childrenSize and
 * an optional parent comment.
 */
package unnamed

data class CommentItem(
        val date: String,
        val id: Long,
        val inTop: Boolean,
        val text: String,
        val user: UserItem,
        val childrenSize: Int,
        val votesMinus: Int,
        val votesPlus: Int,
        val level: Int,
        val isDarkBackground: Boolean,
        val parentComment: ParentComment? = null
)
