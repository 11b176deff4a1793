/*
 * Persists app-rating state and an app version string in shared preferences, each field under its
 * own key. Saves use apply, so writes are queued in the background and no failure is reported to
 * the caller; loads read each key back with a fallback default.
 */
package unnamed

import android.content.SharedPreferences

class PreferencesRateStorage(private val preferences: SharedPreferences) : RateStorage {

    override fun saveVersion(version: String) {
        preferences.edit().putString(KEY_VERSION, version).apply()
    }

    /**
     * All five fields go into one editor, so they are committed together rather than one by one.
     */
    override fun saveRateState(dataBundle: RateState) {
        preferences
            .edit()
            .putLong(KEY_NEXT_DAY, dataBundle.nextDay)
            .putLong(KEY_CURRENT_VERSION_DAY, dataBundle.currentVersionDay)
            .putInt(KEY_NUMBER_OF_VIEWS, dataBundle.numberOfViews)
            .putInt(KEY_NUMBER_OF_LAUNCHES, dataBundle.numberOfLaunches)
            .putBoolean(KEY_WAS_FIRST_APP_RATE_SHOWN, dataBundle.wasFirstAppRateShown)
            .apply()
    }

    override fun loadRateState(): RateState? {
        val nextDay = preferences.getLong(KEY_NEXT_DAY, 0)
        // A stored next day of zero is treated as no saved state, so a state saved with nextDay 0
        // loads back as null, as does a fresh install.
        return if (nextDay != 0L) {
            val currentVersionDay = preferences.getLong(KEY_CURRENT_VERSION_DAY, 0)
            val numberOfLaunches = preferences.getInt(KEY_NUMBER_OF_LAUNCHES, 0)
            val numberOfViews = preferences.getInt(KEY_NUMBER_OF_VIEWS, 0)
            // A missing shown flag defaults to true, unlike the numeric fields, which fall back to
            // zero.
            val wasFirstAppRateShown =
                preferences.getBoolean(KEY_WAS_FIRST_APP_RATE_SHOWN, DEFAULT_WAS_FIRST_APP_RATE_SHOWN)
            RateState(
                nextDay,
                currentVersionDay,
                numberOfLaunches,
                numberOfViews,
                wasFirstAppRateShown
            )
        } else {
            null
        }
    }

    /**
     * The elvis covers a null stored under the key as well, so this never returns null; with
     * nothing saved it returns the empty constant.
     */
    override fun getVersion(): String =
        preferences.getString(KEY_VERSION, EMPTY) ?: EMPTY

    companion object {
        private const val EMPTY = ""
        private const val KEY_NEXT_DAY = "next_day_key"
        private const val KEY_CURRENT_VERSION_DAY = "current_version_day_key"
        private const val KEY_NUMBER_OF_LAUNCHES = "number_of_launches_key"
        private const val KEY_NUMBER_OF_VIEWS = "number_of_views_key"
        private const val KEY_WAS_FIRST_APP_RATE_SHOWN = "was_first_app_rate_shown"
        private const val KEY_VERSION = "current_version_key"
        private const val DEFAULT_WAS_FIRST_APP_RATE_SHOWN = true
    }
}
