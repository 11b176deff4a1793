/*
 * Presents a news list built from a NewsListQuery. The base list presenter pages through results
 * with a loader that asks GetNewsListInteractor for each page under that same query. Marking or
 * opening an item passes the clicked index, the current id list and the query's filters to the
 * navigation controller. Opening also sends a screen-open event first. On first attach it reports
 * a list screen view, and when the pager delivers its first page it refreshes the offline label
 * and reports the first item's id.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import android.content.Context
import moxy.InjectViewState
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.news.presentation.view.NewsListFragmentView
import unnamed.AppComponent
import unnamed.EventBus
import unnamed.FeedEntry
import unnamed.GetMenuInteractor
import unnamed.GetNewsListInteractor
import unnamed.NavigationController
import unnamed.NetworkManager
import unnamed.NewsListQuery
import unnamed.NewsScreenParams
import unnamed.PreferencesFacade
import unnamed.ResolveNewsLinkInteractor
import unnamed.ResultListener
import unnamed.Router
import unnamed.ScreenEvent
import unnamed.ScreenOpenEvent
import unnamed.ScreenSection
import unnamed.ListScreenType as ScreenType
import unnamed.ViewType
import unnamed.getAppComponent
import unnamed.getAuthor
import unnamed.getCategory
import unnamed.getComponentProvider
import unnamed.getQuery
import unnamed.getRubric
import unnamed.getSource
import unnamed.getTag
import unnamed.getTheme
import unnamed.getAnalyticsTag
import unnamed.setOnFirstPageListener
import unnamed.newsId

/**
 * The loader lambda captures params itself, so each page request reads the query as it stands when
 * that request is made.
 */
@InjectViewState
open class NewsListFragmentPresenter(private val isCompact: Boolean,
                                     private val getNewsListInteractor: GetNewsListInteractor,
                                     private val networkManager: NetworkManager,
                                     protected val params: NewsListQuery,
                                     adsHandler: ResultListener<FeedEntry>,
                                     navigationController: NavigationController,
                                     router: Router,
                                     resolveNewsLinkInteractor: ResolveNewsLinkInteractor,
                                     getMenuInteractor: GetMenuInteractor,
                                     private val preferencesFacade: PreferencesFacade) :
        AbstractListPresenter<NewsListFragmentView>(isCompact,
                router,
                navigationController,
                { page, pageSize -> getNewsListInteractor.getNewsList(params, page, pageSize) },
                resolveNewsLinkInteractor,
                getMenuInteractor,
                adsHandler) {
    // The application context must be a CoreApp; with any other application class the cast throws
    // ClassCastException.
    fun getAppComponent(context: Context): AppComponent {
        return (context.applicationContext as CoreApp).getComponentProvider().getAppComponent()
    }

    // Builds the same NewsScreenParams as onItemOpened. This path sends no screen-open event and
    // calls showNews rather than openNews.
    override fun onItemMarked(position: Long, positionInList: Int, list: List<Long>) {
        navigationController.showNews(router, NewsScreenParams(positionInList, list, params.getRubric(), params.getTag(), params.getTheme(), params.getAuthor(), params.getQuery(), params.getCategory(), "", position, params.getSource()))
    }

    // The list screen-open event is sent before the navigation call.
    override fun onItemOpened(position: Long, positionInList: Int, list: List<Long>) {
        EventBus.sendScreenOpen(ScreenOpenEvent(ScreenType.List))
        navigationController.openNews(router, NewsScreenParams(positionInList, list, params.getRubric(), params.getTag(), params.getTheme(), params.getAuthor(), params.getQuery(), params.getCategory(), "", position, params.getSource()))
    }

    /**
     * Called when first on view attach
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The listener receives the first loaded page and reads it[0], so that page must hold at
        // least one entry.
        pager.setOnFirstPageListener {
            updateConnectionState()

            viewState.onFirstElementShown(it[0].newsId, params.getCategory())
        }

        // This runs once per first attach, right after the listener is set, and uses the pager's
        // analytics tag as the list tag.
        EventBus.sendScreenView(ScreenEvent(ScreenSection.News,
                ViewType.LIST,
                params.getRubric(),
                tag = params.getTag(),
                listTag = pager.getAnalyticsTag()))
    }

    /**
     * Update UI according to current state of the network connection
     */
    private fun updateConnectionState() {
        // Compact layouts use onOfflineLabelShown and others use showOfflineLabel. Both receive
        // true when no network is available.
        if (this.isCompact) {
            viewState.onOfflineLabelShown(!networkManager.isNetworkAvailable())
        } else {
            viewState.showOfflineLabel(!networkManager.isNetworkAvailable())
        }
    }

}
