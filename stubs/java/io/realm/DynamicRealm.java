/*
 * In-memory stand-in of the Realm API (io.realm), not Realm's code: the untyped view of a store
 * that a RealmMigration receives. Its schema edits are recorded; transform() reaches the objects.
 */
package io.realm;

import java.io.Closeable;

public class DynamicRealm implements Closeable {

    final RealmStore store;
    private final RealmConfiguration configuration;
    private final RealmSchema schema;

    DynamicRealm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
        this.schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /** Short name used by the app's code for getSchema(). */
    public RealmSchema Y() {
        return getSchema();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public long getVersion() {
        return store.schemaVersion;
    }

    /**
     * Does nothing here; in Realm, closing releases the instance's native resources.
     */
    @Override
    public void close() {
    }
}
