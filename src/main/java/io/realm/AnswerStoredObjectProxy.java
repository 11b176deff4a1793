/*
 * A Realm proxy subclass of AnswerStoredObject for a two-column model: a string id and an integer
 * result. Static helpers build the expected schema, copy plain objects into a Realm through an
 * OsObjectBuilder, write rows directly through native Table setters, and make detached plain
 * copies. newProxyInstance prepares the object context from BaseRealm.l before it constructs a
 * proxy, and injectObjectContext later reads that context into proxyState. The cache maps passed
 * to the copy and insert paths link each source object to the proxy or row made for it, so an
 * object seen twice is stored once.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.Row;
import unnamed.RealmObjectProxy;

public class AnswerStoredObjectProxy extends AnswerStoredObject
    implements RealmObjectProxy {

  /**
   * Holds the two column values used by every accessor and insert path. The count given to super
   * and the fields set here must match the properties declared in createExpectedObjectSchema.
   */
  static final class AnswerStoredObjectColumnInfo extends ColumnInfo {
    long idIndex;
    long resultIndex;

    AnswerStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AnswerStoredObject");
      this.idIndex = this.a("id", "id", objectSchemaInfo);
      this.resultIndex = this.a("result", "result", objectSchemaInfo);
    }

    /**
     * Copies both fields from src to dst. Both arguments must be AnswerStoredObjectColumnInfo
     * instances, or the casts throw ClassCastException.
     */
    @Override
    protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final AnswerStoredObjectColumnInfo src = (AnswerStoredObjectColumnInfo) rawSrc;
      final AnswerStoredObjectColumnInfo dst = (AnswerStoredObjectColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.resultIndex = src.resultIndex;
    }
  }

  /**
   * Built once when the class loads and shared by all callers of getExpectedObjectSchema.
   */
  private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchema();

  private AnswerStoredObjectColumnInfo columnInfo;
  private ProxyState<AnswerStoredObject> proxyState;

  AnswerStoredObjectProxy() {
    proxyState.p();
  }

  /**
   * The early return keeps the first ProxyState, so repeated calls never replace its column info
   * or its context values.
   */
  @Override
  public void injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    this.columnInfo = (AnswerStoredObjectColumnInfo) context.c();
    this.proxyState = new ProxyState<AnswerStoredObject>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  public String realmGet$id() {
      proxyState.f().l();
    return proxyState.g().V(columnInfo.idIndex);
  }

  /**
   * There are two paths. When proxyState.i() is true, the value is written only if proxyState.d()
   * is also true, and otherwise the call returns without writing. In either path a null value
   * throws before anything is written.
   */
  @Override
  public void realmSet$id(String value) {
    if (proxyState.i()) {
        if (proxyState.d()) {
      Row row = proxyState.g();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
      }
      row.m().Q(columnInfo.idIndex, row.K(), value, true);
    }
      return;
    }
      proxyState.f().l();
      if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
  }
      proxyState.g().l(columnInfo.idIndex, value);
  }

  @Override
  public long realmGet$result() {
      proxyState.f().l();
    return proxyState.g().C(columnInfo.resultIndex);
  }

  /**
   * Follows the same two-path structure as realmSet$id, but has no null check because a primitive
   * long can't be null.
   */
  @Override
  public void realmSet$result(long value) {
    if (proxyState.i()) {
        if (proxyState.d()) {
      Row row = proxyState.g();
      row.m().O(columnInfo.resultIndex, row.K(), value, true);
    }
      return;
    }
      proxyState.f().l();
      proxyState.g().p(columnInfo.resultIndex, value);
  }

  public static OsObjectSchemaInfo getExpectedObjectSchema() {
    return schemaInfo;
  }

  public static AnswerStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new AnswerStoredObjectColumnInfo(schemaInfo);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchema() {
    // The 2 here matches the two properties added below. Adding a field means changing this count,
    // the super(2) in the column info, and every copy and insert path.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AnswerStoredObject", false, 2, 0);
    builder.b("", "id", RealmFieldType.STRING, false, false, true);
    builder.b("", "result", RealmFieldType.INTEGER, false, false, true);
    return builder.d();
  }

  /**
   * Frozen objects skip the ownership checks and are always copied. A live proxy whose Realm has a
   * different c value is rejected. One from a Realm with the same path is returned as it is, with
   * no copy made.
   */
  public static AnswerStoredObject copyOrUpdate(Realm realm, AnswerStoredObjectColumnInfo columnInfo, AnswerStoredObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      if (proxy.getProxyState().f() != null) {
        final BaseRealm otherRealm = proxy.getProxyState().f();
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
      return (AnswerStoredObject) cachedRealmObject;
    }

    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * The result is put in the cache before it is returned, so a later call with the same source
   * object gets the same proxy back and no second row is written.
   */
  public static AnswerStoredObject copy(Realm realm, AnswerStoredObjectColumnInfo columnInfo, AnswerStoredObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (AnswerStoredObject) cachedRealmObject;
    }

    Table table = realm.n1(AnswerStoredObject.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.c1(columnInfo.idIndex, newObject.realmGet$id());
    builder.Q0(columnInfo.resultIndex, newObject.realmGet$result());

    // Create the underlying object and cache it
    Row row = builder.e1();
    AnswerStoredObjectProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * A live proxy already stored in a Realm with this path adds no row, and its existing row key is
   * returned. Otherwise the new row index goes into the cache before the fields are written. A
   * null id is written with nativeSetNull instead of nativeSetString.
   */
  public static long insert(Realm realm, AnswerStoredObject object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy)object).getProxyState().f() != null
        && ((RealmObjectProxy)object).getProxyState().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).getProxyState().g().K();
    }
    Table table = realm.n1(AnswerStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    AnswerStoredObjectColumnInfo columnInfo = (AnswerStoredObjectColumnInfo) realm.Y().f(AnswerStoredObject.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$id = object.realmGet$id();
    if (realmGet$id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.resultIndex, rowIndex, object.realmGet$result(), false);
    return rowIndex;
  }

  /**
   * The table and column info are fetched once, before the loop. Objects already in the cache are
   * skipped, so a source object repeated in the iterator gives exactly one row.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.n1(AnswerStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    AnswerStoredObjectColumnInfo columnInfo = (AnswerStoredObjectColumnInfo) realm.Y().f(AnswerStoredObject.class);
    AnswerStoredObject object = null;
    while (objects.hasNext()) {
      object = (AnswerStoredObject) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy)object).getProxyState().f() != null
          && ((RealmObjectProxy)object).getProxyState().f().getPath().equals(realm.getPath())) {
        // Records the existing row key of an object already stored in this Realm, so no duplicate
        // row is made for it.
        cache.put(object, ((RealmObjectProxy)object).getProxyState().g().K());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$id = object.realmGet$id();
      if (realmGet$id != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.resultIndex, rowIndex, object.realmGet$result(), false);
    }
  }

  /**
   * A depth past the limit returns null. For example, currentDepth 2 with maxDepth 1 yields null.
   * Each source object maps to one plain copy, together with the smallest depth at which it was
   * seen.
   */
  public static AnswerStoredObject createDetachedCopy(AnswerStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    AnswerStoredObject unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new AnswerStoredObject();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (AnswerStoredObject)cachedObject.object;
      }
      unmanagedObject = (AnswerStoredObject)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).getProxyState().f();
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$result(realmObject.realmGet$result());
    return unmanagedObject;
  }

  static AnswerStoredObjectProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values
    BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    objectContext.g(realm, row, realm.Y().f(AnswerStoredObject.class), false, Collections.<String>emptyList());
    AnswerStoredObjectProxy obj = new AnswerStoredObjectProxy();
    objectContext.a();
    return obj;
  }

  @Override
  public ProxyState<?> getProxyState() {
    return proxyState;
  }

  /**
   * Two proxies are equal only when they share the Realm path, the same k0() result, the same
   * version id, the table name and the row key. Two different objects that hold identical field
   * values are therefore not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    AnswerStoredObjectProxy aAnswerStoredObject = (AnswerStoredObjectProxy)o;

    BaseRealm realm = proxyState.f();
    BaseRealm otherRealm = aAnswerStoredObject.proxyState.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.k0() != otherRealm.k0()) return false;
    if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

    String tableName = proxyState.g().m().u();
    String otherTableName = aAnswerStoredObject.proxyState.g().m().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().K() != aAnswerStoredObject.proxyState.g().K()) return false;

    return true;
  }

  /**
   * Uses only the path, the table name and the row key. Every pair that equals accepts therefore
   * gets the same hash. The shift and XOR fold the high 32 bits of the key into the int result, so
   * a key of 5 adds exactly 5.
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
   * The validity check comes first, so the fields are never read on an invalid object. A valid one
   * prints as AnswerStoredObject = proxy[{id:abc},{result:3}].
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("AnswerStoredObject = proxy[");
    
      stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{result:");
    stringBuilder.append(realmGet$result());
    stringBuilder.append("}");
      stringBuilder.append("]");
    return stringBuilder.toString();
  }

  
}
