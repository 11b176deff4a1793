package io.realm;

import io.realm.internal.Table;

import unnamed.ColumnIndices;

/**
 * Schema that can only be read; creating classes through it is not supported.
 */
class ImmutableRealmSchema extends RealmSchema {

    ImmutableRealmSchema(BaseRealm baseRealm, ColumnIndices dynamicColumnIndices) {
        super(baseRealm, dynamicColumnIndices);
    }

    /**
     * Always throws an {@link UnsupportedOperationException}.
     *
     * @throws UnsupportedOperationException as the schema is immutable.
     */
    @Override
    public RealmObjectSchema create(String className) {
        throw new UnsupportedOperationException("This 'RealmSchema' is immutable. " +
                "Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }

    /**
     * Returns null when no table exists for the class, rather than throwing. Each call builds a
     * new ImmutableRealmObjectSchema.
     */
    @Override
    public RealmObjectSchema get(String className) {
        b(className, "Null or empty class names are not allowed");
        // The table lookup uses the name from Table.w, while g receives className as given.
        String internalClassName = Table.w(className);
        if (!f.b0().hasTable(internalClassName)) {
            return null;
        }
        Table table = f.b0().getTable(internalClassName);
        return new ImmutableRealmObjectSchema(f, this, table, g(className));
    }
}
