/*
 * Keeps two flags in SharedPreferences and reads the saved tags JSON from the same preferences.
 * Callers mark a sync as pending and clear it with restore once the sync has started.
 * isSyncPending also checks the saved tags against the current region.
 */
package unnamed

import android.content.SharedPreferences

/**
 * What push keeps between starts: whether push was set up once, and whether the region tags must
 * be sent again. A sync is pending when asked for ([markSyncPending], and on a first start) or when
 * the stored tags are not those of the current region.
 */
class PushStorage(
    private val prefs: SharedPreferences,
    private val preferences: PreferencesFacade
) {
    fun isInitialized(): Boolean = prefs.getBoolean(KEY_INITIALIZED, false)

    fun markInitialized() {
        prefs.edit().putBoolean(KEY_INITIALIZED, true).apply()
    }

    fun isSyncPending(): Boolean {
        // The flag defaults to true, so a first start counts as pending until restore has run
        // once.
        if (prefs.getBoolean(KEY_SYNC_PENDING, true)) return true
        // If no tags were saved, the text is empty, no tag can be found in it, and a sync is
        // pending.
        val tags = prefs.getString(PreferencesFacade.KEY_TAGS_JSON, "") ?: ""
        // For example, region 2 gives the tag region2. If no region tag is set and the test tag is
        // on, test is looked for instead.
        val tag = if (!preferences.isRegionTagSet() && preferences.isTestTagEnabled()) "test"
        else "region" + preferences.getRegionId()
        // The tag is searched for with its quotes, so region1 does not match inside a saved
        // region12.
        return !tags.contains("\"$tag\"")
    }

    fun markSyncPending() {
        prefs.edit().putBoolean(KEY_SYNC_PENDING, true).apply()
    }

    /** Takes the stored state as current: a requested sync has been started. */
    fun restore() {
        prefs.edit().putBoolean(KEY_SYNC_PENDING, false).apply()
    }

    companion object {
        const val KEY_INITIALIZED = "push_initialized"
        const val KEY_SYNC_PENDING = "push_sync_pending"
    }
}
