/*
 * Loads a list page by page as the user scrolls near its end, adds each non-empty page to the
 * shared items list, and passes the whole list to a listener. A small state object decides what
 * each callback does: Idle starts a load, Loading takes data or errors, and an empty page or
 * cancel stops further loading.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.disposables.Disposable

class PagedLoader<T> constructor(
    currentData: List<T>,
    private val loadList: (Int, Int) -> Single<List<T>>,
    private val listener: PageListener<T>,
    private val listFilter: ListFilter<T>
) {

    interface PageListener<T> {
        fun onPageLoaded(list: List<T>)
    }

    private val pageSize = 20
    /**
     * This is a cast, not a copy, so items and currentData are the same list object and appended
     * pages show up for whoever passed it in.
     */
    val items: MutableList<T> = currentData as MutableList<T>
    /**
     * Integer division: 45 preloaded items give pageIndex 2, so the first request asks for page 3.
     */
    private var pageIndex: Int = currentData.size / pageSize
    private var subscription: Disposable? = null
    private var state: PagingState<T> = IdleState()

    fun loadMoreIfNeeded(index: Int) {
        // With pageSize 20, a list of 40 items starts a load only for index 31 or higher.
        val isLastItem = index > (items.size - pageSize / 2)
        if (isLastItem && state !is LoadingState) {
            state.loadMore()
        }
    }

    fun cancel() {
        state.cancel()
    }

    private fun loadPage(pageIndex: Int) {
        // Any earlier request is disposed so its result cannot reach the current state.
        subscription?.dispose()
        // Items rejected by listFilter are dropped before onData, so a page whose items are all
        // filtered out arrives empty and ends paging like a real last page.
        subscription = loadList(pageIndex, pageSize)
            .toObservable()
            .flatMapIterable { it }
            .filter { listFilter.accept(it) }
            .toList()
            .subscribe({ state.onData(it) }, { state.onError(it) })
    }

    private interface PagingState<T> {
        fun loadMore() = Unit

        fun onData(data: List<T>) = Unit

        fun onError(throwable: Throwable) = Unit

        fun cancel() = Unit
    }

    private inner class IdleState : PagingState<T> {

        override fun loadMore() {
            this@PagedLoader.state = LoadingState()
            loadPage(pageIndex + 1)
        }

        override fun cancel() {
            this@PagedLoader.state = CancelledState()
            subscription?.dispose()
        }
    }

    private inner class LoadingState : PagingState<T> {

        override fun onData(data: List<T>) {
            if (data.isNotEmpty()) {
                state = IdleState()
                items += data
                pageIndex += 1
                listener.onPageLoaded(items)
            } else {
                state = CancelingState()
            }
        }

        /**
         * An error returns to Idle without advancing pageIndex, so the next scroll near the end
         * retries the same page.
         */
        override fun onError(throwable: Throwable) {
            state = IdleState()
        }

        override fun cancel() {
            this@PagedLoader.state = CancelledState()
            subscription?.dispose()
        }
    }

    // Entered once a page comes back empty; no further pages are requested.
    private inner class CancelingState : PagingState<T> {
        override fun cancel() {
            this@PagedLoader.state = CancelledState()
            subscription?.dispose()
        }
    }

    private inner class CancelledState : PagingState<T>
}
