/*
 * Maps a CommercialLabelStoredObject onto a Realm table row that holds a nullable string text and
 * two int colors, textColor and backgroundColor. Accessors read and write that row through
 * proxyState and address columns by the keys held in the nested a, which looks them up by name in
 * the schema. S and T copy an unmanaged object into a Realm through an OsObjectBuilder, V copies a
 * managed one back into a plain object, and Y and Z add rows directly through native Table calls.
 * Each of these takes an identity map keyed by the source object, so an object met twice in one
 * call yields one copy. Proxies come from a0, which fills the thread's shared BaseRealm.l context
 * before constructing, and q reads that context to set columnInfo and proxyState.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject;

import unnamed.pd0;
import unnamed.sr6;
import unnamed.vi6;
import unnamed.x54;
import unnamed.zi6;

public class k2 extends CommercialLabelStoredObject
    implements zi6 {

    @Override
    public int realmGet$backgroundColor() {
        // proxyState.f() is the owning BaseRealm, and l() is invoked on it before every read and
        // before each direct write below, so keep that call first when adding accessors.
        proxyState.f().l();
        // C reads the column as a long and the cast keeps only its low 32 bits; any value written
        // by the int setters fits exactly.
        return (int) proxyState.g().C(columnInfo.g);
    }

    @Override
    public java.lang.String realmGet$text() {
        proxyState.f().l();
        // May return null, because the setters and Y write a null cell when they are given null
        // text.
        return proxyState.g().V(columnInfo.e);
    }

    @Override
    public int realmGet$textColor() {
        proxyState.f().l();
        return (int) proxyState.g().C(columnInfo.f);
    }

    @Override
    public void realmSet$backgroundColor(int value) {
        // When i() is true, the value goes to the row's table by the row key K() instead of
        // through the row, and the write is dropped silently when d() is false; otherwise l() runs
        // and p sets the value on the row.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final sr6 row = proxyState.g();
            row.m().O(columnInfo.g, row.K(), value, true);
            return;
        }
        proxyState.f().l();
        proxyState.g().p(columnInfo.g, value);
    }

    @Override
    public void realmSet$text(java.lang.String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final sr6 row = proxyState.g();
            // Null goes to the table's P, which carries no value, while non-null strings go
            // through Q; the direct branch below splits the same way with N and l.
            if (value == null) {
                row.m().P(columnInfo.e, row.K(), true);
                return;
            }
            row.m().Q(columnInfo.e, row.K(), value, true);
            return;
        }
        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.e);
            return;
        }
        proxyState.g().l(columnInfo.e, value);
    }

    @Override
    public void realmSet$textColor(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final sr6 row = proxyState.g();
            row.m().O(columnInfo.f, row.K(), value, true);
            return;
        }
        proxyState.f().l();
        proxyState.g().p(columnInfo.f, value);
    }

    /**
     * Built once when the class loads and handed out unchanged by X.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for text, textColor and backgroundColor, set by q from the object context; every
     * accessor indexes the row with them.
     */
    private a columnInfo;
    /**
     * Stays null until q runs; q returns early once it is set, so each proxy gets exactly one
     * ProxyState.
     */
    private ProxyState<CommercialLabelStoredObject> proxyState;

    /**
     * Dereferences proxyState, so it must already be set when this body runs; q is the only code
     * here that assigns it, from the context that a0 prepares.
     */
    k2() {
        proxyState.p();
    }

    /**
     * Writes a new row for an unmanaged object. A hit in cache returns the earlier copy, so a
     * source reached twice in one copy produces one row. Otherwise the three values go into an
     * OsObjectBuilder under columnInfo's keys, e1() creates the row, and a0 wraps it.
     */
    public static CommercialLabelStoredObject S(Realm realm, a columnInfo, CommercialLabelStoredObject newObject, boolean update, Map<vi6, zi6> cache, Set<x54> flags) {
        zi6 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CommercialLabelStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(CommercialLabelStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.c1(columnInfo.e, newObject.realmGet$text());
        builder.O0(columnInfo.f, newObject.realmGet$textColor());
        builder.O0(columnInfo.g, newObject.realmGet$backgroundColor());

        // Create the underlying object and cache it
        k2 realmObjectCopy = a0(realm, builder.e1());
        // Recorded after creation so that later lookups of the same source in this copy return
        // this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Copies object into realm unless it is already there. A live, unfrozen proxy whose Realm is
     * set is checked first: if its Realm's c differs from realm.c the call throws
     * IllegalArgumentException, and if both Realms share a path the object is returned unchanged.
     * Frozen objects, unmanaged ones and proxies from another path fall through to the cache and
     * then to S. Example: a live proxy from the same file on the same thread comes back as the
     * same instance and nothing is written.
     */
    public static CommercialLabelStoredObject T(Realm realm, a columnInfo, CommercialLabelStoredObject object, boolean update, Map<vi6, zi6> cache, Set<x54> flags) {
        if (object instanceof zi6 && !RealmObject.isFrozen(object)) {
            zi6 proxy = (zi6) object;
            if (proxy.B().f() != null) {
                BaseRealm otherRealm = proxy.B().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        zi6 cachedRealmObject = cache.get(object);
        return (cachedRealmObject != null) ? (CommercialLabelStoredObject) cachedRealmObject
                                 : S(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Resolves this class's column keys against schemaInfo by building a fresh a.
     */
    public static a U(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Makes an unmanaged copy of a managed object and returns null when realmObject is null or
     * currentDepth exceeds maxDepth. cache pairs each source with its copy and the depth it was
     * made at. A lookup at the same or a greater depth returns that copy as is, while a shallower
     * one reuses the instance, lowers the recorded depth and copies the fields again. Example: an
     * object copied at depth 2 and met again at depth 1 is refilled and recorded as 1; met at
     * depth 3, it is returned untouched.
     */
    public static CommercialLabelStoredObject V(CommercialLabelStoredObject realmObject, int currentDepth, int maxDepth, Map<vi6, zi6.a<vi6>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        zi6.a<vi6> cachedObject = cache.get(realmObject);
        CommercialLabelStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CommercialLabelStoredObject();
            cache.put(realmObject, new zi6.a<vi6>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (CommercialLabelStoredObject) cachedObject.b;
            }
            unmanagedObject = (CommercialLabelStoredObject) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((zi6) realmObject).B().f();
        // Deep copy of Object realmGet$text
        unmanagedObject.realmSet$text(realmObject.realmGet$text());
        // Deep copy of Object realmGet$textColor
        unmanagedObject.realmSet$textColor(realmObject.realmGet$textColor());
        // Deep copy of Object realmGet$backgroundColor
        unmanagedObject.realmSet$backgroundColor(realmObject.realmGet$backgroundColor());
        return unmanagedObject;
    }

    @Override
    public java.lang.String toString() {
        // An invalid object gets a fixed string before any field is read; otherwise null text
        // prints as null and both colors print as decimal ints.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CommercialLabelStoredObject = proxy[");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{textColor:");
        stringBuilder.append(realmGet$textColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundColor:");
        stringBuilder.append(realmGet$backgroundColor());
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
        // Combines the Realm path, the table name and the row key with the 17 and 31 scheme; the
        // 64-bit key is folded by XOR of its high and low halves, so key 5 contributes 5. equals
        // also compares all three inputs, so equal proxies hash alike.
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
    public boolean equals(Object o) {
        // Two proxies are equal only if they are the same class and share the Realm path, the k0()
        // value, the version ID of their Realms' f, the table name and the row key. A proxy of the
        // same row taken at another version therefore compares unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        k2 aCommercialLabelStoredObject = (k2)o;

        BaseRealm otherRealm = aCommercialLabelStoredObject.proxyState.f();
        String path = proxyState.f().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.f().k0() != otherRealm.k0()) {
            return false;
        }
        if (!proxyState.f().f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aCommercialLabelStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aCommercialLabelStoredObject.proxyState.g().K()) return false;

        return true;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // This class name must match the name that a's constructor looks up in the schema.
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "CommercialLabelStoredObject", false, 3, 0);
        // text is declared as STRING and the colors as INTEGER; text also differs from them in the
        // last flag, and only text can be given null by the setters.
        builder.b("", "text", RealmFieldType.STRING, false, false, false);
        builder.b("", "textColor", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "backgroundColor", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo X() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Inserts one object and returns its row key. A live, unfrozen proxy already stored in a Realm
     * with realm's path yields its own key and nothing is written. Otherwise a row is created and
     * its key is cached before the fields are set; null text becomes a null cell and the colors
     * are widened to long. The cache is not checked first, and Z is the form that skips objects
     * already cached.
     */
    public static long Y(Realm realm, CommercialLabelStoredObject object, Map<vi6, Long> cache) {
        if (object instanceof zi6
                && !RealmObject.isFrozen(object)
                && ((zi6) object).B().f() != null
                && ((zi6) object).B().f().getPath().equals(realm.getPath())) {
            return ((zi6) object).B().g().K();
        }
        Table table = realm.n1(CommercialLabelStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(CommercialLabelStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$text = object.realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$textColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$backgroundColor(), false);
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator as Y does, but fetches the table, the native pointer
     * and the column info once for the whole batch. An object already in cache is skipped, so one
     * that appears twice yields one row.
     */
    public static void Z(Realm realm, Iterator<? extends vi6> objects, Map<vi6, Long> cache) {
        Table table = realm.n1(CommercialLabelStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(CommercialLabelStoredObject.class);
        CommercialLabelStoredObject object = null;
        while (objects.hasNext()) {
            object = (CommercialLabelStoredObject) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof zi6
                        && !RealmObject.isFrozen(object)
                        && ((zi6) object).B().f() != null
                        && ((zi6) object).B().f().getPath().equals(realm.getPath())) {
                    // A live proxy already in this Realm's file is mapped to its existing key and
                    // no row is created.
                    cache.put(object, ((zi6) object).B().g().K());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$text = object.realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$textColor(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$backgroundColor(), false);
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy. The thread's shared context must hold realm, row and
     * this class's column info before new k2(), since q builds proxyState from it and the
     * constructor needs proxyState; a() is called on the context once the proxy exists.
     */
    static k2 a0(BaseRealm realm, sr6 row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(CommercialLabelStoredObject.class), false, Collections.<String>emptyList());
        k2 obj = new k2();
        objectContext.a();
        return obj;
    }

    @Override
    public void q() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.columnInfo = (a) context.c();
        this.proxyState = new ProxyState<CommercialLabelStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Per-class column keys: e for text, f for textColor and g for backgroundColor, each resolved
     * by a from the property name in the CommercialLabelStoredObject schema entry.
     */
    static final class a extends pd0 {
        long e;
        long f;
        long g;

        a(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CommercialLabelStoredObject");
            this.e = this.a("text", "text", objectSchemaInfo);
            this.f = this.a("textColor", "textColor", objectSchemaInfo);
            this.g = this.a("backgroundColor", "backgroundColor", objectSchemaInfo);
        }

        @Override
        protected final void b(pd0 rawSrc, pd0 rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }
}
