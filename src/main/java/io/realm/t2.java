/*
 * Backs a GalleryStoredObject with a database row whose one persisted field, photoList, is a list
 * of PhotoStoredObject links. The nested column-info class keeps the key of that list column. The
 * static helpers build the schema description, copy unmanaged objects into a Realm (copyOrUpdate
 * then copy), write rows without creating proxies (insert and insertList), and copy rows back out
 * as plain objects (createDetachedCopy). Each copy and insert path shares one caller-supplied
 * identity map, so a source object met twice maps to a single row or proxy. Instance accessors
 * reach the list through the columnInfo and proxyState that q installs, and the getter keeps the
 * RealmList it builds.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class t2 extends GalleryStoredObject
    implements RealmObjectProxy {

  /**
   * Holds one value, photoListIndex, taken from the GalleryStoredObject entry of the given schema;
   * the accessors and insert paths use it to reach the list column.
   */
  static final class a extends ColumnInfo {
    long photoListIndex;

    a(OsSchemaInfo schemaInfo) {
      super(1);
      final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("GalleryStoredObject");
      this.photoListIndex = a("photoList", "photoList", objectSchemaInfo);
    }

    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      final t2.a src1 = (t2.a) src;
      final t2.a dst1 = (t2.a) dst;
      dst1.photoListIndex = src1.photoListIndex;
    }
  }

  /**
   * Built once when the class loads; getObjectSchemaInfo returns this same instance to every
   * caller.
   */
  private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

  private t2.a columnInfo;

  private ProxyState<GalleryStoredObject> proxyState;

  /**
   * Filled on the first realmGet$photoList call and never reset in this class, so later calls
   * return the same RealmList.
   */
  private RealmList<PhotoStoredObject> photoListCache;

  t2() {
    proxyState.p();
  }

  @Override
  public void q() {
    // Once proxyState is set, later calls return here and leave columnInfo and the proxy state as
    // they are.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    this.columnInfo = (t2.a) context.c();
    this.proxyState = new ProxyState<GalleryStoredObject>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  public RealmList<PhotoStoredObject> realmGet$photoList() {
    proxyState.f().l();
    // use the cached value if available
    if (photoListCache != null) {
        return photoListCache;
    } else {
        OsList osList = proxyState.g().D(columnInfo.photoListIndex);
        // Built only on the first call, from the row's list column at photoListIndex and the
        // proxy's realm, then kept for reuse.
        photoListCache = new RealmList<PhotoStoredObject>(PhotoStoredObject.class, osList, proxyState.f());
        return photoListCache;
    }
  }

  @Override
  public void realmSet$photoList(RealmList<PhotoStoredObject> value) {
    if (proxyState.i()) {
      // Inside this branch the setter returns early when d() is false or e() names photoList;
      // otherwise a list for which p() is false is rebuilt before writing.
      if (!proxyState.d() || proxyState.e().contains("photoList")) {
        return;
      }
      if (value != null && !value.p()) {
        final Realm realm = (Realm) proxyState.f();
        final RealmList<PhotoStoredObject> original = value;
        // A new list is built rather than editing value in place, so the caller's list keeps its
        // original items; nulls and managed items are copied over as they are, and every other
        // item is replaced by what realm.O0 returns for it.
        value = new RealmList<PhotoStoredObject>();
        for (PhotoStoredObject item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.O0(item));
          }
        }
      }
    }

    proxyState.f().l();
    OsList osList = proxyState.g().D(columnInfo.photoListIndex);
    if (value != null && value.size() == osList.Y()) {
      // For lists of equal lengths, set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.c(linkedObject);
        // The cast needs each element to be a RealmObjectProxy by this point; a plain model object
        // throws ClassCastException.
        osList.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
      }
      return;
    }

    // A null value, or one whose size differs from osList.Y(), reaches this call; for null the
    // method stops right after it.
    osList.K();
    if (value == null) {
      return;
    }
    int objects = value.size();
    for (int i = 0; i < objects; i++) {
      RealmModel linkedObject = value.get(i);
      proxyState.c(linkedObject);
      // Items are appended in list order, so the column ends up in the same order as value.
      osList.k(((RealmObjectProxy) linkedObject).B().g().K());
    }
  }

  private static OsObjectSchemaInfo buildSchemaInfo() {
    final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "GalleryStoredObject", false, 1, 0);
    // The schema has a single field, photoList, of type RealmFieldType.LIST linking to
    // PhotoStoredObject.
    builder.a("", "photoList", RealmFieldType.LIST, "PhotoStoredObject");
    return builder.d();
  }

  public static OsObjectSchemaInfo getObjectSchemaInfo() {
    return schemaInfo;
  }

  public static t2.a createColumnInfo(OsSchemaInfo schemaInfo) {
    return new t2.a(schemaInfo);
  }

  @Override
  public String toString() {
    // Invalid objects return before the list is read. For a valid gallery with three photos the
    // result is GalleryStoredObject = proxy[{photoList:RealmList<PhotoStoredObject>[3]}].
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("GalleryStoredObject = proxy[");
    stringBuilder.append("{photoList:");
    stringBuilder.append("RealmList<PhotoStoredObject>[").append(realmGet$photoList().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> B() {
    return proxyState;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Because classes must match exactly, a plain GalleryStoredObject never equals a proxy of this
    // class.
    if (o == null || getClass() != o.getClass()) return false;

    t2 aGallery = (t2)o;

    BaseRealm realm = this.proxyState.f();
    BaseRealm otherRealm = aGallery.proxyState.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Paths are compared null-safely: two null paths count as a match, one null path as a
    // mismatch.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.k0() != otherRealm.k0()) return false;
    if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

    String tableName = this.proxyState.g().m().u();
    String otherTableName = aGallery.proxyState.g().m().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Identity is decided by realm path, k0, version ID, table name and row value; the photo lists
    // themselves are never compared.
    if (this.proxyState.g().K() != aGallery.proxyState.g().K()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().m().u();
    long rowIndex = proxyState.g().K();

    // Uses path, table name and row value, a subset of what equals compares, so equal objects hash
    // alike. The last term folds the 64-bit row value by XOR of its high and low halves: rowIndex
    // 5 contributes 5, since its high half is zero.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  public static GalleryStoredObject copyOrUpdate(Realm realm, t2.a columnInfo, GalleryStoredObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A live proxy of a realm at the same path is returned unchanged, and one whose realm's c
    // differs from this realm's c throws. Frozen objects and proxies from other paths go on to
    // copying.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.B().f() != null) {
        final BaseRealm otherRealm = objProxy.B().f();
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    // The cache is checked here and again in copy, so an object already copied in this call tree
    // yields its earlier proxy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (GalleryStoredObject) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  public static GalleryStoredObject copy(Realm realm, t2.a columnInfo, GalleryStoredObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (GalleryStoredObject) cachedRealmObject;
    }

    Table table = realm.n1(GalleryStoredObject.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    t2 realmObjectCopy = newProxyInstance(realm, builder.e1());
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    RealmList<PhotoStoredObject> photoListList = newObject.realmGet$photoList();
    if (photoListList != null) {
      RealmList<PhotoStoredObject> photoListRealmList = realmObjectCopy.realmGet$photoList();
      // The list is cleared before appending, so it ends up with exactly the source items in
      // source order.
      photoListRealmList.clear();
      for (int i = 0; i < photoListList.size(); i++) {
        PhotoStoredObject photoListItem = photoListList.get(i);
        PhotoStoredObject cachephotoList = (PhotoStoredObject) cache.get(photoListItem);
        // Photos already copied in this run are reused from cache; the rest go through f3.T with
        // the same update flag, cache and flags.
        if (cachephotoList != null) {
          photoListRealmList.add(cachephotoList);
        } else {
          photoListRealmList.add(f3.T(realm, (f3.a) realm.Y().f(PhotoStoredObject.class), photoListItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  public static long insert(Realm realm, GalleryStoredObject object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      // A live proxy of a realm at the same path is not written again; its existing row value K()
      // is returned.
      if (objProxy.B().f() != null && objProxy.B().f().getPath().equals(realm.getPath())) {
        return objProxy.B().g().K();
      }
    }
    Table table = realm.n1(GalleryStoredObject.class);
    table.getNativePtr();
    t2.a columnInfo = (t2.a) realm.Y().f(GalleryStoredObject.class);
    long rowIndex = OsObject.createRow(table);
    // Recorded before the photo loop, so any lookup of this gallery made with the same cache
    // returns this row rather than a new one.
    cache.put(object, rowIndex);
    OsList photoListOsList = new OsList(table.x(rowIndex), columnInfo.photoListIndex);
    RealmList<PhotoStoredObject> photoListList = object.realmGet$photoList();
    // Same branch shape as realmSet$photoList: a matching size writes index by index with V,
    // anything else runs K and then appends with k.
    if (photoListList != null && photoListList.size() == photoListOsList.Y()) {
      int objectsCount = photoListList.size();
      for (int i = 0; i < objectsCount; i++) {
        PhotoStoredObject photoListItem = photoListList.get(i);
        Long cacheItemIndexphotoList = cache.get(photoListItem);
        if (cacheItemIndexphotoList == null) {
          // Photos missing from cache are resolved through f3.Y, which receives the same cache.
          cacheItemIndexphotoList = f3.Y(realm, photoListItem, cache);
        }
        photoListOsList.V(i, cacheItemIndexphotoList);
      }
    } else {
      photoListOsList.K();
      if (photoListList != null) {
        for (PhotoStoredObject photoListItem : photoListList) {
          Long cacheItemIndexphotoList = cache.get(photoListItem);
          if (cacheItemIndexphotoList == null) {
            cacheItemIndexphotoList = f3.Y(realm, photoListItem, cache);
          }
          photoListOsList.k(cacheItemIndexphotoList);
        }
      }
    }

    // Returns the row value produced by OsObject.createRow, not any earlier row.
    return rowIndex;
  }

  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.n1(GalleryStoredObject.class);
    table.getNativePtr();
    t2.a columnInfo = (t2.a) realm.Y().f(GalleryStoredObject.class);
    GalleryStoredObject object = null;
    while (objects.hasNext()) {
      object = (GalleryStoredObject) objects.next();
      // Objects already in cache are skipped, so one repeated in the iterator is written only
      // once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy objProxy = (RealmObjectProxy) object;
          if (objProxy.B().f() != null && objProxy.B().f().getPath().equals(realm.getPath())) {
            // A live proxy of a realm at this path is only recorded by its existing row value; no
            // new row is created for it.
            cache.put(object, objProxy.B().g().K());
            continue;
          }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        OsList photoListOsList = new OsList(table.x(rowIndex), columnInfo.photoListIndex);
        RealmList<PhotoStoredObject> photoListList = object.realmGet$photoList();
        if (photoListList != null && photoListList.size() == photoListOsList.Y()) {
          int objectsCount = photoListList.size();
          for (int i = 0; i < objectsCount; i++) {
            PhotoStoredObject photoListItem = photoListList.get(i);
            Long cacheItemIndexphotoList = cache.get(photoListItem);
            if (cacheItemIndexphotoList == null) {
              cacheItemIndexphotoList = f3.Y(realm, photoListItem, cache);
            }
            photoListOsList.V(i, cacheItemIndexphotoList);
          }
        } else {
          photoListOsList.K();
          if (photoListList != null) {
            for (PhotoStoredObject photoListItem : photoListList) {
              Long cacheItemIndexphotoList = cache.get(photoListItem);
              if (cacheItemIndexphotoList == null) {
                cacheItemIndexphotoList = f3.Y(realm, photoListItem, cache);
              }
              photoListOsList.k(cacheItemIndexphotoList);
            }
          }
        }
      }
    }
  }

  public static GalleryStoredObject createDetachedCopy(GalleryStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Null input or a depth past maxDepth gives null. With maxDepth 0 only the gallery itself is
    // copied, and its photoList is set to null by the currentDepth == maxDepth branch below.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    GalleryStoredObject unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // A copy cached at depth 2 is returned as is when met at depth 2 or 3; reached at depth 1
        // it is refilled and its stored depth lowered, since fewer levels were copied the first
        // time.
        return (GalleryStoredObject) cachedObject.b;
      }
      unmanagedObject = (GalleryStoredObject) cachedObject.b;
      cachedObject.a = currentDepth;
    } else {
      unmanagedObject = new GalleryStoredObject();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    Realm realmSource = (Realm) ((RealmObjectProxy) realmObject).B().f();
    // Deep copy of photoList
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$photoList(null);
    } else {
      RealmList<PhotoStoredObject> managedphotoListList = realmObject.realmGet$photoList();
      RealmList<PhotoStoredObject> unmanagedphotoListList = new RealmList<PhotoStoredObject>();
      // The empty list is attached before it is filled; each photo is copied by f3.V one level
      // deeper, sharing the same cache.
      unmanagedObject.realmSet$photoList(unmanagedphotoListList);
      int nextDepth = currentDepth + 1;
      int size = managedphotoListList.size();
      for (int i = 0; i < size; i++) {
        PhotoStoredObject item = f3.V(managedphotoListList.get(i), nextDepth, maxDepth, cache);
        unmanagedphotoListList.add(item);
      }
    }
    return unmanagedObject;
  }

  static t2 newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    // objectContext.g receives the realm, the row and the value realm.Y().f gives for
    // GalleryStoredObject before the proxy is constructed, and objectContext.a runs right after; q
    // reads its values from the same BaseRealm.l.get() context.
    objectContext.g(realm, row, realm.Y().f(GalleryStoredObject.class), false, Collections.<String>emptyList());
    t2 obj = new t2();
    objectContext.a();
    return obj;
  }
}
