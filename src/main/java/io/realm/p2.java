/*
 * Backs DoublePhotoStoredObject with a Realm table row that has one string column (description)
 * and two links to PhotoStoredObject rows (leftPhoto, rightPhoto), and serves the static helpers
 * that copy such objects into and out of a Realm. The getters and setters read and write the row
 * that the proxy state holds, through the column keys kept in the nested class a. T decides
 * whether an object can be returned as it is, and S writes a new row through OsObjectBuilder,
 * wraps it with a0 and fills the links afterwards. Y and Z write rows with direct native table
 * calls, while V builds detached copies down to a depth limit. Every copy or insert path shares a
 * caller-supplied identity cache so that each source object is written once and link cycles end.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class p2 extends DoublePhotoStoredObject
        implements RealmObjectProxy {

    // Column keys of the DoublePhotoStoredObject table: e = description, f = leftPhoto, g = rightPhoto
    static final class a extends ColumnInfo {
        long e;
        long f;
        long g;

        /**
         * Looks up each property by name in the "DoublePhotoStoredObject" schema, so these names
         * must match those built in W(); the 3 passed to super is the number of columns kept.
         */
        a(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DoublePhotoStoredObject");
            this.e = this.a("description", "description", objectSchemaInfo);
            this.f = this.a("leftPhoto", "leftPhoto", objectSchemaInfo);
            this.g = this.a("rightPhoto", "rightPhoto", objectSchemaInfo);
        }

        /**
         * Copies all three column keys across; both arguments must really be instances of a, or
         * the casts throw ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final a srcInfo = (a) src;
            final a dstInfo = (a) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
        }
    }

    // Schema this proxy expects for DoublePhotoStoredObject
    private static final OsObjectSchemaInfo c = W();

    // Column keys and proxy state, set up by q()
    private a a_5;
    private ProxyState<DoublePhotoStoredObject> b;

    p2() {
        b.p();
    }

    /**
     * Builds the proxy state lazily from the values in the thread-local BaseRealm.l context and
     * returns at once on later calls, so the context must be filled, as a0 does, before the first
     * call.
     */
    @Override
    public void q() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.a_5 = (a) context.c();
        this.b = new ProxyState<DoublePhotoStoredObject>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    /**
     * Runs b.f().l() before reading, then returns the string stored under column e of the backing
     * row.
     */
    @Override
    public String realmGet$description() {
        b.f().l();
        return b.g().V(a_5.e);
    }

    @Override
    public void realmSet$description(String value) {
        // When b.i() is true, the write is skipped unless b.d() holds, and it then goes through
        // the row's table with the row key and a trailing true flag; otherwise b.f().l() runs
        // first and the row is written directly.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.m().P(a_5.e, row.K(), true);
            } else {
                row.m().Q(a_5.e, row.K(), value, true);
            }
        } else {
            b.f().l();
            if (value == null) {
                b.g().N(a_5.e);
            } else {
                b.g().l(a_5.e, value);
            }
        }
    }

    /**
     * Returns null when the row's I() check on column f is true; otherwise asks the realm for a
     * PhotoStoredObject at the key read with O(), with no excluded fields.
     */
    @Override
    public PhotoStoredObject realmGet$leftPhoto() {
        b.f().l();
        if (b.g().I(a_5.f)) {
            return null;
        }
        return b.f().y(PhotoStoredObject.class, b.g().O(a_5.f), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$leftPhoto(PhotoStoredObject value) {
        final Realm realm = (Realm) b.f();
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            // A field listed in b.e() is left untouched in this branch.
            if (b.e().contains("leftPhoto")) {
                return;
            }
            // A link can only point to a row, so an unmanaged photo is passed through realm.O0
            // first and the result is linked instead of the caller's instance.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.O0(value);
            }
            final Row row = b.g();
            if (value == null) {
                row.F(a_5.f);
            } else {
                b.c(value);
                // The stored link value is the target's row key, taken from the target proxy's
                // row; b.c(value) runs before it in both branches.
                row.m().N(a_5.f, row.K(), ((RealmObjectProxy)value).B().g().K(), true);
            }
        } else {
            b.f().l();
            if (value == null) {
                b.g().F(a_5.f);
            } else {
                b.c(value);
                b.g().o(a_5.f, ((RealmObjectProxy) value).B().g().K());
            }
        }
    }

    @Override
    public PhotoStoredObject realmGet$rightPhoto() {
        b.f().l();
        if (b.g().I(a_5.g)) {
            return null;
        }
        return b.f().y(PhotoStoredObject.class, b.g().O(a_5.g), false, Collections.<String>emptyList());
    }

    /**
     * Same steps as realmSet$leftPhoto, but for the rightPhoto link column g.
     */
    @Override
    public void realmSet$rightPhoto(PhotoStoredObject value) {
        final Realm realm = (Realm) b.f();
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            if (b.e().contains("rightPhoto")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.O0(value);
            }
            final Row row = b.g();
            if (value == null) {
                row.F(a_5.g);
            } else {
                b.c(value);
                row.m().N(a_5.g, row.K(), ((RealmObjectProxy)value).B().g().K(), true);
            }
        } else {
            b.f().l();
            if (value == null) {
                b.g().F(a_5.g);
            } else {
                b.c(value);
                b.g().o(a_5.g, ((RealmObjectProxy) value).B().g().K());
            }
        }
    }

    /**
     * Declares three properties and no computed ones; both links name "PhotoStoredObject" as their
     * target class, so that class must be in the same schema.
     */
    private static OsObjectSchemaInfo W() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "DoublePhotoStoredObject", false, 3, 0);
        builder.b("", "description", RealmFieldType.STRING, false, false, false);
        builder.a("", "leftPhoto", RealmFieldType.OBJECT, "PhotoStoredObject");
        builder.a("", "rightPhoto", RealmFieldType.OBJECT, "PhotoStoredObject");
        return builder.d();
    }

    /**
     * Returns the schema built once by W() when the class loads, not a new one per call.
     */
    public static OsObjectSchemaInfo X() {
        return c;
    }

    /**
     * Builds new column info on each call by looking the keys up in the given schema.
     */
    public static a U(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Produces a detached copy whose links are copied only while the depth stays within maxDepth;
     * with maxDepth 1, a call at depth 0 copies both photos at depth 1, and anything they link to
     * sits at depth 2 and becomes null. Returns null for a null object.
     */
    public static DoublePhotoStoredObject V(DoublePhotoStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DoublePhotoStoredObject standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new DoublePhotoStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        } else {
            // A cached copy made at the same or a shallower depth is returned as it is; if it was
            // made deeper, say at 2, and is now reached at 1, the same instance is refilled so it
            // can hold one more level, and its recorded depth drops to 1.
            if (currentDepth >= cachedObject.a) {
                return (DoublePhotoStoredObject) cachedObject.b;
            }
            standaloneObject = (DoublePhotoStoredObject) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).B().f();
        standaloneObject.realmSet$description(realmObject.realmGet$description());
        standaloneObject.realmSet$leftPhoto(f3.V(realmObject.realmGet$leftPhoto(), currentDepth + 1, maxDepth, cache));
        standaloneObject.realmSet$rightPhoto(f3.V(realmObject.realmGet$rightPhoto(), currentDepth + 1, maxDepth, cache));
        return standaloneObject;
    }

    /**
     * The thread-local context is filled with the realm, the row and this class's column info
     * before the proxy is constructed, and context.a() runs right after, so the constructor and
     * q() see the values for this row only.
     */
    static p2 a0(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        context.g(realm, row, realm.Y().f(DoublePhotoStoredObject.class), false, Collections.<String>emptyList());
        p2 obj = new p2();
        context.a();
        return obj;
    }

    /**
     * Returns a live object from a Realm with the same path unchanged, and returns a copy already
     * made for this object from the cache; everything else is handed to S.
     */
    public static DoublePhotoStoredObject T(Realm realm, a columnInfo, DoublePhotoStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null) {
                final BaseRealm otherRealm = proxy.B().f();
                // Objects whose realm has a different c value than the target realm are rejected
                // with IllegalArgumentException.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DoublePhotoStoredObject) cachedRealmObject;
        } else {
            return S(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * The update flag is not used for this row and is only passed on to the photo copies through
     * f3.T.
     */
    public static DoublePhotoStoredObject S(Realm realm, a columnInfo, DoublePhotoStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DoublePhotoStoredObject) cachedRealmObject;
        } else {
            Table table = realm.n1(DoublePhotoStoredObject.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.c1(columnInfo.e, newObject.realmGet$description());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            p2 realmObjectCopy = a0(realm, builder.e1());
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects
            PhotoStoredObject leftPhotoObj = newObject.realmGet$leftPhoto();
            // A null source link is written as null; a photo already copied in this run reuses its
            // copy, so a photo shared by both sides ends up as one row.
            if (leftPhotoObj == null) {
                realmObjectCopy.realmSet$leftPhoto(null);
            } else {
                PhotoStoredObject cachedleftPhotoObj = (PhotoStoredObject) cache.get(leftPhotoObj);
                if (cachedleftPhotoObj != null) {
                    realmObjectCopy.realmSet$leftPhoto(cachedleftPhotoObj);
                } else {
                    final f3.a photoStoredObjectColumnInfo = (f3.a) realm.Y().f(PhotoStoredObject.class);
                    realmObjectCopy.realmSet$leftPhoto(f3.T(realm, photoStoredObjectColumnInfo, leftPhotoObj, update, cache, flags));
                }
            }

            PhotoStoredObject rightPhotoObj = newObject.realmGet$rightPhoto();
            if (rightPhotoObj == null) {
                realmObjectCopy.realmSet$rightPhoto(null);
            } else {
                PhotoStoredObject cacherightPhotoObj = (PhotoStoredObject) cache.get(rightPhotoObj);
                if (cacherightPhotoObj != null) {
                    realmObjectCopy.realmSet$rightPhoto(cacherightPhotoObj);
                } else {
                    final f3.a photoStoredObjectColumnInfo = (f3.a) realm.Y().f(PhotoStoredObject.class);
                    realmObjectCopy.realmSet$rightPhoto(f3.T(realm, photoStoredObjectColumnInfo, rightPhotoObj, update, cache, flags));
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes the object as a new row and returns its key; a live object from a Realm with the same
     * path is not written again, and its existing row key is returned instead.
     */
    public static long Y(Realm realm, DoublePhotoStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                return proxy.B().g().K();
            }
        }

        Table table = realm.n1(DoublePhotoStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        final a columnInfo = (a) realm.Y().f(DoublePhotoStoredObject.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the links are written, so a linked object that points back here
        // finds this key instead of inserting a second row.
        cache.put(object, objKey);
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
        }

        PhotoStoredObject leftPhotoObj = object.realmGet$leftPhoto();
        if (leftPhotoObj != null) {
            Long cacheleftPhotoObj = cache.get(leftPhotoObj);
            if (cacheleftPhotoObj == null) {
                // A linked photo not yet written in this run is inserted first, and the key that
                // f3.Y returns becomes the link value.
                cacheleftPhotoObj = f3.Y(realm, leftPhotoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.f, objKey, cacheleftPhotoObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.f, objKey);
        }

        PhotoStoredObject rightPhotoObj = object.realmGet$rightPhoto();
        if (rightPhotoObj != null) {
            Long cacherightPhotoObj = cache.get(rightPhotoObj);
            if (cacherightPhotoObj == null) {
                cacherightPhotoObj = f3.Y(realm, rightPhotoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.g, objKey, cacherightPhotoObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.g, objKey);
        }
        return objKey;
    }

    /**
     * Works like Y for each object from the iterator but returns nothing; callers read the written
     * row keys from the cache.
     */
    public static void Z(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(DoublePhotoStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        final a columnInfo = (a) realm.Y().f(DoublePhotoStoredObject.class);
        DoublePhotoStoredObject object = null;
        while (objects.hasNext()) {
            object = (DoublePhotoStoredObject) objects.next();
            // Objects already in the cache, such as duplicates in the iterator or photos'
            // back-references written earlier, are skipped so each is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A live object from the same Realm path only gets its existing key recorded, and
                // no row is created.
                if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.B().g().K());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
            }

            PhotoStoredObject leftPhotoObj = object.realmGet$leftPhoto();
            if (leftPhotoObj != null) {
                Long cacheleftPhotoObj = cache.get(leftPhotoObj);
                if (cacheleftPhotoObj == null) {
                    cacheleftPhotoObj = f3.Y(realm, leftPhotoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.f, objKey, cacheleftPhotoObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.f, objKey);
            }

            PhotoStoredObject rightPhotoObj = object.realmGet$rightPhoto();
            if (rightPhotoObj != null) {
                Long cacherightPhotoObj = cache.get(rightPhotoObj);
                if (cacherightPhotoObj == null) {
                    cacherightPhotoObj = f3.Y(realm, rightPhotoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.g, objKey, cacherightPhotoObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.g, objKey);
            }
        }
    }

    @Override
    public ProxyState<?> B() {
        return b;
    }

    /**
     * An invalid object prints "Invalid object"; links are shown only as the type name or "null"
     * and are not expanded, so link cycles cannot make the output recurse.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DoublePhotoStoredObject = proxy[");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leftPhoto:");
        stringBuilder.append(realmGet$leftPhoto() != null ? "PhotoStoredObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rightPhoto:");
        stringBuilder.append(realmGet$rightPhoto() != null ? "PhotoStoredObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Mixes the realm path, the table name and the row key; each part compared here is also
     * compared in equals, so equal proxies always get equal hashes.
     */
    @Override
    public int hashCode() {
        String name = b.f().getPath();
        String tableName = b.g().m().u();
        long rowIndex = b.g().K();

        int result = 17;
        result = 31 * result + ((name != null) ? name.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int; for key 5 the high half is 0, so this adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies match only when they are of the same class, have the same realm path (both null
     * also counts), the same k0() result, the same version ID, the same table name and the same
     * row key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        p2 aDoublePhotoStoredObject = (p2)o;

        BaseRealm realm = b.f();
        BaseRealm otherRealm = aDoublePhotoStoredObject.b.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        // A proxy read at another version of the same row is not equal, although its hash code is
        // the same.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = b.g().m().u();
        String otherTableName = aDoublePhotoStoredObject.b.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.g().K() != aDoublePhotoStoredObject.b.g().K()) return false;

        return true;
    }
}
