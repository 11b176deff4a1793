/*
 * Records the source's toString under "From"; the event name is fixed.
 */
package unnamed

/** Analytics event: a news screen opened from the given kind of screen. */
class ScreenOpenEvent(val from: Any) : AnalyticsEvent {
    override fun name() = "Open News"

    override fun params(): Map<String, String> = mapOf("From" to from.toString())
}
