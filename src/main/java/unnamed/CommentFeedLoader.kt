/*
 * Drives paged loading of one article's comments through CommentsRepository3.loadComments.
 * requestPage sets the article, then loadAt or reload fetches page 1, and loadNextPage continues
 * from the last page loaded. Each load disposes the previous subscription, raises the spinner or
 * the refresh indicator, and lowers it again on success or failure. On success it records the
 * page, whether more may follow, the total and (on page 1) the top groups before telling the
 * listeners. Listener lists are copied before each loop, so a listener may add others while being
 * notified.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable

/**
 * Loads the comment feed of one article page by page, in the order asked, and tells the
 * [Listener]s: the page's comments (onCommentsUpdated), an empty discussion (onEmpty) or a failure
 * (onLoadFailed). The first page also brings the article's top comment groups and the count.
 * CommentsPresenter names it CommentsLoader (the tree's CommentsLoader loads the comments text).
 */
class CommentFeedLoader(private val comments: CommentsRepository3) {

    interface Listener {
        fun showLoading(active: Boolean)
        fun onRefreshingChanged(active: Boolean)
        fun onCommentsLoaded(comments: List<Comment>)
        fun onLoadFailed(err: Throwable)
        fun showError(error: Throwable)
        fun onEmpty()
        fun onCommentsUpdated(comments: List<Comment>)
    }

    var groups: CommentItemGroups? = null
        private set

    var totalCount = 0
        private set

    private val listeners = ArrayList<Listener>()
    private val loadListeners = ArrayList<() -> Unit>()
    private val disposables = CompositeDisposable()
    private var feedId = 0L
    private var sourceType = 0
    private var sorting = CommentSorting.ASCENDING
    private var page = 0
    private var hasMore = true
    private var loading = false

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    /** [listener] runs after each page that loaded. */
    fun addLoadListener(listener: () -> Unit) {
        loadListeners.add(listener)
    }

    /** Sets the article (and its source type) the next loads are for. */
    fun requestPage(feedId: Long, sourceType: Int) {
        this.feedId = feedId
        this.sourceType = sourceType
    }

    /** Loads the first page in [sorting] order. */
    fun loadAt(sorting: CommentSorting) {
        this.sorting = sorting
        load(1, false)
    }

    /** Loads the first page again, as a pull to refresh. */
    fun reload() = load(1, true)

    /** Loads the page after the last one, unless one is loading or the last was short. */
    fun loadNextPage() {
        // page 0 means nothing has loaded yet. hasMore turns false once a page brought fewer than
        // PAGE_SIZE comments, for example 13.
        if (loading || page == 0 || !hasMore) return
        load(page + 1, false)
    }

    fun stopLoading() {
        disposables.clear()
        loading = false
        comments.stopLoading()
    }

    /**
     * Unlike stopLoading, this drops every listener and leaves the repository's own loading
     * untouched; results reach nobody until listeners are added again.
     */
    fun cancel() {
        disposables.clear()
        listeners.clear()
        loadListeners.clear()
        loading = false
    }

    private fun load(pageNumber: Int, refreshing: Boolean) {
        // Disposing the running load first means only the latest request's result or error reaches
        // the listeners.
        disposables.clear()
        loading = true
        listeners.toList().forEach { if (refreshing) it.onRefreshingChanged(true) else it.showLoading(true) }
        disposables.add(comments.loadComments(feedId, pageNumber, PAGE_SIZE, sorting, sourceType).subscribe({ result ->
            finish(refreshing)
            page = pageNumber
            // A full page of 20 counts as possibly having more. A total that is an exact multiple
            // of 20 costs one further request that returns nothing.
            hasMore = result.comments.size >= PAGE_SIZE
            totalCount = result.count.toInt()
            // Later pages leave groups as they are, and page 1 without top comments sets it to
            // null.
            if (pageNumber == 1) groups = result.topComments?.let { CommentItemGroups(it) }
            listeners.toList().forEach {
                // An empty page 1 reports onEmpty. An empty later page still reports
                // onCommentsUpdated with an empty list.
                if (pageNumber == 1 && result.comments.isEmpty()) it.onEmpty() else it.onCommentsUpdated(result.comments)
            }
            loadListeners.toList().forEach { it() }
        }, { error ->
            finish(refreshing)
            listeners.toList().forEach { it.onLoadFailed(error) }
        }))
    }

    private fun finish(refreshing: Boolean) {
        loading = false
        listeners.toList().forEach { if (refreshing) it.onRefreshingChanged(false) else it.showLoading(false) }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
