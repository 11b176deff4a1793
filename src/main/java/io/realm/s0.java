/*
 * Handles String elements of the managed list held in b. e admits null or any String and rejects
 * other types with an IllegalArgumentException naming the actual class; the other methods cast to
 * String and pass the value to b.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class s0 extends ManagedListOperator<String> {

    s0(BaseRealm realm, OsList osList, Class<String> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    protected void q(int position, Object value) {
        b.W(position, (String) value);
    }

    @Override
    protected void e(Object value) {
        // Null passes without error; the other methods then pass it to b as is.
        if (value == null) {
            return;
        }
        if (!String.class.isAssignableFrom(value.getClass())) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "java.lang.String",
                    value.getClass().getName()));
        }
    }

    @Override
    public String g(int position) {
        return (String) b.t(position);
    }

    @Override
    public void j(int location, Object object) {
        b.F(location, (String) object);
    }

    @Override
    public void c(Object object) {
        b.l((String) object);
    }
}
