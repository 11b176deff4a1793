/*
 * In-memory stand-in of the Realm API (io.realm), not Realm's code: the results of a query. They
 * are live: every read runs the query again over what is stored at that moment; iteration walks a
 * snapshot taken when it starts, so deleting while iterating is safe.
 */
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<E>> query;

    RealmResults(Realm realm, Class<E> clazz, Supplier<List<E>> query) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
    }

    List<E> snapshot() {
        return query.get();
    }

    @Override
    public E get(int location) {
        return snapshot().get(location);
    }

    @Override
    public int size() {
        return snapshot().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(snapshot()).iterator();
    }

    public Realm getRealm() {
        return realm;
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isManaged() {
        return true;
    }

    /**
     * Always true here, since every read runs the query again; in Realm a result from an
     * asynchronous query reads false until that query has finished.
     */
    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public E first() {
        List<E> all = snapshot();
        if (all.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return all.get(0);
    }

    public E first(E defaultValue) {
        List<E> all = snapshot();
        return all.isEmpty() ? defaultValue : all.get(0);
    }

    public E last() {
        List<E> all = snapshot();
        if (all.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return all.get(all.size() - 1);
    }

    public E last(E defaultValue) {
        List<E> all = snapshot();
        return all.isEmpty() ? defaultValue : all.get(all.size() - 1);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, () -> new ArrayList<Object>(snapshot()));
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        return where().sort(fieldNames, sortOrders).findAll();
    }

    /** Short name used by the app's code for sort(String, Sort). */
    public RealmResults<E> h(String fieldName, Sort sortOrder) {
        return sort(fieldName, sortOrder);
    }

    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        List<E> all = snapshot();
        for (E object : all) {
            if (realm.store.isManaged(object)) {
                realm.store.delete(object);
            }
        }
        return !all.isEmpty();
    }

    public boolean deleteFirstFromRealm() {
        realm.checkInTransaction();
        List<E> all = snapshot();
        if (all.isEmpty()) {
            return false;
        }
        realm.store.delete(all.get(0));
        return true;
    }

    public boolean deleteLastFromRealm() {
        realm.checkInTransaction();
        List<E> all = snapshot();
        if (all.isEmpty()) {
            return false;
        }
        realm.store.delete(all.get(all.size() - 1));
        return true;
    }

    public void deleteFromRealm(int location) {
        realm.checkInTransaction();
        realm.store.delete(snapshot().get(location));
    }

    /** Sets the field on every object of the results. */
    public void setValue(String fieldName, Object value) {
        realm.checkInTransaction();
        for (E object : snapshot()) {
            Field field = RealmStore.meta(object.getClass()).byName.get(fieldName);
            if (field == null) {
                throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
            }
            RealmStore.write(field, object, value);
        }
    }

    public void setBoolean(String fieldName, boolean value) {
        setValue(fieldName, value);
    }

    /** Short name used by the app's code for setBoolean(String, boolean). */
    public void u(String fieldName, boolean value) {
        setBoolean(fieldName, value);
    }

    public void setString(String fieldName, String value) {
        setValue(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        setValue(fieldName, value);
    }

    public void setLong(String fieldName, long value) {
        setValue(fieldName, value);
    }

    /** Emits these results now and again after every committed write to the same store. */
    public Flowable<RealmResults<E>> asFlowable() {
        RealmStore store = realm.store;
        RealmResults<E> results = this;
        return Flowable.create(emitter -> {
            Runnable listener = () -> {
                if (!emitter.isCancelled()) {
                    emitter.onNext(results);
                }
            };
            // Unlike Realm, this emits on every store listener run, whether or not these results
            // changed. The first item is emitted during subscription on the subscribing thread,
            // and later ones on whatever thread runs the store's listeners. Realm needs a Looper
            // thread for its flowables.
            store.listeners.add(listener);
            emitter.setCancellable(() -> store.listeners.remove(listener));
            emitter.onNext(results);
        }, BackpressureStrategy.LATEST);
    }

    /** Short name used by the app's code for asFlowable(). */
    public Flowable<RealmResults<E>> j() {
        return asFlowable();
    }
}
