/*
 * Callers check hasScreen, or that an index is non-negative, before using an index.
 * getScreenForIndex maps an index back to its screen.
 */
package unnamed

/** Which tab index each main screen has; a negative index: the screen has no tab. */
interface ScreenIndexes {
    val newsIndex: Int
    val weatherIndex: Int
    val exchangeIndex: Int
    val profileIndex: Int

    fun hasScreen(screen: Screen): Boolean

    fun getScreenIndex(screen: Screen): Int

    fun getScreenForIndex(index: Int): Screen
}
