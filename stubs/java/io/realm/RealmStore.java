/*
 * In-memory stand-in of the Realm API (io.realm), not Realm's code: Realm's native core cannot load
 * on the JVM, so this keeps the app's stored objects in memory. RealmStore is the stand-in's own
 * engine (not a Realm class): one store per configuration name, holding the managed objects
 * themselves (plain model instances, read and written through their fields by reflection).
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Meta> METAS = new ConcurrentHashMap<>();

    final String name;
    /** Schema version the store was last opened with; -1 before the first open. */
    long schemaVersion = -1;
    final ReentrantLock writeLock = new ReentrantLock();
    final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Map<Object, Boolean> managed = new IdentityHashMap<>();
    private final Set<Object> deleted = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<RealmList<?>> lists = Collections.newSetFromMap(new IdentityHashMap<>());
    private Snapshot snapshot;

    private RealmStore(String name) {
        this.name = name;
    }

    static synchronized RealmStore get(String name) {
        return STORES.computeIfAbsent(name, RealmStore::new);
    }

    /** The store that manages this object, or null when it is unmanaged. */
    static synchronized RealmStore ownerOf(Object object) {
        for (RealmStore store : STORES.values()) {
            if (store.isManaged(object)) {
                return store;
            }
        }
        return null;
    }

    static synchronized boolean wasDeleted(Object object) {
        for (RealmStore store : STORES.values()) {
            synchronized (store) {
                if (store.deleted.contains(object)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- reading -------------------------------------------------------------------------------

    synchronized boolean isManaged(Object object) {
        return managed.containsKey(object);
    }

    /** A copy of the objects of this class now stored, in insertion order. */
    synchronized List<Object> all(Class<?> type) {
        List<Object> table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    synchronized boolean isEmpty() {
        for (List<Object> table : tables.values()) {
            if (!table.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    synchronized Set<Class<?>> storedClasses() {
        return new java.util.LinkedHashSet<>(tables.keySet());
    }

    // ---- writing -------------------------------------------------------------------------------

    /** Copies an unmanaged object graph into the store (or returns the object when managed). */
    synchronized Object copyIn(Object source, boolean update) {
        Object result = copyIn(source, update, new IdentityHashMap<>());
        return result;
    }

    private Object copyIn(Object source, boolean update, Map<Object, Object> done) {
        if (source == null) {
            return null;
        }
        if (managed.containsKey(source)) {
            return source;
        }
        Object prior = done.get(source);
        if (prior != null) {
            return prior;
        }
        Meta meta = meta(source.getClass());
        Object target = null;
        if (meta.primaryKey != null) {
            Object existing = findByPrimaryKey(meta, read(meta.primaryKey, source));
            if (existing != null) {
                if (!update) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: "
                            + read(meta.primaryKey, source) + " in " + meta.type.getSimpleName());
                }
                target = existing;
            }
        }
        boolean fresh = target == null;
        if (fresh) {
            target = meta.newInstance();
        }
        done.put(source, target);
        for (Field field : meta.fields) {
            Object old = read(field, target);
            if (old instanceof RealmList && old != read(field, source)) {
                lists.remove(old);
            }
            Object value = read(field, source);
            // As in Realm, a managed object's list field is never null: an unset list is empty.
            if (value == null && RealmList.class.isAssignableFrom(field.getType())) {
                value = java.util.Collections.emptyList();
            }
            write(field, target, copyValueIn(value, update, done));
        }
        if (fresh) {
            register(target);
        }
        return target;
    }

    private Object copyValueIn(Object value, boolean update, Map<Object, Object> done) {
        if (value == null) {
            return null;
        }
        if (value instanceof Collection) {
            RealmList<Object> list = new RealmList<>();
            list.owner = this;
            for (Object element : (Collection<?>) value) {
                list.rawAdd(isModel(element) ? copyIn(element, update, done) : element);
            }
            lists.add(list);
            return list;
        }
        if (isModel(value)) {
            return copyIn(value, update, done);
        }
        return copyValue(value);
    }

    /** Registers a new instance of the class (createObject), with the primary key when given. */
    synchronized Object create(Class<?> type, Object primaryKey, boolean withKey) {
        Meta meta = meta(type);
        Object object = meta.newInstance();
        // Without a key no primary-key check runs, even for a class that has one, so the key keeps
        // its default value. Realm's createObject(Class) throws a RealmException for such a class.
        if (withKey) {
            if (meta.primaryKey == null) {
                throw new RealmException("'" + type.getSimpleName() + "' has no primary key defined");
            }
            if (findByPrimaryKey(meta, primaryKey) != null) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKey);
            }
            write(meta.primaryKey, object, primaryKey);
        }
        register(object);
        adoptFields(object);
        return object;
    }

    private void register(Object object) {
        tables.computeIfAbsent(object.getClass(), k -> new ArrayList<>()).add(object);
        // The managed object is the model instance itself. So its fields can be set outside a
        // transaction without the IllegalStateException that Realm throws.
        managed.put(object, Boolean.TRUE);
        deleted.remove(object);
    }

    /** Adds a plain element to a managed list: models are copied into the store first. */
    synchronized Object manageElement(Object element) {
        return isModel(element) ? copyIn(element, true) : element;
    }

    /** Removes one managed object; links to it become null and lists drop it. */
    synchronized void delete(Object object) {
        if (!managed.containsKey(object)) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        List<Object> table = tables.get(object.getClass());
        if (table != null) {
            removeIdentity(table, object);
        }
        managed.remove(object);
        deleted.add(object);
        Meta meta = meta(object.getClass());
        for (Field field : meta.fields) {
            Object value = read(field, object);
            if (value instanceof RealmList) {
                lists.remove(value);
            }
        }
        for (RealmList<?> list : lists) {
            list.rawRemoveIdentity(object);
        }
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            Meta owner = meta(entry.getKey());
            for (Field link : owner.links) {
                if (!link.getType().isInstance(object)) {
                    continue;
                }
                for (Object candidate : entry.getValue()) {
                    if (read(link, candidate) == object) {
                        write(link, candidate, null);
                    }
                }
            }
        }
    }

    synchronized void deleteAll(Class<?> type) {
        for (Object object : all(type)) {
            delete(object);
        }
    }

    synchronized void clear() {
        for (Object object : managed.keySet()) {
            deleted.add(object);
        }
        tables.clear();
        managed.clear();
        lists.clear();
    }

    // ---- transactions --------------------------------------------------------------------------

    synchronized void begin() {
        snapshot = new Snapshot();
    }

    /** Takes in unmanaged objects and lists that were linked to managed objects in the transaction. */
    synchronized void commit() {
        // The linked instances themselves become managed here, at commit. Realm instead copies an
        // unmanaged object into the store when it is assigned to a managed object, and the
        // original stays unmanaged.
        for (Object object : new ArrayList<>(managed.keySet())) {
            adoptFields(object);
        }
        snapshot = null;
    }

    synchronized void rollback() {
        if (snapshot != null) {
            snapshot.restore();
            snapshot = null;
        }
    }

    void notifyListeners() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    private void adoptFields(Object object) {
        Meta meta = meta(object.getClass());
        for (Field field : meta.fields) {
            Object value = read(field, object);
            if (value instanceof RealmList && !lists.contains(value)) {
                RealmList<?> list = (RealmList<?>) value;
                list.owner = this;
                lists.add(list);
                for (Object element : list) {
                    adopt(element);
                }
            } else if (value instanceof Collection) {
                for (Object element : (Collection<?>) value) {
                    adopt(element);
                }
            } else if (isModel(value)) {
                adopt(value);
            }
        }
    }

    private void adopt(Object object) {
        if (object == null || !isModel(object) || managed.containsKey(object)) {
            return;
        }
        register(object);
        adoptFields(object);
    }

    /** What a transaction changed, for cancelTransaction: tables, lists and every field value. */
    private final class Snapshot {
        final Map<Class<?>, List<Object>> tableCopy = new LinkedHashMap<>();
        final Map<Object, Object[]> values = new IdentityHashMap<>();
        final Map<RealmList<?>, List<Object>> listContents = new IdentityHashMap<>();
        final Set<Object> deletedCopy = Collections.newSetFromMap(new IdentityHashMap<>());

        Snapshot() {
            for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
                tableCopy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            for (Object object : managed.keySet()) {
                Meta meta = meta(object.getClass());
                Object[] row = new Object[meta.fields.length];
                for (int i = 0; i < row.length; i++) {
                    row[i] = read(meta.fields[i], object);
                }
                values.put(object, row);
            }
            for (RealmList<?> list : lists) {
                listContents.put(list, new ArrayList<>(list));
            }
            deletedCopy.addAll(deleted);
        }

        void restore() {
            tables.clear();
            tables.putAll(tableCopy);
            // Objects created during the cancelled transaction end up unmanaged and not in
            // deleted, so they look like plain unmanaged objects. In Realm they become invalid
            // after cancelTransaction.
            managed.clear();
            for (Map.Entry<Object, Object[]> entry : values.entrySet()) {
                Object object = entry.getKey();
                Meta meta = meta(object.getClass());
                for (int i = 0; i < meta.fields.length; i++) {
                    write(meta.fields[i], object, entry.getValue()[i]);
                }
                managed.put(object, Boolean.TRUE);
            }
            lists.clear();
            for (Map.Entry<RealmList<?>, List<Object>> entry : listContents.entrySet()) {
                entry.getKey().rawReplace(entry.getValue());
                lists.add(entry.getKey());
            }
            deleted.clear();
            deleted.addAll(deletedCopy);
        }
    }

    // ---- copying out ---------------------------------------------------------------------------

    static Object copyOut(Object source, int depth, Map<Object, Object> done) {
        if (source == null) {
            return null;
        }
        Object prior = done.get(source);
        if (prior != null) {
            return prior;
        }
        Meta meta = meta(source.getClass());
        Object target = meta.newInstance();
        done.put(source, target);
        for (Field field : meta.fields) {
            Object value = read(field, source);
            Object copy;
            if (value instanceof Collection) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (Collection<?>) value) {
                    if (isModel(element)) {
                        if (depth > 0) {
                            list.rawAdd(copyOut(element, depth - 1, done));
                        }
                    } else {
                        list.rawAdd(copyValue(element));
                    }
                }
                copy = list;
            } else if (isModel(value)) {
                copy = depth > 0 ? copyOut(value, depth - 1, done) : null;
            } else {
                copy = copyValue(value);
            }
            write(field, target, copy);
        }
        return target;
    }

    // ---- primary keys and values ---------------------------------------------------------------

    private Object findByPrimaryKey(Meta meta, Object key) {
        List<Object> table = tables.get(meta.type);
        if (table == null) {
            return null;
        }
        for (Object candidate : table) {
            if (Values.same(read(meta.primaryKey, candidate), key)) {
                return candidate;
            }
        }
        return null;
    }

    synchronized Object findByPrimaryKey(Class<?> type, Object key) {
        Meta meta = meta(type);
        return meta.primaryKey == null ? null : findByPrimaryKey(meta, key);
    }

    private static Object copyValue(Object value) {
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    private static void removeIdentity(List<Object> list, Object object) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == object) {
                list.remove(i);
                return;
            }
        }
    }

    /** A stored object (as opposed to a value such as a number, a string or a date). */
    static boolean isModel(Object value) {
        if (value == null || value instanceof Collection || value instanceof Map || value.getClass().isArray()) {
            return false;
        }
        if (value instanceof RealmModel) {
            return true;
        }
        return !isValueType(value.getClass());
    }

    static boolean isValueType(Class<?> type) {
        if (type.isPrimitive() || type.isEnum() || type.isArray()) {
            return true;
        }
        String name = type.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("kotlin.")
                || name.startsWith("android.") || name.startsWith("org.bson.");
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read field " + field.getName(), e);
        }
    }

    static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            throw new RealmException("Cannot write field " + field.getName() + " of " + object.getClass().getSimpleName(), e);
        }
    }

    static Meta meta(Class<?> type) {
        return METAS.computeIfAbsent(type, Meta::new);
    }

    /** The persisted fields of a model class, its primary key and its single-object links. */
    static final class Meta {
        final Class<?> type;
        final Field[] fields;
        final Field[] links;
        final Field primaryKey;
        final Map<String, Field> byName = new HashMap<>();

        Meta(Class<?> type) {
            this.type = type;
            List<Field> persisted = new ArrayList<>();
            List<Field> linkFields = new ArrayList<>();
            Field key = null;
            for (Class<?> c = type; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // @LinkingObjects fields are skipped and never filled, so on a stored object
                    // they keep whatever the constructor set. Realm answers them with the objects
                    // that link to it.
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class) || field.isAnnotationPresent(LinkingObjects.class)
                            || byName.containsKey(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    persisted.add(field);
                    byName.put(field.getName(), field);
                    if (field.isAnnotationPresent(PrimaryKey.class) && key == null) {
                        key = field;
                    }
                    if (!Collection.class.isAssignableFrom(field.getType()) && !isValueType(field.getType())
                            || field.getType() == Object.class) {
                        linkFields.add(field);
                    }
                }
            }
            this.fields = persisted.toArray(new Field[0]);
            this.links = linkFields.toArray(new Field[0]);
            this.primaryKey = key;
        }

        Object newInstance() {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (NoSuchMethodException e) {
                return allocate(type);
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Cannot create " + type.getName(), e);
            }
        }

        private static Object allocate(Class<?> type) {
            try {
                Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
                Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
                theUnsafe.setAccessible(true);
                Object unsafe = theUnsafe.get(null);
                return unsafeClass.getMethod("allocateInstance", Class.class).invoke(unsafe, type);
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Cannot create " + type.getName() + ": no constructor without arguments", e);
            }
        }
    }
}
