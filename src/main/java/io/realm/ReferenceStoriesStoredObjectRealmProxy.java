/*
 * Backs a Realm model that has two nullable string columns, `text` and `url`, and no primary key,
 * and maps each accessor onto the row held by the proxy's ProxyState. The column-info class
 * resolves both indices by name. q() fills each proxy's state from the thread-local context, which
 * newProxyInstance fills and clears around construction. Because there is no key to look up,
 * copyOrUpdate passes through to copy for any object that is not already in this realm, and copy
 * and insertOrUpdate each add a new row. createDetachedCopy copies the two strings into a fresh
 * unmanaged object.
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

import ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject;

import unnamed.ColumnInfo;
import unnamed.Row;
import unnamed.RealmModel;
import unnamed.ImportFlag;
import unnamed.RealmObjectProxy;

@SuppressWarnings("all")
public class ReferenceStoriesStoredObjectRealmProxy extends ReferenceStoriesStoredObject
    implements RealmObjectProxy {

  /**
   * Holds the text and url column indices looked up in the "ReferenceStoriesStoredObject" object
   * schema. copy overwrites an existing instance with another instance's indices.
   */
  static final class ReferenceStoriesStoredObjectColumnInfo extends ColumnInfo {
    long textIndex;
    long urlIndex;

    ReferenceStoriesStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ReferenceStoriesStoredObject");
      this.textIndex = addColumnDetails("text", "text", objectSchemaInfo);
      this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      final ReferenceStoriesStoredObjectColumnInfo src1 = (ReferenceStoriesStoredObjectColumnInfo) src;
      final ReferenceStoriesStoredObjectColumnInfo dst1 = (ReferenceStoriesStoredObjectColumnInfo) dst;
      dst1.textIndex = src1.textIndex;
      dst1.urlIndex = src1.urlIndex;
    }
  }

  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private ReferenceStoriesStoredObjectColumnInfo columnInfo;
  /**
   * Stays null until q() runs, and every accessor below depends on it.
   */
  private ProxyState<ReferenceStoriesStoredObject> proxyState;

  ReferenceStoriesStoredObjectRealmProxy() {
    proxyState.p();
  }

  /**
   * Only the first call has an effect. It reads column info, realm, row and two further values
   * from the thread-local context, so it must run while that context is filled.
   */
  @Override
  public void q() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    this.columnInfo = (ReferenceStoriesStoredObjectColumnInfo) context.c();
    this.proxyState = new ProxyState<ReferenceStoriesStoredObject>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  public ProxyState<?> B() {
    return proxyState;
  }

  /**
   * Checks the owning realm and then reads the string cell at textIndex.
   */
  @Override
  public String realmGet$text() {
    proxyState.f().l();
    return proxyState.g().V(columnInfo.textIndex);
  }

  /**
   * While i() is reported, the call does nothing if d() is false. Otherwise it writes straight
   * through the row's table, with P for null and Q for a value at row K() and a final true, and
   * skips the realm check. Outside that phase it checks the realm, then clears the cell with N for
   * null or stores the value with l.
   */
  @Override
  public void realmSet$text(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.m().P(columnInfo.textIndex, row.K(), true);
      } else {
        row.m().Q(columnInfo.textIndex, row.K(), value, true);
      }
      return;
    }

    proxyState.f().l();
    if (value == null) {
      proxyState.g().N(columnInfo.textIndex);
      return;
    }
    proxyState.g().l(columnInfo.textIndex, value);
  }

  @Override
  public String realmGet$url() {
    proxyState.f().l();
    return proxyState.g().V(columnInfo.urlIndex);
  }

  /**
   * Follows the same rules as realmSet$text, applied to urlIndex.
   */
  @Override
  public void realmSet$url(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.m().P(columnInfo.urlIndex, row.K(), true);
      } else {
        row.m().Q(columnInfo.urlIndex, row.K(), value, true);
      }
      return;
    }

    proxyState.f().l();
    if (value == null) {
      proxyState.g().N(columnInfo.urlIndex);
      return;
    }
    proxyState.g().l(columnInfo.urlIndex, value);
  }

  /**
   * Declares the expected schema: two STRING properties, text and url, with every flag false and
   * no primary key.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "ReferenceStoriesStoredObject", false, 2, 0);
    builder.b("", "text", RealmFieldType.STRING, false, false, false);
    builder.b("", "url", RealmFieldType.STRING, false, false, false);
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static ReferenceStoriesStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ReferenceStoriesStoredObjectColumnInfo(schemaInfo);
  }

  /**
   * Returns the object itself when it is a non-frozen proxy whose realm has the same path, and
   * throws when that realm's c differs from this realm's c. Otherwise it returns the cached copy
   * if one exists and hands everything else to copy.
   */
  public static ReferenceStoriesStoredObject copyOrUpdate(Realm realm,
      ReferenceStoriesStoredObjectColumnInfo columnInfo, ReferenceStoriesStoredObject object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.B().f() != null) {
        BaseRealm otherRealm = ((RealmObjectProxy) object).B().f();
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (ReferenceStoriesStoredObject) cachedRealmObject;
    }

    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Writes both strings, nulls included, through the builder and creates the row with e1(). The
   * new proxy is cached under newObject, so later copies of the same object return it.
   */
  public static ReferenceStoriesStoredObject copy(Realm realm,
      ReferenceStoriesStoredObjectColumnInfo columnInfo, ReferenceStoriesStoredObject newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ReferenceStoriesStoredObject) cachedRealmObject;
    }

    OsObjectBuilder builder = new OsObjectBuilder(realm.n1(ReferenceStoriesStoredObject.class), flags);
    builder.c1(columnInfo.textIndex, newObject.realmGet$text());
    builder.c1(columnInfo.urlIndex, newObject.realmGet$url());

    ReferenceStoriesStoredObjectRealmProxy realmObject = newProxyInstance(realm, builder.e1());
    cache.put(newObject, realmObject);

    return realmObject;
  }

  /**
   * A non-frozen proxy already in this realm returns its row index. Any other object always gets a
   * new row from createRow, with each string stored or explicitly set to null. Unlike copy, it
   * never reads a cached index first.
   */
  public static long insertOrUpdate(Realm realm, ReferenceStoriesStoredObject object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).B().f() != null && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).B().g().K();
    }
    Table table = realm.n1(ReferenceStoriesStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    ReferenceStoriesStoredObjectColumnInfo columnInfo = (ReferenceStoriesStoredObjectColumnInfo) realm.Y().f(ReferenceStoriesStoredObject.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$text = object.realmGet$text();
    if (realmGet$text != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
    }
    String realmGet$url = object.realmGet$url();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Looks up the table and column info once for the batch. Objects already present as cache keys
   * are skipped, so an object repeated in the iterator produces only one row.
   */
  public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.n1(ReferenceStoriesStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    ReferenceStoriesStoredObjectColumnInfo columnInfo = (ReferenceStoriesStoredObjectColumnInfo) realm.Y().f(ReferenceStoriesStoredObject.class);
    ReferenceStoriesStoredObject object = null;
    while (objects.hasNext()) {
      object = (ReferenceStoriesStoredObject) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).B().f() != null && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).B().g().K());
          continue;
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$text = object.realmGet$text();
        if (realmGet$text != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Returns null beyond maxDepth or for a null object. With no links to follow, a cached copy is
   * reused at any depth not shallower than its recorded depth. A shallower visit only lowers the
   * recorded depth and copies the same two strings again.
   */
  public static ReferenceStoriesStoredObject createDetachedCopy(
      ReferenceStoriesStoredObject realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ReferenceStoriesStoredObject unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ReferenceStoriesStoredObject();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (ReferenceStoriesStoredObject)cachedObject.object;
      }
      unmanagedObject = (ReferenceStoriesStoredObject)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).B().f();

    // Deep copy of text
    unmanagedObject.realmSet$text(realmObject.realmGet$text());

    // Deep copy of url
    unmanagedObject.realmSet$url(realmObject.realmGet$url());

    return unmanagedObject;
  }

  /**
   * Fills the thread-local context with realm, row and column info only for the construction, so
   * q() can read it, and clears it right after.
   */
  static ReferenceStoriesStoredObjectRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    objectContext.g(otherRealm, row, otherRealm.Y().f(ReferenceStoriesStoredObject.class), false, Collections.<String> emptyList());
    ReferenceStoriesStoredObjectRealmProxy obj = new ReferenceStoriesStoredObjectRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * An invalid object prints as "Invalid object", and null fields appear as the text "null", for
   * example "ReferenceStoriesStoredObject = proxy[{text:null},{url:...}]".
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ReferenceStoriesStoredObject = proxy[");
    stringBuilder.append("{text:");
    stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{url:");
    stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Uses the same identity as equals, namely realm path, table name and row index, with the long
   * row index folded by XOR of its halves.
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
   * Compares identity rather than field values. Two proxies are equal only when they match in
   * class, realm path, k0() result, version ID, table name and row index, so two rows with the
   * same text and url are not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ReferenceStoriesStoredObjectRealmProxy aReferenceStoriesStoredObject = (ReferenceStoriesStoredObjectRealmProxy)o;

    BaseRealm realm = proxyState.f();
    BaseRealm otherRealm = aReferenceStoriesStoredObject.proxyState.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.k0() != otherRealm.k0()) return false;
    if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

    String tableName = proxyState.g().m().u();
    String otherTableName = aReferenceStoriesStoredObject.proxyState.g().m().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().K() != aReferenceStoriesStoredObject.proxyState.g().K()) return false;

    return true;
  }
}
