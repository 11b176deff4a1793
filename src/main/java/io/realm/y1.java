/*
 * Maps objects of the SlideStoredObject model onto rows of a Realm table with five columns: id,
 * position, a link to ReferenceStoriesStoredObject, imageLink and status. Instances of y1 stand
 * for one row: its getters and setters read and write that row through the proxy state and the
 * column keys held in the nested column info. The static methods move data between plain objects
 * and rows: V builds detached copies, S and T copy objects in and update by id, b0 rewrites an
 * existing row, and Y and Z insert or update through native table calls. Links to the referenced
 * model are passed on to the matching static methods of x1, and identity maps shared across the
 * calls stop an object from being copied twice.
 */
package io.realm;

import io.realm.exceptions.RealmException;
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
import ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.Row;
import unnamed.RealmObjectProxy;

public class y1 extends SlideStoredObject
    implements RealmObjectProxy {

  /**
   * Resolves the five column keys of the "SlideStoredObject" schema by property name, so accessors
   * index columns by key rather than by position.
   */
  static final class a extends ColumnInfo {
    /**
     * In constructor order, e holds the id key, f position, g reference, h imageLink and i status.
     */
    long e;
    long f;
    long g;
    long h;
    long i;

    a(OsSchemaInfo schemaInfo) {
      // The count of 5 matches the five keys looked up below.
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SlideStoredObject");
      this.e = this.a("id", "id", objectSchemaInfo);
      this.f = this.a("position", "position", objectSchemaInfo);
      this.g = this.a("reference", "reference", objectSchemaInfo);
      this.h = this.a("imageLink", "imageLink", objectSchemaInfo);
      this.i = this.a("status", "status", objectSchemaInfo);
    }

    @Override
    protected final void b(ColumnInfo other, ColumnInfo dest) {
      final a src = (a) other;
      final a dst = (a) dest;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
    }
  }

  /**
   * Built once when the class loads; X hands out this same instance.
   */
  private static final OsObjectSchemaInfo c = W();

  /**
   * Both fields stay null until q runs; every accessor reads through them, so q must have run
   * before any getter or setter is used.
   */
  private a a_5;
  private ProxyState<SlideStoredObject> b;

  y1() {
    b.p();
  }

  @Override
  public void q() {
    if (this.b != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    this.a_5 = (a) context.c();
    this.b = new ProxyState<>(this);
    b.r(context.e());
    b.s(context.f());
    b.o(context.b());
    b.q(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$id() {
    b.f().l();
    return (long) b.g().C(a_5.e);
  }

  @Override
  public void realmSet$id(long value) {
    if (b.i()) {
      // Primary Key
      return;
    }
    b.f().l();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$position() {
    b.f().l();
    return (int) b.g().C(a_5.f);
  }

  @Override
  public void realmSet$position(int value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      row.m().O(a_5.f, row.K(), value, true);
    } else {
      b.f().l();
      b.g().p(a_5.f, value);
    }
  }

  @Override
  public ReferenceStoriesStoredObject realmGet$reference() {
    b.f().l();
    if (b.g().I(a_5.g)) {
      return null;
    }
    return b.f().y(ReferenceStoriesStoredObject.class, b.g().O(a_5.g), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$reference(ReferenceStoriesStoredObject value) {
    Realm realm = (Realm) b.f();
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      if (b.e().contains("reference")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.O0(value);
      }
      Row row = b.g();
      if (value == null) {
        row.F(a_5.g);
      } else {
        b.c(value);
        // The link stores the key of the target's row, taken from that object's own proxy state.
        row.m().N(a_5.g, row.K(), ((RealmObjectProxy) value).B().g().K(), true);
      }
    } else {
      b.f().l();
      if (value == null) {
        b.g().F(a_5.g);
      } else {
        b.c(value);
        // The value must be a RealmObjectProxy here; a plain object would fail this cast, because
        // this branch does not convert unmanaged values.
        b.g().o(a_5.g, ((RealmObjectProxy) value).B().g().K());
      }
    }
  }

  @Override
  public String realmGet$imageLink() {
    b.f().l();
    return b.g().V(a_5.h);
  }

  @Override
  public void realmSet$imageLink(String value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      if (value == null) {
        row.m().P(a_5.h, row.K(), true);
      } else {
        row.m().Q(a_5.h, row.K(), value, true);
      }
    } else {
      b.f().l();
      if (value == null) {
        b.g().N(a_5.h);
        return;
      }
      b.g().l(a_5.h, value);
    }
  }

  @Override
  public String realmGet$status() {
    b.f().l();
    return b.g().V(a_5.i);
  }

  @Override
  public void realmSet$status(String value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      Row row = b.g();
      if (value == null) {
        row.m().P(a_5.i, row.K(), true);
      } else {
        row.m().Q(a_5.i, row.K(), value, true);
      }
    } else {
      b.f().l();
      if (value == null) {
        b.g().N(a_5.i);
        return;
      }
      b.g().l(a_5.i, value);
    }
  }

  // Builds the schema this proxy expects for "SlideStoredObject".
  private static OsObjectSchemaInfo W() {
    // The count 5 equals the number of properties registered below.
    OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "SlideStoredObject", false, 5, 0);
    
    // id is the column that T, Y and Z search when they look up an existing row by value.
    builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
    
    builder.b("", "position", RealmFieldType.INTEGER, false, false, true);
    
    // The reference property is registered by target class name rather than by field type flags.
    builder.a("", "reference", RealmFieldType.OBJECT, "ReferenceStoriesStoredObject");
    
    builder.b("", "imageLink", RealmFieldType.STRING, false, false, false);
    
    builder.b("", "status", RealmFieldType.STRING, false, false, false);
    
    return builder.d();
  }

  public static OsObjectSchemaInfo X() {
    return c;
  }

  public static a U(OsSchemaInfo schemaInfo) {
    // Each call resolves a new set of column keys from the given schema; nothing is cached here.
    return new a(schemaInfo);
  }

  // Makes an unmanaged copy of a managed object, following links down to maxDepth.
  public static SlideStoredObject V(SlideStoredObject realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    SlideStoredObject unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new SlideStoredObject();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.minDepth) {
        return (SlideStoredObject) cachedObject.object;
      }
      unmanagedObject = (SlideStoredObject) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm var_realm = (Realm) ((RealmObjectProxy) realmObject).B().f();
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$position(realmObject.realmGet$position());
    // The linked object is copied one level deeper with the same cache, so shared and cyclic links
    // resolve to one copy.
    unmanagedObject.realmSet$reference(x1.V(realmObject.realmGet$reference(), currentDepth + 1, maxDepth, cache));
    unmanagedObject.realmSet$imageLink(realmObject.realmGet$imageLink());
    unmanagedObject.realmSet$status(realmObject.realmGet$status());
    return unmanagedObject;
  }

  // Creates a proxy bound to the given row.
  static y1 a0(BaseRealm realm, Row row) {
    // The context must be filled before new y1() because the proxy reads it in q. It is reset
    // right after construction so it does not leak into the next proxy.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    objectContext.g(realm, row, realm.Y().f(SlideStoredObject.class), false, Collections.<String>emptyList());
    y1 obj = new y1();
    objectContext.a();
    return obj;
  }

  // Copies an unmanaged object into the Realm as a new row.
  public static SlideStoredObject S(Realm realm, a columnInfo, SlideStoredObject newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A hit means this object was already copied in the current operation, so the existing copy is
    // returned instead of a second row.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (SlideStoredObject) cachedRealmObject;
    }
    Table table = realm.n1(SlideStoredObject.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.Q0(columnInfo.e, newObject.realmGet$id());
    builder.O0(columnInfo.f, newObject.realmGet$position());
    builder.c1(columnInfo.h, newObject.realmGet$imageLink());
    builder.c1(columnInfo.i, newObject.realmGet$status());

    // e1 creates the row from the builder values, and a0 wraps it in a proxy. The copy is cached
    // before any link is followed, so a cycle back to newObject finds this copy instead of
    // recursing forever.
    y1 managedCopy = a0(realm, builder.e1());
    cache.put(newObject, managedCopy);

    // Object references are set on the managed copy afterwards
    ReferenceStoriesStoredObject referenceObj = newObject.realmGet$reference();
    if (referenceObj == null) {
      managedCopy.realmSet$reference(null);
    } else {
      ReferenceStoriesStoredObject cachedReference = (ReferenceStoriesStoredObject) cache.get(referenceObj);
      if (cachedReference != null) {
        managedCopy.realmSet$reference(cachedReference);
      } else {
        // A reference not seen before is copied through x1.T with the same update flag, cache and
        // flags.
        managedCopy.realmSet$reference(x1.T(realm, (x1.a) realm.Y().f(ReferenceStoriesStoredObject.class), referenceObj, update, cache, flags));
      }
    }
    return managedCopy;
  }

  // Returns objects already managed by this Realm as they are; otherwise updates the row
  // with the same primary key or copies the object as a new row.
  public static SlideStoredObject T(Realm realm, a columnInfo, SlideStoredObject object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // An object that already belongs to a Realm with the same path is returned as it is. One whose
    // Realm has a different c value raises IllegalArgumentException. Frozen objects skip both
    // checks and are copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.B().f() != null) {
        final BaseRealm otherRealm = proxy.B().f();
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (SlideStoredObject) cachedRealmObject;
    }

    y1 realmObject = null;
    boolean canUpdate = update;
    // When update is requested, the row whose id matches is looked up. A result of -1 means there
    // is none, so canUpdate turns false and the object is inserted through S.
    if (canUpdate) {
      Table table = realm.n1(SlideStoredObject.class);
      long objKey = table.h(columnInfo.e, object.realmGet$id());
      if (objKey == -1L) {
        canUpdate = false;
      } else {
        try {
          // The try/finally resets the context even if building the proxy throws.
          objectContext.g(realm, table.x(objKey), columnInfo, false, Collections.<String>emptyList());
          realmObject = new y1();
          cache.put(object, realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    // Existing rows are overwritten through b0, and new objects go through S.
    return canUpdate ? b0(realm, columnInfo, realmObject, object, cache, flags) : S(realm, columnInfo, object, update, cache, flags);
  }

  // Inserts or updates the object's row and returns its key.
  public static long Y(Realm realm, SlideStoredObject object, Map<RealmModel, Long> cache) {
    // An object already bound to a Realm with the same path is not written; its row key is
    // returned as it is.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
        return proxy.B().g().K();
      }
    }
    Table table = realm.n1(SlideStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.Y().f(SlideStoredObject.class);
    long pkColumnKey = columnInfo.e;
    long objKey;
    if (Long.valueOf(object.realmGet$id()) != null) {
      objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
    } else {
      objKey = -1L;
    }
    // A missing id, shown by -1, creates a new row keyed by that id, so the method both inserts
    // and updates.
    if (objKey == -1L) {
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(object.realmGet$id()));
    }
    // The key is cached before links are followed, so a chain that leads back to this object
    // reuses this row.
    cache.put(object, objKey);
    Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$position(), false);

    ReferenceStoriesStoredObject referenceObj = object.realmGet$reference();
    if (referenceObj != null) {
      Long cachereference = cache.get(referenceObj);
      if (cachereference == null) {
        // Uncached targets are written first through x1.Y, which supplies the key to link to.
        cachereference = x1.Y(realm, referenceObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.g, objKey, cachereference, false);
    } else {
      // A null reference clears any link the row already had, which keeps updates exact.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.g, objKey);
    }
    String imageLink = object.realmGet$imageLink();
    if (imageLink != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, imageLink, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
    }
    String status = object.realmGet$status();
    if (status != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, status, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
    }
    return objKey;
  }

  // Inserts or updates the rows of all objects from the iterator.
  public static void Z(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    // The table pointer and column info are fetched once and reused for every object in the loop.
    Table table = realm.n1(SlideStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.Y().f(SlideStoredObject.class);
    long pkColumnKey = columnInfo.e;
    while (objects.hasNext()) {
      SlideStoredObject object = (SlideStoredObject) objects.next();
      // Objects already cached, including ones written as link targets earlier in the loop, are
      // skipped.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
          // Objects bound to this same Realm are only recorded with their existing row key and not
          // written again.
          cache.put(object, proxy.B().g().K());
          continue;
        }
      }
      long objKey;
      if (Long.valueOf(object.realmGet$id()) != null) {
        objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
      } else {
        objKey = -1L;
      }
      if (objKey == -1L) {
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
      }
      cache.put(object, objKey);
      Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$position(), false);

      ReferenceStoriesStoredObject referenceObj = object.realmGet$reference();
      if (referenceObj != null) {
        Long cachereference = cache.get(referenceObj);
        if (cachereference == null) {
          cachereference = x1.Y(realm, referenceObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.g, objKey, cachereference, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.g, objKey);
      }
      String imageLink = object.realmGet$imageLink();
      if (imageLink != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, imageLink, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
      }
      String status = object.realmGet$status();
      if (status != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, status, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
      }
    }
  }

  // Writes the values of newObject onto the existing row of realmObject.
  static SlideStoredObject b0(Realm realm, a columnInfo,
      SlideStoredObject realmObject, SlideStoredObject newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    Table table = realm.n1(SlideStoredObject.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.Q0(columnInfo.e, newObject.realmGet$id());
    builder.O0(columnInfo.f, newObject.realmGet$position());

    // Add common "object references" fields
    ReferenceStoriesStoredObject commonreference = newObject.realmGet$reference();
    if (commonreference == null) {
      // A null reference sets the link column to null, so a link on the old row does not survive
      // the update.
      builder.W0(columnInfo.g);
    } else {
      ReferenceStoriesStoredObject cachedReference = (ReferenceStoriesStoredObject) cache.get(commonreference);
      if (cachedReference != null) {
        builder.Z0(columnInfo.g, cachedReference);
      } else {
        // A new target is copied with update forced to true, so a target with an existing id is
        // overwritten rather than duplicated.
        builder.Z0(columnInfo.g, x1.T(realm, (x1.a) realm.Y().f(ReferenceStoriesStoredObject.class), commonreference, true, cache, flags));
      }
    }
    builder.c1(columnInfo.h, newObject.realmGet$imageLink());
    builder.c1(columnInfo.i, newObject.realmGet$status());
    builder.f1();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A proxy that fails RealmObject.isValid prints a fixed text instead of reading the row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("SlideStoredObject = proxy[");
    stringBuilder.append("{").append("id");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("position");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$position());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("reference");
    stringBuilder.append(":");
    // The linked object is shown only by its class name, which keeps the output short and avoids
    // following cycles.
    stringBuilder.append(realmGet$reference() != null ? "ReferenceStoriesStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("imageLink");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$imageLink() != null ? realmGet$imageLink() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{").append("status");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> B() {
    return b;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    y1 aSlideStoredObject = (y1) o;

    BaseRealm realm = this.b.f();
    BaseRealm otherRealm = aSlideStoredObject.b.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.k0() != otherRealm.k0()) return false;
    if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
      return false;
    }

    String tableName = b.g().m().u();
    String otherTableName = aSlideStoredObject.b.g().m().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (b.g().K() != aSlideStoredObject.b.g().K()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    String realmName = b.f().getPath();
    String tableName = b.g().m().u();
    long rowIndex = b.g().K();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XOR-ing its high and low halves.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }
}
