/*
 * Maps screens to pager positions and back: four screens take 0 to 3, while AFISHA and VIDEO hold
 * negative values, so hasPosition is false for them.
 */
package unnamed

internal class ScreenPositions : ScreenPositionProvider {

    override var weatherPosition = 0
        private set

    override val newsPosition = 1

    override val exchangePosition = 2

    override val profilePosition = 3

    // Negative positions mark screens without a page of their own
    val afishaPosition = -2

    val videoPosition = -3

    override fun hasPosition(screen: Screen) = positionOf(screen) >= 0

    override fun positionOf(screen: Screen): Int = when (screen) {
        Screen.NEWS -> newsPosition
        Screen.WEATHER -> weatherPosition
        Screen.EXCHANGE -> exchangePosition
        Screen.AFISHA -> afishaPosition
        Screen.PROFILE -> profilePosition
        Screen.VIDEO -> videoPosition
    }

    /**
     * Any position without a match falls back to WEATHER, so toScreen(7) gives WEATHER, while -2
     * and -3 still map back to AFISHA and VIDEO.
     */
    override fun toScreen(position: Int) = when {
        position == newsPosition -> Screen.NEWS
        position == weatherPosition -> Screen.WEATHER
        position == exchangePosition -> Screen.EXCHANGE
        position == videoPosition -> Screen.VIDEO
        position == afishaPosition -> Screen.AFISHA
        position == profilePosition -> Screen.PROFILE
        else -> Screen.WEATHER
    }
}
