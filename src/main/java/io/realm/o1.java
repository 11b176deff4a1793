/*
 * Makes an OfferStoredObject whose nine properties live in a Realm table row instead of Java
 * fields. Each accessor reads or writes that Row by a column key held in the nested o1.a. The
 * static helpers move data between managed and unmanaged forms. copyOrUpdate and copy build a new
 * row with OsObjectBuilder and wrap it through newProxyInstance, insert writes rows directly with
 * Table native setters, and createDetachedCopy fills a plain OfferStoredObject from a managed one.
 * q() must run before any accessor, because it sets columnInfo and proxyState from the context
 * returned by BaseRealm.l.get(). A new property must be added to the schema, to o1.a and to every
 * copy path.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.OfferStoredObject;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

/**
 * An instance keeps no property values of its own, and equals and hashCode identify it by realm
 * and row, not by data.
 */
public class o1 extends OfferStoredObject implements RealmObjectProxy {

    /**
     * Built once during class initialization and shared by all instances;
     * getExpectedObjectSchemaInfo returns this same object on every call.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the nine properties; it stays null until q() assigns it, so no accessor can
     * work before q() has run.
     */
    private o1.a columnInfo;

    /**
     * Assigned only in q(); B() exposes it to the static helpers, which take its BaseRealm through
     * f() and its Row through g().
     */
    private ProxyState<OfferStoredObject> proxyState;

    o1() { proxyState.p(); }

    @Override
    public void setSellPrice(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            row.m().L(columnInfo.sellPriceColKey, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().X(columnInfo.sellPriceColKey, value);
        }
    }

    @Override
    public double getBuyPrice() {
        // Each getter calls l() on the BaseRealm before reading the Row by column key: doubles
        // through u, booleans through S, strings through V and longs through C.
        proxyState.f().l();
        return proxyState.g().u(columnInfo.buyPriceColKey);
    }

    @Override
    public boolean getBestBuyPrice() {
        proxyState.f().l();
        return proxyState.g().S(columnInfo.bestBuyPriceColKey);
    }

    @Override
    public boolean getBestSellPrice() {
        proxyState.f().l();
        return proxyState.g().S(columnInfo.bestSellPriceColKey);
    }

    @Override
    public void setCurrency(String value) {
        // The null check comes after the d() early return. So in the i() branch, setCurrency(null)
        // returns quietly when d() is false and only throws IllegalArgumentException when a write
        // would happen. In the other branch, l() runs before the check.
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            if (value == null) throw new IllegalArgumentException("Trying to set non-nullable field 'currency' to null.");
            row.m().Q(columnInfo.currencyColKey, row.K(), value, true);
        } else {
            proxyState.f().l();
            if (value == null) throw new IllegalArgumentException("Trying to set non-nullable field 'currency' to null.");
            proxyState.g().l(columnInfo.currencyColKey, value);
        }
    }

    @Override
    public void setBestBuyPrice(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            row.m().K(columnInfo.bestBuyPriceColKey, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().z(columnInfo.bestBuyPriceColKey, value);
        }
    }

    @Override
    public void setBuyPrice(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            row.m().L(columnInfo.buyPriceColKey, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().X(columnInfo.buyPriceColKey, value);
        }
    }

    @Override
    public String getCityCode() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.cityCodeColKey);
    }

    @Override
    public void setCityCode(String value) {
        // Only the string setters (bankId, currency, cityCode) reject null; the double, boolean
        // and long setters take primitives, which cannot be null.
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            if (value == null) throw new IllegalArgumentException("Trying to set non-nullable field 'cityCode' to null.");
            row.m().Q(columnInfo.cityCodeColKey, row.K(), value, true);
        } else {
            proxyState.f().l();
            if (value == null) throw new IllegalArgumentException("Trying to set non-nullable field 'cityCode' to null.");
            proxyState.g().l(columnInfo.cityCodeColKey, value);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Same reference is equal at once, before any realm or row is touched.
        if (this == o) return true;
        // Exact runtime class match, so a plain OfferStoredObject never equals a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        o1 aOfferStoredObject = (o1)o;

        BaseRealm proxyRealm = this.proxyState.f();
        BaseRealm otherRealm = aOfferStoredObject.proxyState.f();
        String path = proxyRealm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal, while one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Matching paths are not enough; k0() and the version IDs of both realms' f must also
        // agree, so one row seen at two versions compares unequal.
        if (proxyRealm.k0() != otherRealm.k0()) return false;
        if (!proxyRealm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = proxyState.g().m().u();
        String otherTableName = aOfferStoredObject.proxyState.g().m().u();
        // Table names are compared with the same null-safe rule as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row key is the last test; no stored property is compared, so two rows with identical
        // data are unequal.
        if (proxyState.g().K() != aOfferStoredObject.proxyState.g().K()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses path, table name and row key, all of which equals also compares, so equal proxies
        // always get equal hashes.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().m().u();
        long rowIndex = proxyState.g().K();

        // Combines with 17 and 31; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 gives 5. Key 4294967297 (2^32 + 1) XORs with 1
        // to give 2^32, and the int cast turns that into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public void setBankId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            if (value == null) throw new IllegalArgumentException("Trying to set non-nullable field 'bankId' to null.");
            row.m().Q(columnInfo.bankIdColKey, row.K(), value, true);
        } else {
            proxyState.f().l();
            if (value == null) throw new IllegalArgumentException("Trying to set non-nullable field 'bankId' to null.");
            proxyState.g().l(columnInfo.bankIdColKey, value);
        }
    }

    @Override
    public void setBestSellPrice(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            row.m().K(columnInfo.bestSellPriceColKey, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().z(columnInfo.bestSellPriceColKey, value);
        }
    }

    @Override
    public String getCurrency() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.currencyColKey);
    }

    @Override
    public void q() {
        // Returns at once when proxyState is already set, so repeated calls keep the first column
        // info and state.
        if (proxyState != null) return;

        // Every value below comes from this context object, so it must be filled first;
        // newProxyInstance does so through g(...).
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        // The cast assumes the context holds an o1.a; any other ColumnInfo type throws
        // ClassCastException here.
        columnInfo = (o1.a) context.c();
        proxyState = new ProxyState<OfferStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public long realmGet$date() {
        proxyState.f().l();
        return proxyState.g().C(columnInfo.dateColKey);
    }

    @Override
    public long realmGet$timeStamp() {
        proxyState.f().l();
        return proxyState.g().C(columnInfo.timeStampColKey);
    }

    @Override
    public void realmSet$date(long value) {
        // Same two branches as the other setters, writing the long through the Table's O in the
        // i() branch or the Row's p otherwise.
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) return;
            Row row = this.proxyState.g();
            row.m().O(columnInfo.dateColKey, row.K(), value, true);
        } else {
            this.proxyState.f().l();
            this.proxyState.g().p(columnInfo.dateColKey, value);
        }
    }

    @Override
    public void realmSet$timeStamp(long value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) return;
            Row row = this.proxyState.g();
            row.m().O(columnInfo.timeStampColKey, row.K(), value, true);
        } else {
            this.proxyState.f().l();
            this.proxyState.g().p(columnInfo.timeStampColKey, value);
        }
    }

    @Override
    public String toString() {
        // Checked before any getter runs, since each getter reads through the Row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces for example OfferStoredObject =
        // proxy[{bankId:...},{currency:...},...,{timeStamp:...}] with the nine properties in
        // schema order.
        StringBuilder stringBuilder = new StringBuilder("OfferStoredObject = proxy[");
        stringBuilder.append("{bankId:");
        stringBuilder.append(getBankId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        stringBuilder.append(getCurrency());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buyPrice:");
        stringBuilder.append(getBuyPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sellPrice:");
        stringBuilder.append(getSellPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bestBuyPrice:");
        stringBuilder.append(getBestBuyPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bestSellPrice:");
        stringBuilder.append(getBestSellPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityCode:");
        stringBuilder.append(getCityCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeStamp:");
        stringBuilder.append(realmGet$timeStamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> B() {
        // Returns null until q() has run.
        return proxyState;
    }

    @Override
    public double getSellPrice() {
        proxyState.f().l();
        return proxyState.g().u(columnInfo.sellPriceColKey);
    }

    @Override
    public String getBankId() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.bankIdColKey);
    }

    public static OfferStoredObject createDetachedCopy(OfferStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A call past maxDepth, or with a null source, yields null. With maxDepth 0, a call at
        // depth 0 returns a copy and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source and records the shallowest depth at which its
        // copy was made.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OfferStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OfferStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy is returned as is when currentDepth >= minDepth. If it was first made
            // at depth 2 and is met again at depth 1, the same object is refilled and minDepth
            // becomes 1; a later visit at depth 3 returns it unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (OfferStoredObject)cachedObject.object;
            }
            unmanagedObject = (OfferStoredObject)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).B().f();
        // All nine properties are plain values copied from the source's getters, so no nested
        // copies are made and depth only matters at entry.
        unmanagedObject.setBankId(realmObject.getBankId());
        unmanagedObject.setCurrency(realmObject.getCurrency());
        unmanagedObject.setBuyPrice(realmObject.getBuyPrice());
        unmanagedObject.setSellPrice(realmObject.getSellPrice());
        unmanagedObject.setBestBuyPrice(realmObject.getBestBuyPrice());
        unmanagedObject.setBestSellPrice(realmObject.getBestSellPrice());
        unmanagedObject.setCityCode(realmObject.getCityCode());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$timeStamp(realmObject.realmGet$timeStamp());

        return unmanagedObject;
    }

    public static OfferStoredObject copyOrUpdate(Realm realm, o1.a columnInfo, OfferStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a managed, non-frozen object with a BaseRealm can be returned without copying.
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).B().f() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).B().f();
            // Compares field c of both realms; a mismatch throws before anything is written.
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
            }
            // An object already in a realm with the same path is returned itself, with no new row.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // An object already copied during this operation returns its earlier proxy instead of a
        // second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OfferStoredObject) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static OfferStoredObject copy(Realm realm, o1.a columnInfo, OfferStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again here as well as in copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OfferStoredObject) cachedRealmObject;
        }

        OfferStoredObject realmObjectSource = newObject;

        // The builder targets the Table returned by realm.n1 for OfferStoredObject.class and
        // receives the caller's import flags.
        OsObjectBuilder builder = new OsObjectBuilder(realm.n1(OfferStoredObject.class), flags);

        // Add all non-"object reference" fields
        builder.c1(columnInfo.bankIdColKey, realmObjectSource.getBankId());
        builder.c1(columnInfo.currencyColKey, realmObjectSource.getCurrency());
        builder.C0(columnInfo.buyPriceColKey, realmObjectSource.getBuyPrice());
        builder.C0(columnInfo.sellPriceColKey, realmObjectSource.getSellPrice());
        builder.y0(columnInfo.bestBuyPriceColKey, realmObjectSource.getBestBuyPrice());
        builder.y0(columnInfo.bestSellPriceColKey, realmObjectSource.getBestSellPrice());
        builder.c1(columnInfo.cityCodeColKey, realmObjectSource.getCityCode());
        builder.Q0(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.Q0(columnInfo.timeStampColKey, realmObjectSource.realmGet$timeStamp());

        // e1() yields the Row of the new object, which is wrapped in a proxy; caching it after
        // that makes later references to the same source reuse it.
        o1 realmCopy = newProxyInstance(realm, builder.e1());
        cache.put(newObject, realmCopy);
        return realmCopy;
    }

    public static long insert(Realm realm, OfferStoredObject object, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm keeps its existing row
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).B().f() != null
            && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
            // Returns the existing row key rather than creating a duplicate row.
            return ((RealmObjectProxy) object).B().g().K();
        }
        Table table = realm.n1(OfferStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from realm.Y().f(...) and are cast to o1.a, so that lookup must yield
        // this class's ColumnInfo.
        o1.a columnInfo = (o1.a) realm.Y().f(OfferStoredObject.class);
        long objKey = OsObject.createRow(table);
        // The cache entry is recorded right after the row is created, before any value is set.
        cache.put(object, objKey);
        String bankIdValue = object.getBankId();
        // A null string is stored as an explicit null through nativeSetNull, and a non-null one
        // through nativeSetString; every write here passes false as the last argument.
        if (bankIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bankIdColKey, objKey, bankIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bankIdColKey, objKey, false);
        }
        String currencyValue = object.getCurrency();
        if (currencyValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, objKey, currencyValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyColKey, objKey, false);
        }
        // Doubles, booleans and longs are written directly, with no null branch.
        Table.nativeSetDouble(tableNativePtr, columnInfo.buyPriceColKey, objKey, object.getBuyPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.sellPriceColKey, objKey, object.getSellPrice(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.bestBuyPriceColKey, objKey, object.getBestBuyPrice(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.bestSellPriceColKey, objKey, object.getBestSellPrice(), false);
        String cityCodeValue = object.getCityCode();
        if (cityCodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityCodeColKey, objKey, cityCodeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityCodeColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, objKey, object.realmGet$date(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStampColKey, objKey, object.realmGet$timeStamp(), false);
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, its native pointer and the column info are looked up once for the whole
        // batch.
        Table table = realm.n1(OfferStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        o1.a columnInfo = (o1.a) realm.Y().f(OfferStoredObject.class);
        while (objects.hasNext()) {
            OfferStoredObject object = (OfferStoredObject) objects.next();
            // Objects already in the cache are skipped, so an object met twice, or inserted
            // earlier with the same cache, gets one row.
            if (cache.containsKey(object)) {
                continue;
            }
            // An object already managed by this Realm keeps its existing row
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).B().f() != null
                && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
                // A managed object of this realm records its existing row key instead of getting a
                // new row.
                cache.put(object, ((RealmObjectProxy) object).B().g().K());
                continue;
            }
            // From here each object follows the same sequence as the single-object insert: create
            // the row, cache its key, then set nine values.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String bankIdValue = object.getBankId();
            if (bankIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bankIdColKey, objKey, bankIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bankIdColKey, objKey, false);
            }
            String currencyValue = object.getCurrency();
            if (currencyValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, objKey, currencyValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.currencyColKey, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.buyPriceColKey, objKey, object.getBuyPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.sellPriceColKey, objKey, object.getSellPrice(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.bestBuyPriceColKey, objKey, object.getBestBuyPrice(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.bestSellPriceColKey, objKey, object.getBestSellPrice(), false);
            String cityCodeValue = object.getCityCode();
            if (cityCodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityCodeColKey, objKey, cityCodeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cityCodeColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, objKey, object.realmGet$date(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.timeStampColKey, objKey, object.realmGet$timeStamp(), false);
        }
    }

    static o1 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // The context is filled with the realm, row, this class's column info, false and an empty
        // list before the proxy is constructed, and a() is called on it afterwards; q() reads from
        // this same context.
        objectContext.g(realm, row, realm.Y().f(OfferStoredObject.class), false, Collections.<String>emptyList());
        o1 proxyObject = new o1();
        objectContext.a();
        return proxyObject;
    }

    public static o1.a createColumnInfo(OsSchemaInfo schemaInfo) {
        return new o1.a(schemaInfo);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares nine properties; this 9 must match super(9) in o1.a and the number of b(...)
        // calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OfferStoredObject", false, 9, 0);
        builder.b("", "bankId", RealmFieldType.STRING, false, false, true);
        builder.b("", "currency", RealmFieldType.STRING, false, false, true);
        builder.b("", "buyPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "sellPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.b("", "bestBuyPrice", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "bestSellPrice", RealmFieldType.BOOLEAN, false, false, true);
        // cityCode is the only property passed true as the fifth argument.
        builder.b("", "cityCode", RealmFieldType.STRING, false, true, true);
        builder.b("", "date", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "timeStamp", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Holds one column key per property, resolved by name from the schema, so accessors address
     * columns by key rather than by name.
     */
    static final class a extends ColumnInfo {
        long bankIdColKey;
        long currencyColKey;
        long buyPriceColKey;
        long sellPriceColKey;
        long bestBuyPriceColKey;
        long bestSellPriceColKey;
        long cityCodeColKey;
        long dateColKey;
        long timeStampColKey;

        a(OsSchemaInfo schemaInfo) {
            super(9);
            // Looks up the OfferStoredObject entry in the schema, then resolves each key by
            // passing the property name twice to a(...).
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("OfferStoredObject");
            this.bankIdColKey = a("bankId", "bankId", objectSchemaInfo);
            this.currencyColKey = a("currency", "currency", objectSchemaInfo);
            this.buyPriceColKey = a("buyPrice", "buyPrice", objectSchemaInfo);
            this.sellPriceColKey = a("sellPrice", "sellPrice", objectSchemaInfo);
            this.bestBuyPriceColKey = a("bestBuyPrice", "bestBuyPrice", objectSchemaInfo);
            this.bestSellPriceColKey = a("bestSellPrice", "bestSellPrice", objectSchemaInfo);
            this.cityCodeColKey = a("cityCode", "cityCode", objectSchemaInfo);
            this.dateColKey = a("date", "date", objectSchemaInfo);
            this.timeStampColKey = a("timeStamp", "timeStamp", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final o1.a src = (o1.a) rawSrc;
            final o1.a dst = (o1.a) rawDst;
            dst.bankIdColKey = src.bankIdColKey;
            dst.currencyColKey = src.currencyColKey;
            dst.buyPriceColKey = src.buyPriceColKey;
            dst.sellPriceColKey = src.sellPriceColKey;
            dst.bestBuyPriceColKey = src.bestBuyPriceColKey;
            dst.bestSellPriceColKey = src.bestSellPriceColKey;
            dst.cityCodeColKey = src.cityCodeColKey;
            dst.dateColKey = src.dateColKey;
            dst.timeStampColKey = src.timeStampColKey;
        }
    }
}
