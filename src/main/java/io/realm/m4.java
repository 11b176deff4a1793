/*
 * Maps CurrentWeatherStoredObject values onto a Realm table row and serves them through the
 * model's realmGet$ and realmSet$ accessors. Each instance reads and writes through its
 * ProxyState, which q() builds once from a RealmObjectContext, using column indices held in
 * CurrentWeatherStoredObjectColumnInfo. The static copyOrUpdate, copy and update methods turn a
 * plain object into a managed proxy. insertOrUpdate and insertOrUpdateList write plain objects
 * straight into native columns keyed by city, and createDetachedCopy builds an unmanaged tree up
 * to a depth limit. Each of these paths hands water items to p4 and shares a caller-supplied
 * cache, so an object met twice maps to one result.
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

import ru.fenroria.news.lib.weather.data.storage.entities.CurrentWeatherStoredObject;
import ru.fenroria.news.lib.weather.data.storage.entities.WaterStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

/**
 * Extends the model class so code typed to CurrentWeatherStoredObject can hold this proxy, while
 * every realmGet$ and realmSet$ override goes to the stored row instead of the superclass fields.
 * The constructor is package-private, so instances come from newProxyInstance or copyOrUpdate
 * rather than from callers outside io.realm.
 */
public class m4 extends CurrentWeatherStoredObject
        implements RealmObjectProxy {

    /**
     * Holds one long column index per stored property, 23 in all, matching super(23) and the 23
     * properties added in createExpectedObjectSchemaInfo. Accessors read these fields on every
     * call. A new property therefore needs a field here, an assignment in the constructor, a line
     * in b and a schema entry; otherwise its index keeps the Java default of 0.
     */
    static final class CurrentWeatherStoredObjectColumnInfo extends ColumnInfo {
        /**
         * Index of the city column, which copyOrUpdate, insertOrUpdate and insertOrUpdateList
         * search when they look for an existing row, and which realmSet$city refuses to change on
         * a finished object.
         */
        long cityIndex;
        long temperatureIndex;
        long feelTemperatureIndex;
        long cloudIndex;
        long windSpeedIndex;
        long windDirIndex;
        long humidityIndex;
        long pressureIndex;
        long precipitationIndex;
        long precipValueIndex;
        long uvIndexIndex;
        long lengthDayHumanIndex;
        long sunriseIndex;
        long sunsetIndex;
        long solarRadiationIndex;
        long radiationIndex;
        long magneticStatusIndex;
        long moonPhaseIndex;
        long moonIlluminatedIndex;
        long temperatureTrendIndex;
        long iconKeyIndex;
        /**
         * timeLog is the only scalar index whose value is handled as a long rather than an int or
         * float.
         */
        long timeLogIndex;
        /**
         * Index of the list column; it is read with Row.D to obtain an OsList, not with one of the
         * scalar row getters.
         */
        long waterIndex;

        /**
         * Each index is assigned from a(...) with the property name passed twice and the
         * OsObjectSchemaInfo fetched once for the CurrentWeatherStoredObject name. These strings
         * are the same ones used in createExpectedObjectSchemaInfo, so renaming a property means
         * changing both places.
         */
        CurrentWeatherStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The 23 passed here equals the number of index fields assigned below.
            super(23);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CurrentWeatherStoredObject");
            this.cityIndex = a("city", "city", objectSchemaInfo);
            this.temperatureIndex = a("temperature", "temperature", objectSchemaInfo);
            this.feelTemperatureIndex = a("feelTemperature", "feelTemperature", objectSchemaInfo);
            this.cloudIndex = a("cloud", "cloud", objectSchemaInfo);
            this.windSpeedIndex = a("windSpeed", "windSpeed", objectSchemaInfo);
            this.windDirIndex = a("windDir", "windDir", objectSchemaInfo);
            this.humidityIndex = a("humidity", "humidity", objectSchemaInfo);
            this.pressureIndex = a("pressure", "pressure", objectSchemaInfo);
            this.precipitationIndex = a("precipitation", "precipitation", objectSchemaInfo);
            this.precipValueIndex = a("precipValue", "precipValue", objectSchemaInfo);
            this.uvIndexIndex = a("uvIndex", "uvIndex", objectSchemaInfo);
            this.lengthDayHumanIndex = a("lengthDayHuman", "lengthDayHuman", objectSchemaInfo);
            this.sunriseIndex = a("sunrise", "sunrise", objectSchemaInfo);
            this.sunsetIndex = a("sunset", "sunset", objectSchemaInfo);
            this.solarRadiationIndex = a("solarRadiation", "solarRadiation", objectSchemaInfo);
            this.radiationIndex = a("radiation", "radiation", objectSchemaInfo);
            this.magneticStatusIndex = a("magneticStatus", "magneticStatus", objectSchemaInfo);
            this.moonPhaseIndex = a("moonPhase", "moonPhase", objectSchemaInfo);
            this.moonIlluminatedIndex = a("moonIlluminated", "moonIlluminated", objectSchemaInfo);
            this.temperatureTrendIndex = a("temperatureTrend", "temperatureTrend", objectSchemaInfo);
            this.iconKeyIndex = a("iconKey", "iconKey", objectSchemaInfo);
            this.timeLogIndex = a("timeLog", "timeLog", objectSchemaInfo);
            this.waterIndex = a("water", "water", objectSchemaInfo);
        }

        /**
         * Copies all 23 indices from rawSrc to rawDst field by field. Both arguments are cast to
         * this class first, so passing any other ColumnInfo subclass fails with ClassCastException
         * before anything is written.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CurrentWeatherStoredObjectColumnInfo src = (CurrentWeatherStoredObjectColumnInfo) rawSrc;
            final CurrentWeatherStoredObjectColumnInfo dst = (CurrentWeatherStoredObjectColumnInfo) rawDst;
            dst.cityIndex = src.cityIndex;
            dst.temperatureIndex = src.temperatureIndex;
            dst.feelTemperatureIndex = src.feelTemperatureIndex;
            dst.cloudIndex = src.cloudIndex;
            dst.windSpeedIndex = src.windSpeedIndex;
            dst.windDirIndex = src.windDirIndex;
            dst.humidityIndex = src.humidityIndex;
            dst.pressureIndex = src.pressureIndex;
            dst.precipitationIndex = src.precipitationIndex;
            dst.precipValueIndex = src.precipValueIndex;
            dst.uvIndexIndex = src.uvIndexIndex;
            dst.lengthDayHumanIndex = src.lengthDayHumanIndex;
            dst.sunriseIndex = src.sunriseIndex;
            dst.sunsetIndex = src.sunsetIndex;
            dst.solarRadiationIndex = src.solarRadiationIndex;
            dst.radiationIndex = src.radiationIndex;
            dst.magneticStatusIndex = src.magneticStatusIndex;
            dst.moonPhaseIndex = src.moonPhaseIndex;
            dst.moonIlluminatedIndex = src.moonIlluminatedIndex;
            dst.temperatureTrendIndex = src.temperatureTrendIndex;
            dst.iconKeyIndex = src.iconKeyIndex;
            dst.timeLogIndex = src.timeLogIndex;
            dst.waterIndex = src.waterIndex;
        }
    }

    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by q() and read by every accessor to find its column. It stays null until q() has run.
     */
    private CurrentWeatherStoredObjectColumnInfo columnInfo;
    /**
     * Null until q() runs. q() uses this null check to build the state at most once, and the
     * getters, setters, hashCode and equals all dereference it, so they depend on q() having run
     * first.
     */
    private ProxyState<CurrentWeatherStoredObject> proxyState;
    /**
     * Caches the list wrapper built on the first realmGet$water call, so later calls return the
     * same RealmList instance; nothing in this class resets it.
     */
    private RealmList<WaterStoredObject> waterRealmList;

    m4() {
        proxyState.p();
    }

    /**
     * Builds per-instance state from the RealmObjectContext returned by BaseRealm.l.get(). The
     * column info is cast from context.c(), and a new ProxyState receives context.e(), f(), b()
     * and d() through r, s, o and q. newProxyInstance and copyOrUpdate fill such a context with
     * objectContext.g(...) just before new m4(), so this method depends on that context having
     * been filled.
     */
    @Override
    public void q() {
        // A second call returns here, so the ProxyState and column info of an already set-up proxy
        // are never replaced.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        // If the context holds column info of another class, this cast throws ClassCastException.
        this.columnInfo = (CurrentWeatherStoredObjectColumnInfo) context.c();
        this.proxyState = new ProxyState<CurrentWeatherStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Returns the ProxyState built by q(). The static methods call B() on any RealmObjectProxy,
     * water items included, to get the BaseRealm from f() and the Row from g().
     */
    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    /**
     * Every scalar getter follows the same two steps. proxyState.f().l() is called on the owning
     * BaseRealm before any read, then the column is read from the Row returned by proxyState.g()
     * using the index cached in columnInfo. Strings come from Row.V, whole numbers from Row.C with
     * a cast, and floats from Row.P.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$city() {
        proxyState.f().l();
        return (String) proxyState.g().V(columnInfo.cityIndex);
    }

    /**
     * temperature and the other int properties are declared INTEGER in the schema, and the result
     * of Row.C is narrowed with an (int) cast.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$temperature() {
        proxyState.f().l();
        return (int) proxyState.g().C(columnInfo.temperatureIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$feelTemperature() {
        proxyState.f().l();
        return (int) proxyState.g().C(columnInfo.feelTemperatureIndex);
    }

    /**
     * The setters never store null in this column, though insertOrUpdate and insertOrUpdateList
     * call nativeSetNull on it when the source value is null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$cloud() {
        proxyState.f().l();
        return (String) proxyState.g().V(columnInfo.cloudIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$windSpeed() {
        proxyState.f().l();
        return (int) proxyState.g().C(columnInfo.windSpeedIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$windDir() {
        proxyState.f().l();
        return (String) proxyState.g().V(columnInfo.windDirIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$humidity() {
        proxyState.f().l();
        return (int) proxyState.g().C(columnInfo.humidityIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$pressure() {
        proxyState.f().l();
        return (int) proxyState.g().C(columnInfo.pressureIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$precipitation() {
        proxyState.f().l();
        return (String) proxyState.g().V(columnInfo.precipitationIndex);
    }

    /**
     * precipValue and uvIndex are the two FLOAT properties. They use Row.P here, Row.L and the
     * table's M in the setters, J0 in the object builder and nativeSetFloat in the insert paths.
     */
    @Override
    @SuppressWarnings("cast")
    public float realmGet$precipValue() {
        proxyState.f().l();
        return (float) proxyState.g().P(columnInfo.precipValueIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$uvIndex() {
        proxyState.f().l();
        return (float) proxyState.g().P(columnInfo.uvIndexIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lengthDayHuman() {
        proxyState.f().l();
        return (String) proxyState.g().V(columnInfo.lengthDayHumanIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sunrise() {
        proxyState.f().l();
        return (String) proxyState.g().V(columnInfo.sunriseIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sunset() {
        proxyState.f().l();
        return (String) proxyState.g().V(columnInfo.sunsetIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$solarRadiation() {
        proxyState.f().l();
        return (int) proxyState.g().C(columnInfo.solarRadiationIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$radiation() {
        proxyState.f().l();
        return (int) proxyState.g().C(columnInfo.radiationIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$magneticStatus() {
        proxyState.f().l();
        return (String) proxyState.g().V(columnInfo.magneticStatusIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$moonPhase() {
        proxyState.f().l();
        return (String) proxyState.g().V(columnInfo.moonPhaseIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$moonIlluminated() {
        proxyState.f().l();
        return (int) proxyState.g().C(columnInfo.moonIlluminatedIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$temperatureTrend() {
        proxyState.f().l();
        return (int) proxyState.g().C(columnInfo.temperatureTrendIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$iconKey() {
        proxyState.f().l();
        return (String) proxyState.g().V(columnInfo.iconKeyIndex);
    }

    /**
     * timeLog is the one INTEGER property kept as a long. It is read with Row.C and a (long) cast
     * and goes into the builder through Q0 rather than the O0 used for the int properties.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$timeLog() {
        proxyState.f().l();
        return (long) proxyState.g().C(columnInfo.timeLogIndex);
    }

    /**
     * Unlike the scalar getters, this one keeps state. The first call wraps the OsList from Row.D
     * in a RealmList typed to WaterStoredObject and stores it in waterRealmList, and every later
     * call returns that same object. Copy relies on this: it clears and fills the list obtained
     * through this getter.
     */
    @Override
    public RealmList<WaterStoredObject> realmGet$water() {
        proxyState.f().l();
        if (waterRealmList != null) {
            return waterRealmList;
        } else {
            OsList osList = proxyState.g().D(columnInfo.waterIndex);
            waterRealmList = new RealmList<WaterStoredObject>(WaterStoredObject.class, osList, proxyState.f());
            return waterRealmList;
        }
    }

    /**
     * No branch writes value. When proxyState.i() is false the method calls proxyState.f().l() and
     * then always throws RealmException. When i() is true it returns without touching the row, so
     * the city that reaches a row comes from the builder in copy or update, or from
     * createRowWithPrimaryKey in the insert paths.
     */
    @Override
    public void realmSet$city(String value) {
        // the primary key is only written while the object is being built
        if (!proxyState.i()) {
            proxyState.f().l();
            throw new RealmException("Primary key field 'city' cannot be changed after object was created.");
        }
    }

    /**
     * Every scalar setter has two branches chosen by proxyState.i(). When i() is true the write is
     * skipped unless proxyState.d() is also true, and a permitted write goes to the table from
     * row.m() with the row's K() value and a final true argument. When i() is false,
     * proxyState.f().l() runs first and the value goes through Row.p for int and long, Row.L for
     * float, or Row.l for String.
     */
    @Override
    public void realmSet$temperature(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                // Example: with i() true and d() false, realmSet$temperature(5) returns at once
                // and the row's temperature column is not written.
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.temperatureIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        proxyState.g().p(columnInfo.temperatureIndex, value);
    }

    @Override
    public void realmSet$feelTemperature(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.feelTemperatureIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        proxyState.g().p(columnInfo.feelTemperatureIndex, value);
    }

    /**
     * String setters reject null with IllegalArgumentException in both branches. In the i() branch
     * the null test comes after the d() test, so realmSet$cloud(null) while d() is false returns
     * quietly; with d() true, or with i() false, it throws before anything is written. windDir,
     * precipitation, lengthDayHuman, sunrise, sunset, magneticStatus, moonPhase and iconKey keep
     * the same order.
     */
    @Override
    public void realmSet$cloud(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cloud' to null.");
            }
            row.m().Q(columnInfo.cloudIndex, row.K(), value, true);
            return;
        }

        // In this branch proxyState.f().l() runs before the null test, the reverse of the i()
        // branch where the d() test comes first.
        proxyState.f().l();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'cloud' to null.");
        }
        proxyState.g().l(columnInfo.cloudIndex, value);
    }

    /**
     * Same two-branch int write as temperature, aimed at windSpeedIndex; a mistyped index here
     * would silently write into another column, because only the long index separates them.
     */
    @Override
    public void realmSet$windSpeed(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.windSpeedIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        proxyState.g().p(columnInfo.windSpeedIndex, value);
    }

    @Override
    public void realmSet$windDir(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'windDir' to null.");
            }
            row.m().Q(columnInfo.windDirIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'windDir' to null.");
        }
        proxyState.g().l(columnInfo.windDirIndex, value);
    }

    @Override
    public void realmSet$humidity(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.humidityIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        proxyState.g().p(columnInfo.humidityIndex, value);
    }

    @Override
    public void realmSet$pressure(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.pressureIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        proxyState.g().p(columnInfo.pressureIndex, value);
    }

    @Override
    public void realmSet$precipitation(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'precipitation' to null.");
            }
            row.m().Q(columnInfo.precipitationIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'precipitation' to null.");
        }
        proxyState.g().l(columnInfo.precipitationIndex, value);
    }

    /**
     * Float writes use the table's M in the i() branch and Row.L otherwise. Example:
     * realmSet$precipValue(0.5f) with i() false calls proxyState.f().l() and then Row.L with
     * precipValueIndex and 0.5.
     */
    @Override
    public void realmSet$precipValue(float value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().M(columnInfo.precipValueIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        proxyState.g().L(columnInfo.precipValueIndex, value);
    }

    @Override
    public void realmSet$uvIndex(float value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().M(columnInfo.uvIndexIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        proxyState.g().L(columnInfo.uvIndexIndex, value);
    }

    /**
     * The value is stored as given; no format is checked, so any non-null string is accepted for
     * this column.
     */
    @Override
    public void realmSet$lengthDayHuman(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lengthDayHuman' to null.");
            }
            row.m().Q(columnInfo.lengthDayHumanIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lengthDayHuman' to null.");
        }
        proxyState.g().l(columnInfo.lengthDayHumanIndex, value);
    }

    @Override
    public void realmSet$sunrise(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sunrise' to null.");
            }
            row.m().Q(columnInfo.sunriseIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'sunrise' to null.");
        }
        proxyState.g().l(columnInfo.sunriseIndex, value);
    }

    @Override
    public void realmSet$sunset(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sunset' to null.");
            }
            row.m().Q(columnInfo.sunsetIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'sunset' to null.");
        }
        proxyState.g().l(columnInfo.sunsetIndex, value);
    }

    /**
     * solarRadiation and radiation are separate INTEGER columns written by the same int pattern;
     * each setter touches only its own index.
     */
    @Override
    public void realmSet$solarRadiation(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.solarRadiationIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        proxyState.g().p(columnInfo.solarRadiationIndex, value);
    }

    @Override
    public void realmSet$radiation(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.radiationIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        proxyState.g().p(columnInfo.radiationIndex, value);
    }

    @Override
    public void realmSet$magneticStatus(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'magneticStatus' to null.");
            }
            row.m().Q(columnInfo.magneticStatusIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'magneticStatus' to null.");
        }
        proxyState.g().l(columnInfo.magneticStatusIndex, value);
    }

    @Override
    public void realmSet$moonPhase(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'moonPhase' to null.");
            }
            row.m().Q(columnInfo.moonPhaseIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'moonPhase' to null.");
        }
        proxyState.g().l(columnInfo.moonPhaseIndex, value);
    }

    @Override
    public void realmSet$moonIlluminated(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.moonIlluminatedIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        proxyState.g().p(columnInfo.moonIlluminatedIndex, value);
    }

    @Override
    public void realmSet$temperatureTrend(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.temperatureTrendIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        proxyState.g().p(columnInfo.temperatureTrendIndex, value);
    }

    @Override
    public void realmSet$iconKey(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'iconKey' to null.");
            }
            row.m().Q(columnInfo.iconKeyIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'iconKey' to null.");
        }
        proxyState.g().l(columnInfo.iconKeyIndex, value);
    }

    /**
     * The long value goes to the same O and p calls that the int setters use, so timeLog has no
     * separate write path of its own.
     */
    @Override
    public void realmSet$timeLog(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.timeLogIndex, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        proxyState.g().p(columnInfo.timeLogIndex, value);
    }

    /**
     * Replaces the contents of the water list with the items of value, in order. It is the only
     * setter whose i() branch prepares the value and then falls through to the shared write below
     * instead of returning.
     */
    @Override
    public void realmSet$water(RealmList<WaterStoredObject> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // If the collection from proxyState.e() contains the name "water", the list is left as
            // it is and value is ignored.
            if (proxyState.e().contains("water")) {
                return;
            }
            // unmanaged items are copied into the realm before they are linked
            if (value != null && !value.p()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<WaterStoredObject> original = value;
                value = new RealmList<WaterStoredObject>();
                for (WaterStoredObject item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        // The stored list is reached as the OsList that Row.D returns for the water column.
        OsList links = proxyState.g().D(columnInfo.waterIndex);
        // When value.size() equals links.Y(), each position i is overwritten through links.V(i,
        // ...) with the linked item's B().g().K() value. Otherwise links.K() is called and each
        // item's value is passed to links.k in order. Example: if links.Y() is 3, a three-item
        // value takes the V path and a two-item value takes the K-then-k path.
        if (value != null && value.size() == links.Y()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                WaterStoredObject linkedObject = value.get(i);
                // proxyState.c is called on each linked item before that item's ProxyState is read
                // for its row value.
                proxyState.c(linkedObject);
                links.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            links.K();
            // A null value calls links.K() and then stops. An empty list does the same unless
            // links.Y() is 0, in which case the V loop runs zero times and links.K() is never
            // called.
            if (value == null) return;
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                WaterStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    /**
     * Declares the 23 properties in the same order as the ColumnInfo fields: 22 scalar properties
     * through builder.b and the water link through builder.a, which names WaterStoredObject as the
     * linked class. Only city has its first boolean argument set, and city is the property the
     * rest of this class treats as the primary key. The 23 passed to the builder equals the number
     * of properties added.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "CurrentWeatherStoredObject", false, 23, 0);
        builder.b("", "city", RealmFieldType.STRING, true, false, true);
        builder.b("", "temperature", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "feelTemperature", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "cloud", RealmFieldType.STRING, false, false, true);
        builder.b("", "windSpeed", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "windDir", RealmFieldType.STRING, false, false, true);
        builder.b("", "humidity", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "pressure", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "precipitation", RealmFieldType.STRING, false, false, true);
        builder.b("", "precipValue", RealmFieldType.FLOAT, false, false, true);
        builder.b("", "uvIndex", RealmFieldType.FLOAT, false, false, true);
        builder.b("", "lengthDayHuman", RealmFieldType.STRING, false, false, true);
        builder.b("", "sunrise", RealmFieldType.STRING, false, false, true);
        builder.b("", "sunset", RealmFieldType.STRING, false, false, true);
        builder.b("", "solarRadiation", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "radiation", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "magneticStatus", RealmFieldType.STRING, false, false, true);
        builder.b("", "moonPhase", RealmFieldType.STRING, false, false, true);
        builder.b("", "moonIlluminated", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "temperatureTrend", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "iconKey", RealmFieldType.STRING, false, false, true);
        builder.b("", "timeLog", RealmFieldType.INTEGER, false, false, true);
        builder.a("", "water", RealmFieldType.LIST, "WaterStoredObject");
        return builder.d();
    }

    /**
     * Returns the instance built at class initialisation, so every caller sees the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column indices from the given OsSchemaInfo on each call; nothing here caches
     * the result.
     */
    public static CurrentWeatherStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CurrentWeatherStoredObjectColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed CurrentWeatherStoredObject for object. It may be object itself, a cached
     * proxy, an existing row updated in place, or a new copy. The realm checks come first, then
     * the cache, then, only when update is true, a search for an existing row by city.
     */
    public static CurrentWeatherStoredObject copyOrUpdate(Realm realm, CurrentWeatherStoredObjectColumnInfo columnInfo, CurrentWeatherStoredObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy that has a BaseRealm is checked first. Its realm's c must equal this
        // realm's c or IllegalArgumentException is thrown, and if both realms have the same path
        // the object is returned as is, with no copy and no cache entry. Frozen objects, proxies
        // without a realm and plain objects skip this block.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy)object).B().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).B().f();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // cache maps source objects to the proxies already made during one call tree, so an object
        // reached twice, for instance from two water lists, yields one managed object instead of
        // two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CurrentWeatherStoredObject) cachedRealmObject;
        }

        CurrentWeatherStoredObject realmObject = null;
        boolean canUpdate = update;
        // with update set, an existing row with the same city is updated instead of copied
        if (canUpdate) {
            Table table = realm.n1(CurrentWeatherStoredObject.class);
            long pkColumnIndex = columnInfo.cityIndex;
            String value = object.realmGet$city();
            long rowIndex = table.j(pkColumnIndex, value);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled with the found row and this class's column info right
                    // before new m4(). The finally block makes objectContext.a() run even when the
                    // constructor throws.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new m4();
                    // The proxy is cached before update runs, so any later lookup of the same
                    // source object in this call tree returns it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's scalar values through OsObjectBuilder, wraps it with
     * newProxyInstance, then fills the water list. The cache is checked first and written as soon
     * as the proxy exists, before the water items are processed, so a repeated appearance of
     * newObject during that processing returns this proxy instead of creating a second row.
     */
    public static CurrentWeatherStoredObject copy(Realm realm, CurrentWeatherStoredObjectColumnInfo columnInfo, CurrentWeatherStoredObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CurrentWeatherStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(CurrentWeatherStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // city is set together with the other columns, so the row is created with its primary key
        // already in place; realmSet$city plays no part on this path.
        builder.c1(columnInfo.cityIndex, newObject.realmGet$city());
        builder.O0(columnInfo.temperatureIndex, newObject.realmGet$temperature());
        builder.O0(columnInfo.feelTemperatureIndex, newObject.realmGet$feelTemperature());
        builder.c1(columnInfo.cloudIndex, newObject.realmGet$cloud());
        builder.O0(columnInfo.windSpeedIndex, newObject.realmGet$windSpeed());
        builder.c1(columnInfo.windDirIndex, newObject.realmGet$windDir());
        builder.O0(columnInfo.humidityIndex, newObject.realmGet$humidity());
        builder.O0(columnInfo.pressureIndex, newObject.realmGet$pressure());
        builder.c1(columnInfo.precipitationIndex, newObject.realmGet$precipitation());
        builder.J0(columnInfo.precipValueIndex, newObject.realmGet$precipValue());
        builder.J0(columnInfo.uvIndexIndex, newObject.realmGet$uvIndex());
        builder.c1(columnInfo.lengthDayHumanIndex, newObject.realmGet$lengthDayHuman());
        builder.c1(columnInfo.sunriseIndex, newObject.realmGet$sunrise());
        builder.c1(columnInfo.sunsetIndex, newObject.realmGet$sunset());
        builder.O0(columnInfo.solarRadiationIndex, newObject.realmGet$solarRadiation());
        builder.O0(columnInfo.radiationIndex, newObject.realmGet$radiation());
        builder.c1(columnInfo.magneticStatusIndex, newObject.realmGet$magneticStatus());
        builder.c1(columnInfo.moonPhaseIndex, newObject.realmGet$moonPhase());
        builder.O0(columnInfo.moonIlluminatedIndex, newObject.realmGet$moonIlluminated());
        builder.O0(columnInfo.temperatureTrendIndex, newObject.realmGet$temperatureTrend());
        builder.c1(columnInfo.iconKeyIndex, newObject.realmGet$iconKey());
        builder.Q0(columnInfo.timeLogIndex, newObject.realmGet$timeLog());

        // builder.e1() yields the Row that newProxyInstance wraps; the builder is not used after
        // this point.
        m4 realmObject = newProxyInstance(realm, builder.e1());
        cache.put(newObject, realmObject);

        RealmList<WaterStoredObject> waterList = newObject.realmGet$water();
        if (waterList != null) {
            RealmList<WaterStoredObject> waterRealmList = realmObject.realmGet$water();
            // The list obtained from the new proxy is cleared before items are added, so it ends
            // up holding exactly the items of waterList, in order.
            waterRealmList.clear();
            for (int i = 0; i < waterList.size(); i++) {
                WaterStoredObject waterItem = waterList.get(i);
                // Items already converted in this call are reused from the cache. Others go
                // through p4.copyOrUpdate with the same update flag and flags this call received,
                // using the WaterStoredObject column info from realm.Y().f(...).
                WaterStoredObject cachewater = (WaterStoredObject) cache.get(waterItem);
                if (cachewater != null) {
                    waterRealmList.add(cachewater);
                } else {
                    waterRealmList.add(p4.copyOrUpdate(realm, (p4.WaterStoredObjectColumnInfo) realm.Y().f(WaterStoredObject.class), waterItem, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes object straight into native columns and returns the row index it used, without
     * creating a proxy. A live proxy whose realm path matches is not rewritten; its own K() value
     * is returned. Otherwise the row is found by city with Table.nativeFindFirstString, or created
     * with OsObject.createRowWithPrimaryKey when that search gives -1, and every column is then
     * overwritten.
     */
    public static long insertOrUpdate(Realm realm, CurrentWeatherStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy)object).B().f() != null
            && ((RealmObjectProxy)object).B().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).B().g().K();
        }
        Table table = realm.n1(CurrentWeatherStoredObject.class);
        long nativePtr = table.getNativePtr();
        CurrentWeatherStoredObjectColumnInfo columnInfo = (CurrentWeatherStoredObjectColumnInfo) realm.Y().f(CurrentWeatherStoredObject.class);
        long pkColumnIndex = columnInfo.cityIndex;
        long rowIndex = -1L;
        String primaryKeyValue = object.realmGet$city();
        // A null city skips the search, leaving rowIndex at -1, so createRowWithPrimaryKey runs
        // with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The index is cached before the water list is written, so any later lookup of this object
        // in the same map, including lookups made by nested calls, finds this row.
        cache.put(object, rowIndex);
        // Every native setter here gets false as its last argument, whereas the proxy setters pass
        // true in their table writes.
        Table.nativeSetLong(nativePtr, columnInfo.temperatureIndex, rowIndex, object.realmGet$temperature(), false);
        Table.nativeSetLong(nativePtr, columnInfo.feelTemperatureIndex, rowIndex, object.realmGet$feelTemperature(), false);
        // Unlike realmSet$cloud, this path does not reject a null cloud; nativeSetNull is called
        // for the column instead. Every String column below follows the same rule.
        String realmGet$cloud = object.realmGet$cloud();
        if (realmGet$cloud != null) {
            Table.nativeSetString(nativePtr, columnInfo.cloudIndex, rowIndex, realmGet$cloud, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.cloudIndex, rowIndex, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.windSpeedIndex, rowIndex, object.realmGet$windSpeed(), false);
        String realmGet$windDir = object.realmGet$windDir();
        if (realmGet$windDir != null) {
            Table.nativeSetString(nativePtr, columnInfo.windDirIndex, rowIndex, realmGet$windDir, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.windDirIndex, rowIndex, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.humidityIndex, rowIndex, object.realmGet$humidity(), false);
        Table.nativeSetLong(nativePtr, columnInfo.pressureIndex, rowIndex, object.realmGet$pressure(), false);
        String realmGet$precipitation = object.realmGet$precipitation();
        if (realmGet$precipitation != null) {
            Table.nativeSetString(nativePtr, columnInfo.precipitationIndex, rowIndex, realmGet$precipitation, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.precipitationIndex, rowIndex, false);
        }
        Table.nativeSetFloat(nativePtr, columnInfo.precipValueIndex, rowIndex, object.realmGet$precipValue(), false);
        Table.nativeSetFloat(nativePtr, columnInfo.uvIndexIndex, rowIndex, object.realmGet$uvIndex(), false);
        String realmGet$lengthDayHuman = object.realmGet$lengthDayHuman();
        if (realmGet$lengthDayHuman != null) {
            Table.nativeSetString(nativePtr, columnInfo.lengthDayHumanIndex, rowIndex, realmGet$lengthDayHuman, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.lengthDayHumanIndex, rowIndex, false);
        }
        String realmGet$sunrise = object.realmGet$sunrise();
        if (realmGet$sunrise != null) {
            Table.nativeSetString(nativePtr, columnInfo.sunriseIndex, rowIndex, realmGet$sunrise, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.sunriseIndex, rowIndex, false);
        }
        String realmGet$sunset = object.realmGet$sunset();
        if (realmGet$sunset != null) {
            Table.nativeSetString(nativePtr, columnInfo.sunsetIndex, rowIndex, realmGet$sunset, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.sunsetIndex, rowIndex, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.solarRadiationIndex, rowIndex, object.realmGet$solarRadiation(), false);
        Table.nativeSetLong(nativePtr, columnInfo.radiationIndex, rowIndex, object.realmGet$radiation(), false);
        String realmGet$magneticStatus = object.realmGet$magneticStatus();
        if (realmGet$magneticStatus != null) {
            Table.nativeSetString(nativePtr, columnInfo.magneticStatusIndex, rowIndex, realmGet$magneticStatus, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.magneticStatusIndex, rowIndex, false);
        }
        String realmGet$moonPhase = object.realmGet$moonPhase();
        if (realmGet$moonPhase != null) {
            Table.nativeSetString(nativePtr, columnInfo.moonPhaseIndex, rowIndex, realmGet$moonPhase, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.moonPhaseIndex, rowIndex, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.moonIlluminatedIndex, rowIndex, object.realmGet$moonIlluminated(), false);
        Table.nativeSetLong(nativePtr, columnInfo.temperatureTrendIndex, rowIndex, object.realmGet$temperatureTrend(), false);
        String realmGet$iconKey = object.realmGet$iconKey();
        if (realmGet$iconKey != null) {
            Table.nativeSetString(nativePtr, columnInfo.iconKeyIndex, rowIndex, realmGet$iconKey, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.iconKeyIndex, rowIndex, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.timeLogIndex, rowIndex, object.realmGet$timeLog(), false);

        // The water OsList is built fresh from table.x(rowIndex) and the water index. The list
        // logic matches realmSet$water: when waterList.size() equals waterOsList.Y(), each slot i
        // goes through V; otherwise K() is called and then k for each item. A null waterList only
        // triggers K(). Each element's row index comes from the cache or, when absent there, from
        // p4.insertOrUpdate.
        OsList waterOsList = new OsList(table.x(rowIndex), columnInfo.waterIndex);
        RealmList<WaterStoredObject> waterList = object.realmGet$water();
        if (waterList != null && waterList.size() == waterOsList.Y()) {
            int objectCount = waterList.size();
            for (int i = 0; i < objectCount; i++) {
                WaterStoredObject waterItem = waterList.get(i);
                Long cacheItemIndexwater = cache.get(waterItem);
                if (cacheItemIndexwater == null) {
                    cacheItemIndexwater = p4.insertOrUpdate(realm, waterItem, cache);
                }
                waterOsList.V(i, cacheItemIndexwater);
            }
        } else {
            waterOsList.K();
            if (waterList != null) {
                for (WaterStoredObject waterItem : waterList) {
                    Long cacheItemIndexwater = cache.get(waterItem);
                    if (cacheItemIndexwater == null) {
                        cacheItemIndexwater = p4.insertOrUpdate(realm, waterItem, cache);
                    }
                    waterOsList.k(cacheItemIndexwater);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate steps to each element of objects, fetching the table, native
     * pointer, column info and key index once before the loop. Elements already present in cache
     * are skipped, so an object listed twice is written once. A live proxy of the same path is
     * only recorded in cache with its K() value. An element of another model class fails the cast
     * with ClassCastException and stops the loop, leaving the rows already written in place.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(CurrentWeatherStoredObject.class);
        long nativePtr = table.getNativePtr();
        CurrentWeatherStoredObjectColumnInfo columnInfo = (CurrentWeatherStoredObjectColumnInfo) realm.Y().f(CurrentWeatherStoredObject.class);
        long pkColumnIndex = columnInfo.cityIndex;
        CurrentWeatherStoredObject object = null;
        while (objects.hasNext()) {
            object = (CurrentWeatherStoredObject) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy)object).B().f() != null
                    && ((RealmObjectProxy)object).B().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).B().g().K());
                    continue;
                }
                // From here the body repeats insertOrUpdate step for step; a change to the column
                // writes in one method should be mirrored in the other.
                long rowIndex = -1L;
                String primaryKeyValue = object.realmGet$city();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(nativePtr, columnInfo.temperatureIndex, rowIndex, object.realmGet$temperature(), false);
                Table.nativeSetLong(nativePtr, columnInfo.feelTemperatureIndex, rowIndex, object.realmGet$feelTemperature(), false);
                String realmGet$cloud = object.realmGet$cloud();
                if (realmGet$cloud != null) {
                    Table.nativeSetString(nativePtr, columnInfo.cloudIndex, rowIndex, realmGet$cloud, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.cloudIndex, rowIndex, false);
                }
                Table.nativeSetLong(nativePtr, columnInfo.windSpeedIndex, rowIndex, object.realmGet$windSpeed(), false);
                String realmGet$windDir = object.realmGet$windDir();
                if (realmGet$windDir != null) {
                    Table.nativeSetString(nativePtr, columnInfo.windDirIndex, rowIndex, realmGet$windDir, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.windDirIndex, rowIndex, false);
                }
                Table.nativeSetLong(nativePtr, columnInfo.humidityIndex, rowIndex, object.realmGet$humidity(), false);
                Table.nativeSetLong(nativePtr, columnInfo.pressureIndex, rowIndex, object.realmGet$pressure(), false);
                String realmGet$precipitation = object.realmGet$precipitation();
                if (realmGet$precipitation != null) {
                    Table.nativeSetString(nativePtr, columnInfo.precipitationIndex, rowIndex, realmGet$precipitation, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.precipitationIndex, rowIndex, false);
                }
                Table.nativeSetFloat(nativePtr, columnInfo.precipValueIndex, rowIndex, object.realmGet$precipValue(), false);
                Table.nativeSetFloat(nativePtr, columnInfo.uvIndexIndex, rowIndex, object.realmGet$uvIndex(), false);
                String realmGet$lengthDayHuman = object.realmGet$lengthDayHuman();
                if (realmGet$lengthDayHuman != null) {
                    Table.nativeSetString(nativePtr, columnInfo.lengthDayHumanIndex, rowIndex, realmGet$lengthDayHuman, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.lengthDayHumanIndex, rowIndex, false);
                }
                String realmGet$sunrise = object.realmGet$sunrise();
                if (realmGet$sunrise != null) {
                    Table.nativeSetString(nativePtr, columnInfo.sunriseIndex, rowIndex, realmGet$sunrise, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.sunriseIndex, rowIndex, false);
                }
                String realmGet$sunset = object.realmGet$sunset();
                if (realmGet$sunset != null) {
                    Table.nativeSetString(nativePtr, columnInfo.sunsetIndex, rowIndex, realmGet$sunset, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.sunsetIndex, rowIndex, false);
                }
                Table.nativeSetLong(nativePtr, columnInfo.solarRadiationIndex, rowIndex, object.realmGet$solarRadiation(), false);
                Table.nativeSetLong(nativePtr, columnInfo.radiationIndex, rowIndex, object.realmGet$radiation(), false);
                String realmGet$magneticStatus = object.realmGet$magneticStatus();
                if (realmGet$magneticStatus != null) {
                    Table.nativeSetString(nativePtr, columnInfo.magneticStatusIndex, rowIndex, realmGet$magneticStatus, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.magneticStatusIndex, rowIndex, false);
                }
                String realmGet$moonPhase = object.realmGet$moonPhase();
                if (realmGet$moonPhase != null) {
                    Table.nativeSetString(nativePtr, columnInfo.moonPhaseIndex, rowIndex, realmGet$moonPhase, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.moonPhaseIndex, rowIndex, false);
                }
                Table.nativeSetLong(nativePtr, columnInfo.moonIlluminatedIndex, rowIndex, object.realmGet$moonIlluminated(), false);
                Table.nativeSetLong(nativePtr, columnInfo.temperatureTrendIndex, rowIndex, object.realmGet$temperatureTrend(), false);
                String realmGet$iconKey = object.realmGet$iconKey();
                if (realmGet$iconKey != null) {
                    Table.nativeSetString(nativePtr, columnInfo.iconKeyIndex, rowIndex, realmGet$iconKey, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.iconKeyIndex, rowIndex, false);
                }
                Table.nativeSetLong(nativePtr, columnInfo.timeLogIndex, rowIndex, object.realmGet$timeLog(), false);

                // The list handling is the same as in insertOrUpdate, including the size
                // comparison against Y() that chooses between writing slots in place and
                // rebuilding the list.
                OsList waterOsList = new OsList(table.x(rowIndex), columnInfo.waterIndex);
                RealmList<WaterStoredObject> waterList = object.realmGet$water();
                if (waterList != null && waterList.size() == waterOsList.Y()) {
                    int objectCount = waterList.size();
                    for (int i = 0; i < objectCount; i++) {
                        WaterStoredObject waterItem = waterList.get(i);
                        Long cacheItemIndexwater = cache.get(waterItem);
                        if (cacheItemIndexwater == null) {
                            cacheItemIndexwater = p4.insertOrUpdate(realm, waterItem, cache);
                        }
                        waterOsList.V(i, cacheItemIndexwater);
                    }
                } else {
                    waterOsList.K();
                    if (waterList != null) {
                        for (WaterStoredObject waterItem : waterList) {
                            Long cacheItemIndexwater = cache.get(waterItem);
                            if (cacheItemIndexwater == null) {
                                cacheItemIndexwater = p4.insertOrUpdate(realm, waterItem, cache);
                            }
                            waterOsList.k(cacheItemIndexwater);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged CurrentWeatherStoredObject holding realmObject's values, following the
     * water list at most maxDepth levels down. It returns null when realmObject is null or
     * currentDepth exceeds maxDepth. The cache records each source with the depth at which its
     * copy was made, so a shared object is copied once, and its copy is refilled only when the
     * object is reached again at a shallower depth.
     */
    public static CurrentWeatherStoredObject createDetachedCopy(CurrentWeatherStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CurrentWeatherStoredObject standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new CurrentWeatherStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Example: an object first copied at depth 2 and met again at depth 2 or 3 returns the
            // existing copy. If it is met at depth 1, the same copy is refilled and its recorded
            // depth drops to 1, so its water list can now reach one level further.
            if (currentDepth >= cachedObject.a) {
                return (CurrentWeatherStoredObject) cachedObject.b;
            }
            standaloneObject = (CurrentWeatherStoredObject) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).B().f();
        // standaloneObject is a plain CurrentWeatherStoredObject, not this proxy, so these calls
        // go to the model class's own setters rather than the row-writing ones above.
        standaloneObject.realmSet$city(realmObject.realmGet$city());
        standaloneObject.realmSet$temperature(realmObject.realmGet$temperature());
        standaloneObject.realmSet$feelTemperature(realmObject.realmGet$feelTemperature());
        standaloneObject.realmSet$cloud(realmObject.realmGet$cloud());
        standaloneObject.realmSet$windSpeed(realmObject.realmGet$windSpeed());
        standaloneObject.realmSet$windDir(realmObject.realmGet$windDir());
        standaloneObject.realmSet$humidity(realmObject.realmGet$humidity());
        standaloneObject.realmSet$pressure(realmObject.realmGet$pressure());
        standaloneObject.realmSet$precipitation(realmObject.realmGet$precipitation());
        standaloneObject.realmSet$precipValue(realmObject.realmGet$precipValue());
        standaloneObject.realmSet$uvIndex(realmObject.realmGet$uvIndex());
        standaloneObject.realmSet$lengthDayHuman(realmObject.realmGet$lengthDayHuman());
        standaloneObject.realmSet$sunrise(realmObject.realmGet$sunrise());
        standaloneObject.realmSet$sunset(realmObject.realmGet$sunset());
        standaloneObject.realmSet$solarRadiation(realmObject.realmGet$solarRadiation());
        standaloneObject.realmSet$radiation(realmObject.realmGet$radiation());
        standaloneObject.realmSet$magneticStatus(realmObject.realmGet$magneticStatus());
        standaloneObject.realmSet$moonPhase(realmObject.realmGet$moonPhase());
        standaloneObject.realmSet$moonIlluminated(realmObject.realmGet$moonIlluminated());
        standaloneObject.realmSet$temperatureTrend(realmObject.realmGet$temperatureTrend());
        standaloneObject.realmSet$iconKey(realmObject.realmGet$iconKey());
        standaloneObject.realmSet$timeLog(realmObject.realmGet$timeLog());

        // At the last allowed depth the water list is set to null rather than copied. Example:
        // maxDepth 0 gives a top-level copy with every scalar value and a null water list.
        if (currentDepth == maxDepth) {
            standaloneObject.realmSet$water(null);
        } else {
            RealmList<WaterStoredObject> waterList = realmObject.realmGet$water();
            RealmList<WaterStoredObject> managedwaterList = new RealmList<WaterStoredObject>();
            standaloneObject.realmSet$water(managedwaterList);
            // Items are copied one level deeper through p4.createDetachedCopy with the same cache.
            // Each result, null included, is added, so positions stay aligned with the source
            // list.
            int nextDepth = currentDepth + 1;
            int size = waterList.size();
            for (int i = 0; i < size; i++) {
                WaterStoredObject item = p4.createDetachedCopy(waterList.get(i), nextDepth, maxDepth, cache);
                managedwaterList.add(item);
            }
        }
        return standaloneObject;
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled with otherRealm, row and the
     * column info from otherRealm.Y().f(...) before new m4(), and objectContext.a() is called
     * after it. copy reaches its proxy through here.
     */
    static m4 newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(otherRealm, row, otherRealm.Y().f(CurrentWeatherStoredObject.class), false, Collections.<String> emptyList());
        m4 obj = new m4();
        objectContext.a();
        return obj;
    }

    /**
     * Feeds every value of newObject, city included, into an OsObjectBuilder on the table and
     * finishes with builder.f1(); it returns the realmObject it was given rather than a new proxy.
     * Water items are converted first, reusing cached proxies and otherwise calling
     * p4.copyOrUpdate with update always true, whatever the caller passed to copyOrUpdate.
     */
    static CurrentWeatherStoredObject update(Realm realm, CurrentWeatherStoredObjectColumnInfo columnInfo, CurrentWeatherStoredObject realmObject, CurrentWeatherStoredObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.n1(CurrentWeatherStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.c1(columnInfo.cityIndex, newObject.realmGet$city());
        builder.O0(columnInfo.temperatureIndex, newObject.realmGet$temperature());
        builder.O0(columnInfo.feelTemperatureIndex, newObject.realmGet$feelTemperature());
        builder.c1(columnInfo.cloudIndex, newObject.realmGet$cloud());
        builder.O0(columnInfo.windSpeedIndex, newObject.realmGet$windSpeed());
        builder.c1(columnInfo.windDirIndex, newObject.realmGet$windDir());
        builder.O0(columnInfo.humidityIndex, newObject.realmGet$humidity());
        builder.O0(columnInfo.pressureIndex, newObject.realmGet$pressure());
        builder.c1(columnInfo.precipitationIndex, newObject.realmGet$precipitation());
        builder.J0(columnInfo.precipValueIndex, newObject.realmGet$precipValue());
        builder.J0(columnInfo.uvIndexIndex, newObject.realmGet$uvIndex());
        builder.c1(columnInfo.lengthDayHumanIndex, newObject.realmGet$lengthDayHuman());
        builder.c1(columnInfo.sunriseIndex, newObject.realmGet$sunrise());
        builder.c1(columnInfo.sunsetIndex, newObject.realmGet$sunset());
        builder.O0(columnInfo.solarRadiationIndex, newObject.realmGet$solarRadiation());
        builder.O0(columnInfo.radiationIndex, newObject.realmGet$radiation());
        builder.c1(columnInfo.magneticStatusIndex, newObject.realmGet$magneticStatus());
        builder.c1(columnInfo.moonPhaseIndex, newObject.realmGet$moonPhase());
        builder.O0(columnInfo.moonIlluminatedIndex, newObject.realmGet$moonIlluminated());
        builder.O0(columnInfo.temperatureTrendIndex, newObject.realmGet$temperatureTrend());
        builder.c1(columnInfo.iconKeyIndex, newObject.realmGet$iconKey());
        builder.Q0(columnInfo.timeLogIndex, newObject.realmGet$timeLog());

        RealmList<WaterStoredObject> waterList = newObject.realmGet$water();
        if (waterList != null) {
            RealmList<WaterStoredObject> waterManagedCopy = new RealmList<WaterStoredObject>();
            for (int i = 0; i < waterList.size(); i++) {
                WaterStoredObject waterItem = waterList.get(i);
                WaterStoredObject cachewater = (WaterStoredObject) cache.get(waterItem);
                if (cachewater != null) {
                    waterManagedCopy.add(cachewater);
                } else {
                    waterManagedCopy.add(p4.copyOrUpdate(realm, (p4.WaterStoredObjectColumnInfo) realm.Y().f(WaterStoredObject.class), waterItem, true, cache, flags));
                }
            }
            // The builder receives the converted list here. When newObject has no list, an empty
            // RealmList is passed instead, so the water column is always set on this path.
            builder.b1(columnInfo.waterIndex, waterManagedCopy);
        } else {
            builder.b1(columnInfo.waterIndex, new RealmList<WaterStoredObject>());
        }

        // f1() runs only after every column and the list have been handed to the builder.
        builder.f1();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid(this) is false, so no column is read in
     * that case. Otherwise each property appears as {name:value}, comma-separated inside
     * CurrentWeatherStoredObject = proxy[...]. The water list is shown only by its size; for
     * example, a two-item list prints {water:RealmList<WaterStoredObject>[2]}.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CurrentWeatherStoredObject = proxy[");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{temperature:");
        stringBuilder.append(realmGet$temperature());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feelTemperature:");
        stringBuilder.append(realmGet$feelTemperature());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cloud:");
        stringBuilder.append(realmGet$cloud());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{windSpeed:");
        stringBuilder.append(realmGet$windSpeed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{windDir:");
        stringBuilder.append(realmGet$windDir());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{humidity:");
        stringBuilder.append(realmGet$humidity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pressure:");
        stringBuilder.append(realmGet$pressure());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{precipitation:");
        stringBuilder.append(realmGet$precipitation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{precipValue:");
        stringBuilder.append(realmGet$precipValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uvIndex:");
        stringBuilder.append(realmGet$uvIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lengthDayHuman:");
        stringBuilder.append(realmGet$lengthDayHuman());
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
        stringBuilder.append("{solarRadiation:");
        stringBuilder.append(realmGet$solarRadiation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{radiation:");
        stringBuilder.append(realmGet$radiation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{magneticStatus:");
        stringBuilder.append(realmGet$magneticStatus());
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
        stringBuilder.append("{temperatureTrend:");
        stringBuilder.append(realmGet$temperatureTrend());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconKey:");
        stringBuilder.append(realmGet$iconKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeLog:");
        stringBuilder.append(realmGet$timeLog());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{water:");
        stringBuilder.append("RealmList<WaterStoredObject>[").append(realmGet$water().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, the table name from Row.m().u() and the row's K() value with the
     * usual 17 and 31 multipliers, treating a null string as 0. The 64-bit K() value is folded by
     * XOR of its upper and lower halves: for 5 the result is 5, while for 4294967297 (2^32 + 1) it
     * is 4294967296, which the int cast turns into 0. Because equals requires the same three
     * values, equal proxies produce equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().m().u();
        long objectKey = proxyState.g().K();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of the same class and match on realm path, k0()
     * result, the getVersionID() of each realm's f, table name and the row's K() value. A plain
     * CurrentWeatherStoredObject is never equal to a proxy, because getClass() differs. Both
     * objects must have run q(), since their proxyState is dereferenced.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        m4 aCurrentWeatherStoredObject = (m4)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aCurrentWeatherStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // This comparison handles null: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) {
            return false;
        }
        // Proxies of the same row whose realms report different getVersionID() values therefore
        // compare unequal.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aCurrentWeatherStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row's K() value is compared last, after the realm and table checks, because the same
        // value in another table or realm refers to a different object.
        if (proxyState.g().K() != aCurrentWeatherStoredObject.proxyState.g().K()) return false;

        return true;
    }

}
