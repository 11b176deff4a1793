/*
 * Maps MenuStoredObject onto a four-column table: two link lists (rubrics, themes), one single
 * link (hotNew) and one integer (timeStamp). The nested column info records each column's index
 * once per schema, and every getter and setter reads those indexes through the row held by
 * proxyState, which q() builds from the context returned by BaseRealm.l.get(). S and T bring an
 * object in through OsObjectBuilder and then fill its links. Y and Z write rows directly through
 * native table calls and report keys through a cache map, and V builds a depth-limited plain copy.
 * Linked classes are handed to h4, i4 and f4, which always receive the same cache map that g4
 * checks before each hand-off.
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

import ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject;
import ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class g4 extends MenuStoredObject
        implements RealmObjectProxy {

    /**
     * Holds the column index of each of the four properties, looked up by name in the
     * MenuStoredObject schema; the super(4) count matches the four addColumnDetails calls, so
     * adding a property means raising both.
     */
    static final class a extends ColumnInfo {
        long rubricsIndex;
        long themesIndex;
        long hotNewIndex;
        long timeStampIndex;

        /**
         * Looks up the schema entry named "MenuStoredObject" and records each index under the same
         * string for both name arguments of addColumnDetails.
         */
        a(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("MenuStoredObject");
            this.rubricsIndex = addColumnDetails("rubrics", "rubrics", objectSchemaInfo);
            this.themesIndex = addColumnDetails("themes", "themes", objectSchemaInfo);
            this.hotNewIndex = addColumnDetails("hotNew", "hotNew", objectSchemaInfo);
            this.timeStampIndex = addColumnDetails("timeStamp", "timeStamp", objectSchemaInfo);
        }

        /**
         * Copies all four indexes from one column info into another; both arguments are cast to a,
         * so passing any other ColumnInfo subclass throws ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.rubricsIndex = src.rubricsIndex;
            dst.themesIndex = src.themesIndex;
            dst.hotNewIndex = src.hotNewIndex;
            dst.timeStampIndex = src.timeStampIndex;
        }
    }

    /**
     * Built once by W() when the class loads and afterwards only returned by X(), so every caller
     * shares one schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = W();
    /**
     * Set by q() from the context and read by every getter and setter for its column indexes; it
     * stays null until q() runs.
     */
    private a columnInfo;
    /**
     * The realm and row behind this proxy; q() creates it once, and B() exposes it to other code
     * that reads g().K() as a link target.
     */
    private ProxyState<MenuStoredObject> proxyState;
    /**
     * Cached wrappers for the two list columns, created on the first getter call and returned
     * unchanged afterwards; no setter resets them.
     */
    private RealmList<RubricStoredObject> rubricsList;
    private RealmList<ThemeStoredObject> themesList;

    g4() {
        proxyState.p();
    }

    /**
     * Returns at once if proxyState already exists, so a second call keeps the first state.
     * Otherwise it reads the column info and four further values from whatever the context
     * returned by BaseRealm.l.get() holds at the time of the call; a0 fills that context through
     * g(...) before constructing the proxy.
     */
    @Override
    public void q() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.columnInfo = (a) context.c();
        this.proxyState = new ProxyState<MenuStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Calls proxyState.f().l() on every call, even when the cached list is returned; the list is
     * built once from the OsList at rubricsIndex and kept, so later calls return the same
     * RealmList instance.
     */
    @Override
    public RealmList<RubricStoredObject> realmGet$rubrics() {
        proxyState.f().l();
        // use the cached value if available
        if (rubricsList != null) {
            return rubricsList;
        } else {
            OsList osList = proxyState.g().D(columnInfo.rubricsIndex);
            rubricsList = new RealmList<RubricStoredObject>(RubricStoredObject.class, osList, proxyState.f());
            return rubricsList;
        }
    }

    /**
     * Writes value into the rubrics link list in two phases: a first block that runs only when
     * proxyState.i() is true, then the write itself. For example, with 3 stored links and a 3-item
     * value, each slot is replaced by V(i, key); with a 2-item value, K() is called and two keys
     * are appended with k.
     */
    @Override
    public void realmSet$rubrics(RealmList<RubricStoredObject> value) {
        // In this branch nothing is written when d() is false or when the name "rubrics" is in
        // e(); otherwise unmanaged items are replaced before the write below.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.e().contains("rubrics")) {
                return;
            }
            // A new list is built rather than editing the caller's list, so the caller's RealmList
            // keeps its original items; null items and managed items are carried over unchanged,
            // others are replaced by what realm.O0 returns.
            if (value != null && !value.p()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<RubricStoredObject> original = value;
                value = new RealmList<RubricStoredObject>();
                for (RubricStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList osList = proxyState.g().D(columnInfo.rubricsIndex);
        int objects;
        // A null value always goes to the else branch, where the list is cleared and then left
        // empty.
        if (value != null
                && value.size() == osList.Y()) {
            // For lists of equal lengths, we need to set each element directly
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // proxyState.c receives each linked object before its key is read through
                // B().g().K(), so each item that reaches the cast has to be a RealmObjectProxy or
                // a ClassCastException is thrown.
                proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            // Otherwise, the easiest is to clear the list and re-populate using the binding collection
            osList.K();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    /**
     * Same caching as realmGet$rubrics, using themesIndex and the separate themesList field.
     */
    @Override
    public RealmList<ThemeStoredObject> realmGet$themes() {
        proxyState.f().l();
        // use the cached value if available
        if (themesList != null) {
            return themesList;
        } else {
            OsList osList = proxyState.g().D(columnInfo.themesIndex);
            themesList = new RealmList<ThemeStoredObject>(ThemeStoredObject.class, osList, proxyState.f());
            return themesList;
        }
    }

    /**
     * Same two-phase write as realmSet$rubrics, applied to the column at themesIndex and checking
     * the name "themes" in e().
     */
    @Override
    public void realmSet$themes(RealmList<ThemeStoredObject> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.e().contains("themes")) {
                return;
            }
            if (value != null && !value.p()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<ThemeStoredObject> original = value;
                value = new RealmList<ThemeStoredObject>();
                for (ThemeStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList osList = proxyState.g().D(columnInfo.themesIndex);
        int objects;
        if (value != null
                && value.size() == osList.Y()) {
            // For lists of equal lengths, we need to set each element directly
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            // Otherwise, the easiest is to clear the list and re-populate using the binding collection
            osList.K();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    /**
     * Returns null when the row's I(...) check on hotNewIndex is true; otherwise it resolves the
     * key from O(hotNewIndex) into a HotNewStoreObject through f().y with false and an empty
     * string list. The result is not stored in a field, so each call goes back to the row.
     */
    @Override
    public HotNewStoreObject realmGet$hotNew() {
        proxyState.f().l();
        if (proxyState.g().I(columnInfo.hotNewIndex)) {
            return null;
        }
        return proxyState.f().y(HotNewStoreObject.class, proxyState.g().O(columnInfo.hotNewIndex), false, Collections.<String>emptyList());
    }

    /**
     * Has two write paths: when proxyState.i() is true, the link is written through the row's
     * table with m().N(...), the row key and a final true, after the d() and e() checks and after
     * an unmanaged value is passed through realm.O0; otherwise the link is written on the row
     * itself with o(...). In both paths null clears the link with F(hotNewIndex).
     */
    @Override
    public void realmSet$hotNew(HotNewStoreObject value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("hotNew")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.O0(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.F(columnInfo.hotNewIndex);
            } else {
                proxyState.c(value);
                row.m().N(columnInfo.hotNewIndex, row.K(), ((RealmObjectProxy) value).B().g().K(), true);
            }
            return;
        }

        proxyState.f().l();
        if (value == null) {
            proxyState.g().F(columnInfo.hotNewIndex);
        } else {
            proxyState.c(value);
            proxyState.g().o(columnInfo.hotNewIndex, ((RealmObjectProxy) value).B().g().K());
        }
    }

    /**
     * Reads the integer column with C(timeStampIndex) after the same f().l() call the other
     * getters make.
     */
    @Override
    public long realmGet$timeStamp() {
        proxyState.f().l();
        return proxyState.g().C(columnInfo.timeStampIndex);
    }

    /**
     * Mirrors realmSet$hotNew: when i() is true the value goes through the table's O(...) with the
     * row key and true, and nothing is written if d() is false; otherwise p(...) writes it on the
     * row. Unlike the link setters there is no e() name check here.
     */
    @Override
    public void realmSet$timeStamp(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.timeStampIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        proxyState.g().p(columnInfo.timeStampIndex, value);
    }

    /**
     * Describes the four properties in the same order as a's columns: two LIST links, one OBJECT
     * link and the timeStamp INTEGER; the 4 passed to the builder matches that count.
     */
    private static OsObjectSchemaInfo W() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "MenuStoredObject", false, 4, 0);
        builder.a("", "rubrics", RealmFieldType.LIST, "RubricStoredObject");
        builder.a("", "themes", RealmFieldType.LIST, "ThemeStoredObject");
        builder.a("", "hotNew", RealmFieldType.OBJECT, "HotNewStoreObject");
        builder.b("", "timeStamp", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo X() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh column info from the given schema on each call; nothing is cached here.
     */
    public static a U(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Copies newObject into realm as a new object. The cache is checked first, so an object
     * already copied in the same pass is returned as it is; timeStamp is the only value set
     * through the builder, and the three link properties are filled afterwards through the new
     * proxy's getters and setters.
     */
    public static MenuStoredObject S(Realm realm, a columnInfo, MenuStoredObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MenuStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(MenuStoredObject.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.Q0(columnInfo.timeStampIndex, newObject.realmGet$timeStamp());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references in objects.
        g4 realmObject = a0(realm, builder.e1());
        cache.put(newObject, realmObject);

        // Finally add all fields that reference other Realm Objects, either directly or through a
        // list
        RealmList<RubricStoredObject> rubricsList = newObject.realmGet$rubrics();
        // A null source list leaves the new object's list untouched; a non-null one replaces its
        // contents, reusing cached items and passing the rest to h4.T together with the column
        // info realm.Y().f(...) returns for RubricStoredObject.
        if (rubricsList != null) {
            RealmList<RubricStoredObject> rubricsRealmList = realmObject.realmGet$rubrics();
            rubricsRealmList.clear();
            for (int i = 0; i < rubricsList.size(); i++) {
                RubricStoredObject rubricsItem = rubricsList.get(i);
                RubricStoredObject cacherubrics = (RubricStoredObject) cache.get(rubricsItem);
                if (cacherubrics != null) {
                    rubricsRealmList.add(cacherubrics);
                } else {
                    rubricsRealmList.add(h4.T(realm, (h4.a) realm.Y().f(RubricStoredObject.class), rubricsItem, update, cache, flags));
                }
            }
        }
        RealmList<ThemeStoredObject> themesList = newObject.realmGet$themes();
        // The themes list follows the same rules, with i4.T receiving items not found in the
        // cache.
        if (themesList != null) {
            RealmList<ThemeStoredObject> themesRealmList = realmObject.realmGet$themes();
            themesRealmList.clear();
            for (int i = 0; i < themesList.size(); i++) {
                ThemeStoredObject themesItem = themesList.get(i);
                ThemeStoredObject cachethemes = (ThemeStoredObject) cache.get(themesItem);
                if (cachethemes != null) {
                    themesRealmList.add(cachethemes);
                } else {
                    themesRealmList.add(i4.T(realm, (i4.a) realm.Y().f(ThemeStoredObject.class), themesItem, update, cache, flags));
                }
            }
        }

        HotNewStoreObject hotNewObj = newObject.realmGet$hotNew();
        // A null hotNew is written as null explicitly; otherwise the cached copy is used when
        // present, else the result of f4.T.
        if (hotNewObj == null) {
            realmObject.realmSet$hotNew(null);
        } else {
            HotNewStoreObject cachehotNew = (HotNewStoreObject) cache.get(hotNewObj);
            if (cachehotNew != null) {
                realmObject.realmSet$hotNew(cachehotNew);
            } else {
                realmObject.realmSet$hotNew(f4.T(realm, (f4.a) realm.Y().f(HotNewStoreObject.class), hotNewObj, update, cache, flags));
            }
        }

        return realmObject;
    }

    /**
     * Returns object itself when it is a non-frozen proxy whose realm has the same path as realm,
     * and throws IllegalArgumentException when that realm's c differs from realm's. A frozen
     * proxy, an unmanaged object, or a proxy of another path with equal c goes through the cache
     * and then S.
     */
    public static MenuStoredObject T(Realm realm, a columnInfo, MenuStoredObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null) {
                final BaseRealm otherRealm = proxy.B().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MenuStoredObject) cachedRealmObject;
        }
        return S(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts object as a new row and returns its key. A non-frozen proxy already in this realm's
     * path returns its existing K() and writes nothing. The key enters cache right after
     * createRow, before any link is written.
     */
    public static long Y(Realm realm, MenuStoredObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                return proxy.B().g().K();
            }
        }
        Table table = realm.n1(MenuStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(MenuStoredObject.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        OsList rubricsOsList = new OsList(table.x(objKey), columnInfo.rubricsIndex);
        RealmList<RubricStoredObject> rubricsList = object.realmGet$rubrics();
        // Equal sizes replace links by position with V(i, key); otherwise the list is cleared with
        // K() and, unless the source list is null, each key is appended with k. Item keys come
        // from cache when present, else from h4.Y, which receives the same cache.
        if (rubricsList != null && rubricsList.size() == rubricsOsList.Y()) {
            int objectCount = rubricsList.size();
            for (int i = 0; i < objectCount; i++) {
                RubricStoredObject rubricsItem = rubricsList.get(i);
                Long cacheItemIndexrubrics = cache.get(rubricsItem);
                if (cacheItemIndexrubrics == null) {
                    cacheItemIndexrubrics = h4.Y(realm, rubricsItem, cache);
                }
                rubricsOsList.V(i, cacheItemIndexrubrics);
            }
        } else {
            rubricsOsList.K();
            if (rubricsList != null) {
                for (RubricStoredObject rubricsItem : rubricsList) {
                    Long cacheItemIndexrubrics = cache.get(rubricsItem);
                    if (cacheItemIndexrubrics == null) {
                        cacheItemIndexrubrics = h4.Y(realm, rubricsItem, cache);
                    }
                    rubricsOsList.k(cacheItemIndexrubrics);
                }
            }
        }

        // The themes list follows the same rules, with i4.Y supplying keys missing from the cache.
        OsList themesOsList = new OsList(table.x(objKey), columnInfo.themesIndex);
        RealmList<ThemeStoredObject> themesList = object.realmGet$themes();
        if (themesList != null && themesList.size() == themesOsList.Y()) {
            int objectCount = themesList.size();
            for (int i = 0; i < objectCount; i++) {
                ThemeStoredObject themesItem = themesList.get(i);
                Long cacheItemIndexthemes = cache.get(themesItem);
                if (cacheItemIndexthemes == null) {
                    cacheItemIndexthemes = i4.Y(realm, themesItem, cache);
                }
                themesOsList.V(i, cacheItemIndexthemes);
            }
        } else {
            themesOsList.K();
            if (themesList != null) {
                for (ThemeStoredObject themesItem : themesList) {
                    Long cacheItemIndexthemes = cache.get(themesItem);
                    if (cacheItemIndexthemes == null) {
                        cacheItemIndexthemes = i4.Y(realm, themesItem, cache);
                    }
                    themesOsList.k(cacheItemIndexthemes);
                }
            }
        }

        HotNewStoreObject hotNewObj = object.realmGet$hotNew();
        // A null hotNew nullifies the link column for this row; otherwise the link points at the
        // cached key or the one f4.Y returns.
        if (hotNewObj != null) {
            Long cacheItemIndexhotNew = cache.get(hotNewObj);
            if (cacheItemIndexhotNew == null) {
                cacheItemIndexhotNew = f4.Y(realm, hotNewObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.hotNewIndex, objKey, cacheItemIndexhotNew, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.hotNewIndex, objKey);
        }
        // timeStamp is written last, after all links.
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, objKey, object.realmGet$timeStamp(), false);
        return objKey;
    }

    /**
     * Inserts every object from the iterator with the same per-object steps as Y but returns
     * nothing; callers read each object's key from cache afterwards. An object already in cache is
     * skipped, so duplicates in the iterator produce one row, and a non-frozen proxy of this
     * realm's path only has its existing K() recorded. The table pointer and column info are
     * looked up once for the whole batch, and each element is cast to MenuStoredObject.
     */
    public static void Z(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.n1(MenuStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(MenuStoredObject.class);
        MenuStoredObject object = null;
        while (objects.hasNext()) {
            object = (MenuStoredObject) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.B().g().K());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            OsList rubricsOsList = new OsList(table.x(objKey), columnInfo.rubricsIndex);
            RealmList<RubricStoredObject> rubricsList = object.realmGet$rubrics();
            if (rubricsList != null && rubricsList.size() == rubricsOsList.Y()) {
                int objectCount = rubricsList.size();
                for (int i = 0; i < objectCount; i++) {
                    RubricStoredObject rubricsItem = rubricsList.get(i);
                    Long cacheItemIndexrubrics = cache.get(rubricsItem);
                    if (cacheItemIndexrubrics == null) {
                        cacheItemIndexrubrics = h4.Y(realm, rubricsItem, cache);
                    }
                    rubricsOsList.V(i, cacheItemIndexrubrics);
                }
            } else {
                rubricsOsList.K();
                if (rubricsList != null) {
                    for (RubricStoredObject rubricsItem : rubricsList) {
                        Long cacheItemIndexrubrics = cache.get(rubricsItem);
                        if (cacheItemIndexrubrics == null) {
                            cacheItemIndexrubrics = h4.Y(realm, rubricsItem, cache);
                        }
                        rubricsOsList.k(cacheItemIndexrubrics);
                    }
                }
            }

            OsList themesOsList = new OsList(table.x(objKey), columnInfo.themesIndex);
            RealmList<ThemeStoredObject> themesList = object.realmGet$themes();
            if (themesList != null && themesList.size() == themesOsList.Y()) {
                int objectCount = themesList.size();
                for (int i = 0; i < objectCount; i++) {
                    ThemeStoredObject themesItem = themesList.get(i);
                    Long cacheItemIndexthemes = cache.get(themesItem);
                    if (cacheItemIndexthemes == null) {
                        cacheItemIndexthemes = i4.Y(realm, themesItem, cache);
                    }
                    themesOsList.V(i, cacheItemIndexthemes);
                }
            } else {
                themesOsList.K();
                if (themesList != null) {
                    for (ThemeStoredObject themesItem : themesList) {
                        Long cacheItemIndexthemes = cache.get(themesItem);
                        if (cacheItemIndexthemes == null) {
                            cacheItemIndexthemes = i4.Y(realm, themesItem, cache);
                        }
                        themesOsList.k(cacheItemIndexthemes);
                    }
                }
            }

            HotNewStoreObject hotNewObj = object.realmGet$hotNew();
            if (hotNewObj != null) {
                Long cacheItemIndexhotNew = cache.get(hotNewObj);
                if (cacheItemIndexhotNew == null) {
                    cacheItemIndexhotNew = f4.Y(realm, hotNewObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.hotNewIndex, objKey, cacheItemIndexhotNew, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.hotNewIndex, objKey);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, objKey, object.realmGet$timeStamp(), false);
        }
    }

    /**
     * Builds a plain MenuStoredObject copy of a managed one, going at most maxDepth levels deep,
     * and returns null when realmObject is null or currentDepth exceeds maxDepth. The cache pairs
     * each source with its copy and the depth it was copied at. For example, an object first
     * copied at depth 2 and met again at depth 1 is refilled and recorded at depth 1, so its lists
     * can go one level further. hotNew is passed to f4.V with currentDepth + 1 even at maxDepth.
     */
    public static MenuStoredObject V(MenuStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        MenuStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MenuStoredObject();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Equal depth counts as already done, so a source reached twice at one depth is filled
            // only once; a shallower depth reuses the same copy but refills it.
            if (currentDepth >= cachedObject.a) {
                return (MenuStoredObject)cachedObject.b;
            }
            unmanagedObject = (MenuStoredObject)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).B().f();
        // At maxDepth both lists are set to null rather than empty, so a copy made at the limit
        // shows no lists at all; below it each element goes to h4.V at currentDepth + 1 and
        // whatever that returns is added as is.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$rubrics(null);
        } else {
            RealmList<RubricStoredObject> managedrubricsList = realmObject.realmGet$rubrics();
            RealmList<RubricStoredObject> unmanagedrubricsList = new RealmList<>();
            unmanagedObject.realmSet$rubrics(unmanagedrubricsList);
            int nextDepth = currentDepth + 1;
            int size = managedrubricsList.size();
            for (int i = 0; i < size; i++) {
                RubricStoredObject item = h4.V(managedrubricsList.get(i), nextDepth, maxDepth, cache);
                unmanagedrubricsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$themes(null);
        } else {
            RealmList<ThemeStoredObject> managedthemesList = realmObject.realmGet$themes();
            RealmList<ThemeStoredObject> unmanagedthemesList = new RealmList<>();
            unmanagedObject.realmSet$themes(unmanagedthemesList);
            int nextDepth = currentDepth + 1;
            int size = managedthemesList.size();
            for (int i = 0; i < size; i++) {
                ThemeStoredObject item = i4.V(managedthemesList.get(i), nextDepth, maxDepth, cache);
                unmanagedthemesList.add(item);
            }
        }

        // Deep copy of hotNew
        unmanagedObject.realmSet$hotNew(f4.V(realmObject.realmGet$hotNew(), currentDepth + 1, maxDepth, cache));
        // timeStamp is copied at every depth, including maxDepth, since it holds no link.
        unmanagedObject.realmSet$timeStamp(realmObject.realmGet$timeStamp());
        return unmanagedObject;
    }

    /**
     * Creates the proxy for an existing row: the context is filled through g(...) with realm, row,
     * this class's column info, false and an empty list before the constructor runs, and a() is
     * called on the context after construction.
     */
    static g4 a0(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(MenuStoredObject.class), false, Collections.<String>emptyList());
        g4 proxy = new g4();
        objectContext.a();
        return proxy;
    }

    /**
     * Returns "Invalid object" for an invalid proxy; otherwise lists appear only by size and
     * hotNew only as its class name or null. For example, two rubrics, no themes, no hotNew and
     * timeStamp 5 give MenuStoredObject =
     * proxy[{rubrics:RealmList<RubricStoredObject>[2]},{themes:RealmList<ThemeStoredObject>[0]},{hotNew:null},{timeStamp:5}].
     * Reading through the getters also caches the two list wrappers.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MenuStoredObject = proxy[");
        stringBuilder.append("{rubrics:");
        stringBuilder.append("RealmList<RubricStoredObject>[").append(realmGet$rubrics().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{themes:");
        stringBuilder.append("RealmList<ThemeStoredObject>[").append(realmGet$themes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hotNew:");
        stringBuilder.append(realmGet$hotNew() != null ? "HotNewStoreObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeStamp:");
        stringBuilder.append(realmGet$timeStamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns proxyState itself, through which other code reaches this object's BaseRealm with f()
     * and its Row with g().
     */
    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they are the same class and have the same realm path (null
     * matching null), the same k0() value, the same version ID from f.getVersionID(), the same
     * table name from g().m().u() and the same row K().
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        g4 aMenuStoredObject = (g4)o;
        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aMenuStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) {
            return false;
        }
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.g().m().u();
        String otherTableName = aMenuStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (this.proxyState.g().K() != aMenuStoredObject.proxyState.g().K()) return false;
        return true;
    }

    /**
     * Combines path, table name and K() with the 31 multiplier starting from 17, using only values
     * equals also compares, so equal proxies hash alike. The 64-bit key is folded by XOR of its
     * halves: 0x100000002 folds to 1 ^ 2 = 3, and with both names null a key of 5 gives 31 * 31 *
     * 31 * 17 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.f().getPath();
        String tableName = this.proxyState.g().m().u();
        long rowIndex = this.proxyState.g().K();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
