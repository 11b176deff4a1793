/*
 * In-memory stand-in of the Realm API (io.realm), not Realm's code. Realm's native core cannot
 * load on the JVM, so a Realm here is a handle on an in-memory store kept per configuration name:
 * the stored objects live as long as the process (deleteRealm empties them). Instances are counted
 * per thread like Realm's (getInstance twice, close twice). Writes need a transaction; an "async"
 * transaction runs at once on the calling thread. Short names that the app's code calls (O0, h1,
 * ...) are one-line aliases beside the real members.
 */
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmMigrationNeededException;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    private static volatile File directory;

    final RealmStore store;
    private final RealmConfiguration configuration;
    private int references = 1;
    private boolean closed;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** Remembers the app's files directory, where configurations place their (nominal) files. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        directory = context.getFilesDir();
    }

    static File directory() {
        File dir = directory;
        return dir != null ? dir : new File(System.getProperty("java.io.tmpdir"), "realm");
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> open = OPEN.get();
        // The cache and the store are keyed by file name alone, so a configuration with another
        // directory or schema version gets the instance already open; Realm throws
        // IllegalArgumentException when one file is opened with differing configurations.
        Realm cached = open.get(configuration.getRealmFileName());
        if (cached != null && !cached.closed) {
            cached.references++;
            return cached;
        }
        RealmStore store = RealmStore.get(configuration.getRealmFileName());
        migrateIfNeeded(configuration, store);
        Realm realm = new Realm(configuration, store);
        open.put(configuration.getRealmFileName(), realm);
        return realm;
    }

    /** Short name used by the app's code for getInstance(RealmConfiguration). */
    public static Realm m1(RealmConfiguration configuration) {
        return getInstance(configuration);
    }

    private static void migrateIfNeeded(RealmConfiguration configuration, RealmStore store) {
        store.writeLock.lock();
        try {
            long stored = store.schemaVersion;
            long wanted = configuration.getSchemaVersion();
            // Only version numbers are compared: a changed model class with an unchanged version
            // passes here, while Realm throws RealmMigrationNeededException for a schema that
            // differs from the stored one.
            if (stored < 0 || stored == wanted) {
                store.schemaVersion = wanted;
                return;
            }
            if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
                store.clear();
            } else if (stored > wanted) {
                throw new IllegalArgumentException("Provided schema version " + wanted
                        + " is less than last set version " + stored + ".");
            } else if (configuration.getMigration() == null) {
                throw new RealmMigrationNeededException(configuration.getPath(),
                        "Migration is required due to schema version " + stored + " -> " + wanted);
            } else {
                // The migration runs under the write lock but without begin and rollback, so if it
                // throws, its edits stay in the store and the stored version stays old; Realm runs
                // it in a write transaction that is cancelled on failure.
                configuration.getMigration().migrate(new DynamicRealm(configuration, store), stored, wanted);
            }
            store.schemaVersion = wanted;
        } finally {
            store.writeLock.unlock();
        }
    }

    /** Empties the store of this configuration. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        // Empties the store even while instances are open and always returns true; Realm throws
        // IllegalStateException while a Realm on that file is still open.
        RealmStore store = RealmStore.get(configuration.getRealmFileName());
        store.clear();
        store.schemaVersion = -1;
        return true;
    }

    /** Short name used by the app's code for deleteRealm(RealmConfiguration). */
    public static boolean p(RealmConfiguration configuration) {
        return deleteRealm(configuration);
    }

    /** Short name used by the app's code for deleteRealm(RealmConfiguration). */
    public static boolean r(RealmConfiguration configuration) {
        return deleteRealm(configuration);
    }

    // ---- instance state ------------------------------------------------------------------------

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /** Short name used by the app's code for getConfiguration(). */
    public RealmConfiguration X() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public long getVersion() {
        return store.schemaVersion;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isEmpty() {
        checkOpen();
        return store.isEmpty();
    }

    /** Nothing to reload: every read sees what is stored now. */
    public void refresh() {
        checkOpen();
    }

    /** Short name used by the app's code for refresh(). */
    public void n0() {
        refresh();
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        references--;
        if (references > 0) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        Map<String, Realm> open = OPEN.get();
        if (open.get(configuration.getRealmFileName()) == this) {
            open.remove(configuration.getRealmFileName());
        }
    }

    /**
     * No thread check: an instance works from any thread here, whereas Realm throws
     * IllegalStateException when an instance is used off the thread that opened it.
     */
    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- transactions --------------------------------------------------------------------------

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        store.writeLock.lock();
        inTransaction = true;
        store.begin();
    }

    public void commitTransaction() {
        checkInTransaction();
        try {
            store.commit();
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
        store.notifyListeners();
    }

    /** Short name used by the app's code for commitTransaction(). */
    public void o() {
        commitTransaction();
    }

    /** Puts back the objects, lists and field values as they were at beginTransaction. */
    public void cancelTransaction() {
        checkInTransaction();
        try {
            store.rollback();
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
    }

    /** Short name used by the app's code for cancelTransaction(). */
    public void d() {
        cancelTransaction();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** Short name used by the app's code for isInTransaction(). */
    public boolean m0() {
        return isInTransaction();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        if (isInTransaction()) {
            commitTransaction();
        }
    }

    /** Short name used by the app's code for executeTransaction(Transaction). */
    public void h1(Transaction transaction) {
        executeTransaction(transaction);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    /** Short name used by the app's code for executeTransactionAsync(Transaction). */
    public RealmAsyncTask i1(Transaction transaction) {
        return executeTransactionAsync(transaction);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        return executeTransactionAsync(transaction, null, onError);
    }

    /** Runs the transaction at once; a failure goes to onError (or is printed when there is none). */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                                  Transaction.OnError onError) {
        // Callbacks run before this returns, on the calling thread, and an Error from the
        // transaction reaches the caller; Realm runs the transaction on a background thread and
        // posts the callbacks to the caller's Looper later.
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        try {
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            if (onError != null) {
                onError.onError(e);
            } else {
                e.printStackTrace();
            }
            return DONE;
        }
        if (onSuccess != null) {
            onSuccess.onSuccess();
        }
        return DONE;
    }

    /**
     * cancel has no effect and isCancelled is always false, as the work is finished before the
     * task is returned; Realm's task can cancel a transaction not yet run.
     */
    private static final RealmAsyncTask DONE = new RealmAsyncTask() {
        @Override
        public void cancel() {
        }

        @Override
        public boolean isCancelled() {
            return false;
        }
    };

    // ---- queries -------------------------------------------------------------------------------

    public <E> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, () -> store.all(clazz));
    }

    // ---- writes --------------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    public <E> E createObject(Class<E> clazz) {
        checkInTransaction();
        return (E) store.create(clazz, null, false);
    }

    @SuppressWarnings("unchecked")
    public <E> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        return (E) store.create(clazz, primaryKeyValue, true);
    }

    /** Copies an unmanaged object (with its linked objects and lists) into the store. */
    @SuppressWarnings("unchecked")
    public <E> E copyToRealm(E object, ImportFlag... flags) {
        checkInTransaction();
        checkNotNull(object);
        return (E) store.copyIn(object, false);
    }

    /** Short name used by the app's code for copyToRealm(E). */
    public <E> E O0(E object) {
        return copyToRealm(object);
    }

    public <E> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        List<E> out = new ArrayList<>();
        for (E object : objects) {
            out.add(copyToRealm(object));
        }
        return out;
    }

    /** Short name used by the app's code for copyToRealm(Iterable). */
    public <E> List<E> Q0(Iterable<E> objects) {
        return copyToRealm(objects);
    }

    /** Like copyToRealm, but an object whose primary key is stored already replaces the stored one. */
    @SuppressWarnings("unchecked")
    public <E> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkInTransaction();
        checkNotNull(object);
        return (E) store.copyIn(object, true);
    }

    /** Short name used by the app's code for copyToRealmOrUpdate(E). */
    public <E> E V0(E object) {
        return copyToRealmOrUpdate(object);
    }

    public <E> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        List<E> out = new ArrayList<>();
        for (E object : objects) {
            out.add(copyToRealmOrUpdate(object));
        }
        return out;
    }

    /** Short name used by the app's code for copyToRealmOrUpdate(Iterable). */
    public <E> List<E> W0(Iterable<E> objects) {
        return copyToRealmOrUpdate(objects);
    }

    public void insert(Object object) {
        copyToRealm(object);
    }

    /** Short name used by the app's code for insert(RealmModel). */
    public void r1(Object object) {
        insert(object);
    }

    public void insert(Collection<?> objects) {
        for (Object object : objects) {
            insert(object);
        }
    }

    /** Short name used by the app's code for insert(Collection). */
    public void s1(Collection<?> objects) {
        insert(objects);
    }

    public void insertOrUpdate(Object object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<?> objects) {
        for (Object object : objects) {
            insertOrUpdate(object);
        }
    }

    /** An unmanaged deep copy of a stored object. */
    public <E> E copyFromRealm(E managedObject) {
        return copyFromRealm(managedObject, Integer.MAX_VALUE);
    }

    /** Short name used by the app's code for copyFromRealm(E). */
    public <E> E C0(E managedObject) {
        return copyFromRealm(managedObject);
    }

    @SuppressWarnings("unchecked")
    public <E> E copyFromRealm(E managedObject, int maxDepth) {
        checkOpen();
        if (maxDepth < 0) {
            throw new IllegalArgumentException("maxDepth must be > 0. It was: " + maxDepth);
        }
        if (!store.isManaged(managedObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) RealmStore.copyOut(managedObject, maxDepth, new IdentityHashMap<>());
    }

    public <E> List<E> copyFromRealm(Iterable<E> managedObjects) {
        return copyFromRealm(managedObjects, Integer.MAX_VALUE);
    }

    /**
     * Unlike the single-object form and Realm, this form checks neither that the Realm is open nor
     * that maxDepth is non-negative.
     */
    @SuppressWarnings("unchecked")
    public <E> List<E> copyFromRealm(Iterable<E> managedObjects, int maxDepth) {
        List<E> out = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : managedObjects) {
            if (!store.isManaged(object)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            out.add((E) RealmStore.copyOut(object, maxDepth, done));
        }
        return out;
    }

    public void delete(Class<?> clazz) {
        checkInTransaction();
        store.deleteAll(clazz);
    }

    /** Short name used by the app's code for delete(Class). */
    public void g1(Class<?> clazz) {
        delete(clazz);
    }

    public void deleteAll() {
        checkInTransaction();
        for (Class<?> clazz : store.storedClasses()) {
            store.deleteAll(clazz);
        }
    }

    private static void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }
}
