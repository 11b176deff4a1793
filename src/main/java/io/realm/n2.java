/*
 * Proxy for DisclaimerStoredObject that keeps its single nullable field, source, in a Realm table
 * row. insertObject and insertOrUpdate create managed rows through OsObjectBuilder and return
 * proxies. insert and insertAll write rows by native calls and return object keys.
 * createDetachedCopy copies a managed object back into a plain one. newProxyInstance fills this
 * thread's object context so that realm$injectObjectContext can bind a new proxy to its row and
 * its one column key, which realmGet$source and realmSet$source then use.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class n2 extends DisclaimerStoredObject
        implements RealmObjectProxy {

    /**
     * Built once in the static initializer and returned by getExpectedObjectSchema.
     */
    private static final OsObjectSchemaInfo schemaInfo;

    private DisclaimerStoredObjectColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext binds the proxy; afterwards it holds the realm, the row
     * and the construction state.
     */
    private ProxyState<DisclaimerStoredObject> proxyState;

    public static DisclaimerStoredObject insertObject(Realm realm,
                                                      DisclaimerStoredObjectColumnInfo columnInfo,
                                                      DisclaimerStoredObject object, boolean update,
                                                      Map<RealmModel, RealmObjectProxy> map,
                                                      Set<ImportFlag> set) {

        // An object already copied in this pass maps to its proxy, so it is not inserted twice.
        RealmObjectProxy existingObject = map.get(object);
        if (existingObject != null)
            return (DisclaimerStoredObject) existingObject;

        Table table = realm.getTable(DisclaimerStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, set);

        // The source value is handed to the builder as is, null included, and createNewObject
        // writes the row.
        builder.addString(columnInfo.sourceIndex, object.realmGet$source());
        n2 realmObjectProxy = newProxyInstance(realm, builder.createNewObject());
        // Mapped only after the row exists, so later references to the same source object reuse
        // this proxy.
        map.put(object, realmObjectProxy);

        return realmObjectProxy;
    }

    public static DisclaimerStoredObject insertOrUpdate(Realm realm,
                                                        DisclaimerStoredObjectColumnInfo columnInfo,
                                                        DisclaimerStoredObject object, boolean update,
                                                        Map<RealmModel, RealmObjectProxy> map,
                                                        Set<ImportFlag> set) {

        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object owned by another thread's realm is refused before anything is
                // written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException(
                            "Objects which belong to Realm instances in other threads cannot "
                                    + "be copied into this Realm instance.");
                }

                // An object already stored in a realm at this path is returned as it is, not
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Reuses a proxy made earlier in this pass, and otherwise inserts a new row.
        RealmObjectProxy cachedObject = map.get(object);
        return cachedObject != null ? (DisclaimerStoredObject) cachedObject
                : insertObject(realm, columnInfo, object, update, map, set);
    }

    public static DisclaimerStoredObjectColumnInfo
    createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DisclaimerStoredObjectColumnInfo(schemaInfo);
    }

    public static DisclaimerStoredObject createDetachedCopy(DisclaimerStoredObject disclaimerStoredObject,
                                                            int currentDepth, int maxDepth, Map<RealmModel,
            RealmObjectProxy.CacheData<RealmModel>> map) {

        CacheData cacheData;
        DisclaimerStoredObject unmanagedCopy;
        // A null input, or a depth past maxDepth, gives null.
        if (currentDepth <= maxDepth && disclaimerStoredObject != null) {
            cacheData = map.get(disclaimerStoredObject);
            if (cacheData == null) {
                unmanagedCopy = new DisclaimerStoredObject();
                map.put(disclaimerStoredObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedCopy));
            } else {
                // A copy made at this depth or a shallower one is reused. A copy first made deeper
                // is refilled and its minDepth lowered. Example: copied first at depth 2 and met
                // again at depth 0, it is refilled and minDepth becomes 0.
                if (currentDepth >= cacheData.minDepth) {
                    return (DisclaimerStoredObject) cacheData.object;
                }

                unmanagedCopy = (DisclaimerStoredObject) cacheData.object;
                cacheData.minDepth = currentDepth;
            }

            Realm realm$realm = (Realm) ((RealmObjectProxy) disclaimerStoredObject).realmGet$proxyState().getRealm$realm();

            // Source is the only stored field, and a null source is copied as null.
            unmanagedCopy.realmSet$source(disclaimerStoredObject.realmGet$source());
            return unmanagedCopy;
        } else {
            return null;
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder osObjectSchemaInfoBuilder =
                new OsObjectSchemaInfo.Builder("", "DisclaimerStoredObject", false, 1, 0);
        // This name must match the one DisclaimerStoredObjectColumnInfo looks up.
        osObjectSchemaInfoBuilder.addPersistedProperty("", "source", RealmFieldType.STRING, false, false, false);

        return osObjectSchemaInfoBuilder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchema() {
        return schemaInfo;
    }

    public static long insert(Realm realm, DisclaimerStoredObject disclaimerStoredObject,
                              Map<RealmModel, Long> map) {

        // A live object in a realm at the same path returns its existing key, with nothing written
        // and no map entry added.
        if (disclaimerStoredObject instanceof RealmObjectProxy && !RealmObject.isFrozen(disclaimerStoredObject)) {
            RealmObjectProxy proxy = (RealmObjectProxy) disclaimerStoredObject;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm()
                    .getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }

        Table table = realm.getTable(DisclaimerStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        DisclaimerStoredObjectColumnInfo columnInfo =
                (DisclaimerStoredObjectColumnInfo) realm.getSchema().getColumnInfo
                        (DisclaimerStoredObject.class);
        long objectKey = OsObject.createRow(table);
        // The key is mapped before the field is written.
        map.put(disclaimerStoredObject, objectKey);

        String source = disclaimerStoredObject.realmGet$source();
        // A null source becomes a null cell; any other string is written through the native table
        // pointer.
        if (source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, objectKey, source, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, objectKey, false);
        }

        return objectKey;
    }

    public static void insertAll(Realm realm, Iterator<? extends RealmModel> iterator,
                                 Map<RealmModel, Long> map) {

        // The table pointer and column key are fetched once for the whole loop.
        Table table = realm.getTable(DisclaimerStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        DisclaimerStoredObjectColumnInfo columnInfo =
                (DisclaimerStoredObjectColumnInfo) realm.getSchema().getColumnInfo(DisclaimerStoredObject.class);

        while (iterator.hasNext()) {
            DisclaimerStoredObject disclaimerStoredObject = (DisclaimerStoredObject) iterator.next();
            // Objects already in the map are skipped, so each source object gets at most one row
            // per pass.
            if (!map.containsKey(disclaimerStoredObject)) {
                if (disclaimerStoredObject instanceof RealmObjectProxy && !RealmObject.isFrozen(disclaimerStoredObject)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) disclaimerStoredObject;
                    // A same-path managed object is recorded with its existing key and not copied.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState()
                            .getRealm$realm().getPath().equals(realm.getPath())) {
                        map.put(disclaimerStoredObject,
                                proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }

                long objectKey = OsObject.createRow(table);
                map.put(disclaimerStoredObject, objectKey);

                String source = disclaimerStoredObject.realmGet$source();
                if (source == null) {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, objectKey, false);
                } else {
                    Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, objectKey, source, false);
                }
            }
        }
    }

    static n2 newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext =
                BaseRealm.objectContext.get();
        // The context receives the realm, row and column info, with false for accepting default
        // values and no excluded fields, for realm$injectObjectContext to read.
        realmObjectContext.set(baseRealm, row,
                baseRealm.getSchema().getColumnInfo(DisclaimerStoredObject.class),
                false,
                Collections.<String>emptyList());
        n2 realmobjectproxy =
                new n2();
        // Cleared straight away so no later construction on this thread picks up this row.
        realmObjectContext.clear();
        return realmobjectproxy;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        n2 realmobjectproxy =
                (n2) obj;
        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm baserealm1 = realmobjectproxy.proxyState.getRealm$realm();
        String s = realm.getPath();
        String s1 = baserealm1.getPath();
        // Equal only when the path, frozen state, version, table name and object key all match.
        if (s != null ? !s.equals(s1) : s1 != null)
            return false;
        if (realm.isFrozen() != baserealm1.isFrozen())
            return false;
        if (!realm.sharedRealm.getVersionID().equals(baserealm1.sharedRealm.getVersionID()))
            return false;
        String s2 = proxyState.getRow$realm().getTable().getName();
        String s3 = realmobjectproxy.proxyState.getRow$realm().getTable().getName();
        if (s2 != null ? !s2.equals(s3) : s3 != null)
            return false;
        if (proxyState.getRow$realm().getObjectKey() != realmobjectproxy.proxyState.getRow$realm()
                .getObjectKey())
            return false;
        else
            return true;
    }

    @Override
    public int hashCode() {
        String s = proxyState.getRealm$realm().getPath();
        String s1 = proxyState.getRow$realm().getTable().getName();
        long l = proxyState.getRow$realm().getObjectKey();
        // 17 * 31 is 527, so this is the same hash as CurrencyStoredObject's proxy: path hash,
        // then table-name hash, then the key folded to 32 bits by XOR of its halves. Example: key
        // 0x100000002 folds to 1 ^ 2 = 3.
        return ((17 * 31 + (s == null ? 0 : s.hashCode())) * 31 + (s1 == null ? 0 : s1.hashCode())) * 31 + (int) (l ^ l >>> 32);
    }

    @Override
    public void realm$injectObjectContext() {
        // Binds only once; a second call keeps the first state.
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (DisclaimerStoredObjectColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<DisclaimerStoredObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$source() {
        proxyState.getRealm$realm().checkIfValid();
        // The realm is validated before the row is read; the result is null when the cell is null.
        return proxyState.getRow$realm().getString(columnInfo.sourceIndex);
    }

    @Override
    public void realmSet$source(String str) {
        Row row;
        Table table;
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, a write during construction is dropped;
            // newProxyInstance always passes false.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = proxyState.getRow$realm();
            // null is allowed for source and is stored as a null cell, both during construction
            // and after.
            if (str == null) {
                table = row.getTable();
                // The trailing true marks this as a default-value write made during construction.
                table.setNull(columnInfo.sourceIndex, row.getObjectKey(), true);
            } else {
                table = row.getTable();
                table.setString(columnInfo.sourceIndex, row.getObjectKey(), str, true);
            }
        } else {
            // After construction the realm is checked first, and then the row is written directly.
            proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                proxyState.getRow$realm().setNull(columnInfo.sourceIndex);
            } else {
                row = proxyState.getRow$realm();
                row.setString(columnInfo.sourceIndex, str);
            }
        }
    }

    @Override
    public String toString() {
        if (RealmObject.isValid(this)) {
            StringBuilder stringbuilder = new StringBuilder();
            String s;
            stringbuilder.append("DisclaimerStoredObject = proxy[");
            stringbuilder.append("{source:");
            // A null source is shown as the text null.
            if (realmGet$source() != null) {
                s = realmGet$source();
            } else {
                s = "null";
            }
            stringbuilder.append(s);
            stringbuilder.append("}");
            stringbuilder.append("]");
            return stringbuilder.toString();
        } else {
            // Returned for a deleted object or a closed realm, without touching the row.
            return "Invalid object";
        }
    }

    static {
        // Runs at class load, before the schema is first requested.
        schemaInfo = createExpectedObjectSchemaInfo();
    }

    n2() {
        // Needs proxyState already set by realm$injectObjectContext; after this, setters write
        // through the row.
        this.proxyState.setConstructionFinished();
    }


    /**
     * Holds the single column key of the DisclaimerStoredObject table.
     */
    static final class DisclaimerStoredObjectColumnInfo extends ColumnInfo {

        long sourceIndex;


        DisclaimerStoredObjectColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Room for one column.
            super(1);
            // Resolved by the property name source from the realm's schema for this class.
            this.sourceIndex = addColumnDetails
                    ("source", "source", osSchemaInfo.getObjectSchemaInfo("DisclaimerStoredObject"));
        }


        @Override
        protected final void copy
                (ColumnInfo columninfo, ColumnInfo columninfo1) {
            DisclaimerStoredObjectColumnInfo disclaimerstoredobjectcolumninfo =
                    (DisclaimerStoredObjectColumnInfo) columninfo;
            DisclaimerStoredObjectColumnInfo disclaimerstoredobjectcolumninfo1 =
                    (DisclaimerStoredObjectColumnInfo) columninfo1;
            // Copies the key from the first argument into the second; both must be this
            // column-info type, or the casts throw.
            disclaimerstoredobjectcolumninfo1.sourceIndex = disclaimerstoredobjectcolumninfo.sourceIndex;
        }
    }

}
