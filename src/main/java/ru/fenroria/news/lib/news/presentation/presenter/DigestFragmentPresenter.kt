/*
 * Drives a digest news screen through the Moxy view state. Results from a stories presenter, a
 * digest loader, an overflow-menu presenter and a news-link resolver all flow to
 * DigestFragmentView. loadDigest records the screen type, then starts the stories, digest, menu
 * and migration requests. That type later sets the layout, the order of news ids and the analytics
 * fields. The loader's current content is the snapshot that read marks, id lists, sharing, video
 * and photo opening all read. Ids marked before any content exists wait in pendingIds until data
 * arrives. The bus subscription starts on first attach, and onDestroy tears down each helper.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import android.app.Activity

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.TimeUnit

import moxy.InjectViewState

import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.news.presentation.view.DigestFragmentView

import unnamed.Router as AppRouter
import unnamed.BusEvent
import unnamed.ArticleEntry as CategoryEntry
import unnamed.ColumnSide
import unnamed.ContentType
import unnamed.DateUtils
import unnamed.DeviceKind
import unnamed.DigestContent
import unnamed.DigestLoader
import unnamed.DigestParams
import unnamed.DigestStatus
import unnamed.Disposable
import unnamed.EventBus
import unnamed.EventStream
import unnamed.FavoriteToggledEvent
import unnamed.FeedElement
import unnamed.GetDigestInteractor
import unnamed.GetMigrationInteractor
import unnamed.GetStoriesInteractor
import unnamed.HeaderBlock
import unnamed.HotNewController
import unnamed.HotNewItem
import unnamed.InterstitialAdManager
import unnamed.ThemeItem as Item
import unnamed.ItemBatch
import unnamed.ListStateHelper as ItemsContract
import unnamed.LayoutType
import unnamed.ListPage
import unnamed.LogActivityInteractor
import unnamed.MenuInteractor
import unnamed.MenuPresenter
import unnamed.MockType
import unnamed.SubsectionsGroup as MultiListBlock
import unnamed.NavigationController
import unnamed.NewsLinkResolver
import unnamed.NewsLinkResult
import unnamed.NewsParams
import unnamed.NewsViewEvent
import unnamed.OverflowMenuData
import kotlin.Pair
import unnamed.ArticleItemsSection as PhotoBlock
import unnamed.PhotoLinkResult
import unnamed.PhotoPageEvent
import unnamed.PollList
import unnamed.PreferencesFacade
import unnamed.RefreshEvent
import unnamed.ResolveNewsLinkInteractor
import unnamed.ResultListener
import unnamed.RubricInfo
import unnamed.ScreenName
import unnamed.ScreenType
import unnamed.Section
import unnamed.SectionOpenedEvent
import unnamed.SectionedContent
import unnamed.SetPhotoBundle
import unnamed.SetVideoBundle
import unnamed.SetVideoShortsBundle
import unnamed.StoriesController
import unnamed.StoriesPresenter
import unnamed.StoriesSelectedEvent
import unnamed.SavedNewsSection as SupercoverBlock
import unnamed.SavedNewsEntry as SupercoverEntry
import unnamed.ThemeTransitionEvent
import unnamed.UiAction
import unnamed.UiEvent
import unnamed.UiSection
import unnamed.VideoBundleParams
import unnamed.VideoLinkResult
import unnamed.shareLink
import unnamed.favoritePagerScreen
import unnamed.historyScreen

/**
 * Stories begin loading inside init, at construction and before any view attaches. The digest and
 * the menu wait for an explicit loadDigest call.
 */
@InjectViewState
class DigestFragmentPresenter(
    private val rubricName: String,
    private val router: AppRouter,
    private val getDigestInteractor: GetDigestInteractor,
    private val getMigrationInteractor: GetMigrationInteractor,
    private val setPhotoBundle: SetPhotoBundle,
    private val setVideoBundle: SetVideoBundle,
    private val setVideoShortsBundle: SetVideoShortsBundle,
    private val eventBus: EventStream,
    private val navigationController: NavigationController,
    private val adsHandler: ResultListener<FeedElement>,
    val feedController: ItemsContract,
    resolveNewsLinkInteractor: ResolveNewsLinkInteractor,
    getMenuInteractor: MenuInteractor,
    private val withSearchTitle: Boolean,
    val hotNewController: HotNewController,
    private val preferencesFacade: PreferencesFacade,
    private val interstitialAdStore: InterstitialAdManager,
    private val storiesInteractor: GetStoriesInteractor,
    val storiesController: StoriesController,
    private val storiesEnabled: Boolean,
    private val logActivityInteractor: LogActivityInteractor,
    private val activity: Activity
) : BasePresenter<DigestFragmentView>() {

    /**
     * Holds the last loaded digest. current() is read whenever an id must be found, marked or
     * shared.
     */
    private val digestLoader: DigestLoader
    private val menuPresenter: MenuPresenter
    private val newsLinkResolver: NewsLinkResolver
    /**
     * Only one link resolution is kept at a time: resolveLink and resolveNewsLink dispose the
     * previous one before storing the new one.
     */
    private var linkDisposable: Disposable? = null
    // Ids of news opened before the digest was loaded; marked once data arrives
    private val pendingIds = HashSet<Long>()
    /**
     * Stays UNKNOWN until the first loadDigest, so layoutType gives DEFAULT for data arranged
     * before then.
     */
    private var digestType: ScreenType = ScreenType.UNKNOWN
    private val storiesPresenter: StoriesPresenter

    init {
        // The anonymous view maps stories outcomes onto the stories controller, and onto the
        // fragment only when content is ready.
        storiesPresenter = StoriesPresenter(
            storiesInteractor,
            object : StoriesPresenter.StoriesView {
                override fun showEmpty() {
                    // An empty result clears the controller's state before resetting it.
                    storiesController.setState(null)
                    storiesController.reset()
                }
                override fun showContent() {
                    viewState.showStories()
                }
                override fun showStoriesState(state: DigestStatus) {
                    storiesController.setState(state)
                }
            }
        )
        // The first stories load is forced. Each later loadDigest reloads them with its own
        // forceRefresh flag.
        storiesPresenter.loadStories(true)

        // Every fetch passes adsHandler to the interactor together with the params built in
        // loadDigest or onMenuItemSelected.
        digestLoader = DigestLoader(
            { params -> getDigestInteractor.getDigest(params, adsHandler) },
            object : DigestLoader.Listener {
                override fun onComplete() {
                    viewState.onLifeCycle()
                }
                override fun onLoadingChanged(loading: Boolean) {
                    viewState.showLoadingLabel(loading)
                }
                override fun onErrorChanged(error: Boolean, cause: Throwable?) {
                    if (error && cause != null) {
                        viewState.showErrorLabel(cause)
                    } else {
                        viewState.hideErrorLabel()
                    }
                }
                // Each load runs these steps in order: it tracks the screen view, shows the
                // optional search title, and applies read marks queued while no data existed. It
                // then pushes the short-video bundle and the arranged content.
                override fun onDataLoaded(data: SectionedContent) {
                    updateNewsView(data.sectionItems)
                    showSearchTitle(data, withSearchTitle)
                    applyPendingIds()
                    loadShorts()
                    // Items are arranged for the layout that matches the digestType stored by the
                    // latest loadDigest.
                    viewState.onLifeCycleEvent(
                        DigestContent(
                            layoutType().arrange(data.sectionItems),
                            data.timestamp
                        )
                    )
                }
                override fun showError(error: Throwable) {
                    viewState.showError(error)
                }
            }
        )

        // Menu links are routed back into this presenter through openMenuLink, so they share
        // resolveLink's single-disposable handling.
        menuPresenter = MenuPresenter(
            getMenuInteractor,
            { link, title -> openMenuLink(link, title) },
            object : MenuPresenter.Callbacks {
                override fun onHotNewChanged(hotNew: HotNewItem) {
                    hotNewController.update(hotNew)
                }
                override fun onMenuVisibilityChanged(show: Boolean) {
                    viewState.showOverflowMenu(show)
                }
                // One loaded menu feeds three consumers: the view's menu data, the feed
                // controller's items and the hot-new controller.
                override fun onMenuLoaded(container: OverflowMenuData) {
                    viewState.setOverflowMenuData(container)
                    feedController.setFeedItems(container.feedItems)
                    hotNewController.update(container.hotNew)
                }
            },
            router,
            navigationController
        )

        newsLinkResolver = NewsLinkResolver(resolveNewsLinkInteractor, router, navigationController)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The subscription joins the composite so it lives as long as the presenter's other
        // subscriptions.
        val disposable = eventBus.observe().subscribe { event -> handleBusEvent(event) }
        addToComposite(disposable)
    }

    override fun onDestroy() {
        // The pending link is disposed and cleared first, then each helper is destroyed, before
        // the base class finishes.
        linkDisposable?.dispose()
        linkDisposable = null
        menuPresenter.destroy()
        newsLinkResolver.destroy()
        digestLoader.destroy()
        super.onDestroy()
    }

    /**
     * Maps the screen type to a layout: for example, TABLET_LAND arranges as TABLET_LARGE and
     * UNKNOWN as DEFAULT.
     */
    private fun layoutType(): LayoutType = when (digestType) {
        ScreenType.PHONE -> LayoutType.PHONE
        ScreenType.TABLET_PORT -> LayoutType.TABLET
        ScreenType.TABLET_LAND -> LayoutType.TABLET_LARGE
        ScreenType.UNKNOWN -> LayoutType.DEFAULT
    }

    private fun handleBusEvent(event: BusEvent) {
        // A favourite toggle marks that news as read. A refresh event forces a reload with the
        // last recorded screen type. Other events are ignored.
        when (event) {
            is FavoriteToggledEvent -> markRead(event.newsId)
            is RefreshEvent -> loadDigest(true, digestType = digestType)
            else -> {}
        }
    }

    fun loadDigest(forceRefresh: Boolean = false, mockType: MockType = MockType.LIVE, digestType: ScreenType) {
        // The type is stored before any loading starts, because the loader's callbacks and later
        // id lookups read it.
        this.digestType = digestType
        storiesPresenter.loadStories(forceRefresh)
        digestLoader.load(DigestParams(digestType, rubricName, forceRefresh, mockType))
        menuPresenter.load(forceRefresh)
        // The migration check gives up after three seconds. Its errors, including the timeout, are
        // swallowed, so the dialog shows only on success.
        val disposable = getMigrationInteractor.execute().timeout(3L, TimeUnit.SECONDS).subscribe({
            viewState.showMigrationDialog(it)
        }, { })
        addToComposite(disposable)
    }

    private fun handleNewsResult(result: NewsLinkResult) {
        when (result) {
            is PhotoLinkResult -> {
                // The result's string id is parsed as a Long. A non-numeric id is passed as 0.
                interstitialAdStore.maybeShowAd(result.id.toLongOrNull() ?: 0L, activity)
            }
            is VideoLinkResult -> {
                interstitialAdStore.maybeShowAd(result.id.toLongOrNull() ?: 0L, activity)
            }
            else -> {}
        }
    }

    private fun sendTopMenuClick() {
        EventBus.trackEvent(UiEvent(UiSection.TopMenu, UiAction.Click))
    }

    /**
     * Opens the news at its position in the current id list, so the reader can page through the
     * neighbouring items.
     */
    private fun openDigestNews(id: Long, textSize: Int) {
        val ids = currentIds()
        val index = indexOfId(id, ids)
        val params = NewsParams(index, ids, textSize = textSize, newsId = id)
        navigationController.showNews(router, params)
    }

    private fun resolveLink(link: String, title: String) {
        linkDisposable?.dispose()
        // Unlike resolveNewsLink, a success here also goes to handleNewsResult, so photo and video
        // results may trigger an interstitial.
        val disposable = newsLinkResolver.resolve(link)
            .subscribe({ result ->
                newsLinkResolver.handleResult(result, title)
                handleNewsResult(result)
            }, { error ->
                newsLinkResolver.handleError(error)
            })
        linkDisposable = disposable
    }

    private fun openMenuLink(link: String, title: String) {
        resolveLink(link, title)
    }

    private fun applyPendingIds() {
        // Each queued id gets a read mark, and then the queue is emptied.
        pendingIds.forEach(::markRead)
        pendingIds.clear()
    }

    /**
     * Returns the first matching position, or 0 when the id is absent. For ids [5, 9, 7], id 9
     * gives 1, while id 4 gives 0, the same as id 5.
     */
    private fun indexOfId(id: Long, ids: List<Long>): Int {
        for (i in ids.indices) {
            if (ids[i] == id) return i
        }
        return 0
    }

    /**
     * Reports false when nothing is loaded or no PhotoBlock's child map contains the id. Only
     * sendPhotoClick uses it.
     */
    private fun isInPhotoBlock(id: Long): Boolean {
        val content = digestLoader.current()
        val items = content?.sectionItems
        if (items.isNullOrEmpty()) return false
        for (item in items) {
            if (item is PhotoBlock && item.getChildMap().containsKey(id)) {
                return true
            }
        }
        return false
    }

    /**
     * Without loaded content the id is queued instead. With content, every matching child is
     * stamped with the current time.
     */
    private fun markRead(id: Long) {
        val content = digestLoader.current()
        val items = content?.sectionItems
        if (items == null) {
            pendingIds.add(id)
            return
        }
        for (item in items) {
            // For a MultiListBlock the id is searched in each nested section's map, not in the
            // group's own map.
            if (item is MultiListBlock) {
                for (slot in item.sections) {
                    val media = slot.getChildMap()
                    if (media.containsKey(id) && media[id] != null) {
                        media[id]?.lastVisitedTimeStamp = System.currentTimeMillis()
                    }
                }
            } else {
                val media = item.getChildMap()
                if (media.containsKey(id) && media[id] != null) {
                    media[id]?.lastVisitedTimeStamp = System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * Builds the pager's id list in section order. Nested groups contribute their ids only on
     * PHONE, so tablets skip those children.
     */
    private fun currentIds(): List<Long> {
        val content = digestLoader.current()
        val items = content?.sectionItems
        if (items.isNullOrEmpty()) return Collections.emptyList()
        val ids = mutableListOf<Long>()
        for (item in items) {
            if (item is MultiListBlock) {
                if (digestType == ScreenType.PHONE) {
                    for (slot in item.sections) {
                        for (id in slot.getChildMap().keys) ids.add(id)
                    }
                }
            } else {
                for (id in item.getChildMap().keys) ids.add(id)
            }
            // A SupercoverBlock also adds the record id of its first entry, when that entry has
            // record details.
            if (item is SupercoverBlock) {
                val entry = item.getItems().first() as SupercoverEntry
                val supercover = entry.item.recordDetails
                if (supercover != null) {
                    ids.add(supercover.id)
                }
            }
        }
        return ids
    }

    /**
     * Does nothing unless enabled. Each CategoryEntry overwrites the title, so the first rubric of
     * the last such entry wins.
     */
    private fun showSearchTitle(content: SectionedContent, enabled: Boolean) {
        if (!enabled) return
        try {
            var title: String? = null
            for (item in content.sectionItems) {
                for (element in item.getItems()) {
                    if (element is CategoryEntry) {
                        title = element.article.rubrics.firstOrNull()?.name
                    }
                }
            }
            if (!title.isNullOrEmpty()) {
                viewState.showSearchTitle(title)
            }
        } catch (_: Exception) {
        }
    }

    fun loadShorts() {
        // Hands the current videos, starting at index 0, to the shorts bundle. A null list is
        // passed as is, and the result is ignored.
        val disposable = setVideoShortsBundle.execute(ItemBatch(digestLoader.current()?.videos, 0)).subscribe()
        addToComposite(disposable)
    }

    /**
     * The tracked title is the first item of the first section when that item is a HeaderBlock.
     * Otherwise it stays empty.
     */
    private fun updateNewsView(items: List<FeedElement>?) {
        var title = ""
        if (!items.isNullOrEmpty()) {
            val first = items[0].getItems().firstOrNull()
            if (first is HeaderBlock) {
                title = first.title ?: ""
            }
        }
        EventBus.trackScreen(NewsViewEvent(ContentType.News, ScreenName.DIGEST, rubric = rubricName, title = title))
    }

    private fun sendStoriesSelected(position: Int) {
        EventBus.trackEvent(StoriesSelectedEvent(Section.Stories, position))
        EventBus.trackEvent(UiEvent(UiSection.StoriesBlock, UiAction.Click))
    }

    fun onThemeSelected(id: Long, title: String) {
        EventBus.trackEvent(ThemeTransitionEvent(Section.Digest))
        navigationController.openRubric(router, NavigationController.RubricParams(title, themeId = id.toString()))
    }

    private fun sendPhotoClick(id: Long, position: Int) {
        // Only PHONE counts as a phone. The left column is reported only on TABLET_LAND for ids
        // inside a PhotoBlock, and every other case reports the centre.
        val deviceKind = if (digestType == ScreenType.PHONE) DeviceKind.Phone else DeviceKind.Pad
        val side = if (digestType == ScreenType.TABLET_LAND && isInPhotoBlock(id)) ColumnSide.Left else ColumnSide.Center
        EventBus.trackEvent(PhotoPageEvent(deviceKind, side, position.toString()))
    }

    /**
     * The tracked position and the pager index are the same value from indexOfId.
     */
    private fun openNewsDetails(id: Long) {
        val ids = currentIds()
        val index = indexOfId(id, ids)
        sendPhotoClick(id, index)
        val params = NewsParams(index, ids, newsId = id)
        navigationController.openNews(router, params)
    }

    fun onDigestSelected() {
        sendTopMenuClick()
        menuPresenter.onDigestClick()
    }

    fun onMenuItemSelected(themeItem: Item) {
        sendTopMenuClick()
        // The "test" theme switches the digest to mock data
        if (themeItem.link == "test") {
            digestLoader.load(DigestParams(digestType, rubricName, false, MockType.MOCK))
            viewState.showOverflowMenu(false)
        } else {
            menuPresenter.selectTheme(themeItem)
            EventBus.trackEvent(ThemeTransitionEvent(Section.Menu))
        }
    }

    /** The menu popup closed by itself (a tap outside it, back). */
    fun onMenuDismissed() = menuPresenter.onDismissed()

    fun onMenuLinkClicked(url: String, title: String) {
        menuPresenter.openLink(url, title)
    }

    /** The menu's favourites and history buttons: the first commit's screens of the two lists. */
    fun openFavorites() = menuPresenter.openScreen(favoritePagerScreen())

    fun openHistory() = menuPresenter.openScreen(historyScreen())

    fun refresh() {
        // Forces a reload with the last screen type, the same as a RefreshEvent.
        loadDigest(true, digestType = digestType)
    }

    /**
     * Always reports the back press as consumed once the menu presenter has handled it.
     */
    fun onMenuBackPressed(): Boolean {
        menuPresenter.onBackPressed()
        return true
    }

    fun onScroll() {
        EventBus.trackEvent(UiEvent(UiSection.TopMenu, UiAction.Scroll))
    }

    fun onView() {
        EventBus.trackEvent(UiEvent(UiSection.TopMenu, UiAction.View))
    }

    /**
     * Opens the news with the user's text size from preferences, then marks it read, queuing the
     * mark if nothing is loaded.
     */
    fun onToggleFavorite(id: Long) {
        openDigestNews(id, preferencesFacade.getTextSize())
        markRead(id)
    }

    fun onSearchTitle(title: String) {
        val params = NavigationController.RubricParams(title, rubricName)
        navigationController.openRubric(router, params)
    }

    /** A row's rubric label: the rubric's news list. */
    fun onRubricLabelClicked(id: Long, title: String) {
        navigationController.openRubric(router, NavigationController.RubricParams(title, rubric = id.toString()))
    }

    fun onDigestDetails(id: Long, title: String) {
        EventBus.trackEvent(SectionOpenedEvent(Section.Digest))
        menuPresenter.openTheme(id, title)
    }

    fun onBack(): Boolean {
        navigationController.back(router)
        return true
    }

    fun isBackHandled(): Boolean {
        // Inside a rubric, with a non-empty name, back exits the router and is consumed. The
        // top-level digest returns false.
        if (!rubricName.isEmpty()) {
            router.exit()
            return true
        }
        return false
    }

    fun reloadDigest() {
        // Reloads without forcing and with live data, keeping the last screen type.
        loadDigest(digestType = digestType)
    }

    fun openMenu() {
        // Stories start only when both the constructor flag and the stored preference allow them.
        if (storiesEnabled && preferencesFacade.shouldShowStories()) {
            storiesController.start()
        }
    }

    fun onStoriesOpened(position: Int) {
        sendStoriesSelected(position)
        // Missing stories become an empty list, so the bundle call always receives a list.
        val stories = storiesPresenter.stories ?: ArrayList()
        val disposable = storiesInteractor.setStoriesBundle(ListPage(position, stories)).subscribe({ opened ->
            if (opened) viewState.navigateToStories()
        }, { })
        addToComposite(disposable)
    }

    fun openVideo(position: Int) {
        val content = digestLoader.current()
        // A position outside the loaded videos, or a missing digest, does nothing.
        val video = content?.videos?.getOrNull(position)
        if (video != null) {
            val disposable = setVideoBundle.execute(VideoBundleParams(listOf(video), 0))
                .subscribe({ opened ->
                    if (opened) {
                        // A URL containing "youtube", in any case, opens the YouTube player with
                        // an extracted id. Other URLs use the generic video screen.
                        if (video.url.contains("youtube", ignoreCase = true)) {
                            viewState.navigateToYoutubeVideo(DateUtils.extractYoutubeId(video.url))
                        } else {
                            viewState.navigateToVideo()
                        }
                    }
                }, { })
            addToComposite(disposable)
        }
    }

    fun onRubricClicked(rubricItem: RubricInfo) {
        menuPresenter.selectRubric(rubricItem)
        sendTopMenuClick()
        EventBus.trackEvent(SectionOpenedEvent(Section.Menu))
    }

    fun openNewsLink(link: String) {
        newsLinkResolver.openLink(link, "")
    }

    fun onStoriesClosed() {
        sendTopMenuClick()
        menuPresenter.onStoriesClick()
    }

    /**
     * Calls with a null link or null title are ignored. Results here never reach handleNewsResult.
     */
    fun resolveNewsLink(link: String?, title: String?) {
        if (link != null && title != null) {
            linkDisposable?.dispose()
            val disposable = newsLinkResolver.resolve(link)
                .subscribe({ result ->
                    newsLinkResolver.handleResult(result, title)
                }, { error ->
                    newsLinkResolver.handleError(error)
                })
            linkDisposable = disposable
        }
    }

    fun onPhotoOpened(position: Int, thumbnailUrl: String) {
        val content = digestLoader.current()
        // The gallery opens only when the bundle call reports success. A null photo list is passed
        // through unchanged.
        val disposable = setPhotoBundle.execute(PollList(content?.photos, position, thumbnailUrl)).subscribe({ opened ->
            if (opened) viewState.navigateToGallery()
        }, { })
        addToComposite(disposable)
    }

    fun onDigestScrolled(recyclerView: RecyclerView, firstVisible: Boolean, list: List<Pair<Any, Boolean>>) {
        logActivityInteractor.logVisibility(recyclerView, firstVisible, list)
    }

    fun onItemTapped(id: Long) {
        // The details open first with the current id list, then the item is stamped as read.
        openNewsDetails(id)
        markRead(id)
    }

    /** The toolbar's search button. */
    fun openSearch() {
        navigationController.openSearch(router)
    }

    /** Shares the news' link (its page address) when the news is in the loaded digest. */
    fun onShare(id: Long) {
        // Takes the article from the first section whose child map holds the id. Nothing happens
        // when no digest is loaded or no section holds the id.
        val article = digestLoader.current()?.sectionItems?.firstNotNullOfOrNull { it.getChildMap()[id] } ?: return
        // A non-empty custom URL wins over the first listed link. With neither, the link is empty
        // and nothing is shared.
        val link = article.customUrl.ifEmpty { article.links.firstOrNull()?.url ?: "" }
        if (link.isNotEmpty()) activity.shareLink(link)
    }
}
