/*
 * Backs CityStoredObject with a Realm row. Its four fields (city, code, isDefault, timeStamp) are
 * read and written through column keys held in CityStoredObjectColumnInfo and a per-instance
 * ProxyState. copyOrUpdate and copy turn a plain object into a managed proxy through
 * OsObjectBuilder, while insert and insertList write native table cells directly and track row
 * keys in a cache. createDetachedCopy goes the other way and fills a plain CityStoredObject from a
 * managed one. newInstance sets the thread-local object context before the proxy is built, and
 * realm$injectObjectContext reads column info and proxy state from that same context.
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

import unnamed.CityStoredObject;
import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class CityStoredObjectProxy extends CityStoredObject
        implements RealmObjectProxy {

    /**
     * Holds the native column key of each of the four fields, looked up by name in the
     * CityStoredObject schema; every accessor, copy and insert path reads these keys instead of
     * resolving names again.
     */
    static final class CityStoredObjectColumnInfo extends ColumnInfo {
        long cityColumn;
        long codeColumn;
        long isDefaultColumn;
        long timeStampColumn;

        CityStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four addColumnDetails calls below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CityStoredObject");
            this.cityColumn = addColumnDetails("city", "city", objectSchemaInfo);
            this.codeColumn = addColumnDetails("code", "code", objectSchemaInfo);
            this.isDefaultColumn = addColumnDetails("isDefault", "isDefault", objectSchemaInfo);
            this.timeStampColumn = addColumnDetails("timeStamp", "timeStamp", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CityStoredObjectColumnInfo src = (CityStoredObjectColumnInfo) rawSrc;
            final CityStoredObjectColumnInfo dst = (CityStoredObjectColumnInfo) rawDst;
            dst.cityColumn = src.cityColumn;
            dst.codeColumn = src.codeColumn;
            dst.isDefaultColumn = src.isDefaultColumn;
            dst.timeStampColumn = src.timeStampColumn;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext fills them from the thread-local
     * context; the accessors dereference them without checks.
     */
    private CityStoredObjectColumnInfo columnInfo;
    private ProxyState<CityStoredObject> proxyState;

    CityStoredObjectProxy() {
        proxyState.p();
    }

    @Override
    public String realmGet$city() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.cityColumn);
    }

    @Override
    public void realmSet$city(String value) {
        // In this branch the null check runs only after the d() test, so when d() is false any
        // value, null included, is dropped without an error.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
            }
            row.m().Q(columnInfo.cityColumn, row.K(), value, true);
        } else {
            proxyState.f().l();
            // A null city is rejected before the row is touched, so this setter never writes null
            // into the column.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
            }
            proxyState.g().l(columnInfo.cityColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getCode() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.codeColumn);
    }

    @Override
    public void setCode(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            }
            row.m().Q(columnInfo.codeColumn, row.K(), value, true);
        } else {
            proxyState.f().l();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            }
            proxyState.g().l(columnInfo.codeColumn, value);
        }
    }

    @Override
    public boolean isDefault() {
        proxyState.f().l();
        return proxyState.g().S(columnInfo.isDefaultColumn);
    }

    @Override
    public void setIsDefault(boolean value) {
        // Same two-branch shape as realmSet$city; a primitive boolean has no null case to reject.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.m().K(columnInfo.isDefaultColumn, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().z(columnInfo.isDefaultColumn, value);
        }
    }

    @Override
    public long realmGet$timeStamp() {
        proxyState.f().l();
        return proxyState.g().C(columnInfo.timeStampColumn);
    }

    @Override
    public void realmSet$timeStamp(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.m().O(columnInfo.timeStampColumn, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().p(columnInfo.timeStampColumn, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the four columns under the same names the column info looks up; the 4 given to
        // the builder matches the four properties added.
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "CityStoredObject", false, 4, 0);
        builder.b("", "city", RealmFieldType.STRING, false, false, true);
        builder.b("", "code", RealmFieldType.STRING, false, false, true);
        builder.b("", "isDefault", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "timeStamp", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CityStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CityStoredObjectColumnInfo(schemaInfo);
    }

    /**
     * Returns the object itself when it is an unfrozen proxy whose Realm has the same path, and
     * throws when that Realm's c value differs from this one's. Otherwise it reuses a cached copy
     * or creates one through copy, passing update along unchanged.
     */
    public static CityStoredObject copyOrUpdate(Realm realm, CityStoredObjectColumnInfo columnInfo, CityStoredObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // Checking the cache keeps one managed copy per source object when the same object is
        // reached more than once in a single copy run.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CityStoredObject) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding all four field values of newObject and wraps it in a proxy through
     * newInstance.
     */
    public static CityStoredObject copy(Realm realm, CityStoredObjectColumnInfo columnInfo, CityStoredObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CityStoredObject) cachedRealmObject;
        } else {
            Table table = realm.n1(CityStoredObject.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.c1(columnInfo.cityColumn, newObject.realmGet$city());
            builder.c1(columnInfo.codeColumn, newObject.getCode());
            builder.y0(columnInfo.isDefaultColumn, newObject.isDefault());
            builder.Q0(columnInfo.timeStampColumn, newObject.realmGet$timeStamp());
            CityStoredObjectProxy realmObjectCopy = newInstance(realm, builder.e1());
            // Recording the copy under its source object lets later lookups in copyOrUpdate and
            // copy return this proxy instead of adding a second row.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes the object's fields straight into native table cells and returns the row key. An
     * unfrozen proxy already in a Realm with the same path is not copied; its existing row key is
     * returned instead.
     */
    public static long insert(Realm realm, CityStoredObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().K();
        }
        Table table = realm.n1(CityStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        CityStoredObjectColumnInfo columnInfo = (CityStoredObjectColumnInfo) realm.Y().f(CityStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        // The row key goes into the cache before the fields are written, so the object already
        // maps to its row while it is being filled.
        cache.put(object, rowIndex);
        String realmGet$city = object.realmGet$city();
        // Null strings are written with nativeSetNull instead of nativeSetString.
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityColumn, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityColumn, rowIndex, false);
        }
        String realmGet$code = object.getCode();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColumn, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeColumn, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultColumn, rowIndex, object.isDefault(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStampColumn, rowIndex, object.realmGet$timeStamp(), false);
        return rowIndex;
    }

    /**
     * Works like insert for each element, but the table, native pointer and column info are
     * fetched once for the whole loop.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.n1(CityStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        CityStoredObjectColumnInfo columnInfo = (CityStoredObjectColumnInfo) realm.Y().f(CityStoredObject.class);
        CityStoredObject object = null;
        while (objects.hasNext()) {
            object = (CityStoredObject) objects.next();
            // Objects already in the cache are skipped, so an object listed twice gets one row;
            // for example [a, b, a] creates two rows.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().K());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$city = object.realmGet$city();
            if (realmGet$city != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityColumn, rowIndex, realmGet$city, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cityColumn, rowIndex, false);
            }
            String realmGet$code = object.getCode();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeColumn, rowIndex, realmGet$code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codeColumn, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultColumn, rowIndex, object.isDefault(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.timeStampColumn, rowIndex, object.realmGet$timeStamp(), false);
        }
    }

    /**
     * Builds or refreshes a plain CityStoredObject from a managed one. Returns null when
     * realmObject is null or currentDepth exceeds maxDepth, for example depth 3 with maxDepth 2.
     */
    public static CityStoredObject createDetachedCopy(CityStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CityStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CityStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is returned as it is. One made
            // deeper is refilled and its depth lowered: a copy cached at depth 2 and reached again
            // at depth 1 is rewritten and stored as depth 1.
            if (currentDepth >= cachedObject.a) {
                return (CityStoredObject) cachedObject.b;
            }
            unmanagedObject = (CityStoredObject) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        unmanagedObject.realmSet$city(realmObject.realmGet$city());
        unmanagedObject.setCode(realmObject.getCode());
        unmanagedObject.setIsDefault(realmObject.isDefault());
        unmanagedObject.realmSet$timeStamp(realmObject.realmGet$timeStamp());

        return unmanagedObject;
    }

    /**
     * The thread-local context is filled with the Realm, the row and this class's column info
     * before the proxy is constructed, and a() is called on it right after;
     * realm$injectObjectContext reads from that same context.
     */
    static CityStoredObjectProxy newInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(CityStoredObject.class), false, Collections.emptyList());
        CityStoredObjectProxy obj = new CityStoredObjectProxy();
        objectContext.a();
        return obj;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that fails RealmObject.isValid prints as "Invalid object" without reading any
        // column; otherwise the output looks like CityStoredObject =
        // proxy[{city:Oslo},{code:OSL},{isDefault:true},{timeStamp:42}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CityStoredObject = proxy[");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(getCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDefault:");
        stringBuilder.append(isDefault());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeStamp:");
        stringBuilder.append(realmGet$timeStamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState is set, so a proxy takes its context at most once.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        // The cast relies on the context holding this class's column info, which newInstance puts
        // there.
        columnInfo = (CityStoredObjectColumnInfo) context.c();
        proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public int hashCode() {
        // Uses the same Realm path, table name and row key that equals compares, so equal proxies
        // get the same hash.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().m().u();
        long rowIndex = proxyState.g().K();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: for key 0x100000002, the high word 1 XOR the low word
        // 2 gives 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Proxies count as equal only when path, k0() value, version ID, table name and row key
        // all match; field values are never compared, so two rows with the same contents are still
        // unequal.
        if (o == null || getClass() != o.getClass()) return false;

        CityStoredObjectProxy aCityStoredObject = (CityStoredObjectProxy)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aCityStoredObject.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aCityStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aCityStoredObject.proxyState.g().K()) return false;

        return true;
    }
}
