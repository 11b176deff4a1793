/*
 * loadPage only records the user and start page; load drops pending requests and fetches the start
 * page, and loadNext fetches the page after the last one received. Every success updates the total
 * and the loaded count, and the listener hears that loading ended before it gets the comments.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable

/**
 * [UserCommentsLoader] over the comments facade: pages of [pageSize] comments of one user in the
 * user's region (the server counts pages from 1).
 */
class UserCommentsPager(
    private val comments: CommentsRepository3,
    private val preferences: PreferencesFacade,
    private val pageSize: Int = preferences.getPageSize()
) : UserCommentsLoader {

    private var listener: UserCommentsLoader.Listener? = null
    private val disposables = CompositeDisposable()
    private var userId = 0L
    private var firstPage = 0
    /**
     * Stays -1 until a page arrives, which blocks loadNext before the first success.
     */
    private var lastPage = -1
    private var loaded = 0
    private var total = 0
    private var loading = false

    override fun setListener(listener: UserCommentsLoader.Listener) {
        this.listener = listener
    }

    override fun loadPage(userId: Long, page: Int) {
        this.userId = userId
        firstPage = page
    }

    override fun load() {
        disposables.clear()
        loading = false
        // Counts skipped pages as loaded: starting at page 2 with pageSize 20 sets loaded to 40,
        // so loadNext stops once loaded reaches the total.
        loaded = firstPage * pageSize
        request(firstPage)
    }

    override fun loadNext() {
        if (loading || lastPage < 0 || loaded >= total) return
        request(lastPage + 1)
    }

    override fun count(): Int = total

    override fun cancel() = disposables.clear()

    private fun request(page: Int) {
        loading = true
        listener?.onLoading(true)
        disposables.add(comments.loadUserComments(userId, page + 1, pageSize, preferences.getRegionId()).subscribe({ result ->
            loading = false
            lastPage = page
            total = result.totalResults
            loaded += result.data.size
            listener?.onLoading(false)
            listener?.onComments(result.data, page == firstPage)
        }, {
            loading = false
            listener?.onLoading(false)
        }))
    }
}
