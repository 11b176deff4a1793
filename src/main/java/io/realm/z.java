/*
 * Handles list operations for BSON ObjectId elements. Each override casts its argument to ObjectId
 * and passes it, with any int index widened to long, to a call on the inherited b, and g casts
 * that call's result back to ObjectId.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import org.bson.types.ObjectId;

final class z extends ManagedListOperator<ObjectId> {

    z(final BaseRealm realm, OsList osList, Class<ObjectId> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public void c(Object element) {
        ObjectId json_element = (ObjectId) element;
        b.i(json_element);
    }

    /**
     * Accepts null without a check; any other non-ObjectId value throws IllegalArgumentException
     * naming both class names.
     */
    @Override
    protected void e(Object value) {
        if (value == null) {
            return;
        }

        if (!(value instanceof ObjectId)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "org.bson.types.ObjectId", value.getClass().getName()));
        }
    }

    @Override
    public void j(int location, Object value) {
        final long pos = location;
        ObjectId typed_value = (ObjectId) value;
        b.C(pos, typed_value);
    }

    @Override
    protected void q(int location, Object value) {
        final long pos = location;
        ObjectId typed_value = (ObjectId) value;
        b.T(pos, typed_value);
    }

    @Override
    public ObjectId g(int location) {
        final long pos = location;
        final ObjectId result;
        result = (ObjectId) b.t(pos);
        return result;
    }
}
