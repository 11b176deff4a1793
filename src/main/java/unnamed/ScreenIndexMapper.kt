/*
 * Maps screen types to fixed positions and back. A negative position marks a screen as absent, and
 * hasScreen reports such screens as false.
 */
package unnamed

import unnamed.Screen as ScreenType

class ScreenIndexMapper : ScreenIndexes {
    override val newsIndex: Int = 0
    override val weatherIndex: Int = 1
    /**
     * Exchange and afisha get different negative values, so the reverse lookup can still tell them
     * apart.
     */
    override val exchangeIndex: Int = -1
    val afishaIndex: Int = -2
    val videoIndex: Int = 2
    override val profileIndex: Int = 3

    override fun hasScreen(screen: ScreenType): Boolean {
        return getScreenIndex(screen)>=0
    }

    override fun getScreenIndex(screen: ScreenType): Int {
        return when (screen) {
            ScreenType.NEWS -> newsIndex
            ScreenType.WEATHER -> weatherIndex
            ScreenType.EXCHANGE -> exchangeIndex
            ScreenType.AFISHA -> afishaIndex
            ScreenType.PROFILE -> profileIndex
            ScreenType.VIDEO -> videoIndex
        }
    }

    override fun getScreenForIndex(index: Int): ScreenType {
        // Unknown indices, such as 4, fall back to NEWS. Negative values such as -1 still map back
        // to EXCHANGE.
        return when {
            index == newsIndex -> ScreenType.NEWS
            index == weatherIndex -> ScreenType.WEATHER
            index == exchangeIndex -> ScreenType.EXCHANGE
            index == videoIndex -> ScreenType.VIDEO
            index == afishaIndex -> ScreenType.AFISHA
            index == profileIndex -> ScreenType.PROFILE
            else -> ScreenType.NEWS
        }
    }
}
