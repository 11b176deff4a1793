/*
 * Maps TestStoredObject onto a stored table with two nullable string columns (testId,
 * testQuestion), a link to a PhotoStoredObject (pollImage) and a list of TestAnswerStoredObject
 * links (answerList). Static methods move data in three ways: copyOrUpdate and copy turn an
 * unmanaged object into a managed one, insert and insertAll write rows without building proxies,
 * and createDetachedCopy builds unmanaged copies down to a depth limit. Each of these passes an
 * identity cache along, so shared or cyclic references produce one row or one copy. Instances come
 * only from newProxyInstance, which fills the thread's object context so q() can take the column
 * info and row state from it. Accessors then read and write through proxyState, using the column
 * indices held in the nested class a.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject;

import unnamed.ColumnInfo;
import unnamed.Row;
import unnamed.RealmModel;
import unnamed.ImportFlag;
import unnamed.RealmObjectProxy;

public class v3 extends TestStoredObject
    implements RealmObjectProxy {

  /**
   * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
   * every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only in q(), from the thread's object context; every accessor reads its column index from
   * here.
   */
  private a columnInfo;
  private ProxyState<TestStoredObject> proxyState;
  /**
   * Filled lazily by realmGet$answerList, so callers get the same list object on every call after
   * the first.
   */
  private RealmList<TestAnswerStoredObject> answerListRealmList;

  v3() {
    proxyState.p();
  }

  /**
   * Creates a new row from the two string fields, then sets the links on the managed copy. A cache
   * hit at the top returns an earlier copy of the same source object. pollImage reuses a cached
   * copy or goes through f3.copyOrUpdate. answerList is cleared and refilled in source order. A
   * null source answerList leaves the managed list as it was created.
   */
  public static TestStoredObject copy(Realm realm, a columnInfo, TestStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (TestStoredObject) cachedRealmObject;
    }
    Table table = realm.n1(TestStoredObject.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.c1(columnInfo.testIdIndex, newObject.realmGet$testId());
    builder.c1(columnInfo.testQuestionIndex, newObject.realmGet$testQuestion());
    v3 managedCopy = newProxyInstance(realm, builder.e1());
    // Registering the copy before the links are followed means any later reference back to
    // newObject, reached through pollImage or answerList, finds this copy instead of starting
    // another one.
    cache.put(newObject, managedCopy);
    PhotoStoredObject pollImageObj = newObject.realmGet$pollImage();
    if (pollImageObj == null) {
      managedCopy.realmSet$pollImage(null);
    } else {
      PhotoStoredObject cachepollImage = (PhotoStoredObject) cache.get(pollImageObj);
      if (cachepollImage != null) {
        managedCopy.realmSet$pollImage(cachepollImage);
      } else {
        managedCopy.realmSet$pollImage(f3.copyOrUpdate(realm, (f3.a) realm.Y().f(PhotoStoredObject.class), pollImageObj, update, cache, flags));
      }
    }
    RealmList<TestAnswerStoredObject> answerListList = newObject.realmGet$answerList();
    if (answerListList != null) {
      RealmList<TestAnswerStoredObject> answerListManagedList = managedCopy.realmGet$answerList();
      // Clearing first makes the managed list match the source exactly, with no leftover entries
      // before the appended items.
      answerListManagedList.clear();
      for (int i = 0; i < answerListList.size(); i++) {
        TestAnswerStoredObject answerListItem = answerListList.get(i);
        TestAnswerStoredObject cacheanswerList = (TestAnswerStoredObject) cache.get(answerListItem);
        if (cacheanswerList != null) {
          answerListManagedList.add(cacheanswerList);
        } else {
          answerListManagedList.add(t3.copyOrUpdate(realm, (t3.a) realm.Y().f(TestAnswerStoredObject.class), answerListItem, update, cache, flags));
        }
      }
    }
    return managedCopy;
  }

  /**
   * Returns object unchanged when it is a non-frozen proxy whose realm has the same path. It
   * throws when that realm's c differs from this realm's c, which the message ties to another
   * thread. Frozen and unmanaged objects skip these checks and are copied unless the cache already
   * holds a copy. Example: a plain new TestStoredObject() is no RealmObjectProxy, so it goes
   * straight to the cache lookup and then to copy.
   */
  public static TestStoredObject copyOrUpdate(Realm realm, a columnInfo, TestStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.B().f() != null) {
        BaseRealm otherRealm = proxy.B().f();
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (TestStoredObject) cachedRealmObject;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Each call builds a fresh a, which looks up the four column indices in schemaInfo.
   */
  public static a createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a(schemaInfo);
  }

    /**
     * Returns null past maxDepth or for null input. The cache maps each managed object to its
     * unmanaged copy and the shallowest depth at which that copy was filled. A repeat visit at the
     * same or greater depth reuses the copy. A shallower visit refills the same copy, so links now
     * within range also get copied. Example with maxDepth 1: first reached at depth 1, the copy
     * gets a null answerList; reached again at depth 0, its list is rebuilt with answers at depth
     * 1.
     */
    public static TestStoredObject createDetachedCopy(TestStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
      if (currentDepth > maxDepth || realmObject == null) {
        return null;
      }
      RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
      TestStoredObject unmanagedObject;
      if (cachedObject == null) {
        unmanagedObject = new TestStoredObject();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
      } else {
        // A visit that is no shallower than the one that filled the copy cannot reach any further,
        // so the existing copy is returned as is.
        if (currentDepth >= cachedObject.a) {
          return (TestStoredObject) cachedObject.b;
        }
        unmanagedObject = (TestStoredObject) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).B().f();
    // Deep copy of testId
    unmanagedObject.realmSet$testId(realmObject.realmGet$testId());
    // Deep copy of pollImage
    unmanagedObject.realmSet$pollImage(f3.createDetachedCopy(realmObject.realmGet$pollImage(), currentDepth + 1, maxDepth, cache));
    // Deep copy of testQuestion
    unmanagedObject.realmSet$testQuestion(realmObject.realmGet$testQuestion());
    // Deep copy of answerList
    if (currentDepth == maxDepth) {
      // At the depth limit the list is set to null rather than to an empty list, so the detached
      // copy keeps a cut-off list apart from a test with no answers.
      unmanagedObject.realmSet$answerList(null);
    } else {
      final RealmList<TestAnswerStoredObject> managedanswerListList = realmObject.realmGet$answerList();
      final RealmList<TestAnswerStoredObject> unmanagedanswerListList = new RealmList<TestAnswerStoredObject>();
      // The new list is attached before it is filled, so an answer that leads back to this object
      // through the cache sees the same list instance.
      unmanagedObject.realmSet$answerList(unmanagedanswerListList);
      int nextDepth = currentDepth+1;
      int size = managedanswerListList.size();
      for (int i = 0; i < size; i++) {
        TestAnswerStoredObject item = t3.createDetachedCopy(managedanswerListList.get(i), nextDepth, maxDepth, cache);
        unmanagedanswerListList.add(item);
      }
    }
    return unmanagedObject;
  }

  /**
   * Declares the properties in the order testId, pollImage, testQuestion, answerList. The 4 passed
   * to the builder equals that count, so the two must change together. The link and list
   * properties name their target class.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "TestStoredObject", false, 4, 0);
    builder.b("", "testId", RealmFieldType.STRING, false, false, false);
    builder.a("", "pollImage", RealmFieldType.OBJECT, "PhotoStoredObject");
    builder.b("", "testQuestion", RealmFieldType.STRING, false, false, false);
    builder.a("", "answerList", RealmFieldType.LIST, "TestAnswerStoredObject");
    return builder.d();
  }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
      return expectedObjectSchemaInfo;
    }

  /**
   * Writes object as a new row and returns its object key. A non-frozen proxy already in a realm
   * with the same path returns its existing key, and nothing is written. The new key goes into the
   * cache before the links are followed, so a reference back to object reuses the key. Null
   * strings are stored as nulls, and a null pollImage nullifies the link.
   */
  public static long insert(Realm realm, TestStoredObject object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
        return proxy.B().g().K();
      }
    }
    Table table = realm.n1(TestStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.Y().f(TestStoredObject.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    String testIdValue = object.realmGet$testId();
    if (testIdValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.testIdIndex, objKey, testIdValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.testIdIndex, objKey, false);
    }
    PhotoStoredObject pollImageObj = object.realmGet$pollImage();
    if (pollImageObj != null) {
      Long cachepollImage = cache.get(pollImageObj);
      if (cachepollImage == null) {
        cachepollImage = f3.insert(realm, pollImageObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.pollImageIndex, objKey, cachepollImage, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.pollImageIndex, objKey);
    }
    String testQuestionValue = object.realmGet$testQuestion();
    if (testQuestionValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.testQuestionIndex, objKey, testQuestionValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.testQuestionIndex, objKey, false);
    }
    OsList answerListOsList = new OsList(table.x(objKey), columnInfo.answerListIndex);
    RealmList<TestAnswerStoredObject> answerListList = object.realmGet$answerList();
    // The stored list's Y() is compared with the source size to pick a branch. Equal sizes pass
    // each position and key to V. Otherwise K runs and then k once per item. Example: 3 answers
    // against a Y() of 0 take the second branch and append 3 keys in source order.
    if (answerListList != null && answerListList.size() == answerListOsList.Y()) {
      int objects = answerListList.size();
      for (int i = 0; i < objects; i++) {
        TestAnswerStoredObject answerListItem = answerListList.get(i);
        Long cacheItemIndexanswerList = cache.get(answerListItem);
        if (cacheItemIndexanswerList == null) {
          cacheItemIndexanswerList = t3.insert(realm, answerListItem, cache);
        }
        answerListOsList.V(i, cacheItemIndexanswerList);
      }
    } else {
      answerListOsList.K();
      if (answerListList != null) {
        for (TestAnswerStoredObject answerListItem : answerListList) {
          Long cacheItemIndexanswerList = cache.get(answerListItem);
          if (cacheItemIndexanswerList == null) {
            cacheItemIndexanswerList = t3.insert(realm, answerListItem, cache);
          }
          answerListOsList.k(cacheItemIndexanswerList);
        }
      }
    }
    return objKey;
  }

  /**
   * Runs the same row writing as insert for each item, but looks up the table, native pointer and
   * column info once for the whole batch. Items already in the cache are skipped, so duplicates in
   * the iterator, or objects already inserted as links of earlier items, yield one row. Each item
   * is cast to TestStoredObject, so any other model type throws ClassCastException. Same-path
   * proxies only record their existing key.
   */
  public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.n1(TestStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.Y().f(TestStoredObject.class);
    while (objects.hasNext()) {
      TestStoredObject object = (TestStoredObject) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.B().g().K());
          continue;
        }
      }
      long objKey = OsObject.createRow(table);
      cache.put(object, objKey);
      String testIdValue = object.realmGet$testId();
      if (testIdValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.testIdIndex, objKey, testIdValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.testIdIndex, objKey, false);
      }
      PhotoStoredObject pollImageObj = object.realmGet$pollImage();
      if (pollImageObj != null) {
        Long cachepollImage = cache.get(pollImageObj);
        if (cachepollImage == null) {
          cachepollImage = f3.insert(realm, pollImageObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.pollImageIndex, objKey, cachepollImage, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.pollImageIndex, objKey);
      }
      String testQuestionValue = object.realmGet$testQuestion();
      if (testQuestionValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.testQuestionIndex, objKey, testQuestionValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.testQuestionIndex, objKey, false);
      }
      OsList answerListOsList = new OsList(table.x(objKey), columnInfo.answerListIndex);
      RealmList<TestAnswerStoredObject> answerListList = object.realmGet$answerList();
      if (answerListList != null && answerListList.size() == answerListOsList.Y()) {
        int objectCount = answerListList.size();
        for (int i = 0; i < objectCount; i++) {
          TestAnswerStoredObject answerListItem = answerListList.get(i);
          Long cacheItemIndexanswerList = cache.get(answerListItem);
          if (cacheItemIndexanswerList == null) {
            cacheItemIndexanswerList = t3.insert(realm, answerListItem, cache);
          }
          answerListOsList.V(i, cacheItemIndexanswerList);
        }
        // Skips the K-then-k path below, which runs only for items whose sizes differ or whose
        // answerList is null.
        continue;
      }
      answerListOsList.K();
      if (answerListList != null) {
        for (TestAnswerStoredObject answerListItem : answerListList) {
          Long cacheItemIndexanswerList = cache.get(answerListItem);
          if (cacheItemIndexanswerList == null) {
            cacheItemIndexanswerList = t3.insert(realm, answerListItem, cache);
          }
          answerListOsList.k(cacheItemIndexanswerList);
        }
      }
    }
  }

  /**
   * The realm, row and column info are placed in the context before new v3(), and a() runs only
   * after the constructor returns, so these three lines must keep their order.
   */
  static v3 newProxyInstance(BaseRealm realm, Row row) {
    // The proxy reads its realm, row and column info from the thread's object context while it is constructed.
    BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    objectContext.g(realm, row, realm.Y().f(TestStoredObject.class), false, Collections.emptyList());
    v3 proxy = new v3();
    objectContext.a();
    return proxy;
  }

  /**
   * proxyState is assigned only in q(); every accessor and the static methods reach the row and
   * realm through it.
   */
  @Override
  public ProxyState<?> B() {
    return proxyState;
  }

    /**
     * Two proxies are equal only when realm path, k0() result, the shared realm's version, table
     * name and object key all match. Because the version is compared, the same row seen in two
     * different versions is not equal. Null paths or null table names count as equal to each
     * other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        v3 aTestStoredObject = (v3)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aTestStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) {
            return false;
        }
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aTestStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.g().K() == aTestStoredObject.proxyState.g().K();

    }

    /**
     * Combines path, table name and key with the 17/31 scheme. Every input is also compared in
     * equals, so equal proxies hash alike. The 64-bit key is folded by XOR of its halves:
     * 0x100000002 ^ 0x1 is 0x100000003, and the int cast gives 3.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().m().u();
        long rowIndex = proxyState.g().K();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

  /**
   * Only the first call does anything; a later call sees proxyState set and keeps the existing
   * state. It copies the column info and four context values into a new ProxyState, so it gives a
   * working proxy only while newProxyInstance has the context filled.
   */
  @Override
  public void q() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    columnInfo = (a) context.c();
    proxyState = new ProxyState<TestStoredObject>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * The list wrapper is built over the row's list column on the first call and stored in
   * answerListRealmList for reuse.
   */
  @Override
   public RealmList<TestAnswerStoredObject> realmGet$answerList() {
    proxyState.f().l();
    RealmList<TestAnswerStoredObject> realmList = this.answerListRealmList;
    if ((realmList != null)) {
      return realmList;
    }
    else {
      OsList osList = proxyState.g().D(columnInfo.answerListIndex);
      answerListRealmList = new RealmList<TestAnswerStoredObject>(TestAnswerStoredObject.class, osList, proxyState.f());
      return answerListRealmList;
    }
  }

  @Override
   public  PhotoStoredObject realmGet$pollImage() {
    proxyState.f().l();
    if (proxyState.g().I(columnInfo.pollImageIndex)) {
      return null;
    }
    return proxyState.f().y(PhotoStoredObject.class, proxyState.g().O(columnInfo.pollImageIndex), false, Collections.<String>emptyList());
  }

  @Override
  public  String realmGet$testId() {
    proxyState.f().l();
    return proxyState.g().V(columnInfo.testIdIndex);
  }

  @Override
  public  String realmGet$testQuestion() {
    proxyState.f().l();
    return proxyState.g().V(columnInfo.testQuestionIndex);
  }

  /**
   * In the i() path, nothing is written when d() is false or when e() contains "answerList".
   * Unmanaged items of a list whose p() is false are passed through realm.O0 into a new list. Both
   * paths then write by size: equal sizes take positional V calls, and otherwise K runs and then k
   * once per item. Each item is cast to RealmObjectProxy, so it must be managed by the time it
   * reaches the write loop.
   */
  @Override
  public void realmSet$answerList( RealmList<TestAnswerStoredObject> value){
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("answerList")) {
        return;
      }
      if (  value != null && !value.p()) {
        final Realm realm = (Realm) this.proxyState.f();
        // original keeps the caller's list, and value is rebound to a fresh list, so the caller's
        // list is never modified here.
        final RealmList<TestAnswerStoredObject> original = value;
        value = new RealmList<>();
        for (TestAnswerStoredObject item : original) {
          if (item == null || RealmObject.isManaged(item)) {
          value.add(item);
          } else {
            value.add(realm.O0(item));
          }
        }
      }
    }

    proxyState.f().l();
    OsList osList = proxyState.g().D(columnInfo.answerListIndex);
    if (value != null && value.size() == osList.Y()) {
      // Same length: each element is overwritten in place.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        TestAnswerStoredObject linkedObject = value.get(i);
        proxyState.c(linkedObject);
        osList.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
      }
    } else {
      // K runs before the null check, so a null value still reaches it and then nothing is added.
      osList.K();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        TestAnswerStoredObject linkedObject = value.get(i);
        proxyState.c(linkedObject);
        osList.k(((RealmObjectProxy) linkedObject).B().g().K());
      }
    }
  }

  /**
   * Two write paths are chosen by proxyState.i(). The first turns an unmanaged value into a
   * managed one through realm.O0 and writes through the row's table with a trailing true. The
   * second casts value straight to RealmObjectProxy, so it needs an already managed value. In both
   * paths, null goes to F on the row.
   */
  @Override
  public void realmSet$pollImage( PhotoStoredObject value) {
    Realm realm = (Realm) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("pollImage")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.O0(value);
      }
      Row row = proxyState.g();
      if (value == null) {
        row.F(columnInfo.pollImageIndex);
        return;
      }
      proxyState.c(value);
      row.m().N(columnInfo.pollImageIndex, row.K(), ((RealmObjectProxy)value).B().g().K(), true);
      return;
    }
    proxyState.f().l();
    if (value == null) {
      proxyState.g().F(columnInfo.pollImageIndex);
    } else {
      proxyState.c(value);
      proxyState.g().o(columnInfo.pollImageIndex, ((RealmObjectProxy)value).B().g().K());
    }
  }

  /**
   * Unlike the link setters, the i() path here has no check against e(). Both paths keep null
   * apart from the string writes: null goes to P on the table or to N on the row.
   */
  @Override
  public void realmSet$testId( String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.m().P(columnInfo.testIdIndex, row.K(), true);
      } else {
        row.m().Q(columnInfo.testIdIndex, row.K(), value, true);
      }
      return;
    }
    proxyState.f().l();
    if (value == null) {
      proxyState.g().N(columnInfo.testIdIndex);
    } else {
      proxyState.g().l(columnInfo.testIdIndex, value);
    }
  }

  /**
   * Same two-path shape as realmSet$testId, applied to the testQuestion column index.
   */
  @Override
  public void realmSet$testQuestion( String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.m().P(columnInfo.testQuestionIndex, row.K(), true);
      } else {
        row.m().Q(columnInfo.testQuestionIndex, row.K(), value, true);
      }
      return;
    }
    proxyState.f().l();
    if (value == null) {
      proxyState.g().N(columnInfo.testQuestionIndex);
    } else {
      proxyState.g().l(columnInfo.testQuestionIndex, value);
    }
  }

  /**
   * Returns "Invalid object" when RealmObject.isValid is false, before any getter runs. pollImage
   * prints only as its class name or null, and answerList only as its size. Example:
   * TestStoredObject =
   * proxy[{testId:t1},{pollImage:null},{testQuestion:q},{answerList:RealmList<TestAnswerStoredObject>[2]}].
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("TestStoredObject = proxy[");
    stringBuilder.append("{testId:");
    stringBuilder.append(realmGet$testId() != null ? realmGet$testId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pollImage:");
    stringBuilder.append(realmGet$pollImage() != null ? "PhotoStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{testQuestion:");
    stringBuilder.append(realmGet$testQuestion() != null ? realmGet$testQuestion() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{answerList:");
    stringBuilder.append("RealmList<TestAnswerStoredObject>[").append(realmGet$answerList().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Holds one column index per property, looked up by name in the schema's TestStoredObject entry.
   * The 4 passed to super matches the four index fields. b copies every index from src to dst
   * after casting both to a, so any other ColumnInfo subclass throws ClassCastException.
   */
  static final class a extends ColumnInfo {
    long testIdIndex;
    long pollImageIndex;
    long testQuestionIndex;
    long answerListIndex;

    a(OsSchemaInfo schemaInfo) {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TestStoredObject");
      this.testIdIndex = a("testId", "testId", objectSchemaInfo);
      this.pollImageIndex = a("pollImage", "pollImage", objectSchemaInfo);
      this.testQuestionIndex = a("testQuestion", "testQuestion", objectSchemaInfo);
      this.answerListIndex = a("answerList", "answerList", objectSchemaInfo);
    }

    @Override
    protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a src = (a) rawSrc;
      final a dst = (a) rawDst;
      dst.testIdIndex = src.testIdIndex;
      dst.pollImageIndex = src.pollImageIndex;
      dst.testQuestionIndex = src.testQuestionIndex;
      dst.answerListIndex = src.answerListIndex;
    }
  }
}
