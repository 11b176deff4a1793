/* In-memory stand-in of the Realm API (io.realm), not Realm's code: copy flags (accepted, no effect here). */
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
