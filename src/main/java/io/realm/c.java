/*
 * Wraps a native RealmAny holding binary data, keeping its byte array as the Java value under the
 * BINARY type alongside the native value.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.util.Arrays;

final class c extends c0 {

    c(NativeRealmAny value) {
        super(value.asBinary(), f0.a.BINARY, value);
    }

    @Override
    protected NativeRealmAny a() {
        // Builds a new native value from the held array on each call.
        return new NativeRealmAny(g(byte[].class));
    }

    // Binary values are compared by content, not by array identity.
    @Override
    public boolean equals(Object o) {
        if (o == null || !c.class.equals(o.getClass())) {
            return false;
        }

        i0 realmAny = (i0) o;
        return Arrays.equals(g(byte[].class), realmAny.g(byte[].class));
    }
}
