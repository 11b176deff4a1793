/* In-memory stand-in of the Realm API (io.realm), not Realm's code: a schema migration step run on open. */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
