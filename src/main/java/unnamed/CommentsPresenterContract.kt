/*
 * Contract between a paged list of an article's comments and its view: the implementation loads
 * pages in the set sorting, adds newly posted comments, and reports rows, loading, empty and error
 * states through View.
 */
package unnamed

/**
 * A paged list of an article's comments (the interface the first commit names CommentsPresenter,
 * the name its class CommentsPresenter also has; CommentsPresenter2 implements it): pages in the
 * chosen order, new comments as they come, and what the list shows.
 */
interface CommentsPresenterContract {

    /** What the comment list shows. */
    interface View {
        fun showItems(items: List<Comment>)
        fun prependItems(items: List<Comment>)
        fun setLoadingState(loading: Boolean)
        fun showLoading(isLoading: Boolean)
        fun showEmpty()
        fun showErrorMessage(error: Throwable)
        fun showError(error: Throwable)
    }

    fun setSorting(sortingType: CommentSorting)
    /**
     * Nullable, so the view can be detached by passing null.
     */
    fun setView(view: View?)
    fun loadComments(articleId: Long, type: Int)
    fun getPaginationState(): PaginationState?
    fun refresh()
    fun retry()
    fun clearDisposables()
    fun cancel()
    fun setFirstPageListener(listener: () -> Unit)
    fun getLoadedCount(): Long
}
