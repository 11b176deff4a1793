/*
 * Casts list elements to and from byte[] for a realm list backed by an OsList, and checks each
 * value's type before it is written. Each operation casts its argument and passes it to the
 * inherited b.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

// List operator for byte[] values.
final class b extends v<byte[]> {

    b(a realm, OsList osList, Class<byte[]> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public void c(Object element) {
        b.a((byte[]) element);
    }

    @Override
    protected void e(Object value) {
        // Null passes the check. Any other non-byte[] value throws, and the message names its
        // class, for example java.lang.String.
        if (value == null) {
            return;
        }
        if (!(value instanceof byte[])) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "byte[]", value.getClass().getName()));
        }
    }

    @Override
    public void j(int position, Object value) {
        b.u(position, (byte[]) value);
    }

    @Override
    protected void q(int index, Object value) {
        b.L(index, (byte[]) value);
    }

    @Override
    public byte[] g(int index) {
        return (byte[]) b.t(index);
    }
}
