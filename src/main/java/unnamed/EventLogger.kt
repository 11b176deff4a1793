/*
 * Forwards each logged event unchanged to EventBus.trackEvent, which posts it.
 */
package unnamed

/** Analytics events of the news screens (taps, scrolls), posted on the app's event bus. */
class EventLogger {
    fun log(event: Any) {
        EventBus.trackEvent(event)
    }
}
