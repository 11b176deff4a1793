/*
 * Maps the LinkedNewsStoredObject model onto a stored table with two string columns, title and
 * url, both of which the setters allow to be null. The nested column-info class resolves those
 * columns' indices from the schema, and every proxy getter and setter reads or writes the row held
 * in proxyState through those indices. newProxyInstance fills the thread-local context in
 * BaseRealm.l before it constructs a proxy, so that q() can take its column info and state from
 * that context. The static copy, insert and detached-copy methods move field values between plain
 * model objects and stored rows. Each of them keeps a caller-supplied cache keyed by source
 * object, so one source yields one result.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

/**
 * Extends the model class and overrides its realmGet$/realmSet$ accessors, so code that holds a
 * LinkedNewsStoredObject reference reaches the stored columns whenever the instance is this proxy.
 */
public class LinkedNewsStoredObjectRealmProxy extends LinkedNewsStoredObject
    implements RealmObjectProxy {

    /**
     * Holds the column indices for title and url, looked up by name in the LinkedNewsStoredObject
     * entry of the schema. The constructor passes 2 to its superclass, matching the two columns it
     * resolves.
     */
    static final class LinkedNewsStoredObjectColumnInfo extends ColumnInfo {
        long titleIndex;
        long urlIndex;

        LinkedNewsStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("LinkedNewsStoredObject");
            this.titleIndex = this.a("title", "title", objectSchemaInfo);
            this.urlIndex = this.a("url", "url", objectSchemaInfo);
        }

        /**
         * Copies both indices from src to dst. Both arguments must be
         * LinkedNewsStoredObjectColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final LinkedNewsStoredObjectColumnInfo srcInfo = (LinkedNewsStoredObjectColumnInfo) src;
            final LinkedNewsStoredObjectColumnInfo dstInfo = (LinkedNewsStoredObjectColumnInfo) dst;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.urlIndex = srcInfo.urlIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in q(), from the thread-local context. Every accessor reads it to choose the
     * column index.
     */
    private LinkedNewsStoredObjectColumnInfo columnInfo;
    /**
     * Null until q() runs. q() returns early once this is set, so it is assigned at most once per
     * instance.
     */
    private ProxyState<LinkedNewsStoredObject> proxyState;

    /**
     * Dereferences proxyState, so q() must already have assigned it for this instance by the time
     * this body runs.
     */
    LinkedNewsStoredObjectRealmProxy() {
        proxyState.p();
    }

    /**
     * Builds the ProxyState from the thread-local context. The context must already be filled, as
     * newProxyInstance does, because columnInfo is cast directly from context.c().
     */
    @Override
    public void q() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        columnInfo = (LinkedNewsStoredObjectColumnInfo) context.c();
        proxyState = new ProxyState<LinkedNewsStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * The static methods call this to compare an object's realm path with the target realm's path,
     * and to read the row's K() value.
     */
    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    /**
     * Calls f().l() before each read, then reads the title column at its resolved index.
     */
    @Override
    public String realmGet$title() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.titleIndex);
    }

    /**
     * proxyState.i() chooses between two write paths. When it is true, the write goes through the
     * row's m() table using row.K(), and it is skipped silently if d() is false. Otherwise f().l()
     * runs first and the row is written directly. In both paths a null value takes its own call.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.titleIndex,
                    row.K(), true);
            } else {
                row.m().Q(columnInfo.titleIndex, row.K(), value, true);
            }
            return;
        }

        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.titleIndex);
        } else {
            proxyState.g().l(columnInfo.titleIndex, value);
        }
    }

    /**
     * Same read sequence as realmGet$title, applied to the url column.
     */
    @Override
    public String realmGet$url() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.urlIndex);
    }

    /**
     * Same two-path write as realmSet$title, aimed at the url column index.
     */
    @Override
    public void realmSet$url(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.urlIndex,
                    row.K(), true);
            } else {
                row.m().Q(columnInfo.urlIndex, row.K(), value, true);
            }
            return;
        }

        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.urlIndex);
        } else {
            proxyState.g().l(columnInfo.urlIndex, value);
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new column-info resolved against the schema passed in.
     */
    public static LinkedNewsStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LinkedNewsStoredObjectColumnInfo(schemaInfo);
    }

    /**
     * Declares title and url as STRING properties, in the same order the column-info constructor
     * looks them up.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "LinkedNewsStoredObject", false, 2, 0);
        builder.b("", "title", RealmFieldType.STRING, false, false, false);
        builder.b("", "url", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * The context is filled before the constructor because q() reads from it. objectContext.a() is
     * called only after the proxy exists.
     */
    public static LinkedNewsStoredObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(LinkedNewsStoredObject.class), false, Collections.<String>emptyList());
        LinkedNewsStoredObjectRealmProxy obj = new LinkedNewsStoredObjectRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the object itself when it is a non-frozen proxy already held by a realm with the
     * same path. It throws IllegalArgumentException when the proxy's realm has a different c field
     * from the target realm. Any other object comes back from the cache or is copied by
     * copyToRealm. Frozen proxies and plain objects skip the realm checks entirely.
     */
    public static LinkedNewsStoredObject copyOrUpdate(Realm realm, LinkedNewsStoredObjectColumnInfo columnInfo, LinkedNewsStoredObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
        // A source that was already copied earlier in the same operation returns that earlier
        // copy, so shared references stay shared.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LinkedNewsStoredObject) cachedRealmObject;
        }

        return copyToRealm(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Checks the cache again, so the method also works when called directly. On a miss it reads
     * both fields through the source's getters, builds a new row from them and wraps that row in a
     * proxy.
     */
    public static LinkedNewsStoredObject copyToRealm(Realm realm, LinkedNewsStoredObjectColumnInfo columnInfo, LinkedNewsStoredObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LinkedNewsStoredObject) cachedRealmObject;
        }

        final Table table = realm.n1(LinkedNewsStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.c1(columnInfo.titleIndex, newObject.realmGet$title());
        builder.c1(columnInfo.urlIndex, newObject.realmGet$url());

        // Create the underlying object and cache it
        LinkedNewsStoredObjectRealmProxy realmObjectCopy = newProxyInstance(realm, builder.e1());
        // Caching against the source means a later copy of the same instance in this operation
        // returns this proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the long from OsObject.createRow. For a non-frozen proxy already in a realm with
     * this path, it instead returns that proxy's own row K() value and writes nothing.
     */
    public static long insert(Realm realm, LinkedNewsStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                return proxy.B().g().K();
            }
        }
        Table table = realm.n1(LinkedNewsStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        LinkedNewsStoredObjectColumnInfo columnInfo = (LinkedNewsStoredObjectColumnInfo) realm.Y().f(LinkedNewsStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        // The source is cached before its fields are written, mapped to the new row's value.
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        // Null strings go through nativeSetNull and non-null strings through nativeSetString. Both
        // columns are written explicitly on every new row.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are fetched once for the
     * whole iterator. An empty iterator writes nothing, and any element that is not a
     * LinkedNewsStoredObject fails the cast.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(LinkedNewsStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        LinkedNewsStoredObjectColumnInfo columnInfo = (LinkedNewsStoredObjectColumnInfo) realm.Y().f(LinkedNewsStoredObject.class);
        LinkedNewsStoredObject object = null;
        while (objects.hasNext()) {
            object = (LinkedNewsStoredObject) objects.next();
            // Skipping cached objects means an instance that appears twice in the iterator
            // produces only one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                    // A proxy already in a realm with this path is recorded under its existing
                    // row's K() value and gets no new row.
                    cache.put(object, proxy.B().g().K());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String realmGet$url = object.realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input; for example, with maxDepth 1, a call at
     * depth 2 returns null immediately.
     */
    public static LinkedNewsStoredObject createDetachedCopy(LinkedNewsStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cacheData = cache.get(realmObject);
        LinkedNewsStoredObject unmanagedObject;
        if (cacheData != null) {
            // Already copied at the same or a lower depth: reuse the cached copy as is
            if (currentDepth >= cacheData.minDepth) {
                // For example, a copy cached with minDepth 2 and reached again at depth 3 is
                // returned untouched.
                return (LinkedNewsStoredObject) cacheData.object;
            }
            // Reached at a shallower depth than before, such as depth 1 against minDepth 2, the
            // same copy is reused. minDepth drops to 1 and the fields below are copied over it
            // again.
            unmanagedObject = (LinkedNewsStoredObject) cacheData.object;
            cacheData.minDepth = currentDepth;
        } else {
            // This object wasn't in the cache - create a standalone instance
            unmanagedObject = new LinkedNewsStoredObject();
            // Insert it into the cache immediately
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }

        // Copy the virtual fields
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).B().f();
        // Values are read through the proxy's getters and stored through the plain object's
        // setters.
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        unmanagedObject.realmSet$url(realmObject.realmGet$url());

        return unmanagedObject;
    }

    /**
     * Prints "Invalid object" when RealmObject.isValid fails. Otherwise a title of "A" with a null
     * url gives LinkedNewsStoredObject = proxy[{title:A},{url:null}]. Each non-null getter is
     * called twice.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LinkedNewsStoredObject = proxy[");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, the table name from g().m().u() and the row's K() value using the
     * 17/31 scheme, so objects that pass equals hash alike. The long is folded into an int by
     * XORing its upper and lower 32 bits; for example, 0x100000002 gives 1 ^ 2 = 3.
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
     * True only for another instance of exactly this proxy class that has the same realm path (two
     * null paths count as equal), the same k0() result, the same version ID from each realm's f
     * field, the same table name and the same K() value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LinkedNewsStoredObjectRealmProxy aLinkedNewsStoredObject = (LinkedNewsStoredObjectRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aLinkedNewsStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aLinkedNewsStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aLinkedNewsStoredObject.proxyState.g().K()) return false;

        return true;
    }
}
