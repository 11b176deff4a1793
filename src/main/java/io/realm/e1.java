/*
 * Maps a comment-answer model with seven fields (the string key commentKey, anonymousName, the
 * flag isAnonymous, answerText, and the nullable longs recordId, parentId and timeStamp) onto a
 * Realm table through a proxy subclass. copyOrUpdate screens the source object, then either
 * refreshes the row whose commentKey matches through updateInRealm or creates one through insert.
 * insertRow and insertList write straight into the native table, reusing a row with the same key.
 * Proxies are built by newProxyInstance after a RealmObjectContext is filled; q() reads that
 * context once to set columnInfo and proxyState, which every getter and setter then uses. Nested
 * class a resolves the column keys of the seven fields by name.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import ru.fenroria.news.lib.comments.data.storage.entities.CommentAnswerStoredObject;

import unnamed.ColumnInfo;
import unnamed.Row;
import unnamed.RealmModel;
import unnamed.ImportFlag;
import unnamed.RealmObjectProxy;

public class e1 extends CommentAnswerStoredObject implements RealmObjectProxy {

    /**
     * Built once, when the class is initialised, and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this model, taken from the object context in q(); every accessor indexes the
     * row through these fields.
     */
    private a columnInfo;
    /**
     * Stays null until q() runs; q() returns at once when this is already set, so only the first
     * call fills it.
     */
    private ProxyState<CommentAnswerStoredObject> proxyState;

    e1() {
        proxyState.p();
    }

    /**
     * Checks the cache first, so a source object reached twice during one copy yields one row and
     * one proxy. The builder collects a value for each of the seven columns; the Row it returns
     * from e1() is wrapped by newProxyInstance, and the cache then maps the source object to that
     * proxy.
     */
    public static CommentAnswerStoredObject insert(Realm realm, a columnInfo, CommentAnswerStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CommentAnswerStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(CommentAnswerStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields

        builder.c1(columnInfo.commentKeyIndex, object.realmGet$commentKey());
        builder.c1(columnInfo.anonymousNameIndex, object.realmGet$anonymousName());
        builder.y0(columnInfo.isAnonymousIndex, object.realmGet$isAnonymous());
        builder.c1(columnInfo.answerTextIndex, object.realmGet$answerText());
        builder.Q0(columnInfo.recordIdIndex, object.realmGet$recordId());
        builder.Q0(columnInfo.parentIdIndex, object.realmGet$parentId());
        builder.Q0(columnInfo.timeStampIndex, object.realmGet$timeStamp());

        e1 realmObjectCopy = newProxyInstance(realm, builder.e1());
        cache.put(object, realmObjectCopy);

        return realmObjectCopy;
    }

    public static CommentAnswerStoredObject copyOrUpdate(Realm realm, a columnInfo, CommentAnswerStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check. A proxy whose BaseRealm has a different c value than
        // this realm is rejected with the exception below. One bound to a realm with the same path
        // is returned as it is, with no copy made.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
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
        // Fetched before the lookup so the update branch can fill it before constructing the proxy
        // for the matched row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CommentAnswerStoredObject) cachedRealmObject;
        }

        e1 realmObject = null;
        boolean canUpdate = update;
        // With update requested, the table is searched in the commentKey column for the source
        // key. Example: key "k1" with no matching row gives -1, canUpdate turns false, and the
        // object goes to insert even though update was true.
        if (canUpdate) {
            Table table = realm.n1(CommentAnswerStoredObject.class);
            long pkColumnIndex = columnInfo.commentKeyIndex;
            long rowIndex = table.j(pkColumnIndex, object.realmGet$commentKey());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The realm, the row from table.x, the column info and an empty list go into the
                // context before e1 is constructed, and q() reads its values back from the same
                // context. The finally block makes objectContext.a() run even when construction
                // throws.
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new e1();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Upsert needs a matched row, which then receives the new values; every other case creates
        // a row.
        return (canUpdate) ? updateInRealm(realm, columnInfo, realmObject, object, cache, flags) : insert(realm, columnInfo, object, update, cache, flags);
    }

    public static a createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new a(osSchemaInfo);
    }

    /**
     * Builds an unmanaged copy whose seven fields are read from the managed object. Depth beyond
     * maxDepth, or a null object, gives null. Example: maxDepth 0 with currentDepth 1 returns
     * null.
     */
    public static CommentAnswerStoredObject createDetachedCopy(CommentAnswerStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CommentAnswerStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CommentAnswerStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // The cache keeps the shallowest depth an object was copied at. Example: cached at
            // depth 2 and reached again at depth 3, the cached copy is returned as is. Reached at
            // depth 1, the same instance is refilled below and minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (CommentAnswerStoredObject) cachedObject.object;
            }
            unmanagedObject = (CommentAnswerStoredObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).B().f();

        unmanagedObject.realmSet$commentKey(realmObject.realmGet$commentKey());
        unmanagedObject.realmSet$anonymousName(realmObject.realmGet$anonymousName());
        unmanagedObject.realmSet$isAnonymous(realmObject.realmGet$isAnonymous());
        unmanagedObject.realmSet$answerText(realmObject.realmGet$answerText());
        unmanagedObject.realmSet$recordId(realmObject.realmGet$recordId());
        unmanagedObject.realmSet$parentId(realmObject.realmGet$parentId());
        unmanagedObject.realmSet$timeStamp(realmObject.realmGet$timeStamp());

        return unmanagedObject;
    }

    /**
     * The property names here must match the names that class a looks up, or its constructor
     * cannot find the columns; the count passed to the builder matches the seven properties added.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "CommentAnswerStoredObject", false, 7, 0);
        builder.b("", "commentKey", RealmFieldType.STRING, true, false, true);
        builder.b("", "anonymousName", RealmFieldType.STRING, false, false, false);
        builder.b("", "isAnonymous", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "answerText", RealmFieldType.STRING, false, false, false);
        builder.b("", "recordId", RealmFieldType.INTEGER, false, true, false);
        builder.b("", "parentId", RealmFieldType.INTEGER, false, true, false);
        builder.b("", "timeStamp", RealmFieldType.INTEGER, false, true, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Writes one object directly into the native table and returns the row index. An object
     * already managed by a realm at the same path is not rewritten; the long from its row's K() is
     * returned instead.
     */
    public static long insertRow(Realm realm, CommentAnswerStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).B().f() != null && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).B().g().K();
        }
        Table table = realm.n1(CommentAnswerStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(CommentAnswerStoredObject.class);
        long pkColumnIndex = columnInfo.commentKeyIndex;
        String primaryKeyValue = object.realmGet$commentKey();
        long rowIndex = -1L;
        // A null key skips the search and goes straight to row creation with a null primary key.
        // Example: key "a" already stored at row 5 returns 5, and every column of row 5 except the
        // key is overwritten.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Recorded before the fields are written, so the cache holds the row index even if a later
        // write fails.
        cache.put(object, rowIndex);
        // Each nullable column gets either its value or an explicit null, so values left in a
        // reused row from an earlier write never survive.
        String realmGet$anonymousName = object.realmGet$anonymousName();
        if (realmGet$anonymousName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.anonymousNameIndex, rowIndex, realmGet$anonymousName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.anonymousNameIndex, rowIndex, false);
        }
        Boolean realmGet$isAnonymous = object.realmGet$isAnonymous();
        if (realmGet$isAnonymous != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAnonymousIndex, rowIndex, realmGet$isAnonymous, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isAnonymousIndex, rowIndex, false);
        }
        String realmGet$answerText = object.realmGet$answerText();
        if (realmGet$answerText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.answerTextIndex, rowIndex, realmGet$answerText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.answerTextIndex, rowIndex, false);
        }
        // The getter's result is held as a Number and narrowed with longValue() for the native
        // setter.
        Number realmGet$recordId = object.realmGet$recordId();
        if (realmGet$recordId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.recordIdIndex, rowIndex, realmGet$recordId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recordIdIndex, rowIndex, false);
        }
        Number realmGet$parentId = object.realmGet$parentId();
        if (realmGet$parentId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, realmGet$parentId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentIdIndex, rowIndex, false);
        }
        Number realmGet$timeStamp = object.realmGet$timeStamp();
        if (realmGet$timeStamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, realmGet$timeStamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeStampIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Same upsert as insertRow, but the table, native pointer and column info are fetched once for
     * the whole iterator. Objects already in the cache are skipped, so an object listed twice is
     * written once.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(CommentAnswerStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(CommentAnswerStoredObject.class);
        long pkColumnIndex = columnInfo.commentKeyIndex;
        while (objects.hasNext()) {
            CommentAnswerStoredObject object = (CommentAnswerStoredObject) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // A proxy already bound to a realm at this path is only recorded, with its existing
            // row index, and none of its fields are written.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).B().f() != null && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).B().g().K());
                continue;
            }
            String primaryKeyValue = object.realmGet$commentKey();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // A missing or null key creates a row; otherwise the found row is overwritten field by
            // field below.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$anonymousName = object.realmGet$anonymousName();
            if (realmGet$anonymousName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.anonymousNameIndex, rowIndex, realmGet$anonymousName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.anonymousNameIndex, rowIndex, false);
            }
            Boolean realmGet$isAnonymous = object.realmGet$isAnonymous();
            if (realmGet$isAnonymous != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAnonymousIndex, rowIndex, realmGet$isAnonymous, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isAnonymousIndex, rowIndex, false);
            }
            String realmGet$answerText = object.realmGet$answerText();
            if (realmGet$answerText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.answerTextIndex, rowIndex, realmGet$answerText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.answerTextIndex, rowIndex, false);
            }
            Number realmGet$recordId = object.realmGet$recordId();
            if (realmGet$recordId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.recordIdIndex, rowIndex, realmGet$recordId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.recordIdIndex, rowIndex, false);
            }
            Number realmGet$parentId = object.realmGet$parentId();
            if (realmGet$parentId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, realmGet$parentId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.parentIdIndex, rowIndex, false);
            }
            Number realmGet$timeStamp = object.realmGet$timeStamp();
            if (realmGet$timeStamp != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, realmGet$timeStamp.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeStampIndex, rowIndex, false);
            }
        }
    }

    /**
     * The context is filled for the given row, with column info taken from realm.Y(), before the
     * constructor runs, and objectContext.a() is called after it. Unlike copyOrUpdate, no finally
     * block surrounds this.
     */
    static e1 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(CommentAnswerStoredObject.class), false, Collections.<String> emptyList());
        e1 obj = new e1();
        objectContext.a();
        return obj;
    }

    /**
     * Writes the seven values of newObject, key included, through a builder and then calls
     * builder.f1(). The existing proxy passed in is returned, so callers of copyOrUpdate keep the
     * proxy for the matched row; newObject is left untouched.
     */
    static CommentAnswerStoredObject updateInRealm(Realm realm, a columnInfo, CommentAnswerStoredObject realmObject, CommentAnswerStoredObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.n1(CommentAnswerStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.c1(columnInfo.commentKeyIndex, newObject.realmGet$commentKey());
        builder.c1(columnInfo.anonymousNameIndex, newObject.realmGet$anonymousName());
        builder.y0(columnInfo.isAnonymousIndex, newObject.realmGet$isAnonymous());
        builder.c1(columnInfo.answerTextIndex, newObject.realmGet$answerText());
        builder.Q0(columnInfo.recordIdIndex, newObject.realmGet$recordId());
        builder.Q0(columnInfo.parentIdIndex, newObject.realmGet$parentId());
        builder.Q0(columnInfo.timeStampIndex, newObject.realmGet$timeStamp());

        builder.f1();
        return realmObject;
    }

    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when their realms have the same path (two null paths also match),
     * the same k0() result and the same version id, and their rows come from tables with the same
     * name and have the same K() value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        e1 aCommentAnswerStoredObject = (e1)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aCommentAnswerStoredObject.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aCommentAnswerStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.g().K() == aCommentAnswerStoredObject.proxyState.g().K();

    }

    /**
     * Combines the realm path, the table name and the row index; equal proxies share all three, so
     * they hash alike. Example: row index 5 folds to 5 ^ (5 >>> 32) = 5 before being mixed in.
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
     * Called once per proxy; the early return means a second call keeps the first column info and
     * ProxyState. The column info and the four proxyState values are copied from the context
     * filled by newProxyInstance or copyOrUpdate.
     */
    @Override
    public void q() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        this.columnInfo = (a) objectContext.c();
        this.proxyState = new ProxyState<CommentAnswerStoredObject>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    /**
     * Each getter first calls l() on the BaseRealm from proxyState.f(), then reads its column from
     * the proxy's row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$anonymousName() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.anonymousNameIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$answerText() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.answerTextIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$commentKey() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.commentKeyIndex);
    }

    /**
     * Boolean and Long columns are nullable: when q() on the row reports the column, null is
     * returned instead of a primitive read.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isAnonymous() {
        proxyState.f().l();
        if (proxyState.g().q(columnInfo.isAnonymousIndex)) {
            return null;
        }
        return (boolean) proxyState.g().S(columnInfo.isAnonymousIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$parentId() {
        proxyState.f().l();
        if (proxyState.g().q(columnInfo.parentIdIndex)) {
            return null;
        }
        return (long) proxyState.g().C(columnInfo.parentIdIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$recordId() {
        proxyState.f().l();
        if (proxyState.g().q(columnInfo.recordIdIndex)) {
            return null;
        }
        return (long) proxyState.g().C(columnInfo.recordIdIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$timeStamp() {
        proxyState.f().l();
        if (proxyState.g().q(columnInfo.timeStampIndex)) {
            return null;
        }
        return (long) proxyState.g().C(columnInfo.timeStampIndex);
    }

    /**
     * Each setter has two paths. When proxyState.i() is true, a false d() drops the value
     * silently; otherwise the value is written through the row's table using the row's K() index.
     * When i() is false, l() is called first and the value or null goes through the row itself.
     */
    @Override
    public void realmSet$anonymousName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.anonymousNameIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.anonymousNameIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.anonymousNameIndex);
            } else {
                proxyState.g().l(columnInfo.anonymousNameIndex, value);
            }
        }
    }

    @Override
    public void realmSet$answerText(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.answerTextIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.answerTextIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.answerTextIndex);
            } else {
                proxyState.g().l(columnInfo.answerTextIndex, value);
            }
        }
    }

    /**
     * The key can only come in through the i() branch, where nothing is written here. Any later
     * attempt throws, so commentKey stays fixed for the life of the object.
     */
    @Override
    public void realmSet$commentKey(String value) {
        if (proxyState.i()) {
            // Primary Key
        } else {
            proxyState.f().l();
            throw new RealmException("Primary key field 'commentKey' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$isAnonymous(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.isAnonymousIndex, row.K(), true);
            } else {
                row.m().K(columnInfo.isAnonymousIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.isAnonymousIndex);
            } else {
                proxyState.g().z(columnInfo.isAnonymousIndex, value);
            }
        }
    }

    @Override
    public void realmSet$parentId(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.parentIdIndex, row.K(), true);
            } else {
                row.m().O(columnInfo.parentIdIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.parentIdIndex);
            } else {
                proxyState.g().p(columnInfo.parentIdIndex, value);
            }
        }
    }

    @Override
    public void realmSet$recordId(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.recordIdIndex, row.K(), true);
            } else {
                row.m().O(columnInfo.recordIdIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.recordIdIndex);
            } else {
                proxyState.g().p(columnInfo.recordIdIndex, value);
            }
        }
    }

    @Override
    public void realmSet$timeStamp(Long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.timeStampIndex, row.K(), true);
            } else {
                row.m().O(columnInfo.timeStampIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.timeStampIndex);
            } else {
                proxyState.g().p(columnInfo.timeStampIndex, value);
            }
        }
    }

    /**
     * Gives "Invalid object" when RealmObject.isValid is false; otherwise a form such as
     * CommentAnswerStoredObject = proxy[{commentKey:k1},{anonymousName:null},...] listing the
     * fields in schema order. Each nullable field is printed as the text null when unset.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CommentAnswerStoredObject = proxy[");
        stringBuilder.append("{commentKey:");
        stringBuilder.append(realmGet$commentKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{anonymousName:");
        stringBuilder.append(realmGet$anonymousName() != null ? realmGet$anonymousName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAnonymous:");
        stringBuilder.append(realmGet$isAnonymous() != null ? realmGet$isAnonymous() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answerText:");
        stringBuilder.append(realmGet$answerText() != null ? realmGet$answerText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordId:");
        stringBuilder.append(realmGet$recordId() != null ? realmGet$recordId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGet$parentId() != null ? realmGet$parentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeStamp:");
        stringBuilder.append(realmGet$timeStamp() != null ? realmGet$timeStamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds the column key of each of the seven fields; super(7) must match the number of fields
     * resolved below, so adding a field means changing the count, the constructor and b together.
     */
    static final class a extends ColumnInfo {
        long commentKeyIndex;
        long anonymousNameIndex;
        long isAnonymousIndex;
        long answerTextIndex;
        long recordIdIndex;
        long parentIdIndex;
        long timeStampIndex;

        /**
         * Each key is looked up by property name in the "CommentAnswerStoredObject" schema; the
         * two names passed are identical because the Java field names and the stored column names
         * match.
         */
        a(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CommentAnswerStoredObject");
            this.commentKeyIndex = a("commentKey", "commentKey", objectSchemaInfo);
            this.anonymousNameIndex = a("anonymousName", "anonymousName", objectSchemaInfo);
            this.isAnonymousIndex = a("isAnonymous", "isAnonymous", objectSchemaInfo);
            this.answerTextIndex = a("answerText", "answerText", objectSchemaInfo);
            this.recordIdIndex = a("recordId", "recordId", objectSchemaInfo);
            this.parentIdIndex = a("parentId", "parentId", objectSchemaInfo);
            this.timeStampIndex = a("timeStamp", "timeStamp", objectSchemaInfo);
        }

        /**
         * Copies every column key from one instance to another; a field left out here would keep
         * its old key in the destination.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final a srcInfo = (a) src;
            final a dstInfo = (a) dst;
            dstInfo.commentKeyIndex = srcInfo.commentKeyIndex;
            dstInfo.anonymousNameIndex = srcInfo.anonymousNameIndex;
            dstInfo.isAnonymousIndex = srcInfo.isAnonymousIndex;
            dstInfo.answerTextIndex = srcInfo.answerTextIndex;
            dstInfo.recordIdIndex = srcInfo.recordIdIndex;
            dstInfo.parentIdIndex = srcInfo.parentIdIndex;
            dstInfo.timeStampIndex = srcInfo.timeStampIndex;
        }
    }
}
