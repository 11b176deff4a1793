/*
 * Maps DigestMetaStoredObject onto a Realm table with a string column rubricName and an integer
 * column updateTimeStamp, so that reads and writes on a managed instance go straight to a stored
 * row. DigestMetaStoredObjectColumnInfo resolves the column keys once per schema. newProxyInstance
 * puts them in a thread-local context, and realmInit copies them from there into each new proxy.
 * copyOrUpdate and copy turn an unmanaged object into a new row through OsObjectBuilder,
 * insertOrUpdate and insertOrUpdateList write rows through native Table setters, and
 * createDetachedCopy goes the other way, producing a plain object from a managed one.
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

import ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject;

import unnamed.ColumnInfo;
import unnamed.Row;
import unnamed.RealmModel;
import unnamed.ImportFlag;
import unnamed.RealmObjectProxy;

public class DigestMetaStoredObjectRealmProxy extends DigestMetaStoredObject
        implements RealmObjectProxy {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    /**
     * Set only in realmInit from the thread-local context, so every accessor depends on realmInit
     * having run first.
     */
    private DigestMetaStoredObjectColumnInfo columnInfo;
    /**
     * Stays null until realmInit assigns it; each accessor, equals, hashCode and the constructor
     * dereference it.
     */
    private ProxyState<DigestMetaStoredObject> proxyState;

    /**
     * Holds the column keys of this model's table, looked up by property name in the schema the
     * constructor receives.
     */
    static final class DigestMetaStoredObjectColumnInfo extends ColumnInfo {
        long rubricNameColKey;
        long updateTimeStampColKey;

        DigestMetaStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of 2 matches the two key fields below; a new persisted field needs this
            // count raised, a lookup added here and a line added in copyColumnInfoFrom.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DigestMetaStoredObject");
            this.rubricNameColKey = this.a("rubricName", "rubricName", objectSchemaInfo);
            this.updateTimeStampColKey = this.a("updateTimeStamp", "updateTimeStamp", objectSchemaInfo);
        }

        @Override
        protected final void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is the column info of another
            // model.
            final DigestMetaStoredObjectColumnInfo src1 = (DigestMetaStoredObjectColumnInfo) src;
            final DigestMetaStoredObjectColumnInfo dst1 = (DigestMetaStoredObjectColumnInfo) dst;
            dst1.rubricNameColKey = src1.rubricNameColKey;
            dst1.updateTimeStampColKey = src1.updateTimeStampColKey;
        }
    }

    DigestMetaStoredObjectRealmProxy() {
        // The field has no initializer, so a value assigned by realmInit during superclass
        // construction survives to this line; if none was assigned, this call throws
        // NullPointerException.
        this.proxyState.p();
    }

    /**
     * Always creates a new row unless a proxy for newObject is already in the cache, in which case
     * that proxy is returned and nothing is written.
     */
    @SuppressWarnings("all")
    public static DigestMetaStoredObject copy(Realm realm, DigestMetaStoredObjectColumnInfo columnInfo, DigestMetaStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checking the cache first keeps one source object from becoming two rows when it is
        // reached more than once in the same operation.
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cache.get(newObject);
        if (realmObjectProxy != null) {
            return (DigestMetaStoredObject) realmObjectProxy;
        }

        Table table = realm.n1(DigestMetaStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Values are staged by column key, and builder.e1() yields the row that the new proxy is
        // bound to.
        builder.c1(columnInfo.rubricNameColKey, newObject.realmGet$rubricName());
        builder.Q0(columnInfo.updateTimeStampColKey, newObject.realmGet$updateTimeStamp());

        DigestMetaStoredObjectRealmProxy realmObject = newProxyInstance(realm, builder.e1());
        // Recording the proxy under the source object lets later lookups in the same operation
        // reuse it.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * A non-frozen proxy whose proxy state reports a Realm is returned unchanged if that Realm has
     * the same path. It throws if the c fields of the two Realms differ. Anything else goes
     * through the cache and then copy.
     */
    @SuppressWarnings("all")
    public static DigestMetaStoredObject copyOrUpdate(Realm realm, DigestMetaStoredObjectColumnInfo columnInfo, DigestMetaStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).getProxyState().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().f();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // Same path means the object is already stored here; a different path with matching c
            // falls through and is copied as a new row.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cache.get(object);
        if (realmObjectProxy != null) {
            return (DigestMetaStoredObject) realmObjectProxy;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static DigestMetaStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DigestMetaStoredObjectColumnInfo(schemaInfo);
    }

    /**
     * Returns null when realmObject is null or currentDepth exceeds maxDepth, e.g. currentDepth 3
     * with maxDepth 2. Otherwise returns an unmanaged copy holding both field values, recorded in
     * cache with the depth it was reached at.
     */
    public static DigestMetaStoredObject createDetachedCopy(DigestMetaStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final DigestMetaStoredObject unmanagedObject;
        // A first visit stores the new object with currentDepth before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new DigestMetaStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An earlier copy made at the same or a shallower depth is reused as is
            if (currentDepth >= cachedObject.a) {
                return (DigestMetaStoredObject) cachedObject.b;
            }
            // A copy recorded deeper than now is kept, but its stored depth is lowered and its
            // fields are refilled; e.g. stored at depth 2 and reached at depth 1, the entry
            // becomes 1.
            unmanagedObject = (DigestMetaStoredObject) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // realmObject must be a managed proxy here, since the cast to RealmObjectProxy fails
        // otherwise.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).getProxyState().f();
        unmanagedObject.realmSet$rubricName(realmObject.realmGet$rubricName());
        unmanagedObject.realmSet$updateTimeStamp(realmObject.realmGet$updateTimeStamp());

        return unmanagedObject;
    }

    /**
     * Declares rubricName as STRING and updateTimeStamp as INTEGER under the class name
     * DigestMetaStoredObject; the two properties get different boolean flags, and the names must
     * match the lookups in DigestMetaStoredObjectColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("",
            "DigestMetaStoredObject", false, 2, 0);
        builder.b("", "rubricName", RealmFieldType.STRING, false, true, false);
        builder.b("", "updateTimeStamp", RealmFieldType.INTEGER, false, false, true);

        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a row key for object. A non-frozen proxy already in a Realm with the same path is
     * not rewritten; the key from its own proxy state is returned. Otherwise a new row is created
     * on every call, even for an object already in cache.
     */
    public static long insertOrUpdate(Realm realm, DigestMetaStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).getProxyState().f() != null && ((RealmObjectProxy) object).getProxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).getProxyState().g().K();
        }
        Table table = realm.n1(DigestMetaStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        DigestMetaStoredObjectColumnInfo columnInfo = (DigestMetaStoredObjectColumnInfo) realm.Y().f(DigestMetaStoredObject.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the field writes, so callers can map the source object to its
        // row.
        cache.put(object, objKey);
        String realmGet$rubricName = object.realmGet$rubricName();
        // A null rubricName is stored through nativeSetNull rather than passed to nativeSetString.
        if (realmGet$rubricName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rubricNameColKey, objKey, realmGet$rubricName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rubricNameColKey, objKey, false);
        }
        // updateTimeStamp is a primitive long, so it is written without a null check.
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeStampColKey, objKey, object.realmGet$updateTimeStamp(), false);
        return objKey;
    }

    /**
     * Applies the per-object logic of insertOrUpdate to each element, but resolves the table,
     * native pointer and column info only once. An element already in cache is skipped, so a
     * duplicate in the iterator yields a single row. An empty iterator writes nothing. An element
     * of another type makes the cast throw ClassCastException.
     */
    @SuppressWarnings("cast")
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> object, Map<RealmModel, Long> cache) {
        Table table = realm.n1(DigestMetaStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        DigestMetaStoredObjectColumnInfo columnInfo = (DigestMetaStoredObjectColumnInfo) realm.Y().f(DigestMetaStoredObject.class);
        DigestMetaStoredObject object1 = null;

        while (object.hasNext()) {
            object1 = (DigestMetaStoredObject) object.next();
            if(!cache.containsKey(object1)) {
                if (object1 instanceof RealmObjectProxy && !RealmObject.isFrozen(object1) && ((RealmObjectProxy) object1).getProxyState().f() != null && ((RealmObjectProxy) object1).getProxyState().f().getPath().equals(realm.getPath())) {
                    // A proxy already stored here is recorded under its existing key, and continue
                    // skips the field writes.
                    cache.put(object1, ((RealmObjectProxy) object1).getProxyState().g().K());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object1, objKey);
                String realmGet$rubricName = object1.realmGet$rubricName();
                if (realmGet$rubricName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rubricNameColKey, objKey, realmGet$rubricName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rubricNameColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeStampColKey, objKey, object1.realmGet$updateTimeStamp(), false);
            }
        }
    }

    /**
     * Fills the thread-local context with realm, row and this class's column info, then constructs
     * the proxy. Construction has to come after g(...), because realmInit copies its values out of
     * that same context.
     */
    static DigestMetaStoredObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(DigestMetaStoredObject.class), false, Collections.<String>emptyList());
        DigestMetaStoredObjectRealmProxy realmObjectProxy = new DigestMetaStoredObjectRealmProxy();
        objectContext.a();
        return realmObjectProxy;
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only if they are of the same class and their Realms match in path,
     * k0() and getVersionID(), and their rows match in table name and row key. The same row read
     * at two different versions is therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DigestMetaStoredObjectRealmProxy aDigestMetaStoredObject = (DigestMetaStoredObjectRealmProxy)o;

        final BaseRealm realm = this.proxyState.f();
        final BaseRealm otherRealm = aDigestMetaStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aDigestMetaStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aDigestMetaStoredObject.proxyState.g().K()) return false;

        return true;
    }

    /**
     * Hashes the path, table name and row key using seed 17 and multiplier 31. The version is left
     * out, so objects that are equal still get the same hash. The key is folded to an int with
     * high ^ low: key 5 gives 5, and key 2^32 gives 1.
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
     * The early return keeps the first state on repeated calls; otherwise the column info and four
     * further values are copied from the thread-local context that newProxyInstance filled.
     */
    @Override
    public void realmInit() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        columnInfo = (DigestMetaStoredObjectColumnInfo) context.c();

        proxyState = new ProxyState<DigestMetaStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String realmGet$rubricName() {
        proxyState.f().l();
        // The value is read from the row on each call through the key in columnInfo; the Java
        // object holds no copy.
        return proxyState.g().V(columnInfo.rubricNameColKey);
    }

    @Override
    public long realmGet$updateTimeStamp() {
        proxyState.f().l();
        return proxyState.g().C(columnInfo.updateTimeStampColKey);
    }

    /**
     * When proxyState.i() is true, the write goes through the row's table by row key and is
     * silently dropped if proxyState.d() is false; otherwise it goes to the row directly. In both
     * paths null takes a null-setting call instead of the string setter.
     */
    @Override
    public void realmSet$rubricName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.rubricNameColKey, row.K(), true);
            } else {
                row.m().Q(columnInfo.rubricNameColKey, row.K(), value, true);
            }
            return;
        }

        this.proxyState.f().l();
        if (value == null) {
            this.proxyState.g().N(columnInfo.rubricNameColKey);
            return;
        }
        this.proxyState.g().l(columnInfo.rubricNameColKey, value);
    }

    @Override
    public void realmSet$updateTimeStamp(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            // Unlike the string setter, this one has no null branch, since a long always carries a
            // value.
            row.m().O(columnInfo.updateTimeStampColKey, row.K(), value, true);
            return;
        }

        this.proxyState.f().l();
        this.proxyState.g().p(columnInfo.updateTimeStampColKey, value);
    }

    @Override
    public String toString() {
        // An object that fails RealmObject.isValid is described without reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DigestMetaStoredObject = proxy[");
        stringBuilder.append("{rubricName:");
        // A null rubricName is shown as the word null; e.g. rubric "world" at 1000 prints
        // DigestMetaStoredObject = proxy[{rubricName:world},{updateTimeStamp:1000}].
        stringBuilder.append(realmGet$rubricName() != null ? realmGet$rubricName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTimeStamp:");
        stringBuilder.append(realmGet$updateTimeStamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
