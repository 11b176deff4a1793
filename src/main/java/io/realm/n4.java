/*
 * Maps ForecastStoredObject onto a stored "ForecastStoredObject" table with eight columns: date,
 * sunrise, sunset, moonPhase, moonIlluminated, timeLog, an hours list of HourStoredObject, and
 * city. An n4 instance is a proxy. newProxyInstance fills the shared BaseRealm.l context, q()
 * reads the column keys and a new ProxyState from it, and from then on every getter and setter
 * goes through proxyState to the underlying row. The static methods bring whole objects in:
 * copyOrUpdate and copy build a row with OsObjectBuilder, while insert and insertList write
 * columns through Table's native setters. All of them hand hours items to o4's matching methods
 * and share one cache, so a source object already in it is reused rather than written again.
 * createDetachedCopy goes the other way, building plain ForecastStoredObject instances down to a
 * depth limit.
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

import ru.fenroria.news.lib.weather.data.storage.entities.ForecastStoredObject;
import ru.fenroria.news.lib.weather.data.storage.entities.HourStoredObject;

import unnamed.pd0;
import unnamed.sr6;
import unnamed.vi6;
import unnamed.x54;
import unnamed.zi6;

public class n4 extends ForecastStoredObject
    implements zi6 {

    /**
     * Holds the column keys for the eight ForecastStoredObject columns, looked up by field name;
     * the super(8) count matches the eight keys held here.
     */
    static final class ForecastStoredObjectColumnInfo extends pd0 {
        long dateColKey;
        long sunriseColKey;
        long sunsetColKey;
        long moonPhaseColKey;
        long moonIlluminatedColKey;
        long timeLogColKey;
        long hoursColKey;
        long cityColKey;

        /**
         * Each key is read from the schema entry named "ForecastStoredObject" through the
         * inherited a(...), which is passed the field name twice.
         */
        ForecastStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ForecastStoredObject");
            this.dateColKey = this.a("date", "date", objectSchemaInfo);
            this.sunriseColKey = this.a("sunrise", "sunrise", objectSchemaInfo);
            this.sunsetColKey = this.a("sunset", "sunset", objectSchemaInfo);
            this.moonPhaseColKey = this.a("moonPhase", "moonPhase", objectSchemaInfo);
            this.moonIlluminatedColKey = this.a("moonIlluminated", "moonIlluminated", objectSchemaInfo);
            this.timeLogColKey = this.a("timeLog", "timeLog", objectSchemaInfo);
            this.hoursColKey = this.a("hours", "hours", objectSchemaInfo);
            this.cityColKey = this.a("city", "city", objectSchemaInfo);
        }

        /**
         * Copies all eight keys from other into dest; both arguments must be
         * ForecastStoredObjectColumnInfo, otherwise the casts throw ClassCastException.
         */
        @Override
        protected final void b(pd0 other, pd0 dest) {
            ForecastStoredObjectColumnInfo src = (ForecastStoredObjectColumnInfo) other;
            ForecastStoredObjectColumnInfo dst = (ForecastStoredObjectColumnInfo) dest;
            dst.dateColKey = src.dateColKey;
            dst.sunriseColKey = src.sunriseColKey;
            dst.sunsetColKey = src.sunsetColKey;
            dst.moonPhaseColKey = src.moonPhaseColKey;
            dst.moonIlluminatedColKey = src.moonIlluminatedColKey;
            dst.timeLogColKey = src.timeLogColKey;
            dst.hoursColKey = src.hoursColKey;
            dst.cityColKey = src.cityColKey;
        }
    }

    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until q() runs, and every accessor dereferences
     * proxyState, so q() must have run before any getter or setter is used.
     */
    private ForecastStoredObjectColumnInfo columnInfo;
    private ProxyState<ForecastStoredObject> proxyState;
    /**
     * Built lazily by realmGet$hours and then returned on each later call, so repeated reads share
     * one RealmList.
     */
    private RealmList<HourStoredObject> hoursRealmList;

    n4() {
        proxyState.p();
    }

    /**
     * Only the first call does any work. It reads the BaseRealm.l context filled by
     * newProxyInstance, casts its c() value to the column info, and copies four more context
     * values into a new ProxyState. Later calls return at once and keep that first ProxyState.
     */
    @Override
    public void q() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.columnInfo = (ForecastStoredObjectColumnInfo) context.c();
        this.proxyState = new ProxyState<ForecastStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Like every getter here, this calls l() on the BaseRealm from proxyState.f() and only then
     * reads the row from proxyState.g() by column key.
     */
    @Override
    public long realmGet$date() {
        proxyState.f().l();
        return (long) proxyState.g().C(columnInfo.dateColKey);
    }

    /**
     * Setters take one of two paths. When proxyState.i() is true, nothing is written unless
     * proxyState.d() is also true, and the write goes through row.m() using the row key from
     * row.K(). Otherwise l() is called on the realm and the value is written straight to the row.
     */
    @Override
    public void realmSet$date(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final sr6 row = proxyState.g();
            row.m().O(columnInfo.dateColKey, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().p(columnInfo.dateColKey, value);
        }
    }

    @Override
    public String realmGet$sunrise() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.sunriseColKey);
    }

    /**
     * String columns reject null with IllegalArgumentException on both paths. On the i() path the
     * d() check comes first, so a null there is silently ignored when d() is false instead of
     * throwing.
     */
    @Override
    public void realmSet$sunrise(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final sr6 row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sunrise' to null.");
            }
            row.m().Q(columnInfo.sunriseColKey, row.K(), value, true);
        } else {
            proxyState.f().l();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sunrise' to null.");
            }
            proxyState.g().l(columnInfo.sunriseColKey, value);
        }
    }

    @Override
    public String realmGet$sunset() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.sunsetColKey);
    }

    @Override
    public void realmSet$sunset(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final sr6 row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sunset' to null.");
            }
            row.m().Q(columnInfo.sunsetColKey, row.K(), value, true);
        } else {
            proxyState.f().l();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sunset' to null.");
            }
            proxyState.g().l(columnInfo.sunsetColKey, value);
        }
    }

    @Override
    public String realmGet$moonPhase() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.moonPhaseColKey);
    }

    @Override
    public void realmSet$moonPhase(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final sr6 row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'moonPhase' to null.");
            }
            row.m().Q(columnInfo.moonPhaseColKey, row.K(), value, true);
        } else {
            proxyState.f().l();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'moonPhase' to null.");
            }
            proxyState.g().l(columnInfo.moonPhaseColKey, value);
        }
    }

    /**
     * The stored value is read as a long and narrowed to int, so anything outside int range wraps;
     * for example, a stored 4294967297 (2^32 + 1) comes back as 1.
     */
    @Override
    public int realmGet$moonIlluminated() {
        proxyState.f().l();
        return (int) proxyState.g().C(columnInfo.moonIlluminatedColKey);
    }

    @Override
    public void realmSet$moonIlluminated(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final sr6 row = proxyState.g();
            row.m().O(columnInfo.moonIlluminatedColKey, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().p(columnInfo.moonIlluminatedColKey, value);
        }
    }

    @Override
    public long realmGet$timeLog() {
        proxyState.f().l();
        return (long) proxyState.g().C(columnInfo.timeLogColKey);
    }

    @Override
    public void realmSet$timeLog(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final sr6 row = proxyState.g();
            row.m().O(columnInfo.timeLogColKey, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().p(columnInfo.timeLogColKey, value);
        }
    }

    /**
     * The first call wraps the row's OsList for hoursColKey in a RealmList tied to the same realm
     * and keeps it in hoursRealmList. Later calls skip that lookup but still call l() first.
     */
    @Override
    public RealmList<HourStoredObject> realmGet$hours() {
        proxyState.f().l();
        if (hoursRealmList != null) {
            return hoursRealmList;
        } else {
            OsList osList = proxyState.g().D(columnInfo.hoursColKey);
            hoursRealmList = new RealmList<HourStoredObject>(HourStoredObject.class, osList, proxyState.f());
            return hoursRealmList;
        }
    }

    /**
     * Replaces the stored hours list with the elements of value. On the i() path it returns early
     * when d() is false or when proxyState.e() contains "hours". Then, if value.p() is false, it
     * builds a new list in which each non-null item that RealmObject.isManaged rejects is replaced
     * by realm.O0(item), and falls through to the shared write below.
     */
    @Override
    public void realmSet$hours(RealmList<HourStoredObject> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("hours")) {
                return;
            }
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<HourStoredObject> original = value;
                value = new RealmList<>();
                for (HourStoredObject item : original) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        item = realm.O0(item);
                    }
                    value.add(item);
                }
            }
        }

        proxyState.f().l();
        OsList osList = proxyState.g().D(columnInfo.hoursColKey);
        // When the lengths match, each slot i is rewritten with V; otherwise K() runs and each row
        // key is passed to k() in order. For example, a stored list of 3 and a value of 3 take the
        // first branch, while a value of 2 takes the second.
        if (value != null && value.size() == osList.Y()) {
            // Same length: overwrite the elements in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                HourStoredObject linkedObject = value.get(i);
                // Each element goes through proxyState.c(...) before the cast to zi6, whose
                // B().g().K() supplies the row key stored in the list; an element that is not a
                // zi6 fails the cast with ClassCastException.
                proxyState.c(linkedObject);
                osList.V(i, ((zi6) linkedObject).B().g().K());
            }
        } else {
            osList.K();
            // Because of the null check in the size comparison, a null value lands in this branch:
            // K() still runs, and nothing is added afterwards.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                HourStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((zi6) linkedObject).B().g().K());
            }
        }
    }

    @Override
    public String realmGet$city() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.cityColKey);
    }

    @Override
    public void realmSet$city(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final sr6 row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
            }
            row.m().Q(columnInfo.cityColKey, row.K(), value, true);
        } else {
            proxyState.f().l();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
            }
            proxyState.g().l(columnInfo.cityColKey, value);
        }
    }

    /**
     * An object that RealmObject.isValid rejects prints as "Invalid object". Otherwise the fields
     * appear in schema order, as in ForecastStoredObject =
     * proxy[{date:5},...,{hours:RealmList<HourStoredObject>[24]},{city:...}], with hours shown
     * only by its size.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ForecastStoredObject = proxy[");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sunrise:");
        stringBuilder.append(realmGet$sunrise());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sunset:");
        stringBuilder.append(realmGet$sunset());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{moonPhase:");
        stringBuilder.append(realmGet$moonPhase());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{moonIlluminated:");
        stringBuilder.append(realmGet$moonIlluminated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeLog:");
        stringBuilder.append(realmGet$timeLog());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hours:");
        stringBuilder.append("RealmList<HourStoredObject>[").append(realmGet$hours().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Other code reaches this proxy's realm and row through B(), as copyOrUpdate, insert and the
     * hours setter do after casting objects to zi6.
     */
    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    /**
     * The hash combines the realm path, the name returned by m().u() on the row, and the row key
     * with the usual 31-multiplier scheme. The key's two 32-bit halves are XORed, so key 5
     * contributes 5, while key 4294967297 contributes 0, the same as key 0. Field values play no
     * part, so editing a field leaves the hash unchanged.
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
     * Two proxies are equal only when they are of the same class, their realms share path, k0()
     * and f.getVersionID(), and their rows share the name from m().u() and the key from K(). Field
     * values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
       n4 aForecastStoredObject = (n4)o;

        BaseRealm otherRealm = aForecastStoredObject.proxyState.f();
        BaseRealm thisRealm = proxyState.f();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // The paths are compared null-safely, so two null paths count as equal.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.k0() != otherRealm.k0()) return false;
        if (!thisRealm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aForecastStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aForecastStoredObject.proxyState.g().K()) return false;

        return true;
    }

    /**
     * The realm's c field is checked before the path. A non-frozen zi6 whose realm has a different
     * c than realm.c throws IllegalArgumentException, and one whose realm has the same path as
     * realm is returned unchanged. Anything else gets its cached copy, or a new one from copy.
     */
    public static ForecastStoredObject copyOrUpdate(Realm realm, ForecastStoredObjectColumnInfo columnInfo, ForecastStoredObject object, boolean update,
                                        Map<vi6, zi6> cache, Set<x54> flags) {
        // Frozen proxies skip both checks, so they are copied even when they come from this same
        // path.
        if (object instanceof zi6 && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((zi6) object).B().f();
            if (otherRealm != null) {
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        zi6 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ForecastStoredObject) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Here update is not used for this object's own columns; it is only passed on to
     * o4.copyOrUpdate for hours items.
     */
    public static ForecastStoredObject copy(Realm realm, ForecastStoredObjectColumnInfo columnInfo, ForecastStoredObject newObject, boolean update,
                               Map<vi6, zi6> cache, Set<x54> flags) {
        zi6 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ForecastStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(ForecastStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.Q0(columnInfo.dateColKey, newObject.realmGet$date());
        builder.c1(columnInfo.sunriseColKey, newObject.realmGet$sunrise());
        builder.c1(columnInfo.sunsetColKey, newObject.realmGet$sunset());
        builder.c1(columnInfo.moonPhaseColKey, newObject.realmGet$moonPhase());
        builder.O0(columnInfo.moonIlluminatedColKey, newObject.realmGet$moonIlluminated());
        builder.Q0(columnInfo.timeLogColKey, newObject.realmGet$timeLog());
        builder.c1(columnInfo.cityColKey, newObject.realmGet$city());

        // Create the underlying object and cache it before setting the list references
        sr6 row = builder.e1();
        n4 realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add the hours list
        RealmList<HourStoredObject> hoursList = newObject.realmGet$hours();
        if (hoursList != null) {
            RealmList<HourStoredObject> hoursRealmList = realmObjectCopy.realmGet$hours();
            hoursRealmList.clear();
            for (int i = 0; i < hoursList.size(); i++) {
                HourStoredObject hoursItem = hoursList.get(i);
                HourStoredObject cacheitem = (HourStoredObject) cache.get(hoursItem);
                if (cacheitem != null) {
                    hoursRealmList.add(cacheitem);
                } else {
                    hoursRealmList.add(o4.copyOrUpdate(realm, (o4.HourStoredObjectColumnInfo) realm.Y().f(HourStoredObject.class), hoursItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row and returns its key. A non-frozen zi6 from a realm with the same
     * path is not written; its existing row key is returned instead. Unlike insertList, object
     * itself is not looked up in cache first, so inserting the same plain object twice creates two
     * rows.
     */
    public static long insert(Realm realm, ForecastStoredObject object, Map<vi6, Long> cache) {
        if (object instanceof zi6 && !RealmObject.isFrozen(object)) {
            final zi6 proxy = ((zi6) object);
            if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                return proxy.B().g().K();
            }
        }
        final Table table = realm.n1(ForecastStoredObject.class);
        final long tableNativePtr = table.getNativePtr();
        final ForecastStoredObjectColumnInfo columnInfo = (ForecastStoredObjectColumnInfo) realm.Y().f(ForecastStoredObject.class);
        long rowKey = OsObject.createRow(table);
        // The key is cached before the hours items are processed, so any later lookup of this
        // object within the same run finds this row.
        cache.put(object, rowKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, rowKey, object.realmGet$date(), false);
        String realmGet$sunrise = object.realmGet$sunrise();
        // Null strings are written with nativeSetNull rather than rejected, unlike the proxy
        // setters.
        if (realmGet$sunrise != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sunriseColKey, rowKey, realmGet$sunrise, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sunriseColKey, rowKey, false);
        }
        String realmGet$sunset = object.realmGet$sunset();
        if (realmGet$sunset != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sunsetColKey, rowKey, realmGet$sunset, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sunsetColKey, rowKey, false);
        }
        String realmGet$moonPhase = object.realmGet$moonPhase();
        if (realmGet$moonPhase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moonPhaseColKey, rowKey, realmGet$moonPhase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.moonPhaseColKey, rowKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.moonIlluminatedColKey, rowKey, object.realmGet$moonIlluminated(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeLogColKey, rowKey, object.realmGet$timeLog(), false);


        // The list is opened on the row just created. Each item's row key comes from cache, or
        // from o4.insert when it is missing, so an item seen before reuses its row. As in the
        // hours setter, equal lengths use V per index, and any other case runs K() and then k()
        // per item.
        OsList hoursOsList = new OsList(table.x(rowKey), columnInfo.hoursColKey);
        RealmList<HourStoredObject> hoursList = object.realmGet$hours();
        if (hoursList != null && hoursList.size() == hoursOsList.Y()) {
            // Same length: overwrite the elements in place.
            int objects = hoursList.size();
            for (int i = 0; i < objects; i++) {
                HourStoredObject hoursItem = hoursList.get(i);
                Long cacheItemIndexhours = cache.get(hoursItem);
                if (cacheItemIndexhours == null) {
                    cacheItemIndexhours = o4.insert(realm, hoursItem, cache);
                }
                hoursOsList.V(i, cacheItemIndexhours);
            }
        } else {
            hoursOsList.K();
            if (hoursList != null) {
                for (HourStoredObject hoursItem : hoursList) {
                    Long cacheItemIndexhours = cache.get(hoursItem);
                    if (cacheItemIndexhours == null) {
                        cacheItemIndexhours = o4.insert(realm, hoursItem, cache);
                    }
                    hoursOsList.k(cacheItemIndexhours);
                }
            }
        }

        String realmGet$city = object.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityColKey, rowKey, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityColKey, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Performs the same column writes as insert for each object from the iterator, looking up the
     * table, native pointer and column info once. Objects already in cache are skipped entirely,
     * and non-frozen proxies from the same path only have their existing row key recorded.
     */
    public static void insertList(Realm realm, Iterator<? extends vi6> objects, Map<vi6, Long> cache) {
        Table table = realm.n1(ForecastStoredObject.class);
        final long tableNativePtr = table.getNativePtr();
        final ForecastStoredObjectColumnInfo columnInfo = (ForecastStoredObjectColumnInfo) realm.Y().f(ForecastStoredObject.class);
        while (objects.hasNext()) {
            // Each element must be a ForecastStoredObject, or the cast throws ClassCastException.
            ForecastStoredObject object = (ForecastStoredObject) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof zi6 && !RealmObject.isFrozen(object)) {
                    final zi6 proxy = ((zi6) object);
                    if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.B().g().K());

                        continue;
                    }
                }
                long rowKey = OsObject.createRow(table);
                cache.put(object, rowKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, rowKey, object.realmGet$date(), false);
                String realmGet$sunrise = object.realmGet$sunrise();
                if (realmGet$sunrise != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sunriseColKey, rowKey, realmGet$sunrise, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sunriseColKey, rowKey, false);
                }
                String realmGet$sunset = object.realmGet$sunset();
                if (realmGet$sunset != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sunsetColKey, rowKey, realmGet$sunset, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sunsetColKey, rowKey, false);
                }
                String realmGet$moonPhase = object.realmGet$moonPhase();
                if (realmGet$moonPhase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.moonPhaseColKey, rowKey, realmGet$moonPhase, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.moonPhaseColKey, rowKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.moonIlluminatedColKey, rowKey, object.realmGet$moonIlluminated(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.timeLogColKey, rowKey, object.realmGet$timeLog(), false);

                OsList hoursOsList = new OsList(table.x(rowKey), columnInfo.hoursColKey);
                RealmList<HourStoredObject> hoursList = object.realmGet$hours();
                if (hoursList != null && hoursList.size() == hoursOsList.Y()) {
                    // Same length: overwrite the elements in place.
                    int objectsCount = hoursList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        HourStoredObject hoursItem = hoursList.get(i);
                        Long cacheItemIndexhours = cache.get(hoursItem);
                        if (cacheItemIndexhours == null) {
                            cacheItemIndexhours = o4.insert(realm, hoursItem, cache);
                        }
                        hoursOsList.V(i, cacheItemIndexhours);
                    }
                } else {
                    hoursOsList.K();
                    if (hoursList != null) {
                        for (HourStoredObject hoursItem : hoursList) {
                            Long cacheItemIndexhours = cache.get(hoursItem);
                            if (cacheItemIndexhours == null) {
                                cacheItemIndexhours = o4.insert(realm, hoursItem, cache);
                            }
                            hoursOsList.k(cacheItemIndexhours);
                        }
                    }
                }

                String realmGet$city = object.realmGet$city();
                if (realmGet$city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityColKey, rowKey, realmGet$city, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cityColKey, rowKey, false);
                }
            }
        }
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or realmObject is null. cache maps each
     * source object to its copy and the depth it was made at, so an object reached twice yields
     * the same copy. A copy first made deeper than the current visit is refilled and its depth
     * lowered, since a shallower visit can expand more of the hours list. With maxDepth 1, for
     * example, the top object at depth 0 gets an hours list whose items are copied at depth 1.
     */
    public static ForecastStoredObject createDetachedCopy(ForecastStoredObject realmObject, int currentDepth, int maxDepth, Map<vi6, zi6.a<vi6>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        zi6.a<vi6> cachedObject = cache.get(realmObject);
        ForecastStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ForecastStoredObject();
            cache.put(realmObject, new zi6.a<vi6>(currentDepth, unmanagedObject));
        } else {
            // Return the cached copy, or reuse it with the smaller depth.
            if (currentDepth >= cachedObject.a) {
                return (ForecastStoredObject) cachedObject.b;
            } else {
                unmanagedObject = (ForecastStoredObject) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm realm = (Realm) ((zi6) realmObject).B().f();

        // Deep copy of date
        unmanagedObject.realmSet$date(realmObject.realmGet$date());

        // Deep copy of sunrise
        unmanagedObject.realmSet$sunrise(realmObject.realmGet$sunrise());

        // Deep copy of sunset
        unmanagedObject.realmSet$sunset(realmObject.realmGet$sunset());

        // Deep copy of moonPhase
        unmanagedObject.realmSet$moonPhase(realmObject.realmGet$moonPhase());

        // Deep copy of moonIlluminated
        unmanagedObject.realmSet$moonIlluminated(realmObject.realmGet$moonIlluminated());

        // Deep copy of timeLog
        unmanagedObject.realmSet$timeLog(realmObject.realmGet$timeLog());

        // Deep copy of hours
        if (currentDepth == maxDepth) {
            // At maxDepth the hours list becomes null rather than empty, so maxDepth 0 yields a
            // copy with every other field set and hours null.
            unmanagedObject.realmSet$hours(null);
        } else {
            RealmList<HourStoredObject> managedhoursList = realmObject.realmGet$hours();
            RealmList<HourStoredObject> unmanagedhoursList = new RealmList<HourStoredObject>();
            // The new list is attached before it is filled, and its items come from
            // o4.createDetachedCopy one level deeper with the same cache.
            unmanagedObject.realmSet$hours(unmanagedhoursList);
            int nextDepth = currentDepth + 1;
            int size = managedhoursList.size();
            for (int i = 0; i < size; i++) {
                HourStoredObject item = o4.createDetachedCopy(managedhoursList.get(i), nextDepth, maxDepth, cache);
                unmanagedhoursList.add(item);
            }
        }

        // Deep copy of city
        unmanagedObject.realmSet$city(realmObject.realmGet$city());
        return unmanagedObject;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ForecastStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ForecastStoredObjectColumnInfo(schemaInfo);
    }

    /**
     * Declares the properties in the same order as the column keys. hours uses builder.a as a LIST
     * linked to "HourStoredObject"; the other seven use builder.b with INTEGER or STRING types and
     * the same three boolean flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "ForecastStoredObject", false, 8, 0);
        builder.b("", "date", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "sunrise", RealmFieldType.STRING, false, false, true);
        builder.b("", "sunset", RealmFieldType.STRING, false, false, true);
        builder.b("", "moonPhase", RealmFieldType.STRING, false, false, true);
        builder.b("", "moonIlluminated", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "timeLog", RealmFieldType.INTEGER, false, false, true);
        builder.a("", "hours", RealmFieldType.LIST, "HourStoredObject");
        builder.b("", "city", RealmFieldType.STRING, false, false, true);

        return builder.d();
    }

    /**
     * Fills the BaseRealm.l context with the realm, the row and the column info from
     * realm.Y().f(ForecastStoredObject.class) before constructing the proxy, because q() reads its
     * setup from that same context. objectContext.a() is called only after the constructor
     * returns.
     */
    static n4 newProxyInstance(BaseRealm realm, sr6 row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(ForecastStoredObject.class), false, Collections.emptyList());
        n4 proxyObject = new n4();
        objectContext.a();
        return proxyObject;
    }
}
