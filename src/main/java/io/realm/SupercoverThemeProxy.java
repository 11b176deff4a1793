/*
 * Maps stored theme entries (integer primary key id, nullable strings link and title, and an
 * ordered list of record entries) onto rows of a Realm table, and reads and writes them. Unmanaged
 * objects enter the database through copyOrUpdate (which chooses copy or updateExisting) or
 * through the faster insert and insertList, and each recurses into the record proxy for list
 * elements. Instances are bound to a row through a thread-local object context that
 * newProxyFromRow and copyOrUpdate set just before constructing a proxy and clear right after.
 * Column keys come from ColumnInfo, and the getters and setters then read and write the bound row.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverRecordStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverThemeStoredObject;

import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.Row;
import unnamed.RealmObjectProxy;

public class SupercoverThemeProxy extends SupercoverThemeStoredObject implements RealmObjectProxy {

    /**
     * Holds the table column key for each of the four persisted properties, looked up by name in
     * the schema's SupercoverThemeStoredObject entry; the count passed to super matches those four
     * columns.
     */
    static final class ColumnInfo extends unnamed.ColumnInfo {
        long idIndex;
        long linkIndex;
        long titleIndex;
        long recordsIndex;

        ColumnInfo(OsSchemaInfo ocsi) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = ocsi.getObjectSchemaInfo("SupercoverThemeStoredObject");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.linkIndex = addColumnDetails("link", "link", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.recordsIndex = addColumnDetails("records", "records", objectSchemaInfo);
        }

        /**
         * Overwrites all four column keys of the second argument with those of the first; both
         * arguments must be this ColumnInfo type or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(unnamed.ColumnInfo columnInfo, unnamed.ColumnInfo columnInfo2) {
            ColumnInfo columnInfo3 = (ColumnInfo) columnInfo;
            ColumnInfo columnInfo4 = (ColumnInfo) columnInfo2;
            columnInfo4.idIndex = columnInfo3.idIndex;
            columnInfo4.linkIndex = columnInfo3.linkIndex;
            columnInfo4.titleIndex = columnInfo3.titleIndex;
            columnInfo4.recordsIndex = columnInfo3.recordsIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Declares four persisted properties: id is an integer that copyOrUpdate and insert look rows
     * up by and that cannot be changed after creation, link and title are strings that the setters
     * may set to null, and records is a list that links to SupercoverRecordStoredObject rows.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SupercoverThemeStoredObject", false, 4, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        builder.addPersistedProperty("", "link", realmFieldType, false, false, false);
        builder.addPersistedProperty("", "title", realmFieldType, false, false, false);
        realmFieldType = RealmFieldType.LIST;

        builder.addPersistedLinkProperty("", "records", realmFieldType, "SupercoverRecordStoredObject");

        return builder.build();
    }

    /**
     * Column keys taken from the thread-local context in realm$injectObjectContext; every getter
     * and setter indexes the row through them.
     */
    private ColumnInfo columnInfo;
    private ProxyState<SupercoverThemeStoredObject> proxyState;
    /**
     * Lazily built wrapper over the records column, cached so repeated realmGet$records calls
     * return the same RealmList instance.
     */
    private RealmList<SupercoverRecordStoredObject> recordsList;

    /**
     * Dereferences proxyState, so the proxy must already be bound through
     * realm$injectObjectContext, which reads the context that callers set around this constructor;
     * until this call the setters take their under-construction branch.
     */
    SupercoverThemeProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Creates a new row from an unmanaged object and returns its managed proxy. The new proxy goes
     * into the map before the records are copied, so a record that leads back to this same object
     * resolves to the proxy instead of copying it again. A null records list leaves the new list
     * empty; each element reuses its map entry or is copied or updated with the same update flag.
     */
    public static SupercoverThemeStoredObject copy(Realm realm, ColumnInfo columnInfo, SupercoverThemeStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy realmObjectProxy = map.get(newObject);
        if (realmObjectProxy != null) {
            return (SupercoverThemeStoredObject) realmObjectProxy;
        }
        // The object builder writes the id, link and title columns in one step when
        // createNewObject runs, which is why realmSet$id does nothing while a proxy is under
        // construction.
        Table table = realm.getTable(SupercoverThemeStoredObject.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        osObjectBuilder.addString(columnInfo.linkIndex, newObject.realmGet$link());
        osObjectBuilder.addString(columnInfo.titleIndex, newObject.realmGet$title());
        SupercoverThemeProxy newProxyFromRow = newProxyFromRow(realm, osObjectBuilder.createNewObject());

        map.put(newObject, newProxyFromRow);
        RealmList<SupercoverRecordStoredObject> records = newObject.realmGet$records();
        if (records != null) {
            RealmList<SupercoverRecordStoredObject> records2 = newProxyFromRow.realmGet$records();
            records2.clear();
            for (int i = 0; i < records.size(); i++) {
                SupercoverRecordStoredObject supercoverRecordStoredObject = records.get(i);
                SupercoverRecordStoredObject supercoverRecordStoredObject2 = (SupercoverRecordStoredObject) map.get(supercoverRecordStoredObject);
                if (supercoverRecordStoredObject2 != null) {
                    records2.add(supercoverRecordStoredObject2);
                } else {
                    records2.add(SupercoverRecordStoredObjectProxy.copyOrUpdate(realm, (SupercoverRecordStoredObjectProxy.ColumnInfo) realm.getSchema().getColumnInfo(SupercoverRecordStoredObject.class), supercoverRecordStoredObject, update, map, set));
                }
            }
        }
        return newProxyFromRow;
    }

    /**
     * Returns a managed object for the given one. A live proxy from this Realm's thread and path
     * is returned as it is; one from another thread throws; one from another path, a frozen one or
     * an unmanaged one is copied. With update set, a row that already has the same id is
     * overwritten through updateExisting, and a missing id falls back to copy.
     */
    public static SupercoverThemeStoredObject copyOrUpdate(Realm realm, ColumnInfo columnInfo, SupercoverThemeStoredObject supercoverThemeStoredObject, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if ((supercoverThemeStoredObject instanceof RealmObjectProxy) && !RealmObject.isFrozen(supercoverThemeStoredObject)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) supercoverThemeStoredObject;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                io.realm.BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.getPath().equals(realm.getPath())) {
                    return supercoverThemeStoredObject;
                }
            }
        }
        io.realm.BaseRealm.RealmObjectContext realmObjectContext = io.realm.BaseRealm.objectContext.get();
        // A map hit means this object was already handled earlier in the same operation, so the
        // earlier result is reused; this stops cycles between themes and records.
        RealmObjectProxy obj = map.get(supercoverThemeStoredObject);
        if (obj != null) {
            return (SupercoverThemeStoredObject) obj;
        }
        SupercoverThemeProxy supercoverThemeProxy = null;
        boolean canUpdate = update;
        if (update) {
            Table table = realm.getTable(SupercoverThemeStoredObject.class);
            // A result of -1 means no row has this primary key, so there is nothing to update and
            // the object is inserted as new.
            long objectKey = table.findFirstLong(columnInfo.idIndex, supercoverThemeStoredObject.realmGet$id());
            if (objectKey == -1) {
                canUpdate = false;
            } else {
                try {
                    // The proxy reads this context as it is built; the map entry is added before
                    // updateExisting so nested references back to this object resolve to the
                    // existing row.
                    realmObjectContext.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                    SupercoverThemeProxy supercoverThemeProxy2 = new SupercoverThemeProxy();
                    map.put(supercoverThemeStoredObject, supercoverThemeProxy2);
                    realmObjectContext.clear();
                    supercoverThemeProxy = supercoverThemeProxy2;
                } catch (Throwable th) {
                    // Clears the thread-local context even when construction throws, so a later
                    // proxy on this thread does not bind to a stale row.
                    realmObjectContext.clear();
                    throw th;
                }
            }
        }
        return canUpdate ? updateExisting(realm, columnInfo, supercoverThemeProxy, supercoverThemeStoredObject, map, set) : copy(realm, columnInfo, supercoverThemeStoredObject, update, map, set);
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new ColumnInfo(osSchemaInfo);
    }

    /**
     * Builds an unmanaged copy of a managed object, following records down to maxDepth; returns
     * null when the object is null or currentDepth already exceeds maxDepth. The map caches each
     * copy with the shallowest depth it was reached at, so one source object yields one copy even
     * when it is reachable along several paths.
     */
    public static SupercoverThemeStoredObject createDetachedCopy(SupercoverThemeStoredObject supercoverThemeStoredObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        RealmObjectProxy.CacheData<RealmModel> cacheData;
        SupercoverThemeStoredObject supercoverThemeStoredObject2;
        if (currentDepth <= maxDepth && supercoverThemeStoredObject != null) {
            cacheData = map.get(supercoverThemeStoredObject);
            SupercoverThemeStoredObject supercoverThemeStoredObject3;
            if (cacheData == null) {
                supercoverThemeStoredObject3 = new SupercoverThemeStoredObject();
                map.put(supercoverThemeStoredObject, new RealmObjectProxy.CacheData<>(currentDepth, supercoverThemeStoredObject3));
                supercoverThemeStoredObject2 = supercoverThemeStoredObject3;
            } else if (currentDepth >= cacheData.minDepth) {
                return (SupercoverThemeStoredObject) cacheData.object;
            } else {
                SupercoverThemeStoredObject supercoverThemeStoredObject4 = (SupercoverThemeStoredObject) cacheData.object;
                cacheData.minDepth = currentDepth;
                supercoverThemeStoredObject2 = supercoverThemeStoredObject4;
            }
            io.realm.Realm realm = (io.realm.Realm) ((RealmObjectProxy) supercoverThemeStoredObject).realmGet$proxyState().getRealm$realm();

            supercoverThemeStoredObject2.realmSet$id(supercoverThemeStoredObject.realmGet$id());
            supercoverThemeStoredObject2.realmSet$link(supercoverThemeStoredObject.realmGet$link());
            supercoverThemeStoredObject2.realmSet$title(supercoverThemeStoredObject.realmGet$title());

            // At the depth limit the list is set to null rather than to an empty list; for example
            // with maxDepth 0 the top-level copy has id, link and title but null records.
            if (currentDepth == maxDepth) {
                supercoverThemeStoredObject2.realmSet$records(null);
            } else {
                RealmList<SupercoverRecordStoredObject> realmGet$records = supercoverThemeStoredObject.realmGet$records();
                RealmList<SupercoverRecordStoredObject> realmList = new RealmList<>();
                supercoverThemeStoredObject2.realmSet$records(realmList);
                // Each record is copied one level deeper and shares the same cache map.
                int nextDepth = currentDepth + 1;
                int size = realmGet$records.size();
                for (int i = 0; i < size; i++) {
                    realmList.add(SupercoverRecordStoredObjectProxy.createDetachedCopy(realmGet$records.get(i), nextDepth, maxDepth, map));
                }
            }
            return supercoverThemeStoredObject2;
        }
        return null;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Writes an unmanaged object straight to the table and returns its object key, without
     * building proxies. A live proxy from the same Realm path just returns its existing key.
     * Otherwise the row is found by id or created with that id, and link and title are written,
     * with nulls written as null.
     */
    public static long insert(Realm realm, SupercoverThemeStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SupercoverThemeStoredObject.class);
        long nativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(SupercoverThemeStoredObject.class);
        long pkColumnIndex = columnInfo.idIndex;
        Object primaryKey = Long.valueOf(object.realmGet$id());
        long nativeFindFirstInt = primaryKey != null ? Table.nativeFindFirstInt(nativePtr, pkColumnIndex, object.realmGet$id()) : -1;
        if (nativeFindFirstInt == -1) {
            nativeFindFirstInt = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Long.valueOf(object.realmGet$id()));
        }
        // Cached before the records are written, so a record that points back to this object finds
        // its key instead of inserting it again.
        cache.put(object, Long.valueOf(nativeFindFirstInt));
        String realmGet$link = object.realmGet$link();
        if (realmGet$link != null) {
            Table.nativeSetString(nativePtr, columnInfo.linkIndex, nativeFindFirstInt, realmGet$link, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.linkIndex, nativeFindFirstInt, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(nativePtr, columnInfo.titleIndex, nativeFindFirstInt, realmGet$title, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.titleIndex, nativeFindFirstInt, false);
        }
        OsList osList = new OsList(table.getUncheckedRow(nativeFindFirstInt), columnInfo.recordsIndex);
        RealmList<SupercoverRecordStoredObject> realmGet$records = object.realmGet$records();
        // When the sizes differ or the new list is null, the stored list is cleared and rebuilt by
        // appending; for example 3 stored entries and 2 new ones give removeAll followed by 2
        // adds. A null list leaves it empty.
        if (realmGet$records == null || realmGet$records.size() != osList.size()) {
            osList.removeAll();
            if (realmGet$records != null) {
                Iterator<SupercoverRecordStoredObject> it = realmGet$records.iterator();
                while (it.hasNext()) {
                    SupercoverRecordStoredObject next = it.next();
                    Long l = cache.get(next);
                    if (l == null) {
                        l = SupercoverRecordStoredObjectProxy.insert(realm, next, cache);
                    }
                    osList.addRow(l);
                }
            }
        } else {
            // Equal sizes let each slot be overwritten in place by index, without clearing the
            // list first.
            int size = realmGet$records.size();
            for (int i = 0; i < size; i++) {
                SupercoverRecordStoredObject object2 = realmGet$records.get(i);
                Long l = cache.get(object2);
                if (l == null) {
                    // Records not met yet in this operation are inserted first so that a key
                    // exists to link to.
                    l = SupercoverRecordStoredObjectProxy.insert(realm, object2, cache);
                }
                osList.setRow(i, l.longValue());
            }
        }
        return nativeFindFirstInt;
    }

    /**
     * Applies the same steps as insert to each object from the iterator, but looks up the table,
     * native pointer and column keys once for the whole batch. Objects already in the cache are
     * skipped, so an object that shows up twice in the iterator is written once. Every element
     * must be a SupercoverThemeStoredObject or the cast throws.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SupercoverThemeStoredObject.class);
        long nativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(SupercoverThemeStoredObject.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (iterator.hasNext()) {
            SupercoverThemeStoredObject object = (SupercoverThemeStoredObject) iterator.next();
            if (!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    // A live proxy from this Realm path needs no write; only its existing key is
                    // cached so later links to it resolve.
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                Object primaryKey = Long.valueOf(object.realmGet$id());
                long nativeFindFirstInt = primaryKey != null ? Table.nativeFindFirstInt(nativePtr, pkColumnIndex, object.realmGet$id()) : -1;
                if (nativeFindFirstInt == -1) {
                    nativeFindFirstInt = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Long.valueOf(object.realmGet$id()));
                }
                cache.put(object, Long.valueOf(nativeFindFirstInt));
                String realmGet$link = object.realmGet$link();
                if (realmGet$link != null) {
                    Table.nativeSetString(nativePtr, columnInfo.linkIndex, nativeFindFirstInt, realmGet$link, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.linkIndex, nativeFindFirstInt, false);
                }
                String realmGet$title = object.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(nativePtr, columnInfo.titleIndex, nativeFindFirstInt, realmGet$title, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.titleIndex, nativeFindFirstInt, false);
                }
                OsList osList = new OsList(table.getUncheckedRow(nativeFindFirstInt), columnInfo.recordsIndex);
                RealmList<SupercoverRecordStoredObject> realmGet$records = object.realmGet$records();
                if (realmGet$records == null || realmGet$records.size() != osList.size()) {
                    osList.removeAll();
                    if (realmGet$records != null) {
                        Iterator<SupercoverRecordStoredObject> it = realmGet$records.iterator();
                        while (it.hasNext()) {
                            SupercoverRecordStoredObject next = it.next();
                            Long l = cache.get(next);
                            if (l == null) {
                                l = SupercoverRecordStoredObjectProxy.insert(realm, next, cache);
                            }
                            osList.addRow(l);
                        }
                    }
                } else {
                    int size = realmGet$records.size();
                    for (int i = 0; i < size; i++) {
                        SupercoverRecordStoredObject record = realmGet$records.get(i);
                        Long l = cache.get(record);
                        if (l == null) {
                            l = SupercoverRecordStoredObjectProxy.insert(realm, record, cache);
                        }
                        osList.setRow(i, l);
                    }
                }
            }
        }
    }

    /**
     * Builds a proxy bound to the given row using this Realm's column info; the context is cleared
     * right after construction so it does not leak to the next proxy built on this thread.
     */
    static SupercoverThemeProxy newProxyFromRow(io.realm.BaseRealm baseRealm, Row row) {
        io.realm.BaseRealm.RealmObjectContext realmObjectContext = io.realm.BaseRealm.objectContext.get();
        realmObjectContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(SupercoverThemeStoredObject.class), false, Collections.emptyList());
        SupercoverThemeProxy supercoverThemeProxy = new SupercoverThemeProxy();
        realmObjectContext.clear();
        return supercoverThemeProxy;
    }

    /**
     * Overwrites the row already bound to realmObject with every property of newObject and returns
     * realmObject. A null records list in newObject is written as an empty list, so the stored
     * records are cleared rather than kept. Records not in the cache always go through
     * copyOrUpdate with update set to true, so records with existing primary keys are overwritten
     * as well.
     */
    static SupercoverThemeStoredObject updateExisting(Realm realm, ColumnInfo columnInfo, SupercoverThemeStoredObject realmObject, SupercoverThemeStoredObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> set) {
        Table table = realm.getTable(SupercoverThemeStoredObject.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        osObjectBuilder.addString(columnInfo.linkIndex, newObject.realmGet$link());
        osObjectBuilder.addString(columnInfo.titleIndex, newObject.realmGet$title());

        RealmList<SupercoverRecordStoredObject> realmGet$records = newObject.realmGet$records();
        if (realmGet$records != null) {
            RealmList<SupercoverRecordStoredObject> realmList = new RealmList<>();
            for (int i = 0; i < realmGet$records.size(); i++) {
                SupercoverRecordStoredObject supercoverRecordStoredObject = realmGet$records.get(i);
                SupercoverRecordStoredObject supercoverRecordStoredObject2 = (SupercoverRecordStoredObject) cache.get(supercoverRecordStoredObject);
                if (supercoverRecordStoredObject2 != null) {
                    realmList.add(supercoverRecordStoredObject2);
                } else {
                    realmList.add(SupercoverRecordStoredObjectProxy.copyOrUpdate(realm, (SupercoverRecordStoredObjectProxy.ColumnInfo) realm.getSchema().getColumnInfo(SupercoverRecordStoredObject.class), supercoverRecordStoredObject, true, cache, set));
                }
            }
            osObjectBuilder.addObjectList(columnInfo.recordsIndex, realmList);
        } else {
            osObjectBuilder.addObjectList(columnInfo.recordsIndex, new RealmList<>());
        }
        // All collected values, the list included, are applied to the existing row in this single
        // call; nothing is written before it.
        osObjectBuilder.updateExistingTopLevelObject();

        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only if they share the Realm path, frozen state and Realm version, the
     * table name and the object key. Two proxies over the same row but read at different versions
     * are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SupercoverThemeProxy supercoverThemeProxy = (SupercoverThemeProxy) o;

        io.realm.BaseRealm realm = proxyState.getRealm$realm();
        io.realm.BaseRealm realm2 = supercoverThemeProxy.proxyState.getRealm$realm();
        String path = realm.getPath();
        String path2 = realm2.getPath();
        if (path != null ? !path.equals(path2) : path2 != null) {
            return false;
        }
        if (realm.isFrozen() != realm2.isFrozen()) {
            return false;
        }

        if (!realm.sharedRealm.getVersionID().equals(realm2.sharedRealm.getVersionID())) {
            return false;
        }
        String name = this.proxyState.getRow$realm().getTable().getName();
        String name2 = supercoverThemeProxy.proxyState.getRow$realm().getTable().getName();
        if (name != null) {
            if (!name.equals(name2)) {
                return false;
            }
        } else if (name2 != null) {
            return false;
        }
        return this.proxyState.getRow$realm().getObjectKey() == supercoverThemeProxy.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Combines the path, table name and object key, and leaves out the version and frozen state
     * that equals also checks; equal objects still get equal hashes. For example with a null path
     * and name and key 5: ((0 + 527) * 31 + 0) * 31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String name = this.proxyState.getRow$realm().getTable().getName();
        long index = this.proxyState.getRow$realm().getObjectKey();
        // The shift and xor fold the 64-bit object key into 32 bits before adding it.
        return (31 * ((((path != null ? path.hashCode() : 0) + 527) * 31) + (name != null ? name.hashCode() : 0))) + ((int) (index ^ (index >>> 32)));
    }

    /**
     * Binds the proxy to the realm, row, column keys, default-value flag and excluded fields held
     * in the thread-local context. It acts only on the first call, while proxyState is still null,
     * so later calls cannot rebind a proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            io.realm.BaseRealm.RealmObjectContext realmObjectContext = io.realm.BaseRealm.objectContext.get();
            this.columnInfo = (ColumnInfo) realmObjectContext.getColumnInfo();
            ProxyState<SupercoverThemeStoredObject> proxyState = new ProxyState<>(this);
            this.proxyState = proxyState;

            this.proxyState.setRealm$realm(realmObjectContext.getRealm());
            this.proxyState.setRow$realm(realmObjectContext.getRow());
            this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
        }
    }

    @Override
    public long realmGet$id() {
        // Each getter first checks that the Realm is still usable, then reads the bound row by
        // column key.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public String realmGet$link() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.linkIndex);
    }

    @Override
    public RealmList<SupercoverRecordStoredObject> realmGet$records() {
        proxyState.getRealm$realm().checkIfValid();
        // The wrapper is a live view over the row's list, so caching it does not hide later
        // changes to the stored list.
        if (recordsList != null) {
            return recordsList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.recordsIndex);
        RealmList<SupercoverRecordStoredObject> realmList = new RealmList<>(SupercoverRecordStoredObject.class, osList, proxyState.getRealm$realm());
        recordsList = realmList;
        return realmList;
    }

    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Under construction this does nothing because the object builder has already written the id;
     * afterwards the id is the primary key and any call throws after the validity check.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is written by the object builder while the object is under construction.
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$link(String str) {
        // During construction the value is written only when default values are accepted; the
        // table-level write passes true as its default flag, unlike the plain row write used after
        // construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null is written with setNull because link is nullable; a non-null value goes through
            // setString.
            if (str == null) {
                row.getTable().setNull(columnInfo.linkIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.linkIndex, row.getObjectKey(), str, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                proxyState.getRow$realm().setNull(columnInfo.linkIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.linkIndex, str);
            }
        }
    }

    /**
     * Replaces the stored records with the given list. During construction it is skipped when
     * default values are refused or records is excluded, and an unmanaged list first has its
     * unmanaged elements copied into the Realm.
     */
    @Override
    public void realmSet$records(RealmList<SupercoverRecordStoredObject> realmList) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("records")) {
                return;
            }
            if (realmList != null && !realmList.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<SupercoverRecordStoredObject> realmList2 = new RealmList<>();
                Iterator<SupercoverRecordStoredObject> it = realmList.iterator();
                while (it.hasNext()) {
                    SupercoverRecordStoredObject next = it.next();
                    // Null and already-managed elements are kept as they are; only unmanaged ones
                    // are copied with copyToRealm.
                    if (next != null && !RealmObject.isManaged(next)) {
                        realmList2.add(realm.copyToRealm(next));
                    } else {
                        realmList2.add(next);
                    }
                }
                realmList = realmList2;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.recordsIndex);

        // Same sizes overwrite each slot in place; any other size, or a null list, clears the list
        // and appends. A null list therefore leaves the records empty.
        if (realmList != null && realmList.size() == osList.size()) {
            int size = realmList.size();
            for (int i = 0; i < size; i++) {
                RealmModel realmModel = realmList.get(i);
                // Each element is checked before its key is read; an element that fails the check
                // throws partway through, leaving the slots already written.
                this.proxyState.checkValidObject(realmModel);
                osList.setRow(i, ((RealmObjectProxy) realmModel).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (realmList == null) {
                return;
            }
            int size = realmList.size();
            for (int i = 0; i < size; i++) {
                RealmModel realmModel = realmList.get(i);
                this.proxyState.checkValidObject(realmModel);
                osList.addRow(((RealmObjectProxy) realmModel).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Follows the same rules as realmSet$link: during construction the write depends on the
     * default-value flag, afterwards it goes straight to the bound row.
     */
    @Override
    public void realmSet$title(String str) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getObjectKey(), str, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.titleIndex, str);
            }
        }
    }

    /**
     * Returns "Invalid object" for a deleted or closed object instead of reading its row.
     * Otherwise it prints id, link and title, with nulls as "null", and only the number of
     * records, never their contents.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("SupercoverThemeStoredObject = proxy[");
        sb.append("{id:");
        sb.append(realmGet$id());
        sb.append("}");
        sb.append(",");
        sb.append("{link:");
        sb.append(realmGet$link() != null ? realmGet$link() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{title:");
        sb.append(realmGet$title() != null ? realmGet$title() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{records:");
        sb.append("RealmList<SupercoverRecordStoredObject>[");
        sb.append(realmGet$records().size());
        sb.append("]");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

}
