/*
 * Realm proxy subclass of GifStoredObject that maps its five fields (the strings author,
 * description and source, and the ints height and width) onto columns of a table. Instance
 * accessors read and write through the Row held in proxyState and address columns by the indices
 * stored in GifStoredObjectColumnInfo. q() fills both of those fields from the context that
 * newProxyInstance populates just before it constructs the proxy, so proxies have to be created
 * through that path. Static helpers copy unmanaged objects into a Realm (copyOrUpdate then
 * insertObject), write rows directly with native setters (insertRow, insertBatch), or copy managed
 * data back out (createDetachedCopy). Each helper uses a caller-supplied cache keyed by the source
 * object, so one source object yields one row or copy per cache.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

/**
 * Managed form of GifStoredObject: every realmGet$/realmSet$ override goes to the stored row
 * instead of plain Java fields, and equality and hashing are based on the row's location.
 */
public class GifStoredObjectRealmProxy extends GifStoredObject
    implements RealmObjectProxy {

    // The proxy state is injected while the superclass constructor runs.
    GifStoredObjectRealmProxy() {
        // By this point proxyState must already be non-null; the superclass constructor is relied
        // on to have run q(), otherwise this call throws NullPointerException.
        proxyState.p();
    }

    /**
     * Lazily builds the proxy state from the context returned by BaseRealm.l.get(). The early
     * return makes repeated calls harmless, so a state already set up is never replaced. The
     * context's values are copied into the new ProxyState in a fixed order, and the cast on the
     * column info throws ClassCastException if the context holds column info for another class.
     */
    @Override
    public void q() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.columnInfo = (GifStoredObjectRealmProxy.GifStoredObjectColumnInfo) context.c();
        this.proxyState = new ProxyState<GifStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Calls proxyState.f().l() before every read, then reads the column whose index is in
     * columnInfo.authorIndex from the current row; the other getters follow the same pattern.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$author() {
        this.proxyState.f().l();
        return (java.lang.String) this.proxyState.g().V(this.columnInfo.authorIndex);
    }

    /**
     * Has two write paths chosen by proxyState.i(). When i() is true, the setter returns without
     * writing if proxyState.d() is false; otherwise it writes through the row's table object m()
     * at the row's key K(). When i() is false, it calls f().l() first and writes on the row
     * directly. A null value goes through the dedicated null setter (P or N) rather than the
     * string setter.
     */
    @Override
    public void realmSet$author(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.m().P(this.columnInfo.authorIndex, row.K(), true);
            } else {
                row.m().Q(this.columnInfo.authorIndex, row.K(), value, true);
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().N(this.columnInfo.authorIndex);
            } else {
                this.proxyState.g().l(this.columnInfo.authorIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$description() {
        this.proxyState.f().l();
        return (java.lang.String) this.proxyState.g().V(this.columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.m().P(this.columnInfo.descriptionIndex, row.K(), true);
            } else {
                row.m().Q(this.columnInfo.descriptionIndex, row.K(), value, true);
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().N(this.columnInfo.descriptionIndex);
            } else {
                this.proxyState.g().l(this.columnInfo.descriptionIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$height() {
        this.proxyState.f().l();
        return (int) this.proxyState.g().C(this.columnInfo.heightIndex);
    }

    /**
     * Being a primitive int, height has no null branch, so each path makes just one write call:
     * O(...) on the table when i() is true, and p(...) on the row otherwise.
     */
    @Override
    public void realmSet$height(int value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            row.m().O(this.columnInfo.heightIndex, row.K(), value, true);
        } else {
            this.proxyState.f().l();
            this.proxyState.g().p(this.columnInfo.heightIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$source() {
        this.proxyState.f().l();
        return (java.lang.String) this.proxyState.g().V(this.columnInfo.sourceIndex);
    }

    @Override
    public void realmSet$source(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            if (value == null) {
                row.m().P(this.columnInfo.sourceIndex, row.K(), true);
            } else {
                row.m().Q(this.columnInfo.sourceIndex, row.K(), value, true);
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().N(this.columnInfo.sourceIndex);
            } else {
                this.proxyState.g().l(this.columnInfo.sourceIndex, value);
            }
        }
    }

    /**
     * Narrows the row's C(...) result with an int cast, the same way the height getter does.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$width() {
        this.proxyState.f().l();
        return (int) this.proxyState.g().C(this.columnInfo.widthIndex);
    }

    @Override
    public void realmSet$width(int value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.g();
            row.m().O(this.columnInfo.widthIndex, row.K(), value, true);
        } else {
            this.proxyState.f().l();
            this.proxyState.g().p(this.columnInfo.widthIndex, value);
        }
    }

    /**
     * Declares the table "GifStoredObject" with the three string columns first and the two integer
     * columns after them. The string columns pass false as the last flag and the integer columns
     * pass true. Column names here have to match the names that GifStoredObjectColumnInfo looks
     * up, or those lookups will not find the columns.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "GifStoredObject", false, 5, 0);
        final RealmFieldType stringType = RealmFieldType.STRING;
        builder.b("", "author", stringType, false, false, false);
        builder.b("", "description", stringType, false, false, false);
        builder.b("", "source", stringType, false, false, false);
        final RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.b("", "height", integerType, false, false, true);
        builder.b("", "width", integerType, false, false, true);
        return builder.d();
    }

    /**
     * The expected Realm schema for the {@link GifStoredObject} class.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static GifStoredObjectRealmProxy.GifStoredObjectColumnInfo createColumnInfo(
        OsSchemaInfo schemaInfo) {
        return new GifStoredObjectRealmProxy.GifStoredObjectColumnInfo(schemaInfo);
    }

    /**
     * Always creates a new row. The cache check runs first, so if the same unmanaged object is
     * reached again through the cache, the proxy made earlier is returned and no second row is
     * added. All five values are staged in the builder before e1() produces the Row that the new
     * proxy wraps. updatePolicy is accepted but not read here.
     */
    public static GifStoredObject insertObject(Realm realm,
        GifStoredObjectRealmProxy.GifStoredObjectColumnInfo columnInfo,
        GifStoredObject object, boolean updatePolicy, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        RealmObjectProxy objectProxy = cache.get(object);
        if (objectProxy != null) {
            return (GifStoredObject) objectProxy;
        }

        Table table = realm.n1(GifStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.c1(columnInfo.authorIndex, object.realmGet$author());
        builder.c1(columnInfo.descriptionIndex, object.realmGet$description());
        builder.c1(columnInfo.sourceIndex, object.realmGet$source());
        builder.O0(columnInfo.heightIndex, object.realmGet$height());
        builder.O0(columnInfo.widthIndex, object.realmGet$width());

        GifStoredObjectRealmProxy realmObjectCopy = newProxyInstance(realm, builder.e1());
        cache.put(object, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Gives back the object itself when it is an unfrozen proxy whose BaseRealm has the same path
     * as the target, so nothing is copied. It throws IllegalArgumentException when the two realms'
     * c fields are different references. Frozen proxies skip these checks and are copied like
     * unmanaged objects. Any other object is looked up in the cache and, if it is not found,
     * inserted as a new row.
     */
    public static GifStoredObject copyOrUpdate(Realm realm,
        GifStoredObjectRealmProxy.GifStoredObjectColumnInfo columnInfo,
        GifStoredObject object, boolean updatePolicy, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).B().f();
            if (otherRealm != null) {
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                        + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GifStoredObject) cachedRealmObject;
        }

        return insertObject(realm, columnInfo, object, updatePolicy, cache, flags);
    }

    /**
     * Copies a managed object into a plain GifStoredObject. Returns null for a null input or once
     * currentDepth is past maxDepth: with maxDepth 0, a call at depth 0 copies and a call at depth
     * 1 returns null. The cache entry is stored before the fields are copied.
     */
    public static GifStoredObject createDetachedCopy(GifStoredObject realmObject,
        int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        GifStoredObject unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new GifStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Check if object was already cached at the same or lower depth
            if (currentDepth >= cachedObject.a) {
                return (GifStoredObject) cachedObject.b;
            }
            // Rebind to current object and update depth
            unmanagedObject = (GifStoredObject) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Throws ClassCastException unless realmObject is a RealmObjectProxy.
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).B().f();
        unmanagedObject.realmSet$author(realmObject.realmGet$author());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());
        unmanagedObject.realmSet$source(realmObject.realmGet$source());
        unmanagedObject.realmSet$height(realmObject.realmGet$height());
        unmanagedObject.realmSet$width(realmObject.realmGet$width());

        return unmanagedObject;
    }

    /**
     * Returns a row index for the object. When the object is an unfrozen proxy in a realm at the
     * same path, the existing row's K() value is returned and nothing is inserted. Otherwise a new
     * row is created and its index is cached before any value is written. Null strings are stored
     * with nativeSetNull, and ints are widened for nativeSetLong.
     */
    public static long insertRow(Realm realm, GifStoredObject object,
        Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.B().f() != null && objectProxy.B().f().getPath().equals(realm.getPath())) {
                return objectProxy.B().g().K();
            }
        }
        Table table = realm.n1(GifStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        GifStoredObjectRealmProxy.GifStoredObjectColumnInfo columnInfo = (GifStoredObjectRealmProxy.GifStoredObjectColumnInfo) realm.Y().f(GifStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$author = object.realmGet$author();
        if (realmGet$author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorIndex, rowIndex, realmGet$author, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authorIndex, rowIndex, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGet$source = object.realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, rowIndex, object.realmGet$height(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, rowIndex, object.realmGet$width(), false);
        return rowIndex;
    }

    /**
     * The table, its native pointer and the column info are fetched once, before the loop. Objects
     * already in the cache are skipped, so duplicates in the iterator are written only once. Every
     * element is cast to GifStoredObject, and an element of any other type throws
     * ClassCastException. The rules for each element match insertRow.
     */
    public static void insertBatch(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.n1(GifStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        GifStoredObjectRealmProxy.GifStoredObjectColumnInfo columnInfo = (GifStoredObjectRealmProxy.GifStoredObjectColumnInfo) realm.Y().f(GifStoredObject.class);
        GifStoredObject object = null;
        while (objects.hasNext()) {
            object = (GifStoredObject) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.B().f() != null && objectProxy.B().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.B().g().K());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$author = object.realmGet$author();
            if (realmGet$author != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.authorIndex, rowIndex, realmGet$author, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.authorIndex, rowIndex, false);
            }
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
            }
            String realmGet$source = object.realmGet$source();
            if (realmGet$source != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, rowIndex, object.realmGet$height(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, rowIndex, object.realmGet$width(), false);
        }
    }

    /**
     * The order of steps matters here: g(...) fills the shared context with the realm, the row and
     * the column info, the constructor path (q()) reads those values back, and only after that is
     * objectContext.a() called. Building the proxy any other way would leave q() reading whatever
     * the context held before.
     */
    static GifStoredObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(GifStoredObject.class), false, Collections.<String> emptyList());
        GifStoredObjectRealmProxy obj = new GifStoredObjectRealmProxy();
        objectContext.a();
        return obj;
    }

    @SuppressWarnings("cast")
    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    /**
     * Gives "Invalid object" once the object is no longer valid. Otherwise it builds text such as
     * GifStoredObject = proxy[{author:abc},{description:null},{source:x},{height:10},{width:20}],
     * printing the word null for null strings.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(GifStoredObjectRealmProxy.this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GifStoredObject = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("author");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$author() != null ? realmGet$author() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("description");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("source");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$source() != null ? realmGet$source() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("height");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$height());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("width");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$width());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, the table name and the row key with the 17/31 scheme. These are a
     * subset of what equals compares, so objects that are equal always get equal hashes. The
     * 64-bit key is folded by XOR of its two halves: for key 2^32+1, (2^32+1) ^ 1 = 2^32, and the
     * int cast turns that into 0.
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
     * Two proxies are equal only when they have the same concrete class and match on realm path
     * (null-safe), the k0() result, the version ID of f, the table name and the row key. So two
     * proxies for the same row compare unequal if their realms report different version IDs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GifStoredObjectRealmProxy aGifStoredObject = (GifStoredObjectRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aGifStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = proxyState.g().m().u();
        String otherTableName = aGifStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aGifStoredObject.proxyState.g().K()) return false;

        return true;
    }

    /**
     * Built once when the class initializes and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both instance fields are assigned only in q() and are read by every accessor without a null
     * check.
     */
    private GifStoredObjectRealmProxy.GifStoredObjectColumnInfo columnInfo;
    private ProxyState<GifStoredObject> proxyState;

    /**
     * Column indices for the five fields, looked up by name in the "GifStoredObject" schema.
     * Accessors therefore depend on these values and not on the order of the columns.
     */
    static final class GifStoredObjectColumnInfo extends ColumnInfo {
        long authorIndex;
        long descriptionIndex;
        long sourceIndex;
        long heightIndex;
        long widthIndex;

        GifStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("GifStoredObject");
            this.authorIndex = addColumnDetails("author", "author", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.sourceIndex = addColumnDetails("source", "source", objectSchemaInfo);
            this.heightIndex = addColumnDetails("height", "height", objectSchemaInfo);
            this.widthIndex = addColumnDetails("width", "width", objectSchemaInfo);
        }

        /**
         * Copies all five indices from src to dst. Both arguments have to be
         * GifStoredObjectColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final GifStoredObjectRealmProxy.GifStoredObjectColumnInfo src1 = (GifStoredObjectRealmProxy.GifStoredObjectColumnInfo) src;
            final GifStoredObjectRealmProxy.GifStoredObjectColumnInfo dst1 = (GifStoredObjectRealmProxy.GifStoredObjectColumnInfo) dst;
            dst1.authorIndex = src1.authorIndex;
            dst1.descriptionIndex = src1.descriptionIndex;
            dst1.sourceIndex = src1.sourceIndex;
            dst1.heightIndex = src1.heightIndex;
            dst1.widthIndex = src1.widthIndex;
        }
    }
}
