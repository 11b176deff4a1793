/*
 * Backs an AdsBannerStoredObject with a row of the AdsBannerStoredObject table, which has a single
 * long id column. The id accessors go through proxyState and columnInfo, which q() fills from
 * BaseRealm.l.get() after newProxyInstance has passed the realm and row to g(...). The static copy
 * paths never look up an existing row by id. copy builds a new row for each uncached source, and
 * insertOrUpdate gets one from OsObject.createRow. createDetachedCopy returns unmanaged copies
 * holding only the id.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class d2 extends AdsBannerStoredObject
    implements RealmObjectProxy {

    /**
     * Holds the single value a(...) returns for the id field; the 1 passed to super matches that
     * one lookup.
     */
    static final class AdsBannerStoredObjectColumnInfo extends ColumnInfo {
        long idIndex;

        AdsBannerStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AdsBannerStoredObject");
            this.idIndex = a("id", "id", objectSchemaInfo);
        }

        /**
         * Both arguments must be this class, or the casts throw ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AdsBannerStoredObjectColumnInfo src = (AdsBannerStoredObjectColumnInfo) rawSrc;
            final AdsBannerStoredObjectColumnInfo dst = (AdsBannerStoredObjectColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until q() runs.
     */
    private AdsBannerStoredObjectColumnInfo columnInfo;
    private ProxyState<AdsBannerStoredObject> proxyState;

    d2() {
        proxyState.p();
    }

    /**
     * A second call returns at once and keeps the first context's values. The first call copies
     * c() as the column info and passes e(), f(), b() and d() into the new ProxyState.
     */
    @Override
    public void q() {
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        columnInfo = (AdsBannerStoredObjectColumnInfo) context.c();
        proxyState = new ProxyState<AdsBannerStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        // The realm's l() runs before the id is read through C on the row from g().
        proxyState.f().l();
        return (long) proxyState.g().C(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        // Unlike a primary key, this id can be written. With i() true, the call returns when d()
        // is false; otherwise it writes through the table's O(...) with the row value and true.
        // With i() false, it calls l() and then p on the row.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.m().O(columnInfo.idIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        proxyState.g().p(columnInfo.idIndex, value);
    }

    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 1 matches the single id property added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AdsBannerStoredObject", false, 1, 0);
        builder.b("", "id", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static AdsBannerStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AdsBannerStoredObjectColumnInfo(schemaInfo);
    }

    public static AdsBannerStoredObject copyOrUpdate(Realm realm, AdsBannerStoredObjectColumnInfo columnInfo, AdsBannerStoredObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen proxy whose realm has a different c throws IllegalArgumentException, and one
        // from a realm with the same path is returned unchanged. No row is looked up by id, so
        // update true and update false both end in copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.B().f() != null) {
                BaseRealm otherRealm = realmObjectProxy.B().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AdsBannerStoredObject) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static AdsBannerStoredObject copy(Realm realm, AdsBannerStoredObjectColumnInfo columnInfo, AdsBannerStoredObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AdsBannerStoredObject) cachedRealmObject;
        }

        // The update argument is not read here; every call that misses the cache produces a new
        // row through e1().
        OsObjectBuilder builder = new OsObjectBuilder(realm.n1(AdsBannerStoredObject.class), flags);

        // Add all non-"object reference" fields
        builder.Q0(columnInfo.idIndex, newObject.realmGet$id());

        // Create the underlying object and cache it
        Row row = builder.e1();
        d2 realmObjectCopy = newProxyInstance(realm, row);
        // Caching the proxy means the same source passed again in this run maps to this one row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * A same-path unfrozen proxy returns its row value from K() without writing. Any other object
     * gets a new row from createRow, with no search by id, so two calls with id 7 yield two rows.
     * The id is then written with nativeSetLong.
     */
    public static long insertOrUpdate(Realm realm, AdsBannerStoredObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.B().f() != null && objProxy.B().f().getPath().equals(realm.getPath())) {
                return objProxy.B().g().K();
            }
        }
        Table table = realm.n1(AdsBannerStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        AdsBannerStoredObjectColumnInfo columnInfo = (AdsBannerStoredObjectColumnInfo) realm.Y().f(AdsBannerStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        return rowIndex;
    }

    /**
     * Fetches the table and column info once for all objects. Objects already in cache are
     * skipped, so duplicates in the iterator create one row each only the first time they appear.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.n1(AdsBannerStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        AdsBannerStoredObjectColumnInfo columnInfo = (AdsBannerStoredObjectColumnInfo) realm.Y().f(AdsBannerStoredObject.class);
        AdsBannerStoredObject object = null;
        while (objects.hasNext()) {
            object = (AdsBannerStoredObject) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    // A same-path proxy is only recorded with its existing row value.
                    if (objProxy.B().f() != null && objProxy.B().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.B().g().K());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input. The cast to RealmObjectProxy below requires a
     * proxy as input.
     */
    public static AdsBannerStoredObject createDetachedCopy(AdsBannerStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AdsBannerStoredObject unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (AdsBannerStoredObject)cachedObject.b;
            }
            unmanagedObject = (AdsBannerStoredObject)cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new AdsBannerStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).B().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        return unmanagedObject;
    }

    static d2 newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // The proxy is constructed between g(...) and a(), so q() can read this realm, this row
        // and the column info from otherRealm.Y().f.
        objectContext.g(otherRealm, row, otherRealm.Y().f(AdsBannerStoredObject.class), false, Collections.<String> emptyList());
        d2 proxy = new d2();
        objectContext.a();
        return proxy;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Invalid objects give "Invalid object"; otherwise the output looks like
        // AdsBannerStoredObject = proxy[{id:7}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AdsBannerStoredObject = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().m().u();
        long rowIndex = proxyState.g().K();

        // Combines the same path, table name and row value that equals compares, starting at 17
        // with a multiplier of 31. A null string adds 0, and the long row value is folded to an
        // int by XOR with its upper 32 bits.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another d2 can be equal. Path, k0(), version ID, table name and row value must all
        // match, so equality means the same row seen at the same version.
        if (o == null || getClass() != o.getClass()) return false;

        d2 aAdsBannerStoredObject = (d2)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aAdsBannerStoredObject.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.k0() != otherRealm.k0()) {
            return false;
        }
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aAdsBannerStoredObject.proxyState.g().m().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.g().K() != aAdsBannerStoredObject.proxyState.g().K()) return false;

        return true;
    }
}
