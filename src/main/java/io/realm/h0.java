/*
 * Feeds f0 values to native code by the long each value's b() returns: a adds one dictionary entry
 * under its string key to the builder at nativePtr, b adds one list item there, and c gathers one
 * long per argument, in argument order, for a query on columnName.
 */
package io.realm;

import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Map;

import unnamed.NativeCollectionFunctions;

/**
 * Passes the native pointers of values to native dictionary and list builders and to queries.
 */
public class h0 implements NativeCollectionFunctions {

    @Override
    public void a(long nativePtr, Map.Entry<String, f0> value) {
        OsObjectBuilder.nativeAddRealmAnyDictionaryEntry(nativePtr, value.getKey(), value.getValue().b());
    }

    @Override
    public void b(long nativePtr, f0 value) {
        OsObjectBuilder.nativeAddRealmAnyListItem(nativePtr, value.b());
    }

    public void c(TableQuery pQuery, OsKeyPathMapping pMappings, String columnName, f0... realmAny) {
        long[] nativePointers;
        nativePointers = new long[realmAny.length];
        // An IllegalStateException from any b() call is rethrown as IllegalArgumentException with
        // the cause kept, so pQuery.r is never reached; with no arguments an empty array is
        // passed.
        try {
            for (int i = 0; i < realmAny.length; i++) {
                nativePointers[i] = realmAny[i].b();
            }
        } catch (IllegalStateException e) {
            throw new IllegalArgumentException("Unmanaged Realm objects are not valid query arguments", e);
        }
        pQuery.r(pMappings, columnName, nativePointers);
    }
}
