/*
 * Maps UserAnswersStoreObject onto a Realm table with an integer primary key "id" and a string
 * "json" column, and stands in for that object when it is managed. Getters and setters go through
 * the Row held by proxyState, using column indexes resolved once from the schema into
 * UserAnswersStoreObjectColumnInfo. Static helpers bring unmanaged objects in, either through
 * copyOrUpdate (which routes to update or copy) or through insertOrUpdate (which writes the table
 * with native calls), and createDetachedCopy goes the other way. proxyState and columnInfo are
 * filled by q() from the thread-local BaseRealm.l context, so callers fill that context before new
 * h1() and clear it with a() afterwards.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import ru.fenroria.news.lib.comments.data.storage.entities.UserAnswersStoreObject;

import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class h1 extends UserAnswersStoreObject implements RealmObjectProxy {

    /**
     * Column indexes for this table, taken from the context in q(); every accessor reads its
     * column index from here.
     */
    private UserAnswersStoreObjectColumnInfo columnInfo;
    private ProxyState<UserAnswersStoreObject> proxyState;
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    @SuppressWarnings("all")
    static final class UserAnswersStoreObjectColumnInfo extends unnamed.ColumnInfo {

        long idColumnIndex;
        long jsonColumnIndex;

        UserAnswersStoreObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 2 matches the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("UserAnswersStoreObject");
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.jsonColumnIndex = addColumnDetails("json", "json", objectSchemaInfo);
        }

        @Override
        protected final void copy(unnamed.ColumnInfo rawSrc, unnamed.ColumnInfo rawDst) {
            // Both casts assume the two infos describe this same table; copy moves the column
            // indexes from src to dst.
            final UserAnswersStoreObjectColumnInfo src = (UserAnswersStoreObjectColumnInfo) rawSrc;
            final UserAnswersStoreObjectColumnInfo dst = (UserAnswersStoreObjectColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.jsonColumnIndex = src.jsonColumnIndex;
        }
    }

    h1() {
        proxyState.p();
    }

    @Override
    public void q() {
        // Only the first call fills the state; later calls keep the context that was captured
        // first.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.columnInfo = (UserAnswersStoreObjectColumnInfo) context.c();
        this.proxyState = new ProxyState<UserAnswersStoreObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$id() {
        proxyState.f().l();
        if (proxyState.g().q(columnInfo.idColumnIndex)) {
            return null;
        }
        return (int) proxyState.g().C(columnInfo.idColumnIndex);
    }

    public void realmSet$id(Integer value) {
        // Outside the i() branch the primary key cannot be changed, so every such call ends in the
        // exception after the l() call.
        if (proxyState.i()) {
            // Ignored while the object is under construction
            return;
        } else {
            proxyState.f().l();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    public String realmGet$json() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.jsonColumnIndex);
    }

    public void realmSet$json(String value) {
        if (proxyState.i()) {
            // On this path the value goes to the table by row key K() with a trailing true flag,
            // instead of going through the row setter used further down.
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                // A null value is stored as a null cell rather than skipped.
                row.m().P(columnInfo.jsonColumnIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.jsonColumnIndex, row.K(), value, true);
            }
            return;
        }
        proxyState.f().l();
        if (value == null) {
            // Null clears the cell with N(); any other value is written with l().
            proxyState.g().N(columnInfo.jsonColumnIndex);
            return;
        }
        proxyState.g().l(columnInfo.jsonColumnIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 2 matches the two persisted properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UserAnswersStoreObject", false, 2, 0);
        // The first flag marks id as the primary key that copyOrUpdate and insertOrUpdate search
        // on; id is not required, so those lookups also handle a null id.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, false);
        builder.addPersistedProperty("", "json", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static UserAnswersStoreObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserAnswersStoreObjectColumnInfo(schemaInfo);
    }

    public static UserAnswersStoreObject copyOrUpdate(Realm realm, UserAnswersStoreObjectColumnInfo columnInfo, UserAnswersStoreObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose realm (from f()) is null skips these checks and is copied like a plain
            // object.
            if (proxy.B().f() != null) {
                final BaseRealm otherRealm = proxy.B().f();
                // Proxies whose realm differs from this one in field c are rejected outright.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by a realm at this path, so it is returned without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // The cache maps each source object to the proxy made for it, so an object reached twice
        // in one call is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserAnswersStoreObject) cachedRealmObject;
        }

        h1 realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.n1(UserAnswersStoreObject.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            Number value = object.realmGet$id();
            long rowIndex;
            // A null id is found with the null search; -1 from either search means no row exists
            // with that key.
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.h(pkColumnIndex, value.longValue());
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context must be filled before new h1() so that the new proxy picks up
                    // this row and columnInfo; finally clears it even if construction throws.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new h1();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        // Example: with update true and a row already holding id 5, update() writes the fields
        // into that row and returns the existing proxy; with update false, or with no matching
        // row, copy() creates a new row.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static UserAnswersStoreObject copy(Realm realm, UserAnswersStoreObjectColumnInfo columnInfo, UserAnswersStoreObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserAnswersStoreObject) cachedRealmObject;
        }

        Table table = realm.n1(UserAnswersStoreObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The builder collects both values; e1() creates the row and returns it to be wrapped in a
        // new proxy.
        builder.O0(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.c1(columnInfo.jsonColumnIndex, newObject.realmGet$json());

        h1 managedCopy = newProxyForRow(realm, builder.e1());
        // Recorded so that later references to newObject inside the same copy reuse this proxy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    public static long insertOrUpdate(Realm realm, UserAnswersStoreObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live proxy already stored at this realm path is not written again; its row key is
            // returned instead.
            if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                return proxy.B().g().K();
            }
        }
        Table table = realm.n1(UserAnswersStoreObject.class);
        long tableNativePtr = table.getNativePtr();
        UserAnswersStoreObjectColumnInfo columnInfo = (UserAnswersStoreObjectColumnInfo) realm.Y().f(UserAnswersStoreObject.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        long rowIndex;
        if (object.realmGet$id() == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            // The key is compared as an int, matching the (int) cast in realmGet$id.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id().intValue());
        }
        // A missing row is created with the primary key set; in both cases json is then
        // overwritten.
        long objKey = rowIndex == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id())
                : rowIndex;
        // The key is cached before json is written, so it still points at the row if a later write
        // fails.
        cache.put(object, objKey);
        String jsonValue = object.realmGet$json();
        // A null json is written as null, so an update clears any older value.
        if (jsonValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonColumnIndex, objKey, jsonValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonColumnIndex, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(UserAnswersStoreObject.class);
        long tableNativePtr = table.getNativePtr();
        UserAnswersStoreObjectColumnInfo columnInfo = (UserAnswersStoreObjectColumnInfo) realm.Y().f(UserAnswersStoreObject.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        while (objects.hasNext()) {
            UserAnswersStoreObject object = (UserAnswersStoreObject) objects.next();
            // Objects already in the cache are skipped, so a duplicate in the iterator is written
            // only once and its first occurrence wins.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                    // Same-realm proxies only have their existing row key recorded; nothing is
                    // written for them.
                    cache.put(object, proxy.B().g().K());
                    continue;
                }
            }
            long objKey;
            if (object.realmGet$id() == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id().intValue());
            }
            // The lookup result doubles as the key, and it is replaced only when no row matched.
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, objKey);
            String jsonValue = object.realmGet$json();
            if (jsonValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonColumnIndex, objKey, jsonValue, false);
                // Here continue skips the null write below, so each object gets exactly one json
                // write.
                continue;
            }
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonColumnIndex, objKey, false);
        }
    }

    static h1 newProxyForRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // Fills the thread-local context that q() reads while the new proxy is constructed; a()
        // clears it afterwards, though not inside a finally as in copyOrUpdate.
        objectContext.g(realm, row,
                realm.Y().f(UserAnswersStoreObject.class),
                false, Collections.<String>emptyList());
        h1 obj = new h1();
        objectContext.a();
        return obj;
    }

    public static UserAnswersStoreObject createDetachedCopy(UserAnswersStoreObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for null input, no copy is made.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserAnswersStoreObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserAnswersStoreObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: an object cached at minDepth 3 and reached again at depth 1 is filled again
            // and its minDepth becomes 1; reached at depth 3 or deeper, the cached copy is
            // returned as it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserAnswersStoreObject) cachedObject.object;
            }
            unmanagedObject = (UserAnswersStoreObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objRealm = (Realm) ((RealmObjectProxy) realmObject).B().f();

        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$json(realmObject.realmGet$json());

        return unmanagedObject;
    }

    static UserAnswersStoreObject update(Realm realm, UserAnswersStoreObjectColumnInfo columnInfo, UserAnswersStoreObject realmObject, UserAnswersStoreObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.n1(UserAnswersStoreObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Same field collection as copy, but f1() writes into the existing row and the proxy found
        // by copyOrUpdate is returned instead of a new one.
        builder.O0(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.c1(columnInfo.jsonColumnIndex, newObject.realmGet$json());

        builder.f1();

        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy that is no longer valid prints a fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserAnswersStoreObject = proxy[");
        stringBuilder.append("{id:");
        // Null fields print as the text "null".
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{json:");
        stringBuilder.append(realmGet$json() != null ? realmGet$json() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().m().u();
        // The hash combines realm path, table name and row key, and leaves out the version that
        // equals() also checks, so equal objects still hash alike.
        long rowIndex = proxyState.g().K();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into 32 bits, e.g. key 1 gives 1, and key 4294967297 (2^32 + 1)
        // gives 0 after xor with its high word 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class equality, so an h1 never equals a plain UserAnswersStoreObject.
        if (o == null || getClass() != o.getClass()) return false;

        h1 aUserAnswersStoreObject = (h1)o;

        BaseRealm otherRealm = aUserAnswersStoreObject.proxyState.f();
        BaseRealm thisRealm = proxyState.f();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // The k0() flags and the version IDs must match, so the same row read at two different
        // versions is not equal.
        if (thisRealm.k0() != otherRealm.k0()) return false;
        if (!thisRealm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aUserAnswersStoreObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // Both objects pass only when they point at the same row key in the same table.
        if (proxyState.g().K() != aUserAnswersStoreObject.proxyState.g().K()) return false;

        return true;
    }
}
