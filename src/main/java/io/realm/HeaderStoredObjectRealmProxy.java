/*
 * Maps HeaderStoredObject entities onto a Realm table of eight columns: three string columns, two
 * long columns and three lists of links to CategoryStoredObject. The nested column-info class
 * looks up each column's index by property name in the schema, and every accessor reads or writes
 * the proxy's Row through those indices. The static methods move headers into and out of the
 * database: copy and copyOrUpdate build a managed proxy through OsObjectBuilder, insert and
 * insertAll write rows directly with native table calls, and createDetachedCopy builds an
 * unmanaged copy down to a depth limit. Each of them threads an identity cache through to the
 * matching CategoryStoredObjectRealmProxy method, so an object already handled is looked up rather
 * than handled again. An instance has no proxyState or columnInfo until q() runs, and the
 * accessors, toString, hashCode and equals all dereference them.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

/**
 * Subclasses the entity so a managed row can be handed out wherever a HeaderStoredObject is
 * expected. The getters and setters override the entity's realmGet$/realmSet$ pairs and route them
 * to the row instead of plain fields. The static members need no instance and work from the Realm
 * and caches passed in.
 */
public class HeaderStoredObjectRealmProxy extends HeaderStoredObject
        implements RealmObjectProxy {

/**
 * Holds the resolved column index of each of the eight persisted properties for one schema.
 * Accessors, copy and insert all pass these longs as the column argument to row and table calls.
 */
static final class HeaderStoredObjectColumnInfo extends ColumnInfo {
    /**
     * Each field is set once in the constructor from the value a(...) returns for the property
     * name. They are otherwise only rewritten by b(...).
     */
    long titleIndex;
    long commentsIndex;
    long viewsIndex;
    long dateIndex;
    long subheaderIndex;
    long formatsIndex;
    long rubricsIndex;
    long themesIndex;

    HeaderStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
        // The 8 passed to super matches the eight a(...) calls below and the eight properties
        // declared in createSchemaInfo. Adding or removing a property means changing all three
        // places, plus b(...).
        super(8);
        // Looks the class up under the same name, "HeaderStoredObject", that createSchemaInfo
        // registers. A renamed class would need both strings changed together.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("HeaderStoredObject");
        this.titleIndex = a("title", "title", objectSchemaInfo);
        this.commentsIndex = a("comments", "comments", objectSchemaInfo);
        this.viewsIndex = a("views", "views", objectSchemaInfo);
        this.dateIndex = a("date", "date", objectSchemaInfo);
        this.subheaderIndex = a("subheader", "subheader", objectSchemaInfo);
        this.formatsIndex = a("formats", "formats", objectSchemaInfo);
        this.rubricsIndex = a("rubrics", "rubrics", objectSchemaInfo);
        this.themesIndex = a("themes", "themes", objectSchemaInfo);
    }

    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
        final HeaderStoredObjectColumnInfo srcInfo = (HeaderStoredObjectColumnInfo) src;
        final HeaderStoredObjectColumnInfo dstInfo = (HeaderStoredObjectColumnInfo) dst;
        dstInfo.titleIndex = srcInfo.titleIndex;
        dstInfo.commentsIndex = srcInfo.commentsIndex;
        dstInfo.viewsIndex = srcInfo.viewsIndex;
        dstInfo.dateIndex = srcInfo.dateIndex;
        dstInfo.subheaderIndex = srcInfo.subheaderIndex;
        dstInfo.formatsIndex = srcInfo.formatsIndex;
        dstInfo.rubricsIndex = srcInfo.rubricsIndex;
        dstInfo.themesIndex = srcInfo.themesIndex;
    }
}

    /**
     * Built once when the class loads. getSchemaInfo hands back this same instance on every call
     * rather than rebuilding it.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    /**
     * Stays null until q() casts the context's c() into it. The getters, setters and toString
     * dereference it, so none of them can run before q().
     */
    private HeaderStoredObjectColumnInfo columnInfo;
    /**
     * Null until q() runs. Both q() and B() rely on that null: q() uses it as its "not yet set up"
     * marker, and B() returns it as is.
     */
    private ProxyState<HeaderStoredObject> proxyState;
    /**
     * The three list fields are lazily built wrappers, one per list column. Each is created on the
     * first realmGet$ call and then returned as the same instance on every later call, so callers
     * share one RealmList per column.
     */
    private RealmList<CategoryStoredObject> formatsList;
    private RealmList<CategoryStoredObject> rubricsList;
    private RealmList<CategoryStoredObject> themesList;

    HeaderStoredObjectRealmProxy() {
        proxyState.p();
    }

    @Override
    public void q() {
        // Makes q() idempotent. Once proxyState is set, further calls return at once and the
        // context is not read again.
        if (this.proxyState != null) {
            return;
        }
        // Everything q() stores comes from this one context object: column info from c(), and the
        // four values handed to proxyState from e(), f(), b() and d().
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.columnInfo = (HeaderStoredObjectColumnInfo) context.c();
        // proxyState is built around this proxy before the four calls below configure it. The
        // object has to exist first because those calls are made on it.
        this.proxyState = new ProxyState<HeaderStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        // Each getter calls l() on the BaseRealm from f() before reading the Row from g(). The
        // call is made on every read, never skipped.
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        // Setters take one of two paths. When i() is true, they return without writing unless d()
        // is true, and otherwise they write through the object that m() returns on the row, keyed
        // by row.K(). When i() is false, they call l() on the realm and then write on the Row
        // itself.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                // A null string goes to P(...) instead of Q(...). Null is therefore a storable
                // value for title, date and subheader, which createSchemaInfo declares with a
                // final flag of false.
                row.m().P(columnInfo.titleIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.titleIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                // On this path, null is written with N(...) and a non-null string with l(...).
                // Either way the realm's l() has already been called.
                proxyState.g().N(columnInfo.titleIndex);
            } else {
                proxyState.g().l(columnInfo.titleIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$comments() {
        proxyState.f().l();
        // The getter reads with C(...) and casts to long. The declared return type is the
        // primitive long, so callers never see a null here.
        return (long) proxyState.g().C(columnInfo.commentsIndex);
    }

    @Override
    public void realmSet$comments(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // The long has no null case, so on this path it always goes to O(...) with the row's
            // K() value. There is no null branch like the one the string setters have.
            row.m().O(columnInfo.commentsIndex, row.K(), value, true);
        } else {
            proxyState.f().l();
            // On the i() == false path, the long is written with p(...) on the Row after the
            // realm's l() call.
            proxyState.g().p(columnInfo.commentsIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$views() {
        proxyState.f().l();
        // Reads and writes views the same way comments does, only against viewsIndex. Both are
        // long columns.
        return (long) proxyState.g().C(columnInfo.viewsIndex);
    }

    @Override
    public void realmSet$views(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.viewsIndex, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().p(columnInfo.viewsIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$date() {
        proxyState.f().l();
        // date is a string column read and written exactly like title, including the null branch,
        // only against dateIndex.
        return (java.lang.String) proxyState.g().V(columnInfo.dateIndex);
    }

    @Override
    public void realmSet$date(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.dateIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.dateIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.dateIndex);
            } else {
                proxyState.g().l(columnInfo.dateIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subheader() {
        proxyState.f().l();
        // subheader follows the same string pattern as title and date, against subheaderIndex.
        return (java.lang.String) proxyState.g().V(columnInfo.subheaderIndex);
    }

    @Override
    public void realmSet$subheader(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.subheaderIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.subheaderIndex, row.K(), value, true);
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

    @Override
    public RealmList<CategoryStoredObject> realmGet$formats() {
        proxyState.f().l();
        // The realm's l() call runs even when the cached list is returned. The first call builds
        // the RealmList over the OsList from D(formatsIndex) and stores it for every later call.
        if (formatsList != null) {
            return formatsList;
        } else {
            Class primaryClass = CategoryStoredObject.class;
            // Taken only on the first call. Later calls reuse formatsList, so a wrapper created
            // here stays bound to this proxy's realm from f().
            OsList osList = proxyState.g().D(columnInfo.formatsIndex);
            formatsList = new RealmList<CategoryStoredObject>(primaryClass, osList, proxyState.f());
            return formatsList;
        }
    }

    @Override
    public void realmSet$formats(RealmList<CategoryStoredObject> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // On the i() path, the setter returns without writing whenever e() contains the
            // property name "formats". The same test is made with "rubrics" and "themes" in the
            // other two list setters.
            if (proxyState.e().contains("formats")) {
                return;
            }
            // The input is rebuilt only when value.p() is false. Null items and items
            // RealmObject.isManaged reports as managed are kept as they are; every other item is
            // replaced by the result of realm.O0(item). The cast to Realm throws
            // ClassCastException if f() is some other BaseRealm.
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<CategoryStoredObject> original = value;
                value = new RealmList<CategoryStoredObject>();
                for (CategoryStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        // Both paths reach this point: the i() path after any rebuilding of value, and the i() ==
        // false path directly.
        proxyState.f().l();
        OsList links = proxyState.g().D(columnInfo.formatsIndex);
        // The branch depends on value's size against links.Y(). For example, value of size 3 with
        // Y() of 3 overwrites slots 0, 1 and 2 through V(i, ...). Value of size 2 with Y() of 3
        // calls K() on links and then appends two entries with k(...).
        if (value != null && value.size() == links.Y()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryStoredObject linkedObject = value.get(i);
                // Each element passes through proxyState.c(...) before it is cast to
                // RealmObjectProxy. The cast itself throws ClassCastException for an element that
                // is not a proxy.
                proxyState.c(linkedObject);
                links.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            // Null input always lands in this branch, because the equal-size test requires a
            // non-null value. After links.K(), the method returns here with nothing appended.
            links.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                // Entries are appended in value's order, so the stored order follows the input
                // list.
                links.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    @Override
    public RealmList<CategoryStoredObject> realmGet$rubrics() {
        // rubrics uses the same lazy, cached wrapper as formats, over the rubricsIndex column.
        proxyState.f().l();
        if (rubricsList != null) {
            return rubricsList;
        } else {
            Class primaryClass = CategoryStoredObject.class;
            OsList osList = proxyState.g().D(columnInfo.rubricsIndex);
            rubricsList = new RealmList<CategoryStoredObject>(primaryClass, osList, proxyState.f());
            return rubricsList;
        }
    }

    @Override
    public void realmSet$rubrics(RealmList<CategoryStoredObject> value) {
        // Behaves like realmSet$formats, with "rubrics" as the name tested against e() and
        // rubricsIndex as the column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("rubrics")) {
                return;
            }
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<CategoryStoredObject> original = value;
                value = new RealmList<CategoryStoredObject>();
                for (CategoryStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList links = proxyState.g().D(columnInfo.rubricsIndex);
        if (value != null && value.size() == links.Y()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            links.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    @Override
    public RealmList<CategoryStoredObject> realmGet$themes() {
        // themes uses the same lazy, cached wrapper as formats, over themesIndex.
        proxyState.f().l();
        if (themesList != null) {
            return themesList;
        } else {
            Class primaryClass = CategoryStoredObject.class;
            OsList osList = proxyState.g().D(columnInfo.themesIndex);
            themesList = new RealmList<CategoryStoredObject>(primaryClass, osList, proxyState.f());
            return themesList;
        }
    }

    @Override
    public void realmSet$themes(RealmList<CategoryStoredObject> value) {
        // Behaves like realmSet$formats, with "themes" as the name tested against e() and
        // themesIndex as the column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("themes")) {
                return;
            }
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<CategoryStoredObject> original = value;
                value = new RealmList<CategoryStoredObject>();
                for (CategoryStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList links = proxyState.g().D(columnInfo.themesIndex);
        if (value != null && value.size() == links.Y()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            links.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    private static OsObjectSchemaInfo createSchemaInfo() {
        // The 8 here matches the eight properties declared below. The class name must match the
        // one HeaderStoredObjectColumnInfo looks up.
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "HeaderStoredObject", false, 8, 0);
        // The three STRING properties pass false as their last flag, while the two INTEGER
        // properties below pass true. This agrees with the setters: strings have a null branch,
        // and the long values never do.
        builder.b("", "title", RealmFieldType.STRING,false, false, false);
        builder.b("", "comments", RealmFieldType.INTEGER,false, false, true);
        builder.b("", "views", RealmFieldType.INTEGER,false, false, true);
        builder.b("", "date", RealmFieldType.STRING,false, false, false);
        builder.b("", "subheader", RealmFieldType.STRING,false, false, false);
        // The three list properties link to the "CategoryStoredObject" class by name. That class's
        // own schema must exist under the same name.
        builder.a("", "formats", RealmFieldType.LIST, "CategoryStoredObject");
        builder.a("", "rubrics", RealmFieldType.LIST, "CategoryStoredObject");
        builder.a("", "themes", RealmFieldType.LIST, "CategoryStoredObject");
        // Returns the OsObjectSchemaInfo that d() produces from the builder. It is called once,
        // from the static initializer.
        return builder.d();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static HeaderStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // A fresh HeaderStoredObjectColumnInfo is built for each schemaInfo passed in. No instance
        // is cached here.
        return new HeaderStoredObjectColumnInfo(schemaInfo);
    }

    static HeaderStoredObjectRealmProxy newProxyFromRow(BaseRealm realm,
                                                     Row row) {
        // The context is filled through g(...) with the realm, the row, this class's column info,
        // false and an empty list. Only then is the proxy constructed, and a() is called on the
        // context only after construction.
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.l.get();
        realmObjectContext.g(realm,
            row,
            realm.Y().f(HeaderStoredObject.class),
            false, Collections.<String> emptyList());
        HeaderStoredObjectRealmProxy obj = new HeaderStoredObjectRealmProxy();
        realmObjectContext.a();
        return obj;
    }

    public static HeaderStoredObject copyOrUpdate(Realm realm, HeaderStoredObjectColumnInfo columnInfo, HeaderStoredObject object, boolean update,
            Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // The path check is made only for non-frozen proxies. Frozen and unmanaged objects skip it
        // and go on to the cache and copy steps.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final ProxyState<?> existingProxyState = ((RealmObjectProxy)object).B();
            if (existingProxyState.f() != null) {
                final BaseRealm otherRealm = existingProxyState.f();
                // Throws IllegalArgumentException when the two realms' c fields differ. Proxies
                // with no BaseRealm from f() are not checked here.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A proxy already in a realm with the same path is returned unchanged, so nothing
                // is copied. One from another path with a matching c falls through and gets
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // If this object was copied earlier in the same operation, the earlier copy is returned
        // and no second row is created.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HeaderStoredObject) cachedRealmObject;
        }

        // The update flag is passed on to copy, which hands it only to the CategoryStoredObject
        // copies. This class's own fields are always written as a new row.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static HeaderStoredObject copy(Realm realm, HeaderStoredObjectColumnInfo columnInfo, HeaderStoredObject newObject, boolean update,
            Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // copy repeats the cache lookup because it is public and may be called directly, without
        // going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HeaderStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(HeaderStoredObject.class);
        // The builder collects the five scalar values. e1() then produces the Row that
        // newProxyFromRow wraps.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.c1(columnInfo.titleIndex, newObject.realmGet$title());
        // The long getters are read without null handling, since they return primitives.
        builder.Q0(columnInfo.commentsIndex, newObject.realmGet$comments());
        builder.Q0(columnInfo.viewsIndex, newObject.realmGet$views());
        builder.c1(columnInfo.dateIndex, newObject.realmGet$date());
        builder.c1(columnInfo.subheaderIndex, newObject.realmGet$subheader());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        HeaderStoredObjectRealmProxy realmObjectCopy = newProxyFromRow(realm, builder.e1());
        // newObject maps to the managed copy from here on, so any later cache lookup of it returns
        // realmObjectCopy.
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the copy's list untouched. A non-null list, even an empty one,
        // clears the copy's list and then refills it.
        RealmList<CategoryStoredObject> formatsList = newObject.realmGet$formats();
        if (formatsList != null) {
            RealmList<CategoryStoredObject> formatsRealmList = realmObjectCopy.realmGet$formats();
            formatsRealmList.clear();
            for (int i = 0; i < formatsList.size(); i++) {
                CategoryStoredObject formatsItem = formatsList.get(i);
                // An item already in the cache is linked to its cached copy. Any other item is
                // passed to CategoryStoredObjectRealmProxy.copyOrUpdate together with the same
                // cache and flags.
                CategoryStoredObject cachecategoryStoredObject = (CategoryStoredObject) cache.get(formatsItem);
                if (cachecategoryStoredObject != null) {
                    formatsRealmList.add(cachecategoryStoredObject);
                } else {
                    formatsRealmList.add(CategoryStoredObjectRealmProxy.copyOrUpdate(realm, (CategoryStoredObjectRealmProxy.CategoryStoredObjectColumnInfo) realm.Y().f(CategoryStoredObject.class), formatsItem, update, cache, flags));
                }
            }
        }

        // rubrics is copied in the same way as formats.
        RealmList<CategoryStoredObject> rubricsList = newObject.realmGet$rubrics();
        if (rubricsList != null) {
            RealmList<CategoryStoredObject> rubricsRealmList = realmObjectCopy.realmGet$rubrics();
            rubricsRealmList.clear();
            for (int i = 0; i < rubricsList.size(); i++) {
                CategoryStoredObject rubricsItem = rubricsList.get(i);
                CategoryStoredObject cachecategoryStoredObject = (CategoryStoredObject) cache.get(rubricsItem);
                if (cachecategoryStoredObject != null) {
                    rubricsRealmList.add(cachecategoryStoredObject);
                } else {
                    rubricsRealmList.add(CategoryStoredObjectRealmProxy.copyOrUpdate(realm, (CategoryStoredObjectRealmProxy.CategoryStoredObjectColumnInfo) realm.Y().f(CategoryStoredObject.class), rubricsItem, update, cache, flags));
                }
            }
        }

        // themes is copied in the same way as formats.
        RealmList<CategoryStoredObject> themesList = newObject.realmGet$themes();
        if (themesList != null) {
            RealmList<CategoryStoredObject> themesRealmList = realmObjectCopy.realmGet$themes();
            themesRealmList.clear();
            for (int i = 0; i < themesList.size(); i++) {
                CategoryStoredObject themesItem = themesList.get(i);
                CategoryStoredObject cachecategoryStoredObject = (CategoryStoredObject) cache.get(themesItem);
                if (cachecategoryStoredObject != null) {
                    themesRealmList.add(cachecategoryStoredObject);
                } else {
                    themesRealmList.add(CategoryStoredObjectRealmProxy.copyOrUpdate(realm, (CategoryStoredObjectRealmProxy.CategoryStoredObjectColumnInfo) realm.Y().f(CategoryStoredObject.class), themesItem, update, cache, flags));
                }
            }
        }

        // Returns the new proxy, which by now also holds the links added to all three lists.
        return realmObjectCopy;
    }

    public static long insert(Realm realm, HeaderStoredObject object, Map<RealmModel,Long> cache) {
        // A non-frozen proxy whose realm has the same path is not written again, and its existing
        // K() value is returned. Unlike insertAll, insert never checks the cache for the object
        // itself, so calling it twice with one unmanaged object creates two rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                return proxy.B().g().K();
            }
        }
        // The table, its native pointer and the column info are fetched for each call to insert.
        // insertAll fetches them once for the whole iterator.
        Table table = realm.n1(HeaderStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        HeaderStoredObjectColumnInfo columnInfo = (HeaderStoredObjectColumnInfo) realm.Y().f(HeaderStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        // The new row is recorded before the list loops run. Any cache lookup of this object
        // during the nested inserts therefore finds rowIndex.
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        // Null strings are written with nativeSetNull and non-null strings with nativeSetString.
        // date and subheader repeat this pattern below.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        // The two long columns are written unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.commentsIndex, rowIndex, object.realmGet$comments(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.viewsIndex, rowIndex, object.realmGet$views(), false);
        String realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        String realmGet$subheader = object.realmGet$subheader();
        if (realmGet$subheader != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subheaderIndex, rowIndex, realmGet$subheader, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subheaderIndex, rowIndex, false);
        }

        // Each list column is opened as an OsList over table.x(rowIndex) for the row just created.
        OsList formatsOsList = new OsList(table.x(rowIndex), columnInfo.formatsIndex);
        RealmList<CategoryStoredObject> formatsList = object.realmGet$formats();
        // For example, an empty source list with Y() of 0 takes the equal-size branch and writes
        // nothing.
        if (formatsList != null && formatsList.size() == formatsOsList.Y()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = formatsList.size();
            for (int i = 0; i < objectCount; i++) {
                CategoryStoredObject formatsItem = formatsList.get(i);
                Long cacheItemIndexcategoryStoredObject = cache.get(formatsItem);
                if (cacheItemIndexcategoryStoredObject == null) {
                    // Items missing from the cache are inserted through
                    // CategoryStoredObjectRealmProxy.insert, and the long it returns is what gets
                    // stored in the list.
                    cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insert(realm, formatsItem, cache);
                }
                formatsOsList.V(i, cacheItemIndexcategoryStoredObject);
            }
        } else {
            // A null source list ends after formatsOsList.K(), with nothing appended.
            formatsOsList.K();
            if (formatsList != null) {
                for (CategoryStoredObject formatsItem : formatsList) {
                    Long cacheItemIndexcategoryStoredObject = cache.get(formatsItem);
                    if (cacheItemIndexcategoryStoredObject == null) {
                        cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insert(realm, formatsItem, cache);
                    }
                    formatsOsList.k(cacheItemIndexcategoryStoredObject);
                }
            }
        }

        // rubrics is written in the same way as formats.
        OsList rubricsOsList = new OsList(table.x(rowIndex), columnInfo.rubricsIndex);
        RealmList<CategoryStoredObject> rubricsList = object.realmGet$rubrics();
        if (rubricsList != null && rubricsList.size() == rubricsOsList.Y()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = rubricsList.size();
            for (int i = 0; i < objectCount; i++) {
                CategoryStoredObject rubricsItem = rubricsList.get(i);
                Long cacheItemIndexcategoryStoredObject = cache.get(rubricsItem);
                if (cacheItemIndexcategoryStoredObject == null) {
                    cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insert(realm, rubricsItem, cache);
                }
                rubricsOsList.V(i, cacheItemIndexcategoryStoredObject);
            }
        } else {
            rubricsOsList.K();
            if (rubricsList != null) {
                for (CategoryStoredObject rubricsItem : rubricsList) {
                    Long cacheItemIndexcategoryStoredObject = cache.get(rubricsItem);
                    if (cacheItemIndexcategoryStoredObject == null) {
                        cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insert(realm, rubricsItem, cache);
                    }
                    rubricsOsList.k(cacheItemIndexcategoryStoredObject);
                }
            }
        }

        // themes is written in the same way as formats.
        OsList themesOsList = new OsList(table.x(rowIndex), columnInfo.themesIndex);
        RealmList<CategoryStoredObject> themesList = object.realmGet$themes();
        if (themesList != null && themesList.size() == themesOsList.Y()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = themesList.size();
            for (int i = 0; i < objectCount; i++) {
                CategoryStoredObject themesItem = themesList.get(i);
                Long cacheItemIndexcategoryStoredObject = cache.get(themesItem);
                if (cacheItemIndexcategoryStoredObject == null) {
                    cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insert(realm, themesItem, cache);
                }
                themesOsList.V(i, cacheItemIndexcategoryStoredObject);
            }
        } else {
            themesOsList.K();
            if (themesList != null) {
                for (CategoryStoredObject themesItem : themesList) {
                    Long cacheItemIndexcategoryStoredObject = cache.get(themesItem);
                    if (cacheItemIndexcategoryStoredObject == null) {
                        cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insert(realm, themesItem, cache);
                    }
                    themesOsList.k(cacheItemIndexcategoryStoredObject);
                }
            }
        }

        // Returns the index from OsObject.createRow, the same value that was put in the cache for
        // this object.
        return rowIndex;
    }

    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table, native pointer and column info are resolved once, before the loop, and reused
        // for every object.
        Table table = realm.n1(HeaderStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        HeaderStoredObjectColumnInfo columnInfo = (HeaderStoredObjectColumnInfo) realm.Y().f(HeaderStoredObject.class);
        HeaderStoredObject object = null;
        while (objects.hasNext()) {
            // Every element is cast to HeaderStoredObject, so an element of another type throws
            // ClassCastException.
            object = (HeaderStoredObject) objects.next();
            // An object already in the cache is skipped, so duplicates in the iterator, or objects
            // written earlier through the same cache, do not get a second row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A proxy that is already in a realm with the same path gets its existing K()
                // value cached, and no row is written for it.
                if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.B().g().K());
                    continue;
                }
            }
            // From here on each object is written exactly as insert writes it: scalar columns
            // first, then the three lists with cache lookups.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.commentsIndex, rowIndex, object.realmGet$comments(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.viewsIndex, rowIndex, object.realmGet$views(), false);
            String realmGet$date = object.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
            }
            String realmGet$subheader = object.realmGet$subheader();
            if (realmGet$subheader != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subheaderIndex, rowIndex, realmGet$subheader, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subheaderIndex, rowIndex, false);
            }

            // The list handling per object matches insert, including the equal-size overwrite and
            // the K() followed by append for other sizes.
            OsList formatsOsList = new OsList(table.x(rowIndex), columnInfo.formatsIndex);
            RealmList<CategoryStoredObject> formatsList = object.realmGet$formats();
            if (formatsList != null && formatsList.size() == formatsOsList.Y()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = formatsList.size();
                for (int i = 0; i < objectCount; i++) {
                    CategoryStoredObject formatsItem = formatsList.get(i);
                    Long cacheItemIndexcategoryStoredObject = cache.get(formatsItem);
                    if (cacheItemIndexcategoryStoredObject == null) {
                        cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insert(realm, formatsItem, cache);
                    }
                    formatsOsList.V(i, cacheItemIndexcategoryStoredObject);
                }
            } else {
                formatsOsList.K();
                if (formatsList != null) {
                    for (CategoryStoredObject formatsItem : formatsList) {
                        Long cacheItemIndexcategoryStoredObject = cache.get(formatsItem);
                        if (cacheItemIndexcategoryStoredObject == null) {
                            cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insert(realm, formatsItem, cache);
                        }
                        formatsOsList.k(cacheItemIndexcategoryStoredObject);
                    }
                }
            }

            OsList rubricsOsList = new OsList(table.x(rowIndex), columnInfo.rubricsIndex);
            RealmList<CategoryStoredObject> rubricsList = object.realmGet$rubrics();
            if (rubricsList != null && rubricsList.size() == rubricsOsList.Y()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = rubricsList.size();
                for (int i = 0; i < objectCount; i++) {
                    CategoryStoredObject rubricsItem = rubricsList.get(i);
                    Long cacheItemIndexcategoryStoredObject = cache.get(rubricsItem);
                    if (cacheItemIndexcategoryStoredObject == null) {
                        cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insert(realm, rubricsItem, cache);
                    }
                    rubricsOsList.V(i, cacheItemIndexcategoryStoredObject);
                }
            } else {
                rubricsOsList.K();
                if (rubricsList != null) {
                    for (CategoryStoredObject rubricsItem : rubricsList) {
                        Long cacheItemIndexcategoryStoredObject = cache.get(rubricsItem);
                        if (cacheItemIndexcategoryStoredObject == null) {
                            cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insert(realm, rubricsItem, cache);
                        }
                        rubricsOsList.k(cacheItemIndexcategoryStoredObject);
                    }
                }
            }

            OsList themesOsList = new OsList(table.x(rowIndex), columnInfo.themesIndex);
            RealmList<CategoryStoredObject> themesList = object.realmGet$themes();
            if (themesList != null && themesList.size() == themesOsList.Y()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = themesList.size();
                for (int i = 0; i < objectCount; i++) {
                    CategoryStoredObject themesItem = themesList.get(i);
                    Long cacheItemIndexcategoryStoredObject = cache.get(themesItem);
                    if (cacheItemIndexcategoryStoredObject == null) {
                        cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insert(realm, themesItem, cache);
                    }
                    themesOsList.V(i, cacheItemIndexcategoryStoredObject);
                }
            } else {
                themesOsList.K();
                if (themesList != null) {
                    for (CategoryStoredObject themesItem : themesList) {
                        Long cacheItemIndexcategoryStoredObject = cache.get(themesItem);
                        if (cacheItemIndexcategoryStoredObject == null) {
                            cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insert(realm, themesItem, cache);
                        }
                        themesOsList.k(cacheItemIndexcategoryStoredObject);
                    }
                }
            }

        }
    }

    public static HeaderStoredObject createDetachedCopy(HeaderStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth is checked before the cache, so an object reached beyond maxDepth is returned as
        // null even if it was copied before at a shallower depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HeaderStoredObject unmanagedObject;
        // A new unmanaged object records currentDepth as the depth it was reached at.
        if (cachedObject == null) {
            unmanagedObject = new HeaderStoredObject();
            // Store the answer in the cache immediately. This makes sure we can handle circular
            // references and relationships.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // If the cached copy was reached at the same depth or a shallower one, it is
                // returned without being filled again.
                return (HeaderStoredObject) cachedObject.b;
            } else {
                // The object was first reached deeper than it is now. For example, cached at depth
                // 2 and met again at depth 1, the copy is refilled below with the cache depth set
                // to 1, so its lists can reach one more level.
                unmanagedObject = (HeaderStoredObject) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Casts the argument to RealmObjectProxy, so this point is only reached with managed
        // proxies.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).B().f();
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        unmanagedObject.realmSet$comments(realmObject.realmGet$comments());
        unmanagedObject.realmSet$views(realmObject.realmGet$views());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$subheader(realmObject.realmGet$subheader());

        // Deep copy of formats
        if (currentDepth == maxDepth) {
            // At the depth limit the lists are set to null, not to empty lists. With maxDepth 0,
            // for example, only the five scalars are copied.
            unmanagedObject.realmSet$formats(null);
        } else {
            // Below the limit, every linked CategoryStoredObject is copied at currentDepth + 1
            // through its own createDetachedCopy, sharing the same cache.
            RealmList<CategoryStoredObject> managedformatsList = realmObject.realmGet$formats();
            RealmList<CategoryStoredObject> unmanagedformatsList = new RealmList<CategoryStoredObject>();
            // The new list is attached to the copy before it is filled.
            unmanagedObject.realmSet$formats(unmanagedformatsList);
            int nextDepth = currentDepth + 1;
            int size = managedformatsList.size();
            for (int i = 0; i < size; i++) {
                // A linked object beyond maxDepth, or a null one, comes back as null and is still
                // added to the list. This keeps the list the same size as the managed one.
                CategoryStoredObject item = CategoryStoredObjectRealmProxy.createDetachedCopy(managedformatsList.get(i), nextDepth, maxDepth, cache);
                unmanagedformatsList.add(item);
            }
        }

        // Deep copy of rubrics
        if (currentDepth == maxDepth) {
            // rubrics is deep-copied in the same way as formats.
            unmanagedObject.realmSet$rubrics(null);
        } else {
            RealmList<CategoryStoredObject> managedrubricsList = realmObject.realmGet$rubrics();
            RealmList<CategoryStoredObject> unmanagedrubricsList = new RealmList<CategoryStoredObject>();
            unmanagedObject.realmSet$rubrics(unmanagedrubricsList);
            int nextDepth = currentDepth + 1;
            int size = managedrubricsList.size();
            for (int i = 0; i < size; i++) {
                CategoryStoredObject item = CategoryStoredObjectRealmProxy.createDetachedCopy(managedrubricsList.get(i), nextDepth, maxDepth, cache);
                unmanagedrubricsList.add(item);
            }
        }

        // Deep copy of themes
        if (currentDepth == maxDepth) {
            // themes is deep-copied in the same way as formats.
            unmanagedObject.realmSet$themes(null);
        } else {
            RealmList<CategoryStoredObject> managedthemesList = realmObject.realmGet$themes();
            RealmList<CategoryStoredObject> unmanagedthemesList = new RealmList<CategoryStoredObject>();
            unmanagedObject.realmSet$themes(unmanagedthemesList);
            int nextDepth = currentDepth + 1;
            int size = managedthemesList.size();
            for (int i = 0; i < size; i++) {
                CategoryStoredObject item = CategoryStoredObjectRealmProxy.createDetachedCopy(managedthemesList.get(i), nextDepth, maxDepth, cache);
                unmanagedthemesList.add(item);
            }
        }

        // Returns the object that is also stored in the cache under realmObject.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // For an object RealmObject.isValid rejects, returns "Invalid object" without reading any
        // column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form HeaderStoredObject =
        // proxy[{title:T},{comments:3},{views:10},{date:D},{subheader:S},{formats:RealmList<CategoryStoredObject>[2]},...].
        // Null strings are printed as "null".
        StringBuilder stringBuilder = new StringBuilder("HeaderStoredObject = proxy[");
        stringBuilder.append("{title:");
        // Each non-null string getter is called twice, once for the test and once for the value.
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        stringBuilder.append(realmGet$comments());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{views:");
        stringBuilder.append(realmGet$views());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subheader:");
        stringBuilder.append(realmGet$subheader() != null ? realmGet$subheader() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formats:");
        // Lists are shown only by their size, so the linked objects themselves are not printed.
        stringBuilder.append("RealmList<CategoryStoredObject>[").append(realmGet$formats().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rubrics:");
        stringBuilder.append("RealmList<CategoryStoredObject>[").append(realmGet$rubrics().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{themes:");
        stringBuilder.append("RealmList<CategoryStoredObject>[").append(realmGet$themes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> B() {
        // Returns null if q() has not yet run on this proxy.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from three values: the realm path, the string from the row's m().u(),
        // and the row's K(). This is the same data equals compares, except for the version check,
        // so equal proxies always hash alike.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().m().u();
        long rowIndex = proxyState.g().K();

        // The usual 17/31 accumulation. A null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row value into an int by XOR of its two halves. For example, a row
        // value of 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once, without touching proxyState.
        if (this == o) return true;
        // Requires exactly this class, so a plain HeaderStoredObject or any subclass is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        HeaderStoredObjectRealmProxy aHeaderStoredObject = (HeaderStoredObjectRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aHeaderStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely: two null paths match, and a null path against a non-null
        // one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Next the k0() results of the two realms must match, and then the version IDs from each
        // realm's f field.
        if (realm.k0() != otherRealm.k0()) return false;
        // Because the version IDs are compared, proxies for the same row are unequal when their
        // realms are at different versions.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = proxyState.g().m().u();
        String otherTableName = aHeaderStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the two rows' K() values must be the same.
        if (proxyState.g().K() != aHeaderStoredObject.proxyState.g().K()) return false;

        return true;
    }
}
