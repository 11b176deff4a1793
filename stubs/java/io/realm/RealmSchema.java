/*
 * In-memory stand-in of the Realm API (io.realm), not Realm's code: the class list seen by a
 * migration. A class is known when objects of it are stored or when the migration created it.
 */
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {

    private final RealmStore store;
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** The schema of a class, or null when the store does not know it. */
    public RealmObjectSchema get(String className) {
        RealmObjectSchema known = classes.get(className);
        if (known != null) {
            return known;
        }
        // Unlike Realm, whose schema holds every model class of the configuration, a class with no
        // stored objects gives null here until the migration creates it.
        for (Class<?> type : store.storedClasses()) {
            if (type.getSimpleName().equals(className)) {
                RealmObjectSchema schema = new RealmObjectSchema(store, className, type);
                classes.put(className, schema);
                return schema;
            }
        }
        return null;
    }

    /** Short name used by the app's code for get(String). */
    public RealmObjectSchema e(String className) {
        return get(className);
    }

    public RealmObjectSchema create(String className) {
        if (get(className) != null) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(store, className, null);
        classes.put(className, schema);
        return schema;
    }

    /** Short name used by the app's code for create(String). */
    public RealmObjectSchema c(String className) {
        return create(className);
    }

    public boolean contains(String className) {
        return get(className) != null;
    }
}
