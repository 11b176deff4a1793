/*
 * Plays a single video from the "extra_url" argument in a VideoView, hiding the action bar when
 * the fragment is created and hiding the bottom navigation while it is started, then showing the
 * navigation again on stop. A custom media controller shows and hides the action bar together with
 * its playback controls. The progress bar disappears once the video is prepared, and on failure an
 * error view with a retry button takes its place. Back presses leave the screen through the
 * router.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import ru.fenroria.news.lib.news.R
import unnamed.BaseFragment
import unnamed.IBottomNavigationController
import unnamed.IToolbarHost
import unnamed.baseApp
import unnamed.inject
import unnamed.ifVisible
import unnamed.Router

class VideoViewFragment : BaseFragment(), IToolbarHost {

    lateinit var router: Router
    lateinit var bottomNavigationController: IBottomNavigationController

    private val layoutRes: Int = R.layout.fragment_video_view

    companion object


    private fun findActionBar(): ActionBar? {
        return (activity as AppCompatActivity).supportActionBar
    }


    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.baseApp()?.inject(this)
        super.onCreate(savedInstanceState)
        findActionBar()?.hide()
    }

    override fun onStart() {
        super.onStart()
        bottomNavigationController.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        bottomNavigationController.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mediaController = MyMediaController(requireContext())

        val videoView = view.findViewById<VideoView>(R.id.videoView)!!
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)!!
        val errorStateView = view.findViewById<LinearLayout>(R.id.errorStateView)!!
        val errorButton = view.findViewById<Button>(R.id.errorButton)!!


        mediaController.setAnchorView(videoView)
        videoView.setMediaController(mediaController)
        val url: String = arguments?.getString("extra_url") ?: ""
        videoView.setVideoPath(url)
        videoView.setZOrderOnTop(true)
        // Keeps the screen awake while the video view is shown.
        videoView.keepScreenOn = true
        videoView.setOnPreparedListener { _ ->
            progressBar.visibility = View.GONE
            videoView.start()
        }
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and the custom error view is the only feedback.
        videoView.setOnErrorListener { _, _, _ ->
            errorStateView.ifVisible(true)
            progressBar.ifVisible(false)
            true
        }

        if (videoView.isPlaying) {
            progressBar.visibility = View.GONE
        }

        // Retrying hides the error view and sets the same path again; playback then starts from
        // the prepared listener.
        errorButton.setOnClickListener {
            errorStateView.ifVisible(false)
            videoView.setVideoPath(arguments?.getString("extra_url") ?: "")
        }


    }


    /**
     * Ties the action bar's visibility to the controller's, so the bar appears only while the
     * playback controls are on screen.
     */
    inner class MyMediaController(context: Context) : MediaController(context) {
        override fun hide() {
            super.hide()
            // activity is checked first because findActionBar casts it to AppCompatActivity.
            if (activity != null && findActionBar() != null)
                findActionBar()!!.hide()
        }

        override fun show(timeout: Int) {
            super.show(timeout)
            if (findActionBar() != null)
                findActionBar()!!.show()
        }
    }

    /**
     * Returning true marks the back press as consumed once the router has left this screen.
     */
    override fun onBackPressed(): Boolean {
        router.exit()
        return true
    }

}
