/*
 * Splits the comment feed into two sides. The presenter's commands are called by the screen for
 * paging, sorting, votes, answers and scrolling. The nested Controller is how the presenter shows
 * loading, refreshing, items, vote changes and scroll state.
 */
package unnamed

/**
 * The comment feed presenter (CommentsPresenter) as its screen drives it, and the screen's side
 * ([Controller]) that it draws on.
 */
interface CommentsContract {

    interface Controller {
        fun showLoading(active: Boolean)
        fun setRefreshing(active: Boolean)
        fun showItems(items: List<Any>)

        /** [items] replace the list; [sortingChanged] after the order was switched. */
        fun updateItems(
            items: List<Any>,
            footerIndex: Int? = null,
            sorting: CommentSorting,
            totalCount: Int = 0,
            sortingChanged: Boolean = false
        )

        fun updateVote(commentId: Long, positive: Boolean)
        fun updateRange(start: Int, count: Int)
        fun scrollToPosition(position: Int)
        fun setScrollInProgress(active: Boolean)
        fun setScrollToTopVisible(visible: Boolean)
        fun setPreviousVisible(visible: Boolean)
    }

    fun attachController(controller: Controller)
    /**
     * bindFeed carries the article id and source type, plus whether the root starts expanded and
     * whether further pages may load.
     */
    fun bindFeed(feedId: Long, sourceType: Int, expandedRoot: Boolean, canLoadMore: Boolean)
    fun setVisibleCount(j: Int)
    fun setItemsPerPage(y: Int)
    fun getItemsPerPage(): Int
    fun setSorting(sorting: CommentSorting)
    fun getSortingOrder(): CommentSorting
    fun toggleSorting()
    fun loadNextPage()
    fun reloadItems()
    fun resetFeed()
    fun pauseUpdates()
    fun stopLoading()
    fun cancel()
    fun addLoadListener(listener: () -> Unit)
    fun voteComment(feedId: Long, commentId: Long, isPositive: Boolean)
    fun voteCommentAnalytics(commentId: Long, isPositive: Boolean)
    fun submitAnswer(commentId: Long, onAnswerHandledListener: () -> Unit)
    fun expandReplies(targetId: Long)
    fun scrollToComment(targetId: Long)
    fun scrollToPrevious()
    fun onScrolled(x: Int)
    fun onVisibleIndexChanged(x: Int)
}
