package unnamed

/** One page of an article's comments as a paged list takes it: the comments, the total, where paging stands. */
data class CommentsContainer(
    val items: List<Comment>,
    val count: Long,
    val paginationState: PaginationState?
)
