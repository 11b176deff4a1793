/*
 * Stores the counters and the version as two separate entries; each is written by its own call and
 * read back by loadRateState or getVersion.
 */
package unnamed

/**
 * Where the rate-the-app prompt keeps its counters (RateState) and the app version they were
 * counted for; PreferencesRateStorage keeps them in SharedPreferences.
 */
interface RateStorage {
    fun saveVersion(version: String)

    fun saveRateState(dataBundle: RateState)

    /** null when nothing was saved yet. */
    fun loadRateState(): RateState?

    fun getVersion(): String
}
