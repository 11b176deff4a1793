/*
 * Maps the RealmAnswer model onto the SeenAnswer table, whose one column, the integer answerId, is
 * what the copy paths use to find existing rows. A proxy reads its column keys and its d0 holder
 * from the object context in io.realm.a.l during q, so l and e call g on that context with realm,
 * row and column info before constructing a proxy, and a afterwards. Copying goes through e, which
 * picks m for a row already holding the answerId and d for a new row; j and k insert without
 * proxies, and g builds unmanaged copies. Each static path records results in a caller-supplied
 * map keyed by source object, so an object reached twice maps to one row.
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

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmAnswer;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

/**
 * Proxy class for RealmAnswer, stored in the "SeenAnswer" table.
 * This class shadows the RealmAnswer class at runtime, adding required accessor methods.
 */
public class c1 extends unnamed.RealmAnswer
    implements RealmObjectProxy {

  /**
   * Built once when the class loads; i returns this same instance each time.
   */
  private static final OsObjectSchemaInfo d = h();

  /**
   * Column keys taken from the object context; null until q has run.
   */
  private a b;
  /**
   * Realm and row holder of this proxy; q fills it once and uses its null state as the
   * not-yet-initialized check.
   */
  private d0<unnamed.RealmAnswer> c;

  /**
   * Column keys of SeenAnswer, resolved by name from the schema passed in; b copies the key from
   * one instance into another.
   */
  static final class a extends ColumnInfo {
    // column key of answerId
    long e;

    a(OsSchemaInfo schemaInfo) {
      super(1);
      final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SeenAnswer");
      this.e = a("answerId", "answerId", objectSchemaInfo);
    }

    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      final a src1 = (a)src;
      final a dst1 = (a)dst;
      dst1.e = src1.e;
    }
  }

  c1() {
    c.p();
  }

  @Override
  public void q() {
    // Later calls keep the holder and keys from the first call.
    if (c != null) {
      return;
    }

    final io.realm.a.e context = io.realm.a.l.get();
    this.b = (a) context.c();
    this.c = new d0<unnamed.RealmAnswer>(this);
    c.r(context.e());
    c.s(context.f());
    c.o(context.b());
    c.q(context.d());
  }

  @Override
  public d0<?> B() {
    return c;
  }

  @Override
  public long realmGet$answerId() {
    c.f().l();
    return (long) c.g().C(b.e);
  }

  @Override
  public void assignAnswerId(long value) {
    // While the holder reports i, the call returns without writing or failing.
    if (c.i()) {
      // default value of the primary key field is ignored.
      return;
    }

    // Otherwise it always throws after l runs on the realm, even if the new value equals the
    // stored one, as no comparison is made.
    c.f().l();
    throw new RealmException("Primary key field 'answerId' cannot be changed after object was created.");
  }

  // Schema of the SeenAnswer table as this proxy expects it.
  private static OsObjectSchemaInfo h() {
    OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "SeenAnswer", false, 1, 0);
    builder.b("", "answerId", RealmFieldType.INTEGER, true, false, true);
    return builder.d();
  }

  public static OsObjectSchemaInfo i() {
    return d;
  }

  public static a f(OsSchemaInfo schemaInfo) {
    return new a(schemaInfo);
  }

  // Creates a proxy bound to the given row.
  static c1 l(io.realm.a realm, Row row) {
    final io.realm.a.e objectContext = io.realm.a.l.get();
    objectContext.g(realm, row, realm.Y().f(unnamed.RealmAnswer.class), false, Collections.<String> emptyList());
    // Construction falls between the context calls g and a, the same pairing e uses around its own
    // new c1.
    c1 obj = new c1();
    objectContext.a();
    return obj;
  }

  // Returns the managed counterpart of the object; with update set, an existing row with the same answerId is overwritten.
  public static unnamed.RealmAnswer e(e0 realm, a columnInfo, unnamed.RealmAnswer object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A non-frozen managed object is returned unchanged when it already lives in this realm's
    // file; frozen objects and those of another file are copied like unmanaged ones.
    if (object instanceof RealmObjectProxy) {
      if (!o0.isFrozen(object) &&
      ((RealmObjectProxy) object).B().f() != null) {
        io.realm.a otherRealm = ((RealmObjectProxy) object).B().f();
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    io.realm.a.e objectContext = io.realm.a.l.get();
    // An object already copied with this map gets the proxy made for it, so it gets no second row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (unnamed.RealmAnswer) cachedRealmObject;
    }

    unnamed.RealmAnswer realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.n1(unnamed.RealmAnswer.class);
      long pkColumnIndex = columnInfo.e;
      // h returns -1 when no row holds this answerId; the copy then creates a row as though update
      // had been false.
      long rowIndex = table.h(pkColumnIndex, object.realmGet$answerId());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new c1();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // The finally block makes a run on the context even when the proxy constructor throws.
          objectContext.a();
        }
      }
    }

    // For example, with update set and answerId 7 already stored, m rewrites that row and returns
    // the proxy just made; with no 7 stored, d adds a row.
    return (canUpdate) ? m(realm, columnInfo, realmObject, object, cache, flags) : d(realm, columnInfo, object, update, cache, flags);
  }

  // Copies an unmanaged object into a new row and returns its proxy.
  public static unnamed.RealmAnswer d(e0 realm, a columnInfo, unnamed.RealmAnswer newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (unnamed.RealmAnswer) cachedRealmObject;
    }

    Table table = realm.n1(unnamed.RealmAnswer.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.Q0(columnInfo.e, newObject.realmGet$answerId());

    // e1 yields the row that l wraps; caching the proxy before returning lets later references to
    // newObject reuse it.
    c1 realmObjectCopy = l(realm, builder.e1());
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  // Inserts the object without creating a proxy and returns the key of its row.
  public static long j(e0 realm, unnamed.RealmAnswer object, Map<RealmModel,Long> cache) {
    // A live object already in this realm's file is not inserted again; its own row key is
    // returned.
    if (object instanceof RealmObjectProxy
            && !o0.isFrozen(object)
            && ((RealmObjectProxy) object).B().f() != null
            && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).B().g().K();
    }
    Table table = realm.n1(unnamed.RealmAnswer.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.Y().f(unnamed.RealmAnswer.class);
    long pkColumnIndex = columnInfo.e;
    long rowIndex = -1L;
    Object primaryKeyValue = object.realmGet$answerId();
    if (primaryKeyValue != null) {
      // An existing row with this answerId is reused as is, since answerId is the only column;
      // createRowWithPrimaryKey runs only when the lookup gives -1.
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$answerId());
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$answerId());
    }
    cache.put(object, rowIndex);
    return rowIndex;
  }

  // Inserts all given objects without creating proxies.
  public static void k(e0 realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.n1(unnamed.RealmAnswer.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.Y().f(unnamed.RealmAnswer.class);
    long pkColumnIndex = columnInfo.e;
    unnamed.RealmAnswer object = null;
    while (objects.hasNext()) {
      object = (unnamed.RealmAnswer) objects.next();
      // Objects already in the map, whether earlier in this batch or from an earlier call sharing
      // it, are skipped.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
                && !o0.isFrozen(object)
                && ((RealmObjectProxy) object).B().f() != null
                && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
          // Live objects of this realm's file record their existing row key instead of getting a
          // new row.
          cache.put(object, ((RealmObjectProxy) object).B().g().K());
          continue;
        }
        long rowIndex = -1L;
        Object primaryKeyValue = object.realmGet$answerId();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$answerId());
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$answerId());
        }
        cache.put(object, rowIndex);
      }
    }
  }

  // Creates an unmanaged copy of a managed object, down to maxDepth.
  public static unnamed.RealmAnswer g(unnamed.RealmAnswer realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
    // Null input, or a currentDepth above maxDepth such as 3 with maxDepth 2, gives null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already cached
    RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
    unnamed.RealmAnswer unmanagedObject;
    if (cachedObject == null) {
      // Object does not exist. Create unmanaged version
      unmanagedObject = new unnamed.RealmAnswer();
      cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // For example, cached at depth 1 and met again at depth 2, the existing copy is returned
        // untouched; met at depth 0 it is refilled below and its depth set to 0.
        return (unnamed.RealmAnswer)cachedObject.b;
      }
      unmanagedObject = (unnamed.RealmAnswer)cachedObject.b;
      cachedObject.a = currentDepth;
    }
    e0 realm = (e0) ((RealmObjectProxy) realmObject).B().f();
    unmanagedObject.assignAnswerId(realmObject.realmGet$answerId());
    return unmanagedObject;
  }

  // Overwrites the fields of an existing row with those of newObject.
  static unnamed.RealmAnswer m(e0 realm, a columnInfo, unnamed.RealmAnswer realmObject, unnamed.RealmAnswer newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Like d it loads every field, answerId included, into a builder, but finishes with f1 instead
    // of e1 and returns the proxy that e already made.
    Table table = realm.n1(unnamed.RealmAnswer.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.Q0(columnInfo.e, newObject.realmGet$answerId());

    builder.f1();
    return realmObject;
  }

  @Override
  public String toString() {
    // An invalid object yields a fixed text rather than reading its columns.
    if (!o0.isValid(this)) {
      return "Invalid object";
    }
    // For answerId 7 the result is SeenAnswer = proxy[{answerId:7}].
    StringBuilder stringBuilder = new StringBuilder("SeenAnswer = proxy[");
    stringBuilder.append("{answerId:");
    stringBuilder.append(realmGet$answerId());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  // Two proxies are equal when they point at the same row of the same Realm version.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    c1 other = (c1) o;

    io.realm.a realm = c.f();
    io.realm.a otherRealm = other.c.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) {
      return false;
    }
    if (realm.k0() != otherRealm.k0()) {
      return false;
    }
    // Version IDs must match, so the same row read at two versions gives unequal proxies.
    if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
      return false;
    }

    // Row keys are compared only after the table names match, as equal keys may belong to
    // different tables.
    String tableName = c.g().m().u();
    String otherTableName = other.c.g().m().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }

    return c.g().K() == other.c.g().K();
  }

  /**
   * Built from path, table name and row key only; equal proxies share all three, so they share a
   * hash even though the version is left out.
   */
  @Override
  public int hashCode() {
    String realmName = c.f().getPath();
    String tableName = c.g().m().u();
    long rowIndex = c.g().K();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row key into an int by XOR-ing its upper and lower halves, as Long.hashCode
    // does.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }
}
