/*
 * Wraps one Realm model object as an OBJECT-typed RealmAny value. It is built either from a live
 * model, keeping that model's runtime class, or from a native value, whose row key is resolved
 * into an object of the given class in that realm. g hands the model back cast to a requested
 * type. f reports the model class, mapping proxy subclasses to their model superclass. a converts
 * back to native form, but only for managed objects.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.util.Collections;

import unnamed.RealmModel;
import unnamed.RealmObjectProxy;

/**
 * RealmAny operator that holds a Realm model object.
 */
class n0 extends RealmAnyOperator {

    private final RealmModel model;
    private final Class<? extends RealmModel> modelClass;

    n0(RealmModel model) {
        super(RealmAny.Type.OBJECT);
        this.model = model;
        //noinspection unchecked
        this.modelClass = (Class<? extends RealmModel>) model.getClass();
    }

    <T extends RealmModel> n0(BaseRealm realm, NativeRealmAny nativeObject, Class<T> clazz) {
        super(RealmAny.Type.OBJECT, nativeObject);
        this.modelClass = clazz;
        this.model = resolveObject(realm, clazz, nativeObject);
    }

    private static <T extends RealmModel> T resolveObject(BaseRealm realm, Class<T> clazz, NativeRealmAny nativeValue) {
        long rowKey = nativeValue.getRealmModelRowKey();
        return realm.get(clazz, rowKey, false, Collections.<String>emptyList());
    }

    @Override
    protected NativeRealmAny a() {
        if (model instanceof RealmObjectProxy) {
            // Only a proxy can become a native value, so an unmanaged model fails here with
            // IllegalStateException.
            return new NativeRealmAny(g(RealmObjectProxy.class));
        } else {
            throw new IllegalStateException("Native RealmAny instances only allow managed Realm objects or primitives");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !getClass().equals(o.getClass())) return false;

        n0 realmAnyTyped = (n0) o;
        RealmModel model = this.model;
        RealmModel otherModel = realmAnyTyped.model;
        return (model == null) ? otherModel == null : model.equals(otherModel);
    }

    @Override
    Class<?> f() {
        // A managed proxy subclasses its model class, so n1 reports CurrencyStoredObject here,
        // while an unmanaged model reports its own class.
        return RealmObjectProxy.class.isAssignableFrom(modelClass) ? modelClass.getSuperclass() : modelClass;
    }

    @Override
    <T> T g(Class<T> clazz) {
        // Class.cast throws ClassCastException when the model is not of the requested type.
        return clazz.cast(model);
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }

    @Override
    public String toString() {
        return model.toString();
    }

}
