/*
 * Posts each analytics event on the bus without changing it.
 */
package unnamed

/** Sends an analytics event: posts it on the EventBus, where the analytics sender takes it. */
object EventTracker {
    fun track(event: AnalyticsEvent) = EventBus.post(event)
}
