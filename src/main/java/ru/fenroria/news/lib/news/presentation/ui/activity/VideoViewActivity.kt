/*
 * Runs a one-screen Cicerone stack. onCreate makes VideoViewFragment the root screen, with the URL
 * from the intent. The navigator is attached only between onResumeFragments and onPause, so router
 * commands sent while paused wait in Cicerone until it is attached again.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.androidx.AppNavigator
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.ui.fragment.VideoViewFragment
import unnamed.IBottomNavigationController
import unnamed.IToolbarHost
import unnamed.Router
import unnamed.Screens

/**
 * Plays a plain video file (an mp4 link of an article) full screen in VideoViewFragment
 * (`videoScreen(url)`). The activity has its own router: the fragment's back (router.exit) on
 * this one screen closes the activity. There is no bottom bar here.
 */
class VideoViewActivity : AppCompatActivity(), IBottomNavigationController {

    /**
     * The activity owns this router, so it lasts as long as this activity instance.
     */
    private val cicerone = Cicerone.create(Router())
    val router: Router get() = cicerone.router
    private val navigator by lazy { AppNavigator(this, R.id.fragment_container) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (savedInstanceState == null) {
            // A missing extra becomes an empty URL, which the fragment receives as is.
            val url = intent.getStringExtra(EXTRA_URL) ?: ""
            // The root screen is set only on a first start. After recreation the fragment manager
            // restores the fragment already there.
            router.newRootScreen(Screens.screen("video_view") {
                VideoViewFragment().apply { arguments = Bundle().apply { putString(EXTRA_URL, url) } }
            })
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        cicerone.getNavigatorHolder().setNavigator(navigator)
    }

    override fun onPause() {
        cicerone.getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    override fun onBackPressed() {
        val screen = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // A fragment that implements IToolbarHost gets back first, and returning true consumes it.
        // Any other result falls through to the activity's default back.
        if ((screen as? IToolbarHost)?.onBackPressed() != true) super.onBackPressed()
    }

    override fun setVisible(visible: Boolean) {
        // no bottom bar on this screen
    }

    companion object {
        const val EXTRA_URL = "extra_url"

        fun newIntent(context: Context, videoUrl: String): Intent =
            Intent(context, VideoViewActivity::class.java).putExtra(EXTRA_URL, videoUrl)
    }
}
