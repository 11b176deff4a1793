/*
 * Drives a details screen through a small state machine. load() passes new params to the current
 * state, which may switch state, update the ViewController and start a load through requestLoad.
 * Load results go to whichever state is current when they arrive, not the one that started the
 * load. The last loaded container is kept in details, and LoadedState compares against it to
 * choose between a full reload and a refresh. Every state's cancel() leads to IdleState, which
 * ignores all later params and results.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.disposables.Disposable

class DetailsPresenter(
    private val loadDetails: (ListParams) -> Single<NewsContainer>,
    private val viewController: ViewController
) {
    // Each state decides how to react to load results, new params and cancellation.
    private interface DetailsState {
        fun onError(error: Throwable) = Unit
        fun onContent(newsDetailsContainer: NewsContainer) = Unit
        fun onParams(params: ListParams) = Unit
        fun cancel() = Unit
    }

    /**
     * The presenter starts here; only load() moves it on, into LoadingState.
     */
    private var state: DetailsState = InitialState()
    private var disposable: Disposable? = null

    /**
     * Written only when content arrives. Until then it is null, so LoadedState treats any non-null
     * pageKey as a new page.
     */
    var details: NewsContainer? = null

    private inner class InitialState : DetailsState {
        override fun onParams(params: ListParams) {
            state = LoadingState()
            viewController.showLoading()
            requestLoad(params)
        }

        override fun cancel() {
            state = IdleState()
        }
    }

    /**
     * Overrides nothing, so once here every load, result and cancel is ignored for the life of the
     * presenter.
     */
    private inner class IdleState : DetailsState

    private inner class LoadingState : DetailsState {
        override fun onError(error: Throwable) {
            state = ErrorState()
            viewController.showError(error)
        }

        override fun onContent(newsDetailsContainer: NewsContainer) {
            state = LoadedState()
            details = newsDetailsContainer
            viewController.showContent(newsDetailsContainer)
        }

        override fun cancel() {
            state = IdleState()
        }
    }

    private inner class ErrorState : DetailsState {
        override fun onParams(params: ListParams) {
            state = LoadingState()
            viewController.showLoading()
            requestLoad(params)
        }

        override fun cancel() {
            state = IdleState()
        }
    }

    private inner class LoadedState : DetailsState {
        override fun onParams(params: ListParams) {
            // A different page gets a full reload with the loading view. The same page reloads
            // only when expanded, as a refresh that keeps the current content on screen. The same
            // page with expanded false does nothing and stays loaded.
            if (params.pageKey != details?.news?.id) {
                state = LoadingState()
                viewController.showLoading()
                requestLoad(params)
            } else if (params.expanded) {
                state = RefreshingState()
                viewController.setRefreshing(true)
                requestLoad(params)
            }
        }

        override fun cancel() {
            state = IdleState()
        }
    }

    private inner class RefreshRequestState : DetailsState {
        override fun onParams(params: ListParams) {
            // Params with expanded false leave the state unchanged, so the error label stays.
            if (!params.expanded) return
            state = RefreshingState()
            viewController.showErrorLabel(false)
            viewController.setRefreshing(true)
            requestLoad(params)
        }

        override fun cancel() {
            state = IdleState()
        }
    }

    private inner class RefreshingState : DetailsState {
        override fun onError(error: Throwable) {
            // A failed refresh keeps the old content shown and goes to RefreshRequestState rather
            // than ErrorState. A later expanded load can then retry.
            state = RefreshRequestState()
            viewController.setRefreshing(false)
            viewController.showErrorLabel(true, error)
        }

        override fun onContent(newsDetailsContainer: NewsContainer) {
            state = LoadedState()
            viewController.setRefreshing(false)
            viewController.showContent(newsDetailsContainer)
            details = newsDetailsContainer
        }

        override fun cancel() {
            state = IdleState()
        }
    }

    private fun requestLoad(params: ListParams) {
        // Drops the previous subscription so that only the newest load can deliver a result.
        disposable?.dispose()
        // The callbacks read state when they fire. If state changed meanwhile, the new state's
        // handler, often a no-op, decides what happens.
        disposable = loadDetails.invoke(params)
            .subscribe(
                { state.onContent(it) },
                { state.onError(it) }
            )
    }

    fun cancel() {
        // Disposing first stops an in-flight result from reaching the state after it has moved to
        // IdleState.
        disposable?.dispose()
        state.cancel()
    }

    fun load(params: ListParams) {
        state.onParams(params)
    }

    interface ViewController {
        fun showLoading()
        fun showContent(newsDetailsContainer: NewsContainer)
        fun setRefreshing(refreshing: Boolean)
        fun showErrorLabel(refreshing: Boolean, error: Throwable? = null)
        fun showError(error: Throwable)
    }
}
