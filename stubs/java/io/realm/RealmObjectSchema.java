/*
 * In-memory stand-in of the Realm API (io.realm), not Realm's code: one class as a migration edits
 * it. Field edits are recorded by name (the stored objects already have the current model's
 * fields); transform() runs a function over every stored object of the class.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    private final String className;
    private final Class<?> type;
    private final Map<String, Set<FieldAttribute>> fields = new LinkedHashMap<>();

    RealmObjectSchema(RealmStore store, String className, Class<?> type) {
        this.store = store;
        this.className = className;
        this.type = type;
        if (type != null) {
            for (Field field : RealmStore.meta(type).fields) {
                fields.put(field.getName(), EnumSet.noneOf(FieldAttribute.class));
            }
        }
    }

    public String getClassName() {
        return className;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    /**
     * The field type is ignored here, and a name that already exists only gains the given
     * attributes. Realm creates a column of that type, and throws IllegalArgumentException when
     * the field already exists.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        Set<FieldAttribute> set = fields.computeIfAbsent(fieldName, k -> EnumSet.noneOf(FieldAttribute.class));
        for (FieldAttribute attribute : attributes) {
            set.add(attribute);
        }
        return this;
    }

    /** Short name used by the app's code for addField(String, Class, FieldAttribute...). */
    public RealmObjectSchema a(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return addField(fieldName, fieldType, attributes);
    }

    /**
     * Indexing a field twice just leaves INDEXED set in this stub, while Realm throws
     * IllegalStateException for a field that already has an index.
     */
    public RealmObjectSchema addIndex(String fieldName) {
        attributes(fieldName).add(FieldAttribute.INDEXED);
        return this;
    }

    /** Short name used by the app's code for addIndex(String). */
    public RealmObjectSchema b(String fieldName) {
        return addIndex(fieldName);
    }

    /**
     * The target schema is ignored and only the name is recorded, while Realm creates a list
     * column linked to that class.
     */
    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return addField(fieldName, RealmList.class);
    }

    /** Short name used by the app's code for addRealmListField(String, RealmObjectSchema). */
    public RealmObjectSchema c(String fieldName, RealmObjectSchema objectSchema) {
        return addRealmListField(fieldName, objectSchema);
    }

    /**
     * The element type is ignored and only the name is recorded, while Realm creates a list column
     * of that primitive type.
     */
    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        return addField(fieldName, RealmList.class);
    }

    /** Short name used by the app's code for addRealmListField(String, Class). */
    public RealmObjectSchema d(String fieldName, Class<?> primitiveType) {
        return addRealmListField(fieldName, primitiveType);
    }

    /**
     * The target schema is ignored and only the name is recorded, while Realm creates a link
     * column to that class.
     */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return addField(fieldName, Object.class);
    }

    /** Short name used by the app's code for addRealmObjectField(String, RealmObjectSchema). */
    public RealmObjectSchema e(String fieldName, RealmObjectSchema objectSchema) {
        return addRealmObjectField(fieldName, objectSchema);
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (fields.remove(fieldName) == null) {
            throw new IllegalStateException(fieldName + " does not exist.");
        }
        return this;
    }

    /** Short name used by the app's code for removeField(String). */
    public RealmObjectSchema q(String fieldName) {
        return removeField(fieldName);
    }

    /**
     * A new name that is already taken is silently replaced in this stub, while Realm throws
     * IllegalArgumentException when the new name already exists.
     */
    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        Set<FieldAttribute> set = fields.remove(currentFieldName);
        if (set == null) {
            throw new IllegalStateException(currentFieldName + " does not exist.");
        }
        fields.put(newFieldName, set);
        return this;
    }

    /** Short name used by the app's code for renameField(String, String). */
    public RealmObjectSchema r(String currentFieldName, String newFieldName) {
        return renameField(currentFieldName, newFieldName);
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        return setRequired(fieldName, !nullable);
    }

    /** Short name used by the app's code for setNullable(String, boolean). */
    public RealmObjectSchema s(String fieldName, boolean nullable) {
        return setNullable(fieldName, nullable);
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        if (required) {
            attributes(fieldName).add(FieldAttribute.REQUIRED);
        } else {
            attributes(fieldName).remove(FieldAttribute.REQUIRED);
        }
        return this;
    }

    /** Short name used by the app's code for setRequired(String, boolean). */
    public RealmObjectSchema t(String fieldName, boolean required) {
        return setRequired(fieldName, required);
    }

    public RealmObjectSchema transform(Function function) {
        if (type != null) {
            for (Object object : store.all(type)) {
                function.apply(new DynamicRealmObject(object));
            }
        }
        return this;
    }

    /** Short name used by the app's code for transform(Function). */
    public RealmObjectSchema u(Function function) {
        return transform(function);
    }

    private Set<FieldAttribute> attributes(String fieldName) {
        Set<FieldAttribute> set = fields.get(fieldName);
        if (set == null) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
        return set;
    }
}
