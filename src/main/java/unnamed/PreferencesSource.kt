/*
 * Generic key-based access to SharedPreferences for Int, Long and Boolean values, with the key
 * chosen by the caller. A missing key reads as 0, 0L or false unless the caller passes another
 * default.
 */
package unnamed

import android.content.SharedPreferences

/** Counters and flags kept in the app's preferences, by key. */
class PreferencesSource(private val prefs: SharedPreferences) {

    fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
