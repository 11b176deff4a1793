/*
 * Flattens each Comment into a CommentItem for the feed, copying the author into a UserItem and
 * keeping the comment's level and parent.
 */
package unnamed

/** Makes the comment feed's rows: one [CommentItem] per comment, answers a shade darker by level. */
object CommentMapper {
    fun toItems(comments: List<Comment>): List<CommentItem> = comments.map { comment ->
        val data = comment.commentData
        val user = data.userObject
        // The answer count is childList's size. The flag after level is true only on odd levels,
        // so levels 1 and 3 are shaded and levels 0, 2 and 4 are not.
        CommentItem(
            data.date, data.id, data.inTop, data.text,
            UserItem(user.avatar, user.email, user.userId, user.link, user.nick, user.sex, user.trusted),
            comment.childList.size, data.votesMinus, data.votesPlus, comment.level, comment.level % 2 == 1,
            comment.parentComment
        )
    }
}
