/*
 * Drives the favorites list screen on top of AbstractListPresenter, which pages items through a
 * loader that asks GetFavoriteInteractor for each offset and limit. On first attach it listens on
 * the RxBus for FavoriteChanged events and drops any item whose favorite flag turned false, so a
 * change made elsewhere shows up here at once. toggleFavorite uses the same removal path once its
 * request succeeds. Opening an item goes to the news list screen and marking one goes to details
 * with the stored page size, and both pass the ids currently listed.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.news.presentation.view.ListFragmentView
import unnamed.EventBus
import unnamed.GetFavoriteInteractor
import unnamed.GetMenuInteractor
import unnamed.NavigationController
import unnamed.ListType
import unnamed.AnalyticsEvent
import unnamed.FavoriteChanged
import unnamed.NewsListParams
import unnamed.NewsSection
import unnamed.OpenScreen
import unnamed.PreferencesFacade
import unnamed.ResolveNewsLinkInteractor
import unnamed.RxBus
import unnamed.Router
import unnamed.ListScreenType as ScreenType
import unnamed.SetFavoriteNewsInteractor
import unnamed.SetFavoriteRequest
import unnamed.currentPage
import unnamed.events
import unnamed.openDetails
import unnamed.openNewsList
import unnamed.setOnLoaded
import unnamed.newsId

@InjectViewState
class FavoriteFragmentPresenter : AbstractListPresenter<ListFragmentView> {

    /**
     * Sends the request that clears the favorite flag in toggleFavorite.
     */
    private val setFavoriteNewsInteractor: SetFavoriteNewsInteractor
    /**
     * Source of the FavoriteChanged events subscribed to in onFirstViewAttach.
     */
    private val eventBus: RxBus
    /**
     * Supplies the page size handed to the details screen in onItemMarked.
     */
    private val preferencesFacade: PreferencesFacade

    constructor(
        eventBus: RxBus, setFavoriteNewsInteractor: SetFavoriteNewsInteractor,
        navigationController: NavigationController,
        getFavoriteInteractor: GetFavoriteInteractor,
        mutedFeature: Boolean, router: Router,
        resolveNewsLinkInteractor: ResolveNewsLinkInteractor,
        getMenuInteractor: GetMenuInteractor,
        preferencesFacade: PreferencesFacade
    ) : super(
        mutedFeature,
        router,
        navigationController,
        { offset, limit -> getFavoriteInteractor.execute(offset, limit) },
        resolveNewsLinkInteractor,
        getMenuInteractor
    ) {
        this.eventBus = eventBus
        this.setFavoriteNewsInteractor = setFavoriteNewsInteractor
        this.preferencesFacade = preferencesFacade
    }

    override fun onFirstViewAttach() {
        // The base setup runs first, so this screen adds its subscription, loaded callback and
        // analytics only after it.
        super.onFirstViewAttach()
        // Only FavoriteChanged events with isFavorite false act here; events that make an item a
        // favorite are ignored, and so are all other event types.
        val favoriteSubscription = eventBus.events
            .subscribe({ event ->
                if (event is FavoriteChanged) {
                    if (!event.isFavorite)
                        removeNewsById(event.newsId)
                }
            },
                   // errors are ignored
                   { })
        // Registered through addToComposite along with this presenter's other subscriptions.
        addToComposite(favoriteSubscription)
        // The callback reads news[0], so it relies on each loaded page holding at least one item,
        // and reports that first id as shown at position 0.
        pager.setOnLoaded { news -> viewState.onFirstElementShown(news[0].newsId, 0) }
        // Sent once per first attach, tagged with the favorites section and the pager's current
        // page.
        EventBus.sendAnalytics(
            AnalyticsEvent(ScreenType.News, NewsSection.FAVORITES, page = pager.currentPage())
        )
    }

    override fun onItemOpened(newsId: Long, position: Int, list: List<Long>) {
        // The screen event is recorded as the favorites list type before navigating.
        EventBus.openScreen(OpenScreen(ListType.Favorite))
        navigationController.openNewsList(
                router,
                NewsListParams(
                        selectedNewsId = newsId,
                        selectPosition = position,
                        newsIds = list
                )
        )
    }

    /**
     * Unlike onItemOpened, this sends no screen event, opens details rather than the list, and
     * adds the page size from preferences.
     */
    override fun onItemMarked(newsId: Long, position: Int, list: List<Long>) {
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

    /**
     * Always requests isFavorite = false, so it only removes a favorite; the item leaves the list
     * only after the request succeeds, and on error the list stays as it was.
     */
    fun toggleFavorite(id: Long) {
        val observable =
            setFavoriteNewsInteractor.execute(
                SetFavoriteRequest(
                    isFavorite = false,
                    newsId = id
                )
            )
        // errors are ignored
        addToComposite(observable.subscribe({ removeNewsById(id) }, { }))
    }

    /**
     * Removes the first item with a matching id and redraws. For example, items with ids [5, 7]:
     * removing 5 leaves [7] and reports 7 as first shown, while removing the last remaining item
     * resets the pager instead. With no match nothing changes. The break right after removeAt
     * stops the loop from using indexes past the shortened list.
     */
    private fun removeNewsById(newsId: Long) {
        for (position in 0 until pager.items.size) {
            if (pager.items[position].newsId == newsId) {
                pager.items.removeAt(position)
                showItems(pager.items)
                if (pager.items.size == 0) {
                    pager.reset()
                } else {
                    viewState.onFirstElementShown(pager.items[0].newsId, 0)
                }

                break
            }
        }
    }

    /**
     * Always returns true, whatever the menu state.
     */
    override fun onMenuDismissed(): Boolean {
        return true
    }

}
