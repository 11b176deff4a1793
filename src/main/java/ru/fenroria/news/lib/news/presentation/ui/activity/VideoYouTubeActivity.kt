/*
 * Shows a single YouTube video in its own activity: callers build the launch intent with
 * createIntent, which stores the video id as an extra. onCreate then inflates the layout, ties the
 * player view to the activity lifecycle and waits for the player's ready callback before loading
 * that id.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import ru.fenroria.news.lib.news.R

class VideoYouTubeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.youtube_view_activity)

        val view = findViewById<YouTubePlayerView>(R.id.youtube_player_view)!!
        // Registering the view as a lifecycle observer lets the player follow the activity's
        // lifecycle.
        lifecycle.addObserver(view)
        view.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                val id = intent.getStringExtra(KEY_ID)
                // Playback starts at 0 seconds, and a missing extra is passed on as an empty id.
                youTubePlayer.loadVideo(id ?: "", 0f)
            }

            override fun onError(
                youTubePlayer: YouTubePlayer,
                error: PlayerConstants.PlayerError
            ) {
                error.toString()
                super.onError(youTubePlayer, error)
            }
        })
    }

    companion object {
        private const val KEY_ID = "VideoYouTubeActivity.id"

        /**
         * The id is stored under KEY_ID, the same key that onReady reads back.
         */
        fun createIntent(packageContext: Context, id: String): Intent {
            val intent = Intent(packageContext, VideoYouTubeActivity::class.java)
            intent.putExtra(KEY_ID, id)
            return intent
        }
    }
}
