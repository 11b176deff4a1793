package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.util.Date;

/**
 * Operator for a {@link NativeRealmAny} holding a Date.
 */
final class h extends c0 {

    h(NativeRealmAny nativeRealmAny) {
        // Stores the Date value read from the native value, tagged with the DATE type.
        super(nativeRealmAny.asDate(), f0.a.DATE, nativeRealmAny);
    }

    @Override
    protected NativeRealmAny a() {
        // Builds a new native value from the stored Date.
        return new NativeRealmAny(super.g(Date.class));
    }
}
