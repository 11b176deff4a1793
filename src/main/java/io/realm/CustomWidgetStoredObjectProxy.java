/*
 * Backs a CustomWidgetStoredObject with one table row holding a single string column, source, so
 * reads and writes go through the row instead of Java fields. New instances come from a0, which
 * loads the thread's shared RealmObjectContext before calling the constructor; q later reads that
 * context into a fresh ProxyState and column-index holder. S and T copy a plain object into a
 * Realm through an OsObjectBuilder, Y and Z insert rows directly by native table pointer, and V
 * copies a stored object back into a plain instance. S, T, Z and V look in a caller-supplied cache
 * first, so an object seen again returns the earlier result.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.Row;
import unnamed.RealmObjectProxy;

/**
* Realm proxy class used to provide data of the underlying object instead of relying on the {@link CustomWidgetStoredObject} instance itself.
*/
class l2 extends CustomWidgetStoredObject
implements RealmObjectProxy {

  /**
   * Built once when the class loads, and X returns this same instance each time; it names the
   * class and its one string field, source.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set by q from the thread's context; until q runs it is null and every accessor below would
   * fail on it.
   */
  private l2.a columnInfo;
  /**
   * Left null until q runs; q checks it for null so its setup happens only once.
   */
  private ProxyState<CustomWidgetStoredObject> proxyState;

  /**
   * a0 creates instances here while the thread's RealmObjectContext holds the realm, row and
   * column info for the new object.
   */
  l2() {
    proxyState.p();
  }

  @Override
  public void q() {
    // A second call returns at once and keeps the state from the first call.
    if (this.proxyState != null) {
      return;
    }

    // The values read below are the ones a0 passed to this context just before constructing the
    // proxy.
    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    this.columnInfo = (l2.a) context.c();
    this.proxyState = new ProxyState<CustomWidgetStoredObject>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  public String realmGet$source() {
    // Calls l() on the owning BaseRealm, then reads the string from the Row at this object's
    // source column; the result can be null because the setter can store null.
    proxyState.f().l();
    return proxyState.g().V(columnInfo.sourceColIndex);
  }

  @Override
  public void realmSet$source(String value) {
    // When i() is true but d() is false, the assignment is dropped with no error.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      // Null goes to P on the row's table and any other string to Q; both take the column index,
      // the row's K() value and a trailing true.
      if (value == null) {
        row.m().P(columnInfo.sourceColIndex, row.K(), true);
      } else {
        row.m().Q(columnInfo.sourceColIndex, row.K(), value, true);
      }
    } else {
      proxyState.f().l();
      // Null uses N on the row; any other string uses l with the value.
      if (value == null) {
        proxyState.g().N(columnInfo.sourceColIndex);
      } else {
        proxyState.g().l(columnInfo.sourceColIndex, value);
      }
    }
  }

  /**
   * These class and field names are the same strings l2.a uses when it resolves the column index,
   * so change both together.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CustomWidgetStoredObject", false, 1, 0);
    builder.b("", "source", RealmFieldType.STRING, false, false, false);
    return builder.d();
  }

  public static OsObjectSchemaInfo X() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves the column index against the given schema and returns a new holder on each call.
   */
  public static l2.a U(OsSchemaInfo schemaInfo) {
    return new l2.a(schemaInfo);
  }

  /**
   * Returns the object itself when it is already a non-frozen proxy in a realm at the same path;
   * throws if that realm's c field differs from this realm's, matching the other-thread message.
   * Otherwise it returns a cached copy or makes one with S.
   */
  public static CustomWidgetStoredObject T(Realm realm, l2.a columnInfo, CustomWidgetStoredObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip both checks, so even one from this same realm path is copied or taken
    // from the cache.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).B().f();
      if (otherRealm != null) {
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.l.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CustomWidgetStoredObject) cachedRealmObject;
    }

    return S(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Writes the source value through an OsObjectBuilder, turns the builder's e1() result into a
   * proxy with a0, and stores it in cache under the plain object.
   */
  public static CustomWidgetStoredObject S(Realm realm, l2.a columnInfo, CustomWidgetStoredObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (CustomWidgetStoredObject) cachedRealmObject;
    }

    Table table = realm.n1(CustomWidgetStoredObject.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.c1(columnInfo.sourceColIndex, newObject.realmGet$source());
    l2 managedCopy = a0(realm, builder.e1());
    // Keyed by the input object, so a later S or T call with the same object returns this managed
    // copy instead of adding another row.
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /**
   * Returns the K() value of an existing row for a non-frozen proxy at the same realm path and
   * writes nothing; otherwise it creates a row and writes source by native table pointer. Unlike
   * Z, it does not look in cache before inserting.
   */
  public static long Y(Realm realm, CustomWidgetStoredObject object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).B().f() != null && ((RealmObjectProxy)object).B().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).B().g().K();
    }
    Table table = realm.n1(CustomWidgetStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    l2.a columnInfo = (l2.a) realm.Y().f(CustomWidgetStoredObject.class);
    long rowIndex = OsObject.createRow(table);
    // The object is mapped to its new row before the field is written.
    cache.put(object, rowIndex);
    String realmGet$source = object.realmGet$source();
    // Null source becomes nativeSetNull, any other value nativeSetString; both pass false as the
    // last argument.
    if (realmGet$source != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sourceColIndex, rowIndex, realmGet$source, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.sourceColIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of Y: it fetches the table pointer and column info once for the whole iterator and
   * skips objects already in cache. Same-path proxies are mapped to their existing row and nothing
   * is written. Each element must be a CustomWidgetStoredObject, or the cast throws
   * ClassCastException.
   */
  public static void Z(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.n1(CustomWidgetStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    l2.a columnInfo = (l2.a) realm.Y().f(CustomWidgetStoredObject.class);
    CustomWidgetStoredObject object = null;
    while (objects.hasNext()) {
      object = (CustomWidgetStoredObject) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).B().f() != null && ((RealmObjectProxy)object).B().f().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).B().g().K());
          continue;
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$source = object.realmGet$source();
        if (realmGet$source != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.sourceColIndex, rowIndex, realmGet$source, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.sourceColIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Returns null past maxDepth or for null input. Example: an object first reached at depth 3 and
   * then at depth 1 reuses the cached copy, lowers its depth to 1 and copies source again; reached
   * once more at depth 2, the copy is returned unchanged because 2 >= 1.
   */
  public static CustomWidgetStoredObject V(CustomWidgetStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    CustomWidgetStoredObject unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new CustomWidgetStoredObject();
      // Later visits to the same object compare against this stored depth.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached object unless it is now reached at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (CustomWidgetStoredObject) cachedObject.b;
      }
      unmanagedObject = (CustomWidgetStoredObject) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).B().f();
    unmanagedObject.realmSet$source(realmObject.realmGet$source());
    return unmanagedObject;
  }

  /**
   * The context gets the realm, row and column info from realm.Y().f(...) before the constructor
   * runs, and a() is called after it; q reads that context, so this order has to stay.
   */
  static l2 a0(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    objectContext.g(realm, row, realm.Y().f(CustomWidgetStoredObject.class), false, Collections.emptyList());
    l2 proxy = new l2();
    objectContext.a();
    return proxy;
  }

  @Override
  public ProxyState<?> B() {
    return proxyState;
  }

    /**
     * Equal only when realm path, k0() result, version ID, table name from u() and the row's K()
     * value all match; an object of any other class, including a plain CustomWidgetStoredObject,
     * is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        l2 aCustomWidgetStoredObject = (l2)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aCustomWidgetStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0())
            return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aCustomWidgetStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aCustomWidgetStoredObject.proxyState.g().K()) return false;

        return true;
    }

    /**
     * Combines path, table name and row value in the 17/31 scheme, leaving out version and k0(),
     * so objects that are equal still hash the same. The long is folded by xoring its halves:
     * 0x100000002 gives 3.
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
   * Gives "Invalid object" for an invalid object; otherwise, for example, CustomWidgetStoredObject
   * = proxy[{source:abc}], with a null value shown as the word null.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("CustomWidgetStoredObject = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("source:");
    stringBuilder.append(realmGet$source() != null ? realmGet$source() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Holds the index of the one source column, hence super(1); b copies that index from one holder
   * of this type to another.
   */
  static final class a extends ColumnInfo {
    long sourceColIndex;

    a(OsSchemaInfo schemaInfo) {
      super(1);
      // Looks up "source" in the CustomWidgetStoredObject schema; both strings must match those in
      // createExpectedObjectSchemaInfo.
      this.sourceColIndex = a("source", "source", schemaInfo.b("CustomWidgetStoredObject"));
    }

    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      final l2.a src0 = (l2.a) src;
      final l2.a dst0 = (l2.a) dst;
      dst0.sourceColIndex = src0.sourceColIndex;
    }
  }
}
