package unnamed

import android.app.Activity
import ru.fenroria.news.lib.news.presentation.ui.activity.VideoViewActivity
import ru.fenroria.news.lib.news.presentation.ui.fragment.VideoViewFragment

/**
 * Fills the video screens' dependencies (`activity.baseApp().inject(this)`): the router the
 * screen goes back with and the bottom bar it hides. A screen in VideoViewActivity gets that
 * activity's own router.
 */
class MediaInjector(private val activity: Activity) {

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
