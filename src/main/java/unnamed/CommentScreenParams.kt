package unnamed

/** Which comment to show: comment [commentId] of record [newsId], on page [page] of its comments. */
data class CommentScreenParams(val newsId: Long, val commentId: Long, val page: Int)
