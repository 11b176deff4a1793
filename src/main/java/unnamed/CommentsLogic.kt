/*
 * Drives the comment list of one record. setup binds the record, region and replies flag and loads
 * page 1, load replaces the whole list, and loadNextPage appends further pages until a short or
 * empty one ends it. Loaded threads stay in threads, while items holds the rows shown: a header
 * first, then each thread flattened depth first. Every result goes through the Listener set
 * beforehand. All requests share one CompositeDisposable, so load and cancel drop any request
 * still running.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable

/**
 * The comments of one record as a paged list (the comment list screen): loads the threads page by
 * page in the chosen order, flattens each thread (answers under their comment, by level), votes,
 * and keeps the comment answered. Results go to the [Listener]; the list starts with a
 * [CommentsAdapter.Header] row (count and order).
 */
class CommentsLogic(
    private val comments: CommentsRepository3,
    private val preferencesFacade: PreferencesFacade
) {

    interface Listener {
        fun showBottomLoading(isVisible: Boolean)
        fun showStickyHeader(isVisible: Boolean)
        fun onCommentsLoaded(comments: List<Any>, index: Int?, sort: CommentSorting?, entityId: Long?, isLoad: Boolean)
        fun onStateChanged(isVisible: Boolean)
        fun incrementVotes(entityId: Long, isLoading: Boolean)
        fun showLoading(isVisible: Boolean)
        fun removeData(itemsCount: Int, position: Int, isFromMove: Boolean)
        fun scrollToPosition(index: Int)
        fun addDataToBottom(comments: List<Any>)
        fun showLoadingLabel(isVisible: Boolean)
    }

    /**
     * Null until setListener is called; every callback is skipped while it is null.
     */
    private var listener: Listener? = null
    /**
     * Called after each successful first-page load, not after later pages.
     */
    private var onLoaded: (() -> Unit)? = null
    private val disposables = CompositeDisposable()

    private var recordId = 0L
    /**
     * Passed to every request; 0 until setup is called.
     */
    private var regionId = 0
    private var showReplies = false
    private var sorting = CommentSorting.ASCENDING
    /**
     * Pages shown so far. 0 means nothing is loaded, which blocks loadNextPage.
     */
    private var page = 0
    private var pageSize = PAGE_SIZE
    private var totalCount = 0L
    /**
     * True while a page request runs, so a second next-page request is ignored.
     */
    private var loading = false
    /**
     * Page a link asked for. loadNextPage keeps chaining while fewer pages are shown, and load
     * resets it to 0.
     */
    private var targetPage = 0L
    /**
     * Top-level threads in load order, each with its answers in childList; find and flatten walk
     * them.
     */
    private val threads = ArrayList<Comment>()
    /**
     * Rows handed to the listener: the header at index 0, then the flattened threads.
     */
    private val items = ArrayList<Any>()

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setOnLoadedListener(listener: () -> Unit) {
        onLoaded = listener
    }

    fun setSortOrder(sorting: CommentSorting) {
        this.sorting = sorting
    }

    fun getSortOrder(): CommentSorting = sorting

    /** Pages loaded so far (0 before the first). */
    fun setPage(page: Int) {
        this.page = page
    }

    /** Binds the list to record [entityId] in region [sectionId] and loads its first page. */
    fun setup(entityId: Long, sectionId: Int, showReplies: Boolean) {
        recordId = entityId
        regionId = sectionId
        this.showReplies = showReplies
        load()
    }

    /** Loads the first page again (the list is replaced). */
    fun load() {
        // Disposing first cancels a next-page request still running, so its result can't append
        // rows to the list about to be replaced.
        disposables.clear()
        loading = true
        targetPage = 0L
        listener?.showLoading(true)
        // Always asks for page 1 in the current sorting. On success, threads and the count are
        // replaced and items is rebuilt.
        disposables.add(comments.loadComments(recordId, 1, pageSize, sorting, regionId).subscribe({ page ->
            loading = false
            this.page = 1
            threads.clear()
            threads.addAll(page.comments)
            totalCount = page.count
            rebuild()
            listener?.showLoading(false)
            // Hands over a copy, so later appends to items don't change the list already given.
            // isLoad true marks success.
            listener?.onCommentsLoaded(ArrayList(items), null, sorting, recordId, true)
            onLoaded?.invoke()
        }, {
            loading = false
            listener?.showLoading(false)
            listener?.showLoadingLabel(false)
            // On failure the list is reported empty with isLoad false, while threads, items and
            // page keep their old values.
            listener?.onCommentsLoaded(emptyList(), null, sorting, recordId, false)
        }))
    }

    fun reload() = load()

    /** Loads pages up to [pageNumber] (the page a link pointed at). */
    fun loadPage(pageNumber: Long) {
        // Example: with page 1 shown, loadPage(3) loads page 2 and then, from its success, page 3.
        // A target at or below page starts nothing.
        targetPage = pageNumber
        if (pageNumber > page) loadNextPage()
    }

    /** Appends the next page, if the record has more threads than are shown. */
    fun loadNextPage() {
        // A page shorter than the page size was the last one.
        if (loading || page == 0 || threads.size < page * pageSize) return
        // For the guard above: with 2 pages of 20 shown and 35 threads, 35 < 40, so nothing more
        // is asked. The flag is set before the request so scroll events arriving meanwhile return
        // at that guard.
        loading = true
        listener?.showBottomLoading(true)
        disposables.add(comments.loadComments(recordId, page + 1, pageSize, sorting, regionId).subscribe({ next ->
            loading = false
            listener?.showBottomLoading(false)
            // An empty page ends paging without moving page, so a later call asks for the same
            // page again.
            if (next.comments.isEmpty()) return@subscribe
            page++
            threads.addAll(next.comments)
            // Only the new threads are flattened and appended. The header row is not rebuilt.
            val added = next.comments.flatMap { flatten(it) }
            items.addAll(added)
            listener?.addDataToBottom(added)
            // Chains toward targetPage. Each step starts only after the previous page arrived, so
            // pages are appended in order.
            if (page < targetPage) loadNextPage()
        }, {
            loading = false
            listener?.showBottomLoading(false)
        }))
    }

    /** The first visible row: the header follows the list once it scrolled. */
    fun setPageSize(firstVisible: Int) {
        // Any first visible row above 0 means the list has scrolled: 3 shows the sticky header, 0
        // hides it.
        listener?.showStickyHeader(firstVisible > 0)
    }

    /** Order chosen in the header: 0 oldest first, anything else newest first; kept as the setting. */
    fun setFilter(position: Int) {
        val order = if (position == 0) CommentSorting.ASCENDING else CommentSorting.DESCENDING
        // Picking the current order again neither stores it nor reloads.
        if (order == sorting) return
        sorting = order
        // Stored before reloading, so the choice persists even if the load fails.
        preferencesFacade.setSortingOrder(order.value)
        load()
    }

    fun scrollToComment(commentId: Long) {
        // Matches by comment id at every depth. As index 0 is the header, a comment is found at 1
        // or later.
        val index = items.indexOfFirst { it is CommentItem && it.id == commentId }
        if (index >= 0) listener?.scrollToPosition(index)
    }

    /** Votes for comment [commentId]: a plus when [positive]; the row's count goes up once counted. */
    fun vote(commentId: Long, positive: Boolean) {
        // A failed vote is ignored, so the row's count stays as it was. The listener gets the
        // comment id and whether it was a plus.
        disposables.add(
            comments.vote(recordId, commentId, if (positive) CommentVote.POSITIVE else CommentVote.NEGATIVE, regionId)
                .subscribe({ listener?.incrementVotes(commentId, positive) }, { })
        )
    }

    /** Keeps comment [commentId] as the one answered, then [onReady] (0: a new comment). */
    fun prepareReply(commentId: Long, onReady: () -> Unit) {
        // Searches answers at every depth, not only top-level threads.
        val comment = find(threads, commentId)
        // An id not among the loaded comments, such as 0 for a new thread, stores nothing and goes
        // straight on.
        if (comment == null) {
            onReady()
            return
        }
        // onReady runs whether storing the comment succeeds or fails, so the caller always
        // continues.
        disposables.add(comments.answer(comment).subscribe({ onReady() }, { onReady() }))
    }

    /** The record's comment count, answers included. */
    fun getCommentsCount(): Int = totalCount.toInt()

    fun reset() {}

    fun cancel() = disposables.clear()

    /**
     * Depth first: a comment is checked before its answers, and the first match wins if an id
     * occurs twice.
     */
    private fun find(list: List<Comment>, id: Long): Comment? {
        for (c in list) {
            if (c.commentData.id == id) return c
            find(c.childList, id)?.let { return it }
        }
        return null
    }

    private fun rebuild() {
        items.clear()
        // The header takes the count as an Int and the current sorting, so it is current after
        // each first-page load.
        items.add(CommentsAdapter.Header(totalCount.toInt(), sorting))
        threads.forEach { items.addAll(flatten(it)) }
    }

    /**
     * Rows alternate shading by depth: a thread's comment has dark false, its answers true, their
     * answers false again.
     */
    private fun flatten(comment: Comment, dark: Boolean = false): List<CommentItem> {
        val data = comment.commentData
        val user = data.userObject
        val row = CommentItem(
            data.date, data.id, data.inTop, data.text,
            UserItem(user.avatar, user.email, user.userId, user.link, user.nick, user.sex, user.trusted),
            comment.childList.size, data.votesMinus, data.votesPlus, comment.level, dark, comment.parentComment
        )
        // Pre-order: the comment's row comes first, then each answer's subtree in childList order.
        // For example, A with answers B (itself answered by C) and D gives A, B, C, D.
        return listOf(row) + comment.childList.flatMap { flatten(it, !dark) }
    }

    companion object {
        /**
         * Threads asked for per request; the next-page guard compares the thread count against
         * page times this.
         */
        const val PAGE_SIZE = 20
    }
}
