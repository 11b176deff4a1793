package unnamed

/** The page a DivKit pager shows, kept in its card's DivViewState (DivKit: com.yandex.div.core.state.PagerState). */
data class PagerState(val currentPageIndex: Int)
