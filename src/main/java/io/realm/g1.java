/*
 * Keeps a stored record with an integer id, which picks the row, and an integer total, by binding
 * a proxy to one table row and reading and writing its two columns through shared column info. The
 * nested column info class looks up the column keys once from the schema, and W builds the
 * expected schema that X returns. Y and Z write objects straight into the table, reusing the row
 * whose id is already stored. T chooses between overwriting such a row through b0 and creating one
 * through S, and V copies a managed object back into a plain one. A proxy is constructed only
 * after the thread-local object context is filled (in a0 and T), and the context's a() runs right
 * after, so that q can take the realm, row and column info.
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

import ru.fenroria.news.lib.comments.data.storage.entities.CountAnswerStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class g1 extends CountAnswerStoredObject
        implements RealmObjectProxy {

    /**
     * Looks up the keys of the id and total columns from the CountAnswerStoredObject entry of the
     * schema when created, so the getters and setters never search by name.
     */
    static final class a extends ColumnInfo {
        long idColumnIndex;
        long totalColumnIndex;

        a(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CountAnswerStoredObject");
            this.idColumnIndex = a("id", "id", objectSchemaInfo);
            this.totalColumnIndex = a("total", "total", objectSchemaInfo);
        }

        // Copies the column keys from one column info to another.
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.totalColumnIndex = src.totalColumnIndex;
        }
    }

    /**
     * Built once when the class loads; X hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = W();

    /**
     * Both fields stay null until q runs, and every getter, setter, equals and hashCode reads
     * through them.
     */
    private a columnInfo;
    private ProxyState<CountAnswerStoredObject> proxyState;

    g1() {
        proxyState.p();
    }

    // Takes the realm, row and column info from the current object context.
    @Override
    public void q() {
        // A second call returns at once, so the state taken from the context is set only once per
        // proxy.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so it holds only what code on this thread placed there
        // before constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.columnInfo = (a) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.f().l();
        // The column value is cast down to int, matching the int setter.
        return (int) proxyState.g().C(columnInfo.idColumnIndex);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.i()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.f().l();
        // Any call that reaches here fails, because the id is the value Y, Z and T use to find an
        // existing row.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$total() {
        proxyState.f().l();
        return (int) proxyState.g().C(columnInfo.totalColumnIndex);
    }

    @Override
    public void realmSet$total(int value) {
        if (proxyState.i()) {
            // On this path, when d() is false the new total is dropped without any write.
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Writes through the row's table, addressed by column key and row key, with a trailing
            // true flag.
            row.m().O(columnInfo.totalColumnIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        // The usual path writes the total straight into the bound row.
        proxyState.g().p(columnInfo.totalColumnIndex, value);
    }

    private static OsObjectSchemaInfo W() {
        // Declares two fields; the count 2 matches the two b calls that follow.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CountAnswerStoredObject", false, 2, 0);
        // The id and total fields differ only in their first boolean flag.
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.b("", "total", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo X() {
        return expectedObjectSchemaInfo;
    }

    public static a U(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    // Writes the object straight into the table and returns its row key.
    @SuppressWarnings("cast")
    public static long Y(Realm realm, CountAnswerStoredObject object, Map<RealmModel, Long> cache) {
        // An object that is a live, non-frozen proxy of a Realm at this same path is not copied
        // again; its own row key is returned.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).B().f() != null
                && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).B().g().K();
        }
        final Table table = realm.n1(CountAnswerStoredObject.class);
        final long tableNativePtr = table.getNativePtr();
        final a columnInfo = (a) realm.Y().f(CountAnswerStoredObject.class);
        // -1 stands for no row; it stays -1 when no stored row has this id.
        long rowIndex = -1L;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            // Looks for the first row whose id column equals the object's id, so an id that is
            // already stored updates that row instead of adding a second one.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.idColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            // Only reached when the search found nothing; the new row is created with the id
            // already set.
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.idColumnIndex, object.realmGet$id());
        }
        // Recorded before the total is written, so the cache maps the object to its row key for
        // later calls that share this map.
        cache.put(object, rowIndex);
        // Example: a row with id 7 and total 3 exists; writing an object with id 7 and total 5
        // finds that row, and it ends with total 5.
        Table.nativeSetLong(tableNativePtr, columnInfo.totalColumnIndex, rowIndex, object.realmGet$total(), false);
        return rowIndex;
    }

    // Writes all given objects straight into the table.
    @SuppressWarnings("cast")
    public static void Z(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(CountAnswerStoredObject.class);
        final long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(CountAnswerStoredObject.class);
        long rowIndex;
        while (objects.hasNext()) {
            CountAnswerStoredObject object = (CountAnswerStoredObject) objects.next();
            // Objects already in the cache were written earlier with this map, so each is written
            // at most once per batch.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).B().f() != null
                    && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
                // A live proxy of this Realm is only recorded with its own row key; nothing is
                // written for it.
                cache.put(object, ((RealmObjectProxy) object).B().g().K());
                continue;
            }
            // Reset for every object so a row key from the previous object cannot leak into this
            // one.
            rowIndex = -1L;
            Object primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.idColumnIndex, object.realmGet$id());
            }
            // As in Y, a row is created only when no stored row has the same id.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.idColumnIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalColumnIndex, rowIndex, object.realmGet$total(), false);
        }
    }

    // Copies the object into the Realm, or updates the stored row with the same id when update is set.
    public static CountAnswerStoredObject T(Realm realm, a columnInfo, CountAnswerStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && proxy.B().f() != null) {
                final BaseRealm otherRealm = proxy.B().f();
                // Proxies whose realm has a different c from this realm are rejected with the
                // other-thread error.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A proxy already living in a Realm at the same path is returned as it is, without
                // copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        // The cache maps source objects to proxies already made during this copy, so one source
        // object yields one proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CountAnswerStoredObject) cachedRealmObject;
        }

        CountAnswerStoredObject realmObject = null;
        boolean canUpdate = update;
        // Only when update is asked for is the table searched for a row with the same id.
        if (canUpdate) {
            Table table = realm.n1(CountAnswerStoredObject.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            // No stored row has this id, so the object is created fresh in S instead.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled before the proxy is constructed so that its q picks up
                    // the found row; the finally makes the context's a() run even if construction
                    // throws.
                    context.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new g1();
                    // Cached before b0 runs, so a repeat of this source object reuses the same
                    // proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.a();
                }
            }
        }

        // canUpdate is true only when update was asked and a row with this id was found. Example:
        // update true and id 7 stored leads to b0; update false, or id 7 absent, leads to S.
        return (canUpdate) ? b0(realm, columnInfo, realmObject, object, cache, flags) : S(realm, columnInfo, object, update, cache, flags);
    }

    // Creates a new managed copy of the object.
    public static CountAnswerStoredObject S(Realm realm, a columnInfo, CountAnswerStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the proxy already made for this object during the current copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CountAnswerStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(CountAnswerStoredObject.class);
        // The import flags given by the caller are handed on to the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.O0(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.O0(columnInfo.totalColumnIndex, newObject.realmGet$total());
        // a0 binds a new proxy to the row the builder returns, with the id and total set above.
        g1 realmObject = a0(realm, builder.e1());
        // Cached so that further references to the same source object reuse this proxy.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    // Creates a proxy bound to the given row.
    static g1 a0(BaseRealm realm, Row row) {
        // The context is filled before construction so that q on the new proxy finds the realm,
        // row and column info, and the context's a() runs right after.
        BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        context.g(realm, row, realm.Y().f(CountAnswerStoredObject.class), false, Collections.<String>emptyList());
        g1 proxy = new g1();
        context.a();
        return proxy;
    }

    // Overwrites the stored row with the values of newObject.
    static CountAnswerStoredObject b0(Realm realm, a columnInfo, CountAnswerStoredObject realmObject, CountAnswerStoredObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.n1(CountAnswerStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is written again with the same value the row was found by in T.
        builder.O0(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.O0(columnInfo.totalColumnIndex, newObject.realmGet$total());
        // Unlike S, no new proxy is made: the proxy T bound to the found row is returned.
        builder.f1();
        return realmObject;
    }

    // Creates an unmanaged copy of the object down to maxDepth.
    public static CountAnswerStoredObject V(CountAnswerStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null object, the copy ends with null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CountAnswerStoredObject unmanagedObject;
        // First visit: a new plain object is made and cached together with the depth where it was
        // met.
        if (cachedObject == null) {
            unmanagedObject = new CountAnswerStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: an object cached at depth 2 and met again at depth 3 is returned as already
            // filled; met again at depth 1, the same copy is refilled and its recorded depth
            // becomes 1.
            if (currentDepth >= cachedObject.a) {
                return (CountAnswerStoredObject) cachedObject.b;
            }
            unmanagedObject = (CountAnswerStoredObject) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).B().f();
        // Values are read from the managed proxy and set on the plain object, so the copy no
        // longer reads from the table.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$total(realmObject.realmGet$total());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints a fixed text instead of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output for id 7 and total 5: CountAnswerStoredObject = proxy[{id:7},{total:5}].
        StringBuilder stringBuilder = new StringBuilder("CountAnswerStoredObject = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total:");
        stringBuilder.append(realmGet$total());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only two g1 proxies can be equal; a plain CountAnswerStoredObject never is.
        if (o == null || getClass() != o.getClass()) return false;

        g1 aCountAnswerStoredObject = (g1)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aCountAnswerStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The paths must match, with two null paths counting as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) {
            return false;
        }
        // Proxies read at different version IDs of the Realm are not equal, even for the same row.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aCountAnswerStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Finally the row keys must match, so two equal proxies point at one row of one table.
        if (proxyState.g().K() != aCountAnswerStoredObject.proxyState.g().K()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses only the path, table name and row key, all of which equal proxies share,
        // so it agrees with equals.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().m().u();
        long rowIndex = proxyState.g().K();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row key is folded into an int by XOR of its high and low 32 bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns the proxy state, which is null until q has run.
     */
    @Override
    public ProxyState<?> B() {
        return proxyState;
    }
}
