/*
 * positionOf and toScreen are inverse lookups. hasPosition tells whether positionOf gives a
 * usable, non-negative position.
 */
package unnamed

/** Which page position each main screen has; a negative position: the screen has no page. */
interface ScreenPositionProvider {
    val weatherPosition: Int
    val newsPosition: Int
    val exchangePosition: Int
    val profilePosition: Int

    fun hasPosition(screen: Screen): Boolean

    fun positionOf(screen: Screen): Int

    fun toScreen(position: Int): Screen
}
