/*
 * Backs a Realm model that has a long primary key `id` and a list `items` of RealmAnswersObject
 * links, and maps each accessor onto the row held by the proxy's ProxyState. The nested
 * column-info class looks up both column indices by name in the schema. q() fills each proxy's
 * column info and state from the thread-local object context, which newProxyInstance and
 * copyOrUpdate fill before constructing a proxy and clear afterwards. An unmanaged object is
 * brought in through copyOrUpdate, which goes on to update when its id already has a row and to
 * copy otherwise; both recurse into RealmAnswersObjectRealmProxy for list elements through a
 * shared identity cache. The insertOrUpdate methods write rows through the native table pointer
 * and return row indices, while createDetachedCopy goes the other way and builds unmanaged copies
 * down to a depth limit.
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

import unnamed.RealmAnswersHolder;
import unnamed.RealmAnswersObject;
import unnamed.ColumnInfo;
import unnamed.Row;
import unnamed.RealmModel;
import unnamed.ImportFlag;
import unnamed.RealmObjectProxy;

@SuppressWarnings("all")
public class RealmAnswersHolderRealmProxy extends RealmAnswersHolder
    implements RealmObjectProxy {

  /**
   * Holds the two column indices that are resolved by property name in the "RealmAnswersHolder"
   * object schema. copy lets the parent class overwrite an existing instance in place with the
   * indices of another instance.
   */
  static final class RealmAnswersHolderColumnInfo extends ColumnInfo {
    long idIndex;
    long itemsIndex;

    RealmAnswersHolderColumnInfo(OsSchemaInfo schemaInfo) {
      // Sized for the two columns registered below.
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RealmAnswersHolder");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.itemsIndex = addColumnDetails("items", "items", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      final RealmAnswersHolderColumnInfo src1 = (RealmAnswersHolderColumnInfo) src;
      final RealmAnswersHolderColumnInfo dst1 = (RealmAnswersHolderColumnInfo) dst;
      dst1.idIndex = src1.idIndex;
      dst1.itemsIndex = src1.itemsIndex;
    }
  }

  /**
   * Built once when the class loads, and handed out unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private RealmAnswersHolderColumnInfo columnInfo;
  private ProxyState<RealmAnswersHolder> proxyState2;
  /**
   * Wrapper over the native list, created on the first realmGet$items call and reused afterwards,
   * so repeated reads return the same RealmList instance.
   */
  private RealmList<RealmAnswersObject> itemsRealmList;

  RealmAnswersHolderRealmProxy() {
    proxyState2.p();
  }

  /**
   * Only the first call has an effect, because the null check turns later calls into no-ops. It
   * copies the column info, the realm, the row and two further values out of the thread-local
   * context, so the proxy only gets meaningful state while newProxyInstance or copyOrUpdate has
   * filled that context.
   */
  @Override
  public void q() {
    if (this.proxyState2 != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    this.columnInfo = (RealmAnswersHolderColumnInfo) context.c();
    this.proxyState2 = new ProxyState<RealmAnswersHolder>(this);
    proxyState2.r(context.e());
    proxyState2.s(context.f());
    proxyState2.o(context.b());
    proxyState2.q(context.d());
  }

  @Override
  public ProxyState<?> B() {
    return proxyState2;
  }

  @Override
  public long realmGet$id() {
    proxyState2.f().l();
    return (long) proxyState2.g().C(columnInfo.idIndex);
  }

  /**
   * While the proxy state reports i(), the call is ignored. Otherwise it checks the owning realm
   * and then always throws, because the primary key cannot change once the row exists.
   */
  @Override
  @SuppressWarnings("cast")
  public void realmSet$id(long value) {
    if (proxyState2.i()) {
      // Primary Key, do nothing
      return;
    }
    proxyState2.f().l();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  /**
   * Checks the realm on every call, but builds the RealmList over the row's native list only once.
   */
  @Override
  public RealmList<RealmAnswersObject> realmGet$items() {
    proxyState2.f().l();
    if (itemsRealmList != null) {
      return itemsRealmList;
    } else {
      OsList osList = proxyState2.g().D(columnInfo.itemsIndex);
      itemsRealmList = new RealmList<RealmAnswersObject>(RealmAnswersObject.class, osList, proxyState2.f());
      return itemsRealmList;
    }
  }

  /**
   * Writes into the row's native list. Elements must be managed proxies by the time the write
   * loops run, because each one is cast to RealmObjectProxy to read its row index.
   */
  @Override
  public void realmSet$items(RealmList<RealmAnswersObject> value) {
    if (proxyState2.i()) {
      // During the i() phase, the call returns without writing when d() is false or when "items"
      // is listed in e(). Otherwise a list for which p() is false is rebuilt, with nulls and
      // managed elements kept as they are and each unmanaged element replaced by realm.V0(item).
      if (!proxyState2.d() || proxyState2.e().contains("items")) {
        return;
      }
      if (value != null && !value.p()) {
        Realm realm = (Realm) proxyState2.f();
        RealmList<RealmAnswersObject> original = value;
        value = new RealmList<RealmAnswersObject>();
        for (RealmAnswersObject item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.V0(item));
          }
        }
      }
    }
    proxyState2.f().l();
    OsList osList = proxyState2.g().D(columnInfo.itemsIndex);
    // With equal lengths the positions are overwritten in place. For example, 3 new elements
    // against 3 stored ones set indices 0 to 2. Any other length, including a null value, clears
    // the list first, and a null value then leaves it empty.
    if (value != null && value.size() == osList.Y()) {
      // For lists of equal lengths, set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState2.c(linkedObject);
        osList.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
      }
    } else {
      // Otherwise, clear the list and add the objects again.
      osList.K();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState2.c(linkedObject);
        osList.k(((RealmObjectProxy) linkedObject).B().g().K());
      }
    }
  }

  /**
   * Declares the expected schema: `id` as INTEGER and `items` as a LIST linking to
   * RealmAnswersObject, with no other properties.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "RealmAnswersHolder", false, 2, 0);
    builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.a("", "items", RealmFieldType.LIST, "RealmAnswersObject");
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static RealmAnswersHolderColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RealmAnswersHolderColumnInfo(schemaInfo);
  }

  /**
   * Returns the object itself when it is a non-frozen proxy whose realm has the same path. It
   * throws when that realm's c differs from this realm's c. Otherwise it consults the identity
   * cache. With update set, a row found by id gets a fresh proxy that is cached before update
   * writes into it. An id with no row (-1) falls back to copy.
   */
  public static RealmAnswersHolder copyOrUpdate(Realm realm, RealmAnswersHolderColumnInfo columnInfo,
      RealmAnswersHolder object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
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
      return (RealmAnswersHolder) cachedRealmObject;
    }

    RealmAnswersHolder realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.n1(RealmAnswersHolder.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The context is filled just for the proxy construction, and the finally block clears it
          // even if construction throws.
          objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.RealmAnswersHolderRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row holding only the id and caches its proxy before the list is filled, so an
   * element that leads back to newObject resolves to this proxy. Each element is then taken from
   * the cache or copied through copyOrUpdate with the same update flag.
   */
  public static RealmAnswersHolder copy(Realm realm, RealmAnswersHolderColumnInfo columnInfo,
      RealmAnswersHolder newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RealmAnswersHolder) cachedRealmObject;
    }

    OsObjectBuilder builder = new OsObjectBuilder(realm.n1(RealmAnswersHolder.class), flags);
    builder.Q0(columnInfo.idIndex, newObject.realmGet$id());

    RealmAnswersHolderRealmProxy realmObject = newProxyInstance(realm, builder.e1());
    cache.put(newObject, realmObject);

    RealmList<RealmAnswersObject> itemsList = newObject.realmGet$items();
    if (itemsList != null) {
      RealmList<RealmAnswersObject> realmListitems = realmObject.realmGet$items();
      realmListitems.clear();
      for (int i = 0; i < itemsList.size(); i++) {
        RealmAnswersObject itemsItem = itemsList.get(i);
        RealmAnswersObject cacheitems = (RealmAnswersObject) cache.get(itemsItem);
        if (cacheitems != null) {
          realmListitems.add(cacheitems);
        } else {
          realmListitems.add(RealmAnswersObjectRealmProxy.copyOrUpdate(realm, (RealmAnswersObjectRealmProxy.RealmAnswersObjectColumnInfo) realm.Y().f(RealmAnswersObject.class), itemsItem, update, cache, flags));
        }
      }
    }

    return realmObject;
  }

  /**
   * A non-frozen proxy already in this realm just returns its row index. Otherwise the row is
   * found by id or created with that id when the search returns -1. The row index is cached before
   * the list is written, so a link cycle back to this object reuses the row.
   */
  public static long insertOrUpdate(Realm realm, RealmAnswersHolder object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).B().f() != null && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).B().g().K();
    }
    Table table = realm.n1(RealmAnswersHolder.class);
    long tableNativePtr = table.getNativePtr();
    RealmAnswersHolderColumnInfo columnInfo = (RealmAnswersHolderColumnInfo) realm.Y().f(RealmAnswersHolder.class);
    long pkColumnIndex = columnInfo.idIndex;
    Object primaryKeyValue = object.realmGet$id();
    long rowIndex = -1L;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
    }
    cache.put(object, rowIndex);

    // Follows the same rule as realmSet$items: equal lengths overwrite by position, and any other
    // length clears and appends. An element missing from the cache is inserted recursively, and
    // its row index is used.
    OsList itemsOsList = new OsList(table.x(rowIndex), columnInfo.itemsIndex);
    RealmList<RealmAnswersObject> itemsList = object.realmGet$items();
    if (itemsList != null && itemsList.size() == itemsOsList.Y()) {
      // For lists of equal lengths, set each element directly
      int objectsCount = itemsList.size();
      for (int i = 0; i < objectsCount; i++) {
        RealmAnswersObject itemsItem = itemsList.get(i);
        Long cacheItemIndexitems = cache.get(itemsItem);
        if (cacheItemIndexitems == null) {
          cacheItemIndexitems = RealmAnswersObjectRealmProxy.insertOrUpdate(realm, itemsItem, cache);
        }
        itemsOsList.V(i, cacheItemIndexitems);
      }
    } else {
      itemsOsList.K();
      if (itemsList != null) {
        for (RealmAnswersObject itemsItem : itemsList) {
          Long cacheItemIndexitems = cache.get(itemsItem);
          if (cacheItemIndexitems == null) {
            cacheItemIndexitems = RealmAnswersObjectRealmProxy.insertOrUpdate(realm, itemsItem, cache);
          }
          itemsOsList.k(cacheItemIndexitems);
        }
      }
    }

    return rowIndex;
  }

  /**
   * Handles each object like insertOrUpdate, but looks up the table, pointer and column info once
   * for the whole batch. Objects already present as cache keys are skipped, so an object repeated
   * in the iterator is written only once.
   */
  public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.n1(RealmAnswersHolder.class);
    long tableNativePtr = table.getNativePtr();
    RealmAnswersHolderColumnInfo columnInfo = (RealmAnswersHolderColumnInfo) realm.Y().f(RealmAnswersHolder.class);
    long pkColumnIndex = columnInfo.idIndex;
    RealmAnswersHolder object = null;
    while (objects.hasNext()) {
      object = (RealmAnswersHolder) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).B().f() != null && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).B().g().K());
          continue;
        }
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        OsList itemsOsList = new OsList(table.x(rowIndex), columnInfo.itemsIndex);
        RealmList<RealmAnswersObject> itemsList = object.realmGet$items();
        if (itemsList != null && itemsList.size() == itemsOsList.Y()) {
          // For lists of equal lengths, set each element directly
          int objectsCount = itemsList.size();
          for (int i = 0; i < objectsCount; i++) {
            RealmAnswersObject itemsItem = itemsList.get(i);
            Long cacheItemIndexitems = cache.get(itemsItem);
            if (cacheItemIndexitems == null) {
              cacheItemIndexitems = RealmAnswersObjectRealmProxy.insertOrUpdate(realm, itemsItem, cache);
            }
            itemsOsList.V(i, cacheItemIndexitems);
          }
        } else {
          itemsOsList.K();
          if (itemsList != null) {
            for (RealmAnswersObject itemsItem : itemsList) {
              Long cacheItemIndexitems = cache.get(itemsItem);
              if (cacheItemIndexitems == null) {
                cacheItemIndexitems = RealmAnswersObjectRealmProxy.insertOrUpdate(realm, itemsItem, cache);
              }
              itemsOsList.k(cacheItemIndexitems);
            }
          }
        }
      }
    }
  }

  /**
   * Returns null beyond maxDepth. The cache maps each managed object to its copy and the
   * shallowest depth at which it was copied. A later visit at the same or a greater depth reuses
   * that copy. A shallower visit refills the same copy so its list reaches further. For example,
   * with maxDepth 2, a first visit at depth 2 leaves items null, and a later visit at depth 1
   * refills items down to depth 2.
   */
  public static RealmAnswersHolder createDetachedCopy(RealmAnswersHolder realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmAnswersHolder unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new RealmAnswersHolder();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (RealmAnswersHolder)cachedObject.object;
      }
      unmanagedObject = (RealmAnswersHolder)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).B().f();

    // Deep copy of id
    unmanagedObject.realmSet$id(realmObject.realmGet$id());

    // Deep copy of items
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$items(null);
    } else {
      RealmList<RealmAnswersObject> manageditemsList = realmObject.realmGet$items();
      RealmList<RealmAnswersObject> unmanageditemsList = new RealmList<RealmAnswersObject>();
      unmanagedObject.realmSet$items(unmanageditemsList);
      // Elements are copied one level deeper through RealmAnswersObjectRealmProxy. Here
      // currentDepth is below maxDepth, so nextDepth never exceeds it.
      int nextDepth = currentDepth + 1;
      int size = manageditemsList.size();
      for (int i = 0; i < size; i++) {
        RealmAnswersObject item = RealmAnswersObjectRealmProxy.createDetachedCopy(manageditemsList.get(i), nextDepth, maxDepth, cache);
        unmanageditemsList.add(item);
      }
    }

    return unmanagedObject;
  }

  /**
   * Fills the thread-local context with the realm, the row and this class's column info,
   * constructs the proxy, and then clears the context. Unlike copyOrUpdate, the clearing is not in
   * a finally block.
   */
  static RealmAnswersHolderRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    objectContext.g(otherRealm, row, otherRealm.Y().f(RealmAnswersHolder.class), false, Collections.<String> emptyList());
    RealmAnswersHolderRealmProxy obj = new RealmAnswersHolderRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Writes every field of newObject into the existing row through one builder. Each list element
   * comes from the cache or from copyOrUpdate with update forced to true, and a null list is
   * written as an empty list. It returns the already-managed realmObject that was passed in.
   */
  static RealmAnswersHolder update(Realm realm, RealmAnswersHolderColumnInfo columnInfo,
      RealmAnswersHolder realmObject, RealmAnswersHolder newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    Table table = realm.n1(RealmAnswersHolder.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.Q0(columnInfo.idIndex, newObject.realmGet$id());

    RealmList<RealmAnswersObject> itemsList = newObject.realmGet$items();
    if (itemsList != null) {
      RealmList<RealmAnswersObject> itemsManagedCopy = new RealmList<RealmAnswersObject>();
      for (int i = 0; i < itemsList.size(); i++) {
        RealmAnswersObject itemsItem = itemsList.get(i);
        RealmAnswersObject cacheitems = (RealmAnswersObject) cache.get(itemsItem);
        if (cacheitems != null) {
          itemsManagedCopy.add(cacheitems);
        } else {
          itemsManagedCopy.add(RealmAnswersObjectRealmProxy.copyOrUpdate(realm, (RealmAnswersObjectRealmProxy.RealmAnswersObjectColumnInfo) realm.Y().f(RealmAnswersObject.class), itemsItem, true, cache, flags));
        }
      }
      builder.b1(columnInfo.itemsIndex, itemsManagedCopy);
    } else {
      builder.b1(columnInfo.itemsIndex, new RealmList<RealmAnswersObject>());
    }

    builder.f1();
    return realmObject;
  }

  /**
   * An invalid object prints as "Invalid object". The list appears only as its size, for example
   * "RealmAnswersHolder = proxy[{id:5},{items:RealmList<RealmAnswersObject>[3]}]".
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmAnswersHolder = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{items:");
    stringBuilder.append("RealmList<RealmAnswersObject>[").append(realmGet$items().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Combines the realm path, the table name and the row index, which equals also compares. The
   * 64-bit row index is folded into an int by XOR-ing its two halves.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState2.f().getPath();
    String tableName = proxyState2.g().m().u();
    long rowIndex = proxyState2.g().K();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only if they have the same class, realm path, k0() result, version ID,
   * table name and row index. Proxies over the same row but read at different versions are
   * therefore not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    RealmAnswersHolderRealmProxy aRealmAnswersHolder = (RealmAnswersHolderRealmProxy)o;

    BaseRealm realm = proxyState2.f();
    BaseRealm otherRealm = aRealmAnswersHolder.proxyState2.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.k0() != otherRealm.k0()) return false;
    if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

    String tableName = proxyState2.g().m().u();
    String otherTableName = aRealmAnswersHolder.proxyState2.g().m().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState2.g().K() != aRealmAnswersHolder.proxyState2.g().K()) return false;

    return true;
  }
}
