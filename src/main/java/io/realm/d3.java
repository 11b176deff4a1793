/*
 * Maps the stored disclaimer entity, whose only persisted field is the string "text", onto a Realm
 * table through a proxy subclass. T decides whether an object needs copying into a Realm, and S
 * creates the managed row for it. V makes a detached copy of a managed object, and Y and Z insert
 * rows straight through native table calls. Each proxy takes its realm, row and column info from
 * the thread's object context in q(), so a0 fills that context before constructing an instance and
 * calls a() on it afterwards.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class d3 extends OpinionDisclaimerStoredObject
        implements RealmObjectProxy {

    /**
     * Built once when the class loads, and returned as-is by X().
     */
    private static final OsObjectSchemaInfo c = W();

    /**
     * Column keys set in q() from the object context; both accessors use its e field as the "text"
     * column.
     */
    private a a_5;
    /**
     * Stays null until q() runs; q() tests for null so that its setup happens only once.
     */
    private ProxyState<OpinionDisclaimerStoredObject> b;

    d3() {
        b.p();
    }

    /**
     * The cache maps unmanaged objects to proxies already created during this copy, so an object
     * reached twice yields one row.
     */
    public static OpinionDisclaimerStoredObject S(Realm realm, a columnInfo, OpinionDisclaimerStoredObject unmanagedCopy, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(unmanagedCopy);
        if (cachedRealmObject != null) {
            return (OpinionDisclaimerStoredObject) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.n1(OpinionDisclaimerStoredObject.class), flags);

        // Add all non-"object reference" fields
        builder.c1(columnInfo.e, unmanagedCopy.realmGet$text());

        // Create the underlying object and cache it
        d3 managedCopy = a0(realm, builder.e1());
        // The proxy is cached before returning so that later lookups of the same unmanaged object
        // reuse it.
        cache.put(unmanagedCopy, managedCopy);

        return managedCopy;
    }

    /**
     * Unmanaged input always reaches S. A non-frozen proxy whose realm has the same path is
     * returned unchanged, without a copy. A proxy whose realm differs in c is rejected with the
     * exception below.
     */
    public static OpinionDisclaimerStoredObject T(Realm realm, a columnInfo, OpinionDisclaimerStoredObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy existingRealmObject = (RealmObjectProxy) object;
            if (!o0.isFrozen(existingRealmObject)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                BaseRealm otherRealm = proxy.B().f();
                if (otherRealm != null) {
                    if (otherRealm.c != realm.c) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in " +
                                "other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return object;
                    }
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OpinionDisclaimerStoredObject) cachedRealmObject;
        }

        OpinionDisclaimerStoredObject realmObject = S(realm, columnInfo, object, update, cache, flags);

        return realmObject;
    }

    public static a U(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Builds an unmanaged copy and records the depth it was made at. If an object was cached at
     * depth 1 and is met again at depth 2, the cached copy is returned untouched. If it is met at
     * depth 0, that same copy is refilled and its recorded depth is lowered to 0. Input that is
     * null or deeper than maxDepth gives null.
     */
    public static OpinionDisclaimerStoredObject V(OpinionDisclaimerStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cacheData = cache.get(realmObject);
        OpinionDisclaimerStoredObject unmanagedObject;
        if (cacheData == null) {
            unmanagedObject = new OpinionDisclaimerStoredObject();
            cache.put(realmObject, new RealmObjectProxy.a<>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cacheData.a) {
                return (OpinionDisclaimerStoredObject) cacheData.b;
            }
            unmanagedObject = (OpinionDisclaimerStoredObject) cacheData.b;
            cacheData.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).B().f();
        unmanagedObject.realmSet$text(realmObject.realmGet$text());
        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    static d3 a0(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(OpinionDisclaimerStoredObject.class), false, Collections.<String>emptyList());
        d3 obj = new d3();
        objectContext.a();
        return obj;
    }

    public static OsObjectSchemaInfo X() {
        return c;
    }

    /**
     * Returns a row key. A non-frozen proxy that already lives in a realm with the same path
     * returns its existing key from K() and writes nothing. Otherwise a new row is created, and
     * the object is mapped to it in the cache before the field is written.
     */
    public static long Y(Realm realm, OpinionDisclaimerStoredObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !o0.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                return proxy.B().g().K();
            }
        }
        Table table = realm.n1(OpinionDisclaimerStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(OpinionDisclaimerStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$text = object.realmGet$text();
        // A null text is stored as a null cell rather than skipped, so the new row never keeps a
        // value from anywhere else.
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Table and column info are looked up once for the whole batch. Each object then follows the
     * same rules as Y, except that nothing is returned.
     */
    public static void Z(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.n1(OpinionDisclaimerStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(OpinionDisclaimerStoredObject.class);
        OpinionDisclaimerStoredObject object = null;
        while (objects.hasNext()) {
            object = (OpinionDisclaimerStoredObject) objects.next();
            // Objects already mapped, such as duplicates in the iterator, are skipped, so each
            // object produces at most one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !o0.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                    // An object that is already managed here only records its existing row key,
                    // and no new row is added.
                    cache.put(object, proxy.B().g().K());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$text = object.realmGet$text();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$text, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
            }
        }
    }

    @Override
    public ProxyState<?> B() {
        return b;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they match on class, realm path, k0(), version ID, table
        // name and row key.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        d3 aOpinionDisclaimerStoredObject = (d3)o;

        BaseRealm realm = b.f();
        BaseRealm otherRealm = aOpinionDisclaimerStoredObject.b.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        // Because of this check, the same row read at two different versions does not compare
        // equal.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = b.g().m().u();
        String otherTableName = aOpinionDisclaimerStoredObject.b.g().m().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        return b.g().K() == aOpinionDisclaimerStoredObject.b.g().K();
    }

    /**
     * Uses only the path, the table name and the row key, which equals() also compares, so equal
     * proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().m().u();
        long rowIndex = b.g().K();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int by XORing its two halves; a key of 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object is reported without reading its field; a valid one prints, for
        // example, OpinionDisclaimerStoredObject = proxy[{text:abc}].
        if (!o0.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OpinionDisclaimerStoredObject = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Runs its setup only on the first call, while b is still null, and copies four values from
     * the thread's object context into the new proxy state.
     */
    @Override
    public void q() {
        if (this.b != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        this.a_5 = (a) objectContext.c();
        this.b = new ProxyState<OpinionDisclaimerStoredObject>(this);
        b.r(objectContext.e());
        b.s(objectContext.f());
        b.o(objectContext.b());
        b.q(objectContext.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$text() {
        b.f().l();
        return (java.lang.String) b.g().V(a_5.e);
    }

    @Override
    public void realmSet$text(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.m().P(a_5.e, row.K(), true);
            } else {
                row.m().Q(a_5.e, row.K(), value, true);
            }
            return;
        }
        b.f().l();
        if (value == null) {
            b.g().N(a_5.e);
        } else {
            b.g().l(a_5.e, value);
        }
    }

    /**
     * Declares the class "OpinionDisclaimerStoredObject" with a single STRING property "text".
     */
    private static OsObjectSchemaInfo W() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "OpinionDisclaimerStoredObject", false, 1, 0);
        builder.b("", "text", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Holds the column key e for "text"; b copies it between instances of this type.
     */
    static final class a extends ColumnInfo {
        long e;

        a(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("OpinionDisclaimerStoredObject");
            this.e = a("text", "text", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo from, ColumnInfo to) {
            // Both arguments must be instances of a, or the casts throw ClassCastException.
            final a src = (a) from;
            final a dst = (a) to;
            dst.e = src.e;
        }
    }
}
