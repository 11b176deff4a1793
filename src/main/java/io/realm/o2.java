/*
 * Backs a stored document entity with a Realm table row that holds three nullable string columns:
 * type, description and url. DocumentStoredObjectColumnInfo resolves the column keys from the
 * schema. newProxyInstance and q() attach a proxy to a row through the shared object context, and
 * the accessors then read and write that row by those keys. The static helpers move plain objects
 * into the table, either through an OsObjectBuilder in copy or through native per-column setters
 * in insert and insertList, and createDetachedCopy builds plain objects back from managed ones.
 * Equality and hashing rest on realm path, table name and row key, not on field values.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

/**
 * Every accessor below dereferences columnInfo and proxyState, so an instance is usable only after
 * q() has filled both from the object context.
 */
public class o2 extends DocumentStoredObject
        implements RealmObjectProxy {

    /**
     * Holds one column key per persisted field, each looked up by name in the
     * "DocumentStoredObject" schema. A new field needs a key here, a line in b, a property in
     * createExpectedObjectSchemaInfo, and matching lines in copy, insert, insertList,
     * createDetachedCopy and toString.
     */
    static final class DocumentStoredObjectColumnInfo extends ColumnInfo {
        long typeIndex;
        long descriptionIndex;
        long urlIndex;

        DocumentStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DocumentStoredObject");
            this.typeIndex = a("type", "type", objectSchemaInfo);
            this.descriptionIndex = a("description", "description", objectSchemaInfo);
            this.urlIndex = a("url", "url", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DocumentStoredObjectColumnInfo src = (DocumentStoredObjectColumnInfo) rawSrc;
            final DocumentStoredObjectColumnInfo dst = (DocumentStoredObjectColumnInfo) rawDst;
            dst.typeIndex = src.typeIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.urlIndex = src.urlIndex;
        }
    }

    /**
     * Assigned by q() from the object context rather than by the constructor, and null until then.
     */
    private DocumentStoredObjectColumnInfo columnInfo;
    private ProxyState<DocumentStoredObject> proxyState;
    /**
     * Built once when the class is initialised and shared by all instances;
     * getExpectedObjectSchemaInfo hands out this same object.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

        /**
         * The context is filled with the realm, the row and this class's column info before the
         * proxy is built, and a() is called on it only after construction. q() reads from the same
         * context object, so the context has to be filled while q() runs.
         */
        static o2 newProxyInstance(BaseRealm realm, Row row) {
            final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
            objectContext.g(realm, row, realm.Y().f(DocumentStoredObject.class), false, Collections.<String>emptyList());
            o2 obj = new o2();
            objectContext.a();
            return obj;
    }

    o2() {
        proxyState.p();
    }

    @Override
    public void q() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        this.columnInfo = (DocumentStoredObjectColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<DocumentStoredObject>(this);
        proxyState.r( objectContext.e());
        proxyState.s( objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q( objectContext.d());


    }

    @Override
    public ProxyState<?> B() {
        return proxyState;
    }


    @Override
    public String realmGet$type() {
        // Calls proxyState.f().l() before every read. The result can be null, since insert writes
        // null into this column when the source value is null.
        proxyState.f().l();
        return proxyState.g().V(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            if (value == null) {
                 row.m().P(columnInfo.typeIndex, row.K(), true);
            } else {
                 row.m().Q(columnInfo.typeIndex, row.K(), value, true);
            }
        } else { 
            proxyState.f().l();
            if (value == null) {
                 proxyState.g().N(columnInfo.typeIndex);
            } else {
                 proxyState.g().l(columnInfo.typeIndex, value);
            }
        } 
    }

    @Override
    public String realmGet$description() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            if (value == null) {
                 row.m().P(columnInfo.descriptionIndex, row.K(), true);
            } else {
                 row.m().Q(columnInfo.descriptionIndex, row.K(), value, true);
            }
        } else { 
            proxyState.f().l();
            if (value == null) {
                 proxyState.g().N(columnInfo.descriptionIndex);
            } else {
                 proxyState.g().l(columnInfo.descriptionIndex, value);
            }
        } 
    }

    @Override
    public String realmGet$url() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.urlIndex);
    }

    @Override
    public void realmSet$url(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            if (value == null) {
                 row.m().P(columnInfo.urlIndex, row.K(), true);
            } else {
                 row.m().Q(columnInfo.urlIndex, row.K(), value, true);
            }
        } else { 
            proxyState.f().l();
            if (value == null) {
                 proxyState.g().N(columnInfo.urlIndex);
            } else {
                 proxyState.g().l(columnInfo.urlIndex, value);
            }
        } 
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static DocumentStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DocumentStoredObjectColumnInfo(schemaInfo);
    }

    /**
     * Declares the class name and the three string properties under the same names that
     * DocumentStoredObjectColumnInfo passes to a() when it looks the columns up in the schema.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", ("DocumentStoredObject"), false, 3, 0);
                builder.b("", "type", RealmFieldType.STRING, false, false, false);
                builder.b("", "description", RealmFieldType.STRING, false, false, false);
                builder.b("", "url", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }


    /**
     * An unfrozen proxy whose realm's c field differs from this realm's throws
     * IllegalArgumentException first. After that, an unfrozen proxy in a realm with the same path
     * is returned unchanged, and an object already in cache is returned as its earlier copy.
     * Anything else, including frozen proxies and proxies from other paths, is copied through
     * copy.
     */
    public static DocumentStoredObject copyOrUpdate(Realm realm, DocumentStoredObjectColumnInfo columnInfo, DocumentStoredObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.B().f() != null) {
                final BaseRealm otherRealm = cachedRealmObject.B().f();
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
            return (DocumentStoredObject) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static DocumentStoredObject copy(Realm realm, DocumentStoredObjectColumnInfo columnInfo, DocumentStoredObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache lets a graph that holds the same object twice produce one row: the second call
        // returns the proxy stored at the end of the first.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DocumentStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(DocumentStoredObject.class);
        // Values are gathered column by column in the builder, and the builder's result is handed
        // to newProxyInstance; flags is passed to the builder unchanged.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.c1(columnInfo.typeIndex, newObject.realmGet$type());
        builder.c1(columnInfo.descriptionIndex, newObject.realmGet$description());
        builder.c1(columnInfo.urlIndex, newObject.realmGet$url());

        o2 realmObjectCopy = newProxyInstance(realm, builder.e1());
        // Keyed by the source object, so a later copy or copyOrUpdate of the same instance in this
        // pass returns this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns the row key for object. An unfrozen proxy from a realm at the same path gets no new
     * row: its existing key is returned and cache is left untouched. Any other object gets a new
     * row in which each string is either set or explicitly nulled, so every column of that row is
     * written.
     */
    public static long insert(Realm realm, DocumentStoredObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                return proxy.B().g().K();
            }
        }
        Table table = realm.n1(DocumentStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        DocumentStoredObjectColumnInfo columnInfo = (DocumentStoredObjectColumnInfo) realm.Y().f(DocumentStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before the fields are set, so the row key is in cache as soon as the row
        // exists.
        cache.put(object, rowIndex);
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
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
     * Looks up the table, its native pointer and the column info once for the whole batch, where
     * insert does this on each call.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.n1(DocumentStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        DocumentStoredObjectColumnInfo columnInfo = (DocumentStoredObjectColumnInfo) realm.Y().f(DocumentStoredObject.class);
        while (objects.hasNext()) {
            DocumentStoredObject object = (DocumentStoredObject) objects.next();
            // Skips duplicates: an object seen earlier in this batch, or in an earlier insert
            // sharing the same cache, writes no second row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A same-path proxy adds its existing row key to cache, so later lookups find it
                // without a new row.
                if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.B().g().K());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
            }
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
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
     * Returns null when currentDepth exceeds maxDepth or realmObject is null; for example, with
     * maxDepth 0 a call at depth 1 yields null. Through cache, each source maps to one plain
     * object, and the cache also keeps the smallest depth at which that source was reached.
     */
    public static DocumentStoredObject createDetachedCopy(DocumentStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
         RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DocumentStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DocumentStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Suppose the object was cached at depth 2. A call at depth 3 returns the cached
            // object without refilling it. A call at depth 1 takes the else branch, lowers the
            // stored depth to 1 and refills the fields below.
            if (currentDepth >= cachedObject.a) {
                return (DocumentStoredObject) cachedObject.b;
            } else {
                unmanagedObject = (DocumentStoredObject) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        // realmObject is cast to RealmObjectProxy here, so a plain, non-proxy argument throws
        // ClassCastException.
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).B().f();
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());
        unmanagedObject.realmSet$url(realmObject.realmGet$url());

        return unmanagedObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        o2 aDocumentStoredObject = (o2)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aDocumentStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aDocumentStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aDocumentStoredObject.proxyState.g().K()) return false;

        return true;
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

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DocumentStoredObject = proxy[");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
