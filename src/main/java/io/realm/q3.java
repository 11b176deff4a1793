/*
 * Maps the SupercoverStoredObject model onto its Realm table and moves data between unmanaged
 * instances and stored rows. The nested class a resolves the six column keys from the schema. Each
 * proxy instance reads and writes its row through proxyState, which q() must fill in before any
 * accessor runs. The static methods work in three directions: T, S and b0 copy an object into a
 * realm, Y and Z insert or update rows by the id primary key, and V copies a stored object back
 * into a detached one. Each of them passes linked photo, links, record and theme objects to f3,
 * a3, p3 and r3 together with the same identity cache, so an object reached twice is written or
 * copied only once.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverRecordStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverThemeStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.Row;
import unnamed.RealmObjectProxy;

@SuppressWarnings("all")
public class q3 extends SupercoverStoredObject
        implements RealmObjectProxy {

    // Column keys: e = id, f = image, g = labelTitle, h = links, i = record, j = theme.
    static final class a extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;

        a(OsSchemaInfo schemaInfo) {
            // Reserves six column slots, one for each property assigned below and declared in
            // buildSchemaInfo; adding a property means raising this count and adding a field and
            // an assignment here.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SupercoverStoredObject");
            this.e = this.a("id", "id", objectSchemaInfo);
            this.f = this.a("image", "image", objectSchemaInfo);
            this.g = this.a("labelTitle", "labelTitle", objectSchemaInfo);
            this.h = this.a("links", "links", objectSchemaInfo);
            this.i = this.a("record", "record", objectSchemaInfo);
            this.j = this.a("theme", "theme", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final q3.a src_ = (q3.a) src;
            final q3.a dst_ = (q3.a) dst;
            dst_.e = src_.e;
            dst_.f = src_.f;
            dst_.g = src_.g;
            dst_.h = src_.h;
            dst_.i = src_.i;
            dst_.j = src_.j;
        }
    }

    /**
     * Built once when the class loads; X hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = buildSchemaInfo();
    /**
     * Stays null until q() runs, and every accessor dereferences it, so accessors must not be
     * called before q().
     */
    private q3.a columnInfo;
    private ProxyState<SupercoverStoredObject> proxyState;
    /**
     * Caches the list wrapper created by the first realmGet$links call, so all later callers get
     * the same RealmList instance.
     */
    private RealmList<LinkedNewsStoredObject> linksList;

    q3() {
        proxyState.p();
    }

    /**
     * Runs at most once per proxy: the null check makes later calls do nothing. It takes the
     * column info and the four state values from the object context returned by BaseRealm.l.get(),
     * so that context must already be set up for this row, as a0 and T do before they construct a
     * q3.
     */
    @Override
    public void q() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.columnInfo = (q3.a) context.c();
        this.proxyState = new ProxyState<SupercoverStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$id() {
        proxyState.f().l();
        // The column value is cast to long and returned as the primitive id.
        return (long) proxyState.g().C(columnInfo.e);
    }

    @Override
    public void realmSet$id(long value) {
        // Outside the i() case, every call throws, even one that passes the current value, because
        // id is the row's primary key and is fixed once the row exists.
        if (proxyState.i()) {
            return;
        } else {
            proxyState.f().l();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public PhotoStoredObject realmGet$image() {
        proxyState.f().l();
        if (proxyState.g().I(columnInfo.f)) {
            return null;
        }
        return (PhotoStoredObject) proxyState.f().y(PhotoStoredObject.class, proxyState.g().O(columnInfo.f), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$image(PhotoStoredObject value) {
        // In the i() case, nothing is written when d() is false or when "image" is listed in e().
        // Otherwise the value is written through the table with a final true flag instead of
        // through the row.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("image")) {
                return;
            }
            Realm realm = (Realm) proxyState.f();
            // An unmanaged photo is first copied into the realm with O0, because a link can only
            // hold the row key of a managed object.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.O0(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.F(columnInfo.f);
            } else {
                proxyState.c(value);
                row.m().N(columnInfo.f, row.K(), ((RealmObjectProxy) value).B().g().K(), true);
            }
            return;
        }

        // On a normal managed write, null goes to F to clear the link. Otherwise the target's own
        // row key, read through its proxy state, is stored in the column with o.
        proxyState.f().l();
        if (value == null) {
            proxyState.g().F(columnInfo.f);
            return;
        }
        proxyState.c(value);
        proxyState.g().o(columnInfo.f, ((RealmObjectProxy) value).B().g().K());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$labelTitle() {
        proxyState.f().l();
        // Returns the stored string as it is, and null when the column holds null.
        return (java.lang.String) proxyState.g().V(columnInfo.g);
    }

    @Override
    public void realmSet$labelTitle(String value) {
        // Unlike the link setters, this branch does not check e(), because a string needs no copy
        // of another object. Null and non-null values go through different table calls, P and Q.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.g, row.K(), true);
            } else {
                row.m().Q(columnInfo.g, row.K(), value, true);
            }
            return;
        }
        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.g);
            return;
        }
        proxyState.g().l(columnInfo.g, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<LinkedNewsStoredObject> realmGet$links() {
        proxyState.f().l();
        // use the cached value if available
        if (linksList != null) {
            return linksList;
        } else {
            // Only the first call reaches this point. The wrapper holds the OsList for this row's
            // links column together with the realm, so it reads the stored list rather than a
            // snapshot of it.
            OsList osList = proxyState.g().D(columnInfo.h);
            linksList = new RealmList<LinkedNewsStoredObject>(LinkedNewsStoredObject.class, osList, proxyState.f());
            return linksList;
        }
    }

    @Override
    public void realmSet$links(RealmList<LinkedNewsStoredObject> value) {
        // In the i() case this setter does not return after preparing the value; control falls
        // through to the list write below, unlike the single-link setters.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("links")) {
                return;
            }
            // When p() is false, the list is rebuilt into a new RealmList: null entries and
            // managed entries are kept as they are, and unmanaged entries are replaced by their
            // copies from O0, in the original order.
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<LinkedNewsStoredObject> original = value;
                value = new RealmList<LinkedNewsStoredObject>();
                for (LinkedNewsStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList links = proxyState.g().D(columnInfo.h);
        // With 3 stored entries and a 3-element value, positions 0 to 2 are rewritten in place
        // through V. A 2-element value or a null value takes the other branch instead.
        if (value != null && value.size() == links.Y()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LinkedNewsStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            // K is called before the null check, so for a null value the method returns right
            // after K and adds nothing.
            links.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LinkedNewsStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                // Each element's own row key is passed to k in list order, so every element must
                // be a managed proxy by now, or the cast fails.
                links.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public SupercoverRecordStoredObject realmGet$record() {
        // Same lookup as realmGet$image, but on the record column, and it builds a
        // SupercoverRecordStoredObject.
        proxyState.f().l();
        if (proxyState.g().I(columnInfo.i)) {
            return null;
        }
        return (SupercoverRecordStoredObject) proxyState.f().y(SupercoverRecordStoredObject.class, proxyState.g().O(columnInfo.i), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$record(SupercoverRecordStoredObject value) {
        // Follows realmSet$image step by step on the record column. The one difference is that an
        // unmanaged value is copied with V0 instead of O0.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("record")) {
                return;
            }
            Realm realm = (Realm) proxyState.f();
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.V0(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.F(columnInfo.i);
            } else {
                proxyState.c(value);
                row.m().N(columnInfo.i, row.K(), ((RealmObjectProxy) value).B().g().K(), true);
            }
            return;
        }

        proxyState.f().l();
        if (value == null) {
            proxyState.g().F(columnInfo.i);
            return;
        }
        proxyState.c(value);
        proxyState.g().o(columnInfo.i, ((RealmObjectProxy) value).B().g().K());
    }

    @SuppressWarnings("cast")
    @Override
    public SupercoverThemeStoredObject realmGet$theme() {
        proxyState.f().l();
        if (proxyState.g().I(columnInfo.j)) {
            return null;
        }
        return (SupercoverThemeStoredObject) proxyState.f().y(SupercoverThemeStoredObject.class, proxyState.g().O(columnInfo.j), false, Collections.<String>emptyList());
    }

    /**
     * Follows realmSet$record on the theme column, using V0 for unmanaged values and skipping the
     * write when "theme" is listed in e().
     */
    @Override
    public void realmSet$theme(SupercoverThemeStoredObject value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("theme")) {
                return;
            }
            Realm realm = (Realm) proxyState.f();
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.V0(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.F(columnInfo.j);
            } else {
                proxyState.c(value);
                row.m().N(columnInfo.j, row.K(), ((RealmObjectProxy) value).B().g().K(), true);
            }
            return;
        }

        proxyState.f().l();
        if (value == null) {
            proxyState.g().F(columnInfo.j);
            return;
        }
        proxyState.c(value);
        proxyState.g().o(columnInfo.j, ((RealmObjectProxy) value).B().g().K());
    }

    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    /**
     * Declares six properties, with 0 passed as the builder's last count, in the same order the
     * column info reads them. id is an INTEGER column and the primary-key column that Y and Z
     * search. labelTitle is a STRING column, and the other four are links to the named classes,
     * with links as a LIST.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "SupercoverStoredObject", false, 6, 0);
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.a("", "image", RealmFieldType.OBJECT, "PhotoStoredObject");
        builder.b("", "labelTitle", RealmFieldType.STRING, false, false, false);
        builder.a("", "links", RealmFieldType.LIST, "LinkedNewsStoredObject");
        builder.a("", "record", RealmFieldType.OBJECT, "SupercoverRecordStoredObject");
        builder.a("", "theme", RealmFieldType.OBJECT, "SupercoverThemeStoredObject");
        return builder.d();
    }

    public static OsObjectSchemaInfo X() {
        return expectedSchemaInfo;
    }

    /**
     * Builds fresh column info from the given schema; each call returns a new q3.a.
     */
    public static q3.a U(OsSchemaInfo schemaInfo) {
        return new q3.a(schemaInfo);
    }

    /**
     * Returns the object unchanged when it is a non-frozen proxy whose realm has the same path as
     * the target. It throws when that realm's c field differs from the target's. Otherwise the
     * cache is checked, and then the object is either merged into an existing row through b0 or
     * created through S.
     */
    public static SupercoverStoredObject T(Realm realm, q3.a columnInfo, SupercoverStoredObject object,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null) {
                final BaseRealm otherRealm = proxy.B().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The check on c comes before the path test, so an object from the same file but
                // on a different c still throws rather than being returned.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // A hit means this object was already copied earlier in the same operation, so the stored
        // proxy is reused and no second row is created.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SupercoverStoredObject) cachedRealmObject;
        }

        q3 realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.n1(SupercoverStoredObject.class);
            // Looks the id up in the primary-key column. For example, with update true and id 42
            // absent, h gives -1L, canUpdate becomes false and S creates the row.
            long objKey = table.h(columnInfo.e, object.realmGet$id());
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                // The proxy for the existing row is built while the object context holds that row,
                // and a() runs in finally so the context is reset even if construction throws.
                try {
                    objectContext.g(realm, table.x(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new q3();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        // canUpdate is true only when update was requested and a row with the same id already
        // exists; b0 then overwrites it, and every other case goes to S.
        return canUpdate ? b0(realm, columnInfo, realmObject, object, cache, flags)
                : S(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding id and labelTitle, wraps it with a0, and registers it in the cache
     * before the nested objects are handled. A nested copy that reaches newObject again through
     * the cache therefore gets managedCopy instead of copying it a second time.
     */
    public static SupercoverStoredObject S(Realm realm, q3.a columnInfo, SupercoverStoredObject newObject,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SupercoverStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(SupercoverStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.Q0(columnInfo.e, newObject.realmGet$id());
        builder.c1(columnInfo.g, newObject.realmGet$labelTitle());

        // Only id and labelTitle go through the builder; the four link fields are set afterwards
        // through the proxy's own setters, once the row exists.
        q3 managedCopy = a0(realm, builder.e1());
        cache.put(newObject, managedCopy);

        PhotoStoredObject imageObj = newObject.realmGet$image();
        if (imageObj == null) {
            managedCopy.realmSet$image(null);
        } else {
            // Each linked object is looked up in the cache first; only a miss triggers a copy
            // through f3.T, with the same update flag and cache passed down.
            PhotoStoredObject cacheimage = (PhotoStoredObject) cache.get(imageObj);
            if (cacheimage != null) {
                managedCopy.realmSet$image(cacheimage);
            } else {
                managedCopy.realmSet$image(f3.T(realm, (f3.a) realm.Y().f(PhotoStoredObject.class), imageObj,
                        update, cache, flags));
            }
        }

        RealmList<LinkedNewsStoredObject> linksUnmanagedList = newObject.realmGet$links();
        // A null source list leaves the managed list as it is. Otherwise the managed list is
        // cleared and refilled in source order, with each item taken from the cache or copied
        // through a3.T.
        if (linksUnmanagedList != null) {
            RealmList<LinkedNewsStoredObject> linksManagedList = managedCopy.realmGet$links();
            linksManagedList.clear();
            for (int i = 0; i < linksUnmanagedList.size(); i++) {
                LinkedNewsStoredObject linksUnmanagedItem = linksUnmanagedList.get(i);
                LinkedNewsStoredObject cachelinks = (LinkedNewsStoredObject) cache.get(linksUnmanagedItem);
                if (cachelinks != null) {
                    linksManagedList.add(cachelinks);
                } else {
                    linksManagedList.add(a3.T(realm, (a3.a) realm.Y().f(LinkedNewsStoredObject.class),
                            linksUnmanagedItem, update, cache, flags));
                }
            }
        }

        SupercoverRecordStoredObject recordObj = newObject.realmGet$record();
        if (recordObj == null) {
            managedCopy.realmSet$record(null);
        } else {
            SupercoverRecordStoredObject cacherecord = (SupercoverRecordStoredObject) cache.get(recordObj);
            if (cacherecord != null) {
                managedCopy.realmSet$record(cacherecord);
            } else {
                managedCopy.realmSet$record(p3.T(realm,
                        (p3.a) realm.Y().f(SupercoverRecordStoredObject.class), recordObj, update, cache, flags));
            }
        }

        SupercoverThemeStoredObject themeObj = newObject.realmGet$theme();
        if (themeObj == null) {
            managedCopy.realmSet$theme(null);
        } else {
            SupercoverThemeStoredObject cachetheme = (SupercoverThemeStoredObject) cache.get(themeObj);
            if (cachetheme != null) {
                managedCopy.realmSet$theme(cachetheme);
            } else {
                managedCopy.realmSet$theme(r3.T(realm,
                        (r3.a) realm.Y().f(SupercoverThemeStoredObject.class), themeObj, update, cache, flags));
            }
        }
        return managedCopy;
    }

    /**
     * Writes one object by primary key and returns its row key, as the Long the caller stores in
     * its cache. A non-frozen proxy already in a realm with this path is not rewritten; its own
     * row key is returned. Otherwise the row is found by id or created, and every column is
     * overwritten.
     */
    public static long Y(Realm realm, SupercoverStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                return proxy.B().g().K();
            }
        }
        Table table = realm.n1(SupercoverStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        q3.a columnInfo = (q3.a) realm.Y().f(SupercoverStoredObject.class);
        long pkColumnKey = columnInfo.e;
        long objKey;
        // The id is found with nativeFindFirstInt; a result of -1L means no such row, and a new
        // one is then created with this id as the primary key.
        if (Long.valueOf(object.realmGet$id()) != null) {
            objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        } else {
            objKey = -1L;
        }
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(object.realmGet$id()));
        }
        // The key is cached before the links are written, so a nested object that points back to
        // this one resolves to this row key through the cache and does not trigger a second write.
        cache.put(object, objKey);

        // Each link resolves through the cache or a recursive call to f3.Y, which writes the
        // target first. A null photo clears the link with nativeNullifyLink, so a stale link from
        // an earlier write does not survive.
        PhotoStoredObject imageObj = object.realmGet$image();
        if (imageObj != null) {
            Long cacheimage = cache.get(imageObj);
            if (cacheimage == null) {
                cacheimage = f3.Y(realm, imageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.f, objKey, cacheimage, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.f, objKey);
        }

        // A null title is written as an explicit null with nativeSetNull, so updating an existing
        // row also clears a previous value.
        String labelTitleValue = object.realmGet$labelTitle();
        if (labelTitleValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, labelTitleValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }

        // Applies the same equal-size rule as realmSet$links: matching sizes are rewritten in
        // place with V, and in every other case K is called first. With a null source list nothing
        // more is added after K.
        OsList linksOsList = new OsList(table.x(objKey), columnInfo.h);
        RealmList<LinkedNewsStoredObject> linksList = object.realmGet$links();
        if (linksList != null && linksList.size() == linksOsList.Y()) {
            int objectCount = linksList.size();
            for (int i = 0; i < objectCount; i++) {
                LinkedNewsStoredObject linksItem = linksList.get(i);
                Long cacheItemIndexlinks = cache.get(linksItem);
                if (cacheItemIndexlinks == null) {
                    cacheItemIndexlinks = a3.Y(realm, linksItem, cache);
                }
                linksOsList.V(i, cacheItemIndexlinks);
            }
        } else {
            linksOsList.K();
            if (linksList != null) {
                for (LinkedNewsStoredObject linksItem : linksList) {
                    Long cacheItemIndexlinks = cache.get(linksItem);
                    if (cacheItemIndexlinks == null) {
                        cacheItemIndexlinks = a3.Y(realm, linksItem, cache);
                    }
                    linksOsList.k(cacheItemIndexlinks);
                }
            }
        }

        SupercoverRecordStoredObject recordObj = object.realmGet$record();
        if (recordObj != null) {
            Long cacherecord = cache.get(recordObj);
            if (cacherecord == null) {
                cacherecord = p3.Y(realm, recordObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.i, objKey, cacherecord, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.i, objKey);
        }

        // Same pattern as record, for the theme column, resolved through r3.Y.
        SupercoverThemeStoredObject themeObj = object.realmGet$theme();
        if (themeObj != null) {
            Long cachetheme = cache.get(themeObj);
            if (cachetheme == null) {
                cachetheme = r3.Y(realm, themeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.j, objKey, cachetheme, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.j, objKey);
        }
        return objKey;
    }

    /**
     * Runs the same per-object write as Y over an iterator, looking up the table, its native
     * pointer and the column info once for the whole batch. An object already present in the cache
     * is skipped entirely.
     */
    public static void Z(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(SupercoverStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        q3.a columnInfo = (q3.a) realm.Y().f(SupercoverStoredObject.class);
        long pkColumnKey = columnInfo.e;
        while (objects.hasNext()) {
            SupercoverStoredObject object = (SupercoverStoredObject) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // A non-frozen proxy that belongs to a realm with this path only has its existing row
            // key recorded in the cache; none of its columns are rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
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
            // Caching the key before the link fields lets later items in the same batch, and
            // nested objects that point back here, reuse this row.
            cache.put(object, objKey);

            PhotoStoredObject imageObj = object.realmGet$image();
            if (imageObj != null) {
                Long cacheimage = cache.get(imageObj);
                if (cacheimage == null) {
                    cacheimage = f3.Y(realm, imageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.f, objKey, cacheimage, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.f, objKey);
            }

            String labelTitleValue = object.realmGet$labelTitle();
            if (labelTitleValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, labelTitleValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
            }

            OsList linksOsList = new OsList(table.x(objKey), columnInfo.h);
            RealmList<LinkedNewsStoredObject> linksList = object.realmGet$links();
            if (linksList != null && linksList.size() == linksOsList.Y()) {
                int objectCount = linksList.size();
                for (int i = 0; i < objectCount; i++) {
                    LinkedNewsStoredObject linksItem = linksList.get(i);
                    Long cacheItemIndexlinks = cache.get(linksItem);
                    if (cacheItemIndexlinks == null) {
                        cacheItemIndexlinks = a3.Y(realm, linksItem, cache);
                    }
                    linksOsList.V(i, cacheItemIndexlinks);
                }
            } else {
                linksOsList.K();
                if (linksList != null) {
                    for (LinkedNewsStoredObject linksItem : linksList) {
                        Long cacheItemIndexlinks = cache.get(linksItem);
                        if (cacheItemIndexlinks == null) {
                            cacheItemIndexlinks = a3.Y(realm, linksItem, cache);
                        }
                        linksOsList.k(cacheItemIndexlinks);
                    }
                }
            }

            SupercoverRecordStoredObject recordObj = object.realmGet$record();
            if (recordObj != null) {
                Long cacherecord = cache.get(recordObj);
                if (cacherecord == null) {
                    cacherecord = p3.Y(realm, recordObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.i, objKey, cacherecord, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.i, objKey);
            }

            SupercoverThemeStoredObject themeObj = object.realmGet$theme();
            if (themeObj != null) {
                Long cachetheme = cache.get(themeObj);
                if (cachetheme == null) {
                    cachetheme = r3.Y(realm, themeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.j, objKey, cachetheme, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.j, objKey);
            }
        }
    }

    /**
     * Builds a proxy bound to the given row by loading the row and this class's column info into
     * the object context, constructing the proxy, and then resetting the context with a(). Unlike
     * the similar block in T, the reset is not inside a finally block.
     */
    static q3 a0(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(SupercoverStoredObject.class), false, Collections.<String>emptyList());
        q3 proxy = new q3();
        objectContext.a();
        return proxy;
    }

    /**
     * Copies a stored object into a plain SupercoverStoredObject, descending at most maxDepth
     * levels. It returns null for a null input or when currentDepth exceeds maxDepth, and it
     * shares the cache across the whole copy so that repeated references map to one detached
     * instance.
     */
    public static ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverStoredObject V(
            ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverStoredObject realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SupercoverStoredObject unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached object, or refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverStoredObject) cachedObject.b;
            } else {
                unmanagedObject = (ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverStoredObject) cachedObject.b;
                cachedObject.a = currentDepth; // Update the cached depth.
            }
        } else {
            unmanagedObject = new ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Deep copy of all fields.
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).B().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$image(f3.V(realmObject.realmGet$image(),
                currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$labelTitle(realmObject.realmGet$labelTitle());
        // At the depth limit the links list is set to null rather than empty. With maxDepth 1, the
        // top object (depth 0) gets its links copied at depth 1, and each linked object then stops
        // at that depth.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$links(null);
        } else {
            RealmList<LinkedNewsStoredObject> managedlinksList = realmObject.realmGet$links();
            RealmList<LinkedNewsStoredObject> unmanagedlinksList = new RealmList<LinkedNewsStoredObject>();
            // The empty list is attached before it is filled, so the object already holds it while
            // the elements are copied in order through a3.V.
            unmanagedObject.realmSet$links(unmanagedlinksList);
            int nextDepth = currentDepth + 1;
            int size = managedlinksList.size();
            for (int i = 0; i < size; i++) {
                ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject item = a3
                        .V(managedlinksList.get(i), nextDepth, maxDepth, cache);
                unmanagedlinksList.add(item);
            }
        }
        unmanagedObject.realmSet$record(p3.V(realmObject.realmGet$record(),
                currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$theme(r3.V(realmObject.realmGet$theme(),
                currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row that realmObject wraps with every field of newObject and returns
     * realmObject itself. Nested objects are copied or merged with update set to true, and a null
     * source list is stored as an empty list.
     */
    static ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverStoredObject b0(Realm realm,
            q3.a columnInfo, SupercoverStoredObject realmObject,
            SupercoverStoredObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.n1(
                SupercoverStoredObject.class), flags);

        // Add all non-"object reference" fields
        builder.Q0(columnInfo.e, newObject.realmGet$id());

        // Add the remaining fields
        ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject imageObj = newObject.realmGet$image();
        if (imageObj == null) {
            // A null photo is recorded with W0 for the image column, so the existing link is
            // replaced, not kept.
            builder.W0(columnInfo.f);
        } else {
            ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject cacheimage = (ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject) cache
                    .get(imageObj);
            if (cacheimage != null) {
                builder.Z0(columnInfo.f, cacheimage);
            } else {
                builder.Z0(columnInfo.f, f3
                        .T(realm, (f3.a) realm.Y()
                                .f(PhotoStoredObject.class), imageObj, true, cache, flags));
            }
        }
        // labelTitle is passed as it is, so a null title in newObject replaces whatever title the
        // row held.
        builder.c1(columnInfo.g,
                newObject.realmGet$labelTitle());
        RealmList<ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject> linksList = newObject.realmGet$links();
        if (linksList != null) {
            RealmList<ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject> linksManagedCopy = new RealmList<ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject>();
            for (int i = 0; i < linksList.size(); i++) {
                ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject linksItem = linksList.get(i);
                ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject cachelinks = (ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject) cache
                        .get(linksItem);
                if (cachelinks != null) {
                    linksManagedCopy.add(cachelinks);
                } else {
                    linksManagedCopy.add(a3
                            .T(realm, (a3.a) realm
                                    .Y().f(LinkedNewsStoredObject.class), linksItem, true, cache, flags));
                }
            }
            // The new list replaces the stored one as a whole, in the same order as the source.
            builder.b1(columnInfo.h, linksManagedCopy);
        } else {
            builder.b1(columnInfo.h, new RealmList<ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject>());
        }
        ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverRecordStoredObject recordObj = newObject.realmGet$record();
        if (recordObj == null) {
            builder.W0(columnInfo.i);
        } else {
            ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverRecordStoredObject cacherecord = (ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverRecordStoredObject) cache
                    .get(recordObj);
            if (cacherecord != null) {
                builder.Z0(columnInfo.i, cacherecord);
            } else {
                builder.Z0(columnInfo.i,
                        p3.T(realm, (p3.a) realm
                                .Y().f(SupercoverRecordStoredObject.class), recordObj, true, cache, flags));
            }
        }
        ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverThemeStoredObject themeObj = newObject.realmGet$theme();
        if (themeObj == null) {
            builder.W0(columnInfo.j);
        } else {
            ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverThemeStoredObject cachetheme = (ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverThemeStoredObject) cache
                    .get(themeObj);
            if (cachetheme != null) {
                builder.Z0(columnInfo.j, cachetheme);
            } else {
                builder.Z0(columnInfo.j, r3
                        .T(realm, (r3.a) realm.Y().f(SupercoverThemeStoredObject.class),
                                themeObj, true, cache, flags));
            }
        }

        // Nothing is written to the row until f1 is called on the builder, so every field must be
        // added before this call.
        builder.f1();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed text without reading any column, since the getters
        // need a valid row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SupercoverStoredObject = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        // Links print only the target type name or "null", and the list prints only its size, so
        // the output never walks nested objects.
        stringBuilder.append(realmGet$image() != null ? "PhotoStoredObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{labelTitle:");
        stringBuilder.append(realmGet$labelTitle() != null ? realmGet$labelTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{links:");
        stringBuilder.append("RealmList<LinkedNewsStoredObject>[").append(realmGet$links().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{record:");
        stringBuilder.append(realmGet$record() != null ? "SupercoverRecordStoredObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{theme:");
        stringBuilder.append(realmGet$theme() != null ? "SupercoverThemeStoredObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String rowName = proxyState.g().m().u();
        long rowIndex = proxyState.g().K();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((rowName != null) ? rowName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        q3 aSupercoverStoredObject = (q3) o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aSupercoverStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.k0() != otherRealm.k0()) {
            return false;
        }
        // The version check makes two proxies of the same row unequal when their realms are at
        // different versions.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aSupercoverStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        if (proxyState.g().K() != aSupercoverStoredObject.proxyState.g().K()) {
            return false;
        }

        return true;
    }

}
