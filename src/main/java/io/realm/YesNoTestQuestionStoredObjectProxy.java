/*
 * Connects YesNoTestQuestionStoredObject to a Realm table with four columns: integer
 * correctAnswerId and id, a photo link to PhotoStoredObject, and a text string that its setter
 * never accepts as null. Plain objects go in through copyOrUpdate and insert, which build a row
 * with OsObjectBuilder and return a proxy, or through insertRow and insertList, which write cells
 * by native table pointer. Each of these records written objects in a per-call cache, so later
 * references link to the same row, and each passes photos to PhotoStoredObjectProxy with that same
 * cache. createDetachedCopy turns rows back into plain objects up to a depth limit. A proxy reads
 * and writes its own row through columnInfo and proxyState, which q() binds from the object
 * context that newProxyInstance prepares.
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
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject;

import unnamed.ColumnInfo;
import unnamed.Row;
import unnamed.RealmModel;
import unnamed.ImportFlag;
import unnamed.RealmObjectProxy;

public class YesNoTestQuestionStoredObjectProxy extends YesNoTestQuestionStoredObject
        implements RealmObjectProxy {
    /**
     * Holds the column index of each of the four fields, looked up by field name from the
     * YesNoTestQuestionStoredObject schema entry. super(4) matches the four index fields, and b
     * copies all four, so a new field has to be added in the field list, the constructor and b
     * together.
     */
    static final class YesNoTestQuestionStoredObjectColumnInfo extends ColumnInfo {
        long correctAnswerIdIndex;
        long idIndex;
        long photoIndex;
        long textIndex;

        YesNoTestQuestionStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("YesNoTestQuestionStoredObject");
            this.correctAnswerIdIndex = a("correctAnswerId", "correctAnswerId", objectSchemaInfo);
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.photoIndex = a("photo", "photo", objectSchemaInfo);
            this.textIndex = a("text", "text", objectSchemaInfo);
        }

        /**
         * Copies all four indices from the first argument into the second; any index missing here
         * would keep its old value in the destination.
         */
        @Override
        protected final void b(ColumnInfo columnInfo, ColumnInfo columnInfoExt) {
            YesNoTestQuestionStoredObjectColumnInfo src = (YesNoTestQuestionStoredObjectColumnInfo) columnInfo;
            YesNoTestQuestionStoredObjectColumnInfo dst = (YesNoTestQuestionStoredObjectColumnInfo) columnInfoExt;
            dst.correctAnswerIdIndex = src.correctAnswerIdIndex;
            dst.idIndex = src.idIndex;
            dst.photoIndex = src.photoIndex;
            dst.textIndex = src.textIndex;
        }
    }

    /**
     * Built once at class initialisation and shared by every call to getExpectedObjectSchemaInfo;
     * its field names must match the names the column info constructor reads.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private YesNoTestQuestionStoredObjectColumnInfo columnInfo;
    private ProxyState<YesNoTestQuestionStoredObject> proxyState;

    YesNoTestQuestionStoredObjectProxy() {
        this.proxyState.p();
    }

    /**
     * Creates the row for an uncached object through OsObjectBuilder using correctAnswerId, id and
     * text, then returns the new proxy. photo is not part of the builder; it is linked afterwards
     * through realmSet$photo on the proxy. The cache maps the source object to the proxy before
     * the photo is handled, so a photo graph that leads back here reuses this proxy instead of
     * inserting a second row.
     */
    public static YesNoTestQuestionStoredObject insert(Realm realm, YesNoTestQuestionStoredObjectColumnInfo columnInfo, YesNoTestQuestionStoredObject object, boolean updatePolicy, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (YesNoTestQuestionStoredObject) cachedRealmObject;
        }
        Table table = realm.n1(YesNoTestQuestionStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.O0(columnInfo.correctAnswerIdIndex, object.realmGet$correctAnswerId());
        builder.O0(columnInfo.idIndex, object.realmGet$id());
        builder.c1(columnInfo.textIndex, object.realmGet$text());
        YesNoTestQuestionStoredObjectProxy proxyForStoring = newProxyInstance(realm, builder.e1());
        cache.put(object, proxyForStoring);
        // A null photo clears the link. A photo already handled in this call reuses its cached
        // proxy. Otherwise PhotoStoredObjectProxy copies or updates it with the same cache, flags
        // and updatePolicy.
        PhotoStoredObject photoObj = object.realmGet$photo();
        if (photoObj == null) {
            proxyForStoring.realmSet$photo(null);
        } else {
            PhotoStoredObject cachePhotoStoredObject = (PhotoStoredObject) cache.get(photoObj);
            if (cachePhotoStoredObject != null) {
                proxyForStoring.realmSet$photo(cachePhotoStoredObject);
            } else {
                proxyForStoring.realmSet$photo(PhotoStoredObjectProxy.copyOrUpdate(realm, (PhotoStoredObjectProxy.PhotoStoredObjectColumnInfo) realm.Y().f(PhotoStoredObject.class), photoObj, updatePolicy, cache, flags));
            }
        }
        return proxyForStoring;
    }

    /**
     * A non-frozen proxy whose Realm has this path is returned as is, and a mismatch in the c
     * fields of the two Realms throws IllegalArgumentException. Frozen or plain objects skip these
     * checks. After that a proxy already in the cache is returned, or insert writes a new row, so
     * one object passed twice with the same cache yields one row.
     */
    public static YesNoTestQuestionStoredObject copyOrUpdate(Realm realm, YesNoTestQuestionStoredObjectColumnInfo columnInfo, YesNoTestQuestionStoredObject object, boolean updatePolicy, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null) {
                BaseRealm otherRealm = proxy.B().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.l.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (YesNoTestQuestionStoredObject) cachedRealmObject;
        }
        return insert(realm, columnInfo, object, updatePolicy, cache, flags);
    }

    public static YesNoTestQuestionStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new YesNoTestQuestionStoredObjectColumnInfo(schemaInfo);
    }

    /**
     * Produces a plain copy and recurses into photo one level deeper. With maxDepth 0 the question
     * is copied at depth 0, but photo is requested at depth 1 and comes back null. If the same row
     * was cached at depth 2 and is met again at depth 1, the copy is refilled at depth 1 so its
     * photo can still be copied within the limit. Met again at depth 2 or deeper, the cached copy
     * is returned unchanged.
     */
    public static YesNoTestQuestionStoredObject createDetachedCopy(YesNoTestQuestionStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        YesNoTestQuestionStoredObject unmanagedObject;
        CacheData cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new YesNoTestQuestionStoredObject();
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        } else if (currentDepth < cachedObject.a) {
            // a: lowest depth seen so far, b: the detached copy
            unmanagedObject = (YesNoTestQuestionStoredObject) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            return (YesNoTestQuestionStoredObject) cachedObject.b;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).B().f();
        // All four fields are overwritten on a refill, so a copy first filled at a deeper level
        // gets the photo copied from the shallower level.
        unmanagedObject.realmSet$correctAnswerId(realmObject.realmGet$correctAnswerId());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$photo(PhotoStoredObjectProxy.createDetachedCopy(realmObject.realmGet$photo(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$text(realmObject.realmGet$text());
        return unmanagedObject;
    }

    /**
     * Lists the four properties in the same order as the column info: correctAnswerId and id as
     * integers, photo as an object link to PhotoStoredObject, and text as a string.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "YesNoTestQuestionStoredObject", false, 4, 0);
        builder.b("", "correctAnswerId", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.a("", "photo", RealmFieldType.OBJECT, "PhotoStoredObject");
        builder.b("", "text", RealmFieldType.STRING, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Writes the question directly into the table and returns its row value without building a
     * proxy. A non-frozen proxy whose Realm has this path is not copied; the value from its proxy
     * state is returned instead. The object itself is not looked up in the cache here; insertList
     * does that check for each element before doing the same work.
     */
    public static long insertRow(Realm realm, YesNoTestQuestionStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (!(realmObjectProxy.B().f() == null || !realmObjectProxy.B().f().getPath().equals(realm.getPath()))) {
                return realmObjectProxy.B().g().K();
            }
        }
        Table table = realm.n1(YesNoTestQuestionStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        YesNoTestQuestionStoredObjectColumnInfo columnInfo = (YesNoTestQuestionStoredObjectColumnInfo) realm.Y().f(YesNoTestQuestionStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before the photo is followed, so a lookup of this question during the photo
        // insert finds this row.
        cache.put(object, Long.valueOf(rowIndex));
        // Both int fields are widened to long for the native setter, so every int value is stored
        // exactly.
        Table.nativeSetLong(tableNativePtr, columnInfo.correctAnswerIdIndex, rowIndex, (long) object.realmGet$correctAnswerId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, (long) object.realmGet$id(), false);
        PhotoStoredObject photoObj = object.realmGet$photo();
        // A photo already written in this call is linked by its cached row value; a new one is
        // inserted first by PhotoStoredObjectProxy and then linked. A null photo nullifies the
        // link.
        if (photoObj != null) {
            Long cacheMobilenewStoredObject = (Long) cache.get(photoObj);
            if (cacheMobilenewStoredObject == null) {
                cacheMobilenewStoredObject = Long.valueOf(PhotoStoredObjectProxy.insertRow(realm, photoObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.photoIndex, rowIndex, cacheMobilenewStoredObject.longValue(), false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.photoIndex, rowIndex);
        }
        String textStr = object.realmGet$text();
        if (textStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, textStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Runs the same per-object steps as insertRow, with the table, its native pointer and the
     * column info fetched once before the loop instead of once per element. Any element already in
     * the cache is skipped, so a question repeated in the iterator, or one already written as
     * another object's link, ends up as one row.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        Table table = realm.n1(YesNoTestQuestionStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        YesNoTestQuestionStoredObjectColumnInfo columnInfo = (YesNoTestQuestionStoredObjectColumnInfo) realm.Y().f(YesNoTestQuestionStoredObject.class);
        while (iterator.hasNext()) {
            YesNoTestQuestionStoredObject object = (YesNoTestQuestionStoredObject) iterator.next();
            if (!cache.containsKey(object)) {
                // A live proxy from a Realm with this path only has its existing value recorded in
                // the cache, so later links point at it; no row is created for it.
                if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (!(realmObjectProxy.B().f() == null || !realmObjectProxy.B().f().getPath().equals(realm.getPath()))) {
                        cache.put(object, Long.valueOf(realmObjectProxy.B().g().K()));
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, Long.valueOf(objKey));
                Table.nativeSetLong(tableNativePtr, columnInfo.correctAnswerIdIndex, objKey, (long) object.realmGet$correctAnswerId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, objKey, (long) object.realmGet$id(), false);
                PhotoStoredObject photoObj = object.realmGet$photo();
                if (photoObj != null) {
                    Long cacheMobilenewStoredObject = (Long) cache.get(photoObj);
                    if (cacheMobilenewStoredObject == null) {
                        cacheMobilenewStoredObject = Long.valueOf(PhotoStoredObjectProxy.insertRow(realm, photoObj, cache));
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.photoIndex, objKey, cacheMobilenewStoredObject.longValue(), false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.photoIndex, objKey);
                }
                String textStr = object.realmGet$text();
                if (textStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textIndex, objKey, textStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, objKey, false);
                }
            }
        }
    }

    /**
     * Puts the realm, the row and this class's column info into the object context before
     * construction, because q() reads them back from that context; a() is called on the context
     * once the proxy exists.
     */
    static YesNoTestQuestionStoredObjectProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(YesNoTestQuestionStoredObject.class), false, Collections.emptyList());
        YesNoTestQuestionStoredObjectProxy obj = new YesNoTestQuestionStoredObjectProxy();
        objectContext.a();
        return obj;
    }

    @Override
    public ProxyState<?> B() {
        return this.proxyState;
    }

    /**
     * Compares, in order, the Realm paths (two nulls match), the k0() values, the version IDs, the
     * strings from g().m().u() and the g().K() values, and returns false at the first mismatch.
     * The getClass check means a plain YesNoTestQuestionStoredObject never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        YesNoTestQuestionStoredObjectProxy aTestQuestionStoredObject = (YesNoTestQuestionStoredObjectProxy) o;
        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aTestQuestionStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (realm.k0() != otherRealm.k0()) {
            return false;
        }
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.g().m().u();
        String otherTableName = aTestQuestionStoredObject.proxyState.g().m().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        if (this.proxyState.g().K() != aTestQuestionStoredObject.proxyState.g().K()) {
            return false;
        }
        return true;
    }

    /**
     * 527 is 17 times 31, so this equals 31 * (31 * (31 * 17 + pathHash) + tableHash) +
     * fold(rowIndex), with 0 for a null string, the same formula the logo proxy uses. The rowIndex
     * == 0 branch gives what the fold would give anyway, since 0 XOR 0 is 0. Example: 0x200000005
     * folds to 5 XOR 2, which is 7.
     */
    @Override
    public int hashCode() {
        int i;
        String path = this.proxyState.f().getPath();
        String tableName = this.proxyState.g().m().u();
        long rowIndex = this.proxyState.g().K();
        int result = (((path != null ? path.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0);
        if (rowIndex != 0) {
            i = (int) (rowIndex ^ (rowIndex >>> 32));
        } else {
            i = 0;
        }
        i = (result * 31) + i;
        return i;
    }

    /**
     * Only the first call binds; later calls leave columnInfo and proxyState untouched.
     */
    @Override
    public void q() {
        if (this.proxyState == null) {
            // binds this proxy to the realm, row and column info of the current object context
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.l.get();
            this.columnInfo = (YesNoTestQuestionStoredObjectColumnInfo) context.c();
            this.proxyState = new ProxyState(this);
            this.proxyState.r(context.e());
            this.proxyState.s(context.f());
            this.proxyState.o(context.b());
            this.proxyState.q(context.d());
        }
    }

    /**
     * The stored long is narrowed to int. A value written by realmSet$correctAnswerId always fits,
     * but a stored 4294967297 would read back as 1.
     */
    @Override
    public int realmGet$correctAnswerId() {
        this.proxyState.f().l();
        return (int) this.proxyState.g().C(this.columnInfo.correctAnswerIdIndex);
    }

    /**
     * Narrowed to int in the same way as correctAnswerId.
     */
    @Override
    public int realmGet$id() {
        this.proxyState.f().l();
        return (int) this.proxyState.g().C(this.columnInfo.idIndex);
    }

    /**
     * Null when the link column is empty; otherwise the photo is fetched through the Realm on
     * every call, and this proxy keeps nothing.
     */
    @Override
    public PhotoStoredObject realmGet$photo() {
        this.proxyState.f().l();
        if (this.proxyState.g().I(this.columnInfo.photoIndex)) {
            return null;
        }
        return (PhotoStoredObject) this.proxyState.f().y(PhotoStoredObject.class, this.proxyState.g().O(this.columnInfo.photoIndex), false, Collections.emptyList());
    }

    @Override
    public String realmGet$text() {
        this.proxyState.f().l();
        return this.proxyState.g().V(this.columnInfo.textIndex);
    }

    /**
     * In the i() path the value is written only when d() is true and is otherwise dropped without
     * an error. The other path calls f().l() first and then writes through the row. The int is
     * widened to long in both.
     */
    @Override
    public void realmSet$correctAnswerId(int value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                row.m().O(this.columnInfo.correctAnswerIdIndex, row.K(), (long) value, true);
            }
        } else {
            this.proxyState.f().l();
            this.proxyState.g().p(this.columnInfo.correctAnswerIdIndex, (long) value);
        }
    }

    /**
     * Uses the same two paths as realmSet$correctAnswerId, applied to the id column.
     */
    @Override
    public void realmSet$id(int value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                row.m().O(this.columnInfo.idIndex, row.K(), (long) value, true);
            }
        } else {
            this.proxyState.f().l();
            this.proxyState.g().p(this.columnInfo.idIndex, (long) value);
        }
    }

    /**
     * In the i() path nothing is written unless d() is true and "photo" is not in e(). There, a
     * value that is not managed first goes through realm.O0, because the link is taken from the
     * value's own proxy state and needs a RealmObjectProxy. In the other path the value must
     * already be a proxy, or the cast throws ClassCastException. Null clears the link in both.
     */
    @Override
    public void realmSet$photo(PhotoStoredObject value) {
        Realm realm = (Realm) this.proxyState.f();
        if (this.proxyState.i()) {
            if (this.proxyState.d() && !this.proxyState.e().contains("photo")) {
                if (!(value == null || RealmObject.isManaged(value))) {
                    value = (PhotoStoredObject) realm.O0(value);
                }
                Row row = this.proxyState.g();
                if (value == null) {
                    row.F(this.columnInfo.photoIndex);
                } else {
                    this.proxyState.c(value);
                    row.m().N(this.columnInfo.photoIndex, row.K(), ((RealmObjectProxy) value).B().g().K(), true);
                }
            }
            return;
        }
        this.proxyState.f().l();
        if (value == null) {
            this.proxyState.g().F(this.columnInfo.photoIndex);
            return;
        }
        this.proxyState.c(value);
        this.proxyState.g().o(this.columnInfo.photoIndex, ((RealmObjectProxy) value).B().g().K());
    }

    /**
     * text never accepts null: both paths throw IllegalArgumentException for it. In the i() path
     * the check runs only when d() is true; when d() is false the call returns without looking at
     * the value.
     */
    @Override
    public void realmSet$text(String value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value != null) {
                    row.m().Q(this.columnInfo.textIndex, row.K(), value, true);
                } else {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
                }
            }
            return;
        }
        this.proxyState.f().l();
        if (value != null) {
            this.proxyState.g().l(this.columnInfo.textIndex, value);
            return;
        }
        throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
    }

    /**
     * Returns "Invalid object" before touching any field when RealmObject.isValid fails. Otherwise
     * it prints each field in schema order, with photo shown only as its class name or null, so
     * the output never includes the photo's own fields.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("YesNoTestQuestionStoredObject = proxy[");
        stringBuilder.append("{correctAnswerId:");
        stringBuilder.append(realmGet$correctAnswerId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photo:");
        stringBuilder.append(realmGet$photo() != null ? "PhotoStoredObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
