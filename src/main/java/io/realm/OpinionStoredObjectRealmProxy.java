/*
 * Binds OpinionStoredObject to a row in a Realm table: each realmGet$ accessor reads one column of
 * the Row held by proxyState, and each realmSet$ writes one, using column indexes resolved once
 * into OpinionStoredObjectColumnInfo. The static methods map whole objects to rows.
 * createExpectedObjectSchemaInfo describes the 13 columns. copyOrUpdate and copy build a new
 * managed row through OsObjectBuilder and wrap it in a proxy. insertOrUpdate and
 * insertOrUpdateList write rows straight through Table's native setters without making proxies.
 * createDetachedCopy copies a managed object back into a plain OpinionStoredObject. The copy and
 * insert paths share caller-supplied caches keyed by the source object, so within one call chain a
 * source met again maps to the proxy or row already made for it.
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

import ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

@SuppressWarnings("all")
public class OpinionStoredObjectRealmProxy extends OpinionStoredObject
    implements RealmObjectProxy {

    /**
     * Holds the column index of every persisted field, looked up by name in the
     * OpinionStoredObject schema. Every getter, setter and bulk writer reads its index from here,
     * so an index that does not match the table would read or write the wrong column.
     */
    static final class OpinionStoredObjectColumnInfo extends ColumnInfo {
        /**
         * Each index below is set in the constructor and copied in b(). A new field needs a line
         * in both places, a column in createExpectedObjectSchemaInfo, and a higher count in super.
         */
        long idIndex;
        long commentsCountIndex;
        long headerIndex;
        long isCommentsAllowedIndex;
        long mainPhotoIndex;
        long publishAtIndex;
        long updatedAtIndex;
        long viewsCountIndex;
        long viewTypeIndex;
        long subheaderIndex;
        long urlIndex;
        long authorAvatarIndex;
        long authorNameIndex;

        OpinionStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // 13 is the number of index fields in this class and the number of name lookups below,
            // and the same count is given to the schema builder.
            super(13);
            // The class name used here must match the name given to the builder in
            // createExpectedObjectSchemaInfo, or the lookups below run against a different schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("OpinionStoredObject");
            // Each call passes the field name twice together with the object schema, and keeps the
            // long that a() returns as that field's index.
            this.idIndex = this.a("id", "id", objectSchemaInfo);
            this.commentsCountIndex = this.a("commentsCount", "commentsCount", objectSchemaInfo);
            this.headerIndex = this.a("header", "header", objectSchemaInfo);
            this.isCommentsAllowedIndex = this.a("isCommentsAllowed", "isCommentsAllowed", objectSchemaInfo);
            this.mainPhotoIndex = this.a("mainPhoto", "mainPhoto", objectSchemaInfo);
            this.publishAtIndex = this.a("publishAt", "publishAt", objectSchemaInfo);
            this.updatedAtIndex = this.a("updatedAt", "updatedAt", objectSchemaInfo);
            this.viewsCountIndex = this.a("viewsCount", "viewsCount", objectSchemaInfo);
            this.viewTypeIndex = this.a("viewType", "viewType", objectSchemaInfo);
            this.subheaderIndex = this.a("subheader", "subheader", objectSchemaInfo);
            this.urlIndex = this.a("url", "url", objectSchemaInfo);
            this.authorAvatarIndex = this.a("authorAvatar", "authorAvatar", objectSchemaInfo);
            this.authorNameIndex = this.a("authorName", "authorName", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OpinionStoredObjectColumnInfo src = (OpinionStoredObjectColumnInfo) rawSrc;
            final OpinionStoredObjectColumnInfo dst = (OpinionStoredObjectColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.commentsCountIndex = src.commentsCountIndex;
            dst.headerIndex = src.headerIndex;
            dst.isCommentsAllowedIndex = src.isCommentsAllowedIndex;
            dst.mainPhotoIndex = src.mainPhotoIndex;
            dst.publishAtIndex = src.publishAtIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.viewsCountIndex = src.viewsCountIndex;
            dst.viewTypeIndex = src.viewTypeIndex;
            dst.subheaderIndex = src.subheaderIndex;
            dst.urlIndex = src.urlIndex;
            dst.authorAvatarIndex = src.authorAvatarIndex;
            dst.authorNameIndex = src.authorNameIndex;
        }
    }

    /**
     * Assigned only in q() from the object context, so it stays null until q() has run, and every
     * accessor that reads an index needs it set.
     */
    private OpinionStoredObjectColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm and row. The getters reach the realm through f() and the row
     * through g().
     */
    private ProxyState<OpinionStoredObject> proxyState;
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    OpinionStoredObjectRealmProxy() {
        proxyState.p();
    }

    /**
     * Returns at once when proxyState is already set, so later calls keep the first binding.
     * Otherwise it reads the context that BaseRealm.l.get() returns, which newProxyInstance fills
     * through g() just before construction.
     */
    @Override
    public void q() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        // The context's c() must hold this class's column info, or the cast throws
        // ClassCastException.
        this.columnInfo = (OpinionStoredObjectColumnInfo) context.c();
        // A new ProxyState gets the four values from the context in this order, after columnInfo
        // is set.
        this.proxyState = new ProxyState<OpinionStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Each getter first calls l() on the BaseRealm from proxyState.f(), and only then reads the
     * column at its index from the Row given by proxyState.g().
     */
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.f().l();
        return (long) proxyState.g().C(columnInfo.idIndex);
    }

    @SuppressWarnings("cast")
    public int realmGet$commentsCount() {
        proxyState.f().l();
        // This column is written only as an int by the setters and bulk writers here, so narrowing
        // it back to int loses nothing for those values.
        return (int) proxyState.g().C(columnInfo.commentsCountIndex);
    }

    @SuppressWarnings("cast")
    public String realmGet$header() {
        proxyState.f().l();
        // String columns are read with V() and can come back null, because every string setter and
        // writer here can store null.
        return (java.lang.String) proxyState.g().V(columnInfo.headerIndex);
    }

    public boolean realmGet$isCommentsAllowed() {
        proxyState.f().l();
        // The boolean column is read with S(), not with the C() used for the three numeric
        // columns.
        return (boolean) proxyState.g().S(columnInfo.isCommentsAllowedIndex);
    }

    @SuppressWarnings("cast")
    public String realmGet$mainPhoto() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.mainPhotoIndex);
    }

    @SuppressWarnings("cast")
    public String realmGet$publishAt() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.publishAtIndex);
    }

    @SuppressWarnings("cast")
    public String realmGet$updatedAt() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.updatedAtIndex);
    }

    @SuppressWarnings("cast")
    public int realmGet$viewsCount() {
        proxyState.f().l();
        // The same int narrowing as for commentsCount: this column is also only written from int
        // values here.
        return (int) proxyState.g().C(columnInfo.viewsCountIndex);
    }

    @SuppressWarnings("cast")
    public String realmGet$viewType() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.viewTypeIndex);
    }

    @SuppressWarnings("cast")
    public String realmGet$subheader() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.subheaderIndex);
    }

    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.urlIndex);
    }

    @SuppressWarnings("cast")
    public String realmGet$authorAvatar() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.authorAvatarIndex);
    }

    @SuppressWarnings("cast")
    public String realmGet$authorName() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.authorNameIndex);
    }

    /**
     * Every setter takes one of two paths, chosen by proxyState.i(). When i() is true, the value
     * is written only if d() is also true, through the row's table m() at the row key K() with a
     * trailing true; when d() is false, nothing is written. When i() is false, l() is called on
     * the realm and the value goes straight into the row with p().
     */
    public void realmSet$id(long value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                row.m().O(columnInfo.idIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            proxyState.g().p(columnInfo.idIndex, value);
        }
    }

    public void realmSet$commentsCount(int value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                // The int is widened to long for the same O() call that the long id uses.
                row.m().O(columnInfo.commentsCountIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            proxyState.g().p(columnInfo.commentsCountIndex, value);
        }
    }

    /**
     * String setters also split on null. Null goes to P() on the table or N() on the row, which
     * take no value; any other string goes to Q() or l().
     */
    public void realmSet$header(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                if (value == null) {
                    row.m().P(columnInfo.headerIndex, row.K(), true);
                } else {
                    row.m().Q(columnInfo.headerIndex, row.K(), value, true);
                }
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.headerIndex);
            } else {
                proxyState.g().l(columnInfo.headerIndex, value);
            }
        }
    }

    /**
     * The boolean goes to K() on the table or z() on the row, following the same i()/d() choice as
     * the other setters.
     */
    public void realmSet$isCommentsAllowed(boolean value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                row.m().K(columnInfo.isCommentsAllowedIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            proxyState.g().z(columnInfo.isCommentsAllowedIndex, value);
        }
    }

    /**
     * Follows the same null split and the same i()/d() paths as realmSet$header, for the mainPhoto
     * column.
     */
    public void realmSet$mainPhoto(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                if (value == null) {
                    row.m().P(columnInfo.mainPhotoIndex, row.K(), true);
                } else {
                    row.m().Q(columnInfo.mainPhotoIndex, row.K(), value, true);
                }
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.mainPhotoIndex);
            } else {
                proxyState.g().l(columnInfo.mainPhotoIndex, value);
            }
        }
    }

    /**
     * Same pattern as realmSet$header, for publishAt. The value is stored as given, with no
     * parsing.
     */
    public void realmSet$publishAt(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                if (value == null) {
                    row.m().P(columnInfo.publishAtIndex, row.K(), true);
                } else {
                    row.m().Q(columnInfo.publishAtIndex, row.K(), value, true);
                }
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.publishAtIndex);
            } else {
                proxyState.g().l(columnInfo.publishAtIndex, value);
            }
        }
    }

    /**
     * Same pattern as realmSet$header, for updatedAt, also stored as a plain string.
     */
    public void realmSet$updatedAt(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                if (value == null) {
                    row.m().P(columnInfo.updatedAtIndex, row.K(), true);
                } else {
                    row.m().Q(columnInfo.updatedAtIndex, row.K(), value, true);
                }
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.updatedAtIndex);
            } else {
                proxyState.g().l(columnInfo.updatedAtIndex, value);
            }
        }
    }

    /**
     * Same int path as realmSet$commentsCount, for the viewsCount column.
     */
    public void realmSet$viewsCount(int value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                row.m().O(columnInfo.viewsCountIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            proxyState.g().p(columnInfo.viewsCountIndex, value);
        }
    }

    /**
     * Same null split as the other string setters, for viewType.
     */
    public void realmSet$viewType(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                if (value == null) {
                    row.m().P(columnInfo.viewTypeIndex, row.K(), true);
                } else {
                    row.m().Q(columnInfo.viewTypeIndex, row.K(), value, true);
                }
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.viewTypeIndex);
            } else {
                proxyState.g().l(columnInfo.viewTypeIndex, value);
            }
        }
    }

    /**
     * Same null split as the other string setters, for subheader.
     */
    public void realmSet$subheader(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                if (value == null) {
                    row.m().P(columnInfo.subheaderIndex, row.K(), true);
                } else {
                    row.m().Q(columnInfo.subheaderIndex, row.K(), value, true);
                }
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.subheaderIndex);
            } else {
                proxyState.g().l(columnInfo.subheaderIndex, value);
            }
        }
    }

    /**
     * Same null split as the other string setters, for url.
     */
    public void realmSet$url(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                if (value == null) {
                    row.m().P(columnInfo.urlIndex, row.K(), true);
                } else {
                    row.m().Q(columnInfo.urlIndex, row.K(), value, true);
                }
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.urlIndex);
            } else {
                proxyState.g().l(columnInfo.urlIndex, value);
            }
        }
    }

    /**
     * Same null split as the other string setters, for authorAvatar.
     */
    public void realmSet$authorAvatar(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                if (value == null) {
                    row.m().P(columnInfo.authorAvatarIndex, row.K(), true);
                } else {
                    row.m().Q(columnInfo.authorAvatarIndex, row.K(), value, true);
                }
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.authorAvatarIndex);
            } else {
                proxyState.g().l(columnInfo.authorAvatarIndex, value);
            }
        }
    }

    /**
     * Same null split as the other string setters, for authorName.
     */
    public void realmSet$authorName(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                if (value == null) {
                    row.m().P(columnInfo.authorNameIndex, row.K(), true);
                } else {
                    row.m().Q(columnInfo.authorNameIndex, row.K(), value, true);
                }
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.authorNameIndex);
            } else {
                proxyState.g().l(columnInfo.authorNameIndex, value);
            }
        }
    }

    /**
     * Describes the table under the same class name that the column info looks up, with 13 columns
     * and 0 as the second count. The field names here must match the names the column info
     * constructor resolves.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OpinionStoredObject", false, 13, 0);
        // The last flag is true for exactly the four INTEGER and BOOLEAN columns (id,
        // commentsCount, isCommentsAllowed, viewsCount) and false for the nine STRING columns,
        // which are the ones the setters here may set to null; 4 + 9 = 13.
        builder.b("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "commentsCount", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "header", RealmFieldType.STRING, false, false, false);
        builder.b("", "isCommentsAllowed", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "mainPhoto", RealmFieldType.STRING, false, false, false);
        builder.b("", "publishAt", RealmFieldType.STRING, false, false, false);
        builder.b("", "updatedAt", RealmFieldType.STRING, false, false, false);
        builder.b("", "viewsCount", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "viewType", RealmFieldType.STRING, false, false, false);
        builder.b("", "subheader", RealmFieldType.STRING, false, false, false);
        builder.b("", "url", RealmFieldType.STRING, false, false, false);
        builder.b("", "authorAvatar", RealmFieldType.STRING, false, false, false);
        builder.b("", "authorName", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Returns the instance built once at class load; no call here builds another.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves the indexes afresh against the given schema and returns a new column
     * info.
     */
    public static OpinionStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OpinionStoredObjectColumnInfo(schemaInfo);
    }

    /**
     * An unfrozen proxy that already has a realm is checked first. If that realm's c differs from
     * the target's, this throws IllegalArgumentException; if c matches and the path is the same,
     * the object is returned unchanged. If c matches but the path differs, or the proxy has no
     * realm, the method falls through to the cache and then to copy.
     */
    public static OpinionStoredObject copyOrUpdate(Realm realm,
            OpinionStoredObjectColumnInfo columnInfo, OpinionStoredObject object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the realm check altogether, so they always come back as a cached or
        // new copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.B().f() != null) {
                BaseRealm realm1 = objectProxy.B().f();
                if (realm1.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (realm1.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // A source already copied in this pass returns its earlier proxy instead of writing a
        // second row. copy repeats this check for callers that enter it directly.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OpinionStoredObject) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Returns a cached proxy for newObject if there is one. Otherwise it reads all 13 fields
     * through newObject's getters into an OsObjectBuilder for this class's table, creates the row
     * with e1(), wraps it in a new proxy and caches it under newObject.
     */
    public static OpinionStoredObject copy(Realm realm, OpinionStoredObjectColumnInfo columnInfo,
            OpinionStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OpinionStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(OpinionStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.Q0(columnInfo.idIndex, newObject.realmGet$id());
        // Q0() takes the long id, O0() the two int counts, y0() the boolean, and c1() each string,
        // null included.
        builder.O0(columnInfo.commentsCountIndex, newObject.realmGet$commentsCount());
        builder.c1(columnInfo.headerIndex, newObject.realmGet$header());
        builder.y0(columnInfo.isCommentsAllowedIndex, newObject.realmGet$isCommentsAllowed());
        builder.c1(columnInfo.mainPhotoIndex, newObject.realmGet$mainPhoto());
        builder.c1(columnInfo.publishAtIndex, newObject.realmGet$publishAt());
        builder.c1(columnInfo.updatedAtIndex, newObject.realmGet$updatedAt());
        builder.O0(columnInfo.viewsCountIndex, newObject.realmGet$viewsCount());
        builder.c1(columnInfo.viewTypeIndex, newObject.realmGet$viewType());
        builder.c1(columnInfo.subheaderIndex, newObject.realmGet$subheader());
        builder.c1(columnInfo.urlIndex, newObject.realmGet$url());
        builder.c1(columnInfo.authorAvatarIndex, newObject.realmGet$authorAvatar());
        builder.c1(columnInfo.authorNameIndex, newObject.realmGet$authorName());

        // Create the underlying object and cache it
        Row row = builder.e1();
        // newProxyInstance binds the new proxy to the row just created, in the same realm that
        // gave the table.
        OpinionStoredObjectRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The proxy is cached only after the row exists. If e1() fails, nothing is cached and
        // nothing is returned.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns a row key without making a proxy. An unfrozen proxy already in a realm with the same
     * path returns its own row key K() and writes nothing. Any other object gets a new row, whose
     * index is cached and then returned after all 13 columns are set. Unlike insertOrUpdateList,
     * this method does not look in the cache before creating the row.
     */
    public static long insertOrUpdate(Realm realm, OpinionStoredObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.B().f() != null && objectProxy.B().f().getPath().equals(realm.getPath())) {
                return objectProxy.B().g().K();
            }
        }
        Table table = realm.n1(OpinionStoredObject.class);
        // The native table pointer is read once and passed to every setter below.
        long tableNativePtr = table.getNativePtr();
        // Here the column info comes from the realm through Y().f(), while copy receives it as an
        // argument.
        OpinionStoredObjectColumnInfo columnInfo = (OpinionStoredObjectColumnInfo) realm.Y().f(OpinionStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        // The new row index is recorded before any field is written, so the cache already maps the
        // object to its row while the fields are being filled.
        cache.put(object, rowIndex);
        // The int fields go through nativeSetLong as well, widened to long by Java. The boolean
        // has its own nativeSetBoolean.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.commentsCountIndex, rowIndex, object.realmGet$commentsCount(), false);
        // Each string is read into a local once. Non-null strings go to nativeSetString; null goes
        // to nativeSetNull, which the nullable string columns accept.
        java.lang.String realmGet$header = object.realmGet$header();
        if (realmGet$header != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headerIndex, rowIndex, realmGet$header, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.headerIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsAllowedIndex, rowIndex, object.realmGet$isCommentsAllowed(), false);
        java.lang.String realmGet$mainPhoto = object.realmGet$mainPhoto();
        if (realmGet$mainPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mainPhotoIndex, rowIndex, realmGet$mainPhoto, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mainPhotoIndex, rowIndex, false);
        }
        java.lang.String realmGet$publishAt = object.realmGet$publishAt();
        if (realmGet$publishAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publishAtIndex, rowIndex, realmGet$publishAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publishAtIndex, rowIndex, false);
        }
        java.lang.String realmGet$updatedAt = object.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
        }
        // viewsCount is widened from int to long here, just as commentsCount is above.
        Table.nativeSetLong(tableNativePtr, columnInfo.viewsCountIndex, rowIndex, object.realmGet$viewsCount(), false);
        java.lang.String realmGet$viewType = object.realmGet$viewType();
        if (realmGet$viewType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viewTypeIndex, rowIndex, realmGet$viewType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.viewTypeIndex, rowIndex, false);
        }
        java.lang.String realmGet$subheader = object.realmGet$subheader();
        if (realmGet$subheader != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subheaderIndex, rowIndex, realmGet$subheader, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subheaderIndex, rowIndex, false);
        }
        java.lang.String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        java.lang.String realmGet$authorAvatar = object.realmGet$authorAvatar();
        if (realmGet$authorAvatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorAvatarIndex, rowIndex, realmGet$authorAvatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authorAvatarIndex, rowIndex, false);
        }
        java.lang.String realmGet$authorName = object.realmGet$authorName();
        if (realmGet$authorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorNameIndex, rowIndex, realmGet$authorName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authorNameIndex, rowIndex, false);
        }
        // The returned value is the index from OsObject.createRow, the same value placed in the
        // cache.
        return rowIndex;
    }

    /**
     * Looks up the table, native pointer and column info once, then handles each element in turn.
     * An empty iterator writes nothing, though those lookups still run. Results are reported only
     * through the cache, which maps each handled object to its row.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.n1(OpinionStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        OpinionStoredObjectColumnInfo columnInfo = (OpinionStoredObjectColumnInfo) realm.Y().f(OpinionStoredObject.class);
        OpinionStoredObject object = null;
        while (objects.hasNext()) {
            // Every element must be an OpinionStoredObject, or the cast throws ClassCastException
            // part-way through and leaves the rows written so far.
            object = (OpinionStoredObject) objects.next();
            // An object already in the cache is skipped, so the same instance listed twice
            // produces only one row. For example, the sequence a, b, a creates two rows.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                // A managed object already in a realm with this path adds its existing row key to
                // the cache and gets no new row.
                if (objectProxy.B().f() != null && objectProxy.B().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.B().g().K());
                    continue;
                }
            }
            // Every other object gets a fresh row, written column by column in the same order and
            // with the same null handling as insertOrUpdate.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.commentsCountIndex, rowIndex, object.realmGet$commentsCount(), false);
            java.lang.String realmGet$header = object.realmGet$header();
            if (realmGet$header != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.headerIndex, rowIndex, realmGet$header, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.headerIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsAllowedIndex, rowIndex, object.realmGet$isCommentsAllowed(), false);
            java.lang.String realmGet$mainPhoto = object.realmGet$mainPhoto();
            if (realmGet$mainPhoto != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mainPhotoIndex, rowIndex, realmGet$mainPhoto, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mainPhotoIndex, rowIndex, false);
            }
            java.lang.String realmGet$publishAt = object.realmGet$publishAt();
            if (realmGet$publishAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.publishAtIndex, rowIndex, realmGet$publishAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.publishAtIndex, rowIndex, false);
            }
            java.lang.String realmGet$updatedAt = object.realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.viewsCountIndex, rowIndex, object.realmGet$viewsCount(), false);
            java.lang.String realmGet$viewType = object.realmGet$viewType();
            if (realmGet$viewType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.viewTypeIndex, rowIndex, realmGet$viewType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.viewTypeIndex, rowIndex, false);
            }
            java.lang.String realmGet$subheader = object.realmGet$subheader();
            if (realmGet$subheader != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subheaderIndex, rowIndex, realmGet$subheader, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subheaderIndex, rowIndex, false);
            }
            java.lang.String realmGet$url = object.realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
            }
            java.lang.String realmGet$authorAvatar = object.realmGet$authorAvatar();
            if (realmGet$authorAvatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.authorAvatarIndex, rowIndex, realmGet$authorAvatar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.authorAvatarIndex, rowIndex, false);
            }
            java.lang.String realmGet$authorName = object.realmGet$authorName();
            if (realmGet$authorName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.authorNameIndex, rowIndex, realmGet$authorName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.authorNameIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns null for a null object, or when currentDepth is greater than maxDepth; for example,
     * depth 2 with a maximum of 1 gives null.
     */
    public static OpinionStoredObject createDetachedCopy(OpinionStoredObject realmObject,
            int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Nothing is copied beyond the maximum depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // A copy cached at the same or a smaller depth is reused as is; one cached deeper
        // is filled again at the current depth.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // With a cached copy at depth 2, a call at depth 3 returns it as it is, while a call at
        // depth 1 fills it again and lowers its recorded depth to 1.
        OpinionStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OpinionStoredObject();
            // The new copy is cached before its fields are set, so a repeat lookup during the same
            // pass finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (OpinionStoredObject) cachedObject.b;
            } else {
                unmanagedObject = (OpinionStoredObject) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).B().f();
        // All 13 columns are scalars or strings, so depth matters only for the cut-off above. Each
        // value goes from the managed getter to the plain copy's setter.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$commentsCount(realmObject.realmGet$commentsCount());
        unmanagedObject.realmSet$header(realmObject.realmGet$header());
        unmanagedObject.realmSet$isCommentsAllowed(realmObject.realmGet$isCommentsAllowed());
        unmanagedObject.realmSet$mainPhoto(realmObject.realmGet$mainPhoto());
        unmanagedObject.realmSet$publishAt(realmObject.realmGet$publishAt());
        unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
        unmanagedObject.realmSet$viewsCount(realmObject.realmGet$viewsCount());
        unmanagedObject.realmSet$viewType(realmObject.realmGet$viewType());
        unmanagedObject.realmSet$subheader(realmObject.realmGet$subheader());
        unmanagedObject.realmSet$url(realmObject.realmGet$url());
        unmanagedObject.realmSet$authorAvatar(realmObject.realmGet$authorAvatar());
        unmanagedObject.realmSet$authorName(realmObject.realmGet$authorName());
        return unmanagedObject;
    }

    /**
     * Calls g() on the context with the realm, the row, the realm's column info for this class,
     * false and an empty list before the constructor runs, and calls a() on the context right
     * after. Reordering these steps would leave the context without this realm and row while the
     * proxy is being built.
     */
    static OpinionStoredObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(OpinionStoredObject.class), false, Collections.<String>emptyList());
        OpinionStoredObjectRealmProxy obj = new OpinionStoredObjectRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the state that the static copy and insert methods use to reach an object's realm,
     * through f(), and its row, through g().
     */
    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> B() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they are of this exact class, their realms have equal paths
     * (or both paths are null), k0() matches, the version IDs from each realm's f field are equal,
     * the table names from m().u() match, and the row keys match. Field values are never compared,
     * so two separate proxies for the same row and realm version are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OpinionStoredObjectRealmProxy aOpinionStoredObject = (OpinionStoredObjectRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aOpinionStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Comparing paths null-safely lets two realms with null paths count as a match, instead of
        // calling equals on null.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        // Proxies for the same row whose realms report different version IDs are not equal.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = proxyState.g().m().u();
        String otherTableName = aOpinionStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aOpinionStoredObject.proxyState.g().K()) return false;

        return true;
    }

    /**
     * Combines the realm path, the table name and the row key, starting from 17 and multiplying by
     * 31 at each step. These are all values that equals also checks, so equal proxies get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().m().u();
        long rowIndex = proxyState.g().K();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Key 5 gives 5; key 4294967296 gives 4294967296 ^ 1,
        // which casts to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails, without reading any column.
     * Otherwise it lists all 13 fields in schema order as {name:value} pairs, separated by commas,
     * inside "OpinionStoredObject = proxy[...]". For example, it begins "OpinionStoredObject =
     * proxy[{id:7},{commentsCount:0},{header:null}," for id 7, no comments and a null header.
     */
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OpinionStoredObject = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commentsCount:");
        stringBuilder.append(realmGet$commentsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{header:");
        // A nullable string getter is called twice, once for the null test and once for the value.
        // A null value prints as the text null.
        stringBuilder.append(realmGet$header() != null ? realmGet$header() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCommentsAllowed:");
        stringBuilder.append(realmGet$isCommentsAllowed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mainPhoto:");
        stringBuilder.append(realmGet$mainPhoto() != null ? realmGet$mainPhoto() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publishAt:");
        stringBuilder.append(realmGet$publishAt() != null ? realmGet$publishAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewsCount:");
        stringBuilder.append(realmGet$viewsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewType:");
        stringBuilder.append(realmGet$viewType() != null ? realmGet$viewType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subheader:");
        stringBuilder.append(realmGet$subheader() != null ? realmGet$subheader() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authorAvatar:");
        stringBuilder.append(realmGet$authorAvatar() != null ? realmGet$authorAvatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authorName:");
        stringBuilder.append(realmGet$authorName() != null ? realmGet$authorName() : "null");
        stringBuilder.append("}");
        // The closing bracket is added after the last field, which has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
