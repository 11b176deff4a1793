/*
 * Declares how article audio rows drive one shared player: a row registers under its track's URL,
 * then play, togglePlayback and seek act on tracks, and cancel ends it all. The default methods
 * attach, stop and setIcon only forward to addListener, clearListener and onStateChanged.
 */
package unnamed

/**
 * Plays the audio tracks of an article, one at a time (AudioPlayer). Each track is known by its
 * URL; a row attaches itself as the track's listener and gets its button state and progress.
 */
interface AudioController {

    interface Listener {
        /** The track's button: play or pause. */
        fun onStateChanged(state: PlayPauseIcon)

        /** Position and length of the track, in milliseconds. */
        fun onProgress(progress: Int, length: Int)

        /**
         * This forwards to onStateChanged.
         */
        fun setIcon(icon: PlayPauseIcon) = onStateChanged(icon)
    }

    /** Makes [listener] the one that follows the track at [url]. */
    fun addListener(url: String, listener: Listener)

    /** The track at [url] has no listener any more (its row was recycled). */
    fun clearListener(url: String)

    /** Plays the track, or pauses it when it is the one playing. */
    fun play(url: String)

    /** Pauses the playing track (a second call plays it again). */
    fun togglePlayback()

    /**
     * This moves the track at the URL to the given position.
     */
    fun seek(url: String, position: Int)

    /** Stops for good and frees the player (the article is closed). */
    fun cancel()

    /**
     * This forwards to addListener.
     */
    fun attach(url: String, listener: Listener) = addListener(url, listener)

    /**
     * Despite its name, this only clears the URL's listener through clearListener.
     */
    fun stop(url: String) = clearListener(url)
}
