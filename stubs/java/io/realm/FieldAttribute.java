/* In-memory stand-in of the Realm API (io.realm), not Realm's code: field attributes of the migration schema. */
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
