/*
 * Realm proxy for VideoStoredObject that reads and writes its five fields on a table row rather
 * than in Java fields. The nested column-info class resolves each property name to a column key
 * for a given schema, and the getters and setters use those keys on the row held in proxyState,
 * which q() fills from the object context that newProxyInstance sets up. copyOrUpdate and copy
 * build a managed row from a plain object through OsObjectBuilder, insert and insertList write
 * rows through native Table calls, and createDetachedCopy builds plain objects down to a depth
 * limit. The previewImage link is passed on to f3 for the PhotoStoredObject side, and a cache map
 * shared across those calls keeps each source object tied to a single row or copy.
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
import ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject;

import unnamed.pd0;
import unnamed.sr6;
import unnamed.vi6;
import unnamed.x54;
import unnamed.zi6;

/**
 * Extends the entity type so it can be used wherever a VideoStoredObject is expected, and
 * implements zi6 so other code can reach its proxyState through B().
 */
public class x3 extends VideoStoredObject
        implements zi6 {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands back this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    @Override
    public d0<?> B() {
        // Returns null until q() has assigned proxyState.
        return proxyState;
    }

    // Column keys of the VideoStoredObject table
    static final class a extends pd0 {
        long authorColumn;
        long descriptionColumn;
        long previewImageColumn;
        long sourceNameColumn;
        long urlColumn;

        a(OsSchemaInfo schemaInfo) {
            // The count 5 matches the five keys assigned below and the five properties declared in
            // createExpectedObjectSchemaInfo, so a new column must be added in all three places.
            super(5);
            // Column keys are looked up in the VideoStoredObject table of the given schema, so an
            // instance is valid only for the schema it was built from.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("VideoStoredObject");
            this.authorColumn = a("author", "author", objectSchemaInfo);
            this.descriptionColumn = a("description", "description", objectSchemaInfo);
            this.previewImageColumn = a("previewImage", "previewImage", objectSchemaInfo);
            this.sourceNameColumn = a("sourceName", "sourceName", objectSchemaInfo);
            this.urlColumn = a("url", "url", objectSchemaInfo);
        }

        @Override
        protected final void b(pd0 columnInfoF, pd0 columnInfoT) {
            final x3.a f = (x3.a) columnInfoF;
            final x3.a t = (x3.a) columnInfoT;
            t.authorColumn = f.authorColumn;
            t.descriptionColumn = f.descriptionColumn;
            t.previewImageColumn = f.previewImageColumn;
            t.sourceNameColumn = f.sourceNameColumn;
            t.urlColumn = f.urlColumn;
        }
    }

    /**
     * Assigned only in q(), together with proxyState, and then reused by every getter and setter.
     */
    private x3.a columnInfo;
    private d0<VideoStoredObject> proxyState;


    x3() {
        // proxyState is assigned only in q(), so q() must already have run before this body
        // executes or this call throws NullPointerException.
        proxyState.p();
    }

    @Override
    public void q() {
        // Returning early keeps a second call from replacing state that is already set up.
        if (proxyState != null) {
            return;
        }
        // Reads the values that newProxyInstance stored through objectContext.g(...) just before
        // constructing this object, so this only gives correct state while that context is filled.
        final io.realm.a.e context = io.realm.a.l.get();
        columnInfo = (x3.a) context.c();
        proxyState = new d0<VideoStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String realmGet$author() {
        // Every getter calls l() on the io.realm.a instance before reading its column from the
        // row.
        proxyState.f().l();
        return proxyState.g().V(columnInfo.authorColumn);
    }

    @Override
    public void realmSet$author(String value) {
        // Two write paths: when proxyState.i() is true the value goes through the row's table m()
        // with the row key K() and a final true, and is dropped without error if proxyState.d() is
        // false; otherwise l() is called first and the row is written directly, with N() used for
        // null.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final sr6 row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.authorColumn, row.K(), true);
            } else {
                row.m().Q(columnInfo.authorColumn, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.authorColumn);
            } else {
                proxyState.g().l(columnInfo.authorColumn, value);
            }
        }
    }

    @Override
    public String realmGet$description() {
        // Same read as realmGet$author, on the description column.
        proxyState.f().l();
        return proxyState.g().V(columnInfo.descriptionColumn);
    }

    @Override
    public void realmSet$description(String value) {
        // Same two-path write as realmSet$author, on the description column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final sr6 row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.descriptionColumn, row.K(), true);
            } else {
                row.m().Q(columnInfo.descriptionColumn, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.descriptionColumn);
            } else {
                proxyState.g().l(columnInfo.descriptionColumn, value);
            }
        }
    }

    @Override
    public PhotoStoredObject realmGet$previewImage() {
        proxyState.f().l();
        // When I() reports the link column as empty the getter returns null; otherwise the key
        // from O() is passed to y() with PhotoStoredObject.class to give the linked object.
        if (proxyState.g().I(columnInfo.previewImageColumn)) {
            return null;
        }
        return proxyState.f().y(PhotoStoredObject.class, proxyState.g().O(columnInfo.previewImageColumn), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$previewImage(PhotoStoredObject value) {
        // The cast to e0 is needed because O0, used to turn a plain PhotoStoredObject into a
        // managed one, is called on e0.
        final e0 realm = (e0) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // A previewImage listed in proxyState.e() is left unchanged on this path.
            if (proxyState.e().contains("previewImage")) {
                return;
            }
            // An unmanaged value is first passed through realm.O0, so the link always points at a
            // row key taken from a proxy; the cast to zi6 below depends on this.
            if (value != null && !o0.isManaged(value)) {
                value = realm.O0(value);
            }

            final sr6 row = proxyState.g();
            if (value == null) {
                row.F(columnInfo.previewImageColumn);
            } else {
                proxyState.c(value);
                row.m().N(columnInfo.previewImageColumn, row.K(), ((zi6) value).B().g().K(), true);
            }
        } else {
            proxyState.f().l();

            if (value == null) {
                proxyState.g().F(columnInfo.previewImageColumn);
                return;
            }
            proxyState.c(value);
            // This path has no O0 step, so value must already be a zi6 proxy here, otherwise the
            // cast throws ClassCastException; c(value) is called before the link is written, as on
            // the other path.
            proxyState.g().o(columnInfo.previewImageColumn, ((zi6) value).B().g().K());
        }
    }

    @Override
    public String realmGet$sourceName() {
        // Same read as realmGet$author, on the sourceName column.
        proxyState.f().l();
        return proxyState.g().V(columnInfo.sourceNameColumn);
    }

    @Override
    public void realmSet$sourceName(String value) {
        // Same two-path write as realmSet$author, on the sourceName column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final sr6 row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.sourceNameColumn, row.K(), true);
            } else {
                row.m().Q(columnInfo.sourceNameColumn, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.sourceNameColumn);
            } else {
                proxyState.g().l(columnInfo.sourceNameColumn, value);
            }
        }
    }

    @Override
    public String realmGet$url() {
        // Same read as realmGet$author, on the url column.
        proxyState.f().l();
        return proxyState.g().V(columnInfo.urlColumn);
    }

    @Override
    public void realmSet$url(String value) {
        // Same two-path write as realmSet$author, on the url column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final sr6 row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.urlColumn, row.K(), true);
            } else {
                row.m().Q(columnInfo.urlColumn, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.urlColumn);
            } else {
                proxyState.g().l(columnInfo.urlColumn, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares four STRING properties and one OBJECT link to PhotoStoredObject; the property
        // count 5 given to the builder must match the properties added below.
        final OsObjectSchemaInfo.b builer = new OsObjectSchemaInfo.b("", "VideoStoredObject", false, 5, 0);
        builer.b("", "author", RealmFieldType.STRING, false, false, false);
        builer.b("", "description", RealmFieldType.STRING, false, false, false);
        builer.a("", "previewImage", RealmFieldType.OBJECT, "PhotoStoredObject");
        builer.b("", "sourceName", RealmFieldType.STRING, false, false, false);
        builer.b("", "url", RealmFieldType.STRING, false, false, false);
        return builer.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static x3.a createColumnInfo(OsSchemaInfo osSchemaInfo) {
        // A new key set is resolved for each schema passed in; nothing here is cached.
        return new x3.a(osSchemaInfo);
    }

    public static VideoStoredObject copyOrUpdate(e0 realm, x3.a columnInfo, VideoStoredObject object, boolean update,
                                                 Map<vi6, zi6> cache,
                                                 Set<x54> flags) {
        // A frozen object, or one that is not a proxy, always falls through to the cache check and
        // a full copy.
        if (object instanceof zi6 && !o0.isFrozen(object)) {
            final zi6 objectProxy = (zi6) object;
            if (objectProxy.B().f() != null) {
                final io.realm.a realmF = objectProxy.B().f();
                // Objects whose io.realm.a has a different c value than this realm are rejected
                // with IllegalArgumentException instead of being copied.
                if (realmF.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // An object already stored in a Realm at the same path is returned unchanged, with
                // no new row.
                if (realmF.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final io.realm.a.e objectContext = io.realm.a.l.get();
        final zi6 cachedRealmObject = cache.get(object);
        // The cache lets the same source object reached twice within one operation map to one
        // managed row.
        if (cachedRealmObject != null) {
            return (VideoStoredObject) cachedRealmObject;
        }
        // update is only forwarded here; in copy it is passed on to f3.copyOrUpdate for the linked
        // image.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static VideoStoredObject copy(e0 realm, x3.a columnInfo, VideoStoredObject object, boolean update, Map<vi6, zi6> cache,
                                         Set<x54> flags) {
        final zi6 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VideoStoredObject) cachedRealmObject;
        }

        // The four string columns go through the builder at once, and e1() creates the row;
        // previewImage is left out because it can only be linked once this row exists.
        final Table table = realm.n1(VideoStoredObject.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.c1(columnInfo.authorColumn, object.realmGet$author());
        builder.c1(columnInfo.descriptionColumn, object.realmGet$description());
        builder.c1(columnInfo.sourceNameColumn, object.realmGet$sourceName());
        builder.c1(columnInfo.urlColumn, object.realmGet$url());

        final sr6 row = builder.e1();

        final x3 realmObjectCopy = newProxyInstance(realm, row);
        // The new proxy is cached before the image link is resolved, so a path through the linked
        // objects that leads back to this source object finds the copy instead of copying it
        // again.
        cache.put(object, realmObjectCopy);

        final PhotoStoredObject previewImageObj = object.realmGet$previewImage();
        if (previewImageObj == null) {
            realmObjectCopy.realmSet$previewImage(null);
        } else {
            // A photo already copied in this operation is reused; otherwise f3.copyOrUpdate copies
            // it using the PhotoStoredObject column info from realm.Y().
            final PhotoStoredObject cachePreviewImage = (PhotoStoredObject) cache.get(previewImageObj);
            if (cachePreviewImage != null) {
                realmObjectCopy.realmSet$previewImage(cachePreviewImage);
            } else {
                realmObjectCopy.realmSet$previewImage(f3.copyOrUpdate(realm, (f3.a) realm.Y().f(PhotoStoredObject.class), previewImageObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    public static long insert(e0 realm, VideoStoredObject object, Map<vi6, Long> cache) {
        if (object instanceof zi6 && !o0.isFrozen(object)) {
            final zi6 objectProxy = (zi6) object;
            // An object already managed at this realm's path is not written again; its existing
            // row key K() is returned.
            if (objectProxy.B().f() != null && objectProxy.B().f().getPath().equals(realm.getPath())) {
                return objectProxy.B().g().K();
            }
        }
        final Table table = realm.n1(VideoStoredObject.class);
        final long tableNativePtr = table.getNativePtr();
        final x3.a columnInfo = (x3.a) realm.Y().f(VideoStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        // The row is cached before the link is written so nested inserts that share this cache see
        // this object as done.
        cache.put(object, rowIndex);
        final String realmGet$author = object.realmGet$author();
        if (realmGet$author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorColumn, rowIndex, realmGet$author, false);
        } else {
            // A null string writes an explicit null, so every column of the new row is set.
            Table.nativeSetNull(tableNativePtr, columnInfo.authorColumn, rowIndex, false);
        }
        final String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumn, rowIndex, false);
        }

        final PhotoStoredObject previewImageObj = object.realmGet$previewImage();
        if (previewImageObj != null) {
            // Example: inserting two videos that point to the same PhotoStoredObject with one
            // cache makes f3.insert run only for the first; the second finds that photo's row key
            // here and links to the same row.
            Long cachePreviewImage = (Long) cache.get(previewImageObj);
            if (cachePreviewImage == null) {
                cachePreviewImage = f3.insert(realm, previewImageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.previewImageColumn, rowIndex, cachePreviewImage, false);
        } else {
            // With no image the link is cleared explicitly rather than left as is.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.previewImageColumn, rowIndex);
        }

        final String realmGet$sourceName = object.realmGet$sourceName();
        if (realmGet$sourceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceNameColumn, rowIndex, realmGet$sourceName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceNameColumn, rowIndex, false);
        }
        final String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColumn, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColumn, rowIndex, false);
        }
        // The returned value is the new row key, the same value stored in the cache for this
        // object.
        return rowIndex;
    }

    public static void insertList(e0 realm, Iterator<? extends vi6> objects, Map<vi6, Long> cache) {
        // The table, its native pointer and the column keys are looked up once and reused for
        // every object in the iterator.
        final Table table = realm.n1(VideoStoredObject.class);
        final long tableNativePtr = table.getNativePtr();
        final x3.a columnInfo = (x3.a) realm.Y().f(VideoStoredObject.class);
        VideoStoredObject object = null;
        while (objects.hasNext()) {
            // Every element must be a VideoStoredObject, or this cast throws ClassCastException.
            object = (VideoStoredObject) objects.next();
            // Objects already in the cache, such as the same instance appearing twice in the
            // iterator, are skipped, so each gets only one row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof zi6 && !o0.isFrozen(object)) {
                final zi6 objectProxy = (zi6) object;
                if (objectProxy.B().f() != null && objectProxy.B().f().getPath().equals(realm.getPath())) {
                    // A managed object at the same path is recorded with its existing row key so
                    // later links to it resolve without a new row.
                    cache.put(object, objectProxy.B().g().K());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            // From here each object is written the same way as in insert, including the cached
            // reuse of linked photos.
            cache.put(object, rowIndex);
            final String realmGet$author = object.realmGet$author();
            if (realmGet$author != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.authorColumn, rowIndex, realmGet$author, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.authorColumn, rowIndex, false);
            }
            final String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumn, rowIndex, false);
            }

            final PhotoStoredObject previewImageObj = object.realmGet$previewImage();
            if (previewImageObj != null) {
                Long cachePreviewImage = (Long) cache.get(previewImageObj);
                if (cachePreviewImage == null) {
                    cachePreviewImage = f3.insert(realm, previewImageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.previewImageColumn, rowIndex, cachePreviewImage, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.previewImageColumn, rowIndex);
            }

            final String realmGet$sourceName = object.realmGet$sourceName();
            if (realmGet$sourceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceNameColumn, rowIndex, realmGet$sourceName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sourceNameColumn, rowIndex, false);
            }
            final String realmGet$url = object.realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlColumn, rowIndex, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlColumn, rowIndex, false);
            }
        }
    }

    static x3 newProxyInstance(io.realm.a realm, sr6 row) {
        // The object context must be set while the proxy is being constructed
        final io.realm.a.e objectContext = io.realm.a.l.get();
        // q() reads this same context while the constructor runs, so g() must come before new x3()
        // and a() only after it.
        objectContext.g(realm, row, realm.Y().f(VideoStoredObject.class), false, Collections.emptyList());
        final x3 proxyObject = new x3();
        objectContext.a();
        return proxyObject;
    }

    public static VideoStoredObject createDetachedCopy(VideoStoredObject realmObject, int currentDepth, int maxDepth, Map<vi6, zi6.a<vi6>> cache) {
        // Example: with maxDepth 0 the video itself is copied, but its image is requested at depth
        // 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // The cache maps each managed object to its plain copy and the depth at which that copy
        // was made.
        final zi6.a<vi6> cachedObject = cache.get(realmObject);
        final VideoStoredObject unmanagedObject;

        if (cachedObject == null) {
            // Object does not exist in the cache, create it
            unmanagedObject = new VideoStoredObject();
            cache.put(realmObject, new zi6.a<vi6>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.a) {
            // Object was already copied at this depth or shallower, reuse that copy
            return (VideoStoredObject) cachedObject.b;
        } else {
            // Object exists but with a higher depth, update it with potentially deeper copy
            unmanagedObject = (VideoStoredObject) cachedObject.b;
            // Recording the smaller depth makes later visits at this depth or deeper reuse the
            // copy, while the fields below are filled again so the image can be copied one level
            // further.
            cachedObject.a = currentDepth;
        }

        // realmObject must be a managed proxy; a plain VideoStoredObject would fail this cast with
        // ClassCastException.
        final zi6 realmObjectAsRealmObjectProxy = (zi6) realmObject;
        final e0 realm = (e0) realmObjectAsRealmObjectProxy.B().f();

        unmanagedObject.realmSet$author(realmObject.realmGet$author());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());
        // Deep copy of previewImage
        unmanagedObject.realmSet$previewImage(f3.createDetachedCopy(realmObject.realmGet$previewImage(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$sourceName(realmObject.realmGet$sourceName());
        unmanagedObject.realmSet$url(realmObject.realmGet$url());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Checked first so an invalid object is never read from its row.
        if (!o0.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VideoStoredObject = proxy[");
        stringBuilder.append("{author:");
        stringBuilder.append(realmGet$author() != null ? realmGet$author() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{previewImage:");
        // Only the type name is printed for a linked image, so printing never follows links.
        stringBuilder.append(realmGet$previewImage() != null ? "PhotoStoredObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceName:");
        stringBuilder.append(realmGet$sourceName() != null ? realmGet$sourceName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Built from the realm path, the table name and the row key, the same values equals
        // compares, so equal objects get equal hashes.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().m().u();
        long rowIndex = proxyState.g().K();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row key is folded into an int by XOR of its high and low halves; for a key of
        // 2^32 + 1 the fold gives 2^32, which the int cast turns into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only objects of exactly this class can be equal, so a plain VideoStoredObject never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        x3 aVideoStoredObject = (x3) o;

        io.realm.a realm = this.proxyState.f();
        io.realm.a otherRealm = aVideoStoredObject.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // Beyond the same path, both io.realm.a instances must agree on k0() and on the version ID
        // of f, so the same row seen at two versions is not equal.
        if (realm.k0() != otherRealm.k0()) {
            return false;
        }
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.g().m().u();
        String otherTableName = aVideoStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;
        // Finally the objects must point at the same table and the same row key.
        if (this.proxyState.g().K() != aVideoStoredObject.proxyState.g().K()) return false;

        return true;
    }
}
