/*
 * Binds a BankStoredObject model to one row of the realm's "BankStoredObject" table, so each
 * property read or write goes to that row instead of to Java fields. The nested class a holds the
 * column key of each of the ten properties, and every accessor indexes the row with those keys.
 * createProxyFromRow sets the thread-local BaseRealm.objectContext, builds the proxy, then clears
 * the context; realm$injectObjectContext reads the same context, so it must run while the context
 * is set. The static helpers form the write paths: copyOrUpdate and insertObject build a managed
 * copy, insertRow and insertRows write unmanaged objects straight into the table, and
 * createDetachedCopy reads back out into plain objects.
 */
package io.realm;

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

import unnamed.ColumnInfo;
import unnamed.BankStoredObject;
import unnamed.Row;
import unnamed.RealmModel;
import unnamed.ImportFlag;
import unnamed.RealmObjectProxy;

/**
 * Overrides every property accessor of BankStoredObject so the value lives in the row held by
 * proxyState; the class also supplies schema description, equality by realm path, table and object
 * key, and the static copy and insert helpers.
 */
public class l1 extends BankStoredObject implements RealmObjectProxy {

    /**
     * Built once when the class loads and shared by all instances; getExpectedObjectSchemaInfo
     * hands out this same object rather than rebuilding it.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the ten properties, taken from the thread's object context; every getter and
     * setter passes one of these keys to the row, so it must be set before any accessor runs.
     */
    private a columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; that method uses the null check as its
     * run-once guard, so the realm and row bound to a proxy are never replaced.
     */
    private ProxyState<BankStoredObject> proxyState;
    /**
     * Lazily created wrapper around the phones list column; once built, getPhones returns this
     * same instance on every later call.
     */
    private RealmList<String> phonesCache;

    /**
     * Marks construction as finished, so setter calls after this point leave the
     * under-construction branch and take the checked path that writes to the row.
     */
    l1() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early on a second call keeps the first realm, row, default-value flag and
        // excluded-field list bound to this proxy.
        if (proxyState != null) {
            return;
        }
        // Reads the context placed on this thread by createProxyFromRow; called outside that
        // window, the realm, row and column info copied below would not belong to this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (a) context.getColumnInfo();

        proxyState = new ProxyState<BankStoredObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String getBankName() {
        // Validity is checked before every read, so reading through a closed or invalid realm
        // fails here instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bankNameIndex);
    }

    @Override
    public void setBankName(String value) {
        // Same pattern for every string setter: while the proxy is being built and
        // acceptDefaultValue is false, the value is dropped; when it is true, the value is written
        // through the row's table. After construction the realm is checked and the string is set
        // on the row; null always throws because the column is non-nullable.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // createProxyFromRow always passes false for acceptDefaultValue, so setters run
                // during that construction return here without writing anything.
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The null check comes before the table write, so a null never reaches the column even
            // on the construction path.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bankName' to null.");
            }
            // This path writes through the table using the column key and the row's object key and
            // skips the checkIfValid call made on the normal path below.
            row.getTable().Q(columnInfo.bankNameIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'bankName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.bankNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getStreet() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.streetIndex);
    }

    @Override
    public void setStreet(String value) {
        // Same construction and null handling as setBankName, applied to the street column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'street' to null.");
            }
            row.getTable().Q(columnInfo.streetIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'street' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.streetIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getHouse() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.houseIndex);
    }

    @Override
    public void setHouse(String value) {
        // Same construction and null handling as setBankName, applied to the house column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'house' to null.");
            }
            row.getTable().Q(columnInfo.houseIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'house' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.houseIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getWorkingHours() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.workingHoursIndex);
    }

    @Override
    public void setWorkingHours(String value) {
        // Same construction and null handling as setBankName, applied to the workingHours column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'workingHours' to null.");
            }
            row.getTable().Q(columnInfo.workingHoursIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'workingHours' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.workingHoursIndex, value);
    }

    @Override
    public double getMapX() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.mapXIndex);
    }

    @Override
    public void setMapX(double value) {
        // Double setters follow the string pattern but have no null check, since a primitive
        // double cannot be null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction path passes the column key, the row's object key and the value to
            // the table, as the string setters do.
            row.getTable().L(columnInfo.mapXIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.mapXIndex, value);
    }

    @Override
    public double getMapY() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.mapYIndex);
    }

    @Override
    public void setMapY(double value) {
        // Same handling as setMapX, applied to the mapY column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().L(columnInfo.mapYIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.mapYIndex, value);
    }

    @Override
    public double getSpanX() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.spanXIndex);
    }

    @Override
    public void setSpanX(double value) {
        // Same handling as setMapX, applied to the spanX column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().L(columnInfo.spanXIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.spanXIndex, value);
    }

    @Override
    public double getSpanY() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.spanYIndex);
    }

    @Override
    public void setSpanY(double value) {
        // Same handling as setMapX, applied to the spanY column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().L(columnInfo.spanYIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.spanYIndex, value);
    }

    @Override
    public RealmList<String> getPhones() {
        // Validity is checked even when the cached list is returned, so a cached wrapper is never
        // handed out from an invalid realm.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (phonesCache != null) {
            return phonesCache;
        } else {
            // Built only on the first call; the wrapper ties the string-list column of this row to
            // the proxy's realm.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.phonesIndex, RealmFieldType.STRING_LIST);
            phonesCache = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return phonesCache;
        }
    }

    @Override
    public void setPhones(RealmList<String> value) {
        // While under construction, phones is skipped when default values are refused or when
        // "phones" is on the excluded-field list; otherwise it falls through to the normal write
        // path below, unlike the string setters, which write through the table.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("phones")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Fetches the row's list directly on each call and does not touch phonesCache.
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.phonesIndex, RealmFieldType.STRING_LIST);
        // This call runs before the null check, so for a null value the method returns right after
        // it and passes no elements on.
        osList.K();
        if (value == null) {
            return;
        }
        // Elements are passed in order: null elements go to h() and the others to l(), so the list
        // "a", null, "b" produces l("a"), h(), l("b").
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.h();
            } else {
                osList.l(linkedObject);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getCityCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cityCodeIndex);
    }

    @Override
    public void setCityCode(String value) {
        // Same construction and null handling as setBankName, applied to the cityCode column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cityCode' to null.");
            }
            row.getTable().Q(columnInfo.cityCodeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'cityCode' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.cityCodeIndex, value);
    }

    /**
     * Resolves this table's column keys from a realm schema; the result is the a instance that the
     * accessors and insert helpers use.
     */
    public static a createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 10 equals the number of columns added below and the count passed to super(10) in
        // class a.
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "BankStoredObject", false, 10, 0);
        // Columns are declared in the same order as in class a, toString and the insert helpers;
        // the four string and four double columns share the same trailing flags.
        builder.b("", "bankName", RealmFieldType.STRING, false, false, true);
        builder.b("", "street", RealmFieldType.STRING, false, false, true);
        builder.b("", "house", RealmFieldType.STRING, false, false, true);
        builder.b("", "workingHours", RealmFieldType.STRING, false, false, true);
        builder.b("", "mapX", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "mapY", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "spanX", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "spanY", RealmFieldType.DOUBLE, false, false, true);
        // phones is declared through a separate builder call with the STRING_LIST type, unlike the
        // scalar columns.
        builder.c("", "phones", RealmFieldType.STRING_LIST, false);
        // cityCode is the only indexed column
        builder.b("", "cityCode", RealmFieldType.STRING, false, true, true);
        // The finished schema is the value stored once in the static schemaInfo.
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    @SuppressWarnings("cast")
    static l1 createProxyFromRow(BaseRealm realm, Row row) {
        // The context is set with acceptDefaultValue false and an empty excluded list, so any
        // setter run by the constructor drops its value instead of writing to the existing row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(BankStoredObject.class), false, Collections.<String> emptyList());
        l1 result = new l1();
        // Clearing right after construction keeps a later proxy on this thread from picking up
        // this realm and row.
        context.clear();
        return result;
    }

    /**
     * Holds one long column key per property, resolved by name from the table's schema; instances
     * are created by createColumnInfo and shared by every proxy of the table.
     */
    static final class a extends ColumnInfo {

        long bankNameIndex;
        long streetIndex;
        long houseIndex;
        long workingHoursIndex;
        long mapXIndex;
        long mapYIndex;
        long spanXIndex;
        long spanYIndex;
        long phonesIndex;
        long cityCodeIndex;

        a(OsSchemaInfo schemaInfo) {
            // The 10 matches the ten addColumnDetails calls below.
            super(10);
            final OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("BankStoredObject");

            // Each call registers the property under the same Java and column name and returns the
            // key stored in the matching field.
            this.bankNameIndex = addColumnDetails("bankName", "bankName", info);
            this.streetIndex = addColumnDetails("street", "street", info);
            this.houseIndex = addColumnDetails("house", "house", info);
            this.workingHoursIndex = addColumnDetails("workingHours", "workingHours", info);
            this.mapXIndex = addColumnDetails("mapX", "mapX", info);
            this.mapYIndex = addColumnDetails("mapY", "mapY", info);
            this.spanXIndex = addColumnDetails("spanX", "spanX", info);
            this.spanYIndex = addColumnDetails("spanY", "spanY", info);
            this.phonesIndex = addColumnDetails("phones", "phones", info);
            this.cityCodeIndex = addColumnDetails("cityCode", "cityCode", info);
        }

        @Override
        protected final void b(ColumnInfo other, ColumnInfo dest) {
            final a src = (a) other;
            final a dst = (a) dest;
            dst.bankNameIndex = src.bankNameIndex;
            dst.streetIndex = src.streetIndex;
            dst.houseIndex = src.houseIndex;
            dst.workingHoursIndex = src.workingHoursIndex;
            dst.mapXIndex = src.mapXIndex;
            dst.mapYIndex = src.mapYIndex;
            dst.spanXIndex = src.spanXIndex;
            dst.spanYIndex = src.spanYIndex;
            dst.phonesIndex = src.phonesIndex;
            dst.cityCodeIndex = src.cityCodeIndex;
        }
    }

    @Override
    @SuppressWarnings("all")
    public String toString() {
        // An invalid object yields a fixed text before any getter runs, because each getter would
        // otherwise fail its validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output has the form BankStoredObject = proxy[{bankName:X},{street:Y},...,{cityCode:Z}],
        // with fields in schema order and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("BankStoredObject = proxy[");
        stringBuilder.append("{bankName:");
        stringBuilder.append(getBankName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{street:");
        stringBuilder.append(getStreet());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{house:");
        stringBuilder.append(getHouse());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workingHours:");
        stringBuilder.append(getWorkingHours());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mapX:");
        stringBuilder.append(getMapX());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mapY:");
        stringBuilder.append(getMapY());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spanX:");
        stringBuilder.append(getSpanX());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spanY:");
        stringBuilder.append(getSpanY());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phones:");
        // Only the size of phones is shown, not its elements: three phones print as
        // RealmList<String>[3].
        stringBuilder.append("RealmList<String>[").append(getPhones().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityCode:");
        stringBuilder.append(getCityCode());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the realm path, table name and object key; equals compares all three,
        // so proxies that are equal always hash the same.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().u();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves: key 0x100000002
        // gives 1 XOR 0x100000002 = 0x100000003, which truncates to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requiring the exact class means a plain BankStoredObject never equals a proxy, even when
        // their values match.
        if (o == null || getClass() != o.getClass())
            return false;

        l1 aBankStoredObject = (l1)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aBankStoredObject.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Both realms must report the same k0() value before the version and row are compared.
        if (realm.k0() != otherRealm.k0()) {
            return false;
        }
        // The snapshot versions must match, so two proxies to the same row read at different
        // versions are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().u();
        String otherTableName = aBankStoredObject.proxyState.getRow$realm().getTable().u();
        // Null-aware comparison: two null table names count as equal, and a null against a
        // non-null name does not.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aBankStoredObject.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }



    /**
     * Returns the given object unchanged when it is an unfrozen proxy of a realm with the same
     * path, throws when its realm belongs to another thread, returns a cached copy if this call
     * chain already made one, and otherwise inserts a new row.
     */
    public static BankStoredObject copyOrUpdate(Realm realm, a columnInfo, BankStoredObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (newObject instanceof RealmObjectProxy) {
            RealmObjectProxy existingProxy = (RealmObjectProxy) newObject;
            // Frozen objects skip the thread check and the same-path shortcut, so they are always
            // copied.
            if (!RealmObject.isFrozen(newObject)
                && existingProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = existingProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                        + " threads cannot be copied into this Realm instance.");
                }
                // Realms are matched by file path, so an object from another instance of the same
                // file is returned as-is rather than copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the copies already made, so an object reached twice
        // while copying one graph yields a single row.
        RealmObjectProxy cachedProxy = cache.get(newObject);
        if (cachedProxy != null) {
            return (BankStoredObject) cachedProxy;
        }

        return insertObject(realm, columnInfo, newObject, update, cache, flags);
    }

    /**
     * Gathers every property value into an object builder keyed by column, creates one row from
     * it, and wraps that row in a new proxy.
     */
    public static BankStoredObject insertObject(Realm realm, a columnInfo, BankStoredObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> mapFlags){
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (BankStoredObject) cachedProxy;
        }
        Table table = realm.getTable(BankStoredObject.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, mapFlags);
        // Values are read through the object's own getters, so the source may be an unmanaged
        // object or a proxy of another realm.
        builder.c1(columnInfo.bankNameIndex
            ,object.getBankName());
        builder.c1(columnInfo.streetIndex
            ,object.getStreet());
        builder.c1(columnInfo.houseIndex
            ,object.getHouse());
        builder.c1(columnInfo.workingHoursIndex
            ,object.getWorkingHours());
        builder.C0(columnInfo.mapXIndex
            ,object.getMapX());
        builder.C0(columnInfo.mapYIndex
            ,object.getMapY());
        builder.C0(columnInfo.spanXIndex
            ,object.getSpanX());
        builder.C0(columnInfo.spanYIndex
            ,object.getSpanY());
        builder.d1(columnInfo.phonesIndex
            ,object.getPhones());
        builder.c1(columnInfo.cityCodeIndex
            ,object.getCityCode());

        // The builder's result is the new row; createProxyFromRow binds it with default values
        // refused, so construction writes nothing over these values.
        l1 realmObjectCopy = createProxyFromRow(realm, builder.e1());
        // Caching the copy under the source object lets later lookups in copyOrUpdate or
        // insertObject return it instead of inserting again.
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
    }
    /**
     * Builds a plain BankStoredObject holding the row's values, returning null past maxDepth or
     * for a null input; the cache records the shallowest depth each object was reached at.
     */
    public static BankStoredObject createDetachedCopy(BankStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final BankStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BankStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object seen again at a shallower depth is refilled in place: first reached at
            // depth 2 and then at depth 1, minDepth becomes 1 and the same instance is written
            // again; reached again at depth 2, it is returned untouched.
            if (currentDepth < cachedObject.minDepth) {
                cachedObject.minDepth = currentDepth;
                unmanagedObject = (BankStoredObject) cachedObject.object;
            } else {
                return (BankStoredObject) cachedObject.object;
            }
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.setBankName((String)realmObject.getBankName());
        unmanagedObject.setStreet((String)realmObject.getStreet());
        unmanagedObject.setHouse((String)realmObject.getHouse());
        unmanagedObject.setWorkingHours((String)realmObject.getWorkingHours());
        unmanagedObject.setMapX((double)realmObject.getMapX());
        unmanagedObject.setMapY((double)realmObject.getMapY());
        unmanagedObject.setSpanX((double)realmObject.getSpanX());
        unmanagedObject.setSpanY((double)realmObject.getSpanY());
        // A new list is created and filled by addAll, so the detached copy holds its own list
        // instance with the managed list's elements.
        unmanagedObject.setPhones(new RealmList<String>());
        unmanagedObject.getPhones().addAll(realmObject.getPhones());
        unmanagedObject.setCityCode((String)realmObject.getCityCode());

        return unmanagedObject;
    }
    /**
     * Writes one object straight into the table through native calls and returns its object key;
     * an unfrozen proxy of a realm with the same path is not written again, and its existing key
     * is returned instead.
     */
    public static  long insertRow(Realm realm, BankStoredObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(BankStoredObject.class);
        // The native table pointer is fetched once and reused for every field write below.
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(BankStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        // The key is cached before any field is written, so the object maps to its row as soon as
        // the row exists.
        cache.put(object, rowIndex);
        String realmGet$bankName = object.getBankName();
        // A null string is written as an explicit null instead of being skipped, so every string
        // column of the new row gets a value.
        if (realmGet$bankName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bankNameIndex, rowIndex, realmGet$bankName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bankNameIndex, rowIndex, false);
        }
        String realmGet$street = object.getStreet();
        if (realmGet$street != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streetIndex, rowIndex, realmGet$street, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streetIndex, rowIndex, false);
        }
        String realmGet$house = object.getHouse();
        if (realmGet$house != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.houseIndex, rowIndex, realmGet$house, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.houseIndex, rowIndex, false);
        }
        String realmGet$workingHours = object.getWorkingHours();
        if (realmGet$workingHours != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workingHoursIndex, rowIndex, realmGet$workingHours, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workingHoursIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.mapXIndex, rowIndex, object.getMapX(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mapYIndex, rowIndex, object.getMapY(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.spanXIndex, rowIndex, object.getSpanX(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.spanYIndex, rowIndex, object.getSpanY(), false);
        // Opens the phones list of the new row by its column key; the list call K() runs before
        // any element is added, as in setPhones.
        OsList phonesOsList = new OsList(table.x(rowIndex), columnInfo.phonesIndex);
        phonesOsList.K();
        RealmList<String> phonesList = object.getPhones();
        // A null phones list adds no elements; otherwise null items go to h() and the rest to l(),
        // in iteration order.
        if (phonesList != null) {
            Iterator<String> phonesIt = phonesList.iterator();
            while (phonesIt.hasNext()) {
                String phonesItem = phonesIt.next();
                if (phonesItem == null) {
                    phonesOsList.h();
                } else {
                    phonesOsList.l(phonesItem);
                }
            }
        }
        String realmGet$cityCode = object.getCityCode();
        if (realmGet$cityCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityCodeIndex, rowIndex, realmGet$cityCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityCodeIndex, rowIndex, false);
        }
        // The returned key is the same value stored in the cache for this object.
        return rowIndex;
    }

    /**
     * Batch form of insertRow: the table, native pointer and column info are looked up once and
     * reused for every object in the iterator.
     */
    public static void insertRows(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BankStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(BankStoredObject.class);
        while (objects.hasNext()) {
            BankStoredObject object = (BankStoredObject) objects.next();
            // An object already in the cache is skipped, so one that appears twice in the
            // iterator, or was inserted earlier in the same call chain, gets only one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // A proxy of a realm with the same path is only recorded in the cache with its
            // existing key; no new row is created for it.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // From here on, each field is written in the same order and with the same null
            // handling as insertRow.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$bankName = object.getBankName();
            if (realmGet$bankName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bankNameIndex, rowIndex, realmGet$bankName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bankNameIndex, rowIndex, false);
            }
            String realmGet$street = object.getStreet();
            if (realmGet$street != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.streetIndex, rowIndex, realmGet$street, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.streetIndex, rowIndex, false);
            }
            String realmGet$house = object.getHouse();
            if (realmGet$house != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.houseIndex, rowIndex, realmGet$house, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.houseIndex, rowIndex, false);
            }
            String realmGet$workingHours = object.getWorkingHours();
            if (realmGet$workingHours != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workingHoursIndex, rowIndex, realmGet$workingHours, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.workingHoursIndex, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.mapXIndex, rowIndex, object.getMapX(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.mapYIndex, rowIndex, object.getMapY(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.spanXIndex, rowIndex, object.getSpanX(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.spanYIndex, rowIndex, object.getSpanY(), false);
            // Same phones handling as insertRow: open the row's list, call K(), then pass each
            // item to h() if null or to l() otherwise.
            OsList phonesOsList = new OsList(table.x(rowIndex), columnInfo.phonesIndex);
            phonesOsList.K();
            RealmList<String> phonesList = object.getPhones();
            if (phonesList != null) {
                Iterator<String> phonesIt = phonesList.iterator();
                while (phonesIt.hasNext()) {
                    String phonesItem = phonesIt.next();
                    if (phonesItem == null) {
                        phonesOsList.h();
                    } else {
                        phonesOsList.l(phonesItem);
                    }
                }
            }
            String realmGet$cityCode = object.getCityCode();
            if (realmGet$cityCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityCodeIndex, rowIndex, realmGet$cityCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cityCodeIndex, rowIndex, false);
            }
        }
    }
}
