/*
 * Maps PathStoredObject values onto a five-column table (rubricName, path, newsId, type, position)
 * and back. There are two write paths. copyOrUpdate/copyObject build a new row through
 * OsObjectBuilder and return a proxy for it. insertRow/insertRows write the columns directly with
 * Table's native setters and return or cache row values instead of objects. createDetachedCopy
 * goes the other way and fills a plain PathStoredObject from a proxy. Every accessor reads or
 * writes the proxy's row through the column keys held in PathStoredObjectColumnInfo. Those keys,
 * and the proxy state, reach a new proxy through the object returned by BaseRealm.l.get():
 * newProxyInstance fills it before construction, and q() reads it.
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

import ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.Row;
import unnamed.RealmObjectProxy;

/**
 * Each accessor depends on columnInfo and proxyState, which are only set once q() has run.
 */
public class PathStoredObjectRealmProxy extends PathStoredObject
        implements RealmObjectProxy {

    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned in q() from the context's column info; until then every accessor that reads a
     * column key would fail.
     */
    private PathStoredObjectColumnInfo columnInfo;
    /**
     * Holds the realm and row used by every accessor, by equals and by hashCode; q() leaves it
     * untouched once it is non-null.
     */
    private ProxyState<PathStoredObject> proxyState;

    PathStoredObjectRealmProxy() {
        proxyState.p();
    }

    /**
     * Callers are expected to have checked the cache through copyOrUpdate, but the lookup is
     * repeated here. A source object that is already mapped returns its earlier copy, so it yields
     * one row per cache.
     */
    public static PathStoredObject copyObject(Realm realm, PathStoredObjectColumnInfo columnInfo, PathStoredObject realmObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedResult = cache.get(realmObject);
        if (cachedResult != null) {
            return (PathStoredObject) cachedResult;
        }

        // The builder gathers all five column values first, and builder.e1() is called only after
        // every value has been added.
        Table table = realm.n1(PathStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.c1(columnInfo.rubricNameColKey, realmObject.realmGet$rubricName());
        builder.c1(columnInfo.pathColKey, realmObject.realmGet$path());
        builder.Q0(columnInfo.newsIdColKey, realmObject.realmGet$newsId());
        builder.c1(columnInfo.typeColKey, realmObject.realmGet$type());
        builder.O0(columnInfo.positionColKey, realmObject.realmGet$position());

        // Create the underlying object and cache it
        PathStoredObjectRealmProxy realmObjectCopy = newProxyInstance(realm, builder.e1());
        // Caching under the source object lets later lookups with the same map reuse this copy
        // instead of creating a second row.
        cache.put(realmObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Non-frozen proxies get checked first. A mismatch in the c field of the two realms throws. A
     * proxy whose realm has the same path as the target is returned unchanged, with no copy made.
     * Frozen objects and plain objects skip these checks and fall through to the cache lookup and
     * then copyObject.
     */
    public static PathStoredObject copyOrUpdate(Realm realm, PathStoredObjectColumnInfo columnInfo, PathStoredObject obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (obj instanceof RealmObjectProxy && !RealmObject.isFrozen(obj)) {
            RealmObjectProxy existingRealmObjectProxy = (RealmObjectProxy) obj;
            if (existingRealmObjectProxy.B().f() != null) {
                final BaseRealm otherRealm = existingRealmObjectProxy.B().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return obj;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmObjectProxy realmObject = cache.get(obj);
        if (realmObject != null) {
            return (PathStoredObject) realmObject;
        } else {
            return copyObject(realm, columnInfo, obj, update, cache, flags);
        }
    }

    /**
     * Each call creates a new column-info object for the given schema; nothing is cached here.
     */
    public static PathStoredObjectColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new PathStoredObjectColumnInfo(osSchemaInfo);
    }

    /**
     * Produces a plain PathStoredObject holding the five column values. Depth handling: with
     * maxDepth 0, a call at depth 1 returns null. If the object was cached at depth 2 and is met
     * again at depth 3, the cached copy is returned as it stands. If it is met again at depth 1,
     * the same instance is refilled and its depth lowered to 1.
     */
    public static PathStoredObject createDetachedCopy(PathStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // See if the object is already in cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PathStoredObject unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (PathStoredObject) cachedObject.b;
            }
            unmanagedObject = (PathStoredObject) cachedObject.b;
            cachedObject.a = currentDepth; // Update the cached depth.
        } else {
            // The new copy is cached before its fields are filled, so any later encounter with the
            // same source reuses this instance.
            unmanagedObject = new PathStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).B().f();
        // realmObject is cast to RealmObjectProxy just above, so this method expects a proxy even
        // though its parameter type is PathStoredObject.
        unmanagedObject.realmSet$rubricName(realmObject.realmGet$rubricName());
        unmanagedObject.realmSet$path(realmObject.realmGet$path());
        unmanagedObject.realmSet$newsId(realmObject.realmGet$newsId());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$position(realmObject.realmGet$position());
        return unmanagedObject;
    }

    /**
     * Declares the five properties in the order the column-info constructor resolves them.
     * rubricName's last flag differs from path and type, and rubricName is the only string field
     * whose setter accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "PathStoredObject", false, 5, 0);
        builder.b("", "rubricName", RealmFieldType.STRING, false, true, false);
        builder.b("", "path", RealmFieldType.STRING, false, true, true);
        builder.b("", "newsId", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "type", RealmFieldType.STRING, false, true, true);
        builder.b("", "position", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Writes one object straight into the table and returns a long. A non-frozen proxy whose realm
     * path equals the target's returns proxyState.g().K() without writing anything and without
     * touching the cache. Any other object gets a fresh row.
     */
    public static long insertRow(Realm realm, PathStoredObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.B().f() != null && objProxy.B().f().getPath().equals(realm.getPath())) {
                return objProxy.B().g().K();
            }
        }
        Table table = realm.n1(PathStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        PathStoredObjectColumnInfo columnInfo = (PathStoredObjectColumnInfo) realm.Y().f(PathStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        // The cache entry is recorded before any column is set, so the object is mapped to its row
        // even though the columns are filled afterwards.
        cache.put(object, rowIndex);
        String realmGet$rubricName = object.realmGet$rubricName();
        // For each string column, a null value is written with nativeSetNull and any other value
        // with nativeSetString; this applies to rubricName, path and type alike.
        if (realmGet$rubricName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rubricNameColKey, rowIndex, realmGet$rubricName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rubricNameColKey, rowIndex, false);
        }
        String realmGet$path = object.realmGet$path();
        if (realmGet$path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pathColKey, rowIndex, realmGet$path, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pathColKey, rowIndex, false);
        }
        // newsId is a long and is written as is; position is an int and is widened to long for the
        // same setter.
        Table.nativeSetLong(tableNativePtr, columnInfo.newsIdColKey, rowIndex, object.realmGet$newsId(), false);
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, rowIndex, object.realmGet$position(), false);
        return rowIndex;
    }

    /**
     * Resolves the table, its native pointer and the column info once, then reuses them for every
     * element. Elements whose key is already in the cache are skipped, so an object that appears
     * twice in the iterator is written only once.
     */
    public static void insertRows(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.n1(PathStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        PathStoredObjectColumnInfo columnInfo = (PathStoredObjectColumnInfo) realm.Y().f(PathStoredObject.class);
        while (objects.hasNext()) {
            PathStoredObject object = (PathStoredObject) objects.next();
            if (!cache.containsKey(object)) {
                // Same shortcut as insertRow: a matching non-frozen proxy only records
                // proxyState.g().K() in the cache and moves on to the next element.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.B().f() != null && objProxy.B().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.B().g().K());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$rubricName = object.realmGet$rubricName();
                if (realmGet$rubricName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rubricNameColKey, rowIndex, realmGet$rubricName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rubricNameColKey, rowIndex, false);
                }
                String realmGet$path = object.realmGet$path();
                if (realmGet$path != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pathColKey, rowIndex, realmGet$path, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pathColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.newsIdColKey, rowIndex, object.realmGet$newsId(), false);
                String realmGet$type = object.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, rowIndex, object.realmGet$position(), false);
            }
        }
    }

    /**
     * The order of the three calls matters. objectContext.g(...) stores the realm, row and column
     * info before the constructor runs, q() can then read them back, and objectContext.a() is
     * called only after the proxy exists.
     */
    static PathStoredObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(PathStoredObject.class), false, Collections.<String>emptyList());
        PathStoredObjectRealmProxy obj = new PathStoredObjectRealmProxy();
        objectContext.a();
        return obj;
    }

    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when all of these match: the realm path, k0(), the version ID,
     * the table name, and the long from g().K(). Two proxies for the same row therefore differ if
     * their realms are at different versions.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PathStoredObjectRealmProxy aPathStoredObject = (PathStoredObjectRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aPathStoredObject.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aPathStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aPathStoredObject.proxyState.g().K()) return false;

        return true;
    }

    /**
     * Mixes the same path, table name and row value as equals, but leaves out the version, so
     * objects that equals keeps apart can still share a hash. The row long is folded to an int by
     * XOR of its halves; for row 5 the fold is 5 ^ 0 = 5, and the result is 31 * (31 * (31 * 17 +
     * pathHash) + tableHash) + 5.
     */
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

    @Override
    @SuppressWarnings("cast")
    public void q() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        this.columnInfo = (PathStoredObjectColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<PathStoredObject>(this);
        this.proxyState.r(objectContext.e());
        this.proxyState.s(objectContext.f());
        this.proxyState.o(objectContext.b());
        this.proxyState.q(objectContext.d());
    }

    /**
     * Every getter first calls proxyState.f().l() on the realm and then reads the column through
     * the row from g().
     */
    @Override
    public long realmGet$newsId() {
        proxyState.f().l();
        return proxyState.g().C(columnInfo.newsIdColKey);    }

    /**
     * Every setter follows the same pattern. When proxyState.i() is true, the value is written
     * through the row's table using the row's K() value, or the call returns with no write if d()
     * is false. Otherwise l() is called on the realm and the row from g() is written directly.
     */
    @Override
    public void realmSet$newsId(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.m().O(columnInfo.newsIdColKey, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().p(columnInfo.newsIdColKey, value);        }
    }

    @Override
    public String realmGet$path() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.pathColKey);    }

    /**
     * path rejects null on both branches, throwing before anything is written.
     */
    @Override
    public void realmSet$path(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'path' to null.");
            }
            row.m().Q(columnInfo.pathColKey, row.K(), value, true);
        } else {
            proxyState.f().l();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'path' to null.");
            }
            proxyState.g().l(columnInfo.pathColKey, value);        }
    }

    /**
     * The stored long is narrowed to int, so a stored 4294967297 comes back as 1.
     */
    @Override
    public int realmGet$position() {
        proxyState.f().l();
        return (int) proxyState.g().C(columnInfo.positionColKey);    }

    @Override
    public void realmSet$position(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.m().O(columnInfo.positionColKey, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().p(columnInfo.positionColKey, value);        }
    }

    @Override
    public String realmGet$rubricName() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.rubricNameColKey);    }

    /**
     * rubricName accepts null: it goes to P(...) on the first branch and to N(...) on the second,
     * while non-null values are written with Q(...) or l(...).
     */
    @Override
    public void realmSet$rubricName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.rubricNameColKey, row.K(), true);
            } else {
                row.m().Q(columnInfo.rubricNameColKey, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.rubricNameColKey);
            } else {
                proxyState.g().l(columnInfo.rubricNameColKey, value);
            }
        }
    }

    @Override
    public String realmGet$type() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.typeColKey);    }

    /**
     * type rejects null on both branches in the same way as path.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            row.m().Q(columnInfo.typeColKey, row.K(), value, true);
        } else {
            proxyState.f().l();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            proxyState.g().l(columnInfo.typeColKey, value);        }
    }

    /**
     * Returns the fixed text "Invalid object" without reading any column when RealmObject.isValid
     * is false. Otherwise every field is read through its getter, so each one runs its own realm
     * check.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PathStoredObject = proxy[");
        stringBuilder.append("{rubricName:");
        // rubricName is the only field that is null-tested here; for the others
        // StringBuilder.append itself prints "null" when given a null String.
        stringBuilder.append(realmGet$rubricName() != null ? realmGet$rubricName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newsId:");
        stringBuilder.append(realmGet$newsId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds one key per column. The five fields are filled once in the constructor and afterwards
     * change only when b copies them from another instance.
     */
    static final class PathStoredObjectColumnInfo extends ColumnInfo {
         long rubricNameColKey;
         long pathColKey;
         long newsIdColKey;
         long typeColKey;
         long positionColKey;

        PathStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 passed to super matches the five columns resolved below and the five
            // properties declared in createExpectedObjectSchemaInfo.
            super(5);
            // The class is looked up by the name "PathStoredObject", the same name
            // createExpectedObjectSchemaInfo registers.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PathStoredObject");
            this.rubricNameColKey = a("rubricName", "rubricName", objectSchemaInfo);
            this.pathColKey = a("path", "path", objectSchemaInfo);
            this.newsIdColKey = a("newsId", "newsId", objectSchemaInfo);
            this.typeColKey = a("type", "type", objectSchemaInfo);
            this.positionColKey = a("position", "position", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PathStoredObjectColumnInfo src = (PathStoredObjectColumnInfo) rawSrc;
            final PathStoredObjectColumnInfo dst = (PathStoredObjectColumnInfo) rawDst;
            dst.rubricNameColKey = src.rubricNameColKey;
            dst.pathColKey = src.pathColKey;
            dst.newsIdColKey = src.newsIdColKey;
            dst.typeColKey = src.typeColKey;
            dst.positionColKey = src.positionColKey;
        }
    }
}
