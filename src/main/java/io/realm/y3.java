/*
 * Backs the stored VoteStoredObject model with a row holding an integer "count" and two nullable
 * strings, "name" and "title". Each accessor reads or writes its own column through ProxyState,
 * and the static helpers copy, insert or detach objects under the same rules as y2. Column indices
 * live in the nested a, resolved by name from the schema and handed to each proxy by q() through
 * the thread-local RealmObjectContext that newProxyInstance loads. For equals and hashCode,
 * identity is realm path, table name and row key, never the field values.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject;

import unnamed.ColumnInfo;
import unnamed.Row;
import unnamed.RealmModel;
import unnamed.ImportFlag;
import unnamed.RealmObjectProxy;

public class y3 extends VoteStoredObject
        implements RealmObjectProxy {

    y3() {
        proxyState.p();
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$count() {
        proxyState.f().l();
        return (int) proxyState.g().C(columnInfo.countIndex);
    }

    @Override
    public void realmSet$count(int value) {
        // count has no null branch, since an int always carries a value. In the i() path a false
        // d() discards the write silently; otherwise the realm's l() runs first and p() stores the
        // value on the row.
        if (proxyState.i()) {

            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.m().O(columnInfo.countIndex, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().p(columnInfo.countIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // name follows the same two paths as count, with null routed to P or N instead of the
        // string writers.
        if (proxyState.i()) {

            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.nameIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.nameIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.nameIndex);
            } else {
                proxyState.g().l(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        // title is handled exactly like name, only against titleIndex.
        if (proxyState.i()) {

            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.titleIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.titleIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.titleIndex);
            } else {
                proxyState.g().l(columnInfo.titleIndex, value);
            }
        }
    }

    /**
     * Expected schema for "VoteStoredObject", built once into schemaInfo: three properties in the
     * order count, name, title. count is INTEGER and is the only one added with its last flag
     * true; the two STRING properties pass false there.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "VoteStoredObject", false, 3, 0);
        builder.b("", "count", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "title", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchema() {
        return schemaInfo;
    }

    public static a createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new a(osSchemaInfo);
    }

    /**
     * Builds an unmanaged VoteStoredObject with count, name and title read from the managed
     * source; a null input or currentDepth above maxDepth gives null. The cache keeps the copy at
     * the smallest depth seen. A source reached first at depth 3 and then at 0 is copied again
     * into the same object and recorded at 0, while a later visit at 3 or deeper just returns the
     * cached copy.
     */
    public static VoteStoredObject createDetachedCopy(VoteStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VoteStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VoteStoredObject();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (VoteStoredObject)cachedObject.b;
            } else {
                unmanagedObject = (VoteStoredObject)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm realm = ((Realm) ((RealmObjectProxy)
                realmObject).B().f());
        unmanagedObject.realmSet$count(((VoteStoredObject) realmObject).realmGet$count());
        unmanagedObject.realmSet$name(((VoteStoredObject) realmObject).realmGet$name());
        unmanagedObject.realmSet$title(((VoteStoredObject) realmObject).realmGet$title());
        return unmanagedObject;
    }

    /**
     * Returns the input unchanged when it is an unfrozen proxy from a realm at the same path, and
     * throws when that realm's c is a different reference from the target's. Otherwise a cached
     * proxy for this object wins, and copy creates a row only when none is cached.
     */
    public static VoteStoredObject copyOrUpdate(Realm realm, a columnInfo, VoteStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).B().f();
            if (otherRealm != null) {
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
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VoteStoredObject) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Collects count with O0 and both strings with c1 into one OsObjectBuilder, so the new row
     * gets all three values from a single e1() call; the resulting proxy is cached under newObject
     * before being returned.
     */
    public static VoteStoredObject copy(Realm realm, a columnInfo, VoteStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VoteStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(VoteStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.O0(columnInfo.countIndex, newObject.realmGet$count());
        
        builder.c1(columnInfo.nameIndex, newObject.realmGet$name());
        
        builder.c1(columnInfo.titleIndex, newObject.realmGet$title());
        
        y3 proxy = newProxyInstance(realm, builder.e1());
        cache.put(newObject, proxy);
        return proxy;
    }

    /**
     * Writes a new row straight through the native table calls and returns its key, skipping proxy
     * creation. count is widened to long for nativeSetLong and is always written; each string gets
     * nativeSetString when present and nativeSetNull when null. An unfrozen proxy at this realm's
     * path returns its existing key and adds no row.
     */
    public static long insert(Realm realm, VoteStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                return proxy.B().g().K();
            }
        }
        Table table = realm.n1(VoteStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(VoteStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, object.realmGet$count(), false);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are fetched once, and objects
     * already in cache are skipped, so repeats add no row. Same-path proxies are recorded under
     * their existing key. A non-VoteStoredObject element throws ClassCastException at the cast.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(VoteStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(VoteStoredObject.class);
        VoteStoredObject object = null;
        while (objects.hasNext()) {
            object = (VoteStoredObject) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.B().g().K());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, object.realmGet$count(), false);
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
        }
    }

    /**
     * Loads the thread-local context with the realm, the row and the column info registered for
     * VoteStoredObject before construction, then calls a() on it; q() reads those same values.
     */
    static y3 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(VoteStoredObject.class), false, Collections.<String>emptyList());
        y3 obj = new y3();
        objectContext.a();
        return obj;
    }

    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void q() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        columnInfo = (a) objectContext.c();
        proxyState = new ProxyState<VoteStoredObject>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    @Override
    public int hashCode() {
          String realmName = proxyState.f().getPath();
          String tableName = proxyState.g().m().u();
          long rowIndex = proxyState.g().K();

          int result = 17;
          result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
          result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
          result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
          return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {

        if (!RealmObject.isValid(this)) {
            return("Invalid object");
        }
        // Example output for count 3, a null name and title "A": VoteStoredObject =
        // proxy[{count:3},{name:null},{title:A}]; an invalid proxy yields only "Invalid object".
        StringBuilder stringBuilder = new StringBuilder("VoteStoredObject = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("count:");
        stringBuilder.append(realmGet$count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        y3 aVoteStoredObject = (y3)o;

        final BaseRealm realm = this.proxyState.f();
        final BaseRealm otherRealm = aVoteStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aVoteStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aVoteStoredObject.proxyState.g().K()) return false;

        return true;
    }

    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    private a columnInfo;
    /**
     * Left null by the constructor and set by q(); every accessor and identity method goes through
     * it.
     */
    private ProxyState<VoteStoredObject> proxyState;

    /**
     * Column indices for the three properties, resolved by name from the "VoteStoredObject"
     * schema; super gets 3, equal to the number of index fields here.
     */
    static final class a extends ColumnInfo {
        long countIndex;
        long nameIndex;
        long titleIndex;

        a(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("VoteStoredObject");
            this.countIndex = a("count", "count", objectSchemaInfo);
            this.nameIndex = a("name", "name", objectSchemaInfo);
            this.titleIndex = a("title", "title", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final a src1 = (a) src;
            final a dst1 = (a) dst;
            dst1.countIndex = src1.countIndex;
            dst1.nameIndex = src1.nameIndex;
            dst1.titleIndex = src1.titleIndex;
        }
    }
}
