/*
 * Backs CurrencyStoredObject with a table row of four double columns, subclassing it so each
 * realmGet$/realmSet$ accessor works on that row. The nested column-info class maps the four
 * property names to column keys. q() takes that info and the proxy state from the thread-local
 * BaseRealm.l context, which a0 fills just before it constructs an instance. S and T copy an
 * object into a Realm through an OsObjectBuilder, V copies a proxy back out to a plain
 * CurrencyStoredObject, and Y and Z insert objects as raw rows, each using a caller-supplied
 * identity cache so a source object maps to one result.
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

import ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class r1 extends CurrencyStoredObject
    implements RealmObjectProxy {

  /**
   * Holds one column key per property, looked up by name in the CurrencyStoredObject schema.
   * Adding a property means adding a key field, a line in the constructor, a line in copy and a
   * line in createExpectedObjectSchemaInfo.
   */
  static final class a extends ColumnInfo {
    // column keys: e = dollarValue, f = dollarDelta, g = euroValue, h = euroDelta
    long e;
    long f;
    long g;
    long h;

    a(OsSchemaInfo schemaInfo) {
      // The 4 equals the number of addColumnDetails calls that follow; keep the two in step when a
      // column is added.
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CurrencyStoredObject");
      this.e = addColumnDetails("dollarValue", "dollarValue", objectSchemaInfo);
      this.f = addColumnDetails("dollarDelta", "dollarDelta", objectSchemaInfo);
      this.g = addColumnDetails("euroValue", "euroValue", objectSchemaInfo);
      this.h = addColumnDetails("euroDelta", "euroDelta", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      final a srcInfo = (a) src;
      final a dstInfo = (a) dst;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
      dstInfo.h = srcInfo.h;
    }
  }

  /**
   * Built once when the class loads; X() hands out this same instance.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both stay null until q() runs, and every accessor dereferences them.
   */
  private a columnInfo;
  private ProxyState<CurrencyStoredObject> proxyState;

  r1() {
    proxyState.p();
  }

  /**
   * The early return keeps a second call from replacing an existing state. c() is cast to this
   * class's column info, so the context must hold CurrencyStoredObject's info, as a0 arranges.
   */
  @Override
  public void q() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    this.columnInfo = (a) context.c();
    this.proxyState = new ProxyState<CurrencyStoredObject>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public double realmGet$dollarValue() {
    // Each getter first calls f().l(), then reads the value from the row given by g() with that
    // property's column key.
    proxyState.f().l();
    return (double) proxyState.g().u(columnInfo.e);
  }

  @Override
  public void realmSet$dollarValue(double value) {
    // When i() holds, the value is written through the row's table with the row key from K(), and
    // is dropped without error unless d() also holds; otherwise f().l() runs and the value is set
    // directly on the row.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.m().L(columnInfo.e, row.K(), value, true);
    } else {
      proxyState.f().l();
      proxyState.g().X(columnInfo.e, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public double realmGet$dollarDelta() {
    proxyState.f().l();
    return (double) proxyState.g().u(columnInfo.f);
  }

  @Override
  public void realmSet$dollarDelta(double value) {
    // Same two-path write as realmSet$dollarValue, aimed at the dollarDelta column.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.m().L(columnInfo.f, row.K(), value, true);
    } else {
      proxyState.f().l();
      proxyState.g().X(columnInfo.f, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public double realmGet$euroValue() {
    proxyState.f().l();
    return (double) proxyState.g().u(columnInfo.g);
  }

  @Override
  public void realmSet$euroValue(double value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.m().L(columnInfo.g, row.K(), value, true);
    } else {
      proxyState.f().l();
      proxyState.g().X(columnInfo.g, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public double realmGet$euroDelta() {
    proxyState.f().l();
    return (double) proxyState.g().u(columnInfo.h);
  }

  @Override
  public void realmSet$euroDelta(double value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.m().L(columnInfo.h, row.K(), value, true);
    } else {
      proxyState.f().l();
      proxyState.g().X(columnInfo.h, value);
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Properties are added in the same order as the column-info constructor reads their keys, and
    // the 4 given to the Builder matches the four properties added.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CurrencyStoredObject", false, 4, 0);
    RealmFieldType fieldType = RealmFieldType.DOUBLE;
    builder.b("", "dollarValue", fieldType, false, false, true);
    builder.b("", "dollarDelta", fieldType, false, false, true);
    builder.b("", "euroValue", fieldType, false, false, true);
    builder.b("", "euroDelta", fieldType, false, false, true);
    return builder.d();
  }

  public static OsObjectSchemaInfo X() {
    return expectedObjectSchemaInfo;
  }

  @SuppressWarnings("cast")
  public static a U(OsSchemaInfo schemaInfo) {
    return new a(schemaInfo);
  }

  /**
   * A hit in the cache returns the earlier proxy, so one source object never produces two rows
   * within one copy pass.
   */
  public static CurrencyStoredObject S(Realm realm, a columnInfo,
      CurrencyStoredObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // This cast is correct because obj is either
    // generated by RealmProxy or the original subclass
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (CurrencyStoredObject) cachedRealmObject;
    }

    Table table = realm.n1(CurrencyStoredObject.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.C0(columnInfo.e, newObject.realmGet$dollarValue());
    builder.C0(columnInfo.f, newObject.realmGet$dollarDelta());
    builder.C0(columnInfo.g, newObject.realmGet$euroValue());
    builder.C0(columnInfo.h, newObject.realmGet$euroDelta());

    // Create the underlying object and cache it before setting any object/objectlist references. This will allow us to break any circular dependencies by using the object cache.
    r1 realmObjectCopy = a0(realm, builder.e1());
    // Keyed by the source object, so a later S or T call in the same pass returns this copy.
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * A non-frozen proxy attached to a Realm whose c differs throws, even when the paths match; one
   * with the same c and the same path comes back unchanged. Frozen or unattached objects, and
   * those from another path, go on to the cache check and then to S.
   */
  public static CurrencyStoredObject T(Realm realm,
      a columnInfo, CurrencyStoredObject object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).B().f() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).B().f();
      if (otherRealm.c != realm.c) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CurrencyStoredObject) cachedRealmObject;
    }

    return S(realm, columnInfo, object, update, cache, flags);

  }

  public static CurrencyStoredObject V(CurrencyStoredObject realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // With maxDepth 0 a call at depth 0 still copies, while any call at depth 1 gets null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    CurrencyStoredObject unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new CurrencyStoredObject();
      // The new object is cached with its depth before its fields are filled.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // Example: cached at depth 2 and met again at depth 2 or 3, the earlier copy is returned
        // untouched.
        return (CurrencyStoredObject) cachedObject.b;
      } else {
        unmanagedObject = (CurrencyStoredObject) cachedObject.b;
        // Met at depth 1 after depth 2, the same instance is kept, its recorded depth drops to 1,
        // and the values below are written again.
        cachedObject.a = currentDepth;
      }
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).B().f();
    unmanagedObject.realmSet$dollarValue(realmObject.realmGet$dollarValue());
    unmanagedObject.realmSet$dollarDelta(realmObject.realmGet$dollarDelta());
    unmanagedObject.realmSet$euroValue(realmObject.realmGet$euroValue());
    unmanagedObject.realmSet$euroDelta(realmObject.realmGet$euroDelta());
    return unmanagedObject;
  }

  /**
   * Puts the realm, the row and this model's column info on the thread-local context before the
   * constructor runs, and calls a() on it afterwards. q() reads its column info and state from
   * this same context.
   */
  static r1 a0(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    objectContext.g(realm, row, realm.Y().f(CurrencyStoredObject.class), false, Collections.<String> emptyList());
    r1 obj = new r1();
    objectContext.a();
    return obj;
  }

  /**
   * A non-frozen proxy already in a Realm with the same path yields its existing row key and
   * nothing is written. Otherwise a new row is created and cached as object to row key before the
   * four doubles are set.
   */
  public static long Y(Realm realm, CurrencyStoredObject object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxyObject = (RealmObjectProxy)object;
      if (proxyObject.B().f() != null && proxyObject.B().f().getPath().equals(realm.getPath())) {
        return proxyObject.B().g().K();
      }
    }
    Table table = realm.n1(CurrencyStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.Y().f(CurrencyStoredObject.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$dollarValue(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$dollarDelta(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$euroValue(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$euroDelta(), false);
    return rowIndex;
  }

  /**
   * The per-object steps are the same as in Y, but the table pointer and column info are fetched
   * once. An object already in cache is skipped, so one that appears twice in the iterator gets a
   * single row.
   */
  public static void Z(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.n1(CurrencyStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.Y().f(CurrencyStoredObject.class);
    CurrencyStoredObject object = null;
    while (objects.hasNext()) {
      object = (CurrencyStoredObject) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxyObject = (RealmObjectProxy)object;
        if (proxyObject.B().f() != null && proxyObject.B().f().getPath().equals(realm.getPath())) {
          cache.put(object, proxyObject.B().g().K());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$dollarValue(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$dollarDelta(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$euroValue(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$euroDelta(), false);
    }
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A valid object prints like CurrencyStoredObject =
    // proxy[{dollarValue:1.5},{dollarDelta:-0.2},{euroValue:2.0},{euroDelta:0.1}].
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("CurrencyStoredObject = proxy[");
    stringBuilder.append("{dollarValue:");
    stringBuilder.append(realmGet$dollarValue());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dollarDelta:");
    stringBuilder.append(realmGet$dollarDelta());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{euroValue:");
    stringBuilder.append(realmGet$euroValue());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{euroDelta:");
    stringBuilder.append(realmGet$euroDelta());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> B() {
    // Null until q() runs; the static routines read the realm and row key of objects they receive
    // through this.
    return proxyState;
  }

  @Override
  public boolean equals(Object o) {
    // Match requires the same class, Realm path, k0() result, version ID, table name and row key;
    // the stored doubles are never compared.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    r1 aCurrencyStoredObject = (r1)o;

    BaseRealm realm = proxyState.f();
    BaseRealm otherRealm = aCurrencyStoredObject.proxyState.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Null-safe comparison: two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.k0() != otherRealm.k0()) return false;
    // Proxies of the same file and row key are still unequal when their version IDs differ.
    if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
      return false;
    }

    String tableName = proxyState.g().m().u();
    String otherTableName = aCurrencyStoredObject.proxyState.g().m().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
    if (proxyState.g().K() != aCurrencyStoredObject.proxyState.g().K()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Uses only path, table name and row key, which equal proxies share, so it agrees with equals;
    // a null name adds 0.
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().m().u();
    long rowIndex = proxyState.g().K();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row key into an int: key 5 adds 5, while key 4294967297 (high and low words
    // both 1) XORs to 4294967296 and casts to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }
}
