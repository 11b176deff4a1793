/* In-memory stand-in of the Realm API (io.realm), not Realm's code: sort order of queries and results. */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
