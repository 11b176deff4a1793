/*
 * Maps StoriesStoredObject's eight persisted properties onto a Realm table row, and moves whole
 * objects between that row form and plain objects. Each proxy gets its column keys (class a) and a
 * ProxyState in q(). Each realmGet$/realmSet$ accessor then reads or writes the Row from b.g(),
 * with slides held as a link list of SlideStoredObject rows. T, S and b0 turn a plain object into
 * a managed one, either by copying or by updating the row with the same id. V builds a detached
 * plain copy down to a depth limit, and Y and Z write objects straight into table columns. Each of
 * these static paths threads a caller-supplied cache so that one source object maps to one row or
 * copy, and the ones that walk slides pass each element on to y1's static methods with that same
 * cache.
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

import ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject;

import unnamed.ColumnInfo;
import unnamed.Row;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;

/**
 * A proxy is usable only after q() has set a_5 and b, because every accessor dereferences both
 * without a null check.
 */
public class z1 extends StoriesStoredObject
        implements RealmObjectProxy {

    /**
     * Holds one column key per persisted property, looked up by name: e is id, f is title, g is
     * slides, h is isViewed, i is timeStamp, j is imageLink, k is regionId and l is slidePosition.
     * Y and Z use e as the primary-key column (pkColumnKey).
     */
    static final class a extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;

        /**
         * The 8 passed to super equals the number of lookups below, and each a(name, name, info)
         * result is kept in the field for that property.
         */
        a(OsSchemaInfo schemaInfo) {
            super(8);
            // The class name looked up here must match the name W() registers,
            // "StoriesStoredObject".
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("StoriesStoredObject");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("title", "title", objectSchemaInfo);
            this.g = a("slides", "slides", objectSchemaInfo);
            this.h = a("isViewed", "isViewed", objectSchemaInfo);
            this.i = a("timeStamp", "timeStamp", objectSchemaInfo);
            this.j = a("imageLink", "imageLink", objectSchemaInfo);
            this.k = a("regionId", "regionId", objectSchemaInfo);
            this.l = a("slidePosition", "slidePosition", objectSchemaInfo);
        }

        /**
         * Copies all eight keys from src to dst. Both arguments must be instances of a, or the
         * casts throw ClassCastException. A property added to the constructor also needs a line
         * here, otherwise dst keeps its previous value for that property.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
        }
    }

    /**
     * Column keys for this instance, taken from the object context in q(); every accessor indexes
     * the row with them.
     */
    private a a_5;
    /**
     * ProxyState for this instance, created in q(); b.g() is the Row behind all the accessors.
     */
    private ProxyState<StoriesStoredObject> b;
    /**
     * Wrapper for the slides link list, created lazily and returned unchanged by later
     * realmGet$slides calls; nothing in this class resets it.
     */
    private RealmList<SlideStoredObject> c;
    /**
     * Schema description built once by W() when the class initializes, and handed out by X().
     */
    private static final OsObjectSchemaInfo d = W();

    /**
     * The body dereferences b, so q(), the only method here that assigns b, has to have run before
     * this body executes.
     */
    z1() {
        b.p();
    }

    /**
     * Fills a_5 and b from the context returned by BaseRealm.l.get(). The early return means
     * repeat calls keep the first state. a0 and T construct proxies between objectContext.g(...)
     * and objectContext.a() on that same context object.
     */
    @Override
    public void q() {
        if (this.b != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.a_5 = (a) context.c();
        this.b = new ProxyState<StoriesStoredObject>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    /**
     * Like every getter here, it calls b.f().l() before reading, and takes the column key from
     * a_5.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        b.f().l();
        return (long) b.g().C(a_5.e);
    }

    /**
     * On the b.i() path the call returns without storing the value, so id is never written through
     * this setter. On the other path it throws after calling b.f().l(). Ids reach the table
     * through builder.Q0 in S and b0, and through createRowWithPrimaryKey in Y and Z.
     */
    @Override
    public void realmSet$id(long value) {
        if (b.i()) {
            // Primary Key
            return;
        } else {
            b.f().l();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        b.f().l();
        return (java.lang.String) b.g().V(a_5.f);
    }

    /**
     * The title and imageLink setters split on b.i(). When it is false, the value goes straight to
     * row b.g(), with null sent through N instead of l. When it is true, the value is written only
     * if b.d() holds, through table row.m() at row key row.K(); otherwise it is dropped without
     * error.
     */
    @Override
    public void realmSet$title(String value) {
        if (!b.i()) {
            b.f().l();
            if (value == null) {
                b.g().N(a_5.f);
                return;
            }
            b.g().l(a_5.f, value);
            return;
        }
        if (!b.d()) {
            return;
        }
        Row row = b.g();
        if (value == null) {
            row.m().P(a_5.f, row.K(), true);
        } else {
            row.m().Q(a_5.f, row.K(), value, true);
        }
    }

    /**
     * The first call wraps the OsList from column g in a RealmList and caches it in c. Every later
     * call returns that same instance, so all callers share one list object per proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<SlideStoredObject> realmGet$slides() {
        b.f().l();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            OsList osList = b.g().D(a_5.g);
            c = new RealmList<SlideStoredObject>(SlideStoredObject.class, osList, b.f());
            return c;
        }
    }

    /**
     * Replaces the link list with value's elements, in order. On the b.i() path nothing happens
     * when b.d() is false or b.e() contains "slides", and a value whose p() is false is rebuilt
     * first.
     */
    @Override
    public void realmSet$slides(RealmList<SlideStoredObject> value) {
        if (b.i()) {
            if (!b.d() || b.e().contains("slides")) {
                return;
            }
            // Builds a fresh list so the caller's list is left as it was. Null items and already
            // managed items are kept as they are, and every other item is replaced by
            // realm.V0(item). The cast throws ClassCastException if b.f() is not a Realm.
            if (value != null && !value.p()) {
                Realm realm = (Realm) b.f();
                RealmList<SlideStoredObject> original = value;
                value = new RealmList<SlideStoredObject>();
                for (SlideStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.V0(item));
                    }
                }
            }
        }

        b.f().l();
        OsList links = b.g().D(a_5.g);
        // With equal lengths, each index is rewritten in place with V(i, key). Every other case, a
        // null value included, calls K() first and then appends with k(key). Example: a 3-element
        // value over a 3-link list makes three V calls, while a 2-element value over the same list
        // makes K() and then two k calls. Each element passes through b.c() and must be a
        // RealmObjectProxy, since its row key is read from its own proxy state.
        if (value != null && value.size() == links.Y()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                b.c(linkedObject);
                links.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            links.K();
            // A null value stops here, after K() and before any append.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                b.c(linkedObject);
                links.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isViewed() {
        b.f().l();
        return (boolean) b.g().S(a_5.h);
    }

    /**
     * Primitive setters follow the title pattern without a null case: a direct write to b.g() when
     * b.i() is false, otherwise a table write at row.K() only if b.d() holds.
     */
    @Override
    public void realmSet$isViewed(boolean value) {
        if (!b.i()) {
            b.f().l();
            b.g().z(a_5.h, value);
            return;
        }
        if (!b.d()) {
            return;
        }
        Row row = b.g();
        row.m().K(a_5.h, row.K(), value, true);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$timeStamp() {
        b.f().l();
        return (long) b.g().C(a_5.i);
    }

    @Override
    public void realmSet$timeStamp(long value) {
        if (!b.i()) {
            b.f().l();
            b.g().p(a_5.i, value);
            return;
        }
        if (!b.d()) {
            return;
        }
        Row row = b.g();
        row.m().O(a_5.i, row.K(), value, true);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$imageLink() {
        b.f().l();
        return (java.lang.String) b.g().V(a_5.j);
    }

    @Override
    public void realmSet$imageLink(String value) {
        if (!b.i()) {
            b.f().l();
            if (value == null) {
                b.g().N(a_5.j);
                return;
            }
            b.g().l(a_5.j, value);
            return;
        }
        if (!b.d()) {
            return;
        }
        Row row = b.g();
        if (value == null) {
            row.m().P(a_5.j, row.K(), true);
        } else {
            row.m().Q(a_5.j, row.K(), value, true);
        }
    }

    /**
     * The column is read with the same C call used for the long properties and narrowed by an int
     * cast, which keeps only the low 32 bits: a stored 4294967297 reads back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$regionId() {
        b.f().l();
        return (int) b.g().C(a_5.k);
    }

    @Override
    public void realmSet$regionId(int value) {
        if (!b.i()) {
            b.f().l();
            b.g().p(a_5.k, value);
            return;
        }
        if (!b.d()) {
            return;
        }
        Row row = b.g();
        row.m().O(a_5.k, row.K(), value, true);
    }

    /**
     * Same int narrowing as realmGet$regionId.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$slidePosition() {
        b.f().l();
        return (int) b.g().C(a_5.l);
    }

    @Override
    public void realmSet$slidePosition(int value) {
        if (!b.i()) {
            b.f().l();
            b.g().p(a_5.l, value);
            return;
        }
        if (!b.d()) {
            return;
        }
        Row row = b.g();
        row.m().O(a_5.l, row.K(), value, true);
    }

    /**
     * Describes "StoriesStoredObject" for the schema. The 8 given to the builder equals the eight
     * properties added below, and slides is a LIST linked to "SlideStoredObject".
     */
    @SuppressWarnings("ReferenceEquality")
    private static OsObjectSchemaInfo W() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "StoriesStoredObject", false, 8, 0);
        // id is the only property with the first flag set, and it is the column the static methods
        // treat as the primary key. The last flag is false only for title and imageLink, the two
        // String properties whose setters accept null.
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.b("", "title", RealmFieldType.STRING, false, false, false);
        builder.a("", "slides", RealmFieldType.LIST, "SlideStoredObject");
        builder.b("", "isViewed", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "timeStamp", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "imageLink", RealmFieldType.STRING, false, false, false);
        builder.b("", "regionId", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "slidePosition", RealmFieldType.INTEGER, false, false, true);

        return builder.d();
    }

    /**
     * Returns the single instance built by W(), not a new one per call.
     */
    public static OsObjectSchemaInfo X() {
        return d;
    }

    /**
     * Builds new column info from schemaInfo on each call.
     */
    public static a U(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    // Copies an unmanaged object into the Realm as a new row.
    public static StoriesStoredObject S(Realm realm, a columnInfo, StoriesStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already in the cache returns its existing copy, so repeated references to one
        // object within a single operation map to one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StoriesStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(StoriesStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only scalar columns go into the builder. Slides are filled afterwards through the
        // managed copy's own list.
        builder.Q0(columnInfo.e, newObject.realmGet$id());
        builder.c1(columnInfo.f, newObject.realmGet$title());
        builder.y0(columnInfo.h, newObject.realmGet$isViewed());
        builder.Q0(columnInfo.i, newObject.realmGet$timeStamp());
        builder.c1(columnInfo.j, newObject.realmGet$imageLink());
        builder.O0(columnInfo.k, newObject.realmGet$regionId());
        builder.O0(columnInfo.l, newObject.realmGet$slidePosition());

        z1 managedCopy = a0(realm, builder.e1());
        // Caching managedCopy before walking slides means that any later lookup of newObject in
        // this cache during the walk returns this copy instead of starting a second row.
        cache.put(newObject, managedCopy);

        RealmList<SlideStoredObject> slidesList = newObject.realmGet$slides();
        // A null slides list leaves the new row's list untouched. Otherwise clear() runs first,
        // then each slide is added, reusing a cached copy or passing the slide to y1.T with the
        // same update flag and cache.
        if (slidesList != null) {
            RealmList<SlideStoredObject> managedSlidesList = managedCopy.realmGet$slides();
            managedSlidesList.clear();
            for (int i = 0; i < slidesList.size(); i++) {
                SlideStoredObject slidesItem = slidesList.get(i);
                SlideStoredObject cachedSlidesItem = (SlideStoredObject) cache.get(slidesItem);
                if (cachedSlidesItem != null) {
                    managedSlidesList.add(cachedSlidesItem);
                } else {
                    managedSlidesList.add(y1.T(realm, (y1.a) realm.Y().f(SlideStoredObject.class), slidesItem, update, cache, flags));
                }
            }
        }
        return managedCopy;
    }

    // Returns a managed object: the object itself if it already belongs to this Realm,
    // the updated existing row when updating by primary key, or a new copy otherwise.
    public static StoriesStoredObject T(Realm realm, a columnInfo, StoriesStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen proxy whose ProxyState has a realm is checked first. If that realm's c
        // differs from this one's, the call throws; if its path matches, the object is returned as
        // is and nothing is copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null) {
                final BaseRealm otherRealm = proxy.B().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // The cache is consulted only after those checks, so a same-path proxy is returned even if
        // the cache holds something else for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StoriesStoredObject) cachedRealmObject;
        }

        z1 realmObject = null;
        boolean canUpdate = update;
        // With update set, the row is looked up by id in column e, and -1 means there is no such
        // row, which turns the call into a plain copy. Example: with update true and id 42 absent,
        // objKey is -1 and canUpdate becomes false. S then runs, still receiving the original
        // update value, which it passes on to the slide copies.
        if (canUpdate) {
            Table table = realm.n1(StoriesStoredObject.class);
            long objKey = table.h(columnInfo.e, object.realmGet$id());
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the found row is constructed after objectContext.g(...) and
                    // cached before b0 runs. The finally block calls objectContext.a() even when
                    // construction throws.
                    objectContext.g(realm, table.x(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new z1();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // b0 overwrites the found row from object and returns that proxy; S creates a new row.
        return canUpdate ? b0(realm, columnInfo, realmObject, object, cache, flags) : S(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds an unmanaged StoriesStoredObject from realmObject, going at most maxDepth minus
     * currentDepth levels into slides. Returns null past maxDepth or for a null object.
     */
    public static StoriesStoredObject V(StoriesStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StoriesStoredObject unmanagedObject;
        // The cache maps each source to its copy and to the depth recorded in cachedObject.a. A
        // copy recorded at the same or a shallower depth is returned as is. One first reached
        // deeper is refilled here with its recorded depth lowered, so the shallower visit can copy
        // further down. Example: an object first met at depth 2 and later at depth 1, with
        // maxDepth 2, gets its slides filled one more level on the second visit.
        if (cachedObject == null) {
            unmanagedObject = new StoriesStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (StoriesStoredObject) cachedObject.b;
            }
            unmanagedObject = (StoriesStoredObject) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) (Realm) ((RealmObjectProxy) realmObject).B().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$title(realmObject.realmGet$title());

        // At the depth limit, slides is set to null rather than to an empty list. Below the limit,
        // each element is copied by y1.V at currentDepth + 1 with the same cache, keeping list
        // order.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$slides(null);
        } else {
            RealmList<SlideStoredObject> managedslidesList = realmObject.realmGet$slides();
            RealmList<SlideStoredObject> unmanagedslidesList = new RealmList<SlideStoredObject>();
            unmanagedObject.realmSet$slides(unmanagedslidesList);
            int nextDepth = currentDepth + 1;
            int size = managedslidesList.size();
            for (int i = 0; i < size; i++) {
                SlideStoredObject item = y1.V(managedslidesList.get(i), nextDepth, maxDepth, cache);
                unmanagedslidesList.add(item);
            }
        }
        unmanagedObject.realmSet$isViewed(realmObject.realmGet$isViewed());
        unmanagedObject.realmSet$timeStamp(realmObject.realmGet$timeStamp());
        unmanagedObject.realmSet$imageLink(realmObject.realmGet$imageLink());
        unmanagedObject.realmSet$regionId(realmObject.realmGet$regionId());
        unmanagedObject.realmSet$slidePosition(realmObject.realmGet$slidePosition());
        return unmanagedObject;
    }

    // Writes the object into its row (found by primary key or newly created) and returns the row key.
    public static long Y(Realm realm, StoriesStoredObject object, Map<RealmModel, Long> cache) {
        // An unfrozen proxy from a realm with this path is not written; its existing row key is
        // returned instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                return proxy.B().g().K();
            }
        }
        Table table = realm.n1(StoriesStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        // The column keys come from realm.Y().f(...) and are used directly with the native table
        // pointer, not through the proxy setters.
        a columnInfo = (a) realm.Y().f(StoriesStoredObject.class);
        long pkColumnKey = columnInfo.e;
        long foundKey;
        if (Long.valueOf(object.realmGet$id()) != null) {
            foundKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        } else {
            foundKey = -1L;
        }
        // An id with no row gets a new row created with that primary key. Either way, every column
        // below is then overwritten from object.
        long objKey = foundKey == -1L
                ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(object.realmGet$id())) : foundKey;
        // Caching objKey before the slides loop makes this object's key visible to the y1.Y calls
        // below, which share this cache.
        cache.put(object, objKey);

        String titleValue = object.realmGet$title();
        if (titleValue != null) {
            // A null title is written with nativeSetNull; imageLink follows the same split below.
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, titleValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }

        OsList slidesOsList = new OsList(table.x(objKey), columnInfo.g);
        RealmList<SlideStoredObject> slidesList = object.realmGet$slides();
        // Same merge rule as realmSet$slides: equal sizes overwrite by index with V, otherwise K()
        // runs and then k appends. A slide's key comes from the cache when present, and from y1.Y
        // otherwise.
        if (slidesList != null && slidesList.size() == slidesOsList.Y()) {
            int objects = slidesList.size();
            for (int i = 0; i < objects; i++) {
                SlideStoredObject slidesItem = slidesList.get(i);
                Long cacheItemIndex = cache.get(slidesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = y1.Y(realm, slidesItem, cache);
                }
                slidesOsList.V(i, cacheItemIndex);
            }
        } else {
            slidesOsList.K();
            if (slidesList != null) {
                for (SlideStoredObject slidesItem : slidesList) {
                    Long cacheItemIndex = cache.get(slidesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = y1.Y(realm, slidesItem, cache);
                    }
                    slidesOsList.k(cacheItemIndex);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, object.realmGet$isViewed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, objKey, object.realmGet$timeStamp(), false);
        String imageLinkValue = object.realmGet$imageLink();
        if (imageLinkValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, imageLinkValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.k, objKey, object.realmGet$regionId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, objKey, object.realmGet$slidePosition(), false);
        return objKey;
    }

    // Writes every object not yet in the cache into its row (found by primary key or newly created).
    public static void Z(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, native pointer and column keys are fetched once for the whole iterator rather
        // than once per object.
        Table table = realm.n1(StoriesStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(StoriesStoredObject.class);
        long pkColumnKey = columnInfo.e;
        while (objects.hasNext()) {
            StoriesStoredObject object = (StoriesStoredObject) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or was already written by an earlier Y or Z call sharing the cache, is
            // written once. Every element is cast to StoriesStoredObject, so any other model type
            // in the iterator throws ClassCastException.
            if (cache.containsKey(object)) {
                continue;
            }
            // A same-path proxy only records its existing row key.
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
            // For every remaining object, the row lookup or creation and the column writes below
            // follow Y.
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
            }
            cache.put(object, objKey);

            String titleValue = object.realmGet$title();
            if (titleValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, titleValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
            }

            OsList slidesOsList = new OsList(table.x(objKey), columnInfo.g);
            RealmList<SlideStoredObject> slidesList = object.realmGet$slides();
            if (slidesList != null && slidesList.size() == slidesOsList.Y()) {
                int size = slidesList.size();
                for (int i = 0; i < size; i++) {
                    SlideStoredObject slidesItem = slidesList.get(i);
                    Long cacheItemIndex = cache.get(slidesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = y1.Y(realm, slidesItem, cache);
                    }
                    slidesOsList.V(i, cacheItemIndex);
                }
            } else {
                slidesOsList.K();
                if (slidesList != null) {
                    for (SlideStoredObject slidesItem : slidesList) {
                        Long cacheItemIndex = cache.get(slidesItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = y1.Y(realm, slidesItem, cache);
                        }
                        slidesOsList.k(cacheItemIndex);
                    }
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, object.realmGet$isViewed(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.i, objKey, object.realmGet$timeStamp(), false);
            String imageLinkValue = object.realmGet$imageLink();
            if (imageLinkValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, imageLinkValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.k, objKey, object.realmGet$regionId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.l, objKey, object.realmGet$slidePosition(), false);
        }
    }

    // Creates a proxy bound to the given row.
    static z1 a0(BaseRealm realm, Row row) {
        // Binds the new proxy to row by constructing it between objectContext.g(...), called with
        // this class's column info, and objectContext.a().
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(StoriesStoredObject.class), false, Collections.emptyList());
        z1 obj = new z1();
        objectContext.a();
        return obj;
    }

    /**
     * Rewrites every column of the existing row from newObject with a single builder, and returns
     * realmObject, the proxy T built for that row.
     */
    @SuppressWarnings("cast")
    static StoriesStoredObject b0(Realm realm, a columnInfo, StoriesStoredObject realmObject, StoriesStoredObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.n1(StoriesStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.Q0(columnInfo.e, newObject.realmGet$id());
        builder.c1(columnInfo.f, newObject.realmGet$title());

        // Create a RealmList of 'managed' RealmModels. All objects marked for copy will be copied in this transaction.
        RealmList<SlideStoredObject> managedslidesList = newObject.realmGet$slides();
        // Unlike S, slides go through the builder here. Each element comes from the cache or from
        // y1.T with update forced to true, and a null list is passed as an empty RealmList.
        if (managedslidesList != null) {
            RealmList<SlideStoredObject> slidesList = new RealmList<SlideStoredObject>();
            for (int i = 0; i < managedslidesList.size(); i++) {
                SlideStoredObject slidesItem = managedslidesList.get(i);
                SlideStoredObject cachedslidesItem = (SlideStoredObject) cache.get(slidesItem);
                if (cachedslidesItem != null) {
                    slidesList.add(cachedslidesItem);
                } else {
                    slidesList.add(y1.T(realm, (y1.a) realm.Y().f(SlideStoredObject.class), slidesItem, true, cache, flags));
                }
            }
            builder.b1(columnInfo.g, slidesList);
        } else {
            builder.b1(columnInfo.g, new RealmList<SlideStoredObject>());
        }
        builder.y0(columnInfo.h, newObject.realmGet$isViewed());
        builder.Q0(columnInfo.i, newObject.realmGet$timeStamp());
        builder.c1(columnInfo.j, newObject.realmGet$imageLink());
        builder.O0(columnInfo.k, newObject.realmGet$regionId());
        builder.O0(columnInfo.l, newObject.realmGet$slidePosition());

        // S takes a Row from e1() and binds a new proxy to it; here f1() is called and realmObject
        // is returned as is.
        builder.f1();
        return realmObject;
    }

    /**
     * Exposes the ProxyState; T, Y, Z and realmSet$slides read other objects' realm and row
     * through this method.
     */
    @Override
    public ProxyState<?> B() {
        return b;
    }

    /**
     * Two proxies are equal only when they share class, realm path, k0() result, version ID of f,
     * table name and row key. The same row seen at two different versions compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        z1 aStoriesStoredObject = (z1)o;

        final BaseRealm realm = b.f();
        final BaseRealm otherRealm = aStoriesStoredObject.b.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = b.g().m().u();
        String otherTableName = aStoriesStoredObject.b.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.g().K() != aStoriesStoredObject.b.g().K()) return false;

        return true;
    }

    /**
     * Hashes only the path, table name and row key. Equal proxies share all three, so equal
     * objects get equal hashes even though the version is left out.
     */
    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().m().u();
        long rowIndex = b.g().K();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits as Long.hashCode does: key 5 gives 5, and key
        // 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns "Invalid object" for an invalid proxy before any getter runs. Otherwise it prints
     * each property in schema order, with nulls as the text null and slides only as its size, for
     * example StoriesStoredObject =
     * proxy[{id:7},{title:null},{slides:RealmList<SlideStoredObject>[2]},...].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StoriesStoredObject = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slides:");
        stringBuilder.append("RealmList<SlideStoredObject>[").append(realmGet$slides().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isViewed:");
        stringBuilder.append(realmGet$isViewed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeStamp:");
        stringBuilder.append(realmGet$timeStamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageLink:");
        stringBuilder.append(realmGet$imageLink() != null ? realmGet$imageLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regionId:");
        stringBuilder.append(realmGet$regionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slidePosition:");
        stringBuilder.append(realmGet$slidePosition());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
