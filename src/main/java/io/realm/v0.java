/*
 * Passes a UUID from a NativeRealmAny to c0 with kind f0.a.UUID, and a() rebuilds one from
 * super.g(UUID.class).
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.util.UUID;

final class v0 extends c0 {

    v0(NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.asUUID(), f0.a.UUID, nativeRealmAny);
    }

    @Override
    protected NativeRealmAny a() {
        return new NativeRealmAny(super.g(UUID.class));
    }
}
