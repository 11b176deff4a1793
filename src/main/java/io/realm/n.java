package io.realm;

import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

import unnamed.RealmModel;

// Holds a RealmAny value that refers to a Realm object, looked up by its table name and row key.
final class n extends n0 {

    n(BaseRealm realm, NativeRealmAny nativePtr) {
        super(resolveRealmModel(realm, nativePtr));
    }

    /**
     * Converts the internal table name to a class name with Table.n, then loads the object by that
     * class name and row key, typed as o.
     */
    @SuppressWarnings("unchecked")
    private static <T extends RealmModel> T resolveRealmModel(BaseRealm realm, NativeRealmAny
        nativePtr) {
        // Find the table by internal name
        String internalObjectTableName = nativePtr.getRealmModelTableName(realm.b0());
        String className = Table.n(internalObjectTableName);

        // Create RealmModel object
        return (T) realm.D(o.class, className, nativePtr.getRealmModelRowKey());
    }

    @Override
    Class<?> f() {
        return o.class;
    }
}
