/*
 * Each function forwards to a top-level function of the same package. The results page reuses the
 * news list screen with the list parameters its args carry.
 */
package unnamed

import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractModularFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.SearchResultsFragment

/** The news screens of ScreenFactory.kt as `NewsNavigator` names them, plus its results page. */
object ScreenFactory {
    fun searchResultsScreen(params: SearchResultsFragment.Args) = newsListScreen(params.listParams())

    fun newsFeedScreen(params: AbstractModularFragment.ModularParams) = unnamed.newsFeedScreen(params)

    fun newsArchiveScreen(params: AbstractModularFragment.ModularParams) = unnamed.newsArchiveScreen(params)

    fun searchScreen() = unnamed.searchScreen()
}
