/*
 * Keeps one draft per feedback form as two string preferences, keyed by the form type and the
 * field.
 */
package unnamed

import android.content.SharedPreferences

/** Keeps the draft of each feedback form (contact and text) in the app's settings. */
class FormStorage(private val prefs: SharedPreferences) {

    /**
     * apply() writes to disk in the background, so save returns before the write finishes.
     */
    fun save(type: FormType, data: FormData) {
        prefs.edit()
            .putString(key(type, "contact"), data.contact())
            .putString(key(type, "text"), data.description())
            .apply()
    }

    /** The saved draft, or an empty form. */
    fun load(type: FormType): FormData =
        FeedbackFormData(prefs.getString(key(type, "contact"), "") ?: "", prefs.getString(key(type, "text"), "") ?: "")

    /**
     * For example, SEND_NEWS with "text" gives "form_send_news_text". Renaming an enum constant
     * changes its keys and loses its saved draft.
     */
    private fun key(type: FormType, field: String) = "form_${type.name.lowercase()}_$field"
}
