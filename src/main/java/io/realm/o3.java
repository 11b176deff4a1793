/*
 * Backs a stored subtitle entity with a Realm table row that has one nullable string column, text.
 * SubtitleStoredObjectColumnInfo finds that column's key in the schema. newProxyInstance fills the
 * shared object context and builds the proxy, q() binds it to the row, and after that
 * realmGet$text and realmSet$text go through the key. Static helpers write plain objects into the
 * table (copy through OsObjectBuilder, insert and insertList through native setters) and turn
 * managed objects back into plain ones. equals and hashCode identify an object by realm path,
 * table name and row key.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

/**
 * Not usable until q() has set columnInfo and proxyState, because every accessor dereferences
 * both.
 */
public class o3 extends SubtitleStoredObject
        implements RealmObjectProxy{

    /**
     * One key for the text column, found by name in the "SubtitleStoredObject" schema. Adding a
     * field means a key here, a copy in b, a property in createExpectedObjectSchemaInfo, and lines
     * in each static helper and in toString.
     */
    static final class SubtitleStoredObjectColumnInfo extends ColumnInfo {
        long textIndex;

        SubtitleStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SubtitleStoredObject");
            this.textIndex = a("text", "text", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SubtitleStoredObjectColumnInfo src = (SubtitleStoredObjectColumnInfo) rawSrc;
            final SubtitleStoredObjectColumnInfo dst = (SubtitleStoredObjectColumnInfo) rawDst;
            dst.textIndex = src.textIndex;
        }
    }

    private SubtitleStoredObjectColumnInfo columnInfo;
    private ProxyState<SubtitleStoredObject> proxyState;
    /**
     * Built once at class initialisation; getExpectedObjectSchemaInfo returns this shared
     * instance.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The order is fixed: fill the context with the realm, the row and the column info, construct
     * the proxy, then call a() on the context.
     */
    static o3 newProxyInstance(BaseRealm realm, Row row) {
            final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
            objectContext.g(realm, row, realm.Y().f(SubtitleStoredObject.class), false, Collections.<String>emptyList());
            o3 obj = new o3();
            objectContext.a();
            return obj;
    }

    o3() {
        proxyState.p();
    }

    @Override
    public void q() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        this.columnInfo = (SubtitleStoredObjectColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<SubtitleStoredObject>(this);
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
    public String realmGet$text() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.textIndex);
    }

    @Override
    public void realmSet$text(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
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

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static SubtitleStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SubtitleStoredObjectColumnInfo(schemaInfo);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // "text" here and in SubtitleStoredObjectColumnInfo name the same schema property, which
        // the column info looks up.
        final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", ("SubtitleStoredObject"), false, 1, 0);
                builder.b("", "text", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }


    /**
     * An unfrozen proxy from a realm with a different c field throws IllegalArgumentException, and
     * one from the same path is returned unchanged. Other objects come back from cache if they
     * were copied earlier in this pass; otherwise copy makes a new row.
     */
    public static SubtitleStoredObject copyOrUpdate(Realm realm, SubtitleStoredObjectColumnInfo columnInfo, SubtitleStoredObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (SubtitleStoredObject) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static SubtitleStoredObject copy(Realm realm, SubtitleStoredObjectColumnInfo columnInfo, SubtitleStoredObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second request for the same source instance returns the first proxy, so that source
        // never gets two rows.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SubtitleStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(SubtitleStoredObject.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.c1(columnInfo.textIndex, newObject.realmGet$text());

        o3 realmObjectCopy = newProxyInstance(realm, builder.e1());
        // Cached under the source object for later lookups in the same pass.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns a row key. An unfrozen proxy at the same realm path returns its own row key with no
     * write. Any other object gets a fresh row, which is registered in cache before text is set or
     * explicitly nulled.
     */
    public static long insert(Realm realm, SubtitleStoredObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                return proxy.B().g().K();
            }
        }
        Table table = realm.n1(SubtitleStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        SubtitleStoredObjectColumnInfo columnInfo = (SubtitleStoredObjectColumnInfo) realm.Y().f(SubtitleStoredObject.class);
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

    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.n1(SubtitleStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        SubtitleStoredObjectColumnInfo columnInfo = (SubtitleStoredObjectColumnInfo) realm.Y().f(SubtitleStoredObject.class);
        while (objects.hasNext()) {
            SubtitleStoredObject object = (SubtitleStoredObject) objects.next();
            // An object already in cache, whether from this batch or from an earlier call sharing
            // the map, adds no row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A same-path proxy is mapped to its existing row key instead of being copied.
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
     * Returns null past maxDepth or for null input. The cache maps each source to one plain copy
     * together with the lowest depth seen. If that depth is 2, a call at depth 2 or 3 returns the
     * copy untouched, while a call at depth 1 lowers the depth to 1 and copies text again.
     */
    public static SubtitleStoredObject createDetachedCopy(SubtitleStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
         RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SubtitleStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SubtitleStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (SubtitleStoredObject) cachedObject.b;
            } else {
                unmanagedObject = (SubtitleStoredObject) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        // The cast requires realmObject to be a proxy, so a plain SubtitleStoredObject throws
        // ClassCastException here.
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).B().f();
        unmanagedObject.realmSet$text(realmObject.realmGet$text());

        return unmanagedObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        o3 aSubtitleStoredObject = (o3)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aSubtitleStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aSubtitleStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aSubtitleStoredObject.proxyState.g().K()) return false;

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
        StringBuilder stringBuilder = new StringBuilder("SubtitleStoredObject = proxy[");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
