/*
 * Realm migration that does nothing for any version pair; all instances compare equal and share
 * one constant hash code, keeping equals and hashCode consistent.
 */
package unnamed

import io.realm.RealmMigration
import io.realm.DynamicRealm

class NoOpMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {}

    override fun equals(other: Any?): Boolean {
        return other is NoOpMigration
    }

    override fun hashCode(): Int {
        return 17
    }
}
