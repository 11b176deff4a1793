/* In-memory stand-in of the Realm API (io.realm.exceptions), not Realm's code: a primary key stored twice. */
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RealmException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
