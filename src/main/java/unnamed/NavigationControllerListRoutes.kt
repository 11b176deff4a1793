package unnamed

/**
 * The favourites' and the history's ways to open a news of the list: the article screen, paging
 * through the list's ids.
 */
fun NavigationController.openNewsList(router: Router, params: NewsParams) = showNews(router, params)

fun NavigationController.openDetails(router: Router, params: NewsParams) = showNews(router, params)

fun NavigationController.openHistoryNewsList(router: Router, params: NewsParams) = showNews(router, params)
