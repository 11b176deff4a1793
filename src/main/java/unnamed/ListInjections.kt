/*
 * Extension functions on NewsComponent that fill a list fragment's fields by assignment. Each
 * inject overload first runs injectList for the router, the menu interactor and a new link
 * interactor, then sets its own fields. Those interactors are built on the graph's jobScheduler
 * and uiScheduler with the component's newsRepository(). listGraph resolves the graph from either
 * a NewsComponentImpl or an AppGraph's news part; any other component fails its cast with a
 * ClassCastException.
 */
package unnamed

import androidx.fragment.app.Fragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractListFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsListFragment

/*
 * The news lists' injection (`InjectorLocator.find(activity)?.inject(this)`): the news component
 * fills them. A list navigates with the router of the tab it is shown in.
 */

/** The news graph behind the component: its schedulers, preferences and network state. */
private val NewsComponent.listGraph: NewsComponentImpl get() = this as? NewsComponentImpl ?: (this as AppGraph).news

/** The router of the tab (or activity) the screen is shown in; the news tab's otherwise. */
fun NewsComponent.routerFor(fragment: Fragment): Router =
    (fragment.parentFragment as? NavigationProvider)?.getRouter()
        ?: (fragment.activity as? NavigationProvider)?.getRouter()
        ?: listGraph.router

/** What every list needs: its router, the menu and the link resolver. */
private fun NewsComponent.injectList(fragment: AbstractListFragment) {
    // Lookup order: a parent fragment that is a NavigationProvider, then the activity, then the
    // news graph's router. A list nested in a tab fragment therefore uses that tab's router.
    fragment.router = routerFor(fragment)
    fragment.getMenuInteractor = listGraph.menuInteractor()
    // A new instance is created for every fragment, so lists never share one link interactor.
    fragment.resolveNewsLinkInteractor = ResolveNewsLinkInteractor()
}

/** A rubric, theme, tag or search list: pages from the repository (the server's, stored offline). */
fun NewsComponent.inject(fragment: NewsListFragment) {
    // Called first in every overload; the fragment-specific fields follow.
    injectList(fragment)
    // Built anew on each injection from the graph's two schedulers and the repository.
    fragment.newsListInteractor = GetNewsListInteractor(
        listGraph.jobScheduler,
        listGraph.uiScheduler,
        newsRepository()
    )
    fragment.networkManager = listGraph.networkManager
    fragment.preferencesFacade = listGraph.preferencesFacade
}

/** The favourites: the stored favourite articles, the star's interactor, the app's event stream. */
fun NewsComponent.inject(fragment: ru.fenroria.news.lib.news.presentation.ui.fragment.FavoriteFragment) {
    injectList(fragment)
    // The favourites receive the graph's eventSink under the field name eventBus.
    fragment.eventBus = listGraph.eventSink
    // Setting the star and reading the favourites use separate interactors, built over the same
    // scheduler pair.
    fragment.setFavoriteNewsInteractor = SetFavoriteNewsInteractor(listGraph.jobScheduler, listGraph.uiScheduler, newsRepository())
    fragment.getFavoriteInteractor = GetFavoriteInteractor(listGraph.jobScheduler, listGraph.uiScheduler, newsRepository())
    fragment.preferencesFacade = listGraph.preferencesFacade
}

/** The reading history: the stored articles the reader opened. */
fun NewsComponent.inject(fragment: ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryFragment) {
    // The history gets only the shared list fields, its interactor and the preferences; no network
    // manager or event stream.
    injectList(fragment)
    fragment.getHistoryInteractor = GetHistoryInteractor(listGraph.jobScheduler, listGraph.uiScheduler, newsRepository())
    fragment.preferencesFacade = listGraph.preferencesFacade
}
