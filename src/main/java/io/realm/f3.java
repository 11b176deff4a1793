/*
 * Maps the stored type PhotoStoredObject onto a table with seven columns, four strings (author,
 * description, url, imageType) and three integers (height, width, position). Each instance wraps a
 * row: accessors read or write cells through proxyState, with column indices held in a
 * PhotoStoredObjectColumnInfo. Static helpers move plain objects in (copyOrUpdate and copy through
 * a builder, insert and insertList through direct native writes) and managed objects out
 * (createDetachedCopy). Identity-keyed caches passed by the caller let a source object be written
 * once per operation. columnInfo and proxyState are shared by every accessor and stay null until
 * q() has run.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject;

import unnamed.ColumnInfo;
import unnamed.Row;
import unnamed.RealmModel;
import unnamed.ImportFlag;
import unnamed.RealmObjectProxy;

/**
 * Every realmGet$ and realmSet$ override below goes through proxyState and columnInfo, so none of
 * them may be called on an instance whose q() has not yet filled those fields.
 */
public class f3 extends PhotoStoredObject implements RealmObjectProxy {

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one column index per stored field, so accessors can address cells by index rather than
     * by name.
     */
    static final class PhotoStoredObjectColumnInfo extends ColumnInfo {

        long authorIndex;
        long descriptionIndex;
        long heightIndex;
        long urlIndex;
        long widthIndex;
        long positionIndex;
        long imageTypeIndex;

        /**
         * super(7) sizes the base for the seven lookups below; each index is resolved by name from
         * the "PhotoStoredObject" entry of the given schema, so every field name here must match a
         * property in createExpectedObjectSchemaInfo.
         */
        PhotoStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PhotoStoredObject");
            this.authorIndex = a("author", "author", objectSchemaInfo);
            this.descriptionIndex = a("description", "description", objectSchemaInfo);
            this.heightIndex = a("height", "height", objectSchemaInfo);
            this.urlIndex = a("url", "url", objectSchemaInfo);
            this.widthIndex = a("width", "width", objectSchemaInfo);
            this.positionIndex = a("position", "position", objectSchemaInfo);
            this.imageTypeIndex = a("imageType", "imageType", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PhotoStoredObjectColumnInfo src = (PhotoStoredObjectColumnInfo) rawSrc;
            final PhotoStoredObjectColumnInfo dst = (PhotoStoredObjectColumnInfo) rawDst;
            dst.authorIndex = src.authorIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.heightIndex = src.heightIndex;
            dst.urlIndex = src.urlIndex;
            dst.widthIndex = src.widthIndex;
            dst.positionIndex = src.positionIndex;
            dst.imageTypeIndex = src.imageTypeIndex;
        }
    }

    /**
     * Stays null until q() runs; every accessor dereferences it.
     */
    private PhotoStoredObjectColumnInfo columnInfo;
    private ProxyState<PhotoStoredObject> proxyState;

    f3() {
        proxyState.p();
    }

    @Override
    public void q() {
        if (proxyState != null) {
            return;
        }
        // Takes the column info and the state values from the context held in BaseRealm.l, which
        // createProxy fills just before constructing the instance.
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        columnInfo = (PhotoStoredObjectColumnInfo) context.c();
        proxyState = new ProxyState<PhotoStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$author() {
        // proxyState.f().l() is called before each read, so any check it makes runs ahead of the
        // cell access.
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.authorIndex);
    }

    @Override
    public void realmSet$author(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.authorIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.authorIndex, row.K(), value, true);
            }
            return;
        }
        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.authorIndex);
            return;
        }
        proxyState.g().l(columnInfo.authorIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.descriptionIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.descriptionIndex, row.K(), value, true);
            }
            return;
        }
        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.descriptionIndex);
            return;
        }
        proxyState.g().l(columnInfo.descriptionIndex, value);
    }

    @Override
    public int realmGet$height() {
        proxyState.f().l();
        // The value from C() is narrowed by the int cast, matching the declared int return type.
        return (int) proxyState.g().C(columnInfo.heightIndex);
    }

    @Override
    public void realmSet$height(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.heightIndex, row.K(), value, true);
            return;
        }
        proxyState.f().l();
        proxyState.g().p(columnInfo.heightIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.urlIndex);
    }

    @Override
    public void realmSet$url(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.urlIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.urlIndex, row.K(), value, true);
            }
            return;
        }
        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.urlIndex);
            return;
        }
        proxyState.g().l(columnInfo.urlIndex, value);
    }

    @Override
    public int realmGet$width() {
        proxyState.f().l();
        return (int) proxyState.g().C(columnInfo.widthIndex);
    }

    @Override
    public void realmSet$width(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.widthIndex, row.K(), value, true);
            return;
        }
        proxyState.f().l();
        proxyState.g().p(columnInfo.widthIndex, value);
    }

    @Override
    public int realmGet$position() {
        proxyState.f().l();
        return (int) proxyState.g().C(columnInfo.positionIndex);
    }

    @Override
    public void realmSet$position(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.positionIndex, row.K(), value, true);
            return;
        }
        proxyState.f().l();
        proxyState.g().p(columnInfo.positionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$imageType() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.imageTypeIndex);
    }

    @Override
    public void realmSet$imageType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.imageTypeIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.imageTypeIndex, row.K(), value, true);
            }
            return;
        }
        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.imageTypeIndex);
            return;
        }
        proxyState.g().l(columnInfo.imageTypeIndex, value);
    }

    /**
     * Declares the expected shape: the 7 passed to the builder matches the seven properties added.
     * The last flag is true for the three INTEGER properties and false for the four STRING ones,
     * lining up with which setters accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "PhotoStoredObject", false, 7, 0);
        builder.b("", "author", RealmFieldType.STRING, false, false, false);
        builder.b("", "description", RealmFieldType.STRING, false, false, false);
        builder.b("", "height", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "url", RealmFieldType.STRING, false, false, false);
        builder.b("", "width", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "position", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "imageType", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Returns the instance built at class load; no new schema object is created per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static PhotoStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PhotoStoredObjectColumnInfo(schemaInfo);
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> B() {
        return proxyState;
    }

    /**
     * The context is filled with the realm, row and this type's column info before the constructor
     * runs, so q() reading the same context finds them; objectContext.a() is called only after the
     * instance exists.
     */
    static f3 createProxy(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(PhotoStoredObject.class), false, Collections.<String>emptyList());
        f3 obj = new f3();
        objectContext.a();
        return obj;
    }

    /**
     * A managed, unfrozen object from a realm whose c field differs from the target's is rejected
     * with IllegalArgumentException. One from a realm at the same path is returned as is, with no
     * copy. Otherwise a cached proxy is reused, and only then does copy create a new row.
     */
    public static PhotoStoredObject copyOrUpdate(Realm realm, PhotoStoredObjectColumnInfo columnInfo, PhotoStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).B().f() != null) {
            final BaseRealm otherRealm =
                    ((RealmObjectProxy) object).B().f();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PhotoStoredObject) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Checks the cache again because copy can be called directly as well as through copyOrUpdate.
     */
    public static PhotoStoredObject copy(Realm realm, PhotoStoredObjectColumnInfo columnInfo, PhotoStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PhotoStoredObject) cachedRealmObject;
        }

        // Collects all seven values into the builder first, then turns them into a row in one step
        // through builder.e1(), whose result becomes the new proxy's row.
        Table table = realm.n1(PhotoStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.c1(columnInfo.authorIndex, newObject.realmGet$author());
        builder.c1(columnInfo.descriptionIndex, newObject.realmGet$description());
        builder.O0(columnInfo.heightIndex, newObject.realmGet$height());
        builder.c1(columnInfo.urlIndex, newObject.realmGet$url());
        builder.O0(columnInfo.widthIndex, newObject.realmGet$width());
        builder.O0(columnInfo.positionIndex, newObject.realmGet$position());
        builder.c1(columnInfo.imageTypeIndex, newObject.realmGet$imageType());

        f3 proxy = createProxy(realm, builder.e1());
        // Caching the proxy under the source object makes later copies of the same object in this
        // operation return this proxy instead of creating another row.
        cache.put(newObject, proxy);
        return proxy;
    }

    /**
     * Writes straight to the native table without creating a proxy and returns the row key. An
     * object already managed by a realm at the same path is not rewritten; its existing row key
     * from proxyState.g().K() is returned instead.
     */
    public static long insert(Realm realm, PhotoStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy 
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).B().f() != null 
                && ((RealmObjectProxy)object).B().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).B().g().K();
        }
        Table table = realm.n1(PhotoStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        PhotoStoredObjectColumnInfo columnInfo = (PhotoStoredObjectColumnInfo) realm.Y().f(PhotoStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        // The row key is cached before the fields are written, so the object is already recorded
        // while its cells are filled.
        cache.put(object, rowIndex);
        String realmGet$author = object.realmGet$author();
        // String cells are cleared with nativeSetNull when the getter returns null and set
        // otherwise. The int fields go through nativeSetLong, widening each int to long, e.g. a
        // width of 640 is stored as 640L.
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
        Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, rowIndex, object.realmGet$height(), false);
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, rowIndex, object.realmGet$width(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, object.realmGet$position(), false);
        String realmGet$imageType = object.realmGet$imageType();
        if (realmGet$imageType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageTypeIndex, rowIndex, realmGet$imageType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageTypeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Resolves the table, native pointer and column info once for the whole iterator rather than
     * per object; an empty iterator writes nothing.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(PhotoStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        PhotoStoredObjectColumnInfo columnInfo = (PhotoStoredObjectColumnInfo) realm.Y().f(PhotoStoredObject.class);
        PhotoStoredObject object = null;
        while (objects.hasNext()) {
            object = (PhotoStoredObject) objects.next();
            // An object already present in the cache is skipped, so the same instance appearing
            // twice in the iterator, or already handled earlier in this operation, gets only one
            // row.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed, unfrozen object from a realm at the same path is recorded with its
            // existing row key and gets no new row.
            if (object instanceof RealmObjectProxy 
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).B().f() != null 
                && ((RealmObjectProxy)object).B().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).B().g().K());
                continue;
            }
            // From here each remaining object is written exactly as insert writes it: create a
            // row, cache its key, then set the seven cells.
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
            Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, rowIndex, object.realmGet$height(), false);
            String realmGet$url = object.realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, rowIndex, object.realmGet$width(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, object.realmGet$position(), false);
            String realmGet$imageType = object.realmGet$imageType();
            if (realmGet$imageType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageTypeIndex, rowIndex, realmGet$imageType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageTypeIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns null when currentDepth exceeds maxDepth, e.g. currentDepth 2 with maxDepth 1, or
     * when realmObject is null.
     */
    public static PhotoStoredObject createDetachedCopy(PhotoStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PhotoStoredObject unmanagedObject;
        // A first visit creates a new PhotoStoredObject and caches it with the current depth
        // before its fields are set.
        if (cachedObject == null) {
            unmanagedObject = new PhotoStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy reached again at the same or a greater depth is returned unchanged. If
            // it is reached at a shallower depth, e.g. cached at 2 and now reached at 1, the same
            // copy is refilled and its minDepth is lowered to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (PhotoStoredObject) cachedObject.object;
            }
            unmanagedObject = (PhotoStoredObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).B().f();
        // Each of the seven values is read from the managed object and set on the plain copy, so
        // the copy holds values taken at this moment.
        unmanagedObject.realmSet$author(realmObject.realmGet$author());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());
        unmanagedObject.realmSet$height(realmObject.realmGet$height());
        unmanagedObject.realmSet$url(realmObject.realmGet$url());
        unmanagedObject.realmSet$width(realmObject.realmGet$width());
        unmanagedObject.realmSet$position(realmObject.realmGet$position());
        unmanagedObject.realmSet$imageType(realmObject.realmGet$imageType());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An object that RealmObject.isValid rejects yields "Invalid object" without reading any
        // field.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as PhotoStoredObject =
        // proxy[{author:null},{description:...},{height:480},...]. A null string field prints as
        // null, and each non-null string getter is called twice, once for the test and once for
        // the value.
        StringBuilder stringBuilder = new StringBuilder("PhotoStoredObject = proxy[");
        stringBuilder.append("{author:");
        stringBuilder.append(realmGet$author() != null ? realmGet$author() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{height:");
        stringBuilder.append(realmGet$height());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{width:");
        stringBuilder.append(realmGet$width());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageType:");
        stringBuilder.append(realmGet$imageType() != null ? realmGet$imageType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash combines the realm path, the table name and the row key, the same values equals
        // compares, so objects that are equal always hash equally.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().m().u();
        long rowIndex = proxyState.g().K();

        // Starts at 17 and multiplies by 31 before each added part; a null path or table name adds
        // 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int by XORing its high half into its low half, e.g. a
        // key of 5 contributes 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact class can be equal; a plain PhotoStoredObject never
        // is.
        if (o == null || getClass() != o.getClass()) return false;
        f3 aPhotoStoredObject = (f3)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aPhotoStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The paths are compared null-safely: two null paths match, while one null and one
        // non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Beyond the path, the k0() values and the version IDs from each realm's f field must also
        // match.
        if (realm.k0() != otherRealm.k0()) {
            return false;
        }
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aPhotoStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With the realm checks and the table names matching, the row keys decide equality.
        if (proxyState.g().K() != aPhotoStoredObject.proxyState.g().K()) return false;

        return true;
    }
}
