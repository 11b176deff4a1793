/*
 * Maps the TrafficStoredObject model onto a stored table with three string columns: color, score
 * and link. The schema declares score as STRING, so it is stored as text with no numeric
 * conversion here. The nested column-info class resolves the three indices by name, and the
 * proxy's accessors read or write the row in proxyState through them. newProxyInstance fills the
 * thread-local context in BaseRealm.l before construction so that q() can draw on it. The static
 * methods copy plain objects into rows, insert them one at a time or in bulk, and make detached
 * plain copies of stored ones. Each of these methods shares a caller-supplied cache keyed by
 * source object.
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

import ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

/**
 * Subclasses the model and overrides all six realmGet$/realmSet$ accessors, so a
 * TrafficStoredObject reference that holds this proxy reads and writes the stored row instead of
 * the model's own state.
 */
public class TrafficStoredObjectRealmProxy extends TrafficStoredObject
    implements RealmObjectProxy {

    /**
     * Keeps one index per column, resolved from the TrafficStoredObject entry of the schema. The 3
     * passed to the superclass matches the three lookups that follow.
     */
    static final class TrafficStoredObjectColumnInfo extends ColumnInfo {
        long colorIndex;
        long scoreIndex;
        long linkIndex;

        TrafficStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TrafficStoredObject");
            this.colorIndex = this.a("color", "color", objectSchemaInfo);
            this.scoreIndex = this.a("score", "score", objectSchemaInfo);
            this.linkIndex = this.a("link", "link", objectSchemaInfo);
        }

        /**
         * Transfers all three indices from src to dst. Both arguments are cast to
         * TrafficStoredObjectColumnInfo, so any other ColumnInfo subtype throws
         * ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final TrafficStoredObjectColumnInfo srcInfo = (TrafficStoredObjectColumnInfo) src;
            final TrafficStoredObjectColumnInfo dstInfo = (TrafficStoredObjectColumnInfo) dst;
            dstInfo.colorIndex = srcInfo.colorIndex;
            dstInfo.scoreIndex = srcInfo.scoreIndex;
            dstInfo.linkIndex = srcInfo.linkIndex;
        }
    }

    /**
     * Created once during class initialisation and shared by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled by q() from the thread-local context. Each accessor picks its column index from here.
     */
    private TrafficStoredObjectColumnInfo columnInfo;
    /**
     * Starts as null. The first q() call assigns it, and later calls see it set and return at
     * once.
     */
    private ProxyState<TrafficStoredObject> proxyState;

    /**
     * The body uses proxyState immediately, so q() must have run on this instance beforehand.
     */
    TrafficStoredObjectRealmProxy() {
        proxyState.p();
    }

    /**
     * Reads the column info and four further values from the context that newProxyInstance filled.
     * If the context holds column info of another type, the cast to TrafficStoredObjectColumnInfo
     * throws.
     */
    @Override
    public void q() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        columnInfo = (TrafficStoredObjectColumnInfo) context.c();
        proxyState = new ProxyState<TrafficStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Used by the static methods to reach the object's realm path and its row's K() value.
     */
    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    /**
     * Each getter runs f().l() first and then reads its own column index from the row.
     */
    @Override
    public String realmGet$color() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.colorIndex);
    }

    /**
     * If proxyState.i() is true, the write is dropped when d() is false, and otherwise goes
     * through row.m() keyed by row.K(). If i() is false, f().l() precedes a direct write on the
     * row. In both paths null and non-null values take different calls.
     */
    @Override
    public void realmSet$color(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.colorIndex,
                    row.K(), true);
            } else {
                row.m().Q(columnInfo.colorIndex, row.K(), value, true);
            }
            return;
        }

        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.colorIndex);
        } else {
            proxyState.g().l(columnInfo.colorIndex, value);
        }
    }

    /**
     * Same read sequence as realmGet$color, on the score column.
     */
    @Override
    public String realmGet$score() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.scoreIndex);
    }

    /**
     * Identical two-path write to realmSet$color, aimed at scoreIndex.
     */
    @Override
    public void realmSet$score(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.scoreIndex,
                    row.K(), true);
            } else {
                row.m().Q(columnInfo.scoreIndex, row.K(), value, true);
            }
            return;
        }

        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.scoreIndex);
        } else {
            proxyState.g().l(columnInfo.scoreIndex, value);
        }
    }

    /**
     * Same read sequence as realmGet$color, on the link column.
     */
    @Override
    public String realmGet$link() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.linkIndex);
    }

    /**
     * Identical two-path write to realmSet$color, aimed at linkIndex.
     */
    @Override
    public void realmSet$link(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.linkIndex,
                    row.K(), true);
            } else {
                row.m().Q(columnInfo.linkIndex, row.K(), value, true);
            }
            return;
        }

        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.linkIndex);
        } else {
            proxyState.g().l(columnInfo.linkIndex, value);
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a new column-info resolved against the given schema on every call.
     */
    public static TrafficStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TrafficStoredObjectColumnInfo(schemaInfo);
    }

    /**
     * Lists color, score and link as STRING properties in the same order the column-info
     * constructor resolves them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "TrafficStoredObject", false, 3, 0);
        builder.b("", "color", RealmFieldType.STRING, false, false, false);
        builder.b("", "score", RealmFieldType.STRING, false, false, false);
        builder.b("", "link", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * The context has to be filled before the constructor runs, since q() reads columnInfo and
     * state from it. objectContext.a() runs only once the proxy exists.
     */
    public static TrafficStoredObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(TrafficStoredObject.class), false, Collections.<String>emptyList());
        TrafficStoredObjectRealmProxy obj = new TrafficStoredObjectRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * A non-frozen proxy whose realm has the same path is returned as is. One whose realm has a
     * different c field from the target raises IllegalArgumentException. Anything else is looked
     * up in the cache and, on a miss, copied by copyToRealm. Frozen proxies and plain objects skip
     * the realm checks.
     */
    public static TrafficStoredObject copyOrUpdate(Realm realm, TrafficStoredObjectColumnInfo columnInfo, TrafficStoredObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null) {
                final BaseRealm otherRealm = proxy.B().f();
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
        // A source already copied during this operation yields its earlier copy, so two references
        // to one instance end up pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TrafficStoredObject) cachedRealmObject;
        }

        return copyToRealm(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Repeats the cache lookup so that direct callers get the same deduplication. On a miss, all
     * three values are read through the source's getters, combined into one new row, and wrapped
     * in a proxy.
     */
    public static TrafficStoredObject copyToRealm(Realm realm, TrafficStoredObjectColumnInfo columnInfo, TrafficStoredObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TrafficStoredObject) cachedRealmObject;
        }

        final Table table = realm.n1(TrafficStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.c1(columnInfo.colorIndex, newObject.realmGet$color());
        builder.c1(columnInfo.scoreIndex, newObject.realmGet$score());
        builder.c1(columnInfo.linkIndex, newObject.realmGet$link());

        // Create the underlying object and cache it
        TrafficStoredObjectRealmProxy realmObjectCopy = newProxyInstance(realm, builder.e1());
        // Keyed by the source instance, so a repeat copy of it in the same operation finds this
        // proxy instead of adding a row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the long from OsObject.createRow for the new row. A non-frozen proxy already in a
     * realm with this path short-circuits to its own row's K() value, with no write.
     */
    public static long insert(Realm realm, TrafficStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                return proxy.B().g().K();
            }
        }
        Table table = realm.n1(TrafficStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        TrafficStoredObjectColumnInfo columnInfo = (TrafficStoredObjectColumnInfo) realm.Y().f(TrafficStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        // The cache entry is made before the field writes, mapping the source to the new row's
        // value.
        cache.put(object, rowIndex);
        String realmGet$color = object.realmGet$color();
        // Each column picks nativeSetString for a value and nativeSetNull for null, so all three
        // columns are written explicitly on every new row.
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, rowIndex, false);
        }
        String realmGet$score = object.realmGet$score();
        if (realmGet$score != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoreIndex, rowIndex, realmGet$score, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scoreIndex, rowIndex, false);
        }
        String realmGet$link = object.realmGet$link();
        if (realmGet$link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGet$link, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insert: the table, its native pointer and the column info are fetched once
     * before the loop. An empty iterator creates no rows, and a non-TrafficStoredObject element
     * fails the cast.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(TrafficStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        TrafficStoredObjectColumnInfo columnInfo = (TrafficStoredObjectColumnInfo) realm.Y().f(TrafficStoredObject.class);
        TrafficStoredObject object = null;
        while (objects.hasNext()) {
            object = (TrafficStoredObject) objects.next();
            // Already-cached objects are skipped, so an instance repeated in the iterator gets
            // exactly one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                    // A proxy already in a realm with this path is cached under its existing row's
                    // K() value and is not written again.
                    cache.put(object, proxy.B().g().K());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$color = object.realmGet$color();
            if (realmGet$color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, rowIndex, false);
            }
            String realmGet$score = object.realmGet$score();
            if (realmGet$score != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.scoreIndex, rowIndex, realmGet$score, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.scoreIndex, rowIndex, false);
            }
            String realmGet$link = object.realmGet$link();
            if (realmGet$link != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGet$link, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns null beyond maxDepth or for a null input; for instance, currentDepth 3 with maxDepth
     * 2 yields null.
     */
    public static TrafficStoredObject createDetachedCopy(TrafficStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cacheData = cache.get(realmObject);
        TrafficStoredObject unmanagedObject;
        if (cacheData != null) {
            // Already copied at the same or a lower depth: reuse the cached copy as is
            if (currentDepth >= cacheData.minDepth) {
                // For example, a copy first made at depth 1 and met again at depth 2 is returned
                // without recopying.
                return (TrafficStoredObject) cacheData.object;
            }
            // Met at a shallower depth than recorded, such as depth 0 against minDepth 1, the same
            // copy is reused. minDepth becomes 0 and the three fields are copied onto it again.
            unmanagedObject = (TrafficStoredObject) cacheData.object;
            cacheData.minDepth = currentDepth;
        } else {
            // This object wasn't in the cache - create a standalone instance
            unmanagedObject = new TrafficStoredObject();
            // Insert it into the cache immediately
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }

        // Copy the virtual fields
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).B().f();
        // Values flow from the proxy's getters into the plain object's setters.
        unmanagedObject.realmSet$color(realmObject.realmGet$color());
        unmanagedObject.realmSet$score(realmObject.realmGet$score());
        unmanagedObject.realmSet$link(realmObject.realmGet$link());

        return unmanagedObject;
    }

    /**
     * Gives "Invalid object" when RealmObject.isValid fails. Otherwise, for example, color "red",
     * a null score and link "x" print as TrafficStoredObject =
     * proxy[{color:red},{score:null},{link:x}]. Every non-null getter is invoked twice.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TrafficStoredObject = proxy[");
        stringBuilder.append("{color:");
        stringBuilder.append(realmGet$color() != null ? realmGet$color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{score:");
        stringBuilder.append(realmGet$score() != null ? realmGet$score() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link:");
        stringBuilder.append(realmGet$link() != null ? realmGet$link() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the realm path, the table name from g().m().u() and the row's K() value with the
     * 17/31 scheme, so instances that pass equals share a hash. The long is folded by XORing its
     * high and low halves; for example, 0x300000005 gives 3 ^ 5 = 6.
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

    /**
     * Requires exactly this proxy class, an equal realm path (null matches only null), equal k0()
     * results, equal version IDs from each realm's f field, an equal table name and an equal K()
     * value. Any single difference returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TrafficStoredObjectRealmProxy aTrafficStoredObject = (TrafficStoredObjectRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aTrafficStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aTrafficStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aTrafficStoredObject.proxyState.g().K()) return false;

        return true;
    }
}
