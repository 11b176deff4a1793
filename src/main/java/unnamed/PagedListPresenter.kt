/*
 * Drives a paged list screen as a state machine: each public call is forwarded to the current
 * LoadState object, which decides whether to start a request, switches state and updates the view
 * through ListView2. loadPage keeps one request alive at a time, filters its result through
 * listFilter and hands it to whichever state is current when it arrives, so every state sets
 * itself before calling loadPage. items and page accumulate what has been loaded, while refresh
 * skips the states' request path and sets state directly.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * loadList is called with a page number counted from 1 and a limit; appendMode decides whether
 * showItems receives only a newly loaded page or the whole accumulated list.
 */
class PagedListPresenter<T>(
    private val loadList: (page: Int, limit: Int) -> Single<List<T>>,
    private val viewController: ListView2<T>,
    private val listFilter: ListFilter<T>,
    private val appendMode: Boolean = false,
) {

    interface ListView2<T> {
        fun showLoading(isShown: Boolean)
        fun showLoadingMore(isShown: Boolean)
        fun showItems(items: List<T>)
        fun showEmpty(isShown: Boolean)
        fun showRefreshing(isShown: Boolean)
        fun showErrorMessage(error: Throwable)
        fun showError(isShown: Boolean, error: Throwable? = null)
    }

    /**
     * Starts in LoadingState, where loadNextPage does nothing, so clearAndReload or reset must run
     * first to fetch page 1.
     */
    var state: LoadState<T> = LoadingState()

    val items = mutableListOf<T>()

    private var disposable: Disposable? = null

    /**
     * Stays 0 until a first page succeeds and is set to 1 then, so the next loadNextPage from
     * IdleState asks for page 1 + 1 = 2.
     */
    var page = 0

    /**
     * firstPageListener fires only when FirstPageState gets a non-empty page; resultListener fires
     * after every successful loadPage, empty results included.
     */
    var firstPageListener: (List<T>) -> Unit = {}
    var resultListener: (List<T>) -> Unit = {}

    /**
     * Disposing the earlier subscription means a slower, older response never reaches a newer
     * state. Filtering happens before onData, so if all 20 fetched items are rejected, the state
     * receives an empty list, and LoadMoreState treats that as the end of paging.
     */
    private fun loadPage(page: Int) {
        disposable?.dispose()
        disposable = loadList(page, PER_PAGE)
                .toObservable()
                .flatMapIterable { it }
                .filter { listFilter.accept(it) }
                .toList()
                .subscribe(
                        { items ->
                            state.onData(items)
                            resultListener.invoke(items)
                        },
                        { state.onError(it)}
                )
    }

    /**
     * Requests page 1 with a limit of 100 and no listFilter. While it runs, FinishedState ignores
     * everything except cancel. Both success branches end in EndState, so loadNextPage stays a
     * no-op until a first-page load restarts paging.
     */
    fun refresh() {
        state = FinishedState()
        viewController.showLoadingMore(true)
        disposable?.dispose()
        disposable = loadList(1, 100)
                .toObservable()
                .flatMapIterable { it }
                .toList()
                .subscribe(
                        {items ->
                            if (items.isNotEmpty()) {
                                state = EndState()
                                this.items.clear()
                                this.items.addAll(items)
                                viewController.showLoadingMore(false)
                                viewController.showItems(this.items)
                            } else {
                                state = EndState()
                                viewController.showLoadingMore(false)
                            }
                        },
                        {
                            // FinishedState has no onError, so a failed refresh returns to
                            // IdleState here and reports the error.
                            state = IdleState()
                            viewController.showLoadingMore(false)
                            viewController.showErrorMessage(it)
                        }
                )
    }

    /**
     * Each delegates to the current state; in states that do not override the call, nothing
     * happens.
     */
    fun loadNextPage() = state.loadNextPage()
    fun cancelLoading() = state.cancel()

    /**
     * clearAndReload uses loadFirstPage, which RefreshState and FirstPageState ignore, whereas
     * reset uses reload, which in those states reissues page 1 and discards the pending request.
     */
    fun clearAndReload() {
        listFilter.clear()
        state.loadFirstPage()
    }

    fun reset() {
        listFilter.clear()
        state.reload()
    }

    /**
     * Reached after a page loads or a non-fatal error; it is the only state that starts a
     * next-page load.
     */
    private inner class IdleState: LoadState<T> {
        override fun loadNextPage() {
            state = LoadMoreState()
            viewController.showLoadingMore(true)
            loadPage(page + 1)
        }

        override fun loadFirstPage() {
            state = RefreshState()
            viewController.showRefreshing(true)
            loadPage(1)
        }

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        override fun reload() = loadFirstPage()
    }

    //Loading the first page
    private inner class RefreshState: LoadState<T> {
        /**
         * Unlike LoadMoreState, a success replaces items instead of appending and resets page to
         * 1.
         */
        override fun onData(data: List<T>) {
            if (data.isNotEmpty()) {
                state = IdleState()
                items.clear()
                items.addAll(data)
                page = 1
                viewController.showRefreshing(false)
                viewController.showItems(items)
            }
            else {
                state = ReloadState()
                items.clear()
                viewController.showRefreshing(false)
                viewController.showEmpty(true)
            }
        }

        override fun onError(error: Throwable) {
            state = IdleState()
            viewController.showRefreshing(false)
            viewController.showErrorMessage(error)
        }

        override fun loadFirstPage() {
            //Do nothing. You cannot start loading a page before a previous one is finished
        }

        override fun loadNextPage() {
            //Do nothing. You cannot start loading a page before the first page is loaded
        }

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        /**
         * Stays in RefreshState; loadPage disposes the in-flight request, so only the new response
         * is handled.
         */
        override fun reload() {
            loadPage(1)
        }
    }

    /**
     * Overrides nothing, so every call is a no-op and no method leaves this state.
     */
    private inner class CancelledState: LoadState<T> {
    }

    //Initial state, nothing loaded yet
    private inner class LoadingState: LoadState<T> {
        override fun loadFirstPage() {
            state = FirstPageState()
            viewController.showLoading(true)
            loadPage(1)
        }

        override fun loadNextPage() {
            //Do nothing. Need to wait for the first page to load.
        }

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        override fun reload() { loadFirstPage() }
    }

    //The first page came back empty
    private inner class ReloadState: LoadState<T> {
        override fun loadFirstPage() {
            state = FirstPageState()
            viewController.showEmpty(false)
            viewController.showLoading(true)
            loadPage(1)
        }

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        override fun reload() { loadFirstPage() }
    }

    //Retry after having an error
    private inner class RetryLoadingState: LoadState<T> {
        override fun loadFirstPage() {
            state = FirstPageState()
            viewController.showError(false)
            viewController.showLoading(true)
            loadPage(1)
        }

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        override fun reload() { loadFirstPage() }
    }

    //Loading the first page with the full screen progress
    private inner class FirstPageState: LoadState<T> {
        override fun onData(data: List<T>) {
            if (data.isNotEmpty()) {
                state = IdleState()
                items.clear()
                items.addAll(data)
                page = 1
                viewController.showLoading(false)
                viewController.showItems(items)
                firstPageListener.invoke(data)
            }
            else {
                state = ReloadState()
                viewController.showLoading(false)
                viewController.showEmpty(true)
            }
        }

        override fun onError(error: Throwable) {
            // A first-page failure shows the full-screen error, and RetryLoadingState hides it
            // again on the next loadFirstPage.
            state = RetryLoadingState()
            viewController.showLoading(false)
            viewController.showError(true, error)
        }

        override fun loadFirstPage() {
            //No operation
        }

        override fun reload() { loadPage(1) }

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }
    }

    private inner class LoadMoreState: LoadState<T> {
        /**
         * For example, with page 2 in flight and page = 1, a non-empty result appends its items
         * and sets page to 2, while an empty one moves to EndState and page stays 1.
         */
        override fun onData(data: List<T>) {
            if (data.isNotEmpty()) {
                state = IdleState()
                items.addAll(data)
                page++
                viewController.showLoadingMore(false)
                // In append mode the view is given only the new rows and must keep the earlier
                // ones itself.
                if (appendMode) viewController.showItems(data)
                else viewController.showItems(items)
            }
            else {
                state = EndState()
                viewController.showLoadingMore(false)
            }
        }

        override fun onError(error: Throwable) {
            state = IdleState()
            viewController.showLoadingMore(false)
            viewController.showErrorMessage(error)
        }

        /**
         * Switching to a refresh mid-load is allowed because loadPage disposes the next-page
         * request, so its result never reaches RefreshState.
         */
        override fun loadFirstPage() {
            state = RefreshState()
            viewController.showLoadingMore(false)
            viewController.showRefreshing(true)
            loadPage(1)
        }

        override fun loadNextPage() {/*nothing*/}

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        override fun reload() { loadFirstPage() }
    }

    //While refresh() is running
    private inner class FinishedState: LoadState<T> {
        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }
    }

    //No more pages to load
    inner class EndState: LoadState<T> {
        override fun loadFirstPage() {
            state = RefreshState()
            viewController.showRefreshing(true)
            loadPage(1)
        }

        override fun cancel() {
            state = CancelledState()
            disposable?.dispose()
        }

        override fun reload() = loadFirstPage()
    }

    /**
     * Every event has an empty default body, so each state implements only the events it reacts to
     * and silently drops the rest.
     */
    interface LoadState<T> {
        fun onData(data: List<T>) {}
        fun onError(error: Throwable) {}
        fun loadFirstPage() {}
        fun loadNextPage() {}
        fun cancel() {}
        fun reload() {}
    }

    companion object {
        /**
         * Page size for every loadPage call; refresh passes its own limit of 100 instead.
         */
        const val PER_PAGE = 20
    }
}
