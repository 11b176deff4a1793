package unnamed

/**
 * One comment's own data (without its answers): when and by whom it was written, its text and
 * votes, whether it is among the article's top comments, its parent and the number of its branch.
 */
data class CommentData(
    val date: String,
    val id: Long,
    val inTop: Boolean,
    val parentId: Long,
    val parentPosition: Int,
    val text: String,
    val userObject: UserObject,
    val votesMinus: Int,
    val votesPlus: Int
) {
    val user: UserObject get() = userObject
}
