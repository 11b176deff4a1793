/*
 * Runs the interactor on the io scheduler and delivers on the main thread, then routes the result
 * through NavigationController. openLink keeps at most one subscription at a time, and destroy
 * releases it.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Resolves a link met in the news and opens what it leads to. */
class NewsLinkResolver(
    private val interactor: ResolveNewsLinkInteractor,
    private val router: Router,
    private val navigationController: NavigationController
) {
    private var disposable: Disposable? = null

    fun resolve(link: String): Single<NewsLinkResult> =
        interactor.execute(link).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** A news opens in the article screen; photos and videos open with their news; the rest in the browser. */
    fun handleResult(result: NewsLinkResult, title: String) {
        // Photo and video ids are strings; an id that is not a number opens nothing. Any result
        // type not listed here does nothing.
        when (result) {
            is NewsLinkResult.News -> navigationController.showNews(router, NewsParams(0, listOf(result.id)))
            is PhotoLinkResult -> result.id.toLongOrNull()?.let { navigationController.showNews(router, NewsParams(0, listOf(it))) }
            is VideoLinkResult -> result.id.toLongOrNull()?.let { navigationController.showNews(router, NewsParams(0, listOf(it))) }
            is NewsLinkResult.Web -> navigationController.openWeb(result.url)
            is NewsLinkResult.Rubric -> navigationController.openRubric(router, NavigationController.RubricParams(title, rubric = result.path))
        }
    }

    fun handleError(error: Throwable) {
        EventBus.reportError(error, "NewsLink error", "failed to resolve a link")
    }

    fun openLink(link: String, title: String) {
        // Disposes the previous resolve first, so a late answer for an older link cannot navigate
        // over the newer one.
        disposable?.dispose()
        // Errors go to handleError, so a failed resolve reports instead of throwing on the main
        // thread.
        disposable = resolve(link).subscribe({ handleResult(it, title) }, { handleError(it) })
    }

    fun destroy() {
        disposable?.dispose()
    }
}
