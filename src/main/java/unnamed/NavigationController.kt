package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.github.terrakok.cicerone.Screen

/**
 * Where the news screens go: back, a news (the article screen, paging through the given ids), a
 * rubric or theme list (the screen the list part registers in [rubricScreen]), a web page (the
 * browser).
 */
class NavigationController(private val context: Context) {

    class RubricParams(val title: String, val rubric: String? = null, val themeId: String? = null)

    fun back(router: Router) {
        router.exit()
    }

    fun showNews(router: Router, params: NewsParams) {
        router.navigateTo(Screens.newsDetails(NewsDetailsParams(params.newsId, 0, params.ids)))
    }

    fun openNews(router: Router, params: NewsParams) = showNews(router, params)

    fun openRubric(router: Router, params: RubricParams) {
        rubricScreen?.invoke(params)?.let { router.navigateTo(it) }
    }

    /** The news search screen, when the search part has set it. */
    fun openSearch(router: Router) {
        searchScreen?.invoke()?.let { router.navigateTo(it) }
    }

    fun openWeb(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (_: android.content.ActivityNotFoundException) {
        }
    }

    /** A news section (theme) a list links to: its title and id. */
    class Target(val title: String, val id: String = "")

    fun open(router: Router, target: Target) =
        openRubric(router, RubricParams(target.title, themeId = target.id))

    companion object {
        /** The rubric/theme list screen, set by the screen that shows such lists. */
        var rubricScreen: ((RubricParams) -> Screen)? = { Screens.rubricList(it) }

        /** The search screen, set by the screen that shows search results. */
        var searchScreen: (() -> Screen)? = null
    }
}
