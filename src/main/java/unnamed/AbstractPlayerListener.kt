/*
 * Adapts the player library's callbacks: subclasses implement only onPlayerReady, and every other
 * callback keeps AbstractYouTubePlayerListener's empty default.
 */
package unnamed

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * The app's YouTube player listener: the player library's ready call reaches the screens as
 * [onPlayerReady] with the player they then drive (YouTubePlayerFragment).
 */
abstract class AbstractPlayerListener : AbstractYouTubePlayerListener() {

    abstract fun onPlayerReady(youTubePlayer: YouTubePlayer)

    /**
     * Forwards the ready player unchanged to onPlayerReady.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {
        onPlayerReady(youTubePlayer)
    }
}
