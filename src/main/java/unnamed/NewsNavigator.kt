/*
 * Turns news navigation requests into screens pushed on a Router. Each method copies the relevant
 * request fields into fragment or recommendation arguments, builds the screen through
 * ScreenFactory or RecommendationScreens and calls navigateTo. Only openNewsPage honours its
 * replace flag, swapping the current screen instead of pushing. No state is kept between calls.
 */
package unnamed

import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsFeedFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.SearchResultsFragment

class NewsNavigator : NewsNavigation {
    override fun openNewsPage(router: Router, params: NewsNavigation.PageParams, replace: Boolean) {
        // Arguments are passed by position up to offset, with a fixed false after query and
        // message passed by name. Reordering the Args parameters could misassign these values
        // without a compile error where the types match.
        val pageParams = SearchResultsFragment.Args(
            params.title,
            params.rubric,
            params.theme,
            params.tag,
            params.format,
            params.query,
            false,
            params.offset,
            message = params.message
        )

        val screen = ScreenFactory.searchResultsScreen(pageParams)
        if (replace) {
            router.replaceScreen(screen)
        } else {
            router.navigateTo(screen)
        }
    }

    override fun openNewsPageWithParams(router: Router, params: FeedRequest, replace: Boolean) {
        // Unlike openNewsPage, this builds the arguments by name, sets isEmbedded to true and also
        // forwards timestamp and newsAlias.
        router.navigateTo(
            ScreenFactory.searchResultsScreen(
                params = SearchResultsFragment.Args(
                    title = params.title,
                    rubric = params.rubric,
                    theme = params.theme,
                    tag = params.tag,
                    format = params.format,
                    query = params.query,
                    isEmbedded = true,
                    offset = params.offset,
                    timestamp = params.timestamp,
                    newsAlias = params.newsAlias
                )
            )
        )
    }

    override fun openNewsRecommendations(router: Router, params: FeedRequest) {
        // Only timestamp and offset come from the request; regionId is fixed at 0 and fromPush at
        // false.
        router.navigateTo(
            RecommendationScreens.recommendationsScreen(
                RecommendationsArgs(
                    timestamp = params.timestamp,
                    regionId = 0L,
                    offset = params.offset,
                    fromPush = false
                )
            )
        )
    }

    override fun openNewsHome(router: Router) {
        router.navigateTo(ScreenFactory.searchScreen())
    }

    override fun openNewsList(router: Router, params: FeedRequest) {
        // Uses the same filtered Args as openNewsFeedFiltered but targets newsFeedScreen rather
        // than newsArchiveScreen.
        router.navigateTo(
            ScreenFactory.newsFeedScreen(
                NewsFeedFragment.Args(
                    filterMode = true,
                    timestamp = params.timestamp
                )
            )
        )
    }

    override fun openNewsFeed(router: Router) {
        router.navigateTo(
            ScreenFactory.newsArchiveScreen(
                NewsFeedFragment.Args()
            )
        )
    }

    override fun openNewsSearch(router: Router) {
        router.navigateTo(
            ScreenFactory.newsFeedScreen(
                NewsFeedFragment.Args()
            )
        )
    }

    override fun openNewsFeedFiltered(router: Router, params: FeedRequest) {
        router.navigateTo(
            ScreenFactory.newsArchiveScreen(
                NewsFeedFragment.Args(
                    filterMode = true,
                    timestamp = params.timestamp
                )
            )
        )
    }
}
