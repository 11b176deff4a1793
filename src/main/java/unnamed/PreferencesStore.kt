/*
 * Reads and writes the app-rate prompt's counter, timestamp and answered flag through
 * PreferencesSource under fixed keys. Before anything is stored they read as 0, 0L and false.
 */
package unnamed

/**
 * The app-rate prompt's state: how often the app was started, when the prompt was last shown and
 * whether the user has answered it (rated or refused).
 */
class PreferencesStore(private val source: PreferencesSource) {

    fun launchCount(): Int = source.getInt(KEY_LAUNCHES)

    /**
     * Read-then-write: the first call stores 1, the next one 2.
     */
    fun countLaunch() = source.putInt(KEY_LAUNCHES, launchCount() + 1)

    fun lastPromptTime(): Long = source.getLong(KEY_LAST_PROMPT)

    fun setLastPromptTime(time: Long) = source.putLong(KEY_LAST_PROMPT, time)

    fun isAnswered(): Boolean = source.getBoolean(KEY_ANSWERED)

    fun setAnswered(answered: Boolean) = source.putBoolean(KEY_ANSWERED, answered)

    companion object {
        const val KEY_LAUNCHES = "app_rate_launches"
        const val KEY_LAST_PROMPT = "app_rate_last_prompt"
        const val KEY_ANSWERED = "app_rate_answered"
    }
}
