/*
 * Drives the history list screen on top of AbstractListPresenter, paging items through
 * GetHistoryInteractor with the offset and limit the base presenter supplies. onRefresh does
 * nothing here, so a refresh call leaves the loaded list as it is. On first attach it reports the
 * first loaded item as shown and sends a history analytics event. Opening an item goes to the
 * history news list, and marking one opens details with the page size from preferences; both pass
 * the ids currently listed.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.news.presentation.view.ListFragmentView
import unnamed.AnalyticsEvent
import unnamed.EventBus
import unnamed.GetHistoryInteractor
import unnamed.GetMenuInteractor
import unnamed.ListType
import unnamed.NavigationController
import unnamed.NewsListParams
import unnamed.NewsSection
import unnamed.OpenScreen
import unnamed.PreferencesFacade
import unnamed.ResolveNewsLinkInteractor
import unnamed.Router
import unnamed.ListScreenType as ScreenType
import unnamed.currentPage
import unnamed.openDetails
import unnamed.openHistoryNewsList
import unnamed.setOnLoaded
import unnamed.newsId

@InjectViewState
class HistoryFragmentPresenter : AbstractListPresenter<ListFragmentView> {

    /**
     * Read only in onItemMarked for the details page size.
     */
    private val preferencesFacade: PreferencesFacade

    constructor(
        getHistoryInteractor: GetHistoryInteractor,
        mutedFeature: Boolean, router: Router,
        navigationController: NavigationController,
        resolveNewsLinkInteractor: ResolveNewsLinkInteractor,
        getMenuInteractor: GetMenuInteractor,
        preferencesFacade: PreferencesFacade
    ) : super(
        mutedFeature,
        router,
        navigationController,
        { offset, limit -> getHistoryInteractor.execute(offset, limit) },
        resolveNewsLinkInteractor,
        getMenuInteractor
    ) {
        this.preferencesFacade = preferencesFacade
    }

    /**
     * Overrides the base refresh with an empty body, so calling it has no effect on this screen.
     */
    override fun onRefresh() {
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Each loaded page reports its first item at position 0; news[0] needs the page to be
        // non-empty.
        pager.setOnLoaded { news -> viewState.onFirstElementShown(news[0].newsId, 0) }
        // Sent once per first attach, with the history section and the pager's current page.
        EventBus.sendAnalytics(
            AnalyticsEvent(ScreenType.News, NewsSection.HISTORY, page = pager.currentPage())
        )
    }

    override fun onItemOpened(newsId: Long, position: Int, list: List<Long>) {
        // Records the history list type before navigating, then opens the list through
        // openHistoryNewsList.
        EventBus.openScreen(OpenScreen(ListType.History))
        navigationController.openHistoryNewsList(
                router,
                NewsListParams(
                        selectedNewsId = newsId,
                        selectPosition = position,
                        newsIds = list
                )
        )
    }

    override fun onItemMarked(newsId: Long, position: Int, list: List<Long>) {
        // The page size is read each time an item is marked, so a changed preference applies to
        // the next details screen.
        val pageSize = preferencesFacade.getPageSize()

        navigationController.openDetails(
                router,
                NewsListParams(
                        selectedNewsId = newsId,
                        selectPosition = position,
                        newsIds = list,
                        pageSize = pageSize
                )
        )
    }

}
