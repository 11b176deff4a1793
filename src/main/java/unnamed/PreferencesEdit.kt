/*
 * Runs a suspending transform on a mutable copy of the current preferences within one atomic
 * DataStore update. It then returns the preferences that were stored.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun DataStore<Preferences>.edit(
    transform: suspend (MutablePreferences) -> Unit,
): Preferences {
    return updateData {
        it.toMutablePreferences()
            .also { preferences -> transform(preferences) }
    }
}
