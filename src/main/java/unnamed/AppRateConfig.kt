/*
 * Decides whether the prompt may show from the stored answered flag, launch count and last prompt
 * time, and writes the user's choices back to the store.
 */
package unnamed

/**
 * When the rate-the-app prompt may show, kept in [store]: from the [MIN_LAUNCHES]th launch on,
 * until the user has answered (rated, sent feedback or declined); "later" asks again after
 * [REMIND_INTERVAL_MS]. Sessions of the current run are counted in memory.
 */
class AppRateConfig(
    private val store: PreferencesStore,
    private val clock: () -> Long = System::currentTimeMillis
) {
    /**
     * Counts session starts since construction or the last resetCounters; unlike the launch count,
     * it is not stored.
     */
    var sessions: Int = 0
        private set

    /**
     * All three conditions must hold: e.g. 3 launches, no answer yet and a last prompt 4 days ago
     * passes, since the interval is 259,200,000 ms, or 3 days.
     */
    fun isEligible(): Boolean =
        !store.isAnswered() &&
            store.launchCount() >= MIN_LAUNCHES &&
            clock() - store.lastPromptTime() >= REMIND_INTERVAL_MS

    fun recordSessionStart() {
        sessions++
        store.countLaunch()
    }

    fun recordSessionEnd() = Unit

    /** A new feed: the session counters start again. */
    fun resetCounters() {
        sessions = 0
    }

    fun markRated() = store.setAnswered(true)

    fun markFeedbackGiven() = store.setAnswered(true)

    fun markDismissed() = store.setAnswered(true)

    fun markRemindLater() = store.setLastPromptTime(clock())

    companion object {
        const val MIN_LAUNCHES = 3
        const val REMIND_INTERVAL_MS = 3L * 24 * 60 * 60 * 1000
    }
}
