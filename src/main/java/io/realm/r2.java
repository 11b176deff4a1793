/*
 * Backs FooterStoredObject with a table row holding a nullable string, a long and a link to a
 * CommercialLabelStoredObject row. It follows the same pattern as the currency proxy: column info
 * read from the FooterStoredObject schema, state bound in q() from the thread-local context that
 * a0 fills, and static copy, detach and insert routines. What differs is the link. Each routine
 * handles the scalar columns first, then the label, passing the label to k2.T, k2.V or k2.Y with
 * the same cache. In S and Y, a label the cache already holds is reused rather than passed on
 * again.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class r2 extends FooterStoredObject
    implements RealmObjectProxy {

  /**
   * The commercialLabel key points at a link column, which the expected schema adds with builder.a
   * instead of b.
   */
  static final class a extends ColumnInfo {
    // column keys: e = authors, f = views, g = commercialLabel
    long e;
    long f;
    long g;

    a(OsSchemaInfo schemaInfo) {
      // The 3 equals the number of addColumnDetails calls below.
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FooterStoredObject");
      this.e = addColumnDetails("authors", "authors", objectSchemaInfo);
      this.f = addColumnDetails("views", "views", objectSchemaInfo);
      this.g = addColumnDetails("commercialLabel", "commercialLabel", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      // Copies all three keys; the casts throw if either argument belongs to another model.
      final a srcInfo = (a) src;
      final a dstInfo = (a) dst;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
    }
  }

  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private a columnInfo;
  private ProxyState<FooterStoredObject> proxyState;

  r2() {
    proxyState.p();
  }

  @Override
  public void q() {
    // Returns early once bound, so a second call never replaces the state; c() must hold
    // FooterStoredObject's column info for the cast to pass.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    this.columnInfo = (a) context.c();
    this.proxyState = new ProxyState<FooterStoredObject>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  public String realmGet$authors() {
    proxyState.f().l();
    return proxyState.g().V(columnInfo.e);
  }

  /**
   * authors is the only property here whose setter accepts null. On the i() path null goes through
   * P and text through Q on the row's table; on the direct path null goes through N and text
   * through l.
   */
  @Override
  public void realmSet$authors(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.m().P(columnInfo.e, row.K(), true);
      } else {
        row.m().Q(columnInfo.e, row.K(), value, true);
      }
    } else {
      proxyState.f().l();
      if (value == null) {
        proxyState.g().N(columnInfo.e);
        return;
      }
      proxyState.g().l(columnInfo.e, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$views() {
    proxyState.f().l();
    return (long) proxyState.g().C(columnInfo.f);
  }

  @Override
  public void realmSet$views(long value) {
    // Same two-path shape as the other setters, using O on the table or p on the row for the long
    // value.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.m().O(columnInfo.f, row.K(), value, true);
    } else {
      proxyState.f().l();
      proxyState.g().p(columnInfo.f, value);
    }
  }

  @Override
  public CommercialLabelStoredObject realmGet$commercialLabel() {
    proxyState.f().l();
    if (proxyState.g().I(columnInfo.g)) {
      return null;
    }
    return proxyState.f().y(CommercialLabelStoredObject.class, proxyState.g().O(columnInfo.g), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$commercialLabel(CommercialLabelStoredObject value) {
    Realm realm = (Realm) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      // On the i() path, the write is skipped entirely when e() contains "commercialLabel".
      boolean commercialLabelExists = proxyState.e().contains("commercialLabel");
      if (commercialLabelExists) {
        return;
      }
      // an unmanaged value is copied into the Realm first
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.O0(value);
      }
      final Row row = proxyState.g();
      // Null clears the link with F. Otherwise c(value) runs before the link is set to the label's
      // own row key, which is read through its B() state; that cast relies on value being managed
      // by this point.
      if (value == null) {
        row.F(columnInfo.g);
      } else {
        proxyState.c(value);
        row.m().N(columnInfo.g, row.K(), ((RealmObjectProxy) value).B().g().K(), true);
      }
    } else {
      // Unlike the branch above, an unmanaged value is not copied first here. A non-null value
      // must already be a proxy, because it is cast to RealmObjectProxy to get its row key.
      proxyState.f().l();
      if (value == null) {
        proxyState.g().F(columnInfo.g);
        return;
      }
      proxyState.c(value);
      proxyState.g().o(columnInfo.g, ((RealmObjectProxy) value).B().g().K());
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 3 matches the properties added below. authors is the only one whose last flag is false,
    // and commercialLabel is added with a, naming CommercialLabelStoredObject as its target.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FooterStoredObject", false, 3, 0);
    builder.b("", "authors", RealmFieldType.STRING, false, false, false);
    builder.b("", "views", RealmFieldType.INTEGER, false, false, true);
    builder.a("", "commercialLabel", RealmFieldType.OBJECT, "CommercialLabelStoredObject");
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
   * Scalars go through the builder. The row and its cache entry exist before the label is handled,
   * so anything reached through the label that leads back to newObject finds it in the cache.
   */
  public static FooterStoredObject S(Realm realm, a columnInfo,
      FooterStoredObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // This cast is correct because obj is either
    // generated by RealmProxy or the original subclass
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (FooterStoredObject) cachedRealmObject;
    }

    Table table = realm.n1(FooterStoredObject.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.c1(columnInfo.e, newObject.realmGet$authors());
    builder.Q0(columnInfo.f, newObject.realmGet$views());

    // Create the underlying object and cache it before setting any object/objectlist references. This will allow us to break any circular dependencies by using the object cache.
    r2 realmObjectCopy = a0(realm, builder.e1());
    cache.put(newObject, realmObjectCopy);

    // Finally add any object or list references
    CommercialLabelStoredObject commercialLabelObj = newObject.realmGet$commercialLabel();
    // There are three cases. With no label, the link is cleared. A label the cache already maps is
    // linked to its existing copy. Any other label goes to k2.T with the same cache and flags, and
    // the result is linked.
    if (commercialLabelObj == null) {
      realmObjectCopy.realmSet$commercialLabel(null);
    } else {
      CommercialLabelStoredObject cachecommercialLabel = (CommercialLabelStoredObject) cache.get(commercialLabelObj);
      if (cachecommercialLabel != null) {
        realmObjectCopy.realmSet$commercialLabel(cachecommercialLabel);
      } else {
        // realm.Y().f(...) is cast to k2.a, so the column info registered for
        // CommercialLabelStoredObject must be of that type.
        realmObjectCopy.realmSet$commercialLabel(k2.T(realm, (k2.a) realm.Y().f(CommercialLabelStoredObject.class), commercialLabelObj, update, cache, flags));
      }
    }

    return realmObjectCopy;
  }

  public static FooterStoredObject T(Realm realm,
      a columnInfo, FooterStoredObject object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Same checks as the currency proxy's T: a differing c throws before the path is compared, and
    // a same-path proxy comes back unchanged.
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
      return (FooterStoredObject) cachedRealmObject;
    }

    return S(realm, columnInfo, object, update, cache, flags);

  }

  /**
   * Copies authors and views at currentDepth and passes the label to k2.V at currentDepth + 1.
   * Example: with maxDepth 1, this footer is copied at depth 0 and the label call runs at depth 1.
   */
  public static FooterStoredObject V(FooterStoredObject realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    FooterStoredObject unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new FooterStoredObject();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // A footer met again at the same or a greater depth gets its earlier copy, with no second
        // label copy.
        return (FooterStoredObject) cachedObject.b;
      } else {
        unmanagedObject = (FooterStoredObject) cachedObject.b;
        // Met at a shallower depth, the same instance is refilled, including a fresh k2.V call
        // from the new, lower depth.
        cachedObject.a = currentDepth;
      }
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).B().f();
    unmanagedObject.realmSet$authors(realmObject.realmGet$authors());
    unmanagedObject.realmSet$views(realmObject.realmGet$views());

    // Deep copy of commercialLabel
    unmanagedObject.realmSet$commercialLabel(k2.V(realmObject.realmGet$commercialLabel(), currentDepth + 1, maxDepth, cache));

    return unmanagedObject;
  }

  static r2 a0(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    // Fills the thread-local context before construction and calls a() after; q() reads its column
    // info and state from that same context.
    objectContext.g(realm, row, realm.Y().f(FooterStoredObject.class), false, Collections.<String> emptyList());
    r2 obj = new r2();
    objectContext.a();
    return obj;
  }

  /**
   * The footer's row key is in cache before k2.Y is called with that same cache, and a label
   * already mapped there is linked by its recorded key without another insert.
   */
  public static long Y(Realm realm, FooterStoredObject object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxyObject = (RealmObjectProxy)object;
      if (proxyObject.B().f() != null && proxyObject.B().f().getPath().equals(realm.getPath())) {
        return proxyObject.B().g().K();
      }
    }
    Table table = realm.n1(FooterStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.Y().f(FooterStoredObject.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$authors = object.realmGet$authors();
    // A null author is stored with nativeSetNull rather than skipped, so a new row never keeps
    // whatever the column held by default.
    if (realmGet$authors != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$authors, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$views(), false);

    CommercialLabelStoredObject commercialLabelObj = object.realmGet$commercialLabel();
    // A null label calls nativeNullifyLink; a non-null one is looked up in cache first and
    // inserted through k2.Y only on a miss.
    if (commercialLabelObj != null) {
      Long cachecommercialLabel = cache.get(commercialLabelObj);
      if (cachecommercialLabel == null) {
        cachecommercialLabel = k2.Y(realm, commercialLabelObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cachecommercialLabel, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.g, rowIndex);
    }
    return rowIndex;
  }

  /**
   * Per-object steps match Y, with the table pointer and column info fetched once for the whole
   * iterator; labels are still handled one object at a time.
   */
  public static void Z(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.n1(FooterStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.Y().f(FooterStoredObject.class);
    FooterStoredObject object = null;
    while (objects.hasNext()) {
      object = (FooterStoredObject) objects.next();
      // An object met earlier, in this loop or before it, is skipped, so a footer repeated in the
      // iterator gets one row.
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
      String realmGet$authors = object.realmGet$authors();
      if (realmGet$authors != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$authors, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$views(), false);

      CommercialLabelStoredObject commercialLabelObj = object.realmGet$commercialLabel();
      if (commercialLabelObj != null) {
        Long cachecommercialLabel = cache.get(commercialLabelObj);
        if (cachecommercialLabel == null) {
          cachecommercialLabel = k2.Y(realm, commercialLabelObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cachecommercialLabel, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.g, rowIndex);
      }
    }
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("FooterStoredObject = proxy[");
    stringBuilder.append("{authors:");
    // A null author prints as the text null.
    stringBuilder.append(realmGet$authors() != null ? realmGet$authors() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{views:");
    stringBuilder.append(realmGet$views());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{commercialLabel:");
    // The link shows only the target class name or null, never the label's values.
    stringBuilder.append(realmGet$commercialLabel() != null ? "CommercialLabelStoredObject" : "null");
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
    // Same identity rules as the currency proxy: class, Realm path, k0() result, version ID, table
    // name and row key must all match, and field values are not compared.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    r2 aFooterStoredObject = (r2)o;

    BaseRealm realm = proxyState.f();
    BaseRealm otherRealm = aFooterStoredObject.proxyState.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.k0() != otherRealm.k0()) return false;
    if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
      return false;
    }

    String tableName = proxyState.g().m().u();
    String otherTableName = aFooterStoredObject.proxyState.g().m().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
    if (proxyState.g().K() != aFooterStoredObject.proxyState.g().K()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // With path hash p, table-name hash t and folded row key k, this yields 31*(31*(527+p)+t)+k in
    // int arithmetic, wrapping on overflow; null names count as 0.
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().m().u();
    long rowIndex = proxyState.g().K();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }
}
