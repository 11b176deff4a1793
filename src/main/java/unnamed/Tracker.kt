/*
 * Hands every screen event unchanged to EventBus.trackScreen, adding no filtering.
 */
package unnamed

/** Screen analytics of the news screens: each shown screen is posted on the app's event bus. */
class Tracker {
    fun trackScreen(event: Any) {
        EventBus.trackScreen(event)
    }
}
