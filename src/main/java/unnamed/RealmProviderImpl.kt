/*
 * Opens Realm instances from one configuration. A failed open deletes the realm's files and tries
 * exactly once more, so a second failure reaches the caller and all stored data is gone by then.
 */
package unnamed

import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * The RealmProvider that the exchange, profile and weather DI modules create. Every call opens an
 * instance of one realm (by default the configuration named DEFAULT_NAME), which the caller
 * closes. When opening fails, the realm is recreated empty and opened again.
 */
class RealmProviderImpl(
    private val configuration: RealmConfiguration = RealmConfiguration.Builder()
        .name(DEFAULT_NAME)
        .schemaVersion(0)
        .deleteRealmIfMigrationNeeded()
        .build()
) : RealmProvider {

    override fun openRealm(): Realm =
        try {
            Realm.getInstance(configuration)
        } catch (e: Exception) {
            recreateRealm()
            Realm.getInstance(configuration)
        }

    override fun recreateRealm() {
        // Realm refuses to delete a realm while any instance of this configuration is still open
        // and throws IllegalStateException; that exception then escapes openRealm from inside its
        // catch.
        Realm.deleteRealm(configuration)
    }

    companion object {
        const val DEFAULT_NAME = "default.realm"
    }
}
