/*
 * Maps ForeignAgentStoredObject onto a Realm table with a single string column, text, so that
 * reads and writes on a managed instance go straight to a stored row. The column key is resolved
 * once per schema into ForeignAgentStoredObjectColumnInfo. newProxyInstance passes it to each
 * proxy through a thread-local context, and realmInit picks it up there. copyOrUpdate and copy
 * build a new row from an unmanaged object, insertOrUpdate and insertOrUpdateList write rows
 * through native setters, and createDetachedCopy copies a managed object back into a plain one.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.ForeignAgentStoredObject;

import unnamed.ColumnInfo;
import unnamed.Row;
import unnamed.RealmModel;
import unnamed.ImportFlag;
import unnamed.RealmObjectProxy;

public class ForeignAgentStoredObjectRealmProxy extends ForeignAgentStoredObject
        implements RealmObjectProxy {

    /**
     * Created once when the class loads and shared by every call to getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    /**
     * Assigned only in realmInit, from the context that newProxyInstance filled; text access needs
     * it set.
     */
    private ForeignAgentStoredObjectColumnInfo columnInfo;
    private ProxyState<ForeignAgentStoredObject> proxyState;

    /**
     * Looks up the key of the text column by name in the given schema.
     */
    static final class ForeignAgentStoredObjectColumnInfo extends ColumnInfo {
        long textColKey;

        ForeignAgentStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of 1 matches the single key field; adding a persisted field means raising
            // it, adding a lookup and copying the new key in copyColumnInfoFrom.
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ForeignAgentStoredObject");
            this.textColKey = this.a("text", "text", objectSchemaInfo);
        }

        @Override
        protected final void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst) {
            // Throws ClassCastException if either argument belongs to another model.
            final ForeignAgentStoredObjectColumnInfo src1 = (ForeignAgentStoredObjectColumnInfo) src;
            final ForeignAgentStoredObjectColumnInfo dst1 = (ForeignAgentStoredObjectColumnInfo) dst;
            dst1.textColKey = src1.textColKey;
        }
    }

    ForeignAgentStoredObjectRealmProxy() {
        // proxyState has no initializer, so only a value set by realmInit during superclass
        // construction keeps this call from throwing NullPointerException.
        this.proxyState.p();
    }

    /**
     * Writes newObject's text into a new row and returns a proxy over it, unless the cache already
     * holds a proxy for newObject.
     */
    @SuppressWarnings("all")
    public static ForeignAgentStoredObject copy(Realm realm, ForeignAgentStoredObjectColumnInfo columnInfo, ForeignAgentStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cache.get(newObject);
        if (realmObjectProxy != null) {
            return (ForeignAgentStoredObject) realmObjectProxy;
        }

        // Stages text by column key in OsObjectBuilder, whose e1() result becomes the row of the
        // new proxy.
        Table table = realm.n1(ForeignAgentStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.c1(columnInfo.textColKey, newObject.realmGet$text());

        ForeignAgentStoredObjectRealmProxy realmObject = newProxyInstance(realm, builder.e1());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * A non-frozen proxy with a Realm in its proxy state is returned unchanged when the paths
     * match, and is rejected with IllegalArgumentException when the c fields of the two Realms
     * differ. All other objects are looked up in the cache and otherwise copied as a new row.
     */
    @SuppressWarnings("all")
    public static ForeignAgentStoredObject copyOrUpdate(Realm realm, ForeignAgentStoredObjectColumnInfo columnInfo, ForeignAgentStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).getProxyState().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().f();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cache.get(object);
        if (realmObjectProxy != null) {
            return (ForeignAgentStoredObject) realmObjectProxy;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ForeignAgentStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ForeignAgentStoredObjectColumnInfo(schemaInfo);
    }

    /**
     * Yields null for null input or when currentDepth is greater than maxDepth. Otherwise yields
     * an unmanaged copy of text, shared through cache with any later visit.
     */
    public static ForeignAgentStoredObject createDetachedCopy(ForeignAgentStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final ForeignAgentStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ForeignAgentStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An earlier copy made at the same or a shallower depth is reused as is
            if (currentDepth >= cachedObject.a) {
                return (ForeignAgentStoredObject) cachedObject.b;
            }
            // Reached at a shallower depth than before, e.g. 0 after 1: the cached copy is
            // refilled and its stored depth is lowered to 0.
            unmanagedObject = (ForeignAgentStoredObject) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // The cast requires realmObject to be a managed proxy.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).getProxyState().f();
        unmanagedObject.realmSet$text(realmObject.realmGet$text());

        return unmanagedObject;
    }

    /**
     * Declares one STRING property, text, under the class name ForeignAgentStoredObject; the name
     * must agree with the lookup in ForeignAgentStoredObjectColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("",
            "ForeignAgentStoredObject", false, 1, 0);
        builder.b("", "text", RealmFieldType.STRING, false, false, false);

        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns the existing key for a non-frozen proxy already in a Realm with the same path. Any
     * other object gets a fresh row, with no cache check, and its key is cached before text is
     * written.
     */
    public static long insertOrUpdate(Realm realm, ForeignAgentStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).getProxyState().f() != null && ((RealmObjectProxy) object).getProxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).getProxyState().g().K();
        }
        Table table = realm.n1(ForeignAgentStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        ForeignAgentStoredObjectColumnInfo columnInfo = (ForeignAgentStoredObjectColumnInfo) realm.Y().f(ForeignAgentStoredObject.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$text = object.realmGet$text();
        // Null text is stored through nativeSetNull, and any other value through nativeSetString.
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, objKey, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Table, native pointer and column info are fetched once before the loop. An element already
     * present in cache is skipped, so a repeated element adds no second row, and an element of the
     * wrong type fails at the cast.
     */
    @SuppressWarnings("cast")
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> object, Map<RealmModel, Long> cache) {
        Table table = realm.n1(ForeignAgentStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        ForeignAgentStoredObjectColumnInfo columnInfo = (ForeignAgentStoredObjectColumnInfo) realm.Y().f(ForeignAgentStoredObject.class);
        ForeignAgentStoredObject object1 = null;

        while (object.hasNext()) {
            object1 = (ForeignAgentStoredObject) object.next();
            if(!cache.containsKey(object1)) {
                if (object1 instanceof RealmObjectProxy && !RealmObject.isFrozen(object1) && ((RealmObjectProxy) object1).getProxyState().f() != null && ((RealmObjectProxy) object1).getProxyState().f().getPath().equals(realm.getPath())) {
                    // Already stored here: its current key is cached and no row is written.
                    cache.put(object1, ((RealmObjectProxy) object1).getProxyState().g().K());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object1, objKey);
                String realmGet$text = object1.realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textColKey, objKey, realmGet$text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, objKey, false);
                }
            }
        }
    }

    /**
     * g(...) must fill the thread-local context before the constructor runs, since realmInit reads
     * the column info and state from it.
     */
    static ForeignAgentStoredObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(ForeignAgentStoredObject.class), false, Collections.<String>emptyList());
        ForeignAgentStoredObjectRealmProxy realmObjectProxy = new ForeignAgentStoredObjectRealmProxy();
        objectContext.a();
        return realmObjectProxy;
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Equality needs the same class, the same Realm path, k0() and version ID, the same table name
     * and the same row key; one row seen at two versions compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ForeignAgentStoredObjectRealmProxy aForeignAgentStoredObject = (ForeignAgentStoredObjectRealmProxy)o;

        final BaseRealm realm = this.proxyState.f();
        final BaseRealm otherRealm = aForeignAgentStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aForeignAgentStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aForeignAgentStoredObject.proxyState.g().K()) return false;

        return true;
    }

    /**
     * Leaves the version out, so equal objects hash alike. The row key is folded as key ^ (key >>>
     * 32) cast to int, e.g. 2^32 gives 1.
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
     * A second call keeps the existing state; the first copies columnInfo and four state values
     * from the thread-local context.
     */
    @Override
    public void realmInit() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        columnInfo = (ForeignAgentStoredObjectColumnInfo) context.c();

        proxyState = new ProxyState<ForeignAgentStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String realmGet$text() {
        proxyState.f().l();
        // Reads text by the column key in columnInfo on every call.
        return proxyState.g().V(columnInfo.textColKey);
    }

    /**
     * With proxyState.i() true, the write goes through the table by row key and is skipped when
     * proxyState.d() is false; otherwise the row is written directly, and null uses a separate
     * null call.
     */
    @Override
    public void realmSet$text(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.textColKey, row.K(), true);
            } else {
                row.m().Q(columnInfo.textColKey, row.K(), value, true);
            }
            return;
        }

        this.proxyState.f().l();
        if (value == null) {
            this.proxyState.g().N(columnInfo.textColKey);
            return;
        }
        this.proxyState.g().l(columnInfo.textColKey, value);
    }

    @Override
    public String toString() {
        // Invalid objects print "Invalid object"; otherwise e.g. text "abc" prints
        // ForeignAgentStoredObject = proxy[{text:abc}], and null text prints as null.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ForeignAgentStoredObject = proxy[");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
