/*
 * Opens recommendations as the news list fragment, built with an empty Params value, under the
 * screen key recommendations.
 */
package unnamed

import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsListFragment

/** The recommended news: the app has no list of its own for them, so the news list of all news. */
object RecommendationScreens {
    fun recommendationsScreen(args: RecommendationsArgs) =
        Screens.screen("recommendations") { NewsListFragment.newInstance(NewsListFragment.Params("")) }
}
