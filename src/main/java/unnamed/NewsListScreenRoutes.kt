package unnamed

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsListFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.SearchFragment

/**
 * The news lists in the app's screen catalogue (Screens): a rubric, theme or tag list, which the
 * menus, an article's rubric/tag links and the lists' own links open.
 */
fun Screens.newsList(params: NewsListFragment.Params): FragmentScreen =
    Screens.screen("news_list_${params.rubric}_${params.theme}_${params.tag}") { NewsListFragment.newInstance(params) }

/** A rubric or theme picked in a menu: its list, titled as the menu row. */
fun Screens.rubricList(params: NavigationController.RubricParams): FragmentScreen =
    newsList(NewsListFragment.Params(params.title, rubric = params.rubric ?: "", theme = params.themeId ?: ""))

/** News search (the search field over a list of the found news). */
fun Screens.search(): FragmentScreen =
    Screens.screen("search") { SearchFragment.newInstance(false) }
