/*
 * Realm proxy for RegexParameterStoredObject that keeps two nullable string columns (groupName,
 * defaultValue) and one list column (map) of links to ParamMapItem rows. Instance accessors read
 * and write through the Row that the ProxyState field b holds, using column keys from the nested
 * class a, which looks them up by field name. The accessors dereference b and a_5, and in the
 * shown code only q() assigns them, from the thread-local BaseRealm.l context. Static helpers
 * describe the schema (W, X), create column info (U), make detached copies down to a depth limit
 * (V), insert objects straight into the table (Y, Z) and copy objects into a realm (T, S). For
 * each list element they hand off to the matching static method of i1.
 */
package io.realm;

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

import ru.fenroria.news.lib.config.data.storage.entities.ParamMapItem;
import ru.fenroria.news.lib.config.data.storage.entities.RegexParameterStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class k1 extends RegexParameterStoredObject
        implements RealmObjectProxy {

    /**
     * Holds the column keys of the three persisted fields, each looked up by name in the
     * RegexParameterStoredObject schema; the 3 passed to super matches the three lookups.
     */
    static final class a extends ColumnInfo {

        /**
         * e is the groupName key, f the defaultValue key and g the map key; every accessor and
         * static writer in this class indexes the row with these.
         */
        long e;
        long f;
        long g;

        a(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RegexParameterStoredObject");
            this.e = a("groupName", "groupName", objectSchemaInfo);
            this.f = a("defaultValue", "defaultValue", objectSchemaInfo);
            this.g = a("map", "map", objectSchemaInfo);
        }

        /**
         * Copies all three keys from src to dst; both arguments must be instances of a, or the
         * casts throw ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }

    /**
     * a_5 supplies column keys, b supplies the row, and c caches the list wrapper built on the
     * first realmGet$map call.
     */
    private a a_5;
    private ProxyState<RegexParameterStoredObject> b;
    private RealmList<ParamMapItem> c;

    k1() {
        b.p();
    }

    /**
     * Returns early once b is set, so repeat calls keep the first context; otherwise it takes
     * column info and four values from the current thread's context and puts them into a fresh
     * ProxyState.
     */
    @Override
    public void q() {
        if (this.b != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.a_5 = (a) context.c();
        this.b = new ProxyState<RegexParameterStoredObject>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    public ProxyState<?> B() {
        return b;
    }

    /**
     * Every accessor calls b.f().l() before touching the row; this one reads the string in column
     * e, which may be null.
     */
    @Override
    public String realmGet$groupName() {
        b.f().l();
        return b.g().V(a_5.e);
    }

    /**
     * Two write paths: when b.i() is true, nothing is written unless b.d() is also true, and then
     * the value goes through the row's table m() at row key K() with a final flag of true;
     * otherwise it goes onto the row itself, null through N and non-null through l.
     */
    @Override
    public void realmSet$groupName(String value) {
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
     * Same read as groupName but from column f.
     */
    @Override
    public String realmGet$defaultValue() {
        b.f().l();
        return b.g().V(a_5.f);
    }

    /**
     * Mirrors realmSet$groupName step for step, but writes column f.
     */
    @Override
    public void realmSet$defaultValue(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.m().P(a_5.f, row.K(), true);
            } else {
                row.m().Q(a_5.f, row.K(), value, true);
            }
            return;
        }

        b.f().l();
        if (value == null) {
            b.g().N(a_5.f);
        } else {
            b.g().l(a_5.f, value);
        }
    }

    /**
     * The first call wraps the list from column g in a RealmList bound to b.f(); later calls
     * return that same cached wrapper c, so every caller shares one instance.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<ParamMapItem> realmGet$map() {
        b.f().l();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            OsList osList = b.g().D(a_5.g);
            c = new RealmList<ParamMapItem>(ParamMapItem.class, osList, b.f());
            return c;
        }
    }

    /**
     * Under the b.i() path, a value whose p() is false is rebuilt into a new list in which null
     * items and managed items are kept as they are and each other item is replaced by what
     * realm.O0 returns for it.
     */
    @Override
    public void realmSet$map(RealmList<ParamMapItem> value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            if (b.e().contains("map")) {
                return;
            }
            if (value != null && !value.p()) {
                final Realm realm = (Realm) b.f();
                final RealmList<ParamMapItem> original = value;
                value = new RealmList<ParamMapItem>();
                for (ParamMapItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        b.f().l();
        OsList osList = b.g().D(a_5.g);
        // Equal lengths overwrite slot by slot; otherwise the list is cleared and refilled.
        // Example: 3 items onto a list of 3 gives three V calls; onto a list of 5 it gives K()
        // then three appends. A null value fails the size test, so the list is cleared and the
        // method returns, leaving it empty.
        if (value != null && value.size() == osList.Y()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each item is cast to RealmObjectProxy to read its row key, so an item that is
                // not a proxy here throws ClassCastException.
                b.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                b.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    /**
     * Prints null strings as "null" and the list only by size, e.g. RegexParameterStoredObject =
     * proxy[{groupName:g},{defaultValue:null},{map:RealmList<ParamMapItem>[2]}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RegexParameterStoredObject = proxy[");
        stringBuilder.append("{groupName:");
        stringBuilder.append(realmGet$groupName() != null ? realmGet$groupName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultValue:");
        stringBuilder.append(realmGet$defaultValue() != null ? realmGet$defaultValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{map:");
        stringBuilder.append("RealmList<ParamMapItem>[").append(realmGet$map().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Mixes realm path, table name and row key with the 17/31 scheme. The long key is folded by
     * XOR of its high and low 32 bits. Objects that equals accepts share all three inputs, so they
     * hash alike.
     */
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

    /**
     * Two proxies are equal only if they are of the same class and have the same realm path (a
     * null path matches only null), the same k0() result, equal version IDs, the same table name
     * and the same row key. The same row seen at two versions is therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        k1 aRegexParameterStoredObject = (k1)o;

        BaseRealm realm = b.f();
        BaseRealm otherRealm = aRegexParameterStoredObject.b.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (realm.k0() != otherRealm.k0()) {
            return false;
        }
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = b.g().m().u();
        String otherTableName = aRegexParameterStoredObject.b.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.g().K() != aRegexParameterStoredObject.b.g().K()) {
            return false;
        }

        return true;
    }

    /**
     * Built once at class load by W and handed out unchanged by X.
     */
    private static final OsObjectSchemaInfo d = W();

    /**
     * Declares the class name with a field count of 3, two STRING fields and a LIST field that
     * links to ParamMapItem; the names must match those looked up in a.
     */
    private static OsObjectSchemaInfo W() {
        final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "RegexParameterStoredObject", false, 3, 0);
        builder.b("", "groupName", RealmFieldType.STRING, false, false, false);
        builder.b("", "defaultValue", RealmFieldType.STRING, false, false, false);
        builder.a("", "map", RealmFieldType.LIST, "ParamMapItem");
        return builder.d();
    }

    public static a U(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    public static OsObjectSchemaInfo X() {
        return d;
    }

    /**
     * Makes a detached copy. It returns null for a null input or once currentDepth passes
     * maxDepth. The cache is keyed by source object: a copy first reached at a depth no greater
     * than now is reused as is; one reached deeper is refilled at the shallower depth.
     */
    public static RegexParameterStoredObject V(RegexParameterStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RegexParameterStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RegexParameterStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example with maxDepth 2: an object first met at depth 2 has map set to null; met
            // again at depth 1, 1 < 2, so it is refilled and its list copied with items at depth
            // 2.
            if (currentDepth >= cachedObject.a) {
                return (RegexParameterStoredObject)cachedObject.b;
            }
            unmanagedObject = (RegexParameterStoredObject) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realmObjectRealm = (Realm) ((RealmObjectProxy) realmObject).B().f();

        unmanagedObject.realmSet$groupName(realmObject.realmGet$groupName());
        unmanagedObject.realmSet$defaultValue(realmObject.realmGet$defaultValue());

        // Deep copy of map
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$map(null);
        } else {
            RealmList<ParamMapItem> managedmapList = realmObject.realmGet$map();
            RealmList<ParamMapItem> unmanagedmapList = new RealmList<ParamMapItem>();
            unmanagedObject.realmSet$map(unmanagedmapList);
            int nextDepth = currentDepth + 1;
            int size = managedmapList.size();
            // Each item is passed to i1.V with nextDepth and the shared cache, and whatever it
            // returns is appended, including null.
            for (int i = 0; i < size; i++) {
                ParamMapItem item = managedmapList.get(i);
                ParamMapItem unmanagedItem = i1.V(item, nextDepth, maxDepth, cache);
                unmanagedmapList.add(unmanagedItem);
            }
        }

        return unmanagedObject;
    }

    /**
     * A non-frozen proxy of a realm with the same path is not inserted again; its row key is
     * returned. Any other object gets a new row, which is put in the cache before its fields and
     * list are written.
     */
    public static long Y(Realm realm, RegexParameterStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).B().f() != null
            && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).B().g().K();
        }
        Table table = realm.n1(RegexParameterStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(RegexParameterStoredObject.class);
        long rowNativePtr = OsObject.createRow(table);
        cache.put(object, rowNativePtr);
        String realmGet$groupName = object.realmGet$groupName();
        // A null string is written with nativeSetNull rather than being skipped.
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowNativePtr, realmGet$groupName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowNativePtr, false);
        }
        String realmGet$defaultValue = object.realmGet$defaultValue();
        if (realmGet$defaultValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowNativePtr, realmGet$defaultValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowNativePtr, false);
        }

        OsList mapOsList = new OsList(table.x(rowNativePtr), columnInfo.g);
        RealmList<ParamMapItem> mapList = object.realmGet$map();
        // The same equal-length rule as realmSet$map applies. Each item's row comes from the cache
        // when present and otherwise from i1.Y, which shares the cache so an item reached twice
        // maps to one row.
        if (mapList != null && mapList.size() == mapOsList.Y()) {
            int objectsCount = mapList.size();
            for (int i = 0; i < objectsCount; i++) {
                ParamMapItem mapItem = mapList.get(i);
                Long cacheItemIndexmapItem = cache.get(mapItem);
                if (cacheItemIndexmapItem == null) {
                    cacheItemIndexmapItem = i1.Y(realm, mapItem, cache);
                }
                mapOsList.V(i, cacheItemIndexmapItem);
            }
        } else {
            mapOsList.K();
            if (mapList != null) {
                for (ParamMapItem mapItem : mapList) {
                    Long cacheItemIndexmapItem = cache.get(mapItem);
                    if (cacheItemIndexmapItem == null) {
                        cacheItemIndexmapItem = i1.Y(realm, mapItem, cache);
                    }
                    mapOsList.k(cacheItemIndexmapItem);
                }
            }
        }
        return rowNativePtr;
    }

    /**
     * Batch form of Y: it looks up table and column info once, skips objects already in the cache,
     * and records the row key of same-realm proxies without writing. Each element is cast to
     * RegexParameterStoredObject, so other types throw ClassCastException.
     */
    public static void Z(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(RegexParameterStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(RegexParameterStoredObject.class);
        RegexParameterStoredObject object = null;
        while (objects.hasNext()) {
            object = (RegexParameterStoredObject) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).B().f() != null
                && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).B().g().K());
                continue;
            }
            // From here each new object is written exactly as in Y.
            long rowNativePtr = OsObject.createRow(table);
            cache.put(object, rowNativePtr);
            String realmGet$groupName = object.realmGet$groupName();
            if (realmGet$groupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowNativePtr, realmGet$groupName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, rowNativePtr, false);
            }
            String realmGet$defaultValue = object.realmGet$defaultValue();
            if (realmGet$defaultValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowNativePtr, realmGet$defaultValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowNativePtr, false);
            }

            OsList mapOsList = new OsList(table.x(rowNativePtr), columnInfo.g);
            RealmList<ParamMapItem> mapList = object.realmGet$map();
            if (mapList != null && mapList.size() == mapOsList.Y()) {
                int objectsCount = mapList.size();
                for (int i = 0; i < objectsCount; i++) {
                    ParamMapItem mapItem = mapList.get(i);
                    Long cacheItemIndexmapItem = cache.get(mapItem);
                    if (cacheItemIndexmapItem == null) {
                        cacheItemIndexmapItem = i1.Y(realm, mapItem, cache);
                    }
                    mapOsList.V(i, cacheItemIndexmapItem);
                }
            } else {
                mapOsList.K();
                if (mapList != null) {
                    for (ParamMapItem mapItem : mapList) {
                        Long cacheItemIndexmapItem = cache.get(mapItem);
                        if (cacheItemIndexmapItem == null) {
                            cacheItemIndexmapItem = i1.Y(realm, mapItem, cache);
                        }
                        mapOsList.k(cacheItemIndexmapItem);
                    }
                }
            }
        }
    }

    /**
     * Copies newObject into the realm. An object already in the cache returns its earlier copy.
     * The two strings go into the builder, and the row from builder.e1() is wrapped by a0.
     */
    public static RegexParameterStoredObject S(Realm realm, a columnInfo, RegexParameterStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RegexParameterStoredObject) cachedRealmObject;
        }
        final Table table = realm.n1(RegexParameterStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.c1(columnInfo.e, newObject.realmGet$groupName());
        builder.c1(columnInfo.f, newObject.realmGet$defaultValue());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        k1 realmObjectCopy = a0(realm, builder.e1());
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new list untouched. Otherwise the list is cleared, and
        // each item is taken from the cache or copied by i1.T with the ParamMapItem column info.
        // update only reaches i1.T.
        RealmList<ParamMapItem> mapList = newObject.realmGet$map();
        if (mapList != null) {
            RealmList<ParamMapItem> mapRealmList = realmObjectCopy.realmGet$map();
            mapRealmList.clear();
            for (int i = 0; i < mapList.size(); i++) {
                ParamMapItem mapItem = mapList.get(i);
                ParamMapItem cachemapItem = (ParamMapItem) cache.get(mapItem);
                if (cachemapItem != null) {
                    mapRealmList.add(cachemapItem);
                } else {
                    mapRealmList.add(i1.T(realm, (i1.a) realm.Y().f(ParamMapItem.class), mapItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * A proxy from a realm whose c field differs throws IllegalArgumentException. One from a realm
     * with the same path is returned unchanged. Otherwise a cached copy is returned, or S makes a
     * new one.
     */
    public static RegexParameterStoredObject T(Realm realm, a columnInfo, RegexParameterStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).B().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).B().f();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (RegexParameterStoredObject) realmObject;
        }

        return S(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Context values are set with g before the constructor runs and a() is called after it, so the
     * realm, row and column info are in place only while new k1 executes.
     */
    static k1 a0(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(RegexParameterStoredObject.class), false, Collections.<String>emptyList());
        k1 obj = new k1();
        objectContext.a();
        return obj;
    }
}
