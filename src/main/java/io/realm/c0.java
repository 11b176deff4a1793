/*
 * Keeps one Java object with a type tag, and optionally the native value it came from; g hands the
 * object back cast to the caller's class, and equality and hashing work on that object, not on the
 * native value.
 */
package io.realm;

import java.util.Arrays;

import io.realm.internal.core.NativeRealmAny;

// Base for values that are held as a plain Java object, which may be null.
abstract class c0 extends i0 {
    private final Object c;

    c0(Object value, f0.a type) {
        super(type);
        this.c = value;
    }

    c0(Object value, f0.a type, NativeRealmAny nativeValue) {
        super(type, nativeValue);
        this.c = value;
    }

    @Override
    public boolean equals(Object o) {
        boolean equals = false;

        if (o != null && this.getClass().equals(o.getClass())) {
            c0 other = (c0) o;
            if (this.c == null) {
                equals = (other.c == null);
            } else {
                equals = this.c.equals(other.c);
            }
        }
        return equals;
    }

    @Override
    <T> T g(Class<T> clazz) {
        // Throws ClassCastException if the held object is not of the requested class; a null
        // object passes the cast.
        return clazz.cast(c);
    }

    @Override
    public final int hashCode() {
        // Arrays hash by content, matching the content comparison in c, so equal binary values
        // also hash alike.
        if (c instanceof byte[]) {
            return Arrays.hashCode((byte[]) c);
        }
        return c == null ? 0 : c.hashCode();
    }

    @Override
    public String toString() {
        return c.toString();
    }
}
