/*
 * Persisted proxy for VideoOfTheDayStoredObject: every getter and setter reads or writes one
 * column of a backing row, addressed by column keys that nested class a resolves by name from the
 * "VideoOfTheDayStoredObject" schema. W builds that schema once, with six scalar columns and one
 * object link to VideoStoredObject. T and S copy a plain object into a Realm through
 * OsObjectBuilder, while Y and Z write rows directly with Table native setters; all of them key a
 * cache by source object so shared or cyclic references map to one row. V goes the other way,
 * building a plain copy down to a depth limit. a0 loads the thread-local object context before
 * constructing a proxy, and q later reads its column info and state from that same context.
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

import ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject;

import unnamed.ColumnInfo;
import unnamed.Row;
import unnamed.RealmModel;
import unnamed.ImportFlag;
import unnamed.RealmObjectProxy;

public class b2 extends VideoOfTheDayStoredObject
    implements RealmObjectProxy {

  /**
   * Holds the native column key of each of the seven fields, looked up by name; super(7) matches
   * that count. Adding a field means a key here, a property in W and matching lines in S, Y, Z, V
   * and toString.
   */
  static final class a extends ColumnInfo {
    /**
     * Column key for rubricName; f through k follow the constructor order: id, header, publishAt,
     * updatedAt, url, video.
     */
    long e;
    long f;
    long g;
    long h;
    long i;
    long j;
    long k;

    a(OsSchemaInfo schemaInfo) {
      super(7);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("VideoOfTheDayStoredObject");
      this.e = addColumnDetails("rubricName", "rubricName", objectSchemaInfo);
      this.f = addColumnDetails("id", "id", objectSchemaInfo);
      this.g = addColumnDetails("header", "header", objectSchemaInfo);
      this.h = addColumnDetails("publishAt", "publishAt", objectSchemaInfo);
      this.i = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
      this.j = addColumnDetails("url", "url", objectSchemaInfo);
      this.k = addColumnDetails("video", "video", objectSchemaInfo);
    }

    /**
     * Copies all seven keys from src to dst; both must be instances of a, or the casts throw
     * ClassCastException.
     */
    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      final a src1 = (a) src;
      final a dst1 = (a) dst;
      dst1.e = src1.e;
      dst1.f = src1.f;
      dst1.g = src1.g;
      dst1.h = src1.h;
      dst1.i = src1.i;
      dst1.j = src1.j;
      dst1.k = src1.k;
    }
  }

  /**
   * Built once at class load by W, and X hands this same instance to every caller.
   */
  private static final OsObjectSchemaInfo c = W();

  /**
   * Both a_5 and b stay null until q runs, and every accessor dereferences them, so q must have
   * run before any getter or setter is used.
   */
  private a a_5;
  private ProxyState<VideoOfTheDayStoredObject> b;

  b2() {
    b.p();
  }

  /**
   * Returns at once when b already exists, so repeated calls keep the first state. Otherwise it
   * takes the column info and the values for the proxy state from the thread-local context that a0
   * fills. a_5 is set before b, so both are ready by the time any accessor runs.
   */
  @Override
  public void q() {
    if (b != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    a_5 = (a) context.c();
    b = new ProxyState<VideoOfTheDayStoredObject>(this);
    b.r(context.e());
    b.s(context.f());
    b.o(context.b());
    b.q(context.d());
  }

  /**
   * Reads the string at column key e; b.f().l() runs before every read and write in this class.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$rubricName() {
    b.f().l();
    return (java.lang.String) b.g().V(a_5.e);
  }

  /**
   * Two paths. When b.i() is true, the method does nothing if b.d() is false; otherwise it writes
   * through the row's table with the row key from K() and a final true, using P for null and Q for
   * a value. In the other path it calls b.f().l(), then clears the column with N on null or stores
   * the value with l.
   */
  @Override
  public void realmSet$rubricName(String value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final Row row = b.g();
      if (value == null) {
        row.m().P(a_5.e, row.K(), true);
      } else {
        row.m().Q(a_5.e, row.K(), value, true);
      }
      return;
    }

    b.f().l();
    if (value == null) {
      b.g().N(a_5.e);
      return;
    }
    b.g().l(a_5.e, value);
  }

  /**
   * id is a primitive column, so the getter casts straight to long and has no null case.
   */
  @Override
  @SuppressWarnings("cast")
  public long realmGet$id() {
    b.f().l();
    return (long) b.g().C(a_5.f);
  }

  /**
   * Same two paths as realmSet$rubricName but with no null branch; O writes the long through the
   * table in the first path and p writes it on the row in the second.
   */
  @Override
  public void realmSet$id(long value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final Row row = b.g();
      row.m().O(a_5.f, row.K(), value, true);
      return;
    }

    b.f().l();
    b.g().p(a_5.f, value);
  }

  /**
   * Same read as realmGet$rubricName, on column key g.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$header() {
    b.f().l();
    return (java.lang.String) b.g().V(a_5.g);
  }

  /**
   * Same two-path write as realmSet$rubricName, on column key g.
   */
  @Override
  public void realmSet$header(String value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final Row row = b.g();
      if (value == null) {
        row.m().P(a_5.g, row.K(), true);
      } else {
        row.m().Q(a_5.g, row.K(), value, true);
      }
      return;
    }

    b.f().l();
    if (value == null) {
      b.g().N(a_5.g);
      return;
    }
    b.g().l(a_5.g, value);
  }

  /**
   * Reads column key h.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$publishAt() {
    b.f().l();
    return (java.lang.String) b.g().V(a_5.h);
  }

  /**
   * Same two-path write as realmSet$rubricName, on column key h.
   */
  @Override
  public void realmSet$publishAt(String value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final Row row = b.g();
      if (value == null) {
        row.m().P(a_5.h, row.K(), true);
      } else {
        row.m().Q(a_5.h, row.K(), value, true);
      }
      return;
    }

    b.f().l();
    if (value == null) {
      b.g().N(a_5.h);
      return;
    }
    b.g().l(a_5.h, value);
  }

  /**
   * Reads column key i.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$updatedAt() {
    b.f().l();
    return (java.lang.String) b.g().V(a_5.i);
  }

  /**
   * Same two-path write as realmSet$rubricName, on column key i.
   */
  @Override
  public void realmSet$updatedAt(String value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final Row row = b.g();
      if (value == null) {
        row.m().P(a_5.i, row.K(), true);
      } else {
        row.m().Q(a_5.i, row.K(), value, true);
      }
      return;
    }

    b.f().l();
    if (value == null) {
      b.g().N(a_5.i);
      return;
    }
    b.g().l(a_5.i, value);
  }

  /**
   * Reads column key j.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$url() {
    b.f().l();
    return (java.lang.String) b.g().V(a_5.j);
  }

  /**
   * Same two-path write as realmSet$rubricName, on column key j.
   */
  @Override
  public void realmSet$url(String value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final Row row = b.g();
      if (value == null) {
        row.m().P(a_5.j, row.K(), true);
      } else {
        row.m().Q(a_5.j, row.K(), value, true);
      }
      return;
    }

    b.f().l();
    if (value == null) {
      b.g().N(a_5.j);
      return;
    }
    b.g().l(a_5.j, value);
  }

  @Override
  public VideoStoredObject realmGet$video() {
    b.f().l();
    if (b.g().I(a_5.k)) {
      return null;
    }
    return b.f().y(VideoStoredObject.class, b.g().O(a_5.k), false, Collections.<String>emptyList());
  }

  /**
   * b.f() is cast to Realm before either path runs. In the first path the write is skipped when
   * b.e() contains "video", and a value that is not managed is first passed to realm.O0 so that it
   * has a row to link to. Both paths call b.c(value) before linking, then store the target's row
   * key, read through its own proxy state. A non-null value must therefore be a RealmObjectProxy
   * by that point. Null clears the link with F.
   */
  @Override
  public void realmSet$video(VideoStoredObject value) {
    Realm realm = (Realm) b.f();
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      if (b.e().contains("video")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        final VideoStoredObject video = value;
        value = realm.O0(video);
      }

      final Row row = b.g();

      if (value == null) {
        row.F(a_5.k);
      } else {
        b.c(value);
        row.m().N(a_5.k, row.K(), ((RealmObjectProxy) value).B().g().K(), true);
      }
      return;
    }

    b.f().l();
    if (value == null) {
      b.g().F(a_5.k);
    } else {
      b.c(value);
      b.g().o(a_5.k, ((RealmObjectProxy) value).B().g().K());
    }
  }

  /**
   * Defines five string columns, one integer column and one object link to "VideoStoredObject";
   * the 7 passed to the builder matches these seven properties.
   */
  private static OsObjectSchemaInfo W() {
    OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "VideoOfTheDayStoredObject", false, 7, 0);
    builder.b("", "rubricName", RealmFieldType.STRING, false, true, false);
    builder.b("", "id", RealmFieldType.INTEGER, false, false, true);
    builder.b("", "header", RealmFieldType.STRING, false, false, false);
    builder.b("", "publishAt", RealmFieldType.STRING, false, false, false);
    builder.b("", "updatedAt", RealmFieldType.STRING, false, false, false);
    builder.b("", "url", RealmFieldType.STRING, false, false, false);
    builder.a("", "video", RealmFieldType.OBJECT, "VideoStoredObject");
    return builder.d();
  }

  public static OsObjectSchemaInfo X() {
    return c;
  }

  /**
   * Returns a new column-info object on each call, with keys resolved from the given schema.
   */
  public static a U(OsSchemaInfo schemaInfo) {
    return new a(schemaInfo);
  }

  /**
   * Returns a non-frozen proxy unchanged when its realm has the same path as realm. If its realm's
   * c field differs from realm.c, it throws IllegalArgumentException instead. A proxy from a
   * different path with the same c falls through and is copied. A source already in cache returns
   * its earlier copy; any other source goes to S.
   */
  public static VideoOfTheDayStoredObject T(Realm realm, a columnInfo, VideoOfTheDayStoredObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.B().f() != null) {
        final BaseRealm otherRealm = cachedRealmObject.B().f();
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (VideoOfTheDayStoredObject) cachedRealmObject;
    }
    return S(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * The cache check is repeated here, so direct callers also get one copy per source object. The
   * six scalar columns go through the builder and e1 creates the row. The link is filled only
   * after the new proxy is in cache, so a chain that leads back to newObject finds that proxy
   * instead of copying again. update and flags are only passed along to the link copy.
   */
  public static VideoOfTheDayStoredObject S(Realm realm, a columnInfo, VideoOfTheDayStoredObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (VideoOfTheDayStoredObject) cachedRealmObject;
    }

    Table table = realm.n1(VideoOfTheDayStoredObject.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.c1(columnInfo.e, newObject.realmGet$rubricName());
    builder.Q0(columnInfo.f, newObject.realmGet$id());
    builder.c1(columnInfo.g, newObject.realmGet$header());
    builder.c1(columnInfo.h, newObject.realmGet$publishAt());
    builder.c1(columnInfo.i, newObject.realmGet$updatedAt());
    builder.c1(columnInfo.j, newObject.realmGet$url());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.e1();
    b2 realmObjectCopy = a0(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    VideoStoredObject videoObj = newObject.realmGet$video();
    if (videoObj == null) {
      realmObjectCopy.realmSet$video(null);
    } else {
      VideoStoredObject cachevideo = (VideoStoredObject) cache.get(videoObj);
      if (cachevideo != null) {
        realmObjectCopy.realmSet$video(cachevideo);
      } else {
        // A video object not yet copied is handed to x3.T with the VideoStoredObject column info
        // from the realm's schema, sharing the same cache.
        realmObjectCopy.realmSet$video(x3.T(realm, (x3.a) realm.Y().f(VideoStoredObject.class), videoObj, update, cache, flags));
      }
    }

    return realmObjectCopy;
  }

  /**
   * Inserts one object and returns its row key. A non-frozen proxy from the same realm path is not
   * written; its existing key is returned. Unlike Z, object itself is never looked up in cache, so
   * calling this twice with the same plain object creates two rows.
   */
  public static long Y(Realm realm, VideoOfTheDayStoredObject object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).B().f() != null
            && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).B().g().K();
    }
    Table table = realm.n1(VideoOfTheDayStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.Y().f(VideoOfTheDayStoredObject.class);
    // The key is cached before any field is written, so a link chain that returns to this object
    // reuses the key instead of inserting again.
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    String realmGet$rubricName = object.realmGet$rubricName();
    // Each nullable string is written explicitly, either as a value or as null, so every column of
    // the new row gets an explicit value.
    if (realmGet$rubricName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$rubricName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$id(), false);
    String realmGet$header = object.realmGet$header();
    if (realmGet$header != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$header, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
    }
    String realmGet$publishAt = object.realmGet$publishAt();
    if (realmGet$publishAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$publishAt, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
    }
    String realmGet$updatedAt = object.realmGet$updatedAt();
    if (realmGet$updatedAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, realmGet$updatedAt, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
    }
    String realmGet$url = object.realmGet$url();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
    }

    VideoStoredObject videoObj = object.realmGet$video();
    // A linked video reuses its cached key or is inserted by x3.Y with the same cache. A null
    // video clears the link rather than leaving it unset.
    if (videoObj != null) {
      Long cachevideo = cache.get(videoObj);
      if (cachevideo == null) {
        cachevideo = x3.Y(realm, videoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.k, objKey, cachevideo, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.k, objKey);
    }
    return objKey;
  }

  /**
   * Bulk form of Y that fetches the table pointer and column info once for the whole loop. Every
   * element must be a VideoOfTheDayStoredObject, or the cast throws ClassCastException.
   */
  public static void Z(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.n1(VideoOfTheDayStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.Y().f(VideoOfTheDayStoredObject.class);
    VideoOfTheDayStoredObject object = null;
    while (objects.hasNext()) {
      object = (VideoOfTheDayStoredObject) objects.next();
      // Skipping cached objects means a source that appears twice in the iterator, or was already
      // inserted through a link, gets only one row.
      if (cache.containsKey(object)) {
        continue;
      }
      // A proxy already in this realm adds only its existing key to cache, so later links from
      // other objects can point at it.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
              && ((RealmObjectProxy) object).B().f() != null
              && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).B().g().K());
        continue;
      }
      long objKey = OsObject.createRow(table);
      cache.put(object, objKey);
      String realmGet$rubricName = object.realmGet$rubricName();
      if (realmGet$rubricName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$rubricName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$id(), false);
      String realmGet$header = object.realmGet$header();
      if (realmGet$header != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$header, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
      }
      String realmGet$publishAt = object.realmGet$publishAt();
      if (realmGet$publishAt != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$publishAt, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
      }
      String realmGet$updatedAt = object.realmGet$updatedAt();
      if (realmGet$updatedAt != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, realmGet$updatedAt, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
      }
      String realmGet$url = object.realmGet$url();
      if (realmGet$url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$url, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
      }

      VideoStoredObject videoObj = object.realmGet$video();
      if (videoObj != null) {
        Long cachevideo = cache.get(videoObj);
        if (cachevideo == null) {
          cachevideo = x3.Y(realm, videoObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.k, objKey, cachevideo, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.k, objKey);
      }
    }
  }

  /**
   * Builds a plain copy of realmObject and returns null past maxDepth or for null input. Example
   * with maxDepth 0: the top object is copied at depth 0, the video call runs at depth 1 > 0 and
   * returns null, so the copy has scalars and a null video.
   */
  public static VideoOfTheDayStoredObject V(VideoOfTheDayStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    VideoOfTheDayStoredObject unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new VideoOfTheDayStoredObject();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (VideoOfTheDayStoredObject) cachedObject.b;
      }
      unmanagedObject = (VideoOfTheDayStoredObject) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).B().f();
    // Deep copy of rubricName
    unmanagedObject.realmSet$rubricName(realmObject.realmGet$rubricName());
    // Deep copy of id
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    // Deep copy of header
    unmanagedObject.realmSet$header(realmObject.realmGet$header());
    // Deep copy of publishAt
    unmanagedObject.realmSet$publishAt(realmObject.realmGet$publishAt());
    // Deep copy of updatedAt
    unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
    // Deep copy of url
    unmanagedObject.realmSet$url(realmObject.realmGet$url());
    // Deep copy of video
    unmanagedObject.realmSet$video(x3.V(realmObject.realmGet$video(), currentDepth + 1, maxDepth, cache));
    return unmanagedObject;
  }

  // Wraps an existing row in a new proxy instance
  static b2 a0(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    objectContext.g(realm, row, realm.Y().f(VideoOfTheDayStoredObject.class), false, Collections.<String>emptyList());
    b2 obj = new b2();
    objectContext.a();
    return obj;
  }

  /**
   * Returns the proxy state, which is null until q has run. T, Y, Z, equals and the link setter
   * all read other proxies through this method.
   */
  @Override
  public ProxyState<?> B() {
    return b;
  }

  /**
   * Returns "Invalid object" for an invalid proxy. Otherwise null strings print as "null", and
   * video prints only as its type name, so a link is never followed into the target's own
   * toString.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("VideoOfTheDayStoredObject = proxy[");
    stringBuilder.append("{rubricName:");
    stringBuilder.append(realmGet$rubricName() != null ? realmGet$rubricName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{header:");
    stringBuilder.append(realmGet$header() != null ? realmGet$header() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{publishAt:");
    stringBuilder.append(realmGet$publishAt() != null ? realmGet$publishAt() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{updatedAt:");
    stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{url:");
    stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{video:");
    stringBuilder.append(realmGet$video() != null ? "VideoStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Combines the realm path, the table name from u() and the row key using 17 and 31. The long key
   * is folded by XOR of its two halves; for example, key 5 contributes 5 ^ 0 = 5. Proxies that
   * equals accepts share all three inputs, so they hash alike.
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

  /**
   * Two proxies are equal only when all of these match: class, realm path (compared null-safely),
   * the k0() result, the version ID read through f, table name and row key. The same row read at
   * two versions therefore compares unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    b2 aVideoOfTheDayStoredObject = (b2)o;

    BaseRealm realm = b.f();
    BaseRealm otherRealm = aVideoOfTheDayStoredObject.b.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
    if (realm.k0() != otherRealm.k0()) return false;
    if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
      return false;
    }

    String tableName = b.g().m().u();
    String otherTableName = aVideoOfTheDayStoredObject.b.g().m().u();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    if (b.g().K() != aVideoOfTheDayStoredObject.b.g().K()) return false;

    return true;
  }
}
