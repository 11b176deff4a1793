/*
 * Declares playback control: a readable isPlaying flag, plus play and pause.
 */
package unnamed

interface Playable {

    val isPlaying: Boolean

    fun play()

    fun pause()
}
