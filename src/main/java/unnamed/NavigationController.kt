/*
 * Turns list and menu actions into router calls, or into a view Intent for web links. openNews and
 * openRubric choose the target screen from the params and the device. rubricScreen and
 * searchScreen are mutable factories on the companion, so every controller uses whatever was
 * assigned last.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.github.terrakok.cicerone.Screen
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsModularFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsPagerFragment

/**
 * Where the news screens go: back, a news (the article screen, paging through the given ids), a
 * rubric or theme list (the screen the list part registers in [rubricScreen]), a web page (the
 * browser).
 */
class NavigationController(private val context: Context) {

    /**
     * rubric and themeId are optional; open passes only a theme, and on tablets a null rubric or
     * theme is sent as an empty string.
     */
    class RubricParams(val title: String, val rubric: String? = null, val themeId: String? = null)

    fun back(router: Router) {
        router.exit()
    }

    fun showNews(router: Router, params: NewsParams) {
        router.navigateTo(Screens.newsDetails(NewsDetailsParams(params.newsId, 0, params.ids)))
    }

    /**
     * A news of a rubric, theme or tag list: the pager over the list (it swipes to the neighbours
     * and loads the list's further pages); a news of a search or of no list: the article.
     */
    fun openNews(router: Router, params: NewsParams) {
        val query = params.listQuery
        // A null listQuery, or one for which hasQuery() is true, goes to showNews. A rubric list
        // with no query text goes to the pager, opened at params.index.
        if (query == null || query.hasQuery()) return showNews(router, params)
        router.navigateTo(newsPagerScreen(NewsPagerFragment.Params(params.index, params.ids,
            query.rubricName, query.themeName, query.tagName, query.formatName, 0, false)))
    }

    /** On tablets a rubric or theme opens in two panes (its list beside the article). */
    fun openRubric(router: Router, params: RubricParams) {
        // The tablet path never consults rubricScreen; the check runs on every call.
        if (context.isTablet()) return router.navigateTo(newsModularScreen(NewsModularFragment.ModularNewsParams(
            params.title, rubric = params.rubric ?: "", theme = params.themeId ?: "")))
        // If rubricScreen has been set to null, nothing is navigated.
        rubricScreen?.invoke(params)?.let { router.navigateTo(it) }
    }

    /** The news search screen. */
    fun openSearch(router: Router) {
        // As with rubrics, a null searchScreen makes this a no-op.
        searchScreen?.invoke()?.let { router.navigateTo(it) }
    }

    fun openWeb(url: String) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the context need not be an activity, and
        // starting an activity from a non-activity context requires it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no app can view the URL, the tap does nothing: the exception is caught and dropped.
        try {
            context.startActivity(intent)
        } catch (_: android.content.ActivityNotFoundException) {
        }
    }

    /** A news section (theme) a list links to: its title and id. */
    class Target(val title: String, val id: String = "")

    /**
     * Opens a theme, not a rubric: target.id becomes themeId, so the default empty id still passes
     * a non-null theme.
     */
    fun open(router: Router, target: Target) =
        openRubric(router, RubricParams(target.title, themeId = target.id))

    companion object {
        /** The rubric/theme list screen, set by the screen that shows such lists. */
        var rubricScreen: ((RubricParams) -> Screen)? = { Screens.rubricList(it) }

        /** The search screen. */
        var searchScreen: (() -> Screen)? = { Screens.search() }
    }
}
