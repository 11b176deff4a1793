package unnamed

import androidx.datastore.core.DataMigration as Migration
import androidx.datastore.core.DataStore as MutableDataSource
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler as Serializer
import androidx.datastore.preferences.core.Preferences as PreferencesData
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlin.properties.ReadOnlyProperty as PropertyDelegate
import kotlin.reflect.KProperty as PropertyReference

import kotlinx.coroutines.CoroutineScope

import android.content.Context

/**
 * A property delegate for a Preferences DataStore.
 * Access this by delegating from the Context; the store is created once from the application context.
 *
 * @param name The name of the preferences. This is used to build the name of the backing file.
 */
class DataStoreDelegate internal constructor(
    private val name: String,
    private val serializer: Serializer<PreferencesData>?,
    private val produceMigrations: (Context) -> List<Migration<PreferencesData>>,
    private val scope: CoroutineScope
) : PropertyDelegate<Context, MutableDataSource<PreferencesData>> {
    private val lock = Any()

    @Volatile
    private var instance: MutableDataSource<PreferencesData>? = null

    override fun getValue(
        thisRef: Context,
        property: PropertyReference<*>
    ): MutableDataSource<PreferencesData> {
        // Fast path reads the volatile field without locking; the re-check under the lock stops
        // two threads from each creating a store.
        return instance ?: synchronized(lock) {
            if (instance == null) {
                // The application context keeps the store from holding a shorter-lived context.
                val applicationContext = thisRef.getApplicationContext()
                // produceMigrations runs only here, once per delegate.
                instance = PreferencesStoreFactory.create(
                    serializer = serializer,
                    migrations = produceMigrations(applicationContext),
                    scope = scope,
                    produceFile = { applicationContext.preferencesDataStoreFile(name) }
                )
            }
            instance!!
        }
    }
}
