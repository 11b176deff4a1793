/*
 * Navigation contract. Every method takes the Router to act on, and list screens are described
 * either by PageParams or by a FeedRequest.
 */
package unnamed

/** The news screens' navigation as `NewsNavigator` implements it (its own names for the screens). */
interface NewsNavigation {

    /** A page of news: a rubric, theme, tag or format list or a query's results. */
    class PageParams(
        val title: String = "",
        val rubric: String = "",
        val theme: String = "",
        val tag: String = "",
        val format: String = "",
        val query: String = "",
        val offset: Int = 0,
        val message: String = ""
    )

    /**
     * Every PageParams field defaults to empty or 0, so callers set only the fields they use.
     */
    fun openNewsPage(router: Router, params: PageParams, replace: Boolean)
    fun openNewsPageWithParams(router: Router, params: FeedRequest, replace: Boolean)
    fun openNewsRecommendations(router: Router, params: FeedRequest)
    fun openNewsHome(router: Router)
    fun openNewsList(router: Router, params: FeedRequest)
    /**
     * openNewsFeed, openNewsHome and openNewsSearch need nothing but the router.
     */
    fun openNewsFeed(router: Router)
    fun openNewsSearch(router: Router)
    fun openNewsFeedFiltered(router: Router, params: FeedRequest)
}
