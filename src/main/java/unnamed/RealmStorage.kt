/*
 * Realm-backed weather storage whose size is the length of the Realm file on disk; monitorIn does
 * nothing.
 */
package unnamed

import io.realm.Realm
import java.io.File

class RealmStorage(private val realmWrapper: RealmProvider) : WeatherStorageDatabase {
    override fun clear() {
        Realm.p(realmWrapper.realm().use { it.X() })
    }

    override fun monitorIn() = Unit

    override fun sizeInBytes() =
        File(realmWrapper.realm().path).length()

}
