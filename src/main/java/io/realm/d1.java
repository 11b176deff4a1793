/*
 * Backs a UserCommentsHolder with a row of the UserCommentsHolder table. The id and comments
 * accessors go through proxyState and columnInfo, which q() fills from BaseRealm.l.get().
 * newProxyInstance passes the realm, the row and the column info to that context's g(...) before
 * it constructs a proxy. The static copyOrUpdate, copy and update methods turn an unmanaged holder
 * into a managed one. They use a cache keyed by source object, so a comment reached twice maps to
 * one result. insertOrUpdate writes rows directly and records each row value in a Map of Long.
 * createDetachedCopy goes the other way, building unmanaged copies down to a depth limit.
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

import unnamed.ColumnInfo;
import unnamed.CommentRecord;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;
import unnamed.UserCommentsHolder;
import unnamed.ImportFlag;

public class d1 extends UserCommentsHolder
    implements RealmObjectProxy {

    /**
     * Holds the values that a(...) returns for the id and comments fields of the
     * UserCommentsHolder object schema. The 2 passed to super matches the two fields looked up in
     * the constructor.
     */
    static final class UserCommentsHolderColumnInfo extends ColumnInfo {
        long idIndex;
        long commentsIndex;

        UserCommentsHolderColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("UserCommentsHolder");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.commentsIndex = a("comments", "comments", objectSchemaInfo);
        }

        /**
         * Both arguments are cast to this class, so any other ColumnInfo subclass throws
         * ClassCastException. A field added to this class must also be copied here, or dst keeps
         * its old value.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserCommentsHolderColumnInfo src = (UserCommentsHolderColumnInfo) rawSrc;
            final UserCommentsHolderColumnInfo dst = (UserCommentsHolderColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.commentsIndex = src.commentsIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every call to getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until q() runs, as does proxyState.
     */
    private UserCommentsHolderColumnInfo columnInfo;
    private ProxyState<UserCommentsHolder> proxyState;
    /**
     * Set by the first realmGet$comments call and returned unchanged by every later call, so all
     * callers share one RealmList instance.
     */
    private RealmList<CommentRecord> commentsRealmList;

    d1() {
        proxyState.p();
    }

    /**
     * Returns at once when proxyState is already set, so a second call keeps the first context's
     * values. Otherwise it reads whatever BaseRealm.l.get() returns at that moment. It takes c()
     * as the column info and hands e(), f(), b() and d() to the new ProxyState.
     */
    @Override
    public void q() {
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        columnInfo = (UserCommentsHolderColumnInfo) context.c();
        proxyState = new ProxyState<UserCommentsHolder>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        // The realm's l() runs before each read and each write of a field in this class.
        proxyState.f().l();
        return (long) proxyState.g().C(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        // When i() is true the value is dropped without error. When it is false, the method throws
        // after l(), so the id of an existing row is never changed here.
        if (proxyState.i()) {
            // default value of the primary key field.
            return;
        }

        proxyState.f().l();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public RealmList<CommentRecord> realmGet$comments() {
        proxyState.f().l();
        // use the cached value if available
        if (commentsRealmList != null) {
            return commentsRealmList;
        } else {
            // The OsList for the comments column is wrapped only on the first call; the cached
            // wrapper is reused afterwards.
            OsList osList = proxyState.g().D(columnInfo.commentsIndex);
            commentsRealmList = new RealmList<CommentRecord>(CommentRecord.class, osList, proxyState.f());
            return commentsRealmList;
        }
    }

    @Override
    public void realmSet$comments(RealmList<CommentRecord> value) {
        // When i() is true, the call does nothing unless d() is true, and it also does nothing
        // when e() contains "comments". A non-null list for which p() is false is rebuilt: null
        // and managed items are kept, and every other item is replaced by realm.V0(item). For
        // example, [managed A, new B, null] becomes [A, V0(B), null].
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("comments")) {
                return;
            }
            if (value != null && !value.p()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<CommentRecord> managedList = new RealmList<CommentRecord>();
                Iterator<CommentRecord> it = value.iterator();
                while (it.hasNext()) {
                    CommentRecord linkedObject = it.next();
                    if (linkedObject == null || RealmObject.isManaged(linkedObject)) {
                        managedList.add(linkedObject);
                    } else {
                        managedList.add(realm.V0(linkedObject));
                    }
                }
                value = managedList;
            }
        }

        proxyState.f().l();
        OsList links = proxyState.g().D(columnInfo.commentsIndex);
        // The branch depends only on the sizes. With 3 stored entries and 3 new items, each
        // position i goes to V(i, value) without calling K(). With 2 new items, or a null value,
        // the else branch runs instead.
        if (value != null && value.size() == links.Y()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CommentRecord linkedObject = value.get(i);
                // Each item is passed to proxyState.c and then cast to RealmObjectProxy, so every
                // item must implement that interface or the cast throws ClassCastException.
                proxyState.c(linkedObject);
                long linkedObjectRowIndex = ((RealmObjectProxy) linkedObject).B().g().K();
                links.V(i, linkedObjectRowIndex);
            }
        } else {
            // K() runs before the null check, so a null value still reaches K() and then returns.
            // A non-null list then sends each item's value to k in list order.
            links.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CommentRecord linkedObject = value.get(i);
                proxyState.c(linkedObject);
                long linkedObjectRowIndex = ((RealmObjectProxy) linkedObject).B().g().K();
                links.k(linkedObjectRowIndex);
            }
        }
    }

    /**
     * Returns null if q() has not yet run.
     */
    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 2 matches the two properties added below. The list property names RealmUserComment
        // as its target class, while the Java side types its items as CommentRecord.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UserCommentsHolder", false, 2, 0);
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.a("", "comments", RealmFieldType.LIST, "RealmUserComment");
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static UserCommentsHolderColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserCommentsHolderColumnInfo(schemaInfo);
    }

    public static UserCommentsHolder copyOrUpdate(Realm realm, UserCommentsHolderColumnInfo columnInfo, UserCommentsHolder object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen proxy whose realm from B().f() is non-null is checked first. If that realm's
        // c differs from this realm's c, the method throws IllegalArgumentException. If both
        // realms share a path, the object is returned as is, with no copy made.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.B().f() != null) {
                BaseRealm otherRealm = realmObjectProxy.B().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // A source already handled in this run returns its earlier result, so an object shared by
        // several lists is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserCommentsHolder) cachedRealmObject;
        }

        UserCommentsHolder realmObject = null;
        boolean canUpdate = update;
        // An existing row is looked up only when update is true, using h with the id. A result of
        // -1 is taken as no match: for id 42 with no row, canUpdate becomes false and copy inserts
        // a new row.
        if (canUpdate) {
            Table table = realm.n1(UserCommentsHolder.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // a() sits in a finally block, so it runs even when building the proxy throws.
                    // The proxy is cached before update runs, so later references to the same
                    // source get this proxy.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.d1();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static UserCommentsHolder copy(Realm realm, UserCommentsHolderColumnInfo columnInfo, UserCommentsHolder newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserCommentsHolder) cachedRealmObject;
        }

        // Only the id is set before e1() builds the row; the comments list is filled afterwards
        // through the new proxy.
        OsObjectBuilder builder = new OsObjectBuilder(realm.n1(UserCommentsHolder.class), flags);

        // Add all non-"object reference" fields
        builder.Q0(columnInfo.idIndex, newObject.realmGet$id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.e1();
        d1 realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<CommentRecord> commentsList = newObject.realmGet$comments();
        // A null comments list leaves the new row's list untouched. Otherwise that list is cleared
        // and refilled in order, taking a cached result where one exists. Any other item goes to
        // a1.copyOrUpdate with the same update flag, cache and flags.
        if (commentsList != null) {
            RealmList<CommentRecord> commentsRealmList = realmObjectCopy.realmGet$comments();
            commentsRealmList.clear();
            for (int i = 0; i < commentsList.size(); i++) {
                CommentRecord commentsItem = commentsList.get(i);
                CommentRecord cachecommentsItem = (CommentRecord) cache.get(commentsItem);
                if (cachecommentsItem != null) {
                    commentsRealmList.add(cachecommentsItem);
                } else {
                    commentsRealmList.add(a1.copyOrUpdate(realm, (io.realm.RealmUserCommentColumnInfo) realm.Y().f(CommentRecord.class), commentsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * An unfrozen proxy of a realm with the same path returns its row value from K() and writes
     * nothing. Otherwise the id is searched with nativeFindFirstInt. A result of -1 leads to
     * createRowWithPrimaryKey, so an existing id reuses its row instead of adding one.
     */
    public static long insertOrUpdate(Realm realm, UserCommentsHolder object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.B().f() != null && objProxy.B().f().getPath().equals(realm.getPath())) {
                return objProxy.B().g().K();
            }
        }
        Table table = realm.n1(UserCommentsHolder.class);
        long tableNativePtr = table.getNativePtr();
        UserCommentsHolderColumnInfo columnInfo = (UserCommentsHolderColumnInfo) realm.Y().f(UserCommentsHolder.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        // The row is cached before the comments are written, so an item that links back to this
        // object finds it in cache.
        cache.put(object, rowIndex);

        OsList commentsOsList = new OsList(table.x(rowIndex), columnInfo.commentsIndex);
        RealmList<CommentRecord> commentsList = object.realmGet$comments();
        // A list of equal size is written position by position with V. Any other size, or a null
        // list, runs K() first, and a non-null list then appends through k. Each item missing from
        // cache takes the row value returned by a1.insertOrUpdate.
        if (commentsList != null && commentsList.size() == commentsOsList.Y()) {
            int objectCount = commentsList.size();
            for (int i = 0; i < objectCount; i++) {
                CommentRecord commentsItem = commentsList.get(i);
                Long cacheItemIndexcomments = cache.get(commentsItem);
                if (cacheItemIndexcomments == null) {
                    cacheItemIndexcomments = a1.insertOrUpdate(realm, commentsItem, cache);
                }
                commentsOsList.V(i, cacheItemIndexcomments);
            }
        } else {
            commentsOsList.K();
            if (commentsList != null) {
                for (CommentRecord commentsItem : commentsList) {
                    Long cacheItemIndexcomments = cache.get(commentsItem);
                    if (cacheItemIndexcomments == null) {
                        cacheItemIndexcomments = a1.insertOrUpdate(realm, commentsItem, cache);
                    }
                    commentsOsList.k(cacheItemIndexcomments);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Runs the same steps as the single-object overload, but fetches the table, native pointer and
     * column info once for the whole iterator. Each element is cast to UserCommentsHolder, so
     * other model types throw ClassCastException.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.n1(UserCommentsHolder.class);
        long tableNativePtr = table.getNativePtr();
        UserCommentsHolderColumnInfo columnInfo = (UserCommentsHolderColumnInfo) realm.Y().f(UserCommentsHolder.class);
        long pkColumnIndex = columnInfo.idIndex;
        UserCommentsHolder object = null;
        while (objects.hasNext()) {
            object = (UserCommentsHolder) objects.next();
            // Objects already in cache are skipped, so a duplicate in the iterator is written only
            // once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.B().f() != null && objProxy.B().f().getPath().equals(realm.getPath())) {
                        // A same-path proxy only has its existing row value recorded; none of its
                        // fields are written.
                        cache.put(object, objProxy.B().g().K());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Object primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                cache.put(object, rowIndex);

                OsList commentsOsList = new OsList(table.x(rowIndex), columnInfo.commentsIndex);
                RealmList<CommentRecord> commentsList = object.realmGet$comments();
                if (commentsList != null && commentsList.size() == commentsOsList.Y()) {
                    int objectCount = commentsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        CommentRecord commentsItem = commentsList.get(i);
                        Long cacheItemIndexcomments = cache.get(commentsItem);
                        if (cacheItemIndexcomments == null) {
                            cacheItemIndexcomments = a1.insertOrUpdate(realm, commentsItem, cache);
                        }
                        commentsOsList.V(i, cacheItemIndexcomments);
                    }
                } else {
                    commentsOsList.K();
                    if (commentsList != null) {
                        for (CommentRecord commentsItem : commentsList) {
                            Long cacheItemIndexcomments = cache.get(commentsItem);
                            if (cacheItemIndexcomments == null) {
                                cacheItemIndexcomments = a1.insertOrUpdate(realm, commentsItem, cache);
                            }
                            commentsOsList.k(cacheItemIndexcomments);
                        }
                    }
                }
            }
        }
    }

    public static UserCommentsHolder createDetachedCopy(UserCommentsHolder realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for null input. The cast to RealmObjectProxy below means
        // realmObject must be a proxy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserCommentsHolder unmanagedObject;
        // For example, a copy cached at depth 2 and reached again at depth 1 is refilled and
        // marked depth 1, since 1 < 2. Reached at depth 3, it is returned unchanged.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (UserCommentsHolder)cachedObject.b;
            }
            unmanagedObject = (UserCommentsHolder)cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new UserCommentsHolder();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).B().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        // Deep copy of comments
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$comments(null);
        } else {
            RealmList<CommentRecord> managedcommentsList = realmObject.realmGet$comments();
            RealmList<CommentRecord> unmanagedcommentsList = new RealmList<CommentRecord>();
            // The list is attached before it is filled, so the copy is already in cache with its
            // list when nested items reach it again.
            unmanagedObject.realmSet$comments(unmanagedcommentsList);
            int nextDepth = currentDepth + 1;
            int size = managedcommentsList.size();
            for (int i = 0; i < size; i++) {
                CommentRecord item = a1.createDetachedCopy(managedcommentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcommentsList.add(item);
            }
        }
        return unmanagedObject;
    }

    static d1 newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // The column info passed here comes from otherRealm.Y().f, not from the caller, and the
        // proxy is constructed between g(...) and a().
        objectContext.g(otherRealm, row, otherRealm.Y().f(UserCommentsHolder.class), false, Collections.<String> emptyList());
        d1 proxy = new d1();
        objectContext.a();
        return proxy;
    }

    /**
     * Rebuilds every field of the existing row through OsObjectBuilder, then calls f1() and
     * returns the realmObject passed in. A null comments list is written as an empty list, so
     * update clears it, while copy leaves it alone. Uncached items go to a1.copyOrUpdate with
     * update always true.
     */
    static UserCommentsHolder update(Realm realm, UserCommentsHolderColumnInfo columnInfo, UserCommentsHolder realmObject, UserCommentsHolder newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.n1(UserCommentsHolder.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.Q0(columnInfo.idIndex, newObject.realmGet$id());

        RealmList<CommentRecord> commentsList = newObject.realmGet$comments();
        if (commentsList != null) {
            RealmList<CommentRecord> commentsManagedCopy = new RealmList<CommentRecord>();
            for (int i = 0; i < commentsList.size(); i++) {
                CommentRecord commentsItem = commentsList.get(i);
                CommentRecord cachecommentsItem = (CommentRecord) cache.get(commentsItem);
                if (cachecommentsItem != null) {
                    commentsManagedCopy.add(cachecommentsItem);
                } else {
                    commentsManagedCopy.add(a1.copyOrUpdate(realm, (io.realm.RealmUserCommentColumnInfo) realm.Y().f(CommentRecord.class), commentsItem, true, cache, flags));
                }
            }
            builder.b1(columnInfo.commentsIndex, commentsManagedCopy);
        } else {
            builder.b1(columnInfo.commentsIndex, new RealmList<CommentRecord>());
        }

        builder.f1();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Comments show only their count, e.g. UserCommentsHolder =
        // proxy[{id:5},{comments:RealmList<RealmUserComment>[3]}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserCommentsHolder = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        stringBuilder.append("RealmList<RealmUserComment>[").append(realmGet$comments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().m().u();
        long rowIndex = proxyState.g().K();

        // Uses the same path, table name and row value that equals compares, starting at 17 and
        // multiplying by 31 at each step. A null path or name adds 0. The long row value is folded
        // to an int with rowIndex ^ (rowIndex >>> 32), so rowIndex 5 adds 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another d1 can be equal. Path, k0(), version ID, table name and row value must all
        // match, so the same row read at two different versions is not equal.
        if (o == null || getClass() != o.getClass()) return false;

        d1 aUserCommentsHolder = (d1)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aUserCommentsHolder.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.k0() != otherRealm.k0()) {
            return false;
        }
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aUserCommentsHolder.proxyState.g().m().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.g().K() != aUserCommentsHolder.proxyState.g().K()) return false;

        return true;
    }
}
