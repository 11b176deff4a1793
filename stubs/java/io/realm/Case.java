/* In-memory stand-in of the Realm API (io.realm), not Realm's code: string matching mode of queries. */
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
