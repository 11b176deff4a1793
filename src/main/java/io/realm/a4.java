/*
 * Maps the stored yes/no test answer entity, an int id and a non-null text, onto a two-column
 * table and gives it accessors that read and write the underlying row. W builds the schema once,
 * and the nested column-info class looks up the "id" and "text" column keys that every accessor
 * and insert path uses. T and S copy an object into a realm through OsObjectBuilder, Y and Z write
 * rows with native table calls and a per-call cache of row indices, and V copies a managed object
 * back into a plain instance. q must run before any accessor, because it fills the column info and
 * the field b from the thread-local object context that a0 prepares.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject;

import unnamed.pd0;
import unnamed.sr6;
import unnamed.vi6;
import unnamed.x54;
import unnamed.zi6;

// Managed proxy for YesNoTestAnswerStoredObject.
public class a4 extends YesNoTestAnswerStoredObject
    implements zi6 {

  /**
   * Built once when the class loads; X returns this same instance.
   */
  private static final OsObjectSchemaInfo c = W();
  /**
   * Column keys for this proxy, taken from the object context in q; the accessors index the row
   * with its e and f fields.
   */
  private a4.a a_5;
  /**
   * Holds the realm and row behind this proxy; q returns early once this is set, so it is filled
   * at most once.
   */
  private d0<YesNoTestAnswerStoredObject> b;

  a4() {
    b.p();
  }

  /**
   * Returns the cached copy when newObject was already copied in this pass, so an object reached
   * twice maps to one row. Otherwise it writes id and text through the builder, wraps the built
   * row with a0, and caches the result before returning it.
   */
  public static YesNoTestAnswerStoredObject S(e0 realm,
      a4.a columnInfo, YesNoTestAnswerStoredObject newObject,
      boolean update, Map<vi6, zi6> cache, Set<x54> flags) {
    zi6 cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (YesNoTestAnswerStoredObject) cachedRealmObject;
    } else {
      Table table = realm.n1(YesNoTestAnswerStoredObject.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.O0(columnInfo.e, newObject.realmGet$id());
      builder.c1(columnInfo.f, newObject.realmGet$text());

      a4 realmObjectCopy = a0(realm, builder.e1());
      cache.put(newObject, realmObjectCopy);

      return realmObjectCopy;
    }
  }

  public static YesNoTestAnswerStoredObject T(e0 realm,
      a4.a columnInfo, YesNoTestAnswerStoredObject object,
      boolean update, Map<vi6, zi6> cache, Set<x54> flags) {
    // A live proxy from a realm on another thread is rejected, and one from a realm on the same
    // path is returned unchanged. Frozen objects and proxies from another path fall through to the
    // cache lookup and then to S.
    if (object instanceof zi6) {
      zi6 proxy = (zi6) object;
      if (!o0.isFrozen(object) && (proxy.B().f() != null)) {
        final io.realm.a proxyBaseRealm = proxy.B().f();
        if (proxyBaseRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (proxyBaseRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    io.realm.a.e objectContext = io.realm.a.l.get();
    zi6 cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (YesNoTestAnswerStoredObject) cachedRealmObject;
    } else {
      return S(realm, columnInfo, object, update, cache, flags);
    }
  }

  public static a4.a U(OsSchemaInfo schemaInfo) {
    return new a4.a(schemaInfo);
  }

  /**
   * Copies into a plain object, stopping past maxDepth or on null. The cache keeps the shallowest
   * depth at which each source was seen. A hit at an equal or deeper depth returns the earlier
   * copy. A hit at a shallower depth reuses that copy, lowers the stored depth and copies the
   * fields again. For example, a source cached at depth 3 and reached at depth 1 is stored as
   * depth 1 and refilled.
   */
  public static YesNoTestAnswerStoredObject V(YesNoTestAnswerStoredObject realmObject,
      int currentDepth, int maxDepth, Map<vi6, zi6.a<vi6>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // see if it's already in cache
    zi6.a<vi6> cachedObject = cache.get(realmObject);
    YesNoTestAnswerStoredObject unmanagedObject;
    if (cachedObject == null) {
      // not in cache
      unmanagedObject = new YesNoTestAnswerStoredObject();
      cache.put(realmObject, new zi6.a<vi6>(currentDepth, unmanagedObject));
    } else {
      // already in cache
      if (currentDepth >= cachedObject.a) {
        return (YesNoTestAnswerStoredObject) cachedObject.b;
      }
      unmanagedObject = (YesNoTestAnswerStoredObject) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    e0 realm = (e0) ((zi6) realmObject).B().f();
    {
      unmanagedObject.realmSet$id(realmObject.realmGet$id());
    }
    {
      unmanagedObject.realmSet$text(realmObject.realmGet$text());
    }
    return unmanagedObject;
  }

  private static OsObjectSchemaInfo W() {
    // Registers two properties, id as INTEGER and text as STRING, and the count 2 passed here
    // matches them.
    OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "YesNoTestAnswerStoredObject", false, 2, 0);
    {
      builder.b("", "id", RealmFieldType.INTEGER, false, false, true);
    }
    {
      builder.b("", "text", RealmFieldType.STRING, false, false, true);
    }
    return builder.d();
  }

  public static OsObjectSchemaInfo X() {
    return c;
  }

  /**
   * Inserts one object and returns its row index. A live proxy from a realm with the same path is
   * not copied, and its existing row index is returned instead. Otherwise a new row is created and
   * recorded in cache before the fields are written. A null text becomes a null cell.
   */
  public static long Y(e0 realm, YesNoTestAnswerStoredObject object,
      Map<vi6, Long> cache) {
    if (object instanceof zi6 && !o0.isFrozen(object)) {
      zi6 proxy = (zi6) object;
      if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
        return proxy.B().g().K();
      }
    }
    Table table = realm.n1(YesNoTestAnswerStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    a4.a columnInfo = (a4.a) realm.Y().f(YesNoTestAnswerStoredObject.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$id(), false);
    String realmGet$text = object.realmGet$text();
    if (realmGet$text != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$text, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of Y that shares one table pointer and one column info across the loop. Objects
   * already in cache are skipped, so an object repeated in the iterator yields one row. Live
   * proxies from a realm with the same path only record their existing row index.
   */
  public static void Z(e0 realm, Iterator<? extends vi6> objects,
      Map<vi6, Long> cache) {
    Table table = realm.n1(YesNoTestAnswerStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    a4.a columnInfo = (a4.a) realm.Y().f(YesNoTestAnswerStoredObject.class);
    YesNoTestAnswerStoredObject object = null;
    while (objects.hasNext()) {
      object = (YesNoTestAnswerStoredObject) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof zi6 && !o0.isFrozen(object)) {
        zi6 proxy = (zi6) object;
        if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.B().g().K());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$id(), false);
      String realmGet$text = object.realmGet$text();
      if (realmGet$text != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$text, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
      }
    }
  }

  /**
   * The thread-local context is filled with the realm, the row and the column info before the
   * constructor runs, so q can read them. a() is called on the context once the proxy exists.
   */
  static a4 a0(io.realm.a realm, sr6 row) {
    io.realm.a.e objectContext = io.realm.a.l.get();
    objectContext.g(realm, row,
        realm.Y().f(YesNoTestAnswerStoredObject.class), false, Collections.<String>emptyList());
    a4 obj = new a4();
    objectContext.a();
    return obj;
  }

  @Override
  public d0<?> B() {
    return b;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The classes must match exactly, so a plain instance of the base class never equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    a4 aYesNoTestAnswerStoredObject = (a4)o;

    io.realm.a realm = b.f();
    io.realm.a otherRealm = aYesNoTestAnswerStoredObject.b.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.k0() != otherRealm.k0()) {
      return false;
    }
    if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
      return false;
    }

    String tableName = b.g().m().u();
    String otherTableName = aYesNoTestAnswerStoredObject.b.g().m().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (b.g().K() != aYesNoTestAnswerStoredObject.b.g().K()) return false;

    return true;
  }

  /**
   * Combines the path, the table name and the row index using 17 and 31. The 64-bit index is
   * folded to an int by XOR of its high and low halves, so index 5 adds 5. equals compares all
   * three values, so equal proxies hash alike.
   */
  @Override
  public int hashCode() {
    String realmName = b.f().getPath();
    String tableName = b.g().m().u();
    long rowIndex = b.g().K();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public void q() {
    // Makes repeated calls do nothing once the proxy has been set up.
    if (b != null) {
      return;
    }

    final io.realm.a.e context = io.realm.a.l.get();
    a_5 = (a4.a) context.c();
    b = new d0<YesNoTestAnswerStoredObject>(this);
    b.r(context.e());
    b.s(context.f());
    b.o(context.b());
    b.q(context.d());
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$id() {
    b.f().l();
    // The stored long is narrowed to int.
    return (int) b.g().C(a_5.e);
  }

  @Override
  public String realmGet$text() {
    b.f().l();
    return b.g().V(a_5.f);
  }

  @Override
  public void realmSet$id(int value) {
    // When b.i() holds, the write happens only if b.d() also holds, and it goes through the table
    // using the row's index. Otherwise l() runs on the realm and the row is set directly.
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final sr6 row = b.g();
      row.m().O(a_5.e, row.K(), value, true);
      return;
    }
    b.f().l();
    b.g().p(a_5.e, value);
  }

  @Override
  public void realmSet$text(String value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final sr6 row = b.g();
      // Null is refused on both paths, in line with the required STRING column declared in W.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
      }
      row.m().Q(a_5.f, row.K(), value, true);
      return;
    }
    b.f().l();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
    }
    b.g().l(a_5.f, value);
  }

  /**
   * For id 3 and text "Yes", this gives "YesNoTestAnswerStoredObject = proxy[{id:3},{text:Yes}]".
   */
  @Override
  public String toString() {
    if (!o0.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("YesNoTestAnswerStoredObject = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{text:");
    stringBuilder.append(realmGet$text());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Holds the two column keys: super(2) sizes it for two columns, e comes from "id" and f from
   * "text".
   */
  static final class a extends pd0 {
    long e;
    long f;

    a(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("YesNoTestAnswerStoredObject");
      this.e = this.a("id", "id", objectSchemaInfo);
      this.f = this.a("text", "text", objectSchemaInfo);
    }

    @Override
    protected final void b(pd0 src, pd0 dst) {
      final a4.a src1 = (a4.a) src;
      final a4.a dst1 = (a4.a) dst;
      dst1.e = src1.e;
      dst1.f = src1.f;
    }
  }
}
