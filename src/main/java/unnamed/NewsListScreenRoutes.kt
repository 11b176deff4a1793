package unnamed

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoriteFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryFragment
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

/** The reader's favourite articles (the star in an article keeps them). */
fun Screens.favorites(): FragmentScreen =
    Screens.screen("favorites") { FavoriteFragment.create(false) }

/** The articles the reader opened, last opened first. */
fun Screens.history(): FragmentScreen =
    Screens.screen("history") { HistoryFragment.newInstance(false) }

/** News search (the search field over a list of the found news). */
fun Screens.search(): FragmentScreen =
    Screens.screen("search") { SearchFragment.newInstance(false) }
