/*
 * Backs DetailsVideoStoredObject with a Realm row holding one nullable string, source, reached
 * through the column key in DetailsVideoStoredObjectColumnInfo and a per-instance ProxyState.
 * copyOrUpdate and copy turn a plain object into a managed proxy through OsObjectBuilder. insert
 * and insertList write the native cell directly and track row keys in a cache, and
 * createDetachedCopy builds a plain object from a managed one. newInstance sets the thread-local
 * object context that realm$injectObjectContext later reads. equals and hashCode identify a proxy
 * by Realm path, table name and row key.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class DetailsVideoStoredObjectProxy extends DetailsVideoStoredObject
        implements RealmObjectProxy {

    /**
     * Holds the native key of the single source column, resolved by name from the
     * DetailsVideoStoredObject schema.
     */
    static final class DetailsVideoStoredObjectColumnInfo extends ColumnInfo {
        long sourceColumn;

        DetailsVideoStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The 1 matches the one addColumnDetails call below.
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DetailsVideoStoredObject");
            this.sourceColumn = addColumnDetails("source", "source", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DetailsVideoStoredObjectColumnInfo src = (DetailsVideoStoredObjectColumnInfo) rawSrc;
            final DetailsVideoStoredObjectColumnInfo dst = (DetailsVideoStoredObjectColumnInfo) rawDst;
            dst.sourceColumn = src.sourceColumn;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext fills them, and every accessor uses them
     * without checks.
     */
    private DetailsVideoStoredObjectColumnInfo columnInfo;
    private ProxyState<DetailsVideoStoredObject> proxyState;

    DetailsVideoStoredObjectProxy() {
        proxyState.p();
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$source() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.sourceColumn);
    }

    /**
     * Unlike a setter that rejects null, this one accepts null and writes it as a null cell
     * instead of throwing.
     */
    @Override
    public void realmSet$source(String value) {
        if (proxyState.i()) {
            // When d() is false the value is dropped without an error and nothing is written.
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                // In both branches a null takes a separate call from a string value, keyed by the
                // same column.
                row.m().P(columnInfo.sourceColumn, row.K(), true);
            } else {
                row.m().Q(columnInfo.sourceColumn, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.sourceColumn);
            } else {
                proxyState.g().l(columnInfo.sourceColumn, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "DetailsVideoStoredObject", false, 1, 0);
        // Declares the single source column under the name the column info looks up; the 1 given
        // to the builder matches this one property.
        builder.b("", "source", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static DetailsVideoStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DetailsVideoStoredObjectColumnInfo(schemaInfo);
    }

    /**
     * An unfrozen proxy from a Realm with the same path is returned unchanged, and one whose Realm
     * has a different c value causes an IllegalArgumentException. Anything else goes through the
     * cache and then copy.
     */
    public static DetailsVideoStoredObject copyOrUpdate(Realm realm, DetailsVideoStoredObjectColumnInfo columnInfo, DetailsVideoStoredObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DetailsVideoStoredObject) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static DetailsVideoStoredObject copy(Realm realm, DetailsVideoStoredObjectColumnInfo columnInfo, DetailsVideoStoredObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit returns the proxy made earlier in the same run, so a source object shared by
        // several parents yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DetailsVideoStoredObject) cachedRealmObject;
        } else {
            Table table = realm.n1(DetailsVideoStoredObject.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.c1(columnInfo.sourceColumn, newObject.realmGet$source());
            // The built row is wrapped by newInstance and cached under the source object before it
            // is returned.
            DetailsVideoStoredObjectProxy realmObjectCopy = newInstance(realm, builder.e1());
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Returns the existing row key for an unfrozen proxy from a Realm with the same path.
     * Otherwise it creates a row, caches its key and writes source, using nativeSetNull when
     * source is null.
     */
    public static long insert(Realm realm, DetailsVideoStoredObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().K();
        }
        Table table = realm.n1(DetailsVideoStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        DetailsVideoStoredObjectColumnInfo columnInfo = (DetailsVideoStoredObjectColumnInfo) realm.Y().f(DetailsVideoStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$source = object.realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceColumn, rowIndex, realmGet$source, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Fetches the table, native pointer and column info once. Each element is then skipped if
     * already cached, recorded with its existing row key if it is a proxy from a Realm with the
     * same path, or given a new filled row. For [x, x, y] with neither managed, two rows are
     * created.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.n1(DetailsVideoStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        DetailsVideoStoredObjectColumnInfo columnInfo = (DetailsVideoStoredObjectColumnInfo) realm.Y().f(DetailsVideoStoredObject.class);
        DetailsVideoStoredObject object = null;
        while (objects.hasNext()) {
            object = (DetailsVideoStoredObject) objects.next();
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
            String realmGet$source = object.realmGet$source();
            if (realmGet$source != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceColumn, rowIndex, realmGet$source, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sourceColumn, rowIndex, false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input; for example currentDepth 2 with maxDepth 1
     * yields null.
     */
    public static DetailsVideoStoredObject createDetachedCopy(DetailsVideoStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DetailsVideoStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DetailsVideoStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // A cached copy is kept as it is when reached again at the same or a greater depth;
            // only a shallower visit refills it and records the new depth.
            if (currentDepth >= cachedObject.a) {
                return (DetailsVideoStoredObject) cachedObject.b;
            }
            unmanagedObject = (DetailsVideoStoredObject) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        unmanagedObject.realmSet$source(realmObject.realmGet$source());

        return unmanagedObject;
    }

    /**
     * The context is set with the Realm, the row and this class's column info before construction,
     * and a() is called once the proxy exists.
     */
    static DetailsVideoStoredObjectProxy newInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(DetailsVideoStoredObject.class), false, Collections.emptyList());
        DetailsVideoStoredObjectProxy obj = new DetailsVideoStoredObjectProxy();
        objectContext.a();
        return obj;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DetailsVideoStoredObject = proxy[");
        stringBuilder.append("{source:");
        // A null source prints as the text null, for example DetailsVideoStoredObject =
        // proxy[{source:null}].
        stringBuilder.append(realmGet$source() != null ? realmGet$source() : "null");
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
        // Only the first call injects context; later calls keep the existing state.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        columnInfo = (DetailsVideoStoredObjectColumnInfo) context.c();
        proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public int hashCode() {
        // Combines path, table name and row key with factor 31 from seed 17; a null path or table
        // name adds 0 instead of its hash.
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
    @SuppressWarnings("ArrayToString")
    public boolean equals(Object o) {
        // Matches on identity first, then on class, Realm path, k0() value, version ID, table name
        // and row key; the source value itself is not compared.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DetailsVideoStoredObjectProxy aDetailsVideoStoredObject = (DetailsVideoStoredObjectProxy)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aDetailsVideoStoredObject.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aDetailsVideoStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aDetailsVideoStoredObject.proxyState.g().K()) return false;

        return true;
    }
}
