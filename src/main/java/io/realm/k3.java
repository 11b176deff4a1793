/*
 * Maps a QuoteStoredObject onto a Realm table row with two nullable string columns, text and
 * author. The getters and setters go through proxyState using the column keys held in the nested
 * a. S and T turn an unmanaged quote into a stored row, V turns a stored one back into a plain
 * object, and Y and Z insert rows with native Table calls. Each of these is given a map from
 * source object to result, so a quote reached twice in one operation maps to a single copy or row.
 * New proxies are made by a0 from the thread's BaseRealm.l context, which q then reads to set
 * columnInfo and proxyState.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject;

import unnamed.pd0;
import unnamed.sr6;
import unnamed.vi6;
import unnamed.x54;
import unnamed.zi6;

public class k3 extends QuoteStoredObject
    implements zi6 {

    @Override
    public java.lang.String realmGet$author() {
        // l() is run on the owning Realm before the read, matching the order every accessor here
        // follows.
        proxyState.f().l();
        // Returns null for a cell written as null, which both setters and Y do for null input.
        return proxyState.g().V(columnInfo.f);
    }

    @Override
    public java.lang.String realmGet$text() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.e);
    }

    @Override
    public void realmSet$author(java.lang.String value) {
        // With i() true, a write goes through the table by row key K() and is silently skipped
        // when d() is false; otherwise l() runs and the row is written directly.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final sr6 row = proxyState.g();
            // A null author is written with P, which takes no value; Q is used only for a non-null
            // string.
            if (value == null) {
                row.m().P(columnInfo.f, row.K(), true);
                return;
            }
            row.m().Q(columnInfo.f, row.K(), value, true);
            return;
        }
        proxyState.f().l();
        // The direct path mirrors the branch above: N clears the cell for null, and l stores a
        // string.
        if (value == null) {
            proxyState.g().N(columnInfo.f);
            return;
        }
        proxyState.g().l(columnInfo.f, value);
    }

    @Override
    public void realmSet$text(java.lang.String value) {
        // Same two-way dispatch as the author setter, applied to column e.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final sr6 row = proxyState.g();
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

    /**
     * Created once per class load; X returns this same instance every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Keys for the text and author columns, taken by q from the object context.
     */
    private a columnInfo;
    /**
     * Null until q runs; the constructor and every accessor dereference it.
     */
    private ProxyState<QuoteStoredObject> proxyState;

    /**
     * proxyState has to be non-null by now, and q, fed by the context that a0 sets up, is the only
     * code here that assigns it.
     */
    k3() {
        proxyState.p();
    }

    /**
     * Stores an unmanaged quote as a new row. If cache already maps newObject, that proxy is
     * returned and no row is added; otherwise text and author are put into an OsObjectBuilder by
     * column key, e1() creates the row, and a0 wraps it.
     */
    public static QuoteStoredObject S(Realm realm, a columnInfo, QuoteStoredObject newObject, boolean update, Map<vi6, zi6> cache, Set<x54> flags) {
        zi6 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (QuoteStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(QuoteStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.c1(columnInfo.e, newObject.realmGet$text());
        builder.c1(columnInfo.f, newObject.realmGet$author());

        // Create the underlying object and cache it
        k3 realmObjectCopy = a0(realm, builder.e1());
        // Cached after the row exists so that a second reference to newObject in this copy
        // resolves to the same proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns a live, unfrozen proxy unchanged when its Realm shares realm's path, and throws
     * IllegalArgumentException first when the two Realms' c fields differ. Any other object,
     * including a frozen one, is looked up in cache and otherwise written by S. Example: a proxy
     * read from another Realm file on this thread is copied into a new row.
     */
    public static QuoteStoredObject T(Realm realm, a columnInfo, QuoteStoredObject object, boolean update, Map<vi6, zi6> cache, Set<x54> flags) {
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
        return (cachedRealmObject != null) ? (QuoteStoredObject) cachedRealmObject
                                 : S(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a fresh a, resolving both column keys against schemaInfo.
     */
    public static a U(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Produces a plain QuoteStoredObject with the same text and author, or null for a null input
     * or when currentDepth is above maxDepth. Each cache entry keeps the copy with the depth it
     * was made at. Reaching the source again at an equal or deeper level returns the copy
     * untouched, while reaching it shallower reuses it, records the smaller depth and copies both
     * strings again. Example: a copy made at depth 3 and met at depth 0 is refilled and stored as
     * depth 0.
     */
    public static QuoteStoredObject V(QuoteStoredObject realmObject, int currentDepth, int maxDepth, Map<vi6, zi6.a<vi6>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        zi6.a<vi6> cachedObject = cache.get(realmObject);
        QuoteStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new QuoteStoredObject();
            cache.put(realmObject, new zi6.a<vi6>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (QuoteStoredObject) cachedObject.b;
            }
            unmanagedObject = (QuoteStoredObject) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((zi6) realmObject).B().f();
        // Deep copy of Object realmGet$text
        unmanagedObject.realmSet$text(realmObject.realmGet$text());
        // Deep copy of Object realmGet$author
        unmanagedObject.realmSet$author(realmObject.realmGet$author());
        return unmanagedObject;
    }

    @Override
    public java.lang.String toString() {
        // An invalid object is reported without reading any column; otherwise a null text or
        // author is printed as null.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("QuoteStoredObject = proxy[");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{author:");
        stringBuilder.append(realmGet$author() != null ? realmGet$author() : "null");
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
        // The result depends only on the Realm path, the table name and the row key, all of which
        // equals also requires to match; the 64-bit key is folded to an int by XOR of its two
        // halves.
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
        // Equality needs the same class, Realm path, k0() value, Realm version ID, table name and
        // row key; two proxies of one row at different versions are unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        k3 aQuoteStoredObject = (k3)o;

        BaseRealm otherRealm = aQuoteStoredObject.proxyState.f();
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
        String otherTableName = aQuoteStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aQuoteStoredObject.proxyState.g().K()) return false;

        return true;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The name given here is the one that a's constructor looks up in the schema.
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "QuoteStoredObject", false, 2, 0);
        // Both columns are declared the same way, as STRING with identical flags.
        builder.b("", "text", RealmFieldType.STRING, false, false, false);
        builder.b("", "author", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo X() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Adds one quote and returns its row key. A live, unfrozen proxy already in a Realm at realm's
     * path returns its current key without writing. Otherwise a new row's key is cached and then
     * text and author are set, each as a null cell when null. The cache is not read first, so Z is
     * the form that avoids duplicate rows.
     */
    public static long Y(Realm realm, QuoteStoredObject object, Map<vi6, Long> cache) {
        if (object instanceof zi6
                && !RealmObject.isFrozen(object)
                && ((zi6) object).B().f() != null
                && ((zi6) object).B().f().getPath().equals(realm.getPath())) {
            return ((zi6) object).B().g().K();
        }
        Table table = realm.n1(QuoteStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(QuoteStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$text = object.realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$author = object.realmGet$author();
        if (realmGet$author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$author, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of Y, with the table, pointer and column info resolved once before the loop.
     * Objects already present in cache are skipped, so a duplicate in the iterator yields one row.
     */
    public static void Z(Realm realm, Iterator<? extends vi6> objects, Map<vi6, Long> cache) {
        Table table = realm.n1(QuoteStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(QuoteStoredObject.class);
        QuoteStoredObject object = null;
        while (objects.hasNext()) {
            object = (QuoteStoredObject) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof zi6
                        && !RealmObject.isFrozen(object)
                        && ((zi6) object).B().f() != null
                        && ((zi6) object).B().f().getPath().equals(realm.getPath())) {
                    // A proxy already stored in this file is cached under its existing key and no
                    // row is created.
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
                String realmGet$author = object.realmGet$author();
                if (realmGet$author != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$author, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
            }
        }
    }

    /**
     * Creates a proxy over an existing row. The context is filled before new k3(), because q takes
     * columnInfo and the ProxyState values from it and the constructor needs proxyState; a() on
     * the context follows construction.
     */
    static k3 a0(BaseRealm realm, sr6 row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(QuoteStoredObject.class), false, Collections.<String>emptyList());
        k3 obj = new k3();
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
        this.proxyState = new ProxyState<QuoteStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Holds e for text and f for author, each found by property name in the QuoteStoredObject
     * schema entry.
     */
    static final class a extends pd0 {
        long e;
        long f;

        a(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("QuoteStoredObject");
            this.e = this.a("text", "text", objectSchemaInfo);
            this.f = this.a("author", "author", objectSchemaInfo);
        }

        @Override
        protected final void b(pd0 rawSrc, pd0 rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }
    }
}
