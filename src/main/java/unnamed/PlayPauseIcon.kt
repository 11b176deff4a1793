/*
 * Pairs the play and pause states with their drawable resource ids.
 */
package unnamed

enum class PlayPauseIcon(
    val drawableRes: Int,
) {
    PLAY(ru.fenroria.news.lib.news.R.drawable.ic_play),
    PAUSE(ru.fenroria.news.lib.news.R.drawable.ic_pause)
}
