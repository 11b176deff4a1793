package unnamed

import kotlinx.coroutines.CoroutineScope

import java.io.File

object PreferencesStoreFactory {
    fun create(
        serializer: Serializer<PreferencesData>?,
        migrations: List<DataMigration<PreferencesData>>,
        scope: CoroutineScope,
        produceFile: () -> File
    ): DataStore<PreferencesData> {
        val dataStore = DataStoreFactory.create(
            PreferencesFileType.PREFERENCES,
            serializer,
            migrations,
            scope,
        ) {
            // The file is produced and checked inside the factory lambda, so a wrong extension
            // throws only when the store first opens it.
            val file = produceFile()
            // The produced file must carry the preferences file extension.
            check(file.extension == PreferencesFileType.PREFERENCES.fileExtension) {
                "File extension for file: $file does not match required extension for Preferences file: " +
                        PreferencesFileType.PREFERENCES.fileExtension
            }
            file
        }
        // The raw store is wrapped before return and is never handed out unwrapped.
        return DataStoreWrapper(dataStore)
    }
}
