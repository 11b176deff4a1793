/*
 * Opens the weather Realm instance under the object's lock. openRealm builds a configuration with
 * the weather module and a no-op migration, stores it in realmConfig and opens an instance. If
 * anything throws, it falls back to recreateRealm. recreateRealm calls Realm.r with the stored
 * configuration, opens again and ignores any failure. Both methods are synchronized on the same
 * instance, so a recreate cannot interleave with an open.
 */
package unnamed

import io.realm.Realm
import io.realm.RealmConfiguration
import ru.fenroria.news.lib.weather.data.storage.WeatherRealmModule

class RealmProvider2 : RealmProvider {

    /**
     * Reassigned on every openRealm call. recreateRealm reads it, so openRealm must set it first.
     */
    lateinit var realmConfig: RealmConfiguration
    private lateinit var realm: Realm

    @Synchronized
    override fun openRealm(): Realm {
        try {
            val realmConfig = RealmConfiguration.Builder()
                .h("ngs.news.realm.weather.db")
                .g(WeatherRealmModule())
                .i(0L)
                .f(NoOpMigration())
                .build()
            this.realmConfig = realmConfig
            realm = Realm.getInstance(this.realmConfig)
        } catch (ex: Exception) {
            this.recreateRealm()
        }
        return realm
    }

    @Synchronized
    override fun recreateRealm() {
        // Failures here are swallowed, and realm keeps whatever value it held before.
        try {
            Realm.r(realmConfig)
            realm = Realm.getInstance(realmConfig)
        } catch (ex: Exception) {
        }
    }

    companion object
}
