/*
 * Binds a RegexItemStoredObject to a database row: the accessors read and write the regex and
 * operationId string columns and the parameters link list through the Row held in proxyState,
 * addressing each column by the keys in columnInfo. realm$injectObjectContext fills columnInfo and
 * proxyState from the thread-local BaseRealm.l context, which newProxyInstance loads with a realm,
 * row and column info before constructing a proxy. The static helpers describe the schema, copy
 * unmanaged objects into a Realm, make unmanaged copies down to a depth limit, and insert objects
 * straight through Table native setters. Copy and insert share a cache map per pass, so one source
 * object is written once and every reference to it resolves to the same row.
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

import ru.fenroria.news.lib.config.data.storage.entities.RegexItemStoredObject;
import ru.fenroria.news.lib.config.data.storage.entities.RegexParameterStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class RegexItemStoredObjectProxy extends RegexItemStoredObject
    implements RealmObjectProxy {

    /**
     * Holds the column keys for the three persisted fields, looked up by property name in the
     * "RegexItemStoredObject" entry of the schema; the 3 passed to super matches the three columns
     * registered below.
     */
    static final class RegexItemStoredObjectColumnInfo extends ColumnInfo {
        long regexIndex;
        long operationIdIndex;
        long parametersIndex;

        RegexItemStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RegexItemStoredObject");
            // Each addColumnDetails call returns the long key that the accessors and the insert
            // helpers later pass to Row and Table calls for that property.
            this.regexIndex = addColumnDetails("regex", "regex", objectSchemaInfo);
            this.operationIdIndex = addColumnDetails("operationId", "operationId", objectSchemaInfo);
            this.parametersIndex = addColumnDetails("parameters", "parameters", objectSchemaInfo);
        }

        /**
         * Transfers all three keys from one instance to another; both arguments are cast, so
         * passing a ColumnInfo of any other class throws ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo other, ColumnInfo newInfo) {
            final RegexItemStoredObjectColumnInfo src = (RegexItemStoredObjectColumnInfo) other;
            final RegexItemStoredObjectColumnInfo dst = (RegexItemStoredObjectColumnInfo) newInfo;
            dst.regexIndex = src.regexIndex;
            dst.operationIdIndex = src.operationIdIndex;
            dst.parametersIndex = src.parametersIndex;
        }
    }

    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo hands every caller this same
     * instance.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = buildSchemaInfo();

    private RegexItemStoredObjectColumnInfo columnInfo;
    private ProxyState<RegexItemStoredObject> proxyState;
    /**
     * Caches the RealmList wrapper made by realmGet$parameters, so repeated reads return the same
     * list object instead of wrapping the column again.
     */
    private RealmList<RegexParameterStoredObject> parametersList;

    /**
     * Relies on proxyState being non-null at this point, which holds only if
     * realm$injectObjectContext has already run for this instance.
     */
    RegexItemStoredObjectProxy() {
        proxyState.p();
    }

    /**
     * The early return makes this idempotent: once proxyState exists, later calls keep the first
     * realm, row and column info instead of rebinding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        // The cast requires that the context was loaded with this class's column info, as
        // newProxyInstance does; any other ColumnInfo throws ClassCastException here.
        this.columnInfo = (RegexItemStoredObjectColumnInfo) context.c();
        this.proxyState = new ProxyState<RegexItemStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String realmGet$regex() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.regexIndex);
    }

    /**
     * Takes one of two paths: when proxyState.i() is true it returns without writing unless
     * proxyState.d() is true, and otherwise writes through the row's table by row key with a true
     * flag; when i() is false it calls l() and writes through the Row itself, sending null to N
     * and any other string to l.
     */
    @Override
    public void realmSet$regex(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.regexIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.regexIndex, row.K(), value, true);
            }
            return;
        }

        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.regexIndex);
            return;
        }
        proxyState.g().l(columnInfo.regexIndex, value);
    }

    @Override
    public String realmGet$operationId() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.operationIdIndex);
    }

    /**
     * Mirrors realmSet$regex branch for branch, using the operationId column key, so a change to
     * one setter's flow usually belongs in both.
     */
    @Override
    public void realmSet$operationId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.operationIdIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.operationIdIndex, row.K(), value, true);
            }
            return;
        }

        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.operationIdIndex);
            return;
        }
        proxyState.g().l(columnInfo.operationIdIndex, value);
    }

    @Override
    public RealmList<RegexParameterStoredObject> realmGet$parameters() {
        proxyState.f().l();
        // use the cached value if available
        if (parametersList != null) {
            return parametersList;
        } else {
            OsList osList = proxyState.g().D(columnInfo.parametersIndex);
            parametersList = new RealmList<RegexParameterStoredObject>(RegexParameterStoredObject.class, osList, proxyState.f());
            return parametersList;
        }
    }

    /**
     * In the proxyState.i() branch the setter does nothing when d() is false or when e() contains
     * "parameters"; otherwise a value for which p() is false is rebuilt so null and managed
     * elements are kept as they are and each unmanaged element is replaced by what realm.O0
     * returns for it.
     */
    @Override
    public void realmSet$parameters(RealmList<RegexParameterStoredObject> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("parameters")) {
                return;
            }
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<RegexParameterStoredObject> original = value;
                value = new RealmList<RegexParameterStoredObject>();
                for (RegexParameterStoredObject item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList links = proxyState.g().D(columnInfo.parametersIndex);
        // The size test picks the branch: with 3 existing links, a value of 3 elements goes
        // through V(i, key) index by index, while 2 elements or a null value go to the else
        // branch.
        if (value != null && value.size() == links.Y()) {
            // Same size: overwrite the links in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RegexParameterStoredObject object = value.get(i);
                // Every element passes through proxyState.c before its row key is read, and is
                // cast to RealmObjectProxy, so an element that is not a proxy throws
                // ClassCastException.
                proxyState.c(object);
                links.V(i, (((RealmObjectProxy) object).realmGet$proxyState().g()).K());
            }
        } else {
            // K() runs before the null check, so a null value still reaches K() on the link list
            // and then returns without adding anything.
            links.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RegexParameterStoredObject object = value.get(i);
                proxyState.c(object);
                // Elements are passed to k() in list order, so links end up in the same order as
                // value.
                links.k((((RealmObjectProxy) object).realmGet$proxyState().g()).K());
            }
        }
    }

    /**
     * Declares the "RegexItemStoredObject" class with two STRING properties and one LIST property
     * linked to "RegexParameterStoredObject"; the 3 given to the builder equals the number of
     * properties added.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "RegexItemStoredObject", false, 3, 0);
        builder.b("", "regex", RealmFieldType.STRING, false, false, false);
        builder.b("", "operationId", RealmFieldType.STRING, false, false, false);
        builder.a("", "parameters", RealmFieldType.LIST, "RegexParameterStoredObject");
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    public static RegexItemStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RegexItemStoredObjectColumnInfo(schemaInfo);
    }

    /**
     * Writes newObject into a new row and returns the new proxy, or returns the earlier copy when
     * newObject is already in the cache for this pass.
     */
    public static RegexItemStoredObject copy(Realm realm, RegexItemStoredObjectColumnInfo columnInfo, RegexItemStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RegexItemStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(RegexItemStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.c1(columnInfo.regexIndex, newObject.realmGet$regex());
        builder.c1(columnInfo.operationIdIndex, newObject.realmGet$operationId());

        // Both string fields are set in the builder before the row is created, so the row never
        // exists without them; the link list is filled afterwards, once the row has a key.
        Row row = builder.e1();
        RegexItemStoredObjectProxy realmObjectCopy = newProxyInstance(realm, row);
        // Registered before the parameters are copied, so any nested copy in this pass that looks
        // up newObject finds this proxy rather than starting a second copy.
        cache.put(newObject, realmObjectCopy);

        RealmList<RegexParameterStoredObject> parametersList = newObject.realmGet$parameters();
        if (parametersList != null) {
            RealmList<RegexParameterStoredObject> parametersRealmList = realmObjectCopy.realmGet$parameters();
            // Cleared before filling so the row's list holds exactly the source elements in source
            // order; a null source list leaves the new row's list untouched.
            parametersRealmList.clear();
            for (int i = 0; i < parametersList.size(); i++) {
                RegexParameterStoredObject parametersItem = parametersList.get(i);
                // Parameters copied earlier in this pass are reused from the cache; the rest go
                // through RegexParameterStoredObjectProxy.copyOrUpdate with that class's column
                // info and the same update flag, cache and flags.
                RegexParameterStoredObject cacheitem = (RegexParameterStoredObject) cache.get(parametersItem);
                if (cacheitem != null) {
                    parametersRealmList.add(cacheitem);
                } else {
                    parametersRealmList.add(RegexParameterStoredObjectProxy.copyOrUpdate(realm, (RegexParameterStoredObjectProxy.RegexParameterStoredObjectColumnInfo) realm.Y().f(RegexParameterStoredObject.class), parametersItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Returns a non-frozen proxy unchanged when its realm has the same path as the target, throws
     * IllegalArgumentException when that realm's c differs from the target's c, and otherwise
     * returns a cached copy or calls copy.
     */
    public static RegexItemStoredObject copyOrUpdate(Realm realm, RegexItemStoredObjectColumnInfo columnInfo, RegexItemStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RegexItemStoredObject) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds an unmanaged copy, returning null for a null object or when currentDepth exceeds
     * maxDepth, and records in the cache the depth at which each managed object was first copied.
     */
    public static RegexItemStoredObject createDetachedCopy(RegexItemStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RegexItemStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RegexItemStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object, or refill it because it was now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RegexItemStoredObject) cachedObject.object;
            }
            unmanagedObject = (RegexItemStoredObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The cast requires realmObject to be a proxy; any other instance throws
        // ClassCastException.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        unmanagedObject.realmSet$regex(realmObject.realmGet$regex());
        unmanagedObject.realmSet$operationId(realmObject.realmGet$operationId());
        // At the depth limit the parameters are set to null rather than to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$parameters(null);
        } else {
            RealmList<RegexParameterStoredObject> managedparametersList = realmObject.realmGet$parameters();
            RealmList<RegexParameterStoredObject> unmanagedparametersList = new RealmList<RegexParameterStoredObject>();
            // The new list is attached before it is filled, so it is already in place when nested
            // copies run.
            unmanagedObject.realmSet$parameters(unmanagedparametersList);
            int nextDepth = currentDepth + 1;
            int size = managedparametersList.size();
            for (int i = 0; i < size; i++) {
                RegexParameterStoredObject item = RegexParameterStoredObjectProxy.createDetachedCopy(managedparametersList.get(i), nextDepth, maxDepth, cache);
                unmanagedparametersList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Writes the object as a new row and returns its row key, or returns the existing key of a
     * non-frozen proxy whose realm has the same path as the target realm.
     */
    public static long insert(Realm realm, RegexItemStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().K();
            }
        }
        Table table = realm.n1(RegexItemStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        RegexItemStoredObjectColumnInfo columnInfo = (RegexItemStoredObjectColumnInfo) realm.Y().f(RegexItemStoredObject.class);
        long rowKey = OsObject.createRow(table);
        // The key is cached before the parameters are inserted, so a nested insert in this pass
        // that meets this object reuses rowKey instead of creating another row.
        cache.put(object, rowKey);
        String regexValue = object.realmGet$regex();
        // A null string is written with nativeSetNull; for example a null regex sets the regex
        // column of rowKey to null instead of calling nativeSetString.
        if (regexValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regexIndex, rowKey, regexValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regexIndex, rowKey, false);
        }
        String operationIdValue = object.realmGet$operationId();
        if (operationIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.operationIdIndex, rowKey, operationIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.operationIdIndex, rowKey, false);
        }
        OsList parametersOsList = new OsList(table.x(rowKey), columnInfo.parametersIndex);
        RealmList<RegexParameterStoredObject> parametersList = object.realmGet$parameters();
        // The size test picks the branch as in realmSet$parameters; each element's key comes from
        // the cache or from RegexParameterStoredObjectProxy.insert, which shares this cache.
        if (parametersList != null && parametersList.size() == parametersOsList.Y()) {
            // Same size: overwrite the links in place
            int objects = parametersList.size();
            for (int i = 0; i < objects; i++) {
                RegexParameterStoredObject parametersItem = parametersList.get(i);
                Long cacheItemIndex = cache.get(parametersItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = RegexParameterStoredObjectProxy.insert(realm, parametersItem, cache);
                }
                parametersOsList.V(i, cacheItemIndex);
            }
        } else {
            parametersOsList.K();
            if (parametersList != null) {
                for (RegexParameterStoredObject parametersItem : parametersList) {
                    Long cacheItemIndex = cache.get(parametersItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = RegexParameterStoredObjectProxy.insert(realm, parametersItem, cache);
                    }
                    parametersOsList.k(cacheItemIndex);
                }
            }
        }
        // The key returned is the one made by OsObject.createRow above, which is also the value
        // stored in the cache for this object.
        return rowKey;
    }

    /**
     * Same per-object writes as insert, but the table, native pointer and column info are looked
     * up once for the whole iterator; every element is cast to RegexItemStoredObject, so any other
     * model type throws ClassCastException.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(RegexItemStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        RegexItemStoredObjectColumnInfo columnInfo = (RegexItemStoredObjectColumnInfo) realm.Y().f(RegexItemStoredObject.class);
        while (objects.hasNext()) {
            RegexItemStoredObject object = (RegexItemStoredObject) objects.next();
            // Objects already in the cache, including ones repeated in the iterator, are skipped
            // entirely, so each object gets at most one row per call.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    // A same-realm proxy is recorded with its existing row key so later links to
                    // it resolve without a new row.
                    cache.put(object, proxy.realmGet$proxyState().g().K());
                    continue;
                }
            }
            long rowKey = OsObject.createRow(table);
            cache.put(object, rowKey);
            String regexValue = object.realmGet$regex();
            if (regexValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.regexIndex, rowKey, regexValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.regexIndex, rowKey, false);
            }
            String operationIdValue = object.realmGet$operationId();
            if (operationIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.operationIdIndex, rowKey, operationIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.operationIdIndex, rowKey, false);
            }
            OsList parametersOsList = new OsList(table.x(rowKey), columnInfo.parametersIndex);
            RealmList<RegexParameterStoredObject> parametersList = object.realmGet$parameters();
            if (parametersList != null && parametersList.size() == parametersOsList.Y()) {
                // Same size: overwrite the links in place
                int size = parametersList.size();
                for (int i = 0; i < size; i++) {
                    RegexParameterStoredObject parametersItem = parametersList.get(i);
                    Long cacheItemIndex = cache.get(parametersItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = RegexParameterStoredObjectProxy.insert(realm, parametersItem, cache);
                    }
                    parametersOsList.V(i, cacheItemIndex);
                }
                // Skips the K()/k() path below, which runs only when the sizes differ or the list
                // is null.
                continue;
            }
            parametersOsList.K();
            if (parametersList != null) {
                for (RegexParameterStoredObject parametersItem : parametersList) {
                    Long cacheItemIndex = cache.get(parametersItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = RegexParameterStoredObjectProxy.insert(realm, parametersItem, cache);
                    }
                    parametersOsList.k(cacheItemIndex);
                }
            }
        }
    }

    /**
     * Loads the thread-local context with the realm, the row, this class's column info, false and
     * an empty list, then constructs the proxy, then calls a(); realm$injectObjectContext reads
     * its realm, row and column info from this same context, so construction must stay between the
     * two context calls.
     */
    static RegexItemStoredObjectProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(otherRealm, row, otherRealm.Y().f(RegexItemStoredObject.class), false, Collections.emptyList());
        RegexItemStoredObjectProxy obj = new RegexItemStoredObjectProxy();
        objectContext.a();
        return obj;
    }

    @Override
    public String toString() {
        // An invalid object prints only "Invalid object" and reads no columns.
        if (!RealmObject.isValid(this)){
            return "Invalid object";
        }
        // With regex "a+", a null operationId and 2 parameters, this builds RegexItemStoredObject
        // =
        // proxy[{regex:a+},{operationId:null},{parameters:RealmList<RegexParameterStoredObject>[2]}].
        StringBuilder stringBuilder = new StringBuilder("RegexItemStoredObject = proxy[");
        stringBuilder.append("{regex:");
        stringBuilder.append(realmGet$regex() != null ? realmGet$regex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operationId:");
        stringBuilder.append(realmGet$operationId() != null ? realmGet$operationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parameters:");
        stringBuilder.append("RealmList<RegexParameterStoredObject>[").append(realmGet$parameters().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, the string from the row's m().u() and the row key with the 17/31
     * scheme; these are also compared in equals, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().m().u();
        long rowIndex = proxyState.g().K();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int by XORing its high and low halves; a key of 5 has a
        // zero high half and contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they have the same class, realm path, k0() value, version ID,
     * string from m().u() and row key; a null path equals only a null path.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RegexItemStoredObjectProxy aRegexItemStoredObject = (RegexItemStoredObjectProxy)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aRegexItemStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        // Comparing version IDs makes proxies of the same row read at different versions unequal.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName =  proxyState.g().m().u();
        String otherTableName = aRegexItemStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aRegexItemStoredObject.proxyState.g().K()) return false;

        return true;
    }
}
