/*
 * Stores the article text scale in SharedPreferences and keeps no cached copy.
 */
package unnamed

import android.content.SharedPreferences

/**
 * The user's text scale for article text, read from the settings each time, so a change in the
 * settings applies to the next bound item.
 */
class FontController(private val prefs: SharedPreferences) {

    /**
     * Reads 1f when nothing was ever stored; the setter uses apply, which updates the in-memory
     * value at once and writes it to disk in the background.
     */
    var fontScale: Float
        get() = prefs.getFloat(KEY_FONT_SCALE, 1f)
        set(value) = prefs.edit().putFloat(KEY_FONT_SCALE, value).apply()

    companion object {
        const val KEY_FONT_SCALE = "font_scale"
    }
}
