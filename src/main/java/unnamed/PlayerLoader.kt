/*
 * One call into the android-youtube-player extension loadOrCueVideo, passing the lifecycle it
 * checks for the resumed state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo

/**
 * Starts a YouTube video in a player: played at once when the screen is resumed, only cued
 * (shown, not played) when it is not, so a page of a pager that is not on screen stays silent.
 */
object PlayerLoader {
    fun loadVideo(player: YouTubePlayer, lifecycle: Lifecycle, videoId: String, startSeconds: Float) {
        // startSeconds is where playback, or the cued video, begins.
        player.loadOrCueVideo(lifecycle, videoId, startSeconds)
    }
}
