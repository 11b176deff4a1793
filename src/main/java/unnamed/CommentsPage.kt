package unnamed

/**
 * A page of one user's comments and how many the user has in all.
 */
data class CommentsPage(
    val data: List<CommentEntity>,
    val totalResults: Int
)
