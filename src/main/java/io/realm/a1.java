/*
 * Maps comment records onto rows of the "RealmUserComment" table. Each a1 instance wraps one row
 * through its ProxyState, and its getters and setters reach that row through the column indices
 * held in the nested class a. The static methods build the expected ten-column schema, resolve
 * column indices from an OsSchemaInfo, and move data between plain CommentRecord objects and the
 * table. copyOrUpdate picks update for an existing row matched by id, or copy for a new one;
 * insertOrUpdate and insertOrUpdateList write through native table calls; createDetachedCopy
 * builds unmanaged copies. newProxyInstance and copyOrUpdate set the thread's RealmObjectContext
 * before calling new a1() and clear it afterwards, and q() reads its realm, row and column info
 * from that context.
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

import unnamed.CommentRecord;
import unnamed.pd0;
import unnamed.sr6;
import unnamed.vi6;
import unnamed.x54;
import unnamed.zi6;

public class a1 extends CommentRecord implements zi6 {

  /**
   * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
   * every time.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column indices for this proxy's table, taken from the object context in q(); every getter and
   * setter reaches the row through these indices.
   */
  private a columnInfo;
  /**
   * Holds the realm, row and construction flags for this proxy. It is null until q() runs, and q()
   * uses that null as its not-yet-initialized check.
   */
  private ProxyState<CommentRecord> proxyState;

  a1() {
    // Ends the construction phase, so later setter calls skip the isUnderConstruction() branch and
    // validate the realm instead.
    proxyState.setConstructionFinished();
  }

  @Override
  public void q() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (a) context.getColumnInfo();
    this.proxyState = new ProxyState<CommentRecord>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$id() {
    // The realm is validated before each read, so a closed realm or a call from the wrong thread
    // is reported before the row is touched.
    proxyState.getRealm$realm().checkIfValid();
    // id is the primary key column; the raw value is cast to long.
    return (long) proxyState.getRow$realm().C(columnInfo.idIndex);
  }

  @Override
  public void realmSet$id(long value) {
    // While the object is being built, primary key writes are silently ignored. The key is set
    // when the row is created: copy passes it to the builder, and insertOrUpdate passes it to
    // createRowWithPrimaryKey.
    if (proxyState.isUnderConstruction()) {
        // default value of the primary key field if defined should be ignored.
        return;
    }

      // Outside construction every call throws, but the realm is validated first, so an invalid
      // realm is reported instead of the primary-key error.
      proxyState.getRealm$realm().checkIfValid();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$date() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().V(columnInfo.dateIndex);
  }

  @Override
  public void realmSet$date(String value) {
    // During construction the write is skipped unless default values are accepted. When they are
    // accepted, null is still rejected, because createExpectedObjectSchemaInfo declares date as
    // required.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final sr6 row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
      }
      row.m().Q(columnInfo.dateIndex, row.K(), value, true);
      return;
    }
    // After construction the realm check comes before the null check, so an invalid realm is
    // reported even when value is also null.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
    }
    proxyState.getRow$realm().l(columnInfo.dateIndex, value);
  }

  @Override
  public boolean isSelected() {
    proxyState.getRealm$realm().checkIfValid();
    // Reads the isPublished column. The accessor names isSelected and setSelected differ from the
    // stored field name, so code that searches by column name must use isPublishedIndex.
    return (boolean) proxyState.getRow$realm().S(columnInfo.isPublishedIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$parentId() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().C(columnInfo.parentIdIndex);
  }

  @Override
  public void realmSet$parentId(long value) {
    // A primitive long cannot be null, so unlike the string setters there is no null check on
    // either path.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final sr6 row = proxyState.getRow$realm();
      row.m().O(columnInfo.parentIdIndex, row.K(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().p(columnInfo.parentIdIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$recordId() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().C(columnInfo.recordIdIndex);
  }

  @Override
  public void realmSet$recordId(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final sr6 row = proxyState.getRow$realm();
      row.m().O(columnInfo.recordIdIndex, row.K(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().p(columnInfo.recordIdIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$votesMinus() {
    proxyState.getRealm$realm().checkIfValid();
    // The stored value is narrowed to int. If it exceeds int range only the low 32 bits survive;
    // for example, 4294967301 (2^32+5) reads back as 5.
    return (int) proxyState.getRow$realm().C(columnInfo.votesMinusIndex);
  }

  @Override
  public void realmSet$votesMinus(int value) {
    // The same p call that stores parentId's long takes this int, so the value widens to long
    // unchanged on the way into the column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final sr6 row = proxyState.getRow$realm();
      row.m().O(columnInfo.votesMinusIndex, row.K(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().p(columnInfo.votesMinusIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$votesPlus() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().C(columnInfo.votesPlusIndex);
  }

  @Override
  public void realmSet$votesPlus(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final sr6 row = proxyState.getRow$realm();
      row.m().O(columnInfo.votesPlusIndex, row.K(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().p(columnInfo.votesPlusIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getTitle() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().V(columnInfo.recordTitleIndex);
  }

  @Override
  public void setTitle(String value) {
    // Follows the same rules as realmSet$date: skipped during construction unless defaults are
    // accepted, and null is rejected on both paths because recordTitle is required.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final sr6 row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'recordTitle' to null.");
      }
      row.m().Q(columnInfo.recordTitleIndex, row.K(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'recordTitle' to null.");
    }
    proxyState.getRow$realm().l(columnInfo.recordTitleIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getSource() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().V(columnInfo.recordUrlIndex);
  }

  @Override
  public void setSource(String value) {
    // Writes recordUrl. Null is rejected on both paths, and during construction the write happens
    // only when default values are accepted.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final sr6 row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'recordUrl' to null.");
      }
      row.m().Q(columnInfo.recordUrlIndex, row.K(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'recordUrl' to null.");
    }
    proxyState.getRow$realm().l(columnInfo.recordUrlIndex, value);
  }

  @Override
  public void setSelected(boolean selected) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final sr6 row = proxyState.getRow$realm();
      row.m().K(columnInfo.isPublishedIndex, row.K(), selected, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().z(columnInfo.isPublishedIndex, selected);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$text() {
    // Reads the required text column.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().V(columnInfo.textIndex);
  }

  @Override
  public void realmSet$text(String value) {
    // text is required, so null throws whether or not the object is still under construction, once
    // the default-value gate has been passed.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final sr6 row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
      }
      row.m().Q(columnInfo.textIndex, row.K(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'text' to null.");
    }
    proxyState.getRow$realm().l(columnInfo.textIndex, value);
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Declares the ten persisted properties of RealmUserComment, matching the count of 10 passed to
   * the Builder. Each call passes the primary-key, indexed and required flags in that order, so id
   * is the only primary key, no column is indexed, and every column is required.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmUserComment", false, 10, 0);
    builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.addPersistedProperty("", "date", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "isPublished", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "parentId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "recordId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "recordTitle", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "recordUrl", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "text", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "votesMinus", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "votesPlus", RealmFieldType.INTEGER, false, false, true);
    return builder.build();
  }

  /**
   * Resolves this class's column indices against the given schema; the result is what copyOrUpdate
   * and copy take as columnInfo.
   */
  public static a createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a(schemaInfo);
  }

  /**
   * Returns a managed CommentRecord for object in this realm. An unfrozen proxy that belongs to a
   * realm with the same path is returned as is; one from a realm on another thread is refused.
   * Otherwise the cache is checked first. With update set, the id is then looked up: a match wraps
   * that row in a new proxy and is passed to update, while no match, or update false, goes to
   * copy.
   */
  public static CommentRecord copyOrUpdate(Realm realm, a columnInfo, CommentRecord object, boolean update, Map<vi6, zi6> cache, Set<x54> flags) {
    if (object instanceof zi6 && !RealmObject.isFrozen(object)) {
      zi6 proxy = (zi6) object;
      // Unmanaged objects, and proxies with no realm, fall through to the copy or update path
      // below.
      if (proxy.B().getRealm$realm() != null) {
        final BaseRealm otherRealm = proxy.B().getRealm$realm();
        // The thread check comes before the path comparison, so an object of the same file on
        // another thread throws instead of being returned.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    zi6 cachedRealmObject = cache.get(object);
    // The cache maps source objects already handled in this operation to their managed results, so
    // an object reached twice yields a single row.
    if (cachedRealmObject != null) {
      return (CommentRecord) cachedRealmObject;
    }

    a1 realmObject = null;
    boolean canUpdate;
    if (update) {
      Table table = realm.getTable(CommentRecord.class);
      // Searches the id column for the object's primary key; Table.NO_MATCH means no row holds it
      // yet.
      long rowIndex = table.h(columnInfo.idIndex, object.realmGet$id());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The context is set only for the a1 constructor below, which takes its realm and row
          // from it. It is cleared in finally, so a constructor that throws leaves no stale row
          // for the next proxy built on this thread.
          objectContext.set(realm, table.x(rowIndex), columnInfo, false, Collections.<String>emptyList());
          realmObject = new a1();
          cache.put(object, realmObject);
        } finally {
          objectContext.clear();
        }
        // update is true in this branch, so canUpdate is true only when a row with the same id
        // exists.
        canUpdate = update;
      }
    } else {
      canUpdate = update;
    }

    // For example, with update true and id 42 already stored, the existing row is rewritten; with
    // id 42 absent, or update false, copy adds a new row.
    return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row holding every field of newObject and returns a proxy over it, unless the
   * cache already holds a managed copy. All ten values, the primary key included, go into one
   * OsObjectBuilder, and the builder's result becomes the row of the returned proxy.
   */
  public static CommentRecord copy(Realm realm, a columnInfo, CommentRecord newObject, boolean update, Map<vi6, zi6> cache, Set<x54> flags) {
    zi6 cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (CommentRecord) cachedRealmObject;
    }

    Table table = realm.getTable(CommentRecord.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
    builder.addString(columnInfo.dateIndex, newObject.realmGet$date());
    builder.addBoolean(columnInfo.isPublishedIndex, newObject.isSelected());
    builder.addInteger(columnInfo.parentIdIndex, newObject.realmGet$parentId());
    builder.addInteger(columnInfo.recordIdIndex, newObject.realmGet$recordId());
    builder.addString(columnInfo.recordTitleIndex, newObject.getTitle());
    builder.addString(columnInfo.recordUrlIndex, newObject.getSource());
    builder.addString(columnInfo.textIndex, newObject.realmGet$text());
    builder.addInteger(columnInfo.votesMinusIndex, newObject.realmGet$votesMinus());
    builder.addInteger(columnInfo.votesPlusIndex, newObject.realmGet$votesPlus());

    a1 managedCopy = newProxyInstance(realm, builder.e1());
    // Cached before returning, so later references to newObject in the same operation reuse this
    // row instead of adding another.
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /**
   * Writes object straight into the table through native calls, without building a proxy, and
   * returns its row index. An unfrozen proxy from a realm with the same path writes nothing and
   * returns the value its own row gives. Otherwise the row with the same id is reused or created,
   * and every other column is then overwritten from the object's getters.
   */
  public static long insertOrUpdate(Realm realm, CommentRecord object, Map<vi6, Long> cache) {
    if (object instanceof zi6 && !RealmObject.isFrozen(object)) {
      zi6 proxy = (zi6) object;
      if (proxy.B().getRealm$realm() != null && proxy.B().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.B().getRow$realm().K();
      }
    }
    Table table = realm.getTable(CommentRecord.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.getSchema().getColumnInfo(CommentRecord.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = object.realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
    }
    // No row holds this id yet, so a row is created with the key already set; the writes below
    // then fill the remaining columns.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
    }
    // Recorded before the field writes, so a later pass that uses the same cache, such as
    // insertOrUpdateList, skips this object.
    cache.put(object, rowIndex);
    // Each string field chooses nativeSetNull or nativeSetString depending on whether its getter
    // returned null; recordTitle, recordUrl and text below follow the same pattern.
    String realmGet$date = object.realmGet$date();
    if (realmGet$date != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isPublishedIndex, rowIndex, object.isSelected(), false);
    // Both the long fields and the int vote counts go through nativeSetLong; the ints widen
    // without change.
    Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, object.realmGet$parentId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.recordIdIndex, rowIndex, object.realmGet$recordId(), false);
    String realmGet$title = object.getTitle();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.recordTitleIndex, rowIndex, realmGet$title, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.recordTitleIndex, rowIndex, false);
    }
    String realmGet$source = object.getSource();
    if (realmGet$source != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.recordUrlIndex, rowIndex, realmGet$source, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.recordUrlIndex, rowIndex, false);
    }
    String realmGet$text = object.realmGet$text();
    if (realmGet$text != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.votesMinusIndex, rowIndex, object.realmGet$votesMinus(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.votesPlusIndex, rowIndex, object.realmGet$votesPlus(), false);
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate: the table, its native pointer and the column info are fetched
   * once, then each object is written the same way. Objects already in the cache are skipped, and
   * proxies from a realm with this path only record their row index, so a list that holds the same
   * object twice writes it once.
   */
  public static void insertOrUpdateList(Realm realm, Iterator<? extends vi6> objects, Map<vi6, Long> cache) {
    Table table = realm.getTable(CommentRecord.class);
    long tableNativePtr = table.getNativePtr();
    a columnInfo = (a) realm.getSchema().getColumnInfo(CommentRecord.class);
    long pkColumnIndex = columnInfo.idIndex;
    CommentRecord object = null;
    while (objects.hasNext()) {
      // The cast assumes every element is a CommentRecord; an element of any other type throws
      // ClassCastException here.
      object = (CommentRecord) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof zi6 && !RealmObject.isFrozen(object)) {
        zi6 proxy = (zi6) object;
        if (proxy.B().getRealm$realm() != null && proxy.B().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.B().getRow$realm().K());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = object.realmGet$id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
      }
      // Cached before the column writes, like in insertOrUpdate, so a repeat of this object later
      // in the iterator is skipped by the containsKey check.
      cache.put(object, rowIndex);
      String realmGet$date = object.realmGet$date();
      if (realmGet$date != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isPublishedIndex, rowIndex, object.isSelected(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.parentIdIndex, rowIndex, object.realmGet$parentId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.recordIdIndex, rowIndex, object.realmGet$recordId(), false);
      String realmGet$title = object.getTitle();
      if (realmGet$title != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.recordTitleIndex, rowIndex, realmGet$title, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.recordTitleIndex, rowIndex, false);
      }
      String realmGet$source = object.getSource();
      if (realmGet$source != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.recordUrlIndex, rowIndex, realmGet$source, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.recordUrlIndex, rowIndex, false);
      }
      String realmGet$text = object.realmGet$text();
      if (realmGet$text != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.votesMinusIndex, rowIndex, object.realmGet$votesMinus(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.votesPlusIndex, rowIndex, object.realmGet$votesPlus(), false);
    }
  }

  /**
   * Wraps an existing row in a new a1. The column info is looked up from the realm's schema rather
   * than passed in by the caller.
   */
  static a1 newProxyInstance(BaseRealm realm, sr6 row) {
    // Populates the new proxy's internal fields from the object context of the current thread.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(CommentRecord.class), false, Collections.<String>emptyList());
    a1 obj = new a1();
    // Cleared right after construction, so the next proxy built on this thread does not pick up
    // this row.
    objectContext.clear();
    return obj;
  }

  /**
   * Builds an unmanaged CommentRecord holding every field of realmObject, or returns null for a
   * null input or when currentDepth is past maxDepth. The cache records the depth at which each
   * source was copied. A copy made at the same or a shallower depth is reused; one made deeper is
   * refilled and its depth lowered. For example, cached at depth 2 and now reached at depth 1, the
   * fields are copied again and the recorded depth becomes 1.
   */
  public static CommentRecord createDetachedCopy(CommentRecord realmObject, int currentDepth, int maxDepth, Map<vi6, zi6.a<vi6>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
        return null;
    }
    zi6.a<vi6> cachedObject = cache.get(realmObject);
    CommentRecord unmanagedObject;
    if (cachedObject == null) {
        unmanagedObject = new CommentRecord();
        cache.put(realmObject, new zi6.a<vi6>(currentDepth, unmanagedObject));
    } else {
        // Reuse cached object or recreate it because it was encountered at a lower depth.
        if (currentDepth >= cachedObject.a) {
            return (CommentRecord) cachedObject.b;
        }
        unmanagedObject = (CommentRecord) cachedObject.b;
        cachedObject.a = currentDepth;
    }
    Realm objectRealm = (Realm) ((zi6) realmObject).B().getRealm$realm();
    // These setters run on a plain CommentRecord, not on an a1, so the primary-key guard in
    // realmSet$id above does not apply and the id is copied.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$date(realmObject.realmGet$date());
    unmanagedObject.setSelected(realmObject.isSelected());
    unmanagedObject.realmSet$parentId(realmObject.realmGet$parentId());
    unmanagedObject.realmSet$recordId(realmObject.realmGet$recordId());
    unmanagedObject.setTitle(realmObject.getTitle());
    unmanagedObject.setSource(realmObject.getSource());
    unmanagedObject.realmSet$text(realmObject.realmGet$text());
    unmanagedObject.realmSet$votesMinus(realmObject.realmGet$votesMinus());
    unmanagedObject.realmSet$votesPlus(realmObject.realmGet$votesPlus());
    return unmanagedObject;
  }

  /**
   * Overwrites all ten columns with newObject's values, using a builder over the same table, and
   * returns realmObject itself, which is the proxy copyOrUpdate built for the matched row. The id
   * written is the value that matched the row, so the key stays the same.
   */
  static CommentRecord update(Realm realm, a columnInfo, CommentRecord realmObject, CommentRecord newObject, Map<vi6, zi6> cache, Set<x54> flags) {
    Table table = realm.getTable(CommentRecord.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
    builder.addString(columnInfo.dateIndex, newObject.realmGet$date());
    builder.addBoolean(columnInfo.isPublishedIndex, newObject.isSelected());
    builder.addInteger(columnInfo.parentIdIndex, newObject.realmGet$parentId());
    builder.addInteger(columnInfo.recordIdIndex, newObject.realmGet$recordId());
    builder.addString(columnInfo.recordTitleIndex, newObject.getTitle());
    builder.addString(columnInfo.recordUrlIndex, newObject.getSource());
    builder.addString(columnInfo.textIndex, newObject.realmGet$text());
    builder.addInteger(columnInfo.votesMinusIndex, newObject.realmGet$votesMinus());
    builder.addInteger(columnInfo.votesPlusIndex, newObject.realmGet$votesPlus());

    builder.f1();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // Checked first because each getter below reads from the row after validating the realm.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // The result has the form RealmUserComment =
    // proxy[{id:7},{date:d},{isPublished:false},...,{votesPlus:3}] and uses the stored column
    // names, such as recordTitle and recordUrl, not the accessor names.
    StringBuilder stringBuilder = new StringBuilder("RealmUserComment = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{date:");
    stringBuilder.append(realmGet$date());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isPublished:");
    stringBuilder.append(isSelected());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{parentId:");
    stringBuilder.append(realmGet$parentId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{recordId:");
    stringBuilder.append(realmGet$recordId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{recordTitle:");
    stringBuilder.append(getTitle());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{recordUrl:");
    stringBuilder.append(getSource());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{text:");
    stringBuilder.append(realmGet$text());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{votesMinus:");
    stringBuilder.append(realmGet$votesMinus());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{votesPlus:");
    stringBuilder.append(realmGet$votesPlus());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> B() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Hashes identity, not field values: the realm path, the table name and the row index. Two
    // proxies that equals accepts share all three, so their hashes agree. For example, null names
    // and row index 5 give ((17*31)*31)*31 + 5 = 506452.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().m().u();
    long rowIndex = proxyState.getRow$realm().K();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into 32 bits by XOR-ing its halves; for example, 2^32+1 gives 2^32,
    // which the int cast turns into 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass is used instead of instanceof, so a plain CommentRecord is never equal to a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    a1 aCommentRecord = (a1)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aCommentRecord.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (proxyState.getRealm$realm().k0() != aCommentRecord.proxyState.getRealm$realm().k0()) {
      return false;
    }
    // Version IDs must match, so the same row seen from realms at different versions compares
    // unequal.
    if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aCommentRecord.proxyState.getRealm$realm().sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().m().u();
    String otherTableName = aCommentRecord.proxyState.getRow$realm().m().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().K() != aCommentRecord.proxyState.getRow$realm().K()) return false;

    return true;
  }

  /**
   * Holds one column index per field of RealmUserComment, looked up in the schema when
   * constructed; the 10 passed to super matches the ten index fields.
   */
  static final class a extends pd0 {

    long idIndex;
    long dateIndex;
    long isPublishedIndex;
    long parentIdIndex;
    long recordIdIndex;
    long recordTitleIndex;
    long recordUrlIndex;
    long textIndex;
    long votesMinusIndex;
    long votesPlusIndex;

    a(OsSchemaInfo schemaInfo) {
      super(10);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RealmUserComment");
      this.idIndex = a("id", "id", objectSchemaInfo);
      this.dateIndex = a("date", "date", objectSchemaInfo);
      this.isPublishedIndex = a("isPublished", "isPublished", objectSchemaInfo);
      this.parentIdIndex = a("parentId", "parentId", objectSchemaInfo);
      this.recordIdIndex = a("recordId", "recordId", objectSchemaInfo);
      this.recordTitleIndex = a("recordTitle", "recordTitle", objectSchemaInfo);
      this.recordUrlIndex = a("recordUrl", "recordUrl", objectSchemaInfo);
      this.textIndex = a("text", "text", objectSchemaInfo);
      this.votesMinusIndex = a("votesMinus", "votesMinus", objectSchemaInfo);
      this.votesPlusIndex = a("votesPlus", "votesPlus", objectSchemaInfo);
    }

    @Override
    protected final void b(pd0 rawSrc, pd0 rawDst) {
      final a src = (a) rawSrc;
      final a dst = (a) rawDst;
      dst.idIndex = src.idIndex;
      dst.dateIndex = src.dateIndex;
      dst.isPublishedIndex = src.isPublishedIndex;
      dst.parentIdIndex = src.parentIdIndex;
      dst.recordIdIndex = src.recordIdIndex;
      dst.recordTitleIndex = src.recordTitleIndex;
      dst.recordUrlIndex = src.recordUrlIndex;
      dst.textIndex = src.textIndex;
      dst.votesMinusIndex = src.votesMinusIndex;
      dst.votesPlusIndex = src.votesPlusIndex;
    }
  }
}
