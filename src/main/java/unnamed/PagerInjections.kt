/*
 * Fills the news pager fragments' fields from a NewsComponent. Every pager gets the bottom
 * navigation controller from the application's component, then the tab's router, then an
 * interactor built on the graph's job and UI schedulers over newsRepository(). pagerGraph uses the
 * component itself when it is a NewsComponentImpl and otherwise casts it to AppGraph and takes its
 * news part.
 */
package unnamed

import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractPagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoritePagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryPagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsPagerFragment

/*
 * The news pagers' injection (`InjectorLocator.find(activity)?.inject(this)`,
 * `ComponentLocator.getComponent(activity)?.inject(this)`): the news component fills them as it
 * fills the lists they are opened from, with the tab's router and the bottom bar's shared state.
 */

private val NewsComponent.pagerGraph: NewsComponentImpl get() = this as? NewsComponentImpl ?: (this as AppGraph).news

private fun NewsComponent.injectPager(fragment: AbstractPagerFragment) {
    // The application must be a CoreApp and its appComponent an AppComponent, or a cast throws;
    // requireActivity also throws while the fragment is not attached, so injection has to wait
    // until then.
    val app = fragment.requireActivity().application as CoreApp
    fragment.bottomNavigationController = (app.appComponent as AppComponent).provideUserSession()
}

/** A rubric, theme, tag or search list's pager: further pages of the same list. */
fun NewsComponent.inject(fragment: NewsPagerFragment) {
    injectPager(fragment)
    fragment.router = routerFor(fragment)
    fragment.newsListInteractor = GetNewsListInteractor(pagerGraph.jobScheduler, pagerGraph.uiScheduler, newsRepository())
    // Only the news pager gets the interstitial ad store; the favourites and history pagers don't.
    fragment.interstitialAdStore = pagerGraph.interstitialAdManager
}

/** The favourites' pager: further pages of the stored favourites. */
fun NewsComponent.inject(fragment: FavoritePagerFragment) {
    injectPager(fragment)
    fragment.router = routerFor(fragment)
    fragment.getFavoriteInteractor = GetFavoriteInteractor(pagerGraph.jobScheduler, pagerGraph.uiScheduler, newsRepository())
}

/** The history's pager: further pages of the articles read. */
fun NewsComponent.inject(fragment: HistoryPagerFragment) {
    injectPager(fragment)
    fragment.router = routerFor(fragment)
    fragment.historyInteractor = GetHistoryInteractor(pagerGraph.jobScheduler, pagerGraph.uiScheduler, newsRepository())
}

/** A two-pane screen (tablets): the list beside the article, on the tab's router. */
fun NewsComponent.inject(fragment: ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractModularFragment) {
    // The two-pane screen gets only the router, with no bottom-bar state and no interactor.
    fragment.router = routerFor(fragment)
}
