/*
 * Base for preference screens that removes reserved icon space from preferences and keeps each
 * ListPreference summary showing its selected entry. Icon space is cleared when a screen is set
 * and when the adapter reports a hierarchy change. onResume refreshes all summaries.
 * onPreferenceChange passes the new value to the subclass hook first and then rewrites the list
 * summary from that value.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceScreen

abstract class BasePreferenceFragment : MvpPreferenceFragment(), Preference.OnPreferenceChangeListener {

    /**
     * Only PreferenceCategory is descended into. Any other preference, including a nested group,
     * goes to updateSummary as a leaf.
     */
    private fun updateSummariesRecursive(preference: Preference) {
        if (preference is PreferenceCategory) {
            for (i in 0 until preference.preferenceCount) {
                val childPreference = preference.getPreference(i)
                updateSummariesRecursive(childPreference)
            }
        } else {
            updateSummary(preference)
        }

    }

    private fun updateAllSummaries() {
        for (i in 0 until preferenceScreen.preferenceCount) {
            val preference = preferenceScreen.getPreference(i)
            updateSummariesRecursive(preference)
        }
    }

    /**
     * Only clears reserved icon space, recursing through every PreferenceGroup; the enabled state
     * is never touched.
     */
    private fun disablePreferenceTree(preference: Preference) {
        preference.isIconSpaceReserved = false
        if (preference is PreferenceGroup) {
            for (i in 0 until preference.preferenceCount) {
                val p = preference.getPreference(i)
                disablePreferenceTree(p)
            }
        }

    }

    private fun updateListPreferenceSummary(preference: Preference?, newValue: Any) {
        if (preference is ListPreference) {
            // A non-String value throws ClassCastException here.
            val stringValue = newValue as String
            val index = preference.findIndexOfValue(stringValue)
            // findIndexOfValue gives -1 for a value that is not among the entry values, so the
            // summary is set to null and shown empty.
            val newSummary = if (index >= 0 && preference.entries != null)
                preference.entries[index]
            else
                null
            preference.summary = newSummary
        }
    }

    override fun setPreferenceScreen(preferenceScreen: PreferenceScreen?) {
        if (preferenceScreen != null) {
            // Runs before super, so the whole tree is already stripped when the screen is
            // installed.
            disablePreferenceTree(preferenceScreen)
        }
        super.setPreferenceScreen(preferenceScreen)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateAdapter(preferenceScreen: PreferenceScreen): androidx.recyclerview.widget.RecyclerView.Adapter<*> {
        return object : androidx.preference.PreferenceGroupAdapter(preferenceScreen) {

            override fun onPreferenceHierarchyChange(preference: Preference) {
                // Preferences added later are stripped as the adapter sees them, but categories
                // are passed on unchanged.
                if (preference !is PreferenceCategory) {
                    disablePreferenceTree(preference)
                }
                super.onPreferenceHierarchyChange(preference)
            }
        }
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        onPreferenceValueChanged(preference, newValue)
        updateListPreferenceSummary(preference, newValue)
        // Returning true lets the new value be kept.
        return true
    }

    /**
     * Subclasses may override this. By default it shows the entry for the current value, or null
     * when no entry matches.
     */
    protected open fun updateSummary(preference: Preference) {
        if (preference is ListPreference) {
            val value = preference.entry
            preference.summary = value
        }
    }

    override fun onResume() {
        super.onResume()
        updateAllSummaries()
    }

    protected abstract fun onPreferenceValueChanged(preference: Preference, value: Any)
}
