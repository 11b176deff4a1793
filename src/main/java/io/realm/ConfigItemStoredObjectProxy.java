/*
 * Backs ConfigItemStoredObject with a stored row: the nested column-info class keeps one column
 * index per property, and each realmGet$/realmSet$ override reads or writes the proxy state's Row
 * at those indexes. Static helpers move data in and out. copy and copyOrUpdate build a row through
 * OsObjectBuilder and wrap it with newProxyInstance, insert and insertAll write rows through
 * Table's native setters, and createDetachedCopy fills a plain ConfigItemStoredObject from a
 * managed one. q() takes its column info and state from BaseRealm.l.get(), which newProxyInstance
 * fills with g(...) before constructing. equals and hashCode rest on realm path, table name and
 * row index.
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

import ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

/**
 * Subclasses the entity so a stored row can stand wherever a ConfigItemStoredObject is expected;
 * every persisted property override here goes to the Row and none of them calls the superclass
 * implementation.
 */
@SuppressWarnings("all")
public class ConfigItemStoredObjectProxy extends ConfigItemStoredObject
    implements RealmObjectProxy {

    /**
     * Holds one long column index per persisted property; a proxy finds every value through these,
     * so each field corresponds by name to a property declared in createExpectedObjectSchemaInfo.
     */
    static final class ConfigItemStoredObjectColumnInfo extends ColumnInfo {
        /**
         * Each index is set once in the constructor and afterwards changes only when b(...) copies
         * it from another instance of this class.
         */
        long rubricNameIndex;
        long sectionTypeIndex;
        long positionIndex;
        long pathIndex;
        long titleIndex;
        long linkIndex;
        long buttonTextIndex;
        long buttonLinkIndex;
        long itemsTypeIndex;
        long placeIndex;
        long isMobileIndex;
        long isTabletIndex;
        long isTabletLandscapeIndex;
        long limitIndex;
        long offsetIndex;

        /**
         * Resolves all indexes against the object schema fetched for the "ConfigItemStoredObject"
         * class name, passing each property name twice to a(...) together with that schema.
         */
        ConfigItemStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // 15 matches the count of index fields below and the number of properties added in
            // createExpectedObjectSchemaInfo.
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ConfigItemStoredObject");
            this.rubricNameIndex = this.a("rubricName", "rubricName", objectSchemaInfo);
            this.sectionTypeIndex = this.a("sectionType", "sectionType", objectSchemaInfo);
            this.positionIndex = this.a("position", "position", objectSchemaInfo);
            this.pathIndex = this.a("path", "path", objectSchemaInfo);
            this.titleIndex = this.a("title", "title", objectSchemaInfo);
            this.linkIndex = this.a("link", "link", objectSchemaInfo);
            this.buttonTextIndex = this.a("buttonText", "buttonText", objectSchemaInfo);
            this.buttonLinkIndex = this.a("buttonLink", "buttonLink", objectSchemaInfo);
            this.itemsTypeIndex = this.a("itemsType", "itemsType", objectSchemaInfo);
            this.placeIndex = this.a("place", "place", objectSchemaInfo);
            this.isMobileIndex = this.a("isMobile", "isMobile", objectSchemaInfo);
            this.isTabletIndex = this.a("isTablet", "isTablet", objectSchemaInfo);
            this.isTabletLandscapeIndex = this.a("isTabletLandscape", "isTabletLandscape", objectSchemaInfo);
            this.limitIndex = this.a("limit", "limit", objectSchemaInfo);
            this.offsetIndex = this.a("offset", "offset", objectSchemaInfo);
        }

        /**
         * Copies every index field from src to dst, so dst ends up pointing at the same columns as
         * src; both arguments are cast to this class, so a ColumnInfo of any other type raises
         * ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ConfigItemStoredObjectColumnInfo src = (ConfigItemStoredObjectColumnInfo) rawSrc;
            final ConfigItemStoredObjectColumnInfo dst = (ConfigItemStoredObjectColumnInfo) rawDst;
            dst.rubricNameIndex = src.rubricNameIndex;
            dst.sectionTypeIndex = src.sectionTypeIndex;
            dst.positionIndex = src.positionIndex;
            dst.pathIndex = src.pathIndex;
            dst.titleIndex = src.titleIndex;
            dst.linkIndex = src.linkIndex;
            dst.buttonTextIndex = src.buttonTextIndex;
            dst.buttonLinkIndex = src.buttonLinkIndex;
            dst.itemsTypeIndex = src.itemsTypeIndex;
            dst.placeIndex = src.placeIndex;
            dst.isMobileIndex = src.isMobileIndex;
            dst.isTabletIndex = src.isTabletIndex;
            dst.isTabletLandscapeIndex = src.isTabletLandscapeIndex;
            dst.limitIndex = src.limitIndex;
            dst.offsetIndex = src.offsetIndex;
        }
    }

    /**
     * Built once when the class initializes and returned unchanged by getExpectedObjectSchemaInfo,
     * so every caller shares one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set by q() from context.c(); every getter and setter uses it to find its column, so it has
     * to be set before any property access.
     */
    private ConfigItemStoredObjectColumnInfo columnInfo;
    /**
     * Null until q() runs; q() treats a non-null value as already initialized, and B() hands this
     * same object to the static helpers and to callers that cast to RealmObjectProxy.
     */
    private ProxyState<ConfigItemStoredObject> proxyState;
    /**
     * Caches the wrapper built on the first realmGet$itemsType call so later calls return the same
     * RealmList instead of wrapping the stored list again.
     */
    private RealmList<String> itemsTypeList;

    /**
     * Calls p() on proxyState, so proxyState must already be non-null when this body runs, or it
     * throws NullPointerException; within this class the constructor is invoked only from
     * newProxyInstance.
     */
    ConfigItemStoredObjectProxy() {
        this.proxyState.p();
    }

    /**
     * Copies the object context into this proxy: column info from context.c(), then a new
     * ProxyState filled from the context's e(), f(), b() and d() through r, s, o and q, in that
     * order.
     */
    @Override
    public void q() {
        // Returns at once when proxyState is already set, so a second call keeps the first column
        // info and state.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        // The cast holds because newProxyInstance fills the context with
        // realm.Y().f(ConfigItemStoredObject.class); a context carrying another class's column
        // info would fail here with ClassCastException.
        this.columnInfo = (ConfigItemStoredObjectColumnInfo) context.c();

        this.proxyState = new ProxyState<ConfigItemStoredObject>(this);
        this.proxyState.r(context.e());
        this.proxyState.s(context.f());
        this.proxyState.o(context.b());
        this.proxyState.q(context.d());
    }

    /**
     * Like every getter here, first calls l() on the BaseRealm from proxyState.f(), then reads the
     * column straight from the Row, so no value is kept on the Java side apart from the itemsType
     * list wrapper.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$rubricName() {
        this.proxyState.f().l();
        // The result of V(...) is cast to String, so the column at rubricNameIndex must hold a
        // String or null.
        return (java.lang.String) this.proxyState.g().V(this.columnInfo.rubricNameIndex);
    }

    /**
     * Each scalar setter has two paths chosen by proxyState.i(): when true it writes through
     * row.m() with the row's K() value and a trailing true, and only if d() is also true; when
     * false it calls l() on the realm and writes through the Row directly.
     */
    @Override
    public void realmSet$rubricName(String value) {
        if (this.proxyState.i()) {
            // When i() is true but d() is false the value is dropped without error, so the caller
            // gets no signal that nothing was written.
            if (!this.proxyState.d()) {
                return;
            }

            final Row row = this.proxyState.g();
            // Null is routed to P(...) and any String, including an empty one, to Q(...).
            if (value == null) {
                row.m().P(this.columnInfo.rubricNameIndex, row.K(), true);
            } else {
                row.m().Q(this.columnInfo.rubricNameIndex, row.K(), value, true);
            }
        } else {
            // The l() call on the realm comes before the Row is touched, the same order every
            // getter uses.
            this.proxyState.f().l();
            if (value == null) {
                // N(...) takes only the column index while l(...) also takes the value; the null
                // test picks between them.
                this.proxyState.g().N(this.columnInfo.rubricNameIndex);
            } else {
                this.proxyState.g().l(this.columnInfo.rubricNameIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sectionType() {
        this.proxyState.f().l();
        return (java.lang.String) this.proxyState.g().V(this.columnInfo.sectionTypeIndex);
    }

    @Override
    public void realmSet$sectionType(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            final Row row = this.proxyState.g();
            if (value == null) {
                row.m().P(this.columnInfo.sectionTypeIndex, row.K(), true);
            } else {
                row.m().Q(this.columnInfo.sectionTypeIndex, row.K(), value, true);
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().N(this.columnInfo.sectionTypeIndex);
            } else {
                this.proxyState.g().l(this.columnInfo.sectionTypeIndex, value);
            }
        }
    }

    /**
     * The value from C(...) is cast to int; every writer in this class stores an int widened to
     * long, so values written here round-trip exactly, e.g. -7 is stored as -7L and read back as
     * -7.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$position() {
        this.proxyState.f().l();
        return (int) this.proxyState.g().C(this.columnInfo.positionIndex);
    }

    /**
     * Widens the int to long on both write paths, so 42 is stored as 42L whichever path runs.
     */
    @Override
    public void realmSet$position(int value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            final Row row = this.proxyState.g();
            row.m().O(this.columnInfo.positionIndex, row.K(), (long)value, true);
        } else {
            this.proxyState.f().l();
            this.proxyState.g().p(this.columnInfo.positionIndex, (long)value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$path() {
        this.proxyState.f().l();
        return (java.lang.String) this.proxyState.g().V(this.columnInfo.pathIndex);
    }

    @Override
    public void realmSet$path(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            final Row row = this.proxyState.g();
            if (value == null) {
                row.m().P(this.columnInfo.pathIndex, row.K(), true);
            } else {
                row.m().Q(this.columnInfo.pathIndex, row.K(), value, true);
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().N(this.columnInfo.pathIndex);
            } else {
                this.proxyState.g().l(this.columnInfo.pathIndex, value);
            }
        }
    }

    /**
     * title, link, buttonText, buttonLink and place repeat the rubricName getter and setter with
     * their own index, so a change to that pattern has to be made in each copy.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        this.proxyState.f().l();
        return (java.lang.String) this.proxyState.g().V(this.columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            final Row row = this.proxyState.g();
            if (value == null) {
                row.m().P(this.columnInfo.titleIndex, row.K(), true);
            } else {
                row.m().Q(this.columnInfo.titleIndex, row.K(), value, true);
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().N(this.columnInfo.titleIndex);
            } else {
                this.proxyState.g().l(this.columnInfo.titleIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$link() {
        this.proxyState.f().l();
        return (java.lang.String) this.proxyState.g().V(this.columnInfo.linkIndex);
    }

    @Override
    public void realmSet$link(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            final Row row = this.proxyState.g();
            if (value == null) {
                row.m().P(this.columnInfo.linkIndex, row.K(), true);
            } else {
                row.m().Q(this.columnInfo.linkIndex, row.K(), value, true);
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().N(this.columnInfo.linkIndex);
            } else {
                this.proxyState.g().l(this.columnInfo.linkIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$buttonText() {
        this.proxyState.f().l();
        return (java.lang.String) this.proxyState.g().V(this.columnInfo.buttonTextIndex);
    }

    @Override
    public void realmSet$buttonText(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            final Row row = this.proxyState.g();
            if (value == null) {
                row.m().P(this.columnInfo.buttonTextIndex, row.K(), true);
            } else {
                row.m().Q(this.columnInfo.buttonTextIndex, row.K(), value, true);
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().N(this.columnInfo.buttonTextIndex);
            } else {
                this.proxyState.g().l(this.columnInfo.buttonTextIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$buttonLink() {
        this.proxyState.f().l();
        return (java.lang.String) this.proxyState.g().V(this.columnInfo.buttonLinkIndex);
    }

    @Override
    public void realmSet$buttonLink(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            final Row row = this.proxyState.g();
            if (value == null) {
                row.m().P(this.columnInfo.buttonLinkIndex, row.K(), true);
            } else {
                row.m().Q(this.columnInfo.buttonLinkIndex, row.K(), value, true);
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().N(this.columnInfo.buttonLinkIndex);
            } else {
                this.proxyState.g().l(this.columnInfo.buttonLinkIndex, value);
            }
        }
    }

    /**
     * Builds the list lazily: the first call wraps the OsList from w(itemsTypeIndex, STRING_LIST)
     * in a RealmList bound to the BaseRealm from proxyState.f(), and later calls return that same
     * wrapper.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$itemsType() {
        // l() on the realm runs even when the cached wrapper exists, so the cached list is never
        // returned without that call.
        this.proxyState.f().l();
        // use the cached value if available
        if (this.itemsTypeList != null) {
            return this.itemsTypeList;
        } else {
            OsList osList = this.proxyState.g().w(this.columnInfo.itemsTypeIndex, RealmFieldType.STRING_LIST);
            this.itemsTypeList = new RealmList<String>(String.class, osList, this.proxyState.f());
            return this.itemsTypeList;
        }
    }

    /**
     * Unlike the scalar setters, both values of i() reach the same write code; when i() is true
     * the call returns early only if d() is false or e() contains "itemsType".
     */
    @Override
    public void realmSet$itemsType(RealmList<String> value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d() || this.proxyState.e().contains("itemsType")) {
                return;
            }
        }
        this.proxyState.f().l();
        // The OsList is fetched fresh from the Row rather than from itemsTypeList, and K() is
        // called on it before the null test, so a null value still goes through K() and then adds
        // nothing.
        OsList osList = this.proxyState.g().w(this.columnInfo.itemsTypeIndex, RealmFieldType.STRING_LIST);
        osList.K();
        if (value == null) {
            return;
        }
        // Elements are appended in iteration order; a null element goes to h() and any other
        // String to l(...), so a list such as ["a", null, "b"] makes three calls: l("a"), h(),
        // l("b").
        for (java.lang.String linkedObject : value) {
            if (linkedObject == null) {
                osList.h();
            } else {
                osList.l(linkedObject);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$place() {
        this.proxyState.f().l();
        return (java.lang.String) this.proxyState.g().V(this.columnInfo.placeIndex);
    }

    @Override
    public void realmSet$place(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            final Row row = this.proxyState.g();
            if (value == null) {
                row.m().P(this.columnInfo.placeIndex, row.K(), true);
            } else {
                row.m().Q(this.columnInfo.placeIndex, row.K(), value, true);
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().N(this.columnInfo.placeIndex);
            } else {
                this.proxyState.g().l(this.columnInfo.placeIndex, value);
            }
        }
    }

    /**
     * Boolean columns are read through S(...) and written with K(...) on row.m() or z(...) on the
     * Row, following the same two-path rule as the String setters.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isMobile() {
        this.proxyState.f().l();
        return (boolean) this.proxyState.g().S(this.columnInfo.isMobileIndex);
    }

    @Override
    public void realmSet$isMobile(boolean value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            final Row row = this.proxyState.g();
            row.m().K(this.columnInfo.isMobileIndex, row.K(), value, true);
        } else {
            this.proxyState.f().l();
            this.proxyState.g().z(this.columnInfo.isMobileIndex, value);
        }
    }

    /**
     * isTablet and isTabletLandscape repeat the isMobile getter and setter on their own indexes.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isTablet() {
        this.proxyState.f().l();
        return (boolean) this.proxyState.g().S(this.columnInfo.isTabletIndex);
    }

    @Override
    public void realmSet$isTablet(boolean value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            final Row row = this.proxyState.g();
            row.m().K(this.columnInfo.isTabletIndex, row.K(), value, true);
        } else {
            this.proxyState.f().l();
            this.proxyState.g().z(this.columnInfo.isTabletIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isTabletLandscape() {
        this.proxyState.f().l();
        return (boolean) this.proxyState.g().S(this.columnInfo.isTabletLandscapeIndex);
    }

    @Override
    public void realmSet$isTabletLandscape(boolean value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            final Row row = this.proxyState.g();
            row.m().K(this.columnInfo.isTabletLandscapeIndex, row.K(), value, true);
        } else {
            this.proxyState.f().l();
            this.proxyState.g().z(this.columnInfo.isTabletLandscapeIndex, value);
        }
    }

    /**
     * limit and offset share position's int handling: C(...) to read, O(...) or p(...) to write,
     * with the int widened to long first.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$limit() {
        this.proxyState.f().l();
        return (int) this.proxyState.g().C(this.columnInfo.limitIndex);
    }

    @Override
    public void realmSet$limit(int value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            final Row row = this.proxyState.g();
            row.m().O(this.columnInfo.limitIndex, row.K(), (long)value, true);
        } else {
            this.proxyState.f().l();
            this.proxyState.g().p(this.columnInfo.limitIndex, (long)value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$offset() {
        this.proxyState.f().l();
        return (int) this.proxyState.g().C(this.columnInfo.offsetIndex);
    }

    @Override
    public void realmSet$offset(int value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }

            final Row row = this.proxyState.g();
            row.m().O(this.columnInfo.offsetIndex, row.K(), (long)value, true);
        } else {
            this.proxyState.f().l();
            this.proxyState.g().p(this.columnInfo.offsetIndex, (long)value);
        }
    }

    /**
     * Hands out the ProxyState that q() created; the static helpers call B().f() and B().g() on it
     * to reach a proxy's BaseRealm and Row.
     */
    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    /**
     * Declares the schema this proxy expects for "ConfigItemStoredObject": fifteen properties in
     * the same order as the column-info fields, with itemsType added through c(...) as STRING_LIST
     * and the rest through b(...).
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 15 again matches the number of properties added below.
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "ConfigItemStoredObject", false, 15, 0);
        builder.b("", "rubricName", RealmFieldType.STRING, false, false, false);
        builder.b("", "sectionType", RealmFieldType.STRING, false, false, false);
        // The last flag is true for every int and boolean property and false for every String
        // property, matching which Java types in this class can hold null.
        builder.b("", "position", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "path", RealmFieldType.STRING, false, false, false);
        builder.b("", "title", RealmFieldType.STRING, false, false, false);
        builder.b("", "link", RealmFieldType.STRING, false, false, false);
        builder.b("", "buttonText", RealmFieldType.STRING, false, false, false);
        builder.b("", "buttonLink", RealmFieldType.STRING, false, false, false);
        builder.c("", "itemsType", RealmFieldType.STRING_LIST, false);
        builder.b("", "place", RealmFieldType.STRING, false, false, false);
        builder.b("", "isMobile", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "isTablet", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "isTabletLandscape", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "limit", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "offset", RealmFieldType.INTEGER, false, false, true);
        // Only the static initializer of expectedObjectSchemaInfo calls this method, so the schema
        // info is built exactly once.
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new column-info object from the given schema; no instance is kept here.
     */
    public static ConfigItemStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ConfigItemStoredObjectColumnInfo(schemaInfo);
    }

    /**
     * Produces an unmanaged ConfigItemStoredObject holding the same values as realmObject; cache
     * maps each source to its copy and the depth it was made at, so a source met twice with the
     * same map yields one copy.
     */
    public static ConfigItemStoredObject createDetachedCopy(ConfigItemStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null both for a null source and once currentDepth passes maxDepth; with maxDepth
        // 0, a call at depth 0 still copies while depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // See if the object is already in cache.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final ConfigItemStoredObject unmanagedObject;
        // A new copy is registered in the cache before its fields are filled, so any lookup during
        // filling already finds it.
        if (cachedObject == null) {
            // If not create a new object and add it to cache.
            unmanagedObject = new ConfigItemStoredObject();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // A copy first made at this depth or a shallower one is returned as it is; for
                // example, cachedObject.a of 1 with currentDepth 2 returns the cached copy without
                // refilling it.
                return (ConfigItemStoredObject) cachedObject.b;
            } else {
                // When the source is met at a shallower depth than before, such as depth 1 after
                // depth 3, the cached copy is kept and its fields are filled again below.
                unmanagedObject = (ConfigItemStoredObject) cachedObject.b;
                cachedObject.a = currentDepth; // Update cache with lowest depth
            }
        }
        ConfigItemStoredObject unmanagedCopy = unmanagedObject;
        ConfigItemStoredObject realmSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).B().f();

        // Each value is read with the source's realmGet$ and written with the copy's realmSet$;
        // the copy is a plain ConfigItemStoredObject built with new, so these setters are the
        // entity's own, not the proxy overrides.
        unmanagedCopy.realmSet$rubricName(realmSource.realmGet$rubricName());
        unmanagedCopy.realmSet$sectionType(realmSource.realmGet$sectionType());
        unmanagedCopy.realmSet$position(realmSource.realmGet$position());
        unmanagedCopy.realmSet$path(realmSource.realmGet$path());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$link(realmSource.realmGet$link());
        unmanagedCopy.realmSet$buttonText(realmSource.realmGet$buttonText());
        unmanagedCopy.realmSet$buttonLink(realmSource.realmGet$buttonLink());

        // Deep copy of itemsType
        unmanagedCopy.realmSet$itemsType(new RealmList<String>());
        // The copy receives its own new RealmList and then every source element through addAll, so
        // later changes to the copy's list leave the stored list untouched.
        unmanagedCopy.realmGet$itemsType().addAll(realmSource.realmGet$itemsType());

        unmanagedCopy.realmSet$place(realmSource.realmGet$place());
        unmanagedCopy.realmSet$isMobile(realmSource.realmGet$isMobile());
        unmanagedCopy.realmSet$isTablet(realmSource.realmGet$isTablet());
        unmanagedCopy.realmSet$isTabletLandscape(realmSource.realmGet$isTabletLandscape());
        unmanagedCopy.realmSet$limit(realmSource.realmGet$limit());
        unmanagedCopy.realmSet$offset(realmSource.realmGet$offset());

        // unmanagedObject and unmanagedCopy refer to the same instance, so the filled copy is what
        // returns.
        return unmanagedObject;
    }

    /**
     * Chooses between reuse and copy: an unfrozen proxy whose BaseRealm has the same path as realm
     * is returned unchanged, an object already in cache returns its mapped proxy, and anything
     * else goes to copy.
     */
    public static ConfigItemStoredObject copyOrUpdate(Realm realm, ConfigItemStoredObjectColumnInfo columnInfo, ConfigItemStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Objects already managed by this Realm are returned as they are.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null) {
                final BaseRealm otherRealm = proxy.B().f();
                // When the c fields of the two realms differ, IllegalArgumentException is thrown
                // before the path comparison and before anything is written.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Only a matching path returns early; a proxy from a realm with the same c but a
                // different path falls through to the cache lookup and copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // A source already copied with this cache map returns its existing proxy, so a source
        // reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ConfigItemStoredObject) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes every property of newObject into a new row through OsObjectBuilder, keyed by the
     * column indexes in columnInfo, then wraps the Row from e1() as a proxy.
     */
    public static ConfigItemStoredObject copy(Realm realm, ConfigItemStoredObjectColumnInfo columnInfo, ConfigItemStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache lookup so a caller that reaches copy directly also gets no second row
        // for the same source.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ConfigItemStoredObject) cachedRealmObject;
        }
        Table table = realm.n1(ConfigItemStoredObject.class);
        // The builder writes into the Table from realm.n1(ConfigItemStoredObject.class) and
        // receives flags unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.c1(columnInfo.rubricNameIndex, newObject.realmGet$rubricName());
        builder.c1(columnInfo.sectionTypeIndex, newObject.realmGet$sectionType());
        builder.O0(columnInfo.positionIndex, newObject.realmGet$position());
        builder.c1(columnInfo.pathIndex, newObject.realmGet$path());
        builder.c1(columnInfo.titleIndex, newObject.realmGet$title());
        builder.c1(columnInfo.linkIndex, newObject.realmGet$link());
        builder.c1(columnInfo.buttonTextIndex, newObject.realmGet$buttonText());
        builder.c1(columnInfo.buttonLinkIndex, newObject.realmGet$buttonLink());
        // itemsType is passed whole to d1(...), while String properties use c1, ints O0 and
        // booleans y0.
        builder.d1(columnInfo.itemsTypeIndex, newObject.realmGet$itemsType());
        builder.c1(columnInfo.placeIndex, newObject.realmGet$place());
        builder.y0(columnInfo.isMobileIndex, newObject.realmGet$isMobile());
        builder.y0(columnInfo.isTabletIndex, newObject.realmGet$isTablet());
        builder.y0(columnInfo.isTabletLandscapeIndex, newObject.realmGet$isTabletLandscape());
        builder.O0(columnInfo.limitIndex, newObject.realmGet$limit());
        builder.O0(columnInfo.offsetIndex, newObject.realmGet$offset());
        ConfigItemStoredObjectProxy managedCopy = newProxyInstance(realm, builder.e1());
        // The source-to-proxy entry is stored after the row exists, so later lookups with the same
        // cache map return this proxy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes object into a new row with Table's native setters and returns the row index; no proxy
     * is created, and cache maps each written object to its row index.
     */
    public static long insert(Realm realm, ConfigItemStoredObject object, Map<RealmModel, Long> cache) {
        // Objects already managed by this Realm keep their row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An unfrozen proxy from a realm with the same path keeps its row and nothing is
            // written; a frozen proxy always gets a new row, even from the same path.
            if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                return proxy.B().g().K();
            }
        }
        Table table = realm.n1(ConfigItemStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        // The column info comes from realm.Y().f(ConfigItemStoredObject.class) rather than from a
        // parameter, so insert uses the indexes that realm holds for this class.
        ConfigItemStoredObjectColumnInfo columnInfo = (ConfigItemStoredObjectColumnInfo) realm.Y().f(ConfigItemStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before any field is written, so the object is already mapped
        // while its columns are still being set.
        cache.put(object, rowIndex);
        // Every String property takes nativeSetString when non-null and nativeSetNull otherwise,
        // and each native call ends with false.
        String rubricName = object.realmGet$rubricName();
        if (rubricName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rubricNameIndex, rowIndex, rubricName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rubricNameIndex, rowIndex, false);
        }
        String sectionType = object.realmGet$sectionType();
        if (sectionType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionTypeIndex, rowIndex, sectionType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sectionTypeIndex, rowIndex, false);
        }
        // position, limit and offset go to nativeSetLong as int values widened to long, so 3 is
        // stored as 3L.
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, object.realmGet$position(), false);
        String path = object.realmGet$path();
        if (path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pathIndex, rowIndex, path, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pathIndex, rowIndex, false);
        }
        String title = object.realmGet$title();
        if (title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String link = object.realmGet$link();
        if (link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, link, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, rowIndex, false);
        }
        String buttonText = object.realmGet$buttonText();
        if (buttonText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonTextIndex, rowIndex, buttonText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.buttonTextIndex, rowIndex, false);
        }
        String buttonLink = object.realmGet$buttonLink();
        if (buttonLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonLinkIndex, rowIndex, buttonLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.buttonLinkIndex, rowIndex, false);
        }
        // The list is reached through an OsList built on table.x(rowIndex) and the itemsType
        // index; K() runs before the null test, so a null itemsType still passes through K() and
        // leaves no elements.
        OsList itemsTypeOsList = new OsList(table.x(rowIndex), columnInfo.itemsTypeIndex);
        itemsTypeOsList.K();
        RealmList<String> itemsTypeItems = object.realmGet$itemsType();
        if (itemsTypeItems != null) {
            for (String itemsTypeItem : itemsTypeItems) {
                if (itemsTypeItem == null) {
                    itemsTypeOsList.h();
                } else {
                    itemsTypeOsList.l(itemsTypeItem);
                }
            }
        }
        String place = object.realmGet$place();
        if (place != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placeIndex, rowIndex, place, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.placeIndex, rowIndex, false);
        }
        // Booleans go to nativeSetBoolean straight from the entity getters; primitive values
        // cannot be null, so these need no null branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMobileIndex, rowIndex, object.realmGet$isMobile(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTabletIndex, rowIndex, object.realmGet$isTablet(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTabletLandscapeIndex, rowIndex, object.realmGet$isTabletLandscape(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.limitIndex, rowIndex, object.realmGet$limit(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.offsetIndex, rowIndex, object.realmGet$offset(), false);
        // Returns the index from createRow, the same value stored in cache for object.
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, native pointer and column info are fetched once, then each
     * object from the iterator gets the same column writes as insert; nothing is returned, so row
     * indexes are reachable only through cache.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(ConfigItemStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        ConfigItemStoredObjectColumnInfo columnInfo = (ConfigItemStoredObjectColumnInfo) realm.Y().f(ConfigItemStoredObject.class);
        while (objects.hasNext()) {
            // The cast throws ClassCastException for any element that is not a
            // ConfigItemStoredObject, stopping the loop partway with earlier rows already written.
            ConfigItemStoredObject object = (ConfigItemStoredObject) objects.next();
            // Objects already in cache are skipped, so an object appearing twice in the iterator,
            // or one written earlier with the same map, is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                    // An unfrozen proxy from a realm with the same path is recorded with its
                    // existing row index and not rewritten.
                    cache.put(object, proxy.B().g().K());
                    continue;
                }
            }
            // Row creation and caching happen in the same order as in insert, before any column is
            // set.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String rubricName = object.realmGet$rubricName();
            if (rubricName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rubricNameIndex, rowIndex, rubricName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rubricNameIndex, rowIndex, false);
            }
            String sectionType = object.realmGet$sectionType();
            if (sectionType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sectionTypeIndex, rowIndex, sectionType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sectionTypeIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, object.realmGet$position(), false);
            String path = object.realmGet$path();
            if (path != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pathIndex, rowIndex, path, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pathIndex, rowIndex, false);
            }
            String title = object.realmGet$title();
            if (title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String link = object.realmGet$link();
            if (link != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, link, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, rowIndex, false);
            }
            String buttonText = object.realmGet$buttonText();
            if (buttonText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.buttonTextIndex, rowIndex, buttonText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.buttonTextIndex, rowIndex, false);
            }
            String buttonLink = object.realmGet$buttonLink();
            if (buttonLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.buttonLinkIndex, rowIndex, buttonLink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.buttonLinkIndex, rowIndex, false);
            }
            OsList itemsTypeOsList = new OsList(table.x(rowIndex), columnInfo.itemsTypeIndex);
            itemsTypeOsList.K();
            RealmList<String> itemsTypeItems = object.realmGet$itemsType();
            if (itemsTypeItems != null) {
                for (String itemsTypeItem : itemsTypeItems) {
                    if (itemsTypeItem == null) {
                        itemsTypeOsList.h();
                    } else {
                        itemsTypeOsList.l(itemsTypeItem);
                    }
                }
            }
            String place = object.realmGet$place();
            if (place != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.placeIndex, rowIndex, place, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.placeIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMobileIndex, rowIndex, object.realmGet$isMobile(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isTabletIndex, rowIndex, object.realmGet$isTablet(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isTabletLandscapeIndex, rowIndex, object.realmGet$isTabletLandscape(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.limitIndex, rowIndex, object.realmGet$limit(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.offsetIndex, rowIndex, object.realmGet$offset(), false);
        }
    }

    /**
     * Builds a proxy for an existing row: the context is filled with realm, row, this class's
     * column info from realm.Y().f(...), false and an empty list, the constructor runs, and a() is
     * called on the context afterwards.
     */
    static ConfigItemStoredObjectProxy newProxyInstance(BaseRealm realm, Row row) {
        // The object context supplies the proxy's state while it is constructed.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // g(...) has to run before the constructor, because q() casts context.c() to this class's
        // column info and draws its state values from the same context.
        objectContext.g(realm, row, realm.Y().f(ConfigItemStoredObject.class), false, Collections.emptyList());
        ConfigItemStoredObjectProxy proxy = new ConfigItemStoredObjectProxy();
        // a() is called only once construction has finished.
        objectContext.a();
        return proxy;
    }

    /**
     * Two proxies are equal only when they are the same class and share realm path, k0() result,
     * version ID from each realm's f, table name from m().u() and row index K(); stored values are
     * not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared, so a proxy never equals a plain ConfigItemStoredObject even when
        // every value matches.
        if (o == null || getClass() != o.getClass()) return false;

        ConfigItemStoredObjectProxy aConfigItemStoredObject = (ConfigItemStoredObjectProxy)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aConfigItemStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths compare null-safely: two null paths count as equal, while one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        // Two proxies on the same row but taken at different version IDs compare unequal here.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = this.proxyState.g().m().u();
        String otherTableName = aConfigItemStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after every realm-level and table-level check has
        // passed.
        if (this.proxyState.g().K() != aConfigItemStoredObject.proxyState.g().K()) return false;

        return true;
    }

    /**
     * Combines path, table name and row index with the 17/31 scheme; equals checks each of these
     * too, so equal proxies hash alike, while k0() and version are left out of the hash.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.f().getPath();
        String tableName = this.proxyState.g().m().u();
        long rowIndex = this.proxyState.g().K();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded by XOR of its two halves: 5 gives 5, while 4294967297
        // (2^32 + 1) gives (int)(2^32) = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Renders each property as {name:value} inside "ConfigItemStoredObject = proxy[...]", printing
     * a null String as null.
     */
    @Override
    public String toString() {
        // The validity test comes first so that no getter is reached on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ConfigItemStoredObject = proxy[");
        stringBuilder.append("{rubricName:");
        // Each String getter is called twice, once for the null test and once to append, so each
        // such column is read twice.
        stringBuilder.append(realmGet$rubricName() != null ? realmGet$rubricName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionType:");
        stringBuilder.append(realmGet$sectionType() != null ? realmGet$sectionType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path() != null ? realmGet$path() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link:");
        stringBuilder.append(realmGet$link() != null ? realmGet$link() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonText:");
        stringBuilder.append(realmGet$buttonText() != null ? realmGet$buttonText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonLink:");
        stringBuilder.append(realmGet$buttonLink() != null ? realmGet$buttonLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemsType:");
        // The list is shown only by its size, e.g. RealmList<String>[3] for three elements, not by
        // its contents.
        stringBuilder.append("RealmList<String>[").append(realmGet$itemsType().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{place:");
        stringBuilder.append(realmGet$place() != null ? realmGet$place() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMobile:");
        stringBuilder.append(realmGet$isMobile());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTablet:");
        stringBuilder.append(realmGet$isTablet());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTabletLandscape:");
        stringBuilder.append(realmGet$isTabletLandscape());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{limit:");
        stringBuilder.append(realmGet$limit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offset:");
        stringBuilder.append(realmGet$offset());
        stringBuilder.append("}");
        // Closes the bracket opened in the builder's initial text; commas are appended only
        // between properties, so none trails the last one.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
