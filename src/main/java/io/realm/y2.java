/*
 * Maps the stored InsetStoredObject model, a single nullable string column named "text", onto a
 * database row. The proxy's accessors read and write that column through its ProxyState, while
 * static helpers copy plain objects into a Realm, write them as raw rows, or detach managed ones
 * back into plain objects. newProxyInstance loads the thread-local RealmObjectContext with realm,
 * row and column info before constructing a proxy, and q() takes its columnInfo and proxyState
 * from that same context. Equality and hashing use realm path, table name and row key, never the
 * stored text.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject;

import unnamed.ColumnInfo;
import unnamed.Row;
import unnamed.RealmModel;
import unnamed.ImportFlag;
import unnamed.RealmObjectProxy;

public class y2 extends InsetStoredObject
        implements RealmObjectProxy {

    /**
     * The body assigns nothing, so proxyState must already be non-null when p() is called;
     * newProxyInstance builds proxies through this constructor after loading the context.
     */
    y2() {
        proxyState.p();
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$text() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.textIndex);
    }

    @Override
    public void realmSet$text(String value) {
        // Two write paths: when i() is true the value goes to the row's table, addressed by column
        // index and row key; otherwise the realm's l() is called first and the value is written on
        // the row itself.
        if (proxyState.i()) {

            // Inside that path a false d() makes the setter return without writing anything and
            // without an error.
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Null is stored through a separate call (P on the table, N on the row) and is never
            // passed to the string writers.
            if (value == null) {
                row.m().P(columnInfo.textIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.textIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.textIndex);
            } else {
                proxyState.g().l(columnInfo.textIndex, value);
            }
        }
    }

    /**
     * Builds the schema this proxy expects once, for the static schemaInfo: class
     * "InsetStoredObject" with one STRING property, "text"; getExpectedObjectSchema hands out that
     * same instance.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "InsetStoredObject", false, 1, 0);
        builder.b("", "text", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchema() {
        return schemaInfo;
    }

    public static a createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new a(osSchemaInfo);
    }

    /**
     * Returns an unmanaged copy holding the current text, or null when currentDepth exceeds
     * maxDepth or the source is null. cache keeps each source's copy with the shallowest depth
     * seen: a repeat at the same or greater depth returns the earlier copy unchanged, a shallower
     * one refills it. Example: reached at 2, then at 1, the copy is refilled and recorded at 1; a
     * later visit at 3 returns it as is.
     */
    public static InsetStoredObject createDetachedCopy(InsetStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InsetStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new InsetStoredObject();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (InsetStoredObject)cachedObject.b;
            } else {
                unmanagedObject = (InsetStoredObject)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm realm = ((Realm) ((RealmObjectProxy)
                realmObject).B().f());
        unmanagedObject.realmSet$text(((InsetStoredObject) realmObject).realmGet$text());
        return unmanagedObject;
    }

    /**
     * An unfrozen proxy whose realm's c differs by reference from the target's throws
     * IllegalArgumentException; one whose realm has the same path is returned unchanged. Anything
     * else, frozen objects and realm-less proxies included, comes from cache or else from copy.
     */
    public static InsetStoredObject copyOrUpdate(Realm realm, a columnInfo, InsetStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (InsetStoredObject) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes newObject's current text into a new row through OsObjectBuilder, binds a proxy to the
     * Row that e1() returns, and records it in cache so the same source met again during this copy
     * yields the same proxy.
     */
    public static InsetStoredObject copy(Realm realm, a columnInfo, InsetStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InsetStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(InsetStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.c1(columnInfo.textIndex, newObject.realmGet$text());

        y2 proxy = newProxyInstance(realm, builder.e1());
        cache.put(newObject, proxy);
        return proxy;
    }

    /**
     * Stores the object as a new row without building a proxy and returns its row key. An unfrozen
     * proxy already at this realm's path returns its existing key instead, so it is not stored
     * twice; a new row's cache entry is made before its column is written.
     */
    public static long insert(Realm realm, InsetStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                return proxy.B().g().K();
            }
        }
        Table table = realm.n1(InsetStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(InsetStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$text = object.realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Repeats insert for each element, but the table, its native pointer and column info are
     * looked up once. Objects already in cache are skipped, so one listed twice yields a single
     * row. Each element must be an InsetStoredObject, or the cast throws ClassCastException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(InsetStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(InsetStoredObject.class);
        InsetStoredObject object = null;
        while (objects.hasNext()) {
            object = (InsetStoredObject) objects.next();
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
            String realmGet$text = object.realmGet$text();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
            }
        }
    }

    /**
     * The context receives the realm, the row, the column info registered for InsetStoredObject,
     * false and an empty list before the proxy is constructed; its a() is called once construction
     * is done.
     */
    static y2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(InsetStoredObject.class), false, Collections.<String>emptyList());
        y2 obj = new y2();
        objectContext.a();
        return obj;
    }

    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    /**
     * Does its setup once: a non-null proxyState makes later calls return at once. Every value
     * comes from the current thread's RealmObjectContext, so it reflects whatever was last loaded
     * there, as newProxyInstance does.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void q() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        columnInfo = (a) objectContext.c();
        proxyState = new ProxyState<InsetStoredObject>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    /**
     * A 17/31 hash of realm path, table name and row key, with a null string counting as 0. The
     * long key is folded to int by XORing its high and low halves, so key 5 adds 5.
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

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {

        if (!RealmObject.isValid(this)) {
            return("Invalid object");
        }
        StringBuilder stringBuilder = new StringBuilder("InsetStoredObject = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Equal only for the same exact class, realm path, k0() result, version ID of the realms' f,
     * table name and row key. A plain InsetStoredObject never equals a proxy, and equal text with
     * different keys is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        y2 aInsetStoredObject = (y2)o;

        final BaseRealm realm = this.proxyState.f();
        final BaseRealm otherRealm = aInsetStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aInsetStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aInsetStoredObject.proxyState.g().K()) return false;

        return true;
    }

    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    private a columnInfo;
    /**
     * Null until q() runs; the accessors, hashCode and equals all dereference it.
     */
    private ProxyState<InsetStoredObject> proxyState;

    /**
     * Holds the column index for "text", looked up by property name in a given schema; super
     * receives 1, matching the one index field declared here.
     */
    static final class a extends ColumnInfo {
        long textIndex;

        a(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("InsetStoredObject");
            this.textIndex = a("text", "text", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final a src1 = (a) src;
            final a dst1 = (a) dst;
            dst1.textIndex = src1.textIndex;
        }
    }
}
