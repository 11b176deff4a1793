/*
 * Drives a comment list for one article, which is fed from two paths that share articleId, type
 * and sorting. loadComments subscribes to a comment stream from commentsFacade and pushes each
 * non-empty batch to the view. The PagedListPresenter fetches pages through getPage and relays its
 * loading, empty and error states to the attached view. Because the page lambda reads articleId,
 * loadComments should set it before any page request. Page 1 also records the pagination state and
 * total count, and cancel stops the paginator and disposes both subscription groups.
 */
package unnamed

import java.util.HashSet

/**
 * Presenter for comments
 */
class CommentsPresenter2(
    private val commentsFacade: CommentsRepository3
) : CommentsPresenterContract {

    private var articleId: Long = 0L
    private var type: Int = 0

    /**
     * Set from page 1's count and raised by each batch from loadComments; for example, 40 plus a
     * batch of 3 gives 43.
     */
    private var loadedCount: Long = 0

    private var view: CommentsPresenterContract.View? = null

    /**
     * Volatile, so a value written in the page callback is visible to getPaginationState on any
     * thread.
     */
    @Volatile
    private var paginationState: PaginationState? = null

    private val disposables = DisposableGroup()

    private var sorting: CommentSorting = CommentSorting.ASCENDING

    private val paginator = PagedListPresenter(
        { newPage, size ->
            commentsFacade
                .getPage(articleId, newPage, size, sorting, type)
                .doOnSuccess {
                    // Only page 1 updates the state, and a null state never overwrites an earlier
                    // one.
                    if (newPage == 1 && it.paginationState != null) {
                        paginationState = it.paginationState
                    }
                    // A zero count leaves the previous total untouched.
                    if (newPage == 1 && it.count != 0L) {
                        loadedCount = it.count
                    }
                }
                .map { container -> container.items }
        },
        object : PagedListPresenter.ListView2<Comment> {
            override fun showItems(items: List<Comment>) {
                view?.showItems(items)
            }

            override fun showRefreshing(refreshing: Boolean) {
                view?.setLoadingState(refreshing)
            }

            override fun showEmpty(isEmpty: Boolean) {
                // Only true is forwarded, so a false never hides an empty view that is already
                // shown.
                if (isEmpty) {
                    view?.showEmpty()
                }
            }

            override fun showLoadingMore(loading: Boolean) {
                view?.setLoadingState(loading)
            }

            override fun showLoading(isLoading: Boolean) {
                view?.showLoading(isLoading)
            }

            override fun showErrorMessage(error: Throwable) {
                view?.showErrorMessage(error)
            }

            override fun showError(isError: Boolean, error: Throwable?) {
                // isError is ignored, and the view is told only when an error object is present.
                if (error != null)
                    view?.showError(error)
            }
        },
        UniqueCommentFilter(),
        appendMode = true
    )

    override fun setSorting(sortingType: CommentSorting) {
        sorting = sortingType
        paginator.clearAndReload()
    }

    override fun setView(view: CommentsPresenterContract.View?) {
        this.view = view
    }

    private val loadDisposables = DisposableGroup()

    override fun loadComments(articleId: Long, type: Int) {
        this.articleId = articleId
        this.type = type

        val comments = commentsFacade
            .getComments(articleId, type)

        loadDisposables.add(comments
            .subscribe(
                { items ->
                    if (items.isNotEmpty()) {
                        // Ascending order appends new comments, while the other order prepends
                        // them. Both branches add the batch size to the count.
                        if (sorting == CommentSorting.ASCENDING) {
                            loadedCount += items.size
                            view?.showItems(items)
                        } else {
                            loadedCount += items.size
                            view?.prependItems(items)
                        }
                    }
                },
                { }
            ))
    }

    override fun getPaginationState(): PaginationState? {
        return this.paginationState
    }

    override fun refresh() {
        paginator.refresh()
    }

    override fun retry() {
        paginator.reset()
    }

    /**
     * Disposes only the general group, so subscriptions made in loadComments stay alive. cancel
     * disposes those too.
     */
    override fun clearDisposables() {
        disposables.dispose()
    }

    override fun cancel() {
        paginator.cancelLoading()
        disposables.dispose()
        loadDisposables.dispose()
    }

    override fun setFirstPageListener(listener: () -> Unit) {
        paginator.firstPageListener = { listener.invoke() }
    }

    override fun getLoadedCount(): Long {
        return loadedCount
    }

    /**
     * Accepts a comment only if its id is unseen since the last clear. HashSet.add returns false
     * for a repeat, so duplicates across pages are dropped.
     */
    class UniqueCommentFilter : ListFilter<Comment> {
        private val seenIds = HashSet<Long>()

        override fun accept(item: Comment) = seenIds.add(item.commentData.id)

        override fun clear() = seenIds.clear()
    }
}
