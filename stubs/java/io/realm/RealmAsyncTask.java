/*
 * In-memory stand-in of the Realm API (io.realm), not Realm's code: handle of an async transaction.
 * The stand-in runs "async" transactions at once on the calling thread, so the task is done on return.
 */
package io.realm;

public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
