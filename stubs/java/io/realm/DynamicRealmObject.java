/*
 * In-memory stand-in of the Realm API (io.realm), not Realm's code: a stored object read and
 * written by field name during a migration. Names the model class lacks (temporary migration
 * fields) are kept beside the object.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject {

    private final Object target;
    private final Map<String, Object> extra = new HashMap<>();

    DynamicRealmObject(Object target) {
        this.target = target;
    }

    public Object get(String fieldName) {
        Field field = RealmStore.meta(target.getClass()).byName.get(fieldName);
        return field != null ? RealmStore.read(field, target) : extra.get(fieldName);
    }

    public void set(String fieldName, Object value) {
        Field field = RealmStore.meta(target.getClass()).byName.get(fieldName);
        if (field != null) {
            RealmStore.write(field, target, value);
        } else {
            extra.put(fieldName, value);
        }
    }

    public String getString(String fieldName) {
        Object value = get(fieldName);
        return value == null ? null : value.toString();
    }

    /** Short name used by the app's code for getString(String). */
    public String V(String fieldName) {
        return getString(fieldName);
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    /** Short name used by the app's code for setString(String, String). */
    public void q0(String fieldName, String value) {
        setString(fieldName, value);
    }

    /** The list of primitive values in the field; a field without one is given an empty list. */
    @SuppressWarnings("unchecked")
    public <E> RealmList<E> getList(String fieldName, Class<E> primitiveType) {
        Object list = get(fieldName);
        if (list == null) {
            list = new RealmList<E>();
            set(fieldName, list);
        }
        return (RealmList<E>) list;
    }
}
