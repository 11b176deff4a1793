/*
 * Turns the news list presenter into a search screen. It subscribes to a stream of typed queries,
 * writes each accepted query into the NewsListQuery and resets the pager, so the results load
 * again for the new query. Searching starts with bindQueryObservable and stops with disposeSearch.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers as AppSchedulers
import unnamed.EventBus
import unnamed.FeedEntry
import unnamed.GetMenuInteractor
import unnamed.GetNewsListInteractor
import unnamed.NavigationController
import unnamed.NetworkManager
import unnamed.NewsListQuery
import unnamed.PreferencesFacade
import unnamed.ResolveNewsLinkInteractor
import unnamed.ResultListener
import unnamed.Router
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import unnamed.getAnalyticsTag
import unnamed.getCategory
import unnamed.getQuery
import unnamed.setOnResultsListener
import unnamed.setQuery
import unnamed.newsId
import java.util.concurrent.TimeUnit

/**
 * Search presenter
 */
@InjectViewState
class SearchFragmentPresenter(isCompact: Boolean,
                              getNewsListInteractor: GetNewsListInteractor,
                              networkManager: NetworkManager,
                              params: NewsListQuery,
                              navigationController: NavigationController,
                              router: Router,
                              resolveNewsLinkInteractor: ResolveNewsLinkInteractor,
                              getMenuInteractor: GetMenuInteractor,
                              adsHandler: ResultListener<FeedEntry>,
                              preferencesFacade: PreferencesFacade) : NewsListFragmentPresenter(
        isCompact, getNewsListInteractor, networkManager, params, adsHandler, navigationController, router, resolveNewsLinkInteractor, getMenuInteractor, preferencesFacade
) {
    /**
     * Reload does nothing here; new results come only from query changes accepted in
     * bindQueryObservable.
     */
    override fun reload() {}
    private var searchDisposable: Disposable? = null

    /**
     * This replaces the parent's first attach without calling super, so no screen-view event is
     * sent and the offline label is not refreshed. The first item is reported only when the
     * results are non-empty.
     */
    override fun onFirstViewAttach() {
        pager.setOnResultsListener {
            if (it.isNotEmpty()) {
                viewState.onFirstElementShown(it[0].newsId, params.getCategory())
            }
        }
    }

    /**
     * Dispose search
     */
    fun disposeSearch() {
        // When no stream is bound this does nothing; clearing the field leaves the presenter ready
        // for a new bind.
        searchDisposable?.dispose()
        searchDisposable = null
    }

    /**
     * Bind search field to list filter
     * @param queryObservable observable of search queries
     */
    fun bindQueryObservable(queryObservable: Observable<String>) {
        // Emits only after 300 ms without new input, so typing "abc" quickly yields just "abc".
        // Empty strings and a query equal to the current one are dropped, and the handler runs on
        // the main thread.
        searchDisposable = queryObservable.debounce(300, TimeUnit.MILLISECONDS)
                .filter { it.isNotEmpty() && it != params.getQuery() }
                .observeOn(AppSchedulers.mainThread())
                .subscribe { query ->
                    params.setQuery(query)
                    // The reset follows setQuery, so the pager reloads under the new query.
                    pager.reset()
                    EventBus.sendSearch(query, pager.getAnalyticsTag())
                }
    }
}
