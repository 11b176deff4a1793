/*
 * Binds a WidgetStoredObject to one row of the "WidgetStoredObject" table: nested class a holds
 * the ten column keys, and each realmGet$/realmSet$ pair reads or writes one column of the Row
 * that proxyState holds. q() alone sets columnInfo and proxyState, taking them from the
 * thread-local context in BaseRealm.l, which a0 and T fill with g(...) just before constructing an
 * r4; accessors depend on both fields being set. T, S and update copy an object into a Realm
 * through OsObjectBuilder, matching existing rows by id. Y and Z write rows directly through
 * native Table calls, and createDetachedCopy goes the other way, into a plain WidgetStoredObject.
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

import ru.fenroria.news.lib.weather.data.storage.entities.WidgetStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.Row;
import unnamed.RealmObjectProxy;

/**
 * Each instance acts as a WidgetStoredObject whose overridden accessors go to the row held in
 * proxyState; B() exposes that state to the static helpers below.
 */
public class r4 extends WidgetStoredObject
    implements RealmObjectProxy {

  /**
   * Ten column keys, one per stored property: e=id, f=widgetType, g=city, h=cityAlias,
   * i=isMonochromatic, j=isLight, k=isUpdateTimeVisible, l=opacity, m=isWeekForecast,
   * n=refreshRate. The accessors and static helpers pick columns only through these fields.
   */
  static final class a extends ColumnInfo {
    long e;
    long f;
    long g;
    long h;
    long i;
    long j;
    long k;
    long l;
    long m;
    long n;

    a(OsSchemaInfo schemaInfo) {
      // The 10 passed to super matches the ten addColumnDetails calls below; a new stored property
      // needs a new field, a call here and a line in copy.
      super(10);
      // Column keys are looked up by property name in the schema info of the "WidgetStoredObject"
      // class.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("WidgetStoredObject");
      this.e = addColumnDetails("id", "id", objectSchemaInfo);
      this.f = addColumnDetails("widgetType", "widgetType", objectSchemaInfo);
      this.g = addColumnDetails("city", "city", objectSchemaInfo);
      this.h = addColumnDetails("cityAlias", "cityAlias", objectSchemaInfo);
      this.i = addColumnDetails("isMonochromatic", "isMonochromatic", objectSchemaInfo);
      this.j = addColumnDetails("isLight", "isLight", objectSchemaInfo);
      this.k = addColumnDetails("isUpdateTimeVisible", "isUpdateTimeVisible", objectSchemaInfo);
      this.l = addColumnDetails("opacity", "opacity", objectSchemaInfo);
      this.m = addColumnDetails("isWeekForecast", "isWeekForecast", objectSchemaInfo);
      this.n = addColumnDetails("refreshRate", "refreshRate", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a src = (a) rawSrc;
      final a dst = (a) rawDst;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
      dst.j = src.j;
      dst.k = src.k;
      dst.l = src.l;
      dst.m = src.m;
      dst.n = src.n;
    }
  }

  /**
   * Set only in q(), from the column info in the thread-local context; null until then.
   */
  private a columnInfo;
  /**
   * Also set only in q(); once it is non-null, later q() calls return at once.
   */
  private ProxyState<WidgetStoredObject> proxyState;

  r4() {
    proxyState.p();
  }

  @Override
  public void q() {
    // Returning early keeps the first binding, so a second call cannot rebind the object to
    // whatever the context holds at that moment.
    if (this.proxyState != null) {
      return;
    }

    // The values read here are the ones a0 or T put into the context with g(...) before
    // constructing an r4 and before they call a().
    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    this.columnInfo = (a) context.c();
    this.proxyState = new ProxyState<WidgetStoredObject>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$id() {
    // Every getter calls l() on the realm from proxyState before reading the row.
    proxyState.f().l();
    // The value from C is cast to int, keeping only the low 32 bits: a stored 4294967301 would
    // read back as 5.
    return (int) proxyState.g().C(columnInfo.e);
  }

  @Override
  public void realmSet$id(int value) {
    // When proxyState.i() is true the new id is ignored; otherwise the call always ends in a
    // RealmException after l(), so this setter never changes an existing object's id.
    if (proxyState.i()) {
      // Primary Key
      return;
    }
    proxyState.f().l();
    throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$widgetType() {
    proxyState.f().l();
    return proxyState.g().V(columnInfo.f);
  }

  @Override
  public void realmSet$widgetType(String value) {
    // Every setter has the same two branches. When proxyState.i() is true, it writes only if d()
    // is also true, going through the row's table with the row's K() key. Otherwise it calls l()
    // and writes through the Row itself.
    if (proxyState.i()) {
      if (!(proxyState.d())) {
        return;
      }
      final Row row = proxyState.g();
      // Null is rejected in both branches before anything is written, so this setter never puts
      // null into the column.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'widgetType' to null.");
      }
      row.m().Q(columnInfo.f, row.K(), value, true);
    } else {
      proxyState.f().l();
      // Here the null check comes after l(), so l() still runs for a null argument.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'widgetType' to null.");
      }
      proxyState.g().l(columnInfo.f, value);
    }
  }

  @Override
  public String realmGet$city() {
    proxyState.f().l();
    return proxyState.g().V(columnInfo.g);
  }

  @Override
  public void realmSet$city(String value) {
    if (proxyState.i()) {
      if (!(proxyState.d())) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
      }
      row.m().Q(columnInfo.g, row.K(), value, true);
    } else {
      proxyState.f().l();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
      }
      proxyState.g().l(columnInfo.g, value);
    }
  }

  @Override
  public String realmGet$cityAlias() {
    proxyState.f().l();
    return proxyState.g().V(columnInfo.h);
  }

  @Override
  public void realmSet$cityAlias(String value) {
    if (proxyState.i()) {
      if (!(proxyState.d())) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'cityAlias' to null.");
      }
      row.m().Q(columnInfo.h, row.K(), value, true);
    } else {
      proxyState.f().l();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'cityAlias' to null.");
      }
      proxyState.g().l(columnInfo.h, value);
    }
  }

  @Override
  public boolean realmGet$isMonochromatic() {
    proxyState.f().l();
    return proxyState.g().S(columnInfo.i);
  }

  @Override
  public void realmSet$isMonochromatic(boolean value) {
    if (proxyState.i()) {
      if (!(proxyState.d())) {
        return;
      }
      final Row row = proxyState.g();
      // Boolean setters follow the same two branches but need no null check, since a primitive
      // cannot be null.
      row.m().K(columnInfo.i, row.K(), value, true);
    } else {
      proxyState.f().l();
      proxyState.g().z(columnInfo.i, value);
    }
  }

  @Override
  public boolean realmGet$isLight() {
    proxyState.f().l();
    return proxyState.g().S(columnInfo.j);
  }

  @Override
  public void realmSet$isLight(boolean value) {
    if (proxyState.i()) {
      if (!(proxyState.d())) {
        return;
      }
      final Row row = proxyState.g();
      row.m().K(columnInfo.j, row.K(), value, true);
    } else {
      proxyState.f().l();
      proxyState.g().z(columnInfo.j, value);
    }
  }

  @Override
  public boolean realmGet$isUpdateTimeVisible() {
    proxyState.f().l();
    return proxyState.g().S(columnInfo.k);
  }

  @Override
  public void realmSet$isUpdateTimeVisible(boolean value) {
    if (proxyState.i()) {
      if (!(proxyState.d())) {
        return;
      }
      final Row row = proxyState.g();
      row.m().K(columnInfo.k, row.K(), value, true);
    } else {
      proxyState.f().l();
      proxyState.g().z(columnInfo.k, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$opacity() {
    proxyState.f().l();
    return (int) proxyState.g().C(columnInfo.l);
  }

  @Override
  public void realmSet$opacity(int value) {
    if (proxyState.i()) {
      if (!(proxyState.d())) {
        return;
      }
      final Row row = proxyState.g();
      // No range check is made: any int, negative ones included, is stored unchanged.
      row.m().O(columnInfo.l, row.K(), value, true);
    } else {
      proxyState.f().l();
      proxyState.g().p(columnInfo.l, value);
    }
  }

  @Override
  public boolean realmGet$isWeekForecast() {
    proxyState.f().l();
    return proxyState.g().S(columnInfo.m);
  }

  @Override
  public void realmSet$isWeekForecast(boolean value) {
    if (proxyState.i()) {
      if (!(proxyState.d())) {
        return;
      }
      final Row row = proxyState.g();
      row.m().K(columnInfo.m, row.K(), value, true);
    } else {
      proxyState.f().l();
      proxyState.g().z(columnInfo.m, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$refreshRate() {
    proxyState.f().l();
    // Narrowed to int like id and opacity; values written by realmSet$refreshRate are ints, so
    // they read back unchanged.
    return (int) proxyState.g().C(columnInfo.n);
  }

  @Override
  public void realmSet$refreshRate(int value) {
    if (proxyState.i()) {
      if (!(proxyState.d())) {
        return;
      }
      final Row row = proxyState.g();
      row.m().O(columnInfo.n, row.K(), value, true);
    } else {
      proxyState.f().l();
      proxyState.g().p(columnInfo.n, value);
    }
  }

  @Override
  public ProxyState<?> B() {
    return proxyState;
  }

  @SuppressWarnings("all")
  private static OsObjectSchemaInfo W() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "WidgetStoredObject", false, 10, 0);
    builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.b("", "widgetType", RealmFieldType.STRING, false, false, true);
    builder.b("", "city", RealmFieldType.STRING, false, false, true);
    builder.b("", "cityAlias", RealmFieldType.STRING, false, false, true);
    builder.b("", "isMonochromatic", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "isLight", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "isUpdateTimeVisible", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "opacity", RealmFieldType.INTEGER, false, false, true);
    builder.b("", "isWeekForecast", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "refreshRate", RealmFieldType.INTEGER, false, false, true);
    return builder.d();
  }

  /**
   * Built once when the class initialises and returned by every getExpectedObjectSchemaInfo call.
   */
  private static final OsObjectSchemaInfo c = W();

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return c;
  }

  /**
   * Each call builds a new a whose keys are resolved against the given schemaInfo.
   */
  public static a createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a(schemaInfo);
  }

  /**
   * Wraps an existing row. g(...) loads the realm, the row and the column info registered for
   * WidgetStoredObject into the thread-local context, where q() reads them; a() is called once the
   * proxy exists.
   */
  static r4 a0(BaseRealm otherRealm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    objectContext.g(otherRealm, row, otherRealm.Y().f(WidgetStoredObject.class), false, Collections.emptyList());
    r4 obj = new r4();
    objectContext.a();
    return obj;
  }

  /**
   * Returns the managed counterpart of object in realm. In order: it throws when object is a
   * non-frozen proxy of a realm with a different c, returns object itself when that realm has the
   * same path, returns a cache hit, and otherwise returns the result of update or S.
   */
  public static WidgetStoredObject T(Realm realm, a columnInfo, WidgetStoredObject object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // An object already managed by this Realm is returned as it is.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.B().f() != null) {
        final BaseRealm otherRealm = proxy.B().f();
        // A proxy whose realm has a different c cannot be copied at all. One with the same c but
        // another path falls through and is copied like an unmanaged object.
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    // The cache maps source objects to managed proxies, so an object met twice in one copy
    // operation yields the same proxy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (WidgetStoredObject) cachedRealmObject;
    }

    r4 realmObject = null;
    boolean canUpdate = update;
    // With update true, id selects the row, and a result of -1 from h sends the call to S as if
    // update were false. Example: id 7 with no row 7 creates a new row, while id 7 with an
    // existing row rebinds to it and overwrites every field.
    if (canUpdate) {
      Table table = realm.n1(WidgetStoredObject.class);
      long objKey = table.h(columnInfo.e, object.realmGet$id());
      if (objKey == -1L) {
        canUpdate = false;
      } else {
        // The finally block pairs g(...) with a() even when constructing the proxy throws.
        try {
          objectContext.g(realm, table.x(objKey), columnInfo, false, Collections.emptyList());
          realmObject = new r4();
          // Caching before update means a repeat of object within the same operation resolves to
          // this proxy.
          cache.put(object, realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    return canUpdate
        ? update(realm, columnInfo, realmObject, object, cache, flags)
        : S(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from all ten field values of newObject. The cache check repeats T's because
   * S is public and can be called directly.
   */
  public static WidgetStoredObject S(Realm realm, a columnInfo, WidgetStoredObject newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (WidgetStoredObject) cachedRealmObject;
    }

    Table table = realm.n1(WidgetStoredObject.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.O0(columnInfo.e, newObject.realmGet$id());
    builder.c1(columnInfo.f, newObject.realmGet$widgetType());
    builder.c1(columnInfo.g, newObject.realmGet$city());
    builder.c1(columnInfo.h, newObject.realmGet$cityAlias());
    builder.y0(columnInfo.i, newObject.realmGet$isMonochromatic());
    builder.y0(columnInfo.j, newObject.realmGet$isLight());
    builder.y0(columnInfo.k, newObject.realmGet$isUpdateTimeVisible());
    builder.O0(columnInfo.l, newObject.realmGet$opacity());
    builder.y0(columnInfo.m, newObject.realmGet$isWeekForecast());
    builder.O0(columnInfo.n, newObject.realmGet$refreshRate());

    // e1() yields the new row, which a0 wraps in a proxy. Caching that proxy lets later lookups of
    // newObject in the same copy return it.
    r4 managedCopy = a0(realm, builder.e1());
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /**
   * Writes object through native Table calls and returns its object key. A non-frozen proxy of a
   * realm with the same path returns its existing key with nothing written. Otherwise the row with
   * the same id is reused or created, and the other nine columns are overwritten. Unlike Z, this
   * method writes to the cache but never reads it.
   */
  public static long Y(Realm realm, WidgetStoredObject object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
        return proxy.B().g().K();
      }
    }
    Table table = realm.n1(WidgetStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.Y().f(WidgetStoredObject.class);
    long pkColumnKey = columnInfo.e;
    long foundKey;
    if (Integer.valueOf(object.realmGet$id()) != null) {
      foundKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
    } else {
      foundKey = -1L;
    }
    // A result of -1 from nativeFindFirstInt means no row has this id, so a row keyed by it is
    // created. For id 3 with no match, createRowWithPrimaryKey returns the new key, and the writes
    // below fill that row.
    long objKey = foundKey == -1L
        ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(object.realmGet$id()))
        : foundKey;
    // The key is cached before the fields are written, so the entry is already present if a later
    // write throws.
    cache.put(object, objKey);
    String realmGet$widgetType = object.realmGet$widgetType();
    // A null string is written as null instead of being skipped, so the column's earlier value is
    // always replaced.
    if (realmGet$widgetType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$widgetType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
    }
    String realmGet$city = object.realmGet$city();
    if (realmGet$city != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$city, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
    }
    String realmGet$cityAlias = object.realmGet$cityAlias();
    if (realmGet$cityAlias != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$cityAlias, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
    }
    // Primitive values cannot be null, so they are written without a branch.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.i, objKey, object.realmGet$isMonochromatic(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.j, objKey, object.realmGet$isLight(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.k, objKey, object.realmGet$isUpdateTimeVisible(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.l, objKey, object.realmGet$opacity(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.m, objKey, object.realmGet$isWeekForecast(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.n, objKey, object.realmGet$refreshRate(), false);
    return objKey;
  }

  /**
   * Batch form of Y over an iterator. It does the same lookup-or-create by id and the same column
   * writes, but fetches the table, native pointer and column info once. It returns nothing and
   * records each object's key only in cache.
   */
  public static void Z(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.n1(WidgetStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.Y().f(WidgetStoredObject.class);
    long pkColumnKey = columnInfo.e;
    while (objects.hasNext()) {
      WidgetStoredObject object = (WidgetStoredObject) objects.next();
      // Skipping objects already in cache means an object that appears twice in the iterator, or
      // was written by an earlier call using the same map, is written only once.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        // A proxy from a realm with the same path is recorded with its existing key and is not
        // rewritten.
        if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.B().g().K());
          continue;
        }
      }
      long objKey;
      if (Integer.valueOf(object.realmGet$id()) != null) {
        objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
      } else {
        objKey = -1L;
      }
      if (objKey == -1L) {
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
      }
      cache.put(object, objKey);
      String realmGet$widgetType = object.realmGet$widgetType();
      if (realmGet$widgetType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$widgetType, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
      }
      String realmGet$city = object.realmGet$city();
      if (realmGet$city != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$city, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
      }
      String realmGet$cityAlias = object.realmGet$cityAlias();
      if (realmGet$cityAlias != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$cityAlias, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.i, objKey, object.realmGet$isMonochromatic(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.j, objKey, object.realmGet$isLight(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.k, objKey, object.realmGet$isUpdateTimeVisible(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.l, objKey, object.realmGet$opacity(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.m, objKey, object.realmGet$isWeekForecast(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.n, objKey, object.realmGet$refreshRate(), false);
    }
  }

  /**
   * Builds a plain WidgetStoredObject holding realmObject's current values. It returns null past
   * maxDepth or for a null object; otherwise cache limits repeated work on the same source.
   */
  public static WidgetStoredObject createDetachedCopy(WidgetStoredObject realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    WidgetStoredObject unmanagedObject;
    // On a first visit the copy is cached with its depth before the fields are filled.
    if (cachedObject == null) {
      unmanagedObject = new WidgetStoredObject();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached copy, or refill it when it is now reached at a smaller depth.
      if (currentDepth >= cachedObject.a) {
        // Example: a copy cached at depth 1 and reached again at depth 2 is returned untouched,
        // since 2 >= 1. One cached at depth 2 and reached at depth 1 is refilled below, and its
        // recorded depth drops to 1.
        return (WidgetStoredObject) cachedObject.b;
      } else {
        unmanagedObject = (WidgetStoredObject) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).B().f();
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$widgetType(realmObject.realmGet$widgetType());
    unmanagedObject.realmSet$city(realmObject.realmGet$city());
    unmanagedObject.realmSet$cityAlias(realmObject.realmGet$cityAlias());
    unmanagedObject.realmSet$isMonochromatic(realmObject.realmGet$isMonochromatic());
    unmanagedObject.realmSet$isLight(realmObject.realmGet$isLight());
    unmanagedObject.realmSet$isUpdateTimeVisible(realmObject.realmGet$isUpdateTimeVisible());
    unmanagedObject.realmSet$opacity(realmObject.realmGet$opacity());
    unmanagedObject.realmSet$isWeekForecast(realmObject.realmGet$isWeekForecast());
    unmanagedObject.realmSet$refreshRate(realmObject.realmGet$refreshRate());
    return unmanagedObject;
  }

  /**
   * Writes every column of newObject into the row behind realmObject, including id, which T found
   * to equal the stored id. The builder is finished with f1() rather than the e1() used in S, and
   * the existing proxy is returned instead of a new one.
   */
  static WidgetStoredObject update(Realm realm, a columnInfo,
      WidgetStoredObject realmObject, WidgetStoredObject newObject,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.n1(WidgetStoredObject.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.O0(columnInfo.e, newObject.realmGet$id());
    builder.c1(columnInfo.f, newObject.realmGet$widgetType());
    builder.c1(columnInfo.g, newObject.realmGet$city());
    builder.c1(columnInfo.h, newObject.realmGet$cityAlias());
    builder.y0(columnInfo.i, newObject.realmGet$isMonochromatic());
    builder.y0(columnInfo.j, newObject.realmGet$isLight());
    builder.y0(columnInfo.k, newObject.realmGet$isUpdateTimeVisible());
    builder.O0(columnInfo.l, newObject.realmGet$opacity());
    builder.y0(columnInfo.m, newObject.realmGet$isWeekForecast());
    builder.O0(columnInfo.n, newObject.realmGet$refreshRate());

    builder.f1();
    return realmObject;
  }

  @Override
  public String toString() {
    // A proxy that is no longer valid prints "Invalid object" without reading the row. Otherwise
    // the output looks like WidgetStoredObject =
    // proxy[{id:5},{widgetType:clock},...,{refreshRate:30}].
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("WidgetStoredObject = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{widgetType:");
    stringBuilder.append(realmGet$widgetType());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{city:");
    stringBuilder.append(realmGet$city());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cityAlias:");
    stringBuilder.append(realmGet$cityAlias());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isMonochromatic:");
    stringBuilder.append(realmGet$isMonochromatic());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isLight:");
    stringBuilder.append(realmGet$isLight());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isUpdateTimeVisible:");
    stringBuilder.append(realmGet$isUpdateTimeVisible());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{opacity:");
    stringBuilder.append(realmGet$opacity());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isWeekForecast:");
    stringBuilder.append(realmGet$isWeekForecast());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{refreshRate:");
    stringBuilder.append(realmGet$refreshRate());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    r4 obj = (r4) o;

    BaseRealm realm = proxyState.f();
    BaseRealm otherRealm = obj.proxyState.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Null-tolerant comparison: two null paths count as equal, while one null and one non-null
    // path do not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.k0() != otherRealm.k0()) return false;
    if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

    String tableName = proxyState.g().m().u();
    String otherTableName = obj.proxyState.g().m().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
    if (proxyState.g().K() != obj.proxyState.g().K()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().m().u();
    long rowIndex = proxyState.g().K();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits by XORing its halves: key 5 gives 5, and key 4294967296
    // gives 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }
}
