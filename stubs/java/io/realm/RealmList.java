/*
 * In-memory stand-in of the Realm API (io.realm), not Realm's code: a list field of stored objects.
 * Unmanaged it is a plain list; once its owner is stored it is managed: elements added to it are
 * taken into the store, and objects deleted from the store drop out of it.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RealmList<E> extends ArrayList<E> {

    /** The store this list belongs to; null while unmanaged. */
    transient RealmStore owner;

    public RealmList() {
        super();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super();
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        for (E object : objects) {
            super.add(object);
        }
    }

    public boolean isManaged() {
        return owner != null;
    }

    /**
     * Always true in this stub, while Realm gives false for a managed list once its Realm is
     * closed or the object holding the list has been deleted.
     */
    public boolean isValid() {
        return true;
    }

    /** Deletes every element from the store and empties the list; only for a managed list. */
    public void deleteAllFromRealm() {
        checkManaged();
        for (Object element : new ArrayList<>(this)) {
            if (owner.isManaged(element)) {
                owner.delete(element);
            }
        }
        super.clear();
    }

    /** Short name used by the app's code for deleteAllFromRealm(). */
    public void i() {
        deleteAllFromRealm();
    }

    public void deleteFromRealm(int location) {
        checkManaged();
        Object element = get(location);
        if (owner.isManaged(element)) {
            owner.delete(element);
        }
        if (location < size() && get(location) == element) {
            super.remove(location);
        }
    }

    @Override
    public boolean add(E element) {
        return super.add(manage(element));
    }

    @Override
    public void add(int index, E element) {
        super.add(index, manage(element));
    }

    @Override
    public E set(int index, E element) {
        return super.set(index, manage(element));
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        boolean changed = false;
        for (E element : new ArrayList<E>(elements)) {
            changed |= add(element);
        }
        return changed;
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> elements) {
        int i = index;
        for (E element : new ArrayList<E>(elements)) {
            add(i++, element);
        }
        return !elements.isEmpty();
    }

    @SuppressWarnings("unchecked")
    private E manage(E element) {
        return owner == null ? element : (E) owner.manageElement(element);
    }

    private void checkManaged() {
        if (owner == null) {
            throw new IllegalStateException("This method is only available in managed mode.");
        }
        if (!owner.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- used by the store ---------------------------------------------------------------------

    void rawAdd(Object element) {
        @SuppressWarnings("unchecked") E e = (E) element;
        super.add(e);
    }

    void rawRemoveIdentity(Object element) {
        for (int i = size() - 1; i >= 0; i--) {
            if (get(i) == element) {
                super.remove(i);
            }
        }
    }

    void rawReplace(List<Object> contents) {
        super.clear();
        for (Object element : contents) {
            rawAdd(element);
        }
    }
}
