/*
 * Routes Realm schema and object operations for three profile storage entities
 * (NotificationStoredObject, DataItemStoredObject and CompanyDataStoredObject) to a static method
 * picked by the entity's class. Each class-taking method compares the resolved class with each
 * model class in turn using equals. When none matches, it throws the exception built by
 * getMissingProxyClassException. hasPrimaryKey is the exception: it just answers false. Table
 * names are the simple class names, so getTableName and getClassForTableName must change together.
 * MODEL_CLASSES, the schema map and every dispatch chain must list the same three classes, or one
 * method accepts a class that another rejects.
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

import ru.fenroria.news.lib.profile.data.storage.entity.CompanyDataStoredObject;
import ru.fenroria.news.lib.profile.data.storage.entity.DataItemStoredObject;
import ru.fenroria.news.lib.profile.data.storage.entity.NotificationStoredObject;

import unnamed.ColumnInfo;
import unnamed.ProxyMediator;
import unnamed.Row;
import unnamed.RealmModel;
import unnamed.ImportFlag;
import unnamed.RealmObjectProxy;

@RealmModule
class ProfileRealmModuleMediator extends ProxyMediator {

    /**
     * Holds the module's three model classes in an unmodifiable wrapper, so callers of
     * getModelClasses cannot add or remove entries. The same instance is returned on every call.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(3);
        modelClasses.add(NotificationStoredObject.class);
        modelClasses.add(DataItemStoredObject.class);
        modelClasses.add(CompanyDataStoredObject.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on each call, keyed by model class, holding the result of X from the
     * class matched to it. A class added to MODEL_CLASSES needs an entry here as well.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(3);
        map.put(NotificationStoredObject.class, l4.X());
        map.put(DataItemStoredObject.class, k4.X());
        map.put(CompanyDataStoredObject.class, j4.X());
        return map;
    }

    /**
     * checkClass runs before any comparison. A class that passes it but is none of the three still
     * reaches the final throw, so nothing here returns null.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);
        
        if (clazz.equals(NotificationStoredObject.class)) {
            return l4.U(schemaInfo);
        }
        if (clazz.equals(DataItemStoredObject.class)) {
            return k4.U(schemaInfo);
        }
        if (clazz.equals(CompanyDataStoredObject.class)) {
            return j4.U(schemaInfo);
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Matching is exact and case-sensitive. For example, "DataItemStoredObject" yields
     * DataItemStoredObject.class, while "dataitemstoredobject" falls through to
     * getMissingClassNameException.
     */
    @Override
    public Class<? extends RealmModel> getClassForTableName(String className) {
        checkClassName(className);

        if (className.equals("NotificationStoredObject")) {
            return NotificationStoredObject.class;
        }
        if (className.equals("DataItemStoredObject")) {
            return DataItemStoredObject.class;
        }
        if (className.equals("CompanyDataStoredObject")) {
            return CompanyDataStoredObject.class;
        }
        throw getMissingClassNameException(className);
    }

    /**
     * Inverse of getClassForTableName. The strings returned here must stay identical to the ones
     * compared there, so that a round trip ends at the starting class.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);
        
        if (clazz.equals(NotificationStoredObject.class)) {
            return "NotificationStoredObject";
        }
        if (clazz.equals(DataItemStoredObject.class)) {
            return "DataItemStoredObject";
        }
        if (clazz.equals(CompanyDataStoredObject.class)) {
            return "CompanyDataStoredObject";
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Only NotificationStoredObject, or a subclass of it, reports a primary key. The other two
     * model classes, and any unknown class, yield false without throwing.
     */
    @Override
    public boolean hasPrimaryKey(Class<? extends RealmModel> clazz) {
        return NotificationStoredObject.class.isAssignableFrom(clazz);
    }

    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row excludeFields, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFieldNames) {
        // objectContext is filled before checkClass and before any constructor runs. The finally
        // block clears it on every exit, including when checkClass fails or the missing-class
        // exception is thrown, so no values from this call remain in it afterwards.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, excludeFields, columnInfo, acceptDefaultValue, excludeFieldNames);
            checkClass(clazz);
            
            if (clazz.equals(NotificationStoredObject.class)) {
                return clazz.cast(new l4());
            }
            if (clazz.equals(DataItemStoredObject.class)) {
                return clazz.cast(new k4());
            }
            if (clazz.equals(CompanyDataStoredObject.class)) {
                return clazz.cast(new j4());
            }
            throw getMissingProxyClassException(clazz);
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Dispatches on the model class, so a managed object and an unmanaged one of the same entity
     * take the same branch. The column info comes from realm's schema for that class and is cast
     * to the nested a type of the matched class. update, cache and flags are forwarded unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either E or a subclass of E, since we fetch the class of the
        // original object
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(NotificationStoredObject.class)) {
            return clazz.cast(l4.T(realm, (l4.a) realm.getSchema().getColumnInfo(NotificationStoredObject.class), (NotificationStoredObject) obj, update, cache, flags));
        }
        else if (clazz.equals(DataItemStoredObject.class)) {
            return clazz.cast(k4.T(realm, (k4.a) realm.getSchema().getColumnInfo(DataItemStoredObject.class), (DataItemStoredObject) obj, update, cache, flags));
        }
        else if (clazz.equals(CompanyDataStoredObject.class)) {
            return clazz.cast(j4.T(realm, (j4.a) realm.getSchema().getColumnInfo(CompanyDataStoredObject.class), (CompanyDataStoredObject) obj, update, cache, flags));
        }
        else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every known class ends in the not-supported exception carrying its fully qualified name, and
     * any other class ends in the missing-class exception. This method therefore never returns
     * normally.
     */
    @Override
    public <E extends RealmModel> void update(Realm realm, E realmObject, E newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because realmObject and newObject are both the same class
        Class<E> clazz = (Class<E>) newObject.getClass().getSuperclass();

        if (clazz.equals(NotificationStoredObject.class)) {
            throw getCopyToRealmNotSupportedException("ru.fenroria.news.lib.profile.data.storage.entity.NotificationStoredObject");
        }
        else if (clazz.equals(DataItemStoredObject.class)) {
            throw getCopyToRealmNotSupportedException("ru.fenroria.news.lib.profile.data.storage.entity.DataItemStoredObject");
        }
        else if (clazz.equals(CompanyDataStoredObject.class)) {
            throw getCopyToRealmNotSupportedException("ru.fenroria.news.lib.profile.data.storage.entity.CompanyDataStoredObject");
        }
        else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Unlike copyOrUpdate, this always takes the superclass, with no proxy check. The copy starts
     * at depth 0, bounded by maxDepth, and the caller's cache is handed on as is.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either E or a subclass of E, since we fetch the class of 
        // the original object
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(NotificationStoredObject.class)) {
            return clazz.cast(l4.V((NotificationStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DataItemStoredObject.class)) {
            return clazz.cast(k4.V((DataItemStoredObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompanyDataStoredObject.class)) {
            return clazz.cast(j4.V((CompanyDataStoredObject) realmObject, 0, maxDepth, cache));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the long produced by the matched class's Y method. The caller's cache map is passed
     * through rather than created here.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is a proxy, so its superclass is the model class
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(NotificationStoredObject.class)) {
            return l4.Y(realm, (NotificationStoredObject) object, cache);
        } else if (clazz.equals(DataItemStoredObject.class)) {
            return k4.Y(realm, (DataItemStoredObject) object, cache);
        } else if (clazz.equals(CompanyDataStoredObject.class)) {
            return j4.Y(realm, (CompanyDataStoredObject) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * An empty collection does nothing and throws nothing. Otherwise one cache, sized to the
     * collection, is shared by both steps. For example, with three DataItemStoredObject values,
     * the first goes to k4.Y. The iterator, now at the second element, then goes with the same
     * cache to k4.Z, which receives the remaining two.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            // The class of the first object decides which proxy inserts the whole collection
            RealmModel firstObj = iterator.next();
            Class clazz = (firstObj instanceof RealmObjectProxy) ? firstObj.getClass().getSuperclass() : firstObj.getClass();

            if (clazz.equals(NotificationStoredObject.class)) {
                l4.Y(realm, (NotificationStoredObject) firstObj, cache);
            } else if (clazz.equals(DataItemStoredObject.class)) {
                k4.Y(realm, (DataItemStoredObject) firstObj, cache);
            } else if (clazz.equals(CompanyDataStoredObject.class)) {
                j4.Y(realm, (CompanyDataStoredObject) firstObj, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops after the Y call, and Z is never invoked.
            if (iterator.hasNext()) {
                if (clazz.equals(NotificationStoredObject.class)) {
                    l4.Z(realm, iterator, cache);
                } else if (clazz.equals(DataItemStoredObject.class)) {
                    k4.Z(realm, iterator, cache);
                } else if (clazz.equals(CompanyDataStoredObject.class)) {
                    j4.Z(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * All three known classes answer false. Unlike hasPrimaryKey, an unknown class throws here
     * instead of yielding false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(NotificationStoredObject.class)) {
            return false;
        } else if (clazz.equals(DataItemStoredObject.class)) {
            return false;
        } else if (clazz.equals(CompanyDataStoredObject.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Constant answer that does not depend on any class. Per-class primary keys are reported by
     * hasPrimaryKey.
     */
    @Override
    public boolean supportsPrimaryKey() {
        return true;
    }

}
