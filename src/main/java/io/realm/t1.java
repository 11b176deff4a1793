/*
 * Maps ListNewsParamsStoredObject onto a table of nine columns. Each t1 instance is a managed
 * proxy whose getters and setters read and write one row, and the static helpers copy, insert and
 * detach objects. copyOrUpdate either updates the row found by the string key column through
 * updateRow or builds a new row through copyNew. Those helpers, like insert and insertList,
 * consult a cache keyed by the source object so one source maps to one result. Proxies are built
 * by filling the thread's object context with realm, row and column info, constructing t1 and
 * clearing the context, and q() takes its state from that context. Column positions come from the
 * nested class a, read from the schema that buildSchemaInfo describes.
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

import ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

/**
 * Extends the model class so a proxy can be used wherever a ListNewsParamsStoredObject is
 * expected, with the nine field getters and setters overridden to go through proxyState and
 * columnInfo.
 */
public class t1 extends ListNewsParamsStoredObject
    implements RealmObjectProxy {

  /**
   * Built once when the class is initialised; getExpectedObjectSchemaInfo hands out this same
   * instance on every call.
   */
  private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();
  /**
   * Set by q() from the thread's object context; every getter and setter finds its column through
   * these indexes.
   */
  private a columnInfo;
  /**
   * Null until q() runs, and q() uses that null to tell whether this proxy has been bound yet.
   */
  private ProxyState<ListNewsParamsStoredObject> proxyState;

  /**
   * The body needs proxyState to be set already, so realm, row and column info must be in the
   * thread's object context while the constructor runs, as newProxyForRow and copyOrUpdate
   * arrange.
   */
  t1() {
    proxyState.setConstructionFinished();
  }

  public static ListNewsParamsStoredObject copyNew(Realm realm,
      a columnInfo,
      ListNewsParamsStoredObject newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // A cache hit returns the copy made earlier, so the same source reached twice yields one
    // managed object, not two rows.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ListNewsParamsStoredObject) cachedRealmObject;
    }

    Table table = realm.getTable(ListNewsParamsStoredObject.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // All nine columns go to the builder, key included: the seven string columns through c1,
    // newsId through Q0 and region through O0.
    builder.c1(columnInfo.keyIndex, newObject.realmGet$key());
    builder.c1(columnInfo.rubricNameIndex, newObject.realmGet$rubricName());
    builder.c1(columnInfo.themeNameIndex, newObject.realmGet$themeName());
    builder.c1(columnInfo.tagNameIndex, newObject.realmGet$tagName());
    builder.Q0(columnInfo.newsIdIndex, newObject.realmGet$newsId());
    builder.O0(columnInfo.regionIndex, newObject.realmGet$region());
    builder.c1(columnInfo.dateIndex, newObject.realmGet$date());
    builder.c1(columnInfo.themeAliasIndex, newObject.realmGet$themeAlias());
    builder.c1(columnInfo.metaThemeNameIndex, newObject.realmGet$metaThemeName());

    // The row from e1() is wrapped in a new proxy, and the source is cached against it so a later
    // copy of the same source hits the cache check above.
    t1 realmObjectCopy = newProxyForRow(realm, builder.e1());
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  public static ListNewsParamsStoredObject copyOrUpdate(Realm realm, a columnInfo,
      ListNewsParamsStoredObject object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut and are handled like unmanaged ones: cache check, then
    // update or copy.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      final BaseRealm otherRealm = objectProxy.B().f();
      if (otherRealm != null) {
        // A managed object may only be copied on the thread of the target realm; differing
        // threadId values throw.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
              + " threads cannot be copied into this Realm instance.");
        }
        // Same path means the object already lives in this realm, so it is returned unchanged,
        // without a copy or a cache entry.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ListNewsParamsStoredObject) cachedRealmObject;
    }

    t1 realmObjectCopy = null;
    // Update mode looks for an existing row by the key column, using table.i for a null key and
    // table.j for a non-null one; a result of -1 is read as no match.
    if (update) {
      Table table = realm.getTable(ListNewsParamsStoredObject.class);
      long pkColumnIndex = columnInfo.keyIndex;
      long rowIndex;
      String value = object.realmGet$key();
      if (value == null) {
        rowIndex = table.i(pkColumnIndex);
      } else {
        rowIndex = table.j(pkColumnIndex, value);
      }
      if (rowIndex != -1L) {
        try {
          // The context must hold this row while t1 is constructed; the finally clears it even
          // when construction throws, so a later proxy on this thread does not pick up this row.
          objectContext.set(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObjectCopy = new t1();
          cache.put(object, realmObjectCopy);
        } finally {
          objectContext.clear();
        }
      } else {
        // With no matching row there is nothing to update, so the object falls through to copyNew
        // and a new row is built.
        update = false;
      }
    }

    // updateRow is handed the proxy over the found row; on the copyNew route update is false.
    if (update) {
      return updateRow(realm, columnInfo, realmObjectCopy, object, cache, flags);
    } else {
      return copyNew(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Column indexes for this class, looked up by the nested class a from the given schema.
   */
  public static a createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a(schemaInfo);
  }

  /**
   * Copies a managed object's nine fields into a plain ListNewsParamsStoredObject. With maxDepth
   * 0, currentDepth 0 makes a copy and currentDepth 1 returns null. A null source also returns
   * null. The cache keeps one unmanaged copy per source together with the smallest depth it was
   * reached at.
   */
  public static ListNewsParamsStoredObject createDetachedCopy(
      ListNewsParamsStoredObject realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ListNewsParamsStoredObject unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ListNewsParamsStoredObject();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy cached at the same or a smaller depth is reused. If the source is now reached at a
      // smaller depth, say 1 after an earlier 2, the same copy is refilled below and its minDepth
      // lowered to 1.
      if (currentDepth >= cachedObject.minDepth) {
        return (ListNewsParamsStoredObject) cachedObject.object;
      }
      unmanagedObject = (ListNewsParamsStoredObject) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    // The source has to be a managed proxy.
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).B().f();
    // The target is a plain model object, not a t1, so setting key here does not reach the proxy's
    // key setter, which throws.
    unmanagedObject.realmSet$key(realmObject.realmGet$key());
    unmanagedObject.realmSet$rubricName(realmObject.realmGet$rubricName());
    unmanagedObject.realmSet$themeName(realmObject.realmGet$themeName());
    unmanagedObject.realmSet$tagName(realmObject.realmGet$tagName());
    unmanagedObject.realmSet$newsId(realmObject.realmGet$newsId());
    unmanagedObject.realmSet$region(realmObject.realmGet$region());
    unmanagedObject.realmSet$date(realmObject.realmGet$date());
    unmanagedObject.realmSet$themeAlias(realmObject.realmGet$themeAlias());
    unmanagedObject.realmSet$metaThemeName(realmObject.realmGet$metaThemeName());

    return unmanagedObject;
  }

  private static OsObjectSchemaInfo buildSchemaInfo() {
    // The 9 passed here matches the nine b calls below and the nine indexes held by class a.
    OsObjectSchemaInfo.b builder =
        new OsObjectSchemaInfo.b("", "ListNewsParamsStoredObject", false, 9, 0);
    // Only key has the first flag set, and key is the column every primary-key lookup in this
    // class searches. The last flag is true for rubricName, themeName, tagName, newsId, region and
    // date; the setters refuse null for the four strings among them, while themeAlias and
    // metaThemeName, flagged false, accept null.
    builder.b("", "key", RealmFieldType.STRING,  true,  false, false);
    builder.b("", "rubricName", RealmFieldType.STRING,  false,  false, true);
    builder.b("", "themeName", RealmFieldType.STRING,  false,  false, true);
    builder.b("", "tagName", RealmFieldType.STRING,  false,  false, true);
    builder.b("", "newsId", RealmFieldType.INTEGER,  false,  false, true);
    builder.b("", "region", RealmFieldType.INTEGER,  false,  false, true);
    builder.b("", "date", RealmFieldType.STRING,  false,  false, true);
    builder.b("", "themeAlias", RealmFieldType.STRING,  false,  false, false);
    builder.b("", "metaThemeName", RealmFieldType.STRING,  false,  false, false);
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return schemaInfo;
  }

  /**
   * Writes one object straight into the table through native calls, without building a proxy, and
   * returns its row index. A row that already holds the same key is overwritten; otherwise a new
   * row is created with that key. Unlike insertList, this does not check the cache before writing.
   */
  public static long insert(Realm realm, ListNewsParamsStoredObject object,
      Map<RealmModel, Long> cache) {
    // An unfrozen proxy already stored in a realm with this path is not rewritten, and the K()
    // value of its row is returned instead.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.B().f() != null && objProxy.B().f().getPath().equals(realm.getPath())) {
        return objProxy.B().g().K();
      }
    }
    Table table = realm.getTable(ListNewsParamsStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.getSchema().getColumnInfo(ListNewsParamsStoredObject.class);
    long pkColumnIndex = columnInfo.keyIndex;
    String primaryKeyValue = object.realmGet$key();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // -1 from the find calls means no row holds this key yet, so one is created carrying the key.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    // The source is mapped to its row before its other fields are written.
    cache.put(object, rowIndex);
    String realmGet$rubricName = object.realmGet$rubricName();
    // Each string column is written whether or not its value is null, so an overwritten row keeps
    // none of its earlier contents.
    if (realmGet$rubricName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.rubricNameIndex, rowIndex, realmGet$rubricName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.rubricNameIndex, rowIndex, false);
    }
    String realmGet$themeName = object.realmGet$themeName();
    if (realmGet$themeName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.themeNameIndex, rowIndex, realmGet$themeName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.themeNameIndex, rowIndex, false);
    }
    String realmGet$tagName = object.realmGet$tagName();
    if (realmGet$tagName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tagNameIndex, rowIndex, realmGet$tagName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tagNameIndex, rowIndex, false);
    }
    // newsId and region are primitives and are written without a null branch; region's int is
    // widened to long.
    Table.nativeSetLong(tableNativePtr, columnInfo.newsIdIndex, rowIndex, object.realmGet$newsId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.regionIndex, rowIndex, object.realmGet$region(), false);
    String realmGet$date = object.realmGet$date();
    if (realmGet$date != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
    }
    String realmGet$themeAlias = object.realmGet$themeAlias();
    if (realmGet$themeAlias != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.themeAliasIndex, rowIndex, realmGet$themeAlias, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.themeAliasIndex, rowIndex, false);
    }
    String realmGet$metaThemeName = object.realmGet$metaThemeName();
    if (realmGet$metaThemeName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.metaThemeNameIndex, rowIndex, realmGet$metaThemeName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.metaThemeNameIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Applies insert's writes to each object of the iterator, fetching the table, native pointer and
   * column info once for the whole batch. Objects already in the cache are skipped, so the same
   * instance listed twice is written only the first time.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(ListNewsParamsStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.getSchema().getColumnInfo(ListNewsParamsStoredObject.class);
    long pkColumnIndex = columnInfo.keyIndex;
    ListNewsParamsStoredObject object = null;
    while (objects.hasNext()) {
      object = (ListNewsParamsStoredObject) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      // Proxies already in a realm with this path are only recorded in the cache with their row's
      // K() value and are not rewritten.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy objProxy = (RealmObjectProxy) object;
        if (objProxy.B().f() != null && objProxy.B().f().getPath().equals(realm.getPath())) {
          cache.put(object, objProxy.B().g().K());
          continue;
        }
      }
      String primaryKeyValue = object.realmGet$key();
      long rowIndex;
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      // A key with no row gets a new row. A matching key keeps its row and overwrites the other
      // columns, so if two distinct objects share the key "k1" in one batch, the row ends with the
      // later object's values.
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$rubricName = object.realmGet$rubricName();
      if (realmGet$rubricName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.rubricNameIndex, rowIndex, realmGet$rubricName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.rubricNameIndex, rowIndex, false);
      }
      String realmGet$themeName = object.realmGet$themeName();
      if (realmGet$themeName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.themeNameIndex, rowIndex, realmGet$themeName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.themeNameIndex, rowIndex, false);
      }
      String realmGet$tagName = object.realmGet$tagName();
      if (realmGet$tagName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.tagNameIndex, rowIndex, realmGet$tagName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.tagNameIndex, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.newsIdIndex, rowIndex, object.realmGet$newsId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.regionIndex, rowIndex, object.realmGet$region(), false);
      String realmGet$date = object.realmGet$date();
      if (realmGet$date != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
      }
      String realmGet$themeAlias = object.realmGet$themeAlias();
      if (realmGet$themeAlias != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.themeAliasIndex, rowIndex, realmGet$themeAlias, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.themeAliasIndex, rowIndex, false);
      }
      String realmGet$metaThemeName = object.realmGet$metaThemeName();
      if (realmGet$metaThemeName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.metaThemeNameIndex, rowIndex, realmGet$metaThemeName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.metaThemeNameIndex, rowIndex, false);
      }
    }
  }

  /**
   * Column info comes from the realm's schema rather than from the caller. The context is filled
   * before construction because the constructor body needs proxyState, which q() takes from this
   * context. The context is cleared afterwards.
   */
  static t1 newProxyForRow(BaseRealm baseRealm, Row row) {
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(ListNewsParamsStoredObject.class), false, Collections.<String> emptyList());
    t1 obj = new t1();
    objectContext.clear();
    return obj;
  }

  /**
   * Hands every column of newObject, key included, to a builder for the table and then calls f1().
   * The realmObject passed in is returned, so the cache entry copyOrUpdate made for it before this
   * call stays valid.
   */
  static ListNewsParamsStoredObject updateRow(Realm realm, a columnInfo,
      ListNewsParamsStoredObject realmObject, ListNewsParamsStoredObject newObject,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getTable(ListNewsParamsStoredObject.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.c1(columnInfo.keyIndex, newObject.realmGet$key());
    builder.c1(columnInfo.rubricNameIndex, newObject.realmGet$rubricName());
    builder.c1(columnInfo.themeNameIndex, newObject.realmGet$themeName());
    builder.c1(columnInfo.tagNameIndex, newObject.realmGet$tagName());
    builder.Q0(columnInfo.newsIdIndex, newObject.realmGet$newsId());
    builder.O0(columnInfo.regionIndex, newObject.realmGet$region());
    builder.c1(columnInfo.dateIndex, newObject.realmGet$date());
    builder.c1(columnInfo.themeAliasIndex, newObject.realmGet$themeAlias());
    builder.c1(columnInfo.metaThemeNameIndex, newObject.realmGet$metaThemeName());

    builder.f1();
    return realmObject;
  }

  @Override
  public ProxyState<?> B() {
    return proxyState;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    t1 aListNewsParamsStoredObject = (t1)o;

    BaseRealm realm = proxyState.f();
    BaseRealm otherRealm = aListNewsParamsStoredObject.proxyState.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // A null path matches only another null path; the same rule is used for the table value below.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.k0() != otherRealm.k0()) return false;
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.g().getTable().u();
    String otherTableName = aListNewsParamsStoredObject.proxyState.g().getTable().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().K() != aListNewsParamsStoredObject.proxyState.g().K()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().getTable().u();
    long rowIndex = proxyState.g().K();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public void q() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast requires the context's column info to be of class a, which newProxyForRow and
    // copyOrUpdate supply for this class.
    this.columnInfo = (a) context.getColumnInfo();
    this.proxyState = new ProxyState<ListNewsParamsStoredObject>(this);
    proxyState.r(context.getRow());
    proxyState.s(context.getRealm());
    proxyState.o(context.getAcceptDefaultValue());
    proxyState.q(context.getExcludeFields());
  }

  @Override
  public String realmGet$date() {
    // Every getter calls checkIfValid on the owning realm before reading, so a read fails once the
    // realm is no longer valid.
    proxyState.f().checkIfValid();
    return (java.lang.String) proxyState.g().getString(columnInfo.dateIndex);
  }

  @Override
  public java.lang.String realmGet$key() {
    proxyState.f().checkIfValid();
    return (java.lang.String) proxyState.g().getString(columnInfo.keyIndex);
  }

  @Override
  public java.lang.String realmGet$metaThemeName() {
    proxyState.f().checkIfValid();
    return (java.lang.String) proxyState.g().getString(columnInfo.metaThemeNameIndex);
  }

  @Override
  public long realmGet$newsId() {
    proxyState.f().checkIfValid();
    return (long) proxyState.g().getLong(columnInfo.newsIdIndex);
  }

  @Override
  public int realmGet$region() {
    proxyState.f().checkIfValid();
    // The column is read as a long and narrowed to int; the setter and insert store values that
    // started as int, so they fit.
    return (int) proxyState.g().getLong(columnInfo.regionIndex);
  }

  @Override
  public String realmGet$rubricName() {
    proxyState.f().checkIfValid();
    return (java.lang.String) proxyState.g().getString(columnInfo.rubricNameIndex);
  }

  @Override
  public java.lang.String realmGet$tagName() {
    proxyState.f().checkIfValid();
    return (java.lang.String) proxyState.g().getString(columnInfo.tagNameIndex);
  }

  @Override
  public java.lang.String realmGet$themeAlias() {
    proxyState.f().checkIfValid();
    return (java.lang.String) proxyState.g().getString(columnInfo.themeAliasIndex);
  }

  @Override
  public java.lang.String realmGet$themeName() {
    proxyState.f().checkIfValid();
    return (java.lang.String) proxyState.g().getString(columnInfo.themeNameIndex);
  }

  @Override
  public void realmSet$date(String value) {
    // Both paths reject null for date, matching its schema flag; after construction the realm is
    // checked before the write.
    if (proxyState.isUnderConstruction()) {
      // While under construction, a value is only written when default values are accepted.
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
      }
      row.getTable().Q(columnInfo.dateIndex, row.K(), value, true);
      return;
    }

    proxyState.f().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
    }
    proxyState.g().setString(columnInfo.dateIndex, value);
  }

  @Override
  public void realmSet$key(String value) {
    // Outside construction every call throws after the realm check, whatever the value.
    if (proxyState.isUnderConstruction()) {
      // Primary Key fields can only be set in the constructor.
      return;
    }
    proxyState.f().checkIfValid();
    throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
  }

  @Override
  public void realmSet$metaThemeName(String value) {
    // Null is accepted here: during construction it is written with P, and afterwards with
    // setNull.
    if (proxyState.isUnderConstruction()) {
      // While under construction, a value is only written when default values are accepted.
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.metaThemeNameIndex, row.K(), true);
        return;
      }
      row.getTable().Q(columnInfo.metaThemeNameIndex, row.K(), value, true);
      return;
    }

    proxyState.f().checkIfValid();
    if (value == null) {
      proxyState.g().setNull(columnInfo.metaThemeNameIndex);
      return;
    }
    proxyState.g().setString(columnInfo.metaThemeNameIndex, value);
  }

  @Override
  public void realmSet$newsId(long value) {
    // A primitive needs no null check; during construction the value is written with O, and
    // afterwards with setLong.
    if (proxyState.isUnderConstruction()) {
      // While under construction, a value is only written when default values are accepted.
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.getTable().O(columnInfo.newsIdIndex, row.K(), value, true);
      return;
    }

    proxyState.f().checkIfValid();
    proxyState.g().setLong(columnInfo.newsIdIndex, value);
  }

  @Override
  public void realmSet$region(int value) {
    if (proxyState.isUnderConstruction()) {
      // While under construction, a value is only written when default values are accepted.
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.getTable().O(columnInfo.regionIndex, row.K(), value, true);
      return;
    }

    proxyState.f().checkIfValid();
    proxyState.g().setLong(columnInfo.regionIndex, (long) value);
  }

  @Override
  public void realmSet$rubricName(String value) {
    if (proxyState.isUnderConstruction()) {
      // While under construction, a value is only written when default values are accepted.
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'rubricName' to null.");
      }
      row.getTable().Q(columnInfo.rubricNameIndex, row.K(), value, true);
      return;
    }

    proxyState.f().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'rubricName' to null.");
    }
    proxyState.g().setString(columnInfo.rubricNameIndex, value);
  }

  @Override
  public void realmSet$tagName(String value) {
    if (proxyState.isUnderConstruction()) {
      // While under construction, a value is only written when default values are accepted.
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'tagName' to null.");
      }
      row.getTable().Q(columnInfo.tagNameIndex, row.K(), value, true);
      return;
    }

    proxyState.f().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'tagName' to null.");
    }
    proxyState.g().setString(columnInfo.tagNameIndex, value);
  }

  @Override
  public void realmSet$themeAlias(String value) {
    if (proxyState.isUnderConstruction()) {
      // While under construction, a value is only written when default values are accepted.
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.getTable().P(columnInfo.themeAliasIndex, row.K(), true);
        return;
      }
      row.getTable().Q(columnInfo.themeAliasIndex, row.K(), value, true);
      return;
    }

    proxyState.f().checkIfValid();
    if (value == null) {
      proxyState.g().setNull(columnInfo.themeAliasIndex);
      return;
    }
    proxyState.g().setString(columnInfo.themeAliasIndex, value);
  }

  @Override
  public void realmSet$themeName(String value) {
    if (proxyState.isUnderConstruction()) {
      // While under construction, a value is only written when default values are accepted.
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'themeName' to null.");
      }
      row.getTable().Q(columnInfo.themeNameIndex, row.K(), value, true);
      return;
    }

    proxyState.f().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'themeName' to null.");
    }
    proxyState.g().setString(columnInfo.themeNameIndex, value);
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // Returns "Invalid object" before any getter runs, because each getter checks the realm and
    // would fail. Otherwise fields appear in schema order, e.g. ListNewsParamsStoredObject =
    // proxy[{key:k1},{rubricName:r},...,{metaThemeName:null}].
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ListNewsParamsStoredObject = proxy[");
    stringBuilder.append("{key:");
    // key, themeAlias and metaThemeName are the string fields that may hold null, and null prints
    // as the text null.
    stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{rubricName:");
    stringBuilder.append(realmGet$rubricName());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{themeName:");
    stringBuilder.append(realmGet$themeName());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tagName:");
    stringBuilder.append(realmGet$tagName());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{newsId:");
    stringBuilder.append(realmGet$newsId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{region:");
    stringBuilder.append(realmGet$region());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{date:");
    stringBuilder.append(realmGet$date());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{themeAlias:");
    stringBuilder.append(realmGet$themeAlias() != null ? realmGet$themeAlias() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{metaThemeName:");
    stringBuilder.append(realmGet$metaThemeName() != null ? realmGet$metaThemeName() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Holds the column position of each of the nine fields, looked up by name in the
   * ListNewsParamsStoredObject object schema. Every accessor and static helper of t1 finds its
   * columns through these values.
   */
  static final class a extends ColumnInfo {
    long keyIndex;
    long rubricNameIndex;
    long themeNameIndex;
    long tagNameIndex;
    long newsIdIndex;
    long regionIndex;
    long dateIndex;
    long themeAliasIndex;
    long metaThemeNameIndex;

    a(OsSchemaInfo schemaInfo) {
      // The 9 matches the nine addColumnDetails calls below.
      super(9);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ListNewsParamsStoredObject");
      this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
      this.rubricNameIndex = addColumnDetails("rubricName", "rubricName", objectSchemaInfo);
      this.themeNameIndex = addColumnDetails("themeName", "themeName", objectSchemaInfo);
      this.tagNameIndex = addColumnDetails("tagName", "tagName", objectSchemaInfo);
      this.newsIdIndex = addColumnDetails("newsId", "newsId", objectSchemaInfo);
      this.regionIndex = addColumnDetails("region", "region", objectSchemaInfo);
      this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
      this.themeAliasIndex = addColumnDetails("themeAlias", "themeAlias", objectSchemaInfo);
      this.metaThemeNameIndex = addColumnDetails("metaThemeName", "metaThemeName", objectSchemaInfo);
    }

    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      final a srcInfo = (a) src;
      final a dstInfo = (a) dst;
      dstInfo.keyIndex = srcInfo.keyIndex;
      dstInfo.rubricNameIndex = srcInfo.rubricNameIndex;
      dstInfo.themeNameIndex = srcInfo.themeNameIndex;
      dstInfo.tagNameIndex = srcInfo.tagNameIndex;
      dstInfo.newsIdIndex = srcInfo.newsIdIndex;
      dstInfo.regionIndex = srcInfo.regionIndex;
      dstInfo.dateIndex = srcInfo.dateIndex;
      dstInfo.themeAliasIndex = srcInfo.themeAliasIndex;
      dstInfo.metaThemeNameIndex = srcInfo.metaThemeNameIndex;
    }
  }
}
