/*
 * Extension routes for the favourites and the history. Each builds PagerParams from the chosen
 * index and the id list and pushes its own pager screen.
 */
package unnamed

import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractPagerFragment

/**
 * The favourites' and the history's ways to open a news of the list: their pagers, on the chosen
 * news, swiping through the list's ids and loading its further pages ([openDetails]: the article).
 */
fun NavigationController.openNewsList(router: Router, params: NewsParams) =
    router.navigateTo(favoriteScreenWithParams(AbstractPagerFragment.PagerParams(params.index, params.ids)))

/**
 * Skips any pager and opens the article exactly as showNews does.
 */
fun NavigationController.openDetails(router: Router, params: NewsParams) = showNews(router, params)

/**
 * The same as openNewsList, but pushes the history pager screen.
 */
fun NavigationController.openHistoryNewsList(router: Router, params: NewsParams) =
    router.navigateTo(historyPagerScreen(AbstractPagerFragment.PagerParams(params.index, params.ids)))
