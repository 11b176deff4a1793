/*
 * Proxy for CurrencyStoredObject that keeps its seven fields (code, name, count, cost, the two
 * deltas and timeStamp) in a Realm table row instead of Java fields. insertObject and
 * insertOrUpdate copy unmanaged objects in by building new rows with OsObjectBuilder, and return
 * proxies. insert and insertAll write rows through native setters and return only object keys.
 * newProxyInstance fills this thread's object context so that realm$injectObjectContext can bind a
 * new proxy to its row and column keys; after that, getters and setters read and write that row
 * once the realm is checked valid. createDetachedCopy goes the other way, copying a managed object
 * into a plain CurrencyStoredObject.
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

import unnamed.ColumnInfo;
import unnamed.CurrencyStoredObject;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class n1 extends CurrencyStoredObject
        implements RealmObjectProxy {

    /**
     * Expected table layout, built once in the static initializer and handed out by
     * getExpectedObjectSchema.
     */
    private static final OsObjectSchemaInfo schemaInfo;

    /**
     * Column keys for this object's table, taken from the thread's object context when the proxy
     * is bound; every getter and setter uses them to address its column.
     */
    private CurrencyStoredObjectColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm and row. It stays null until realm$injectObjectContext runs,
     * and its construction flag decides which path each setter takes.
     */
    private ProxyState<CurrencyStoredObject> proxyState;

    public static CurrencyStoredObject insertObject(Realm realm,
                                                    CurrencyStoredObjectColumnInfo columnInfo,
                                                    CurrencyStoredObject object, boolean update,
                                                    Map<RealmModel, RealmObjectProxy> map,
                                                    Set<ImportFlag> set) {

        // The map records every source object already copied in this pass, so an object reached
        // twice yields the same proxy instead of a second row.
        RealmObjectProxy existingObject = map.get(object);
        if (existingObject != null)
            return (CurrencyStoredObject) existingObject;

        Table table = realm.getTable(CurrencyStoredObject.class);
        // Field values collect in the builder and are written together when createNewObject makes
        // the row; the import flags are passed straight to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, set);

        builder.addString(columnInfo.codeIndex, object.getCode());
        builder.addString(columnInfo.nameIndex, object.realmGet$name());
        builder.addInteger(columnInfo.countIndex, object.realmGet$count());
        builder.addDouble(columnInfo.costIndex, object.getCost());
        builder.addDouble(columnInfo.relativeDeltaIndex, object.getRelativeDelta());
        builder.addDouble(columnInfo.absoluteDeltaIndex, object.getAbsoluteDelta());
        builder.addInteger(columnInfo.timeStampIndex, object.realmGet$timeStamp());

        // The source object is mapped to its proxy only after the row exists.
        n1 realmObjectProxy = newProxyInstance(realm, builder.createNewObject());
        map.put(object, realmObjectProxy);

        return realmObjectProxy;
    }

    public static CurrencyStoredObject insertOrUpdate(Realm realm,
                                                      CurrencyStoredObjectColumnInfo columnInfo,
                                                      CurrencyStoredObject object, boolean update,
                                                      Map<RealmModel, RealmObjectProxy> map,
                                                      Set<ImportFlag> set) {

        // Frozen objects skip these checks and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object owned by another thread's realm is rejected before any row is
                // written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException(
                            "Objects which belong to Realm instances in other threads cannot "
                                    + "be copied into this Realm instance.");
                }

                // An object already managed by a realm at the same path is returned unchanged
                // rather than duplicated.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Any other object is reused from this pass's map or, if absent, inserted as a new row;
        // insertObject always creates a row, so nothing existing is overwritten.
        RealmObjectProxy cachedObject = map.get(object);
        return cachedObject != null ? (CurrencyStoredObject) cachedObject
                : insertObject(realm, columnInfo, object, update, map, set);
    }

    public static CurrencyStoredObjectColumnInfo createColumnInfo
            (OsSchemaInfo schemaInfo) {
        return new CurrencyStoredObjectColumnInfo(schemaInfo);
    }

    public static CurrencyStoredObject createDetachedCopy(CurrencyStoredObject currencyStoredObject,
                                                          int currentDepth,
                                                          int maxDepth,
                                                          Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {

        RealmObjectProxy.CacheData cacheData;
        CurrencyStoredObject unmanagedCopy;
        // A null input, or a depth past maxDepth, gives null. This class has no link fields, so
        // the depth only gates this check.
        if (currentDepth <= maxDepth && currencyStoredObject != null) {
            cacheData = map.get(currencyStoredObject);
            if (cacheData == null) {
                unmanagedCopy = new CurrencyStoredObject();
                map.put(currencyStoredObject,
                        new RealmObjectProxy.CacheData<>(currentDepth, unmanagedCopy));
            } else {
                // A copy made at this depth or a shallower one is already complete and is reused.
                // Example: first copied at depth 2 and reached again at depth 3, the cached copy
                // returns; reached at depth 1, the same copy is refilled and minDepth drops to 1.
                if (currentDepth >= cacheData.minDepth) {
                    return (CurrencyStoredObject) cacheData.object;
                }

                unmanagedCopy = (CurrencyStoredObject) cacheData.object;
                cacheData.minDepth = currentDepth;
            }

            Realm realm$realm = (Realm) ((RealmObjectProxy) currencyStoredObject).realmGet$proxyState().getRealm$realm();

            // Each value is read from the managed row and set on the plain copy, so later changes
            // to the row do not reach the copy.
            unmanagedCopy.setCode(currencyStoredObject.getCode());
            unmanagedCopy.realmSet$name(currencyStoredObject.realmGet$name());
            unmanagedCopy.realmSet$count(currencyStoredObject.realmGet$count());
            unmanagedCopy.setCost(currencyStoredObject.getCost());
            unmanagedCopy.setRelativeDelta(currencyStoredObject.getRelativeDelta());
            unmanagedCopy.setAbsoluteDelta(currencyStoredObject.getAbsoluteDelta());
            unmanagedCopy.realmSet$timeStamp(currencyStoredObject.realmGet$timeStamp());

            return unmanagedCopy;
        } else {
            return null;
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Seven persisted properties and no computed ones, one for each column key in
        // CurrencyStoredObjectColumnInfo.
        OsObjectSchemaInfo.Builder osObjectSchemaInfoBuilder =
                new OsObjectSchemaInfo.Builder("", "CurrencyStoredObject", false, 7, 0);
        // These property names are the ones CurrencyStoredObjectColumnInfo looks up, so renaming
        // one means changing both places.
        osObjectSchemaInfoBuilder.addPersistedProperty("", "code", RealmFieldType.STRING, false, false, true);
        osObjectSchemaInfoBuilder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, true);
        osObjectSchemaInfoBuilder.addPersistedProperty("", "count", RealmFieldType.INTEGER, false, false, true);
        osObjectSchemaInfoBuilder.addPersistedProperty("", "cost", RealmFieldType.DOUBLE, false, false, true);
        osObjectSchemaInfoBuilder
                .addPersistedProperty("", "relativeDelta", RealmFieldType.DOUBLE, false, false, true);
        osObjectSchemaInfoBuilder
                .addPersistedProperty("", "absoluteDelta", RealmFieldType.DOUBLE, false, false, true);
        osObjectSchemaInfoBuilder.addPersistedProperty("", "timeStamp", RealmFieldType.INTEGER, false, false, true);

        return osObjectSchemaInfoBuilder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchema() {
        return schemaInfo;
    }

    public static long insert(Realm realm, CurrencyStoredObject currencyStoredObject,
                              Map<RealmModel, Long> map) {

        // A live object already in a realm at this path keeps its row. Its existing key is
        // returned, nothing is written, and it is not added to the map.
        if (currencyStoredObject instanceof RealmObjectProxy && !RealmObject.isFrozen(currencyStoredObject)) {
            RealmObjectProxy proxy = (RealmObjectProxy) currencyStoredObject;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm()
                    .getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }

        Table table = realm.getTable(CurrencyStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        CurrencyStoredObjectColumnInfo columnInfo =
                (CurrencyStoredObjectColumnInfo) realm.getSchema().getColumnInfo
                        (CurrencyStoredObject.class);
        // The new key goes into the map before the fields are written, so callers can find the row
        // by its source object.
        long objectKey = OsObject.createRow(table);
        map.put(currencyStoredObject, objectKey);
        String code = currencyStoredObject.getCode();
        // Strings need a null check: a null value is written with nativeSetNull and any other
        // value with nativeSetString, both through the raw table pointer.
        if (code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, objectKey, code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, objectKey, false);
        }

        String name = currencyStoredObject.realmGet$name();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objectKey, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objectKey, false);
        }

        // Primitive fields cannot be null, so they are written directly; count widens from int to
        // long on the way in.
        Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, objectKey, currencyStoredObject.realmGet$count(),
                false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.costIndex, objectKey, currencyStoredObject.getCost(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.relativeDeltaIndex, objectKey, currencyStoredObject.getRelativeDelta(),
                false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.absoluteDeltaIndex, objectKey, currencyStoredObject.getAbsoluteDelta(),
                false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, objectKey, currencyStoredObject.realmGet$timeStamp(),
                false);

        return objectKey;
    }

    public static void insertAll(Realm realm, Iterator<? extends RealmModel> iterator,
                                 Map<RealmModel, Long> map) {
        String code;
        long objectKey;
        // The table pointer and column keys are looked up once and reused for every object in the
        // loop.
        Table table = realm.getTable(CurrencyStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        CurrencyStoredObjectColumnInfo columnInfo =
                (CurrencyStoredObjectColumnInfo) realm.getSchema().getColumnInfo(CurrencyStoredObject.class);

        while (iterator.hasNext()) {
            CurrencyStoredObject currencyStoredObject = (CurrencyStoredObject) iterator.next();
            // Objects already in the map were written earlier in this pass or supplied by the
            // caller, so they are skipped and keep their first key.
            if (!map.containsKey(currencyStoredObject)) {
                if (currencyStoredObject instanceof RealmObjectProxy && !RealmObject.isFrozen(currencyStoredObject)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) currencyStoredObject;
                    // Unlike insert, this loop records a same-path managed object in the map with
                    // its existing key before moving on.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState()
                            .getRealm$realm().getPath().equals(realm.getPath())) {
                        map.put(currencyStoredObject,
                                proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }

                // From here each field is written exactly as in insert.
                objectKey = OsObject.createRow(table);
                map.put(currencyStoredObject, objectKey);
                code = currencyStoredObject.getCode();
                if (code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, objectKey, code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, objectKey, false);
                }

                String name = currencyStoredObject.realmGet$name();
                if (name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objectKey, name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objectKey, false);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, objectKey,
                        currencyStoredObject.realmGet$count(),
                        false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.costIndex, objectKey,
                        currencyStoredObject.getCost(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.relativeDeltaIndex, objectKey,
                        currencyStoredObject.getRelativeDelta(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.absoluteDeltaIndex, objectKey,
                        currencyStoredObject.getAbsoluteDelta(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, objectKey,
                        currencyStoredObject.realmGet$timeStamp(), false);
            }
        }
    }

    static n1 newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext =
                BaseRealm.objectContext.get();
        // The context carries the realm, row and column info, with false for accepting default
        // values and no excluded fields; realm$injectObjectContext copies these into the new
        // proxy's state.
        realmObjectContext.set(baseRealm, row, baseRealm.getSchema()
                        .getColumnInfo(CurrencyStoredObject.class),
                false, Collections.<String>emptyList());

        n1 realmObjectProxy = new n1();
        // Cleared straight after construction so stale values are not left for the next proxy
        // built on this thread.
        realmObjectContext.clear();

        return realmObjectProxy;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public double getRelativeDelta() {
        // The realm is validated before every read, so a closed realm fails here instead of being
        // read through a stale row.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getDouble(this.columnInfo.relativeDeltaIndex);
    }


    @Override
    public void setAbsoluteDelta(double d) {
        Row row;
        Table table;
        // While the object is still being created, a write is either dropped or stored as a
        // default value through the table; after construction it goes through the row.
        if (this.proxyState.isUnderConstruction()) {
            // When the context did not accept default values, setter calls during construction do
            // nothing. newProxyInstance always passes false, so this holds for every proxy it
            // creates.
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = this.proxyState.getRow$realm();
            table = row.getTable();
            // The trailing true marks this as a default-value write.
            table.setDouble(this.columnInfo.absoluteDeltaIndex, row.getObjectKey(), d, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setDouble(this.columnInfo.absoluteDeltaIndex, d);
    }

    @Override
    public String getCode() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.codeIndex);
    }

    @Override
    public void setCode(String str) {
        Row row;
        Table table;
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = this.proxyState.getRow$realm();
            // During construction the null check comes after the default-value check, so null is
            // rejected only when the value would really be written.
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            }
            table = row.getTable();
            table.setString(this.columnInfo.codeIndex, row.getObjectKey(), str, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        // Outside construction the realm is validated first and null is rejected after, so a
        // closed realm is reported before a bad argument.
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
        }
        row = this.proxyState.getRow$realm();
        row.setString(this.columnInfo.codeIndex, str);
    }

    @Override
    public double getCost() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getDouble(this.columnInfo.costIndex);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Classes must match exactly, so a plain CurrencyStoredObject never equals a proxy.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        n1 realmobjectproxy =
                (n1) obj;
        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm baserealm1 = realmobjectproxy.proxyState.getRealm$realm();
        // Proxies are equal only when they share the realm path, frozen state, version, table name
        // and object key. Example: a live proxy and a frozen proxy of the same row are not equal.
        String s = realm.getPath();
        String s1 = baserealm1.getPath();
        if (s != null ? !s.equals(s1) : s1 != null) {
            return false;
        }
        if (realm.isFrozen() != baserealm1.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(baserealm1.sharedRealm.getVersionID())) {
            return false;
        }
        String s2 = proxyState.getRow$realm().getTable().getName();
        String s3 = realmobjectproxy.proxyState.getRow$realm().getTable().getName();
        if (s2 != null ? !s2.equals(s3) : s3 != null) {
            return false;
        }
        if (proxyState.getRow$realm().getObjectKey() != realmobjectproxy.proxyState.getRow$realm()
                .getObjectKey()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Only the path, table name and key feed the hash. These are a subset of what equals
        // compares, so equal proxies always hash alike.
        String s = proxyState.getRealm$realm().getPath();
        String s1 = proxyState.getRow$realm().getTable().getName();
        long l = proxyState.getRow$realm().getObjectKey();
        int j;
        if (s != null) {
            j = s.hashCode();
        } else {
            j = 0;
        }
        int k;
        if (s1 != null) {
            k = s1.hashCode();
        } else {
            k = 0;
        }
        // 527 is 17 * 31, and int overflow wraps as usual for Java hashes. Example: path and table
        // hashes of 0 and key 1 give (527 * 31 + 0) * 31 + 1 = 506448. The key is folded by XOR of
        // its high and low 32 bits, so key 0x100000002 contributes 3.
        return ((j + 527) * 31 + k) * 31 + (int) (l ^ l >>> 32);
    }

    @Override
    public void realm$injectObjectContext() {
        // Binding happens once; a later call keeps the first realm, row and column keys.
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CurrencyStoredObjectColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<CurrencyStoredObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public double getAbsoluteDelta() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getDouble(this.columnInfo.absoluteDeltaIndex);
    }

    @Override
    public int realmGet$count() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer, and the cast keeps only the low 32 bits.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.countIndex);
    }

    @Override
    public String realmGet$name() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.nameIndex);
    }

    @Override
    public long realmGet$timeStamp() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.timeStampIndex);
    }

    @Override
    public void realmSet$count(int i) {
        Row row;
        Table table;
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = this.proxyState.getRow$realm();
            table = row.getTable();
            table.setLong(this.columnInfo.countIndex, row.getObjectKey(), i, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.countIndex, i);
    }

    @Override
    public void realmSet$name(String str) {
        Row row;
        Table table;
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = this.proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            table = row.getTable();
            table.setString(this.columnInfo.nameIndex, row.getObjectKey(), str, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        row = this.proxyState.getRow$realm();
        row.setString(this.columnInfo.nameIndex, str);
    }

    @Override
    public void realmSet$timeStamp(long j) {
        Row row;
        Table table;
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = this.proxyState.getRow$realm();
            table = row.getTable();
            table.setLong(this.columnInfo.timeStampIndex, row.getObjectKey(), j, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.timeStampIndex, j);
    }

    @Override
    public String toString() {
        // An invalid object, such as a deleted one or one whose realm is closed, is not read,
        // because every getter checks validity first.
        if (RealmObject.isValid(this)) {
            return "CurrencyStoredObject = proxy[{code:" + getCode() +
                    "},{name:" + realmGet$name() +
                    "},{count:" + realmGet$count() +
                    "},{cost:" + getCost() +
                    "},{relativeDelta:" + getRelativeDelta() +
                    "},{absoluteDelta:" + getAbsoluteDelta() +
                    "},{timeStamp:" + realmGet$timeStamp() + "}]";
        } else {
            return "Invalid object";
        }
    }

    @Override
    public void setRelativeDelta(double d) {
        Row row;
        Table table;
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = this.proxyState.getRow$realm();
            table = row.getTable();
            table.setDouble(this.columnInfo.relativeDeltaIndex, row.getObjectKey(), d, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setDouble(this.columnInfo.relativeDeltaIndex, d);
    }

    @Override
    public void setCost(double d) {
        Row row;
        Table table;
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            row = this.proxyState.getRow$realm();
            table = row.getTable();
            table.setDouble(this.columnInfo.costIndex, row.getObjectKey(), d, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setDouble(this.columnInfo.costIndex, d);
    }

    static {
        // Runs at class load, so the schema exists before getExpectedObjectSchema is first called.
        schemaInfo = createExpectedObjectSchemaInfo();
    }

    n1() {
        // proxyState must already exist here, filled by realm$injectObjectContext from the
        // thread's context. Once construction is marked finished, setters write through the row
        // instead of the default-value path.
        this.proxyState.setConstructionFinished();
    }


    /**
     * Column keys of the CurrencyStoredObject table, each looked up by its property name.
     */
    static final class CurrencyStoredObjectColumnInfo extends ColumnInfo {

        long codeIndex;
        long nameIndex;
        long countIndex;
        long costIndex;
        long relativeDeltaIndex;
        long absoluteDeltaIndex;
        long timeStampIndex;


        CurrencyStoredObjectColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Room for seven columns, one per persisted property.
            super(7);

            OsObjectSchemaInfo schemaInfo = osSchemaInfo.getObjectSchemaInfo("CurrencyStoredObject");
            // Each key is resolved by name from the realm's schema for this class.
            this.codeIndex = addColumnDetails("code", "code", schemaInfo);
            this.nameIndex = addColumnDetails("name", "name", schemaInfo);
            this.countIndex = addColumnDetails("count", "count", schemaInfo);
            this.costIndex = addColumnDetails("cost", "cost", schemaInfo);
            this.relativeDeltaIndex =
                    addColumnDetails("relativeDelta", "relativeDelta", schemaInfo);
            this.absoluteDeltaIndex =
                    addColumnDetails("absoluteDelta", "absoluteDelta", schemaInfo);
            this.timeStampIndex = addColumnDetails("timeStamp", "timeStamp", schemaInfo);
        }


        @Override
        protected final void copy(ColumnInfo columninfo, ColumnInfo columninfo1) {
            CurrencyStoredObjectColumnInfo currencystoredobjectcolumninfo =
                    (CurrencyStoredObjectColumnInfo) columninfo;
            CurrencyStoredObjectColumnInfo currencystoredobjectcolumninfo1 =
                    (CurrencyStoredObjectColumnInfo) columninfo1;
            // Copies every key from the first argument into the second. Both must be
            // CurrencyStoredObjectColumnInfo, or the casts above throw.
            currencystoredobjectcolumninfo1.codeIndex = currencystoredobjectcolumninfo.codeIndex;
            currencystoredobjectcolumninfo1.nameIndex = currencystoredobjectcolumninfo.nameIndex;
            currencystoredobjectcolumninfo1.countIndex = currencystoredobjectcolumninfo.countIndex;
            currencystoredobjectcolumninfo1.costIndex = currencystoredobjectcolumninfo.costIndex;
            currencystoredobjectcolumninfo1.relativeDeltaIndex =
                    currencystoredobjectcolumninfo.relativeDeltaIndex;
            currencystoredobjectcolumninfo1.absoluteDeltaIndex =
                    currencystoredobjectcolumninfo.absoluteDeltaIndex;
            currencystoredobjectcolumninfo1.timeStampIndex =
                    currencystoredobjectcolumninfo.timeStampIndex;
        }

    }

}
