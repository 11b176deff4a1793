/*
 * Wraps a Boolean as a value tagged BOOLEAN, built either from a Java Boolean or from its native
 * counterpart.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class e extends c0 {
    e(Boolean value) {
        super(value, f0.a.BOOLEAN);
    }

    @Override
    protected NativeRealmAny a() {
        return new NativeRealmAny(super.g(Boolean.class));
    }

    e(NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.asBoolean(), f0.a.BOOLEAN, nativeRealmAny);
    }
}
