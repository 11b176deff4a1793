/*
 * Maps LogoStoredObject instances onto a Realm table with two columns: a string source that may
 * hold null, and an image link to PhotoStoredObject. Plain objects go in through copyOrUpdate and
 * insert, which build a row with OsObjectBuilder and return a proxy, or through insertRow and
 * insertList, which write cells by native table pointer and return only row values. Each of these
 * records written objects in a per-call cache, so later references to the same object link to the
 * same row, and each passes linked images to PhotoStoredObjectProxy with that same cache.
 * createDetachedCopy goes the other way and turns rows back into plain objects up to a depth
 * limit. A proxy instance reads and writes its own row through columnInfo and proxyState, which
 * q() binds from the object context that newProxyInstance prepares.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject;

import unnamed.ColumnInfo;
import unnamed.Row;
import unnamed.RealmModel;
import unnamed.ImportFlag;
import unnamed.RealmObjectProxy;

public class LogoStoredObjectProxy extends LogoStoredObject implements RealmObjectProxy {


    /**
     * Holds the column index of each LogoStoredObject field, looked up by field name from that
     * schema entry. The count passed to super equals the number of index fields, so adding a field
     * means raising that count, assigning its index here and copying it in b.
     */
    static final class LogoStoredObjectColumnInfo extends ColumnInfo {
        long imageIndex;
        long sourceIndex;

        LogoStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("LogoStoredObject");
            this.imageIndex = a("image", "image", objectSchemaInfo);
            this.sourceIndex = a("source", "source", objectSchemaInfo);
        }

        /**
         * Copies every index field from the first argument into the second; any index left out
         * here would keep its old value in the destination.
         */
        @Override
        protected final void b(ColumnInfo columnInfo, ColumnInfo columnInfoExt) {
            LogoStoredObjectColumnInfo src = (LogoStoredObjectColumnInfo) columnInfo;
            LogoStoredObjectColumnInfo dst = (LogoStoredObjectColumnInfo) columnInfoExt;
            dst.imageIndex = src.imageIndex;
            dst.sourceIndex = src.sourceIndex;
        }
    }

    /**
     * Built once when the class is initialised and returned as the same instance on every call;
     * the field names it declares must match the ones the column info constructor looks up.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private LogoStoredObjectColumnInfo columnInfo;
    private ProxyState<LogoStoredObject> proxyState;

    LogoStoredObjectProxy() {
        proxyState.p();
    }

    /**
     * Creates a row for an object that is not yet in the cache and returns the proxy for it. Only
     * source goes through the builder; image is linked afterwards through realmSet$image on the
     * new proxy. The cache maps the source object to the proxy before the image is followed, so if
     * the image graph leads back to this object, that proxy is reused instead of a second row
     * being inserted.
     */
    public static LogoStoredObject insert(Realm realm, LogoStoredObjectColumnInfo columnInfo, LogoStoredObject object, boolean updatePolicy, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LogoStoredObject) cachedRealmObject;
        }
        Table table = realm.n1(LogoStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.c1(columnInfo.sourceIndex, object.realmGet$source());
        LogoStoredObjectProxy proxyForStoring = LogoStoredObjectProxy.newProxyInstance(realm, builder.e1());
        cache.put(object, proxyForStoring);
        
        // A null image clears the link. An image already handled in this call reuses its cached
        // proxy. Otherwise PhotoStoredObjectProxy copies or updates it with the same cache, flags
        // and updatePolicy.
        PhotoStoredObject imageObj = object.realmGet$image();
        if (imageObj == null) {
            proxyForStoring.realmSet$image(null);
        } else {
            PhotoStoredObject cachePhotoStoredObject = (PhotoStoredObject) cache.get(imageObj);
            if (cachePhotoStoredObject != null) {
                proxyForStoring.realmSet$image(cachePhotoStoredObject);
            } else {
                proxyForStoring.realmSet$image(PhotoStoredObjectProxy.copyOrUpdate(realm, (PhotoStoredObjectProxy.PhotoStoredObjectColumnInfo) realm.Y().f(PhotoStoredObject.class), imageObj, updatePolicy, cache, flags));
            }
        }

        return proxyForStoring;
    }

    /**
     * A non-frozen proxy whose Realm has this path is returned unchanged, and
     * IllegalArgumentException is thrown when the c fields of the two Realms differ. Frozen
     * objects and plain objects skip these checks and fall through to copying. After that a cached
     * proxy is returned, or insert creates a new row, so repeated calls that share one cache never
     * insert the same object twice.
     */
    public static LogoStoredObject copyOrUpdate(Realm realm, LogoStoredObjectColumnInfo columnInfo, LogoStoredObject object, boolean updatePolicy, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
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

        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.l.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return cachedRealmObject != null ? (LogoStoredObject)cachedRealmObject : insert(realm, columnInfo, object, updatePolicy, cache, flags);
    }

    public static LogoStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LogoStoredObjectColumnInfo(schemaInfo);
    }

    /**
     * Builds a plain copy that holds no tie to the Realm. Example with maxDepth 1: the logo at
     * depth 0 gets a new copy, its image is copied at depth 1, and anything deeper becomes null.
     * An object first reached at depth 1 and met again at depth 0 is refilled at depth 0, so its
     * fields reach one level further. Meeting it again at the same depth or deeper returns the
     * cached copy unchanged.
     */
    public static LogoStoredObject createDetachedCopy(LogoStoredObject realmSource, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmSource != null) {
            CacheData<RealmModel> cachedObject = (CacheData)cache.get(realmSource);
            LogoStoredObject unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new LogoStoredObject();
                cache.put(realmSource, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                // a: lowest depth seen so far, b: the detached copy
                if (currentDepth >= cachedObject.a) {
                    return (LogoStoredObject)cachedObject.b;
                }

                unmanagedObject = (LogoStoredObject)cachedObject.b;
                cachedObject.a = currentDepth;
            }

            Realm realm = (Realm)((RealmObjectProxy) realmSource).B().f();
            
            // The image is requested one level deeper, so past maxDepth it comes back null even
            // when the row has a link.
            unmanagedObject.realmSet$image(PhotoStoredObjectProxy.createDetachedCopy(realmSource.realmGet$image(), currentDepth + 1, maxDepth, cache));
            unmanagedObject.realmSet$source(realmSource.realmGet$source());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Declares the two properties in the same order as the column info: image as an object link to
     * PhotoStoredObject and source as a string.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "LogoStoredObject", false, 2, 0);
        builder.a("", "image", RealmFieldType.OBJECT, "PhotoStoredObject");
        builder.b("", "source", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Writes one object straight into the table and returns its row value without creating a
     * proxy. A non-frozen proxy whose Realm has this path is not copied; the value from its proxy
     * state is returned instead. The object itself is not looked up in the cache here; insertList
     * does that check before each element.
     */
    public static long insertRow(Realm realm, LogoStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.B().f() != null 
                    && realmObjectProxy.B().f().getPath().equals(realm.getPath())) 
                    return realmObjectProxy.B().g().K();
        }
        Table table = realm.n1(LogoStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        LogoStoredObjectColumnInfo columnInfo = (LogoStoredObjectColumnInfo) realm.Y().f(LogoStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        // The row is cached before the image is followed, so a lookup of this object while the
        // image is being inserted finds this row.
        cache.put(object, rowIndex);

        PhotoStoredObject imageObj = object.realmGet$image();
        // An image already in the cache is linked by its cached row value; otherwise
        // PhotoStoredObjectProxy inserts it first and its new row is linked. A null image
        // nullifies the link instead of leaving the column as created.
        if (imageObj != null) {
            Long cacheMobilenewStoredObject = cache.get(imageObj);
            if (cacheMobilenewStoredObject == null) {
                cacheMobilenewStoredObject = PhotoStoredObjectProxy.insertRow(realm, imageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.imageIndex, rowIndex, cacheMobilenewStoredObject, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.imageIndex, rowIndex);
        }
        String sourceStr = object.realmGet$source();
        // source accepts null: a null string is stored as null, not as an empty string.
        if (sourceStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, sourceStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Writes every object from the iterator using the same steps as insertRow, but fetches the
     * table, its native pointer and the column info once for the whole loop. An element already in
     * the cache is skipped, so a duplicate in the iterator, or an object already written as
     * another object's link, gives one row. A non-frozen proxy from a Realm with this path is only
     * recorded in the cache, and no row is created for it.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        Table table = realm.n1(LogoStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        LogoStoredObjectColumnInfo columnInfo = (LogoStoredObjectColumnInfo) realm.Y().f(LogoStoredObject.class);
        while (iterator.hasNext()) {
         
            LogoStoredObject object;
            if (!cache.containsKey((object = (LogoStoredObject) iterator.next()))) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.B().f() != null 
                            && realmObjectProxy.B().f().getPath()
                            .equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.B().g().K());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                PhotoStoredObject imageObj = object.realmGet$image();
                if (imageObj != null) {
                    Long cacheMobilenewStoredObject = cache.get(imageObj);
                    if (cacheMobilenewStoredObject == null) {
                        cacheMobilenewStoredObject = (PhotoStoredObjectProxy.insertRow(realm, imageObj, cache));
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.imageIndex, objKey, cacheMobilenewStoredObject, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.imageIndex, objKey);
                }
                String sourceStr = object.realmGet$source();
                if (sourceStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, objKey, sourceStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, objKey, false);
                }
            }
        }

    }

    /**
     * Puts the realm, the row and this class's column info into the object context before the
     * proxy is constructed, because q() reads them from that context; a() is called on the context
     * afterwards. In insert, the row passed here is the one OsObjectBuilder produced.
     */
    static LogoStoredObjectProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(LogoStoredObject.class), false, Collections.emptyList());
        LogoStoredObjectProxy obj = new LogoStoredObjectProxy();
        objectContext.a();
        return obj;
    }

    @Override
    public ProxyState<?> B() {
        return this.proxyState;
    }

    /**
     * Two proxies are equal only when their Realm paths match (two nulls count as a match), their
     * k0() values agree, their version IDs are equal, the strings from g().m().u() match and the
     * longs from g().K() are the same. The exact class check means a plain LogoStoredObject never
     * equals a proxy.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            LogoStoredObjectProxy aNews = (LogoStoredObjectProxy)obj;
            BaseRealm realm = this.proxyState.f();
            BaseRealm objrealm = aNews.proxyState.f();

            if ((realm.getPath() == null ? objrealm.getPath() == null : realm.getPath().equals(objrealm.getPath()))) {
                if (realm.k0() != objrealm.k0()) {
                    return false;
                } else if (!realm.f.getVersionID().equals(objrealm.f.getVersionID())) {
                    return false;
                } else {
                    String str1 = this.proxyState.g().m().u();
                    String str2 = aNews.proxyState.g().m().u();

                    if (str1 == null ? str2 == null : str1.equals(str2)) {
                        return this.proxyState.g().K() == aNews.proxyState.g().K();
                    }

                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Mixes the path, the g().m().u() string and the g().K() long with the factors 17 and 31,
     * using 0 for a null string, so it agrees with equals on those three values. The long is
     * folded into an int: for 0x100000002 the high half 1 is XORed into the low half 2, which
     * gives 3.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.f().getPath();
        String tableName = this.proxyState.g().m().u();
        long rowIndex = this.proxyState.g().K();
        int result = 17;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        return 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
    }

    /**
     * Only the first call binds; later calls leave columnInfo and proxyState as they are.
     */
    @Override
    public void q() {
        if (proxyState != null) {
            return;
        }
        // binds this proxy to the realm, row and column info of the current object context
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        columnInfo = (LogoStoredObjectColumnInfo) context.c();
        proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Returns null when the link column is empty. Otherwise it looks up the target through the
     * Realm on every call, and the proxy keeps no reference to the linked object.
     */
    @Override
    public PhotoStoredObject realmGet$image() {
        this.proxyState.f().l();
        if (this.proxyState.g().I(this.columnInfo.imageIndex)) {
            return null;
        } else {
            return this.proxyState.f().y(PhotoStoredObject.class, 
                    this.proxyState.g().O(this.columnInfo.imageIndex), false,
                    Collections.emptyList());
        }
    }

    @Override
    public String realmGet$source() {
        this.proxyState.f().l();
        return this.proxyState.g().V(this.columnInfo.sourceIndex);
    }

    /**
     * Takes one of two paths, chosen by proxyState.i(). In the first, nothing is written unless
     * d() is true and "image" is not listed in e(); a value that is not managed first goes through
     * realm.O0, because the link is written from the value's own proxy state and needs a
     * RealmObjectProxy. In the second path the value must already be a proxy, or the cast throws
     * ClassCastException. In both paths null clears the link.
     */
    @Override
    public void realmSet$image(PhotoStoredObject value) {
        Realm realm = (Realm)this.proxyState.f();

        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            if (this.proxyState.e().contains("image")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = (PhotoStoredObject) realm.O0(value);
            }
            Row row = this.proxyState.g();
            if (value == null) {
                row.F(this.columnInfo.imageIndex);
            } else {
                this.proxyState.c(value);
                row.m().N(this.columnInfo.imageIndex, row.K(), ((RealmObjectProxy) value).B().g().K(), true);
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().F(this.columnInfo.imageIndex);
            } else {
                this.proxyState.c(value);
                this.proxyState.g().o(this.columnInfo.imageIndex, ((RealmObjectProxy)value).B().g().K());
            }
        }
    }

    /**
     * Uses the same two paths as realmSet$image. Null is accepted in both and written as null.
     */
    @Override
    public void realmSet$source(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            Row row = this.proxyState.g();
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
     * Returns "Invalid object" before any getter runs when RealmObject.isValid rejects this proxy.
     * The image is shown only as its class name or null, so printing never walks into
     * PhotoStoredObject.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LogoStoredObject = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("image");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$image() != null ? "PhotoStoredObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("source");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$source());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
