package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import ru.fenroria.news.lib.news.presentation.ui.fragment.VideoFragment
import ru.fenroria.news.lib.news.presentation.ui.activity.VideoViewActivity
import ru.fenroria.news.lib.news.presentation.ui.fragment.VideoViewFragment

/**
 * Fills the video screens' dependencies (`activity.baseApp().inject(this)`): the router the
 * screen goes back with and the bottom bar it hides. A screen in VideoViewActivity gets that
 * activity's own router. The video tab's screen reads the videos the digest handed over
 * (the process' MediaRepository).
 */
class MediaInjector(private val activity: Activity) {

    private val mediaRepository: MediaRepository get() = MediaRepositoryImpl.shared()

    fun inject(fragment: VideoFragment) {
        fragment.getVideoInteractor = VideoInteractor(mediaRepository)
        fragment.resolveLinkInteractor = LinkResolveInteractor()
        fragment.linkOpener = BrowserLinkOpener(activity)
    }

    /** Opens a link in the browser (or the app that takes it). */
    private class BrowserLinkOpener(private val activity: Activity) : IOpenLinkController {
        override fun openLink(url: String) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    fun inject(fragment: VideoViewFragment) {
        fragment.router = (activity as? VideoViewActivity)?.router ?: Router()
        fragment.bottomNavigationController = activity as? IBottomNavigationController ?: NoBottomBar
    }

    private object NoBottomBar : IBottomNavigationController {
        override fun setVisible(visible: Boolean) {}
    }
}

/** The video screens' injector for this activity. */
fun Activity.baseApp(): MediaInjector = MediaInjector(this)
