/*
 * Maps PostItemStoredObject instances onto rows of the "PostItemStoredObject" table, which has
 * four columns: an integer primary key id, a data list linking to BlockElement rows, and nullable
 * date and url strings. Nested class a holds the column keys found in the schema, and each j3
 * instance reads and writes its row through its ProxyState field. T, S and b0 copy objects into a
 * Realm. Y and Z write objects straight into the table through native calls. V builds an unmanaged
 * copy up to a depth limit. BlockElement items are passed to the matching static methods of h2
 * with the same cache, so a source object met twice maps to one target.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement;
import ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject;

import unnamed.PostItemStoredObjectRealmProxyInterface;
import unnamed.pd0;
import unnamed.sr6;
import unnamed.vi6;
import unnamed.x54;
import unnamed.zi6;

public class j3 extends PostItemStoredObject implements zi6 {

    // Column keys of the PostItemStoredObject table
    static final class a extends pd0 {
        /**
         * Column keys filled by the constructor: e for id, f for data, g for date and h for url.
         */
        long e;
        long f;
        long g;
        long h;

        /**
         * Looks up the PostItemStoredObject schema and fetches each column's key by name; the 4
         * passed up equals the number of columns registered here.
         */
        a(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PostItemStoredObject");
            this.e = this.a("id", "id", objectSchemaInfo);
            this.f = this.a("data", "data", objectSchemaInfo);
            this.g = this.a("date", "date", objectSchemaInfo);
            this.h = this.a("url", "url", objectSchemaInfo);
        }

        @Override
        protected final void b(pd0 other, pd0 otherSrc) {
            a src = (a) other;
            a dst = (a) otherSrc;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
        }
    }

    /**
     * Built once when the class loads by W, and returned unchanged by every call to X.
     */
    private static final OsObjectSchemaInfo d = W();

    /**
     * Column keys of this proxy, taken from the object context in q.
     */
    private a a_5;
    /**
     * Stays null until q runs; q returns early when it is already set, so the state is created
     * once per proxy.
     */
    private ProxyState<PostItemStoredObject> b;
    /**
     * Cached wrapper for the data list, created on the first realmGet$data call and reused after
     * that.
     */
    private RealmList<BlockElement> c;

    j3() {
        this.b.p();
    }

    @Override
    public void q() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.a_5 = (a) context.c();
        this.b = new ProxyState<PostItemStoredObject>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    public long realmGet$id() {
        b.f().l();
        return b.g().C(a_5.e);
    }

    @Override
    public void realmSet$id(long value) {
        if (b.i()) {
            // Nothing to do while the object is still under construction
            return;
        }
        b.f().l();
        // Primary Key
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public RealmList<BlockElement> realmGet$data() {
        b.f().l();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            OsList osList = b.g().D(a_5.f);
            c = new RealmList<BlockElement>(BlockElement.class, osList, b.f());
            return c;
        }
    }

    @Override
    public void realmSet$data(RealmList<BlockElement> value) {
        // In this branch the setter returns without writing when b.d() is false or when "data" is
        // in the list from b.e(). Otherwise, if value is not already p(), it is rebuilt with null
        // and managed items kept as they are and every other item replaced by realm.O0(item),
        // because the loops below cast each element to zi6.
        if (b.i()) {
            if (!b.d()) return;
            if (b.e().contains("data")) {
                return;
            }
            if (value != null && !value.p()) {
                final Realm realm = (Realm) b.f();
                final RealmList<BlockElement> original = value;
                value = new RealmList<BlockElement>();
                for (BlockElement item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        // Only the else branch below handles a null value: its size check fails, so the stored
        // list is cleared and the method returns, leaving an empty list.
        b.f().l();
        OsList osList = this.b.g().D(a_5.f);
        // For lists of equal lengths, each element is set directly.
        if (value != null && value.size() == osList.Y()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                vi6 linkedObject = (vi6) value.get(i);
                b.c(linkedObject);
                osList.V(i, ((zi6) linkedObject).B().g().K());
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                vi6 linkedObject = (vi6) value.get(i);
                b.c(linkedObject);
                osList.k(((zi6) linkedObject).B().g().K());
            }
        }
    }

    @Override
    public String realmGet$date() {
        b.f().l();
        return b.g().V(a_5.g);
    }

    @Override
    public void realmSet$date(String value) {
        if (b.i()) {
            if (!b.d()) return;
            if (value == null) {
                b.g().m().P(a_5.g, b.g().K(), true);
            } else {
                b.g().m().Q(a_5.g, b.g().K(), value, true);
            }
            return;
        }
        b.f().l();
        if (value == null) {
            b.g().N(a_5.g);
        } else {
            b.g().l(a_5.g, value);
        }
    }

    @Override
    public String realmGet$url() {
        b.f().l();
        return b.g().V(a_5.h);
    }

    @Override
    public void realmSet$url(String value) {
        if (b.i()) {
            if (!b.d()) return;
            if (value == null) {
                b.g().m().P(a_5.h, b.g().K(), true);
            } else {
                b.g().m().Q(a_5.h, b.g().K(), value, true);
            }
            return;
        }
        b.f().l();
        if (value == null) {
            b.g().N(a_5.h);
        } else {
            b.g().l(a_5.h, value);
        }
    }

    /**
     * Registers id as INTEGER with flags true, false, true, data as a LIST that targets the
     * BlockElement class, and date and url as STRING with all three flags false.
     */
    private static OsObjectSchemaInfo W() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "PostItemStoredObject", false, 4, 0);
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.a("", "data", RealmFieldType.LIST, "BlockElement");
        builder.b("", "date", RealmFieldType.STRING, false, false, false);
        builder.b("", "url", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Returns the schema held in d rather than building a new one.
     */
    public static OsObjectSchemaInfo X() {
        return d;
    }

    /**
     * Builds fresh column keys from the given schema, through a's constructor.
     */
    public static a U(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    // Copies an unmanaged object into the Realm as a new row
    public static PostItemStoredObject S(Realm realm, a columnInfo, PostItemStoredObject newObject,
            boolean update, Map<vi6, zi6> cache, Set<x54> flags) {
        zi6 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PostItemStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(PostItemStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.Q0(columnInfo.e, newObject.realmGet$id());
        builder.c1(columnInfo.g, newObject.realmGet$date());
        builder.c1(columnInfo.h, newObject.realmGet$url());

        j3 managedCopy = a0(realm, builder.e1());
        cache.put(newObject, managedCopy);

        RealmList<BlockElement> dataList = newObject.realmGet$data();
        if (dataList != null) {
            RealmList<BlockElement> dataManagedList = managedCopy.realmGet$data();
            // Clears the list before appending, so the row ends up holding exactly the source
            // items in order, each taken from the cache or from h2.T.
            dataManagedList.clear();
            for (int i = 0; i < dataList.size(); i++) {
                BlockElement dataItem = dataList.get(i);
                BlockElement cachedBlockElement = (BlockElement) cache.get(dataItem);
                if (cachedBlockElement != null) {
                    dataManagedList.add(cachedBlockElement);
                } else {
                    dataManagedList.add(h2.T(realm, (h2.a) realm.Y().f(BlockElement.class), dataItem, update, cache, flags));
                }
            }
        }
        return managedCopy;
    }

    // Returns the object itself when it already belongs to this Realm, else updates or copies it
    public static PostItemStoredObject T(Realm realm, a columnInfo, PostItemStoredObject object,
            boolean update, Map<vi6, zi6> cache, Set<x54> flags) {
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
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        zi6 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PostItemStoredObject) cachedRealmObject;
        }

        j3 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.n1(PostItemStoredObject.class);
            long objKey = table.h(columnInfo.e, object.realmGet$id());
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new j3();
                    cache.put(object, realmObject);
                } finally {
                    // In a finally block, so the context is released even if building the proxy
                    // throws.
                    objectContext.a();
                }
            }
        }

        return canUpdate
                ? b0(realm, columnInfo, realmObject, object, cache, flags)
                : S(realm, columnInfo, object, update, cache, flags);
    }

    public static PostItemStoredObject V(PostItemStoredObject realmObject,
            int currentDepth, int maxDepth, Map<vi6, zi6.a<vi6>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        zi6.a<vi6> cachedObject = cache.get(realmObject);
        PostItemStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PostItemStoredObject();
            cache.put(realmObject, new zi6.a<vi6>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                PostItemStoredObject unmanagedCopy = (PostItemStoredObject) cachedObject.b;
                return unmanagedCopy;
            }
            unmanagedObject = (PostItemStoredObject) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((zi6) realmObject).B().f();
        PostItemStoredObjectRealmProxyInterface unmanagedCopy = unmanagedObject;
        PostItemStoredObjectRealmProxyInterface realmSource = realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of data
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list, so callers can
            // tell a list that was cut off from one that was copied.
            unmanagedCopy.realmSet$data(null);
        } else {
            RealmList<BlockElement> managedDataList = realmSource.realmGet$data();
            RealmList<BlockElement> unmanagedDataList = new RealmList<BlockElement>();
            unmanagedCopy.realmSet$data(unmanagedDataList);
            int nextDepth = currentDepth + 1;
            int size = managedDataList.size();
            for (int i = 0; i < size; i++) {
                BlockElement item = h2.V(managedDataList.get(i), nextDepth, maxDepth, cache);
                unmanagedDataList.add(item);
            }
        }

        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());

        return unmanagedObject;
    }

    // Creates a proxy bound to the given row
    static j3 a0(BaseRealm realm, sr6 row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(PostItemStoredObject.class), false, Collections.emptyList());
        j3 proxy = new j3();
        objectContext.a();
        return proxy;
    }

    /**
     * Writes every field into a builder and applies it to the existing row with f1(). A null
     * source list is written as an empty list, so the update clears the stored items. Nested items
     * go through h2.T with update fixed to true. The method returns realmObject, the proxy that T
     * built, not newObject.
     */
    static PostItemStoredObject b0(Realm realm, a columnInfo, PostItemStoredObject realmObject, PostItemStoredObject newObject, Map<vi6, zi6> cache, Set<x54> flags) {
        Table table = realm.n1(PostItemStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.Q0(columnInfo.e, newObject.realmGet$id());

        RealmList<BlockElement> dataList = newObject.realmGet$data();
        if (dataList != null) {
            RealmList<BlockElement> dataManagedCopy = new RealmList<BlockElement>();
            for (int i = 0; i < dataList.size(); i++) {
                BlockElement dataItem = dataList.get(i);
                BlockElement cachedblockElement = (BlockElement) cache.get(dataItem);
                if (cachedblockElement != null) {
                    dataManagedCopy.add(cachedblockElement);
                } else {
                    dataManagedCopy.add(h2.T(realm, (h2.a)realm.Y().f(BlockElement.class), dataItem, true, cache, flags));
                }
            }
            builder.b1(columnInfo.f, dataManagedCopy);
        } else {
            builder.b1(columnInfo.f, new RealmList<BlockElement>());
        }
        builder.c1(columnInfo.g, newObject.realmGet$date());
        builder.c1(columnInfo.h, newObject.realmGet$url());

        builder.f1();
        return realmObject;
    }

    // Inserts or updates a single object and returns its row key
    public static long Y(Realm realm, PostItemStoredObject object, Map<vi6, Long> cache) {
        if (object instanceof zi6 && !RealmObject.isFrozen(object)) {
            zi6 proxy = (zi6) object;
            if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                return proxy.B().g().K();
            }
        }
        Table table = realm.n1(PostItemStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(PostItemStoredObject.class);
        long pkColumnKey = columnInfo.e;
        long foundKey;
        if (Long.valueOf(object.realmGet$id()) != null) {
            foundKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        } else {
            foundKey = -1L;
        }
        // -1 means no row has this id, so a row is created with it as the primary key; otherwise
        // the found row is reused and its fields are overwritten below.
        long objKey = foundKey == -1L
                ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(object.realmGet$id())) : foundKey;
        // The key is cached before the list is written, so any lookup in the shared cache during
        // h2.Y already finds this object's row.
        cache.put(object, objKey);

        OsList dataOsList = new OsList(table.x(objKey), columnInfo.f);
        RealmList<BlockElement> dataList = object.realmGet$data();
        // Uses the same rule as realmSet$data: equal sizes overwrite each slot with V, and
        // anything else clears the list and appends. Each item's key comes from the cache or, on a
        // miss, from h2.Y, which receives the same cache.
        if (dataList != null && dataList.size() == dataOsList.Y()) {
            int objectCount = dataList.size();
            for (int i = 0; i < objectCount; i++) {
                BlockElement dataItem = dataList.get(i);
                Long cacheItemIndex = cache.get(dataItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = h2.Y(realm, dataItem, cache);
                }
                dataOsList.V(i, cacheItemIndex);
            }
        } else {
            dataOsList.K();
            if (dataList != null) {
                for (BlockElement dataItem : dataList) {
                    Long cacheItemIndex = cache.get(dataItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = h2.Y(realm, dataItem, cache);
                    }
                    dataOsList.k(cacheItemIndex);
                }
            }
        }

        String dateValue = object.realmGet$date();
        if (dateValue != null) {
            // The false argument is passed on every native write here and in Z.
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, dateValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }
        String urlValue = object.realmGet$url();
        if (urlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, urlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
        }
        return objKey;
    }

    // Inserts or updates every object of the iterator
    public static void Z(Realm realm, Iterator<? extends vi6> objects, Map<vi6, Long> cache) {
        Table table = realm.n1(PostItemStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(PostItemStoredObject.class);
        long pkColumnKey = columnInfo.e;
        while (objects.hasNext()) {
            PostItemStoredObject object = (PostItemStoredObject) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof zi6 && !RealmObject.isFrozen(object)) {
                zi6 proxy = (zi6) object;
                if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.B().g().K());
                    continue;
                }
            }
            long objKey;
            if (Long.valueOf(object.realmGet$id()) != null) {
                objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
            } else {
                objKey = -1L;
            }
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
            }
            cache.put(object, objKey);

            OsList dataOsList = new OsList(table.x(objKey), columnInfo.f);
            RealmList<BlockElement> dataList = object.realmGet$data();
            if (dataList != null && dataList.size() == dataOsList.Y()) {
                int objectCount = dataList.size();
                for (int i = 0; i < objectCount; i++) {
                    BlockElement dataItem = dataList.get(i);
                    Long cacheItemIndex = cache.get(dataItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = h2.Y(realm, dataItem, cache);
                    }
                    dataOsList.V(i, cacheItemIndex);
                }
            } else {
                dataOsList.K();
                if (dataList != null) {
                    for (BlockElement dataItem : dataList) {
                        Long cacheItemIndex = cache.get(dataItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = h2.Y(realm, dataItem, cache);
                        }
                        dataOsList.k(cacheItemIndex);
                    }
                }
            }

            String dateValue = object.realmGet$date();
            if (dateValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, dateValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
            }
            String urlValue = object.realmGet$url();
            if (urlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, urlValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
            }
        }
    }

    @Override
    public String toString() {
        // An invalid object prints only "Invalid object". Otherwise the list shows only its size,
        // for example "PostItemStoredObject =
        // proxy[{id:5},{data:RealmList<BlockElement>[3]},{date:null},{url:x}]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PostItemStoredObject = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append("RealmList<BlockElement>[").append(realmGet$data().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> B() {
        return b;
    }

    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().m().u();
        long rowIndex = b.g().K();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        j3 aPostItemStoredObject = (j3)o;

        BaseRealm realm = this.b.f();
        BaseRealm otherRealm = aPostItemStoredObject.b.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = b.g().m().u();
        String otherTableName = aPostItemStoredObject.b.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.g().K() != aPostItemStoredObject.b.g().K()) return false;

        return true;
    }

}
