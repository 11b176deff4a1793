package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import ru.fenroria.news.lib.core.CoreApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.fenroria.news.lib.news.presentation.ui.activity.VideoViewActivity
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen.NewStoriesActivity
import ru.fenroria.news.lib.news.presentation.ui.fragment.VideoFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.VideoViewFragment

/*
 * The video screens' injection (`activity.baseApp().inject(this)`): the news component fills
 * them. The media screens share the process' MediaRepository, which the digest screen writes to.
 */

/**
 * The news component of the activity's application. While the app's graph does not expose one
 * (AppGraph not yet the application's component), one news graph is built over the app component
 * and kept for the process.
 */
fun Activity.baseApp(): NewsComponent? = InjectorLocator.find(this) ?: MediaNewsGraph.of(application)

private object MediaNewsGraph {
    @Volatile private var component: NewsComponent? = null

    fun of(application: android.app.Application): NewsComponent? {
        val app = application as? CoreApp ?: return null
        val base = app.appComponent as? AppComponent ?: return null
        return component ?: synchronized(this) { component ?: NewsComponentImpl(app, base).also { component = it } }
    }
}

/** The video tab: the videos handed over by the digest (or loaded through the news repository). */
fun NewsComponent.inject(fragment: VideoFragment) {
    val activity = fragment.requireActivity()
    fragment.getVideoInteractor = VideoInteractor(MediaRepositoryImpl.shared(), newsRepository())
    fragment.resolveLinkInteractor = LinkResolveInteractor()
    fragment.linkOpener = BrowserLinkOpener(activity)
}

/**
 * A plain video file full screen: in VideoViewActivity it goes back with that activity's router,
 * elsewhere with the news tab's. The bottom bar is the host activity's, if it has one.
 */
fun NewsComponent.inject(fragment: VideoViewFragment) {
    val activity = fragment.requireActivity()
    fragment.router = (activity as? VideoViewActivity)?.router
        ?: (this as? NewsComponentImpl)?.router
        ?: Router()
    fragment.bottomNavigationController = activity as? IBottomNavigationController ?: NoBottomBar
}

/** The stories viewer's component: the news component of its application. */
fun ComponentLocator.find(activity: NewStoriesActivity): NewsComponent? = activity.baseApp()

/** The stories the digest opened, the reader's views and reactions, link resolving. */
fun NewsComponent.inject(activity: NewStoriesActivity) {
    val graph = this as? NewsComponentImpl
    activity.getStoriesInteractor = GetStoriesInteractor(
        graph?.jobScheduler ?: Schedulers.io(),
        graph?.uiScheduler ?: AndroidSchedulers.mainThread(),
        newsRepository(),
        MediaRepositoryImpl.shared()
    )
    activity.resolveLinkInteractor = ResolveLinkInteractor()
}

/** Opens a link in the browser (or the app that takes it). */
private class BrowserLinkOpener(private val activity: Activity) : IOpenLinkController {
    override fun openLink(url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

private object NoBottomBar : IBottomNavigationController {
    override fun setVisible(visible: Boolean) {}
}
