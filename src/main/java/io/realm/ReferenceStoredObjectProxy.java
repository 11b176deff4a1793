/*
 * Backs a ReferenceStoredObject with one table row holding a single string column, text, so its
 * accessors read and write the row rather than Java fields. a0 fills the thread's shared
 * RealmObjectContext before calling the constructor, and q later moves those values into a new
 * ProxyState and column-index holder. S and T copy a plain object into a Realm with an
 * OsObjectBuilder, Y and Z write rows directly through the native table pointer, and V turns a
 * stored object back into a plain one. A caller-supplied cache is checked first in S, T, Z and V,
 * so an object seen again yields the earlier result.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.Row;
import unnamed.RealmObjectProxy;

/**
* Realm proxy class used to provide data of the underlying object instead of relying on the {@link ReferenceStoredObject} instance itself.
*/
class l3 extends ReferenceStoredObject
implements RealmObjectProxy {

  /**
   * Created once at class load; X hands out this same instance, describing the class and its one
   * string field, text.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Filled in by q from the thread's context; it is null before that, and the accessors depend on
   * it.
   */
  private l3.a columnInfo;
  /**
   * Stays null until q runs; that null check is what makes q's setup run only once.
   */
  private ProxyState<ReferenceStoredObject> proxyState;

  /**
   * a0 constructs instances here while the thread's RealmObjectContext holds this object's realm,
   * row and column info.
   */
  l3() {
    proxyState.p();
  }

  @Override
  public void q() {
    // Repeated calls return at once and keep the first state.
    if (this.proxyState != null) {
      return;
    }

    // Reads the values a0 passed to this context immediately before creating the proxy.
    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    this.columnInfo = (l3.a) context.c();
    this.proxyState = new ProxyState<ReferenceStoredObject>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  public String realmGet$text() {
    // Calls l() on the owning BaseRealm, then reads the text column from the Row; the setter can
    // store null, so the result can be null.
    proxyState.f().l();
    return proxyState.g().V(columnInfo.textColIndex);
  }

  @Override
  public void realmSet$text(String value) {
    // If i() is true and d() is false, the new value is dropped silently.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      // Null goes to P on the row's table and any other string to Q, each with the column index,
      // the row's K() value and a trailing true.
      if (value == null) {
        row.m().P(columnInfo.textColIndex, row.K(), true);
      } else {
        row.m().Q(columnInfo.textColIndex, row.K(), value, true);
      }
    } else {
      proxyState.f().l();
      // Null is written with N on the row; any other string with l.
      if (value == null) {
        proxyState.g().N(columnInfo.textColIndex);
      } else {
        proxyState.g().l(columnInfo.textColIndex, value);
      }
    }
  }

  /**
   * The class and field names here are the strings l3.a uses to find the column index, so they
   * must change together.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ReferenceStoredObject", false, 1, 0);
    builder.b("", "text", RealmFieldType.STRING, false, false, false);
    return builder.d();
  }

  public static OsObjectSchemaInfo X() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves the text column index against the given schema, returning a new holder each call.
   */
  public static l3.a U(OsSchemaInfo schemaInfo) {
    return new l3.a(schemaInfo);
  }

  /**
   * Gives back the object itself if it is a non-frozen proxy of a realm at the same path, and
   * throws if that realm's c field differs from this realm's; otherwise it returns a cached copy
   * or builds one with S.
   */
  public static ReferenceStoredObject T(Realm realm, l3.a columnInfo, ReferenceStoredObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects bypass these checks and are copied or taken from the cache even when their
    // realm path matches.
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
      return (ReferenceStoredObject) cachedRealmObject;
    }

    return S(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Puts the text value into an OsObjectBuilder, wraps the builder's e1() result with a0, and
   * records the new proxy in cache under the plain object.
   */
  public static ReferenceStoredObject S(Realm realm, l3.a columnInfo, ReferenceStoredObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ReferenceStoredObject) cachedRealmObject;
    }

    Table table = realm.n1(ReferenceStoredObject.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.c1(columnInfo.textColIndex, newObject.realmGet$text());
    l3 managedCopy = a0(realm, builder.e1());
    // A later S or T call with the same input finds this copy instead of adding another row.
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /**
   * A non-frozen proxy at the same realm path returns its row's K() value with no write; any other
   * object gets a new row filled by native calls. This method inserts without checking cache
   * first.
   */
  public static long Y(Realm realm, ReferenceStoredObject object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).B().f() != null && ((RealmObjectProxy)object).B().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).B().g().K();
    }
    Table table = realm.n1(ReferenceStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    l3.a columnInfo = (l3.a) realm.Y().f(ReferenceStoredObject.class);
    long rowIndex = OsObject.createRow(table);
    // The mapping is stored before the text value is written.
    cache.put(object, rowIndex);
    String realmGet$text = object.realmGet$text();
    // Null text uses nativeSetNull and other values nativeSetString, both with false as the last
    // argument.
    if (realmGet$text != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.textColIndex, rowIndex, realmGet$text, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.textColIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Looks up the table pointer and column info once for the whole iterator and skips objects
   * already in cache; same-path proxies are only mapped to their row. Elements that are not
   * ReferenceStoredObject make the cast throw ClassCastException.
   */
  public static void Z(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.n1(ReferenceStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    l3.a columnInfo = (l3.a) realm.Y().f(ReferenceStoredObject.class);
    ReferenceStoredObject object = null;
    while (objects.hasNext()) {
      object = (ReferenceStoredObject) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).B().f() != null && ((RealmObjectProxy)object).B().f().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).B().g().K());
          continue;
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$text = object.realmGet$text();
        if (realmGet$text != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.textColIndex, rowIndex, realmGet$text, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.textColIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Null past maxDepth or for null input. Example: a copy first cached at depth 4 and reached
   * again at depth 2 is refreshed and its depth set to 2; reached later at depth 3, it is returned
   * as is because 3 >= 2.
   */
  public static ReferenceStoredObject V(ReferenceStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ReferenceStoredObject unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ReferenceStoredObject();
      // The depth saved here is what later visits compare against.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached object unless it is now reached at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (ReferenceStoredObject) cachedObject.b;
      }
      unmanagedObject = (ReferenceStoredObject) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).B().f();
    unmanagedObject.realmSet$text(realmObject.realmGet$text());
    return unmanagedObject;
  }

  /**
   * Loads the context with realm, row and the column info from realm.Y().f(...) before the
   * constructor and calls a() after it; q depends on that context, so keep this order.
   */
  static l3 a0(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    objectContext.g(realm, row, realm.Y().f(ReferenceStoredObject.class), false, Collections.emptyList());
    l3 proxy = new l3();
    objectContext.a();
    return proxy;
  }

  @Override
  public ProxyState<?> B() {
    return proxyState;
  }

    /**
     * True only when realm path, k0(), version ID, table name from u() and the row's K() value all
     * agree; a different class, such as a plain ReferenceStoredObject, never matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        l3 aReferenceStoredObject = (l3)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aReferenceStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0())
            return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aReferenceStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aReferenceStoredObject.proxyState.g().K()) return false;

        return true;
    }

    /**
     * Hashes path, table name and row value with 17 and 31, skipping version and k0() so equal
     * objects still agree. The long is folded by xoring its halves: 0x300000001 gives 2.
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
   * Prints "Invalid object" when invalid; otherwise, for example, ReferenceStoredObject =
   * proxy[{text:abc}], with a null value printed as null.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ReferenceStoredObject = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("text:");
    stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Holds the index of the single text column, matching super(1); b copies it between two holders
   * of this type.
   */
  static final class a extends ColumnInfo {
    long textColIndex;

    a(OsSchemaInfo schemaInfo) {
      super(1);
      // Finds "text" in the ReferenceStoredObject schema; both strings must match
      // createExpectedObjectSchemaInfo.
      this.textColIndex = a("text", "text", schemaInfo.b("ReferenceStoredObject"));
    }

    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      final l3.a src0 = (l3.a) src;
      final l3.a dst0 = (l3.a) dst;
      dst0.textColIndex = src0.textColIndex;
    }
  }
}
