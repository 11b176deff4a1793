/*
 * Subscribes to AnalyticsEvent posts on the EventBus. Each event is appended to a bounded
 * in-memory queue, and a per-name counter in SharedPreferences goes up by one.
 */
package unnamed

import android.content.SharedPreferences
import io.reactivex.disposables.Disposable

/**
 * The analytics sender: takes the analytics events posted on the EventBus, counts them by name
 * in the preferences and keeps the last ones (no analytics service is joined in this build).
 */
class AnalyticsEvents(private val prefs: SharedPreferences) {

    private val recent = ArrayDeque<AnalyticsEvent>()
    private var subscription: Disposable? = null

    /** Starts listening to the EventBus; a second call does nothing. */
    fun start() {
        if (subscription != null) return
        subscription = EventBus.observe<AnalyticsEvent>().subscribe { record(it) }
    }

    fun stop() {
        subscription?.dispose()
        subscription = null
    }

    fun record(event: AnalyticsEvent) {
        synchronized(recent) {
            recent.addLast(event)
            // At most 50 events are kept; adding the 51st removes the oldest.
            while (recent.size > MAX_RECENT) recent.removeFirst()
        }
        val key = KEY_PREFIX + event.name()
        // Counts are keyed by the prefix plus the name, so an event named "Share" raises
        // analytics_count_Share; apply writes it asynchronously.
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
    }

    fun count(name: String): Int = prefs.getInt(KEY_PREFIX + name, 0)

    /**
     * Returns a copy, so callers can iterate over it while new events arrive.
     */
    fun recentEvents(): List<AnalyticsEvent> = synchronized(recent) { recent.toList() }

    companion object {
        const val KEY_PREFIX = "analytics_count_"
        const val MAX_RECENT = 50
    }
}
