/*
 * Routes Realm schema and object operations for six weather storage entities (WidgetStoredObject,
 * WeatherCityStoredObject, WaterStoredObject, HourStoredObject, ForecastStoredObject and
 * CurrentWeatherStoredObject) to a static method chosen by class. Each dispatching method compares
 * the resolved class with the six classes in a fixed order using equals. Anything unmatched ends
 * in getMissingProxyClassException, except in hasPrimaryKey, which returns false. Table names
 * equal the simple class names, tying getTableName to getClassForTableName. The class set, the
 * schema map and every if chain must name the same six classes, since no method derives its
 * branches from MODEL_CLASSES.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.fenroria.news.lib.weather.data.storage.entities.CurrentWeatherStoredObject;
import ru.fenroria.news.lib.weather.data.storage.entities.ForecastStoredObject;
import ru.fenroria.news.lib.weather.data.storage.entities.HourStoredObject;
import ru.fenroria.news.lib.weather.data.storage.entities.WaterStoredObject;
import ru.fenroria.news.lib.weather.data.storage.entities.WeatherCityStoredObject;
import ru.fenroria.news.lib.weather.data.storage.entities.WidgetStoredObject;

import unnamed.ColumnInfo;
import unnamed.ProxyMediator;
import unnamed.Row;
import unnamed.RealmModel;
import unnamed.ImportFlag;
import unnamed.RealmObjectProxy;

@RealmModule
class WeatherRealmModuleMediator extends ProxyMediator {

    /**
     * Unmodifiable set of the six model classes, built once when the class loads. The initial
     * capacity of 6 matches the number of entries added. getModelClasses hands out this same
     * instance every time.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(6);
        modelClasses.add(WidgetStoredObject.class);
        modelClasses.add(WeatherCityStoredObject.class);
        modelClasses.add(WaterStoredObject.class);
        modelClasses.add(HourStoredObject.class);
        modelClasses.add(ForecastStoredObject.class);
        modelClasses.add(CurrentWeatherStoredObject.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * A new map is built per call, with six entries, each holding the X result of the class paired
     * with that model class. A missing entry here means that model class has no expected schema
     * info.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(6);
        map.put(WidgetStoredObject.class, r4.X());
        map.put(WeatherCityStoredObject.class, q4.X());
        map.put(WaterStoredObject.class, p4.X());
        map.put(HourStoredObject.class, o4.X());
        map.put(ForecastStoredObject.class, n4.X());
        map.put(CurrentWeatherStoredObject.class, m4.X());
        return map;
    }

    /**
     * checkClass runs first, then the tests follow the order of the chain. For example,
     * HourStoredObject fails the Widget, WeatherCity and Water comparisons and returns from the
     * fourth. A class outside the six passes all six tests and reaches the throw.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);
        
        if (clazz.equals(WidgetStoredObject.class)) {
            return r4.U(schemaInfo);
        }
        if (clazz.equals(WeatherCityStoredObject.class)) {
            return q4.U(schemaInfo);
        }
        if (clazz.equals(WaterStoredObject.class)) {
            return p4.U(schemaInfo);
        }
        if (clazz.equals(HourStoredObject.class)) {
            return o4.U(schemaInfo);
        }
        if (clazz.equals(ForecastStoredObject.class)) {
            return n4.U(schemaInfo);
        }
        if (clazz.equals(CurrentWeatherStoredObject.class)) {
            return m4.U(schemaInfo);
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Compares the whole string with equals, so case and whitespace matter. For example,
     * "ForecastStoredObject" maps to ForecastStoredObject.class, while " ForecastStoredObject"
     * with a leading space ends in getMissingClassNameException.
     */
    @Override
    public Class<? extends RealmModel> getClassForTableName(String className) {
        checkClassName(className);

        if (className.equals("WidgetStoredObject")) {
            return WidgetStoredObject.class;
        }
        if (className.equals("WeatherCityStoredObject")) {
            return WeatherCityStoredObject.class;
        }
        if (className.equals("WaterStoredObject")) {
            return WaterStoredObject.class;
        }
        if (className.equals("HourStoredObject")) {
            return HourStoredObject.class;
        }
        if (className.equals("ForecastStoredObject")) {
            return ForecastStoredObject.class;
        }
        if (className.equals("CurrentWeatherStoredObject")) {
            return CurrentWeatherStoredObject.class;
        }
        throw getMissingClassNameException(className);
    }

    /**
     * Returns the exact strings that getClassForTableName matches on. For example,
     * WaterStoredObject.class gives "WaterStoredObject", which maps back to
     * WaterStoredObject.class. Renaming one side alone breaks that round trip.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);
        
        if (clazz.equals(WidgetStoredObject.class)) {
            return "WidgetStoredObject";
        }
        if (clazz.equals(WeatherCityStoredObject.class)) {
            return "WeatherCityStoredObject";
        }
        if (clazz.equals(WaterStoredObject.class)) {
            return "WaterStoredObject";
        }
        if (clazz.equals(HourStoredObject.class)) {
            return "HourStoredObject";
        }
        if (clazz.equals(ForecastStoredObject.class)) {
            return "ForecastStoredObject";
        }
        if (clazz.equals(CurrentWeatherStoredObject.class)) {
            return "CurrentWeatherStoredObject";
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * isAssignableFrom is called on the model class with clazz as the argument, so the result is
     * true when clazz is one of the three keyed classes or a subclass of one. WidgetStoredObject,
     * WeatherCityStoredObject and CurrentWeatherStoredObject give true. WaterStoredObject,
     * HourStoredObject, ForecastStoredObject and any unknown class give false, with no exception.
     */
    @Override
    public boolean hasPrimaryKey(Class<? extends RealmModel> clazz) {
        return WidgetStoredObject.class.isAssignableFrom(clazz) || WeatherCityStoredObject.class.isAssignableFrom(clazz) || CurrentWeatherStoredObject.class.isAssignableFrom(clazz);
    }

    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row excludeFields, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFieldNames) {
        // The shared object context is set before checkClass and before the matching constructor.
        // The finally block below clears it on every exit path: after a successful cast, after a
        // failing checkClass, and after the missing-class throw.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, excludeFields, columnInfo, acceptDefaultValue, excludeFieldNames);
            checkClass(clazz);
            
            if (clazz.equals(WidgetStoredObject.class)) {
                return clazz.cast(new r4());
            }
            if (clazz.equals(WeatherCityStoredObject.class)) {
                return clazz.cast(new q4());
            }
            if (clazz.equals(WaterStoredObject.class)) {
                return clazz.cast(new p4());
            }
            if (clazz.equals(HourStoredObject.class)) {
                return clazz.cast(new o4());
            }
            if (clazz.equals(ForecastStoredObject.class)) {
                return clazz.cast(new n4());
            }
            if (clazz.equals(CurrentWeatherStoredObject.class)) {
                return clazz.cast(new m4());
            }
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing here, rather than after each return, also covers the exception paths, so
            // the context never keeps this call's realm, row, column info or exclusion list.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Managed and unmanaged objects of one entity resolve to the same model class and so reach the
     * same branch. Each branch reads that class's column info from realm.getSchema(), casts it to
     * the nested a type of the matched class, and forwards obj, update, cache and flags. The
     * result is cast back to E.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either E or a subclass of E, since we fetch the class of the
        // original object
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(WidgetStoredObject.class)) {
            return clazz.cast(r4.T(realm, (r4.a) realm.getSchema().getColumnInfo(WidgetStoredObject.class), (WidgetStoredObject) obj, update, cache, flags));
        }
        else if (clazz.equals(WeatherCityStoredObject.class)) {
            return clazz.cast(q4.T(realm, (q4.a) realm.getSchema().getColumnInfo(WeatherCityStoredObject.class), (WeatherCityStoredObject) obj, update, cache, flags));
        }
        else if (clazz.equals(WaterStoredObject.class)) {
            return clazz.cast(p4.T(realm, (p4.a) realm.getSchema().getColumnInfo(WaterStoredObject.class), (WaterStoredObject) obj, update, cache, flags));
        }
        else if (clazz.equals(HourStoredObject.class)) {
            return clazz.cast(o4.T(realm, (o4.a) realm.getSchema().getColumnInfo(HourStoredObject.class), (HourStoredObject) obj, update, cache, flags));
        }
        else if (clazz.equals(ForecastStoredObject.class)) {
            return clazz.cast(n4.T(realm, (n4.a) realm.getSchema().getColumnInfo(ForecastStoredObject.class), (ForecastStoredObject) obj, update, cache, flags));
        }
        else if (clazz.equals(CurrentWeatherStoredObject.class)) {
            return clazz.cast(m4.T(realm, (m4.a) realm.getSchema().getColumnInfo(CurrentWeatherStoredObject.class), (CurrentWeatherStoredObject) obj, update, cache, flags));
        }
        else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * No branch returns. Each of the six known classes throws the not-supported exception with its
     * fully qualified name, and any other class throws the missing-class exception. Callers can
     * therefore rely on this method always ending in an exception.
     */
    @Override
    public <E extends RealmModel> void update(Realm realm, E realmObject, E newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because realmObject and newObject are both the same class
        Class<E> clazz = (Class<E>) newObject.getClass().getSuperclass();

        if (clazz.equals(WidgetStoredObject.class)) {
            throw getCopyToRealmNotSupportedException("ru.fenroria.news.lib.weather.data.storage.entities.WidgetStoredObject");
        }
        else if (clazz.equals(WeatherCityStoredObject.class)) {
            throw getCopyToRealmNotSupportedException("ru.fenroria.news.lib.weather.data.storage.entities.WeatherCityStoredObject");
        }
        else if (clazz.equals(WaterStoredObject.class)) {
            throw getCopyToRealmNotSupportedException("ru.fenroria.news.lib.weather.data.storage.entities.WaterStoredObject");
        }
        else if (clazz.equals(HourStoredObject.class)) {
            throw getCopyToRealmNotSupportedException("ru.fenroria.news.lib.weather.data.storage.entities.HourStoredObject");
        }
        else if (clazz.equals(ForecastStoredObject.class)) {
            throw getCopyToRealmNotSupportedException("ru.fenroria.news.lib.weather.data.storage.entities.ForecastStoredObject");
        }
        else if (clazz.equals(CurrentWeatherStoredObject.class)) {
            throw getCopyToRealmNotSupportedException("ru.fenroria.news.lib.weather.data.storage.entities.CurrentWeatherStoredObject");
        }
        else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The class is always read as the superclass, with no proxy check, unlike copyOrUpdate and
     * insert. Each branch starts the copy at depth 0 with the caller's maxDepth and passes the
     * cache through unchanged. An unmatched class ends in the missing-class exception.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either E or a subclass of E, since we fetch the class of 
        // the original object
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(WidgetStoredObject.class)) {
            return clazz.cast(r4.V((WidgetStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(WeatherCityStoredObject.class)) {
            return clazz.cast(q4.V((WeatherCityStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(WaterStoredObject.class)) {
            return clazz.cast(p4.V((WaterStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(HourStoredObject.class)) {
            return clazz.cast(o4.V((HourStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ForecastStoredObject.class)) {
            return clazz.cast(n4.V((ForecastStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CurrentWeatherStoredObject.class)) {
            return clazz.cast(m4.V((CurrentWeatherStoredObject) realmObject, 0, maxDepth, cache));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Dispatches one object to the Y method of its matched class and returns the long that Y
     * produces. The cache map comes from the caller, so several calls can share one map.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is a proxy, so its superclass is the model class
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(WidgetStoredObject.class)) {
            return r4.Y(realm, (WidgetStoredObject) object, cache);
        } else if (clazz.equals(WeatherCityStoredObject.class)) {
            return q4.Y(realm, (WeatherCityStoredObject) object, cache);
        } else if (clazz.equals(WaterStoredObject.class)) {
            return p4.Y(realm, (WaterStoredObject) object, cache);
        } else if (clazz.equals(HourStoredObject.class)) {
            return o4.Y(realm, (HourStoredObject) object, cache);
        } else if (clazz.equals(ForecastStoredObject.class)) {
            return n4.Y(realm, (ForecastStoredObject) object, cache);
        } else if (clazz.equals(CurrentWeatherStoredObject.class)) {
            return m4.Y(realm, (CurrentWeatherStoredObject) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Does nothing for an empty collection. For four HourStoredObject values, the cache is created
     * with capacity 4. The first element goes to o4.Y, then the iterator, already past it, goes
     * with the same cache to o4.Z for the other three. Only the first element's class picks the
     * branch; later elements are not checked here.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            // The class of the first object decides which proxy inserts the whole collection
            RealmModel firstObj = iterator.next();
            Class clazz = (firstObj instanceof RealmObjectProxy) ? firstObj.getClass().getSuperclass() : firstObj.getClass();

            if (clazz.equals(WidgetStoredObject.class)) {
                r4.Y(realm, (WidgetStoredObject) firstObj, cache);
            } else if (clazz.equals(WeatherCityStoredObject.class)) {
                q4.Y(realm, (WeatherCityStoredObject) firstObj, cache);
            } else if (clazz.equals(WaterStoredObject.class)) {
                p4.Y(realm, (WaterStoredObject) firstObj, cache);
            } else if (clazz.equals(HourStoredObject.class)) {
                o4.Y(realm, (HourStoredObject) firstObj, cache);
            } else if (clazz.equals(ForecastStoredObject.class)) {
                n4.Y(realm, (ForecastStoredObject) firstObj, cache);
            } else if (clazz.equals(CurrentWeatherStoredObject.class)) {
                m4.Y(realm, (CurrentWeatherStoredObject) firstObj, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a single-element collection, so Z only ever receives an iterator with at
            // least one element left.
            if (iterator.hasNext()) {
                if (clazz.equals(WidgetStoredObject.class)) {
                    r4.Z(realm, iterator, cache);
                } else if (clazz.equals(WeatherCityStoredObject.class)) {
                    q4.Z(realm, iterator, cache);
                } else if (clazz.equals(WaterStoredObject.class)) {
                    p4.Z(realm, iterator, cache);
                } else if (clazz.equals(HourStoredObject.class)) {
                    o4.Z(realm, iterator, cache);
                } else if (clazz.equals(ForecastStoredObject.class)) {
                    n4.Z(realm, iterator, cache);
                } else if (clazz.equals(CurrentWeatherStoredObject.class)) {
                    m4.Z(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Each of the six classes answers false. An unknown class throws rather than returning false,
     * which differs from hasPrimaryKey's handling of unknown classes.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(WidgetStoredObject.class)) {
            return false;
        } else if (clazz.equals(WeatherCityStoredObject.class)) {
            return false;
        } else if (clazz.equals(WaterStoredObject.class)) {
            return false;
        } else if (clazz.equals(HourStoredObject.class)) {
            return false;
        } else if (clazz.equals(ForecastStoredObject.class)) {
            return false;
        } else if (clazz.equals(CurrentWeatherStoredObject.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always true for the module as a whole, even though hasPrimaryKey reports keys for only three
     * of the six classes.
     */
    @Override
    public boolean supportsPrimaryKey() {
        return true;
    }

}
