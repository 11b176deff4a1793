/*
 * Base presenter for a paged news list screen. A PagedListPresenter loads articles through the
 * supplied loadList function, drops articles whose newsId it has already accepted, and reports
 * loading, empty, error and data states back to the view. Loaded articles are wrapped as
 * ArticleEntry items, passed to the optional listCallback, and shown. A MenuController handles the
 * sections popup, rubrics, themes, screens and links, and sends link opening through a
 * LinkResolver. Loading and the menu start on first view attach, and all three helpers are stopped
 * in onDestroy. Subclasses decide what opening or marking an item means.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.news.presentation.view.ListFragmentView
import unnamed.ArticleEntry
import unnamed.Article
import unnamed.FeedEntry
import unnamed.EventBus
import unnamed.HotNewsItem
import unnamed.ThemeItem as Item
import unnamed.LinkResolver
import unnamed.ListActions
import unnamed.ListFilter
import unnamed.ListItemsProcessor
import unnamed.ListTransitionEvent
import unnamed.MenuController
import unnamed.NavigationController
import unnamed.NewsListData
import unnamed.OverflowMenuData
import unnamed.PagedListPresenter
import unnamed.ResolveNewsLinkInteractor
import unnamed.RubricItem
import unnamed.Router
import unnamed.GetMenuInteractor
import unnamed.ThemeTransitionEvent
import unnamed.TransitionSource
import io.reactivex.Single
import unnamed.Screens
import unnamed.search
import unnamed.process
import unnamed.retry
import unnamed.newsId
import unnamed.favoritePagerScreen
import unnamed.historyScreen

/**
 * With singleNewsMode set, a click on a news item is handed straight to the view instead of
 * onItemOpened.
 */
abstract class AbstractListPresenter<T : ListFragmentView>(
    private val singleNewsMode: Boolean,
    protected val router: Router,
    protected val navigationController: NavigationController,
    loadList: (offset: Int, limit: Int) -> Single<List<Article>>,
    resolveNewsLinkInteractor: ResolveNewsLinkInteractor,
    getMenuInteractor: GetMenuInteractor,
    private val listCallback: ListItemsProcessor<FeedEntry>? = null
) : BasePresenter<T>(), ListActions {

    companion object

    /**
     * Owns the loaded article list that indexOfId, markItemRead and the visibleIds arguments read.
     * Its callbacks reach the view state only after the presenter is built.
     */
    protected val pager: PagedListPresenter<Article> =
        PagedListPresenter(loadList, object : PagedListPresenter.ListView2<Article> {

            override fun showErrorMessage(error: Throwable) {
            }

            override fun showRefreshing(isRefreshing: Boolean) {
                viewState.showLoadingLabel(isRefreshing)
            }

            override fun showEmpty(isEmpty: Boolean) {
                // An empty result is shown through the error state, using DataNotFoundException as
                // the reason.
                viewState.showError(isEmpty, DataNotFoundException(""))
            }

            override fun showItems(data: List<Article>) {
                this@AbstractListPresenter.showItems(data)
            }

            override fun showLoadingMore(loading: Boolean) {
                viewState.showBottomLoading(loading)
            }

            override fun showLoading(loading: Boolean) {
                viewState.showLoading(loading)
            }

            override fun showError(isError: Boolean, error: Throwable?) {
                viewState.showError(isError, error)
            }
        }, DistinctItemFilter())


    /**
     * Passes only the first article seen for each newsId, because HashSet.add returns false for an
     * id that is already present. For example, ids 5, 7, 5 pass as 5 and 7. clear empties the set,
     * so every id counts as new again.
     */
    private class DistinctItemFilter : ListFilter<Article> {
        private val seenIds = HashSet<Long>()
        override fun accept(item: Article): Boolean {
            return seenIds.add(item.newsId)
        }

        override fun clear() {
            seenIds.clear()
        }
    }

    /**
     * The link lambda reads linkResolver, which is declared further down, when it is called rather
     * than while this property is built.
     */
    private val menuController = MenuController(
        getMenuInteractor, { url, title ->
            this@AbstractListPresenter.resolveLink(url, title)
        }, object : MenuController.MenuCallback {
            override fun onHotNewsSelected(hotNew: HotNewsItem) {
            }

            override fun showOverflowMenu(show: Boolean) {
                viewState.showOverflowMenu(show)
            }

            override fun setOverflowMenuData(container: OverflowMenuData) {
                viewState.setOverflowMenuData(container)
            }

        }, router, navigationController
    )


    /**
     * Open so that subclasses can change what the first load does. onFirstViewAttach calls it.
     */
    protected open fun reload() {
        pager.clearAndReload()
    }

    protected fun showItems(data: List<Article>) {
        viewState.showData(toUiItems(data))
    }

    fun loadMore() {
        pager.retry()
    }

    /**
     * The index is -1 when the id is not loaded. onItemMarked still receives it, and markItemRead
     * then does nothing. For example, with loaded ids [10, 20, 30] and id 20, the call gets pos 1
     * and the list [10, 20, 30].
     */
    fun markNewsRead(id: Long) {
        val index = indexOfId(id)
        onItemMarked(id, index, pager.items.map { it.newsId })
        markItemRead(index)
    }

    /**
     * Clears and reloads the list, then asks the menu to refresh as well, passing true, just as
     * onRefresh does.
     */
    fun refreshList() {
        pager.clearAndReload()
        menuController.refreshMenu(true)
    }

    /**
     * Linear scan that returns the position of the first article with this id, or -1.
     */
    private fun indexOfId(id: Long): Int {
        for ((i, it) in pager.items.withIndex()) {
            if (it.newsId == id)
                return i
        }
        return -1
    }

    /**
     * Cancels pending loads and releases the menu and the link resolver before the base class
     * tears down.
     */
    override fun onDestroy() {
        pager.cancelLoading()
        menuController.release()
        linkResolver.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The list load is requested before the menu load.
        reload()
        menuController.loadMenu()
    }

    /**
     * In singleNewsMode the view gets the id even when it is not in the loaded list. Otherwise
     * onItemOpened runs only for a loaded id. Both paths try to stamp the item as read.
     */
    fun onNewsClicked(id: Long) {
        val index = indexOfId(id)
        if (singleNewsMode) {
            viewState.onListItemClicked(id)
        } else {
            if (index != -1) {
                onItemOpened(id, index, pager.items.map { it.newsId })
            }
        }
        markItemRead(index)
    }

    fun openList(id: Long, title: String) {
        // The transition event is posted before the section opens.
        EventBus.post(ListTransitionEvent(TransitionSource.List))
        menuController.openSection(id, title)
    }

    fun goBack(): Boolean {
        navigationController.back(router)
        return true
    }

    override fun onLinkClicked(url: String, title: String) {
        menuController.openLink(url, title)
    }

    override fun onRefresh() {
        pager.clearAndReload()
        menuController.refreshMenu(true)
    }

    /**
     * Here the event is posted after the rubric is selected.
     */
    override fun onRubricSelected(rubricItem: RubricItem) {
        menuController.selectRubric(rubricItem)
        EventBus.post(ListTransitionEvent(TransitionSource.Menu))
    }

    override fun onMenuDismissed(): Boolean {
        menuController.dismiss()
        return true
    }

    /** "Разделы" in the toolbar shows or hides the news menu popup. */
    override fun onSectionsClick(): Boolean {
        menuController.toggleMenu()
        return true
    }

    /** The popup closed by itself (a tap outside it, back). */
    override fun onMenuClosed() = menuController.onMenuDismissedInternal()

    override fun onFavoritesClick() = menuController.openScreen(favoritePagerScreen())

    override fun onHistoryClick() = menuController.openScreen(historyScreen())

    override fun onThemeSelected(themeItem: Item) {
        menuController.selectTheme(themeItem)
        EventBus.post(ThemeTransitionEvent(TransitionSource.Menu))
    }

    override fun onBackPressed(): Boolean {
        router.back()
        return true
    }

    override fun onMenuOpened() {
        menuController.onMenuOpened()
    }

    /**
     * Same delegation as onMenuClosed.
     */
    override fun onMenuDismissedInternal() {
        menuController.onMenuDismissedInternal()
    }

    /** The toolbar's search item opens the news search in the same tab. */
    override fun onSearchPressed(): Boolean {
        router.navigateTo(Screens.search())
        return true
    }

    /**
     * The target gets the numeric id as a string, along with the title.
     */
    fun showNewsSection(id: Long, title: String) {
        EventBus.post(ThemeTransitionEvent(TransitionSource.List))
        navigationController.open(
            router,
            NavigationController.Target(
                title,
                id = id.toString()
            )
        )
    }

    /**
     * listCallback may process the wrapped entries before they go into NewsListData. When it is
     * null, the entries are used as they are.
     */
    private fun toUiItems(list: List<Article>): NewsListData {
        val result = list.map {
            ArticleEntry(it)
        }
        listCallback?.process(result)
        return NewsListData(result)
    }

    /**
     * pos is the item's index in the loaded list, and visibleIds holds the ids of all loaded
     * articles in list order. For onItemMarked, pos can be -1.
     */
    abstract fun onItemOpened(id: Long, pos: Int, visibleIds: List<Long>)
    abstract fun onItemMarked(id: Long, pos: Int, visibleIds: List<Long>)

    private val linkResolver = LinkResolver(resolveNewsLinkInteractor, router, navigationController)

    private fun resolveLink(url: String, title: String) {
        linkResolver.resolve(url, title)
    }

    /**
     * Stamps the article at pos with the current time in milliseconds. The pager's own item is
     * changed in place. The catch covers any exception, not only a bad index.
     */
    private fun markItemRead(pos: Int) {
        try {
            pager.items[pos].apply {
                lastVisitedTimeStamp = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            // pos is -1 when the id is not in the loaded list
        }
    }

}
