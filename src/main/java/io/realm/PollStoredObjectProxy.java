/*
 * Maps the PollStoredObject model onto a Realm table. Each accessor reads or writes one column of
 * the Row returned by proxyState.g(), using column indexes that PollStoredObjectColumnInfo looks
 * up by property name. q() must run before any accessor, because proxyState and columnInfo stay
 * null until it copies them from the context held in BaseRealm.l. The static methods move plain
 * objects into the database: copyOrUpdate picks copy (a new row built with OsObjectBuilder) or
 * update (rewrite the row found by the pollId primary key), and the two insertOrUpdate methods
 * write native columns directly. createDetachedCopy goes the other way, building plain
 * PollStoredObject instances down to a depth limit, and every path shares a caller-supplied
 * identity map with the nested PhotoStoredObject and PollAnswerStoredObject calls.
 */
package io.realm;

import io.realm.exceptions.RealmException;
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
import ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject;

import unnamed.ColumnInfo;
import unnamed.Row;
import unnamed.RealmModel;
import unnamed.ImportFlag;
import unnamed.RealmObjectProxy;

/**
 * Overrides every realmGet$/realmSet$ pair of the model class, so the proxy can be used wherever a
 * PollStoredObject is expected while its values live in a table row instead of in fields.
 */
public class PollStoredObjectProxy extends PollStoredObject
    implements RealmObjectProxy {

  /**
   * Holds one column index per persisted property. super(12) matches the twelve addColumnDetails
   * calls below and the twelve properties declared in createExpectedObjectSchemaInfo, so adding or
   * removing a field means changing all three places together.
   */
  static final class PollStoredObjectColumnInfo extends ColumnInfo {
    long pollIdIndex;
    long newsIdIndex;
    long isMultipleChoiceIndex;
    long isHiddenIndex;
    long dateIndex;
    long totalAsNumberIndex;
    long isForAuthorizedIndex;
    long pollTitleIndex;
    long pollImageIndex;
    long answerListIndex;
    long targetUrlIndex;
    long pollPositionIndex;

    PollStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
      super(12);
      // Every index below is taken from this one object schema, so each name passed to
      // addColumnDetails must match a property name declared in createExpectedObjectSchemaInfo.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PollStoredObject");
      this.pollIdIndex = addColumnDetails("pollId", "pollId", objectSchemaInfo);
      this.newsIdIndex = addColumnDetails("newsId", "newsId", objectSchemaInfo);
      this.isMultipleChoiceIndex = addColumnDetails("isMultipleChoice", "isMultipleChoice", objectSchemaInfo);
      this.isHiddenIndex = addColumnDetails("isHidden", "isHidden", objectSchemaInfo);
      this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
      this.totalAsNumberIndex = addColumnDetails("totalAsNumber", "totalAsNumber", objectSchemaInfo);
      this.isForAuthorizedIndex = addColumnDetails("isForAuthorized", "isForAuthorized", objectSchemaInfo);
      this.pollTitleIndex = addColumnDetails("pollTitle", "pollTitle", objectSchemaInfo);
      this.pollImageIndex = addColumnDetails("pollImage", "pollImage", objectSchemaInfo);
      this.answerListIndex = addColumnDetails("answerList", "answerList", objectSchemaInfo);
      this.targetUrlIndex = addColumnDetails("targetUrl", "targetUrl", objectSchemaInfo);
      this.pollPositionIndex = addColumnDetails("pollPosition", "pollPosition", objectSchemaInfo);
    }

    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      // Both casts throw ClassCastException if either argument is some other ColumnInfo subclass.
      // All twelve indexes are copied from src into dst, and a newly added index field must be
      // added here too, or dst keeps its old value.
      final PollStoredObjectColumnInfo src1 = (PollStoredObjectColumnInfo) src;
      final PollStoredObjectColumnInfo dst1 = (PollStoredObjectColumnInfo) dst;
      dst1.pollIdIndex = src1.pollIdIndex;
      dst1.newsIdIndex = src1.newsIdIndex;
      dst1.isMultipleChoiceIndex = src1.isMultipleChoiceIndex;
      dst1.isHiddenIndex = src1.isHiddenIndex;
      dst1.dateIndex = src1.dateIndex;
      dst1.totalAsNumberIndex = src1.totalAsNumberIndex;
      dst1.isForAuthorizedIndex = src1.isForAuthorizedIndex;
      dst1.pollTitleIndex = src1.pollTitleIndex;
      dst1.pollImageIndex = src1.pollImageIndex;
      dst1.answerListIndex = src1.answerListIndex;
      dst1.targetUrlIndex = src1.targetUrlIndex;
      dst1.pollPositionIndex = src1.pollPositionIndex;
    }
  }

  /**
   * Built once when the class is initialised, so getExpectedObjectSchemaInfo hands every caller
   * the same instance.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only in q(), and read by every accessor to find its column in the row.
   */
  private PollStoredObjectColumnInfo columnInfo;
  /**
   * Null until q() runs. Every accessor dereferences it, so an accessor called before q() throws
   * NullPointerException.
   */
  private ProxyState<PollStoredObject> proxyState;
  /**
   * Filled on the first call to realmGet$answerList and returned on every later call, so all
   * callers share one RealmList instance for this proxy.
   */
  private RealmList<PollAnswerStoredObject> answerListCache;

  PollStoredObjectProxy() {
    proxyState.p();
  }

  @Override
  public void q() {
    // A second call returns at once, so the state set by the first call is never replaced, even if
    // the context has changed since then.
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    // The cast assumes the context was filled with this class's column info, as newProxyInstance
    // and copyOrUpdate do by passing PollStoredObjectColumnInfo to context.g().
    this.columnInfo = (PollStoredObjectColumnInfo) context.c();
    this.proxyState = new ProxyState<PollStoredObject>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  public ProxyState<?> B() {
    return proxyState;
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$pollId() {
    // Every getter, and the non-i() branch of every setter, calls f().l() before it touches the
    // Row.
    proxyState.f().l();
    return (java.lang.String) proxyState.g().V(columnInfo.pollIdIndex);
  }

  @Override
  public void realmSet$pollId(String value) {
    if (proxyState.i()) {
      // Primary Key
      return;
    }
    // The primary key can only be set while the object is being created.
    proxyState.f().l();
    // Reached whenever i() returns false, whatever the value, so even writing back the current key
    // throws.
    throw new RealmException("Primary key field 'pollId' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$newsId() {
    proxyState.f().l();
    // The (long) cast keeps the full value that C() returns for the integer column at newsIdIndex.
    return (long) proxyState.g().C(columnInfo.newsIdIndex);
  }

  @Override
  public void realmSet$newsId(long value) {
    // Setters write by one of two routes. When i() is true, the write is skipped entirely if d()
    // is false; otherwise it goes through the Table from row.m(), addressed by row.K(), with a
    // trailing true. When i() is false, f().l() runs first and the Row itself is written. Every
    // scalar setter below follows this split.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      // O() receives the column index, the row's K() value, the new long and true, in that order.
      row.m().O(columnInfo.newsIdIndex, row.K(), value, true);
    }
    else {
      proxyState.f().l();
      proxyState.g().p(columnInfo.newsIdIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$isMultipleChoice() {
    proxyState.f().l();
    // Boolean columns are read with S(). isHidden, totalAsNumber and isForAuthorized use the same
    // call with their own indexes.
    return (boolean) proxyState.g().S(columnInfo.isMultipleChoiceIndex);
  }

  @Override
  public void realmSet$isMultipleChoice(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      // Boolean writes go through K() on the table in this branch and through z() on the Row in
      // the other branch.
      row.m().K(columnInfo.isMultipleChoiceIndex, row.K(), value, true);
    }
    else {
      proxyState.f().l();
      proxyState.g().z(columnInfo.isMultipleChoiceIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$isHidden() {
    proxyState.f().l();
    return (boolean) proxyState.g().S(columnInfo.isHiddenIndex);
  }

  @Override
  public void realmSet$isHidden(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.m().K(columnInfo.isHiddenIndex, row.K(), value, true);
    }
    else {
      proxyState.f().l();
      proxyState.g().z(columnInfo.isHiddenIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$date() {
    proxyState.f().l();
    return (java.lang.String) proxyState.g().V(columnInfo.dateIndex);
  }

  @Override
  public void realmSet$date(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      // A null value goes through P(), which takes no value argument, instead of passing null to
      // Q(). Only the string setters (date, pollTitle, targetUrl) have this null split.
      if (value == null) {
        row.m().P(columnInfo.dateIndex, row.K(), true);
      } else {
        row.m().Q(columnInfo.dateIndex, row.K(), value, true);
      }
    }
    else {
      proxyState.f().l();
      if (value == null) {
        // In the direct branch, null goes to N() on the Row and non-null strings go to l().
        proxyState.g().N(columnInfo.dateIndex);
      }
      else {
        proxyState.g().l(columnInfo.dateIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$totalAsNumber() {
    proxyState.f().l();
    return (boolean) proxyState.g().S(columnInfo.totalAsNumberIndex);
  }

  @Override
  public void realmSet$totalAsNumber(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.m().K(columnInfo.totalAsNumberIndex, row.K(), value, true);
    }
    else {
      proxyState.f().l();
      proxyState.g().z(columnInfo.totalAsNumberIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$isForAuthorized() {
    proxyState.f().l();
    return (boolean) proxyState.g().S(columnInfo.isForAuthorizedIndex);
  }

  @Override
  public void realmSet$isForAuthorized(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.m().K(columnInfo.isForAuthorizedIndex, row.K(), value, true);
    }
    else {
      proxyState.f().l();
      proxyState.g().z(columnInfo.isForAuthorizedIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$pollTitle() {
    proxyState.f().l();
    return (java.lang.String) proxyState.g().V(columnInfo.pollTitleIndex);
  }

  @Override
  public void realmSet$pollTitle(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.m().P(columnInfo.pollTitleIndex, row.K(), true);
      } else {
        row.m().Q(columnInfo.pollTitleIndex, row.K(), value, true);
      }
    }
    else {
      proxyState.f().l();
      if (value == null) {
        proxyState.g().N(columnInfo.pollTitleIndex);
      }
      else {
        proxyState.g().l(columnInfo.pollTitleIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public PhotoStoredObject realmGet$pollImage() {
    proxyState.f().l();
    // When I() reports the link column for this row, the getter returns null without asking
    // f().y() for an object.
    if (proxyState.g().I(columnInfo.pollImageIndex)) {
      return null;
    }
    // Builds the linked object with y(), passing PhotoStoredObject.class, the value that O() reads
    // from the link column, false and an empty list. The cast relies on y() returning a
    // PhotoStoredObject for that class argument.
    return (PhotoStoredObject) proxyState.f().y(PhotoStoredObject.class, proxyState.g().O(columnInfo.pollImageIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$pollImage(PhotoStoredObject value) {
    // The cast to Realm happens before either branch, so it throws ClassCastException if f()
    // returns some other BaseRealm subtype, even when value is null.
    Realm realm = (Realm) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      // When e() contains "pollImage", the call returns before any write, leaving the link as it
      // was.
      if (proxyState.e().contains("pollImage")) {
        return;
      }
      // A value for which o0.isManaged returns false is replaced by the result of realm.O0(value)
      // before it is linked. A null value skips this and reaches the F() call below.
      if (value != null && !o0.isManaged(value)) {
        value = realm.O0(value);
      }

      Row row = proxyState.g();
      if (value == null) {
        row.F(columnInfo.pollImageIndex);
      } else {
        proxyState.c((RealmModel)value);
        // Stores the K() value of the target's own Row in the link column. The cast to
        // RealmObjectProxy means the value must be a proxy by this point.
        row.m().N(columnInfo.pollImageIndex, row.K(), ((RealmObjectProxy) value).B().g().K(), true);
      }
    }
    else {
      proxyState.f().l();
      if (value == null) {
        proxyState.g().F(columnInfo.pollImageIndex);
      } else {
        // The direct branch does no conversion, so the value passed in must already be a
        // RealmObjectProxy for the cast in the next line to succeed.
        proxyState.c((RealmModel) value);
        proxyState.g().o(columnInfo.pollImageIndex, ((RealmObjectProxy) value).B().g().K());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<PollAnswerStoredObject> realmGet$answerList() {
    proxyState.f().l();
    // use the cached value if available
    if (answerListCache != null) {
      return answerListCache;
    } else {
      // D() yields the OsList behind the answerList column. The RealmList wraps it together with
      // f(), so later edits to the returned list go to that OsList.
      OsList osList = proxyState.g().D(columnInfo.answerListIndex);
      answerListCache = new RealmList<PollAnswerStoredObject>(PollAnswerStoredObject.class, osList, proxyState.f());
      return answerListCache;
    }
  }

  @Override
  public void realmSet$answerList(RealmList<PollAnswerStoredObject> value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("answerList")) {
        return;
      }
      // When value.p() is false, the list is rebuilt item by item. Null items and items for which
      // o0.isManaged returns true are kept as they are, and every other item is replaced by
      // realm.O0(item). The caller's own list is left untouched.
      if (value != null && !value.p()) {
        Realm realm = (Realm) proxyState.f();
        RealmList<PollAnswerStoredObject> original = value;
        value = new RealmList<PollAnswerStoredObject>();
        for (PollAnswerStoredObject item : original) {
          if (item == null || o0.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.O0(item));
          }
        }
      }
    }

    proxyState.f().l();
    OsList osList = proxyState.g().D(columnInfo.answerListIndex);
    // When the new list has as many items as Y() reports for the stored list, each slot is
    // overwritten in place with V(i, key). For example, 3 stored entries and 3 new items give
    // three V() calls, while 3 stored entries and 2 new items fall through to K() followed by two
    // k() appends.
    if (value != null && value.size() == osList.Y()) {
      int size = value.size();
      for (int i = 0; i < size; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.c((RealmModel) linkedObject);
        osList.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
      }
      return;
    }
    // K() runs before the null check, so with a null value K() is the last thing done to the list.
    osList.K();
    if (value == null) {
      return;
    }
    int size = value.size();
    for (int i = 0; i < size; i++) {
      RealmModel linkedObject = value.get(i);
      proxyState.c((RealmModel) linkedObject);
      // Appends the K() value of each item's Row. As in the in-place loop, each item must be a
      // RealmObjectProxy for the cast to succeed.
      osList.k(((RealmObjectProxy) linkedObject).B().g().K());
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$targetUrl() {
    proxyState.f().l();
    return (java.lang.String) proxyState.g().V(columnInfo.targetUrlIndex);
  }

  @Override
  public void realmSet$targetUrl(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.m().P(columnInfo.targetUrlIndex, row.K(), true);
      } else {
        row.m().Q(columnInfo.targetUrlIndex, row.K(), value, true);
      }
    }
    else {
      proxyState.f().l();
      if (value == null) {
        proxyState.g().N(columnInfo.targetUrlIndex);
      }
      else {
        proxyState.g().l(columnInfo.targetUrlIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$pollPosition() {
    proxyState.f().l();
    // The (int) cast narrows what C() returns. Values written by realmSet$pollPosition come from
    // an int, so they fit.
    return (int) proxyState.g().C(columnInfo.pollPositionIndex);
  }

  @Override
  public void realmSet$pollPosition(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.m().O(columnInfo.pollPositionIndex, row.K(), value, true);
    }
    else {
      proxyState.f().l();
      proxyState.g().p(columnInfo.pollPositionIndex, value);
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The builder is sized for 12 properties: ten b() calls for plain columns and two a() calls
    // for links. That count must stay in step with super(12) in PollStoredObjectColumnInfo.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PollStoredObject", false, 12, 0);
    builder.b("", "pollId", RealmFieldType.STRING, true, false, false);
    builder.b("", "newsId", RealmFieldType.INTEGER, false, false, true);
    builder.b("", "isMultipleChoice", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "isHidden", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "date", RealmFieldType.STRING, false, false, false);
    builder.b("", "totalAsNumber", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "isForAuthorized", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("", "pollTitle", RealmFieldType.STRING, false, false, false);
    // Link properties are declared with a() and the class name of their target: a single object
    // for pollImage, and a LIST of PollAnswerStoredObject for answerList.
    builder.a("", "pollImage", RealmFieldType.OBJECT, "PhotoStoredObject");
    builder.a("", "answerList", RealmFieldType.LIST, "PollAnswerStoredObject");
    builder.b("", "targetUrl", RealmFieldType.STRING, false, false, false);
    builder.b("", "pollPosition", RealmFieldType.INTEGER, false, false, true);
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static PollStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    // Builds a new PollStoredObjectColumnInfo on each call, so indexes are read fresh from the
    // given schemaInfo.
    return new PollStoredObjectColumnInfo(schemaInfo);
  }

  static PollStoredObjectProxy newProxyInstance(BaseRealm otherRealm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    // The context is filled before the proxy is constructed, with column info from
    // otherRealm.Y().f(PollStoredObject.class), false and an empty list. a() is then called on it
    // once construction returns.
    objectContext.g(otherRealm, row, otherRealm.Y().f(PollStoredObject.class), false, Collections.<String> emptyList());
    PollStoredObjectProxy obj = new PollStoredObjectProxy();
    objectContext.a();
    return obj;
  }

  public static PollStoredObject copyOrUpdate(Realm realm, PollStoredObjectColumnInfo columnInfo,
      PollStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Frozen proxies skip this block, as do plain objects, and both go on to be copied.
    if (object instanceof RealmObjectProxy && !o0.isFrozen(object)) {
      final RealmObjectProxy proxyObject = (RealmObjectProxy) object;
      if (proxyObject.B().f() != null) {
        final BaseRealm otherRealm = proxyObject.B().f();
        // If the c fields of the two realms differ, the copy is refused with
        // IllegalArgumentException instead of being checked further.
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // An object whose realm has the same path is returned as is: no copy, no update and no
        // cache entry.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }

    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    // A source object met earlier in the same operation yields the proxy already made for it,
    // which keeps shared or cyclic references from producing a second row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PollStoredObject) cachedRealmObject;
    }

    PollStoredObject realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.n1(PollStoredObject.class);
      long pkColumnIndex = columnInfo.pollIdIndex;
      String value = object.realmGet$pollId();
      long rowIndex;
      // The primary key lookup splits on null: i() searches for a null key, and j() searches for a
      // string key.
      if (value == null) {
        rowIndex = table.i(pkColumnIndex);
      } else {
        rowIndex = table.j(pkColumnIndex, value);
      }
      // A result of -1L turns canUpdate off, so an object with no matching row is inserted through
      // copy() even when update was requested.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The proxy is bound to the existing row through the same context protocol as
          // newProxyInstance. The cache entry is added before update() runs, so nested references
          // back to this object resolve to the existing row.
          objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new PollStoredObjectProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // In a finally block, so the context is reset even if the row lookup or the proxy
          // constructor throws.
          objectContext.a();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  public static PollStoredObject copy(Realm realm, PollStoredObjectColumnInfo columnInfo,
      PollStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Same cache check as in copyOrUpdate, because copy is also called directly from other
    // proxies.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PollStoredObject) cachedRealmObject;
    }

    Table table = realm.n1(PollStoredObject.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Plain fields are written first; links and lists are set on the created object
    builder.c1(columnInfo.pollIdIndex, newObject.realmGet$pollId());
    builder.Q0(columnInfo.newsIdIndex, newObject.realmGet$newsId());
    builder.y0(columnInfo.isMultipleChoiceIndex, newObject.realmGet$isMultipleChoice());
    builder.y0(columnInfo.isHiddenIndex, newObject.realmGet$isHidden());
    builder.c1(columnInfo.dateIndex, newObject.realmGet$date());
    builder.y0(columnInfo.totalAsNumberIndex, newObject.realmGet$totalAsNumber());
    builder.y0(columnInfo.isForAuthorizedIndex, newObject.realmGet$isForAuthorized());
    builder.c1(columnInfo.pollTitleIndex, newObject.realmGet$pollTitle());
    builder.c1(columnInfo.targetUrlIndex, newObject.realmGet$targetUrl());
    builder.O0(columnInfo.pollPositionIndex, newObject.realmGet$pollPosition());

    // e1() produces the row that the new proxy is bound to. The primary key is among the values
    // the builder already holds at that point.
    PollStoredObjectProxy realmObject = newProxyInstance(realm, builder.e1());
    // Registered before the links are followed, so any nested copyOrUpdate that meets newObject
    // again gets this proxy back from the cache instead of creating a second row.
    cache.put(newObject, realmObject);

    PhotoStoredObject realmGetpollImage = newObject.realmGet$pollImage();
    if (realmGetpollImage == null) {
      realmObject.realmSet$pollImage(null);
    } else {
      PhotoStoredObject pollImageObj = (PhotoStoredObject) cache.get(realmGetpollImage);
      if (pollImageObj != null) {
        realmObject.realmSet$pollImage(pollImageObj);
      } else {
        // A photo that is not yet in the cache is copied or updated with the PhotoStoredObject
        // column info taken from realm.Y(). The caller's update flag is passed on unchanged.
        realmObject.realmSet$pollImage(PhotoStoredObjectProxy.copyOrUpdate(realm, (PhotoStoredObjectProxy.PhotoStoredObjectColumnInfo) realm.Y().f(PhotoStoredObject.class), realmGetpollImage, update, cache, flags));
      }
    }

    RealmList<PollAnswerStoredObject> realmGetanswerList = newObject.realmGet$answerList();
    // A null source list leaves the new object's list as created. In update(), a null source list
    // is written as an empty list instead.
    if (realmGetanswerList != null) {
      RealmList<PollAnswerStoredObject> answerListList = realmObject.realmGet$answerList();
      // The RealmList comes from the proxy's own getter, so these clear() and add() calls change
      // the stored list. The list is emptied before the items are appended in source order.
      answerListList.clear();
      for (int i = 0; i < realmGetanswerList.size(); i++) {
        PollAnswerStoredObject answerListItem = realmGetanswerList.get(i);
        PollAnswerStoredObject cacheanswerList = (PollAnswerStoredObject) cache.get(answerListItem);
        if (cacheanswerList != null) {
          answerListList.add(cacheanswerList);
        } else {
          // Answers not already in the cache are copied or updated recursively, each one returning
          // the object that is then added to the list.
          answerListList.add(PollAnswerStoredObjectRealmProxy.copyOrUpdate(realm, (PollAnswerStoredObjectRealmProxy.PollAnswerStoredObjectColumnInfo) realm.Y().f(PollAnswerStoredObject.class), answerListItem, update, cache, flags));
        }
      }
    }

    return realmObject;
  }

  public static long insertOrUpdate(Realm realm, PollStoredObject object,
      Map<RealmModel, Long> cache) {
    // A live proxy from a realm with the same path already has a row. Its K() value is returned
    // and nothing is written, not even a cache entry.
    if (object instanceof RealmObjectProxy && !o0.isFrozen(object)
        && ((RealmObjectProxy) object).B().f() != null
        && ((RealmObjectProxy) object).B().f().getPath()
            .equals(realm.getPath())) {
      return ((RealmObjectProxy) object).B().g().K();
    }
    // The table's native pointer and the column info are looked up here, and every write below
    // goes through static native Table calls on that pointer.
    Table table = realm.n1(PollStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    PollStoredObjectColumnInfo columnInfo = (PollStoredObjectColumnInfo) realm.Y().f(PollStoredObject.class);
    long pkColumnIndex = columnInfo.pollIdIndex;
    String primaryKeyValue = object.realmGet$pollId();
    long rowIndex;
    // Finds the row by primary key, using a null search when pollId is null. A -1L result means no
    // row matched, and a new row is created with that key.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    // Recorded before the links and list are written, so any lookup of this object in the shared
    // cache during the nested inserts finds this row.
    cache.put(object, rowIndex);
    // The trailing false is passed to every native setter in this method.
    Table.nativeSetLong(tableNativePtr, columnInfo.newsIdIndex, rowIndex, object.realmGet$newsId(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isMultipleChoiceIndex, rowIndex, object.realmGet$isMultipleChoice(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isHiddenIndex, rowIndex, object.realmGet$isHidden(), false);
    String realmGetdate = object.realmGet$date();
    if (realmGetdate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGetdate, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.totalAsNumberIndex, rowIndex, object.realmGet$totalAsNumber(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isForAuthorizedIndex, rowIndex, object.realmGet$isForAuthorized(), false);
    String realmGetpollTitle = object.realmGet$pollTitle();
    if (realmGetpollTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.pollTitleIndex, rowIndex, realmGetpollTitle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.pollTitleIndex, rowIndex, false);
    }
    PhotoStoredObject pollImageObj = object.realmGet$pollImage();
    if (pollImageObj != null) {
      // The cache maps each object to its row index, so a photo already inserted in this operation
      // is linked without being inserted again.
      Long cachepollImage = cache.get(pollImageObj);
      if (cachepollImage == null) {
        cachepollImage = PhotoStoredObjectProxy.insertOrUpdate(realm, pollImageObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.pollImageIndex, rowIndex, cachepollImage, false);
    } else {
      // With no photo, the link column is cleared through nativeNullifyLink instead of being left
      // with a previous value.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.pollImageIndex, rowIndex);
    }
    // The OsList is opened on a Row that table.x(rowIndex) returns, so it addresses this object's
    // stored answerList.
    OsList answerListOsList = new OsList(table.x(rowIndex), columnInfo.answerListIndex);
    RealmList<PollAnswerStoredObject> answerListList = object.realmGet$answerList();
    // Same size rule as realmSet$answerList: equal counts overwrite slot by slot, and any other
    // count, or a null list, runs K() first. A null list then stops after K().
    if (answerListList != null && answerListList.size() == answerListOsList.Y()) {
      int objectCount = answerListList.size();
      for (int i = 0; i < objectCount; i++) {
        PollAnswerStoredObject answerListItem = answerListList.get(i);
        Long cacheitem = cache.get(answerListItem);
        if (cacheitem == null) {
          cacheitem = PollAnswerStoredObjectRealmProxy.insertOrUpdate(realm, answerListItem, cache);
        }
        answerListOsList.V(i, cacheitem);
      }
    } else {
      answerListOsList.K();
      if (answerListList != null) {
        for (PollAnswerStoredObject answerListItem : answerListList) {
          Long cacheitem = cache.get(answerListItem);
          if (cacheitem == null) {
            cacheitem = PollAnswerStoredObjectRealmProxy.insertOrUpdate(realm, answerListItem, cache);
          }
          answerListOsList.k(cacheitem);
        }
      }
    }
    String realmGettargetUrl = object.realmGet$targetUrl();
    if (realmGettargetUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.targetUrlIndex, rowIndex, realmGettargetUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.targetUrlIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.pollPositionIndex, rowIndex, object.realmGet$pollPosition(), false);
    // Returns the row index, which callers such as other insertOrUpdate methods store in their
    // cache or use as a link target.
    return rowIndex;
  }

  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    // Table, native pointer and column info are looked up once, outside the loop, and reused for
    // every object.
    Table table = realm.n1(PollStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    PollStoredObjectColumnInfo columnInfo = (PollStoredObjectColumnInfo) realm.Y().f(PollStoredObject.class);
    long pkColumnIndex = columnInfo.pollIdIndex;
    PollStoredObject object = null;
    while (objects.hasNext()) {
      // Each element is cast to PollStoredObject, so an iterator holding another model type throws
      // ClassCastException at that element.
      object = (PollStoredObject) objects.next();
      // Objects already in the cache are skipped, including any written earlier in this batch as a
      // nested link of another object.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !o0.isFrozen(object) && ((RealmObjectProxy) object).B().f() != null && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
          // Unlike the single-object version, a same-path proxy is recorded in the cache with its
          // row's K() value before the loop moves on.
          cache.put(object, ((RealmObjectProxy) object).B().g().K());
          continue;
        }
        // From here on each object is handled exactly as the single-object insertOrUpdate handles
        // it: primary key lookup or row creation, a cache entry, then columns, link and list.
        String primaryKeyValue = object.realmGet$pollId();
        long rowIndex;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.newsIdIndex, rowIndex, object.realmGet$newsId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMultipleChoiceIndex, rowIndex, object.realmGet$isMultipleChoice(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isHiddenIndex, rowIndex, object.realmGet$isHidden(), false);
        String realmGetdate = object.realmGet$date();
        if (realmGetdate != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGetdate, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.totalAsNumberIndex, rowIndex, object.realmGet$totalAsNumber(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isForAuthorizedIndex, rowIndex, object.realmGet$isForAuthorized(), false);
        String realmGetpollTitle = object.realmGet$pollTitle();
        if (realmGetpollTitle != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.pollTitleIndex, rowIndex, realmGetpollTitle, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.pollTitleIndex, rowIndex, false);
        }
        PhotoStoredObject pollImageObj = object.realmGet$pollImage();
        if (pollImageObj != null) {
          Long cachepollImage = cache.get(pollImageObj);
          if (cachepollImage == null) {
            cachepollImage = PhotoStoredObjectProxy.insertOrUpdate(realm, pollImageObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.pollImageIndex, rowIndex, cachepollImage, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.pollImageIndex, rowIndex);
        }
        OsList answerListOsList = new OsList(table.x(rowIndex), columnInfo.answerListIndex);
        RealmList<PollAnswerStoredObject> answerListList = object.realmGet$answerList();
        if (answerListList != null && answerListList.size() == answerListOsList.Y()) {
          int objectCount = answerListList.size();
          for (int i = 0; i < objectCount; i++) {
            PollAnswerStoredObject answerListItem = answerListList.get(i);
            Long cacheitem = cache.get(answerListItem);
            if (cacheitem == null) {
              cacheitem = PollAnswerStoredObjectRealmProxy.insertOrUpdate(realm, answerListItem, cache);
            }
            answerListOsList.V(i, cacheitem);
          }
        } else {
          answerListOsList.K();
          if (answerListList != null) {
            for (PollAnswerStoredObject answerListItem : answerListList) {
              Long cacheitem = cache.get(answerListItem);
              if (cacheitem == null) {
                cacheitem = PollAnswerStoredObjectRealmProxy.insertOrUpdate(realm, answerListItem, cache);
              }
              answerListOsList.k(cacheitem);
            }
          }
        }
        String realmGettargetUrl = object.realmGet$targetUrl();
        if (realmGettargetUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.targetUrlIndex, rowIndex, realmGettargetUrl, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.targetUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pollPositionIndex, rowIndex, object.realmGet$pollPosition(), false);
      }
    }
  }

  public static PollStoredObject createDetachedCopy(PollStoredObject realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Null input, or a depth past maxDepth, yields null. For example, with maxDepth 1, an object
    // reached at depth 2 is not copied.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already cached and use the cached object.
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    PollStoredObject unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (PollStoredObject)cachedObject.object;
      } else {
        unmanagedObject = (PollStoredObject)cachedObject.object;
        // An object first copied deeper is reused and refilled from this shallower depth, so its
        // links can be followed further. For example, a copy made at depth 2 is rewritten when met
        // again at depth 1, and minDepth becomes 1.
        cachedObject.minDepth = currentDepth;
      }
    } else {
      unmanagedObject = new PollStoredObject();
      // Cached before any links are followed, so a cycle that returns to this object finds the
      // entry and does not recurse without end.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).B().f();
    // The plain copy receives its values through the model's own setters, which the proxy's pollId
    // rule does not apply to.
    unmanagedObject.realmSet$pollId(realmObject.realmGet$pollId());
    unmanagedObject.realmSet$newsId(realmObject.realmGet$newsId());
    unmanagedObject.realmSet$isMultipleChoice(realmObject.realmGet$isMultipleChoice());
    unmanagedObject.realmSet$isHidden(realmObject.realmGet$isHidden());
    unmanagedObject.realmSet$date(realmObject.realmGet$date());
    unmanagedObject.realmSet$totalAsNumber(realmObject.realmGet$totalAsNumber());
    unmanagedObject.realmSet$isForAuthorized(realmObject.realmGet$isForAuthorized());
    unmanagedObject.realmSet$pollTitle(realmObject.realmGet$pollTitle());

    // Deep copy of pollImage
    unmanagedObject.realmSet$pollImage(PhotoStoredObjectProxy.createDetachedCopy(realmObject.realmGet$pollImage(), currentDepth + 1, maxDepth, cache));

    // Deep copy of answerList
    if (currentDepth == maxDepth) {
      // At the depth limit the list is set to null instead of to an empty list, which tells apart
      // a list cut off by depth from an empty one.
      unmanagedObject.realmSet$answerList(null);
    } else {
      RealmList<PollAnswerStoredObject> managedanswerListList = realmObject.realmGet$answerList();
      RealmList<PollAnswerStoredObject> unmanagedanswerListList = new RealmList<PollAnswerStoredObject>();
      // The empty list is attached before it is filled. Each item is copied at currentDepth + 1
      // with the shared cache, and the results are added in the same order.
      unmanagedObject.realmSet$answerList(unmanagedanswerListList);
      int nextDepth = currentDepth + 1;
      int size = managedanswerListList.size();
      for (int i = 0; i < size; i++) {
        PollAnswerStoredObject item = PollAnswerStoredObjectRealmProxy.createDetachedCopy(managedanswerListList.get(i), nextDepth, maxDepth, cache);
        unmanagedanswerListList.add(item);
      }
    }
    unmanagedObject.realmSet$targetUrl(realmObject.realmGet$targetUrl());
    unmanagedObject.realmSet$pollPosition(realmObject.realmGet$pollPosition());
    return unmanagedObject;
  }

  static PollStoredObject update(Realm realm, PollStoredObjectColumnInfo columnInfo,
      PollStoredObject realmObject, PollStoredObject newObject,
      Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Every column, the primary key included, is written through one OsObjectBuilder, and nothing
    // reaches the table until f1() below.
    Table table = realm.n1(PollStoredObject.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.c1(columnInfo.pollIdIndex, newObject.realmGet$pollId());
    builder.Q0(columnInfo.newsIdIndex, newObject.realmGet$newsId());
    builder.y0(columnInfo.isMultipleChoiceIndex, newObject.realmGet$isMultipleChoice());
    builder.y0(columnInfo.isHiddenIndex, newObject.realmGet$isHidden());
    builder.c1(columnInfo.dateIndex, newObject.realmGet$date());
    builder.y0(columnInfo.totalAsNumberIndex, newObject.realmGet$totalAsNumber());
    builder.y0(columnInfo.isForAuthorizedIndex, newObject.realmGet$isForAuthorized());
    builder.c1(columnInfo.pollTitleIndex, newObject.realmGet$pollTitle());

    PhotoStoredObject realmGetpollImage = newObject.realmGet$pollImage();
    if (realmGetpollImage == null) {
      // A null photo goes through W0() instead of Z0(), which clears the link in the existing row.
      builder.W0(columnInfo.pollImageIndex);
    } else {
      PhotoStoredObject pollImageObj = (PhotoStoredObject) cache.get(realmGetpollImage);
      if (pollImageObj != null) {
        builder.Z0(columnInfo.pollImageIndex, pollImageObj);
      } else {
        // Nested objects are always copied with update set to true, so a photo whose key already
        // exists overwrites that row.
        builder.Z0(columnInfo.pollImageIndex, PhotoStoredObjectProxy.copyOrUpdate(realm, (PhotoStoredObjectProxy.PhotoStoredObjectColumnInfo) realm.Y().f(PhotoStoredObject.class), realmGetpollImage, true, cache, flags));
      }
    }

    RealmList<PollAnswerStoredObject> realmGetanswerList = newObject.realmGet$answerList();
    if (realmGetanswerList != null) {
      // The list is rebuilt from the source items, cached or copied, and handed to the builder in
      // one b1() call.
      RealmList<PollAnswerStoredObject> answerListList = new RealmList<PollAnswerStoredObject>();
      for (int i = 0; i < realmGetanswerList.size(); i++) {
        PollAnswerStoredObject answerListItem = realmGetanswerList.get(i);
        PollAnswerStoredObject cacheanswerList = (PollAnswerStoredObject) cache.get(answerListItem);
        if (cacheanswerList != null) {
          answerListList.add(cacheanswerList);
        } else {
          answerListList.add(PollAnswerStoredObjectRealmProxy.copyOrUpdate(realm, (PollAnswerStoredObjectRealmProxy.PollAnswerStoredObjectColumnInfo) realm.Y().f(PollAnswerStoredObject.class), answerListItem, true, cache, flags));
        }
      }
      builder.b1(columnInfo.answerListIndex, answerListList);
    } else {
      // A null source list is written as an empty list, which replaces whatever the row held
      // before.
      builder.b1(columnInfo.answerListIndex, new RealmList<PollAnswerStoredObject>());
    }

    builder.c1(columnInfo.targetUrlIndex, newObject.realmGet$targetUrl());
    builder.O0(columnInfo.pollPositionIndex, newObject.realmGet$pollPosition());
    // f1() applies the collected values to the row. It must come after every builder call above,
    // or later values would be left out.
    builder.f1();
    // Returns the proxy that copyOrUpdate bound to the existing row, not newObject.
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // When o0.isValid returns false, the text "Invalid object" is returned without any field being
    // read.
    if (!o0.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("PollStoredObject = proxy[");
    stringBuilder.append("{pollId:");
    stringBuilder.append(realmGet$pollId() != null ? realmGet$pollId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{newsId:");
    stringBuilder.append(realmGet$newsId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isMultipleChoice:");
    stringBuilder.append(realmGet$isMultipleChoice());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isHidden:");
    stringBuilder.append(realmGet$isHidden());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{date:");
    stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{totalAsNumber:");
    stringBuilder.append(realmGet$totalAsNumber());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isForAuthorized:");
    stringBuilder.append(realmGet$isForAuthorized());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pollTitle:");
    stringBuilder.append(realmGet$pollTitle() != null ? realmGet$pollTitle() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pollImage:");
    // Only whether pollImage is set is shown, as the text PhotoStoredObject, so nested fields are
    // never read here.
    stringBuilder.append(realmGet$pollImage() != null ? "PhotoStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{answerList:");
    // The list is shown only by its size, for example RealmList<PollAnswerStoredObject>[3] for
    // three answers.
    stringBuilder.append("RealmList<PollAnswerStoredObject>[").append(realmGet$answerList().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{targetUrl:");
    stringBuilder.append(realmGet$targetUrl() != null ? realmGet$targetUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pollPosition:");
    stringBuilder.append(realmGet$pollPosition());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Uses only the realm path, the table name from m().u() and the row's K() value. Field values
    // are left out, so the hash stays the same when the object's fields change.
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().m().u();
    long rowIndex = proxyState.g().K();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits. For example, 0x100000002 becomes 0x100000002 ^ 0x1
    // = 0x100000003, which is 3 once cast to int.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another PollStoredObjectProxy can be equal. A plain PollStoredObject with the same
    // values is not.
    if (o == null || getClass() != o.getClass()) return false;

    PollStoredObjectProxy aPollStoredObject = (PollStoredObjectProxy)o;

    final BaseRealm realm = proxyState.f();
    final BaseRealm otherRealm = aPollStoredObject.proxyState.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Paths are compared with null handling, so two null paths count as equal and one null path
    // does not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // If k0() returns different values for the two realms, the objects are unequal.
    if (realm.k0() != otherRealm.k0()) return false;
    // Objects whose realms are at different versions are unequal even when they point at the same
    // row.
    if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
      return false;
    }

    String tableName = proxyState.g().m().u();
    String otherTableName = aPollStoredObject.proxyState.g().m().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // After the realm and table checks pass, equality comes down to both Rows having the same K()
    // value.
    if (proxyState.g().K() != aPollStoredObject.proxyState.g().K()) return false;

    return true;
  }
}
