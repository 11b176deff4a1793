/*
 * Maps the WeatherStoredObject model onto a table of the same name with two string columns that
 * accept null, cityTitle and iconKey, a float currentTemperature and an int wind. Getters and
 * setters reach the row through the d0 holder that q fills from the object context, and each
 * setter has a second path for when the holder reports i. The static paths never search for
 * existing rows: T and S add one row per uncached object, Y and Z insert through the native table
 * calls, and V builds unmanaged copies. As in the answer proxy, a caller-supplied map keyed by
 * source object keeps an object reached twice from getting two rows.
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

import ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

/**
 * Proxy class for WeatherStoredObject.
 * This class shadows the WeatherStoredObject class at runtime, adding required accessor methods.
 */
public class c2 extends ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject
    implements RealmObjectProxy {

  /**
   * Built once when the class loads; X returns this same instance.
   */
  private static final OsObjectSchemaInfo c = W();

  /**
   * Column keys from the object context; null until q runs.
   */
  private a a_5;
  /**
   * Realm and row holder; its null state tells q whether initialization has happened.
   */
  private d0<ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject> b;

  /**
   * Column keys of the four columns, resolved by name from the given schema; b copies all four
   * from one instance to another.
   */
  static final class a extends ColumnInfo {
    // column keys of cityTitle, iconKey, currentTemperature and wind
    long e;
    long f;
    long g;
    long h;

    a(OsSchemaInfo schemaInfo) {
      super(4);
      final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("WeatherStoredObject");
      this.e = a("cityTitle", "cityTitle", objectSchemaInfo);
      this.f = a("iconKey", "iconKey", objectSchemaInfo);
      this.g = a("currentTemperature", "currentTemperature", objectSchemaInfo);
      this.h = a("wind", "wind", objectSchemaInfo);
    }

    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      final a src1 = (a)src;
      final a dst1 = (a)dst;
      dst1.e = src1.e;
      dst1.f = src1.f;
      dst1.g = src1.g;
      dst1.h = src1.h;
    }
  }

  c2() {
    b.p();
  }

  @Override
  public void q() {
    // Only the first call initializes; later ones leave holder and keys as they are.
    if (b != null) {
      return;
    }

    final io.realm.a.e context = io.realm.a.l.get();
    this.a_5 = (a) context.c();
    this.b = new d0<ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject>(this);
    b.r(context.e());
    b.s(context.f());
    b.o(context.b());
    b.q(context.d());
  }

  @Override
  public d0<?> B() {
    return b;
  }

  @Override
  public String realmGet$cityTitle() {
    b.f().l();
    return b.g().V(a_5.e);
  }

  @Override
  public void realmSet$cityTitle(String value) {
    // While the holder reports i, the write goes through the row's table by row key, and is
    // skipped entirely unless d also holds.
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final Row row = b.g();
      // Null is routed to P rather than to the string call Q.
      if (value == null) {
        row.m().P(a_5.e, row.K(), true);
        return;
      }
      row.m().Q(a_5.e, row.K(), value, true);
      return;
    }

    // On the ordinary path l runs on the owning realm before the row is written directly.
    b.f().l();
    // A null value goes to N, any other string to l.
    if (value == null) {
      b.g().N(a_5.e);
      return;
    }
    b.g().l(a_5.e, value);
  }

  @Override
  public String realmGet$iconKey() {
    b.f().l();
    return b.g().V(a_5.f);
  }

  @Override
  public void realmSet$iconKey(String value) {
    // Same two paths as the cityTitle setter, keyed by the iconKey column.
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final Row row = b.g();
      if (value == null) {
        row.m().P(a_5.f, row.K(), true);
        return;
      }
      row.m().Q(a_5.f, row.K(), value, true);
      return;
    }

    b.f().l();
    if (value == null) {
      b.g().N(a_5.f);
      return;
    }
    b.g().l(a_5.f, value);
  }

  @Override
  public float realmGet$currentTemperature() {
    b.f().l();
    return (float) b.g().P(a_5.g);
  }

  @Override
  public void realmSet$currentTemperature(float value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final Row row = b.g();
      // Primitive values need no null branch; M writes the float by row key.
      row.m().M(a_5.g, row.K(), value, true);
      return;
    }

    b.f().l();
    b.g().L(a_5.g, value);
  }

  @Override
  public int realmGet$wind() {
    b.f().l();
    // The (int) cast keeps only the low 32 bits of the stored integer, so only values within int
    // range read back unchanged.
    return (int) b.g().C(a_5.h);
  }

  @Override
  public void realmSet$wind(int value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final Row row = b.g();
      // O writes the int by row key through the table; the ordinary path below uses p on the row.
      row.m().O(a_5.h, row.K(), value, true);
      return;
    }

    b.f().l();
    b.g().p(a_5.h, value);
  }

  // Schema of the WeatherStoredObject table as this proxy expects it.
  private static OsObjectSchemaInfo W() {
    OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "WeatherStoredObject", false, 4, 0);
    builder.b("", "cityTitle", RealmFieldType.STRING, false, false, false);
    builder.b("", "iconKey", RealmFieldType.STRING, false, false, false);
    builder.b("", "currentTemperature", RealmFieldType.FLOAT, false, false, true);
    builder.b("", "wind", RealmFieldType.INTEGER, false, false, true);
    return builder.d();
  }

  public static OsObjectSchemaInfo X() {
    return c;
  }

  /**
   * Unlike X, creates fresh column keys against whichever schema is given.
   */
  public static a U(OsSchemaInfo schemaInfo) {
    return new a(schemaInfo);
  }

  // Creates a proxy bound to the given row.
  static c2 a0(io.realm.a realm, Row row) {
    final io.realm.a.e objectContext = io.realm.a.l.get();
    // Column keys come from the realm's schema for WeatherStoredObject; construction of the proxy
    // falls between the context calls g and a.
    objectContext.g(realm, row, realm.Y().f(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class), false, Collections.<String> emptyList());
    c2 obj = new c2();
    objectContext.a();
    return obj;
  }

  // Returns the managed counterpart of the object, copying it into the Realm when needed.
  public static ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject T(e0 realm, a columnInfo, ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A non-frozen managed object of this realm's file is returned unchanged; one from a realm
    // with a different c is refused; all others are copied.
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
    // An object already copied with this map gets its earlier proxy back.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject) cachedRealmObject;
    }

    // No existing row is searched for, so every uncached object reaches S, which makes no use of
    // update.
    return S(realm, columnInfo, object, update, cache, flags);
  }

  // Copies an unmanaged object into a new row and returns its proxy.
  public static ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject S(e0 realm, a columnInfo, ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject) cachedRealmObject;
    }

    // Each call adds a row; copying two distinct objects with equal fields gives two rows.
    Table table = realm.n1(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.c1(columnInfo.e, newObject.realmGet$cityTitle());
    // Each builder call matches the column type: c1 for strings, J0 for the float, O0 for the int.
    builder.c1(columnInfo.f, newObject.realmGet$iconKey());
    builder.J0(columnInfo.g, newObject.realmGet$currentTemperature());
    builder.O0(columnInfo.h, newObject.realmGet$wind());

    // e1 yields the new row; the proxy is cached under newObject before it is returned, so
    // repeated references reuse it.
    c2 realmObjectCopy = a0(realm, builder.e1());
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  // Inserts the object into a new row without creating a proxy and returns the key of that row.
  public static long Y(e0 realm, ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject object, Map<RealmModel,Long> cache) {
    // A live object of this realm's file is not inserted again; its own row key is returned.
    if (object instanceof RealmObjectProxy
            && !o0.isFrozen(object)
            && ((RealmObjectProxy) object).B().f() != null
            && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).B().g().K();
    }
    Table table = realm.n1(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.Y().f(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class);
    // A new row is created every time, and its key goes into the map before any field is written.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$cityTitle = object.realmGet$cityTitle();
    // Null strings go to nativeSetNull instead of nativeSetString.
    if (realmGet$cityTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$cityTitle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
    }
    String realmGet$iconKey = object.realmGet$iconKey();
    if (realmGet$iconKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$iconKey, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
    }
    // Float and int need no null check, as primitive getters cannot return null.
    Table.nativeSetFloat(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$currentTemperature(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$wind(), false);
    return rowIndex;
  }

  // Inserts all given objects without creating proxies.
  public static void Z(e0 realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.n1(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.Y().f(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject.class);
    ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject object = null;
    while (objects.hasNext()) {
      object = (ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject) objects.next();
      // For example, a batch naming the same object twice yields one row: the second time it is
      // already in the map.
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
        // Every other uncached object gets a fresh row, filled exactly as in Y.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$cityTitle = object.realmGet$cityTitle();
        if (realmGet$cityTitle != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$cityTitle, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$iconKey = object.realmGet$iconKey();
        if (realmGet$iconKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$iconKey, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$currentTemperature(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$wind(), false);
      }
    }
  }

  // Creates an unmanaged copy of a managed object, down to maxDepth.
  public static ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject V(ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
    // Null input, or a currentDepth above maxDepth such as 3 against 2, gives null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already cached
    RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
    ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject unmanagedObject;
    if (cachedObject == null) {
      // Object does not exist. Create unmanaged version
      unmanagedObject = new ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject();
      cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // For example, an object cached at depth 2 and met at depth 3 returns the cached copy; met
        // at depth 1, that copy is refilled below and recorded at depth 1.
        return (ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject)cachedObject.b;
      }
      unmanagedObject = (ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject)cachedObject.b;
      cachedObject.a = currentDepth;
    }
    e0 realm = (e0) ((RealmObjectProxy) realmObject).B().f();
    // These setters run on a plain model object, not a proxy, so none of the holder branches above
    // are involved.
    unmanagedObject.realmSet$cityTitle(realmObject.realmGet$cityTitle());
    unmanagedObject.realmSet$iconKey(realmObject.realmGet$iconKey());
    unmanagedObject.realmSet$currentTemperature(realmObject.realmGet$currentTemperature());
    unmanagedObject.realmSet$wind(realmObject.realmGet$wind());

    return unmanagedObject;
  }

  @Override
  public String toString() {
    // An invalid object gives a fixed text instead of reading columns.
    if (!o0.isValid(this)) {
      return "Invalid object";
    }
    // With iconKey null the output looks like WeatherStoredObject =
    // proxy[{cityTitle:X},{iconKey:null},{currentTemperature:2.5},{wind:4}].
    StringBuilder stringBuilder = new StringBuilder("WeatherStoredObject = proxy[");
    stringBuilder.append("{cityTitle:");
    stringBuilder.append(realmGet$cityTitle() != null ? realmGet$cityTitle() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{iconKey:");
    stringBuilder.append(realmGet$iconKey() != null ? realmGet$iconKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{currentTemperature:");
    stringBuilder.append(realmGet$currentTemperature());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{wind:");
    stringBuilder.append(realmGet$wind());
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
    c2 other = (c2) o;

    io.realm.a realm = b.f();
    io.realm.a otherRealm = other.b.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Paths compare null-safely, so two null paths count as a match.
    if (path != null ? !path.equals(otherPath) : otherPath != null) {
      return false;
    }
    if (realm.k0() != otherRealm.k0()) {
      return false;
    }
    // Matching version IDs are required, so one row seen at two versions gives unequal proxies.
    if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
      return false;
    }

    // Table names are checked before row keys, since equal keys can sit in different tables.
    String tableName = b.g().m().u();
    String otherTableName = other.b.g().m().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }

    return b.g().K() == other.b.g().K();
  }

  /**
   * Combines path, table name and row key but not version; equal proxies agree on all three, so
   * their hashes agree.
   */
  @Override
  public int hashCode() {
    String realmName = b.f().getPath();
    String tableName = b.g().m().u();
    long rowIndex = b.g().K();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // XOR of the row key's upper and lower 32 bits folds it into an int, as Long.hashCode does.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }
}
