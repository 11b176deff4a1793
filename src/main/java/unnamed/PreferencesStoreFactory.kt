/*
 * Builds a Preferences DataStore by passing DataStoreFactory the Preferences serializer, an
 * optional corruption handler, migrations, a scope and a file producer that checks the file
 * extension. The resulting store is wrapped in PreferenceDataStore. The suppressed visibility
 * checks let this file use library members that are not public to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler as Serializer
import androidx.datastore.preferences.core.PreferenceDataStore as DataStoreWrapper
import androidx.datastore.preferences.core.Preferences as PreferencesData
import androidx.datastore.preferences.core.PreferencesSerializer

import kotlinx.coroutines.CoroutineScope

import java.io.File

object PreferencesStoreFactory {
    fun create(
        serializer: Serializer<PreferencesData>?,
        migrations: List<DataMigration<PreferencesData>>,
        scope: CoroutineScope,
        produceFile: () -> File
    ): DataStore<PreferencesData> {
        // Despite its name, the serializer parameter is a ReplaceFileCorruptionHandler under an
        // import alias and fills the corruption-handler slot. PreferencesSerializer does the
        // actual encoding.
        val dataStore = DataStoreFactory.create(
            PreferencesSerializer,
            serializer,
            migrations,
            scope,
        ) {
            // If the extension differs, check throws IllegalStateException with the message below
            // instead of returning the file.
            val file = produceFile()
            // The produced file must carry the preferences file extension.
            check(file.extension == PreferencesSerializer.fileExtension) {
                "File extension for file: $file does not match required extension for Preferences file: " +
                        PreferencesSerializer.fileExtension
            }
            file
        }
        return DataStoreWrapper(dataStore)
    }
}
