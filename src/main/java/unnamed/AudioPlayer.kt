/*
 * Plays audio from several track URLs through one shared MediaPlayer and reports icon and progress
 * changes to one listener per URL. The entries map keeps each URL's last position, duration and
 * listener; the state object (idle, paused or playing) decides what play, seek and attachListener
 * do and swaps itself for a new state on each transition. prepareSource loads a URL
 * asynchronously, and playback starts once preparation completes; updateProgress then polls every
 * 100 ms while the player is playing. The focus listener pauses and resumes through the same
 * state.play path as user calls. cancel releases the player, so no other call should follow it.
 */
package unnamed

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

class AudioPlayer(
    private val audioManager: AudioManager
) : AudioController {

        /**
         * One player serves every URL; switching tracks resets it instead of creating a new one.
         */
        private val player = MediaPlayer().apply {
        setAudioStreamType(AudioManager.STREAM_MUSIC)
    }

        /**
         * Keyed by URL. An entry exists only after addListener for that URL, so progress of
         * unregistered tracks is not stored.
         */
        private val entries = hashMapOf<String, TrackEntry>()
    private var currentUrl: String = ""
    /**
     * Transitions assign a new state instance; the player starts with nothing prepared.
     */
    private var state: PlaybackState = IdleState()
    /**
     * Set only by a transient focus loss; play and togglePlayback clear it so a later focus gain
     * does not resume a track the user paused.
     */
    private var pausedByFocusLoss = false

    /**
     * Main-looper handler, so progress callbacks run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val progressUpdater = Runnable { updateProgress() }

        private fun requestAudioFocus() {
        audioManager.requestAudioFocus(
            focusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }

        /**
         * The prepared listener seeks to the saved position before starting; for example, an entry
         * at 42000 ms resumes there. Completion reports progress 0 with the full duration and
         * leaves currentUrl unchanged. The state and PAUSE icon are set before preparation
         * finishes, so calls arriving meanwhile are handled by PlayingState.
         */
        private fun prepareSource(url: String) {
        currentUrl = url
        player.setDataSource(url)
        player.setOnPreparedListener {
            requestAudioFocus()
            val entry = entries[url]
            it.seekTo(entry?.position ?: 0)
            it.start()
            updateProgress()
        }
        player.setOnCompletionListener {
            state = PausedState()
            entries[url]?.listener?.setIcon(PlayPauseIcon.PLAY)
            entries[url]?.listener?.onProgress(0, it.duration)
        }
        // Returns immediately; playback begins in the prepared listener above.
        player.prepareAsync()
        entries[url]?.listener?.setIcon(PlayPauseIcon.PAUSE)
        state = PlayingState()
    }

    // Stores the progress of the current track and reschedules itself while playing.
    private fun updateProgress() {
        // The chain ends by itself once the player stops playing, so pausing needs no explicit
        // removal; resuming restarts it by calling this again.
        if (player.isPlaying) {
            val position = player.currentPosition
            val duration = player.duration
            // Values are copied into the entry so a listener attached later gets the last
            // progress. Example: position 1500, duration 60000 reports onProgress(1500, 60000) and
            // reruns 100 ms later.
            entries[currentUrl]?.apply {
                this.position = position
                this.duration = duration
            }?.listener?.onProgress(position, duration)
            handler.postDelayed(progressUpdater, 100)
        }
    }

    /**
     * The state sets the icon first, then the saved progress is reported, which is 0 and 0 for an
     * entry that has not played yet.
     */
    private fun attachListener(url: String, listener: AudioController.Listener) {
        state.attachListener(url, listener)
        listener.onProgress(
            entries[url]?.position ?: 0,
            entries[url]?.duration ?: 0
        )
    }

    // Last known progress of one track and the listener bound to it.
    private class TrackEntry(
        var position: Int = 0,
        var duration: Int = 0,
        var listener: AudioController.Listener? = null
    )

        /**
         * Only the listener is dropped; the stored position and duration stay.
         */
        override fun clearListener(url: String) {
        entries[url]?.apply { listener = null }
    }

        /**
         * An existing URL's new listener is updated immediately with icon and saved progress; a
         * new URL gets an empty entry with no callback.
         */
        override fun addListener(url: String, listener: AudioController.Listener) {
        if (entries.contains(url)) {
            attachListener(url, listener)
        }
        // Reusing the existing entry keeps its saved position.
        val entry: TrackEntry = entries.getOrElse(url, { TrackEntry() })
        entry.listener = listener
        entries.put(url, entry)
    }

        override fun play(url: String) {
        pausedByFocusLoss = false
        state.play(url)
    }

        override fun cancel() {
        handler.removeCallbacks(progressUpdater)
        audioManager.abandonAudioFocus(focusListener)
        player.release()
    }

        /**
         * Only pauses: PlayingState.play on the current URL takes the pause branch, and paused or
         * idle players are left alone.
         */
        override fun togglePlayback() {
        pausedByFocusLoss = false
        if (state is PlayingState) {
            state.play(currentUrl)
        }
    }

        override fun seek(url: String, position: Int) {
        state.seek(url, position)
    }

        /**
         * The same URL resumes from the player's current position; any other URL resets the player
         * and loads it.
         */
        private inner class PausedState : PlaybackState() {
        override fun play(url: String) {
            if (url == currentUrl) {
                requestAudioFocus()
                player.start()
                state = PlayingState()
                entries[url]?.listener?.setIcon(PlayPauseIcon.PAUSE)
                updateProgress()
            } else {
                player.reset()
                // Reset clears the player's configuration, so the stream type is set again before
                // the new source.
                player.setAudioStreamType(AudioManager.STREAM_MUSIC)
                prepareSource(url)
            }
        }

        /**
         * A seek on a track that is not loaded only stores the position, which the prepared
         * listener uses when that track is next played.
         */
        override fun seek(url: String, position: Int) {
            if (url == currentUrl) {
                player.seekTo(position)
            }
            entries[url]?.apply { this.position = position }
        }

        /**
         * Every URL shows PLAY while the player is paused.
         */
        override fun attachListener(url: String, listener: AudioController.Listener) {
            listener.setIcon(PlayPauseIcon.PLAY)
        }
    }

        private inner class PlayingState : PlaybackState() {
        /**
         * The same URL pauses. Another URL resets the player, marks the old track's listener as
         * PLAY and loads the new track; the old progress loop stops because the player no longer
         * reports playing.
         */
        override fun play(url: String) {
            if (url == currentUrl) {
                player.pause()
                state = PausedState()
                entries[url]?.listener?.setIcon(PlayPauseIcon.PLAY)
            } else {
                player.reset()
                entries[currentUrl]?.listener?.setIcon(PlayPauseIcon.PLAY)
                prepareSource(url)
            }
        }

        override fun seek(url: String, position: Int) {
            if (url == currentUrl) {
                player.seekTo(position)
            }
            entries[url]?.apply { this.position = position }
        }

        /**
         * Only the loaded track shows PAUSE; others show PLAY.
         */
        override fun attachListener(url: String, listener: AudioController.Listener) {
            if (url == currentUrl) {
                listener.setIcon(PlayPauseIcon.PAUSE)
            } else {
                listener.setIcon(PlayPauseIcon.PLAY)
            }
        }
    }

    // Nothing has been prepared yet; the first play call loads the track.
        private inner class IdleState : PlaybackState() {
        /**
         * Any URL is loaded and starts playing.
         */
        override fun play(url: String) {
            prepareSource(url)
        }

        /**
         * Seeks before any track is loaded are ignored and not stored.
         */
        override fun seek(url: String, position: Int) {
        }

        /**
         * No icon is set here; the outer attachListener still reports saved progress.
         */
        override fun attachListener(url: String, listener: AudioController.Listener) {
        }
    }

        /**
         * Inner so each state reads and replaces the player's fields, including state itself.
         */
        private abstract inner class PlaybackState {
        abstract fun play(url: String)
        abstract fun seek(url: String, position: Int)

        abstract fun attachListener(url: String, listener: AudioController.Listener)
    }

    // Pauses playback when focus is lost and resumes it when focus comes back.
    private val focusListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            when {
                // Play on the current URL toggles it. Any loss pauses, and a gain resumes only
                // when a transient loss caused the pause.
                focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && state is PlayingState -> {
                    // With state Playing, play on the current URL pauses and switches to
                    // PausedState.
                    pausedByFocusLoss = true
                    state.play(currentUrl)
                }
                focusChange == AudioManager.AUDIOFOCUS_GAIN && state is PausedState && pausedByFocusLoss -> {
                    pausedByFocusLoss = false
                    // PausedState.play on the current URL restarts the player and the progress
                    // loop.
                    state.play(currentUrl)
                }
                focusChange == AudioManager.AUDIOFOCUS_LOSS && state is PlayingState -> {
                    // A permanent loss pauses without setting the flag, so a later gain does not
                    // resume.
                    state.play(currentUrl)
                }
            }
        }
}
