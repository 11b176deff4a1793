/*
 * Shows a single YouTube video through the androidyoutubeplayer view. The video id goes into the
 * arguments through create and is read back in onCreate. onCreateView hooks the player view, and a
 * pause/resume observer, to the view lifecycle. When the player reports ready, the fragment stores
 * it, loads the video from the start and sends a start event. Until then youTubePlayer is null, so
 * the observer's pause and resume calls do nothing.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import ru.fenroria.news.lib.news.R
import unnamed.AbstractPlayerListener
import unnamed.EventBus
import androidx.lifecycle.LifecycleOwner as HasLifecycle
import unnamed.PlayerLoader
import unnamed.VideoParamProvider
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as VideoPlayer

class YouTubePlayerFragment: Fragment() {
    /**
     * Public and lateinit; it is set in onCreateView.
     */
    lateinit var youTubePlayerView: YouTubePlayerView
    /**
     * Stays null until onPlayerReady stores the player.
     */
    private var youTubePlayer:VideoPlayer? = null
    /**
     * Only onCreate writes it; it is empty when the argument is missing.
     */
    var videoId = ""
        private set

    companion object {
        fun create(id:String): YouTubePlayerFragment {
            val fragment = YouTubePlayerFragment()
            fragment.arguments = Bundle().apply {
                // The key must match the one onCreate reads.
                putString("VideoYouTubeActivity.id", id)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoId = arguments?.getString("VideoYouTubeActivity.id") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.youtube_view_activity, container, false)

        youTubePlayerView = view.findViewById(R.id.youtube_player_view)!!
        // Registering the view as an observer lets the library follow the view lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(youTubePlayerView)
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: HasLifecycle, event: Lifecycle.Event) {
                // Pauses the player when the view lifecycle pauses and resumes playback when it
                // resumes.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    youTubePlayer?.pause()
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    youTubePlayer?.play()
                }
            }
        })

        youTubePlayerView.addYouTubePlayerListener(object : AbstractPlayerListener() {
            override fun onPlayerReady(youTubePlayer: VideoPlayer) {
                this@YouTubePlayerFragment.youTubePlayer = youTubePlayer
                // Passes the fragment's own lifecycle, not the view lifecycle, and starts at 0
                // seconds.
                PlayerLoader.loadVideo(youTubePlayer, lifecycle, videoId, 0f)
                // Sent each time the player becomes ready.
                EventBus.send(VideoParamProvider("Clip", "Start"))
            }
        })
        return view
    }
}
