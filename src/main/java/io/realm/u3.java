/*
 * Maps TestResultStoredObject to a table with three columns: a string title, an int maxThreshold
 * and a link to a PhotoStoredObject. T checks the thread and path of an incoming object, then
 * hands it to S, which builds the row through an OsObjectBuilder. Y and Z write rows straight
 * through native table calls, Y for one object and Z for an iterator, while V copies managed
 * objects back out to plain objects down to a depth limit. Instances read and write through b and
 * the column indexes in a_5, which q takes from the thread's object context that a0 fills. Each
 * recursive path shares a cache map, so an object reached twice is handled once, and linked photos
 * go to the matching f3 method.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.Row;
import unnamed.RealmObjectProxy;

public class u3 extends TestResultStoredObject
    implements RealmObjectProxy {

    //region static fields
    private static final OsObjectSchemaInfo c = W();
    //endregion

    //region fields
    private u3.a a_5;
    /**
     * Set together with a_5 by q; every getter and setter reads or writes through it.
     */
    private ProxyState<TestResultStoredObject> b;
    //endregion

    //region constructors
    u3() {
        b.p();
    }
    //endregion

    //region public methods
    public static TestResultStoredObject S(Realm realm, u3.a columnInfo, TestResultStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
      // Returns the proxy already made for newObject in this copy pass, so an object referenced
      // twice ends up as a single managed copy.
      RealmObjectProxy realmObjectProxy = cache.get(newObject);
      if (realmObjectProxy != null) {
           return (TestResultStoredObject) realmObjectProxy;
      }

      Table table = realm.n1(TestResultStoredObject.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);

      // Add all non-"object reference" fields
      builder.c1(columnInfo.e, newObject.realmGet$title());
      builder.O0(columnInfo.f, newObject.realmGet$maxThreshold());

      // Create the underlying object and cache it before setting any object references
      Row row = builder.e1();
      // The copy is cached before its link is set, so a link chain that leads back to newObject
      // finds this copy instead of recursing without end.
      u3 managedCopy = a0(realm, row);
      cache.put(newObject, managedCopy);

      // Finally add all fields that reference other Realm Objects
      PhotoStoredObject resultImageObj = newObject.realmGet$resultImage();
      // A null resultImage is written as an explicit null link.
      if (resultImageObj == null) {
          managedCopy.realmSet$resultImage(null);
      } else {
          // A photo already copied in this pass is reused rather than copied again.
          PhotoStoredObject cachePhotoStoredObject = (PhotoStoredObject) cache.get(resultImageObj);
          if (cachePhotoStoredObject != null) {
              managedCopy.realmSet$resultImage(cachePhotoStoredObject);
          } else {
              // Otherwise f3.T copies the photo with the same realm, update flag, cache and flags,
              // using the column info the realm keeps for PhotoStoredObject.
              managedCopy.realmSet$resultImage(f3.T(realm, (f3.a) realm.Y().f(PhotoStoredObject.class), resultImageObj, update, cache, flags));
          }
      }
      return managedCopy;
    }

    public static TestResultStoredObject T(Realm realm, u3.a columnInfo, TestResultStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live (not frozen) proxy from a realm whose c differs throws IllegalArgumentException,
        // and one from a realm with the same path is returned unchanged; frozen or unattached
        // objects fall through and are copied.
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).B().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).B().f();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // An object already copied in this pass returns that copy, otherwise S builds a new row.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (TestResultStoredObject) realmObject;
        } else {
            return S(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static u3.a U(OsSchemaInfo schemaInfo) {
        return new u3.a(schemaInfo);
    }

    public static TestResultStoredObject V(TestResultStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The top object is copied at currentDepth and each link adds one, so with currentDepth 0
        // and maxDepth 0 the object is copied and the photo call runs at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        TestResultStoredObject unmanagedObject;
        // The cache records the depth at which each copy was made, so a copy first made at a
        // deeper level can be refilled later.
        if (cachedObject == null) {
            unmanagedObject = new TestResultStoredObject();
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.a) {
            return (TestResultStoredObject) cachedObject.b;
        } else {
            // Reached at a shallower depth, the same copy is refilled and its depth lowered, so
            // its links go further; e.g. with maxDepth 2, first seen at 2 then at 1, the photo
            // call moves from depth 3 to 2.
            unmanagedObject = (TestResultStoredObject) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).B().f();
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        unmanagedObject.realmSet$maxThreshold(realmObject.realmGet$maxThreshold());

        // Deep copy of resultImage
        unmanagedObject.realmSet$resultImage(f3.V(realmObject.realmGet$resultImage(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }
    public static OsObjectSchemaInfo X() {
        return c;
    }

    public static long Y(Realm realm, TestResultStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy)object).B().f() != null
            && ((RealmObjectProxy)object).B().f().getPath().equals(realm.getPath())) {
            // A live proxy already in this realm's path is not written again, and its own row's
            // K() is returned.
            return ((RealmObjectProxy)object).B().g().K();
        }
        Table table = realm.n1(TestResultStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        u3.a columnInfo = (u3.a) realm.Y().f(TestResultStoredObject.class);
        // The row is created and cached before the link is written, so a chain that comes back
        // here reuses this row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        String realmGet$title = object.realmGet$title();
        // A null title is written as an explicit null.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        // The int is stored in a long column, and realmGet$maxThreshold narrows it back.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$maxThreshold(), false);

        PhotoStoredObject resultImageObj = object.realmGet$resultImage();
        if (resultImageObj != null) {
            // A photo already inserted in this pass reuses its row value, otherwise f3.Y inserts
            // it with the same cache.
            Long cacheresultImage = cache.get(resultImageObj);
            if (cacheresultImage == null) {
                cacheresultImage = f3.Y(realm, resultImageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cacheresultImage, false);
        } else {
            // A null photo clears the link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.g, rowIndex);
        }
        return rowIndex;
    }

    public static void Z(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, its pointer and the column info are fetched once for the whole iterator; each
        // element is cast, so any other model type throws ClassCastException.
        Table table = realm.n1(TestResultStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        u3.a columnInfo = (u3.a) realm.Y().f(TestResultStoredObject.class);
        TestResultStoredObject object = null;
        while (objects.hasNext()) {
            object = (TestResultStoredObject) objects.next();
            // Objects already in the cache, from earlier elements or from links, are skipped, so a
            // duplicate in the iterator is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).B().f() != null
                && ((RealmObjectProxy)object).B().f().getPath().equals(realm.getPath())) {
                // Live proxies from this realm's path map to their existing row's K() and get no
                // new row.
                cache.put(object, ((RealmObjectProxy)object).B().g().K());
                continue;
            }
            // From here each element is written exactly as Y writes a single object.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);

            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$maxThreshold(), false);

            PhotoStoredObject resultImageObj = object.realmGet$resultImage();
            if (resultImageObj != null) {
                Long cacheresultImage = cache.get(resultImageObj);
                if (cacheresultImage == null) {
                    cacheresultImage = f3.Y(realm, resultImageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cacheresultImage, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.g, rowIndex);
            }
        }
    }
    //endregion

    //region RealmObjectProxy methods
    static u3 a0(BaseRealm realm, Row row) {
        // The realm, row and column info are put into the thread's context before construction,
        // since q reads them from that same context, and objectContext.a() is called once the
        // proxy exists.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(TestResultStoredObject.class), false, Collections.<String>emptyList());
        u3 obj = new u3();
        objectContext.a();
        return obj;
    }

    @SuppressWarnings("cast")
    @Override
    public ProxyState<?> B() {
        return b;
    }
    //endregion

    //region override methods
    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when path, k0(), version ID, table name and row K() all
        // match, so copies of one row from two versions differ.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        u3 that = (u3) o;

        BaseRealm realm = b.f();
        BaseRealm otherRealm = that.b.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = b.g().m().u();
        String otherTableName = that.b.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return b.g().K() == that.b.g().K();
    }

    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().m().u();
        long objectIndex = b.g().K();

        // Mixes path, table name and row key, so objects that are equal hash the same; the version
        // is left out. The key is folded by XOR of its halves, e.g. key 2^32+5 gives 4.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectIndex ^ (objectIndex >>> 32));
        return result;
    }

    @Override
    public void q() {
        // A second call returns early and keeps the state already set.
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        this.a_5 = (u3.a) objectContext.c();
        this.b = new ProxyState<TestResultStoredObject>(this);
        b.r(objectContext.e());
        b.s(objectContext.f());
        b.o(objectContext.b());
        b.q(objectContext.d());
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$maxThreshold() {
        b.f().l();
        // Read from the long column and narrowed to int.
        return (int) b.g().C(a_5.f);
    }

    @SuppressWarnings("cast")
    @Override
    public PhotoStoredObject realmGet$resultImage() {
        b.f().l();
        // When I() reports the link column, null is returned and no object is looked up.
        if (b.g().I(a_5.g)) {
            return null;
        }
        return b.f().y(PhotoStoredObject.class, b.g().O(a_5.g), false, Collections.<String>emptyList());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$title() {
        b.f().l();
        return (java.lang.String) b.g().V(a_5.e);
    }

    @Override
    public void realmSet$maxThreshold(int value) {
        // When b.i() is true the value goes through the table with the row's key and a final true,
        // and is dropped if b.d() is false; otherwise l() runs on the realm and the row is written
        // directly.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            row.m().O(a_5.f, row.K(), value, true);
            return;
        } else {
            b.f().l();
            b.g().p(a_5.f, value);
            return;
        }
    }

    @Override
    public void realmSet$resultImage(PhotoStoredObject value) {
        Realm realm = (Realm) this.b.f();
        final boolean valueIsUnderConstruction = this.b.i();
        if (valueIsUnderConstruction) {
            if (!this.b.d()) {
                return;
            }
            // While i() is true, a resultImage named in b.e() is ignored.
            if (this.b.e().contains("resultImage")) {
                return;
            }
            // The link write casts value to RealmObjectProxy to read its row's K(), so an
            // unmanaged photo is first replaced by realm.O0(value).
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.O0(value);
            }

            Row row = this.b.g();
            if (value == null) {
                row.F(this.a_5.g);
            } else {
                this.b.c(value);
                row.m().N(this.a_5.g, row.K(), ((RealmObjectProxy) value).B().g().K(), true);
            }
        } else {
            this.b.f().l();

            if (value == null) {
                this.b.g().F(this.a_5.g);
            } else {
                this.b.c(value);
                this.b.g().o(this.a_5.g, ((RealmObjectProxy) value).B().g().K());
            }
        }
    }

    @Override
    public void realmSet$title(String value) {
        // Follows the same two branches as realmSet$maxThreshold, with null sent to the table's or
        // row's null setter.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.m().P(a_5.e, row.K(), true);
                return;
            }
            row.m().Q(a_5.e, row.K(), value, true);
            return;
        } else {
            b.f().l();
            if (value == null) {
                b.g().N(a_5.e);
                return;
            }
            b.g().l(a_5.e, value);
            return;
        }
    }
    //endregion

    //region toString

    @Override

    public String toString() {
        // An invalid object yields "Invalid object" and no field is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // E.g. title "A", maxThreshold 5 and no photo give "TestResultStoredObject =
        // proxy[{title:A},{maxThreshold:5},{resultImage:null}]".
        StringBuilder stringBuilder = new StringBuilder("TestResultStoredObject = proxy[");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxThreshold:");
        stringBuilder.append(realmGet$maxThreshold());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resultImage:");
        // A linked photo appears only as its class name and is not expanded.
        stringBuilder.append(realmGet$resultImage() != null ? "PhotoStoredObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
    //endregion

    //region private methods
    private static OsObjectSchemaInfo W() {
        // The property names added here must match the names a's constructor looks up for this
        // class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TestResultStoredObject", false, 3, 0);
        builder.b("", "title", RealmFieldType.STRING, false, false, false);
        builder.b("", "maxThreshold", RealmFieldType.INTEGER, false, false, true);
        builder.a("", "resultImage", RealmFieldType.OBJECT, "PhotoStoredObject");
        return builder.d();
    }
    //endregion

    static final class a extends ColumnInfo {
        /**
         * Column indexes for title, maxThreshold and resultImage, found by name in the schema.
         */
        long e;
        long f;
        long g;

        a(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TestResultStoredObject");
            this.e = a("title", "title", objectSchemaInfo);
            this.f = a("maxThreshold", "maxThreshold", objectSchemaInfo);
            this.g = a("resultImage", "resultImage", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            // Copies all three indexes from src to dst; both must be u3.a, or the cast throws
            // ClassCastException.
            final u3.a src1 = (u3.a) src;
            final u3.a dst1 = (u3.a) dst;
            dst1.e = src1.e;
            dst1.f = src1.f;
            dst1.g = src1.g;
        }
    }
}
