/*
 * Opens the news realm, limited to NewsRealmModule's classes, at schema NEWS_SCHEMA_VERSION, with
 * StoreMigration upgrading older files. Any failed open, a failed migration included, deletes the
 * file and opens it once more, which loses the stored news. Deletion requires every instance of
 * this realm to be closed.
 */
package unnamed

import io.realm.Realm
import io.realm.RealmConfiguration
import ru.fenroria.news.lib.news.data.storage.NewsRealmModule

/**
 * The news realm, built by DependencyModule2 with the app module's database version, which
 * StoreMigration receives as the build value its steps test. The schema is at NEWS_SCHEMA_VERSION,
 * the version StoreMigration's last step leads to. Every call opens an instance that the caller
 * closes; when opening fails (a migration that cannot run), the realm is recreated empty.
 */
class RealmWrapperImpl(private val databaseVersion: Int) : RealmProvider {

    /**
     * The configuration is built once per wrapper, so the databaseVersion given to the constructor
     * holds for the wrapper's whole life.
     */
    private val configuration: RealmConfiguration = RealmConfiguration.Builder()
        .name(NEWS_REALM_NAME)
        .modules(NewsRealmModule())
        .schemaVersion(NEWS_SCHEMA_VERSION)
        .migration(StoreMigration(databaseVersion))
        .build()

    override fun openRealm(): Realm =
        try {
            Realm.getInstance(configuration)
        } catch (e: Exception) {
            recreateRealm()
            Realm.getInstance(configuration)
        }

    override fun recreateRealm() {
        Realm.deleteRealm(configuration)
    }

    companion object {
        const val NEWS_REALM_NAME = "news.realm"
        /**
         * Opening a file with a lower schema version runs StoreMigration; opening one with a
         * higher version fails and takes the recreate path.
         */
        const val NEWS_SCHEMA_VERSION = 16L
    }
}
