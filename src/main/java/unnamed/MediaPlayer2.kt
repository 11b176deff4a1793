/*
 * Playback contract: global play and pause, per-tag pan and volume, and paused or playing checks
 * for each tag.
 */
package unnamed

interface MediaPlayer2 {
    fun play()
    fun pause()
    fun setPan(tagName: String, pan: Float)
    fun setVolume(tagName: String, volume: Float)
    fun isTagPaused(tag: SoundTag): Boolean
    fun isTagPlaying(tag: SoundTag): Boolean
}
