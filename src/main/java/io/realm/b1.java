/*
 * Maps a user profile onto the seven-column "RealmUser" table of a Realm database. It does this as
 * a proxy subclass of UserProfile whose getters and setters read and write a database row instead
 * of Java fields. Column keys are held in the nested class a. The proxy state i holds the realm,
 * the row and the default-value flag, which realm$injectObjectContext copies from a thread-local
 * context that p fills just before construction. Static helpers copy unmanaged profiles into the
 * realm (i, then h), write them cell by cell (n for one, o for many), or copy a managed one back
 * out (k), each through a cache map.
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

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;
import unnamed.UserProfile;

public class b1 extends UserProfile
        implements RealmObjectProxy {

    // Column keys of the "RealmUser" table, in schema order
    static final class a extends ColumnInfo {
        long e; // avatar
        long f; // email
        long g; // id
        long h; // link
        long i; // nick
        long j; // sex
        long k; // trusted

        /**
         * Looks up each property by name in the "RealmUser" schema and keeps the key
         * addColumnDetails returns. The 7 passed to super matches the seven lookups below.
         */
        a(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmUser");
            this.e = addColumnDetails("avatar", "avatar", objectSchemaInfo);
            this.f = addColumnDetails("email", "email", objectSchemaInfo);
            this.g = addColumnDetails("id", "id", objectSchemaInfo);
            this.h = addColumnDetails("link", "link", objectSchemaInfo);
            this.i = addColumnDetails("nick", "nick", objectSchemaInfo);
            this.j = addColumnDetails("sex", "sex", objectSchemaInfo);
            this.k = addColumnDetails("trusted", "trusted", objectSchemaInfo);
        }

        /**
         * Overwrites all seven keys of dst with those of src. Both arguments must be instances of
         * a, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
        }
    }

    /**
     * Built once when the class loads. m() returns this same instance on every call instead of
     * rebuilding the schema.
     */
    private static final OsObjectSchemaInfo j = l();

    // Column keys and proxy state, filled in by realm$injectObjectContext()
    private a h;
    private ProxyState<UserProfile> i;

    /**
     * Marks the proxy state as fully built. After this, every setter takes the second, managed
     * path instead of the under-construction branch.
     */
    b1() {
        i.setConstructionFinished();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.i;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$avatar() {
        // Reads go straight to the row after the validity check, so the result is whatever the
        // database holds now, not a value cached in the object.
        i.getRealm$realm().checkIfValid();
        return (String) i.getRow$realm().getString(h.e);
    }

    @Override
    public void realmSet$avatar(String value) {
        // While the proxy is being built, a write is dropped unless the context accepted default
        // values. Otherwise it goes through the table with the default flag true. Proxies made by
        // p pass false for that flag, so assignments during their construction leave the row
        // untouched.
        if (i.isUnderConstruction()) {
            // default value of the field is used
            if (!i.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = i.getRow$realm();
            // avatar is marked required in l(), so null is refused with an exception rather than
            // stored.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'avatar' to null.");
            }
            row.getTable().setString(h.e, row.getObjectKey(), value, true);
            return;
        }

        // Once construction is finished, the realm must still be valid on this thread and the
        // value is written directly to the live row.
        i.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'avatar' to null.");
        }
        i.getRow$realm().setString(h.e, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$email() {
        i.getRealm$realm().checkIfValid();
        return (String) i.getRow$realm().getString(h.f);
    }

    @Override
    public void realmSet$email(String value) {
        if (i.isUnderConstruction()) {
            // default value of the field is used
            if (!i.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = i.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
            }
            row.getTable().setString(h.f, row.getObjectKey(), value, true);
            return;
        }

        i.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
        }
        i.getRow$realm().setString(h.f, value);
    }

    @Override
    public long realmGet$id() {
        i.getRealm$realm().checkIfValid();
        return i.getRow$realm().getLong(h.g);
    }

    @Override
    public void realmSet$id(long value) {
        // id is a primitive long, so this setter, unlike the string setters, has no null branch.
        if (i.isUnderConstruction()) {
            // default value of the field is used
            if (!i.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = i.getRow$realm();
            row.getTable().setLong(h.g, row.getObjectKey(), value, true);
            return;
        }

        i.getRealm$realm().checkIfValid();
        i.getRow$realm().setLong(h.g, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$link() {
        i.getRealm$realm().checkIfValid();
        return (String) i.getRow$realm().getString(h.h);
    }

    @Override
    public void realmSet$link(String value) {
        if (i.isUnderConstruction()) {
            // default value of the field is used
            if (!i.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = i.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'link' to null.");
            }
            row.getTable().setString(h.h, row.getObjectKey(), value, true);
            return;
        }

        i.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'link' to null.");
        }
        i.getRow$realm().setString(h.h, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nick() {
        i.getRealm$realm().checkIfValid();
        return (String) i.getRow$realm().getString(h.i);
    }

    @Override
    public void realmSet$nick(String value) {
        if (i.isUnderConstruction()) {
            // default value of the field is used
            if (!i.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = i.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'nick' to null.");
            }
            row.getTable().setString(h.i, row.getObjectKey(), value, true);
            return;
        }

        i.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'nick' to null.");
        }
        i.getRow$realm().setString(h.i, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sex() {
        i.getRealm$realm().checkIfValid();
        return (String) i.getRow$realm().getString(h.j);
    }

    @Override
    public void realmSet$sex(String value) {
        if (i.isUnderConstruction()) {
            // default value of the field is used
            if (!i.getAcceptDefaultValue$realm()) {
                return;
            }
            // sex is the only string column not marked required in l(). A null here becomes a
            // stored null cell instead of an exception.
            final Row row = i.getRow$realm();
            if (value == null) {
                row.getTable().setNull(h.j, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(h.j, row.getObjectKey(), value, true);
            return;
        }

        i.getRealm$realm().checkIfValid();
        // The same nullable rule applies after construction: null clears the cell, and any other
        // value is written as a string.
        if (value == null) {
            i.getRow$realm().setNull(h.j);
            return;
        }
        i.getRow$realm().setString(h.j, value);
    }

    @Override
    public boolean realmGet$trusted() {
        i.getRealm$realm().checkIfValid();
        return i.getRow$realm().getBoolean(h.k);
    }

    @Override
    public void realmSet$trusted(boolean value) {
        if (i.isUnderConstruction()) {
            // default value of the field is used
            if (!i.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = i.getRow$realm();
            // trusted follows the same two-path pattern as id, with no null case because boolean
            // is primitive.
            row.getTable().setBoolean(h.k, row.getObjectKey(), value, true);
            return;
        }

        i.getRealm$realm().checkIfValid();
        i.getRow$realm().setBoolean(h.k, value);
    }

    private static OsObjectSchemaInfo l() {
        // Declares the "RealmUser" class as not embedded, with room for 7 persisted and 0 computed
        // properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmUser", false, 7, 0);
        // Each property gets a name, a type and three flags: primary key, indexed and required. No
        // property here is a primary key or indexed.
        builder.addPersistedProperty("", "avatar", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "email", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "link", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "nick", RealmFieldType.STRING, false, false, true);
        // The only property whose required flag is false, which matches its setter accepting null.
        builder.addPersistedProperty("", "sex", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "trusted", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo m() {
        return j;
    }

    /**
     * Each call resolves the column keys afresh from schemaInfo and returns a new a.
     */
    public static a j(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Returns object itself when it is a non-frozen proxy already stored in a realm with the same
     * path. It throws if such a proxy belongs to a realm on another thread. Next it returns a copy
     * already recorded in cache. Only otherwise does it create a new row through h.
     */
    public static UserProfile i(Realm realm, a columnInfo, UserProfile object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this realm, so no copy is made.
                // A proxy from a different path on the same thread falls through to copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so a profile reached twice in one copy maps to
        // a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserProfile) cachedRealmObject;
        }

        return h(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads every field through the source's getters into an OsObjectBuilder, which creates the
     * row with all values at once. The new row is wrapped by p and stored in cache under
     * newObject.
     */
    public static UserProfile h(Realm realm, a columnInfo, UserProfile newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserProfile) cachedRealmObject;
        }

        Table table = realm.getTable(UserProfile.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, newObject.realmGet$avatar());
        builder.addString(columnInfo.f, newObject.realmGet$email());
        builder.addInteger(columnInfo.g, newObject.realmGet$id());
        builder.addString(columnInfo.h, newObject.realmGet$link());
        builder.addString(columnInfo.i, newObject.realmGet$nick());
        builder.addString(columnInfo.j, newObject.realmGet$sex());
        builder.addBoolean(columnInfo.k, newObject.realmGet$trusted());

        // Create the underlying object and cache it
        b1 proxy = p(realm, builder.createNewObject());
        cache.put(newObject, proxy);
        return proxy;
    }

    /**
     * Writes one profile directly into native table cells and returns its object key. A non-frozen
     * proxy already in a realm with the same path returns its existing key, and no row is added.
     */
    public static long n(Realm realm, UserProfile object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UserProfile.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(UserProfile.class);
        long rowIndex = OsObject.createRow(table);
        // The new key is recorded before any field is written, so the cache already maps object to
        // its row while the cells are being filled.
        cache.put(object, rowIndex);
        String realmGet$avatar = object.realmGet$avatar();
        // Null getter results are written as null cells here, whereas the setters throw on null
        // for the required columns.
        if (realmGet$avatar != null) {
            // The final false means the write is a normal value rather than a default.
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$email = object.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        // id and trusted are primitives, so they are written without a null branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$id(), false);
        String realmGet$link = object.realmGet$link();
        if (realmGet$link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$link, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$nick = object.realmGet$nick();
        if (realmGet$nick != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$nick, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$sex = object.realmGet$sex();
        if (realmGet$sex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$sex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$trusted(), false);
        return rowIndex;
    }

    /**
     * Bulk form of n. The table pointer and column info are fetched once for the whole iterator.
     * Objects already in cache are skipped, so a profile repeated in the iterator produces one
     * row.
     */
    public static void o(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UserProfile.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.getSchema().getColumnInfo(UserProfile.class);
        while (objects.hasNext()) {
            UserProfile object = (UserProfile) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A proxy already stored in a realm with the same path is not written again; its
                // existing key is recorded under the object instead.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$avatar = object.realmGet$avatar();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$avatar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
            }
            String realmGet$email = object.realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$id(), false);
            String realmGet$link = object.realmGet$link();
            if (realmGet$link != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$link, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            String realmGet$nick = object.realmGet$nick();
            if (realmGet$nick != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$nick, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            String realmGet$sex = object.realmGet$sex();
            if (realmGet$sex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$sex, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$trusted(), false);
        }
    }

    /**
     * Builds an unmanaged UserProfile with the same values as a managed one. It returns null past
     * maxDepth or for a null input, and shares copies through cache.
     */
    public static UserProfile k(UserProfile realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the maximum depth or nothing to copy
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserProfile unmanagedObject;
        if (cachedObject == null) {
            // If not cached, create a new object and add it to the cache
            unmanagedObject = new UserProfile();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: an object first copied at depth 3 and then met at depth 1 has its cached
            // copy refilled and minDepth set to 1. Met again at depth 3 or deeper, the cached copy
            // is returned unchanged.
            if (currentDepth < cachedObject.minDepth) {
                // Reuse the cached copy and record the shallower depth
                unmanagedObject = (UserProfile) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                return (UserProfile) cachedObject.object;
            }
        }
        // The cast requires realmObject to be a proxy, so an unmanaged UserProfile passed here
        // throws ClassCastException.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep value copy of all non-RealmObject fields
        unmanagedObject.realmSet$avatar(realmObject.realmGet$avatar());
        unmanagedObject.realmSet$email(realmObject.realmGet$email());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$link(realmObject.realmGet$link());
        unmanagedObject.realmSet$nick(realmObject.realmGet$nick());
        unmanagedObject.realmSet$sex(realmObject.realmGet$sex());
        unmanagedObject.realmSet$trusted(realmObject.realmGet$trusted());

        return unmanagedObject;
    }

    /**
     * Wraps a row in a new proxy by way of the thread-local object context.
     * realm$injectObjectContext reads the realm, row, column info, default flag and excluded
     * fields from that context. Clearing it afterwards keeps the next proxy made on this thread
     * from seeing this row.
     */
    static b1 p(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false means default values are not accepted, so the setters drop any assignment made
        // while this proxy is under construction.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserProfile.class), false, Collections.<String> emptyList());
        b1 obj = new b1();
        objectContext.clear();
        return obj;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means a plain UserProfile is never equal to a proxy, even with the
        // same values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        b1 aRealmUser = (b1) o;

        BaseRealm realm = i.getRealm$realm();
        BaseRealm otherRealm = aRealmUser.i.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Equality needs a match on realm path, the k0() result, the snapshot version, the table's
        // u() result and the object key. A mismatch in any one returns false.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) {
            return false;
        }
        // Two handles to the same row read at different versions compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = i.getRow$realm().getTable().u();
        String otherTableName = aRealmUser.i.getRow$realm().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (i.getRow$realm().getObjectKey() != aRealmUser.i.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the realm path, the table's u() result and the object key. These are a subset of
        // what equals compares, so equal objects always get equal hashes.
        String realmName = i.getRealm$realm().getPath();
        String tableName = i.getRow$realm().getTable().u();
        long rowIndex = i.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the key into the low bits. Example: key 0x100000002 gives
        // 0x100000002 ^ 1 = 0x100000003, which casts to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens only once. A later call keeps the realm and row already set instead of
        // reading the context again.
        if (i != null) {
            return;
        }
        // Reads the values that p placed in the thread-local context right before constructing the
        // proxy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.h = (a) objectContext.getColumnInfo();
        this.i = new ProxyState<UserProfile>(this);
        i.setRow$realm(objectContext.getRow());
        i.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        i.setExcludeFields$realm(objectContext.getExcludedFields());
        i.setRealm$realm(objectContext.getRealm());
    }

    @Override
    public String toString() {
        // A deleted row or closed realm makes the object invalid, and the getters below would
        // throw from checkIfValid, so a fixed text is returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmUser = proxy[");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link:");
        stringBuilder.append(realmGet$link());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nick:");
        stringBuilder.append(realmGet$nick());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sex:");
        // sex is the nullable field, so null is written out explicitly. StringBuilder prints other
        // null strings the same way.
        stringBuilder.append(realmGet$sex() != null ? realmGet$sex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trusted:");
        stringBuilder.append(realmGet$trusted());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
