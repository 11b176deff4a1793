/*
 * Maps the fourteen fields of an answer-poll record onto one row of a Realm table, and moves
 * records between plain Java objects and that table. A nested column-info type resolves each field
 * name to a column key for a given schema. A proxy instance then holds those keys plus a
 * ProxyState that ties it to a Realm and a Row, and every getter and setter reads or writes that
 * row directly. Static helpers do four jobs: build the expected schema, copy unmanaged objects
 * into a Realm through an object builder, write them with native table calls, or copy managed rows
 * back out into detached objects. Proxies are made by newProxyInstance, which fills the
 * thread-local object context that realmInjectDependencies reads to bind the new instance.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

/**
 * Extends the model class so a caller holding an AnswerPollStoredObject reference gets row-backed
 * accessors. No override here calls super; each one goes through proxyState and columnInfo instead
 * of the inherited state.
 */
public class AnswerPollStoredObjectProxy extends AnswerPollStoredObject
    implements RealmObjectProxy {

  /**
   * Holds one column key per persisted field, looked up by name in the "AnswerPollStoredObject"
   * object schema. The accessors then use these numeric keys on every read and write rather than
   * resolving columns by name each time.
   */
  static final class AnswerPollStoredObjectColumnInfo
      extends ColumnInfo {

    /**
     * Each key is assigned only by the constructor or by copyColumnInfoFrom, and all fourteen must
     * be set before any accessor runs.
     */
    long idIndex;
    long descriptionIndex;
    long linkIndex;
    long positionIndex;
    long resultHeaderIndex;
    long imageAuthorIndex;
    long imageDescriptionIndex;
    long imageFileMaskIndex;
    long imageHeightIndex;
    long imageSourceNameIndex;
    long imageUrlIndex;
    long imageWidthIndex;
    long isVotedIndex;
    long votesCountIndex;

    /**
     * super(14) sizes the info for fourteen columns, the same count given to the builder in
     * createExpectedObjectSchema. Each addColumnDetails call pairs the Java field name with the
     * stored column name, which are identical here, and returns the key of that column.
     */
    AnswerPollStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
      super(14);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AnswerPollStoredObject");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
      this.linkIndex = addColumnDetails("link", "link", objectSchemaInfo);
      this.positionIndex = addColumnDetails("position", "position", objectSchemaInfo);
      this.resultHeaderIndex = addColumnDetails("resultHeader", "resultHeader", objectSchemaInfo);
      this.imageAuthorIndex = addColumnDetails("imageAuthor", "imageAuthor", objectSchemaInfo);
      this.imageDescriptionIndex = addColumnDetails("imageDescription", "imageDescription", objectSchemaInfo);
      this.imageFileMaskIndex = addColumnDetails("imageFileMask", "imageFileMask", objectSchemaInfo);
      this.imageHeightIndex = addColumnDetails("imageHeight", "imageHeight", objectSchemaInfo);
      this.imageSourceNameIndex = addColumnDetails("imageSourceName", "imageSourceName", objectSchemaInfo);
      this.imageUrlIndex = addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
      this.imageWidthIndex = addColumnDetails("imageWidth", "imageWidth", objectSchemaInfo);
      this.isVotedIndex = addColumnDetails("isVoted", "isVoted", objectSchemaInfo);
      this.votesCountIndex = addColumnDetails("votesCount", "votesCount", objectSchemaInfo);
    }

    /**
     * Copies every key from other into clone. Both arguments are cast to this subclass, so passing
     * the column info of another model type throws ClassCastException. A column field added to the
     * class but not copied here would stay at its Java default of 0 in the clone.
     */
    @Override
    protected final void copyColumnInfoFrom(ColumnInfo other, ColumnInfo clone) {
      final AnswerPollStoredObjectColumnInfo src = (AnswerPollStoredObjectColumnInfo) other;
      final AnswerPollStoredObjectColumnInfo dst = (AnswerPollStoredObjectColumnInfo) clone;
      dst.idIndex = src.idIndex;
      dst.descriptionIndex = src.descriptionIndex;
      dst.linkIndex = src.linkIndex;
      dst.positionIndex = src.positionIndex;
      dst.resultHeaderIndex = src.resultHeaderIndex;
      dst.imageAuthorIndex = src.imageAuthorIndex;
      dst.imageDescriptionIndex = src.imageDescriptionIndex;
      dst.imageFileMaskIndex = src.imageFileMaskIndex;
      dst.imageHeightIndex = src.imageHeightIndex;
      dst.imageSourceNameIndex = src.imageSourceNameIndex;
      dst.imageUrlIndex = src.imageUrlIndex;
      dst.imageWidthIndex = src.imageWidthIndex;
      dst.isVotedIndex = src.isVotedIndex;
      dst.votesCountIndex = src.votesCountIndex;
    }
  }

  /**
   * Built once when the class is initialised, so getExpectedObjectSchemaInfo hands out this same
   * instance on every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

  /**
   * Both fields stay null until realmInjectDependencies runs; every accessor dereferences them
   * without a check, so a proxy used before binding throws NullPointerException.
   */
  private AnswerPollStoredObjectColumnInfo columnInfo;
  private ProxyState<AnswerPollStoredObject> proxyState;

  /**
   * Precondition: proxyState must already be non-null here, because this body dereferences it;
   * realmInjectDependencies is the only shown code that assigns it. Marking construction finished
   * moves every setter from the construction-time default-value path to the normal validated write
   * path.
   */
  AnswerPollStoredObjectProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Binds this proxy to the realm, row, column info, default-value flag and excluded fields held
   * in the thread-local object context, which newProxyInstance fills just before construction. The
   * early return makes binding happen once: a second call keeps the first realm and row, even if
   * the context now holds something else or has been cleared.
   */
  @Override
  public void realmInjectDependencies() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (AnswerPollStoredObjectColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<AnswerPollStoredObject>(this);
    proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
    proxyState.setExcludeFields(context.getExcludeFields());
    proxyState.setRow(context.getRow());
    proxyState.setRealm(context.getRealm());
  }

  /**
   * Reads the id column with no null check, since the schema declares this column required;
   * checkIfValid runs first so an unusable Realm fails before the row is touched.
   */
  @Override
  public long realmGet$id() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getLong(columnInfo.idIndex);
  }

  /**
   * Writes take one of two paths. While the proxy is under construction, the value is dropped
   * unless the context accepts default values. After construction, the Realm is validated and the
   * value goes straight to the row. The primitive long parameter means id can never be written as
   * null.
   */
  @Override
  public void realmSet$id(long value) {
    if (proxyState.isUnderConstruction()) {
      // Without default-value acceptance, construction-time writes are discarded, so the bound row
      // keeps whatever it already holds.
      if (!proxyState.isAcceptingDefaultValue()) {
        return;
      }
      Row row = proxyState.getRow();
      // During construction the write goes through the table with the final flag true, marking the
      // value as a default rather than an ordinary update.
      row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    proxyState.getRow().setLong(columnInfo.idIndex, value);
  }

  /**
   * Returns the stored text, or null when the column holds no value; description is a nullable
   * column in the expected schema.
   */
  @Override
  public String realmGet$description() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getString(columnInfo.descriptionIndex);
  }

  /**
   * Same two-path scheme as the id setter, with a null branch added on each path: null clears the
   * column through setNull, so setString is only ever called with a non-null value.
   */
  @Override
  public void realmSet$description(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptingDefaultValue()) {
        return;
      }
      Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.descriptionIndex);
      return;
    }
    proxyState.getRow().setString(columnInfo.descriptionIndex, value);
  }

  /**
   * Returns null when no link is stored, so callers must handle a missing value.
   */
  @Override
  public String realmGet$link() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getString(columnInfo.linkIndex);
  }

  /**
   * Uses the same construction-aware, null-aware write path as realmSet$description, aimed at
   * linkIndex.
   */
  @Override
  public void realmSet$link(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptingDefaultValue()) {
        return;
      }
      Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.linkIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.linkIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.linkIndex);
      return;
    }
    proxyState.getRow().setString(columnInfo.linkIndex, value);
  }

  /**
   * The null check comes first so an absent position is returned as null rather than read as a
   * number. The stored long is then narrowed to int, so a value outside int range wraps; for
   * example 4294967297 becomes 1.
   */
  @Override
  public Integer realmGet$position() {
    proxyState.getRealm().checkIfValid();
    if (proxyState.getRow().isNull(columnInfo.positionIndex)) {
      return null;
    }
    return (int) proxyState.getRow().getLong(columnInfo.positionIndex);
  }

  /**
   * A null Integer maps to setNull. A non-null value is unboxed and widened to long for setLong,
   * so every int value is stored without loss.
   */
  @Override
  public void realmSet$position(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptingDefaultValue()) {
        return;
      }
      Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.positionIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setLong(columnInfo.positionIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.positionIndex);
      return;
    }
    proxyState.getRow().setLong(columnInfo.positionIndex, value);
  }

  /**
   * Returns null when no result header is stored.
   */
  @Override
  public String realmGet$resultHeader() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getString(columnInfo.resultHeaderIndex);
  }

  /**
   * Mirrors the other string setters: during construction it is dropped unless defaults are
   * accepted, null clears the column, and any other value is stored as is.
   */
  @Override
  public void realmSet$resultHeader(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptingDefaultValue()) {
        return;
      }
      Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.resultHeaderIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.resultHeaderIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.resultHeaderIndex);
      return;
    }
    proxyState.getRow().setString(columnInfo.resultHeaderIndex, value);
  }

  /**
   * Returns the stored image author or null; the column is nullable.
   */
  @Override
  public String realmGet$imageAuthor() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getString(columnInfo.imageAuthorIndex);
  }

  /**
   * Same string write path as the other setters, aimed at imageAuthorIndex.
   */
  @Override
  public void realmSet$imageAuthor(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptingDefaultValue()) {
        return;
      }
      Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.imageAuthorIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.imageAuthorIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.imageAuthorIndex);
      return;
    }
    proxyState.getRow().setString(columnInfo.imageAuthorIndex, value);
  }

  /**
   * Returns the stored image description or null when it is absent.
   */
  @Override
  public String realmGet$imageDescription() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getString(columnInfo.imageDescriptionIndex);
  }

  /**
   * Construction-aware string write, where null clears the imageDescription column instead of
   * storing text.
   */
  @Override
  public void realmSet$imageDescription(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptingDefaultValue()) {
        return;
      }
      Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.imageDescriptionIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.imageDescriptionIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.imageDescriptionIndex);
      return;
    }
    proxyState.getRow().setString(columnInfo.imageDescriptionIndex, value);
  }

  /**
   * Returns the stored image file mask text, or null when none is set.
   */
  @Override
  public String realmGet$imageFileMask() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getString(columnInfo.imageFileMaskIndex);
  }

  /**
   * Same null-aware string write path, aimed at imageFileMaskIndex.
   */
  @Override
  public void realmSet$imageFileMask(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptingDefaultValue()) {
        return;
      }
      Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.imageFileMaskIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.imageFileMaskIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.imageFileMaskIndex);
      return;
    }
    proxyState.getRow().setString(columnInfo.imageFileMaskIndex, value);
  }

  /**
   * As with position, a null cell gives null, and a stored long is narrowed to int, wrapping any
   * value beyond int range.
   */
  @Override
  public Integer realmGet$imageHeight() {
    proxyState.getRealm().checkIfValid();
    if (proxyState.getRow().isNull(columnInfo.imageHeightIndex)) {
      return null;
    }
    return (int) proxyState.getRow().getLong(columnInfo.imageHeightIndex);
  }

  /**
   * A null height clears the column; a non-null height is widened to long before storing.
   */
  @Override
  public void realmSet$imageHeight(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptingDefaultValue()) {
        return;
      }
      Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.imageHeightIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setLong(columnInfo.imageHeightIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.imageHeightIndex);
      return;
    }
    proxyState.getRow().setLong(columnInfo.imageHeightIndex, value);
  }

  /**
   * Returns the stored source name or null when absent.
   */
  @Override
  public String realmGet$imageSourceName() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getString(columnInfo.imageSourceNameIndex);
  }

  /**
   * Same null-aware string write path, aimed at imageSourceNameIndex.
   */
  @Override
  public void realmSet$imageSourceName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptingDefaultValue()) {
        return;
      }
      Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.imageSourceNameIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.imageSourceNameIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.imageSourceNameIndex);
      return;
    }
    proxyState.getRow().setString(columnInfo.imageSourceNameIndex, value);
  }

  /**
   * Returns the stored image URL text or null; no format check is applied on read.
   */
  @Override
  public String realmGet$imageUrl() {
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getString(columnInfo.imageUrlIndex);
  }

  /**
   * Stores the URL text as given with no format check; null clears the column.
   */
  @Override
  public void realmSet$imageUrl(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptingDefaultValue()) {
        return;
      }
      Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.imageUrlIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.imageUrlIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.imageUrlIndex);
      return;
    }
    proxyState.getRow().setString(columnInfo.imageUrlIndex, value);
  }

  /**
   * Null cell gives null; otherwise the long is narrowed to int, like imageHeight.
   */
  @Override
  public Integer realmGet$imageWidth() {
    proxyState.getRealm().checkIfValid();
    if (proxyState.getRow().isNull(columnInfo.imageWidthIndex)) {
      return null;
    }
    return (int) proxyState.getRow().getLong(columnInfo.imageWidthIndex);
  }

  /**
   * Same nullable-integer write path as imageHeight, aimed at imageWidthIndex.
   */
  @Override
  public void realmSet$imageWidth(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptingDefaultValue()) {
        return;
      }
      Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.imageWidthIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setLong(columnInfo.imageWidthIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.imageWidthIndex);
      return;
    }
    proxyState.getRow().setLong(columnInfo.imageWidthIndex, value);
  }

  /**
   * Returns one of three states: null, true or false. The isNull check keeps an unrecorded vote
   * distinct from false.
   */
  @Override
  public Boolean realmGet$isVoted() {
    proxyState.getRealm().checkIfValid();
    if (proxyState.getRow().isNull(columnInfo.isVotedIndex)) {
      return null;
    }
    return proxyState.getRow().getBoolean(columnInfo.isVotedIndex);
  }

  /**
   * A null Boolean clears the column; otherwise the value is unboxed and written with setBoolean,
   * either through the table during construction or to the row afterwards.
   */
  @Override
  public void realmSet$isVoted(Boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptingDefaultValue()) {
        return;
      }
      Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.isVotedIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setBoolean(columnInfo.isVotedIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.isVotedIndex);
      return;
    }
    proxyState.getRow().setBoolean(columnInfo.isVotedIndex, value);
  }

  /**
   * Null cell gives null; otherwise the stored count is narrowed to int, so a count above
   * 2147483647 would wrap to a negative number.
   */
  @Override
  public Integer realmGet$votesCount() {
    proxyState.getRealm().checkIfValid();
    if (proxyState.getRow().isNull(columnInfo.votesCountIndex)) {
      return null;
    }
    return (int) proxyState.getRow().getLong(columnInfo.votesCountIndex);
  }

  /**
   * Same nullable-integer write path as the other Integer setters, aimed at votesCountIndex.
   */
  @Override
  public void realmSet$votesCount(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.isAcceptingDefaultValue()) {
        return;
      }
      Row row = proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(columnInfo.votesCountIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setLong(columnInfo.votesCountIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm().checkIfValid();
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.votesCountIndex);
      return;
    }
    proxyState.getRow().setLong(columnInfo.votesCountIndex, value);
  }

  /**
   * Returns "Invalid object" for a deleted row or a closed Realm without reading any field,
   * because the getters would fail their validity checks. Otherwise it builds one "{name:value}"
   * pair per field in schema order, for example "AnswerPollStoredObject =
   * proxy[{id:7},{description:null},...,{votesCount:12}]". Each nullable getter is read twice,
   * once for the null test and once for the value.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("AnswerPollStoredObject = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{description:");
    stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{link:");
    stringBuilder.append(realmGet$link() != null ? realmGet$link() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{position:");
    stringBuilder.append(realmGet$position() != null ? realmGet$position() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{resultHeader:");
    stringBuilder.append(realmGet$resultHeader() != null ? realmGet$resultHeader() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{imageAuthor:");
    stringBuilder.append(realmGet$imageAuthor() != null ? realmGet$imageAuthor() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{imageDescription:");
    stringBuilder.append(realmGet$imageDescription() != null ? realmGet$imageDescription() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{imageFileMask:");
    stringBuilder.append(realmGet$imageFileMask() != null ? realmGet$imageFileMask() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{imageHeight:");
    stringBuilder.append(realmGet$imageHeight() != null ? realmGet$imageHeight() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{imageSourceName:");
    stringBuilder.append(realmGet$imageSourceName() != null ? realmGet$imageSourceName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{imageUrl:");
    stringBuilder.append(realmGet$imageUrl() != null ? realmGet$imageUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{imageWidth:");
    stringBuilder.append(realmGet$imageWidth() != null ? realmGet$imageWidth() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isVoted:");
    stringBuilder.append(realmGet$isVoted() != null ? realmGet$isVoted() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{votesCount:");
    stringBuilder.append(realmGet$votesCount() != null ? realmGet$votesCount() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the binding state so the static helpers can tell a managed object and its Realm apart
   * from an unmanaged one; it is null before realmInjectDependencies runs.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the object's identity rather than its field values: the Realm path, the table name and
   * the row index, combined with the 17/31 scheme. The row index is folded into 32 bits by xoring
   * its two halves; for example index 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts to
   * 0. Frozen state and version are left out, which still gives equal objects equal hashes because
   * equals checks all three hashed values as well.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm().getPath();
    String tableName = proxyState.getRow().getTable().getName();
    long rowIndex = proxyState.getRow().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only when they have the same class and point at the same row: same Realm
   * path, both frozen or both live, same version, same table name and same row index. Field
   * contents are never compared, so two rows holding identical values are not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    AnswerPollStoredObjectProxy aAnswerPollStoredObject = (AnswerPollStoredObjectProxy)o;

    BaseRealm otherRealm = aAnswerPollStoredObject.proxyState.getRealm();
    BaseRealm thisRealm = proxyState.getRealm();
    String otherRealmName = otherRealm.getPath();
    String currentRealmName = thisRealm.getPath();
    // Null-safe path comparison: two null paths count as a match, while one null and one non-null
    // path do not.
    if (otherRealmName != null ? !otherRealmName.equals(currentRealmName) : currentRealmName != null) return false;

    if (thisRealm.isFrozen() != otherRealm.isFrozen()) { return false; }
    // Proxies over the same row but read at different Realm versions count as different objects.
    if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) { return false; }

    String tableName = proxyState.getRow().getTable().getName();
    String otherTableName = aAnswerPollStoredObject.proxyState.getRow().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow().getIndex() != aAnswerPollStoredObject.proxyState.getRow().getIndex()) return false;

    return true;
  }

  /**
   * Declares the columns this class expects: fourteen persisted properties and no computed ones,
   * listed in the same order as the column info. Only id passes true as the final required flag,
   * matching its primitive long accessor. Every other column is nullable, matching the boxed and
   * String accessors, and none of them is a primary key or indexed.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchema() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AnswerPollStoredObject", false, 14, 0);
    builder.addPersistedProperty("", "id",
        RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "description",
        RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "link",
        RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "position",
        RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "resultHeader",
        RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "imageAuthor",
        RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "imageDescription",
        RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "imageFileMask",
        RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "imageHeight",
        RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "imageSourceName",
        RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "imageUrl",
        RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "imageWidth",
        RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "isVoted",
        RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("", "votesCount",
        RealmFieldType.INTEGER, false, false, false);
    return builder.build();
  }

  /**
   * Returns the single schema instance built when the class was initialised.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Creates a new column info for the given schema on every call; nothing is cached here, so each
   * call resolves all fourteen keys again.
   */
  public static AnswerPollStoredObjectColumnInfo createColumnInfo(
      OsSchemaInfo schemaInfo) {
    return new AnswerPollStoredObjectColumnInfo(schemaInfo);
  }

  /**
   * Decides whether an object needs copying into realm. A live proxy bound to a Realm on another
   * thread is rejected, and one bound to a Realm with the same path is returned as is. Frozen
   * objects, unmanaged objects and proxies from another path fall through. The cache is checked
   * next, so an object already copied during this operation maps to its existing managed copy;
   * otherwise copy creates a new row.
   */
  public static AnswerPollStoredObject copyOrUpdate(Realm realm, AnswerPollStoredObjectColumnInfo columnInfo,
      AnswerPollStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm();
        // Thread ids are compared before paths, so an object from another thread is rejected even
        // when it belongs to the same file.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AnswerPollStoredObject) cachedRealmObject;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new managed row from newObject's current values. The cache check is repeated so that
   * direct callers also avoid copying the same source twice. All fourteen values are collected in
   * the builder and written by one createNewObject call, then wrapped by newProxyInstance.
   */
  public static AnswerPollStoredObject copy(Realm realm, AnswerPollStoredObjectColumnInfo columnInfo,
      AnswerPollStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (AnswerPollStoredObject) cachedRealmObject;
    }
    Table table = realm.getTable(AnswerPollStoredObject.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
    builder.addString(columnInfo.descriptionIndex, newObject.realmGet$description());
    builder.addString(columnInfo.linkIndex, newObject.realmGet$link());
    builder.addInteger(columnInfo.positionIndex, newObject.realmGet$position());
    builder.addString(columnInfo.resultHeaderIndex, newObject.realmGet$resultHeader());
    builder.addString(columnInfo.imageAuthorIndex, newObject.realmGet$imageAuthor());
    builder.addString(columnInfo.imageDescriptionIndex, newObject.realmGet$imageDescription());
    builder.addString(columnInfo.imageFileMaskIndex, newObject.realmGet$imageFileMask());
    builder.addInteger(columnInfo.imageHeightIndex, newObject.realmGet$imageHeight());
    builder.addString(columnInfo.imageSourceNameIndex, newObject.realmGet$imageSourceName());
    builder.addString(columnInfo.imageUrlIndex, newObject.realmGet$imageUrl());
    builder.addInteger(columnInfo.imageWidthIndex, newObject.realmGet$imageWidth());
    builder.addBoolean(columnInfo.isVotedIndex, newObject.realmGet$isVoted());
    builder.addInteger(columnInfo.votesCountIndex, newObject.realmGet$votesCount());
    AnswerPollStoredObjectProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
    // Caching the source against its copy makes any later reference to the same source in this
    // operation reuse this row instead of creating another.
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /**
   * Copies a managed object's values into a new unmanaged instance, following depth limits and a
   * cache of objects already copied. Returns null when realmObject is null or currentDepth exceeds
   * maxDepth; for example, currentDepth 2 with maxDepth 1 gives null. All fourteen fields are
   * plain values, so no nested call is made, and depth only matters to callers that reach this
   * object through links.
   */
  public static AnswerPollStoredObject createDetachedCopy(AnswerPollStoredObject realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    AnswerPollStoredObject unmanagedObject;
    // On a cache miss, the new unmanaged object is recorded with the current depth before its
    // fields are filled.
    if (cachedObject == null) {
      unmanagedObject = new AnswerPollStoredObject();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Met at the same or a deeper depth, for example cached at 1 and met again at 3, the
        // earlier copy is returned unchanged.
        return (AnswerPollStoredObject)cachedObject.object;
      }
      // Met at a shallower depth, the same instance is refilled below and its minDepth is lowered;
      // for example, cached at 2 and met at 1 becomes 1.
      unmanagedObject = (AnswerPollStoredObject) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm();

    // Deep copy of id
    unmanagedObject.realmSet$id(realmObject.realmGet$id());

    // Deep copy of description
    unmanagedObject.realmSet$description(realmObject.realmGet$description());

    // Deep copy of link
    unmanagedObject.realmSet$link(realmObject.realmGet$link());

    // Deep copy of position
    unmanagedObject.realmSet$position(realmObject.realmGet$position());

    // Deep copy of resultHeader
    unmanagedObject.realmSet$resultHeader(realmObject.realmGet$resultHeader());

    // Deep copy of imageAuthor
    unmanagedObject.realmSet$imageAuthor(realmObject.realmGet$imageAuthor());

    // Deep copy of imageDescription
    unmanagedObject.realmSet$imageDescription(realmObject.realmGet$imageDescription());

    // Deep copy of imageFileMask
    unmanagedObject.realmSet$imageFileMask(realmObject.realmGet$imageFileMask());

    // Deep copy of imageHeight
    unmanagedObject.realmSet$imageHeight(realmObject.realmGet$imageHeight());

    // Deep copy of imageSourceName
    unmanagedObject.realmSet$imageSourceName(realmObject.realmGet$imageSourceName());

    // Deep copy of imageUrl
    unmanagedObject.realmSet$imageUrl(realmObject.realmGet$imageUrl());

    // Deep copy of imageWidth
    unmanagedObject.realmSet$imageWidth(realmObject.realmGet$imageWidth());

    // Deep copy of isVoted
    unmanagedObject.realmSet$isVoted(realmObject.realmGet$isVoted());

    // Deep copy of votesCount
    unmanagedObject.realmSet$votesCount(realmObject.realmGet$votesCount());

    // The copy holds the same String, Integer and Boolean references the getters returned; these
    // types are immutable, so later changes to the row do not alter the detached object.
    return unmanagedObject;
  }

  /**
   * Writes object into a new row with native table calls and returns that row's index. A live
   * proxy already in a Realm with the same path is not written again; its existing index is
   * returned. Otherwise a row is created and mapped to the source object in cache. Every column is
   * then written with the default flag false, and null values are written as explicit nulls, so
   * all fourteen columns are set.
   */
  public static long insert(Realm realm, AnswerPollStoredObject object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm() != null && proxy.realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow().getIndex();
      }
    }
    Table table = realm.getTable(AnswerPollStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    AnswerPollStoredObjectColumnInfo columnInfo = (AnswerPollStoredObjectColumnInfo) realm.getSchema().getColumnInfo(AnswerPollStoredObject.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    // id is a primitive long, so it is written with no null branch.
    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
    String realmGet$description = object.realmGet$description();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
    }
    String realmGet$link = object.realmGet$link();
    if (realmGet$link != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGet$link, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, rowIndex, false);
    }
    Integer realmGet$position = object.realmGet$position();
    if (realmGet$position != null) {
      // Integer values are widened with longValue before the native call; the Boolean is unboxed
      // the same way further down.
      Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, realmGet$position.longValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.positionIndex, rowIndex, false);
    }
    String realmGet$resultHeader = object.realmGet$resultHeader();
    if (realmGet$resultHeader != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.resultHeaderIndex, rowIndex, realmGet$resultHeader, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.resultHeaderIndex, rowIndex, false);
    }
    String realmGet$imageAuthor = object.realmGet$imageAuthor();
    if (realmGet$imageAuthor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.imageAuthorIndex, rowIndex, realmGet$imageAuthor, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.imageAuthorIndex, rowIndex, false);
    }
    String realmGet$imageDescription = object.realmGet$imageDescription();
    if (realmGet$imageDescription != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.imageDescriptionIndex, rowIndex, realmGet$imageDescription, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.imageDescriptionIndex, rowIndex, false);
    }
    String realmGet$imageFileMask = object.realmGet$imageFileMask();
    if (realmGet$imageFileMask != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.imageFileMaskIndex, rowIndex, realmGet$imageFileMask, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.imageFileMaskIndex, rowIndex, false);
    }
    Integer realmGet$imageHeight = object.realmGet$imageHeight();
    if (realmGet$imageHeight != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightIndex, rowIndex, realmGet$imageHeight.longValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.imageHeightIndex, rowIndex, false);
    }
    String realmGet$imageSourceName = object.realmGet$imageSourceName();
    if (realmGet$imageSourceName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.imageSourceNameIndex, rowIndex, realmGet$imageSourceName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.imageSourceNameIndex, rowIndex, false);
    }
    String realmGet$imageUrl = object.realmGet$imageUrl();
    if (realmGet$imageUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, false);
    }
    Integer realmGet$imageWidth = object.realmGet$imageWidth();
    if (realmGet$imageWidth != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.imageWidthIndex, rowIndex, realmGet$imageWidth.longValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.imageWidthIndex, rowIndex, false);
    }
    Boolean realmGet$isVoted = object.realmGet$isVoted();
    if (realmGet$isVoted != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isVotedIndex, rowIndex, realmGet$isVoted, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.isVotedIndex, rowIndex, false);
    }
    Integer realmGet$votesCount = object.realmGet$votesCount();
    if (realmGet$votesCount != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.votesCountIndex, rowIndex, realmGet$votesCount.longValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.votesCountIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insert. The table, its native pointer and the column info are looked up once and
   * reused for every element. An empty iterator writes nothing. Each element must be an
   * AnswerPollStoredObject, or the cast throws ClassCastException.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(AnswerPollStoredObject.class);
    long tableNativePtr = table.getNativePtr();
    AnswerPollStoredObjectColumnInfo columnInfo = (AnswerPollStoredObjectColumnInfo) realm.getSchema().getColumnInfo(AnswerPollStoredObject.class);
    AnswerPollStoredObject object = null;
    while (objects.hasNext()) {
      object = (AnswerPollStoredObject) objects.next();
      // Objects already in the cache are skipped, so an object that appears twice in the iterator
      // produces one row.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          // A live proxy from a Realm with the same path is recorded with its existing row index
          // and not written again.
          if (proxy.realmGet$proxyState().getRealm() != null && proxy.realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.realmGet$proxyState().getRow().getIndex());
            continue;
          }
        }
        // The new row is mapped to its source before the columns are filled, just as in insert;
        // each column then gets either a value or an explicit null.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGet$link = object.realmGet$link();
        if (realmGet$link != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGet$link, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, rowIndex, false);
        }
        Integer realmGet$position = object.realmGet$position();
        if (realmGet$position != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, realmGet$position.longValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.positionIndex, rowIndex, false);
        }
        String realmGet$resultHeader = object.realmGet$resultHeader();
        if (realmGet$resultHeader != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.resultHeaderIndex, rowIndex, realmGet$resultHeader, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.resultHeaderIndex, rowIndex, false);
        }
        String realmGet$imageAuthor = object.realmGet$imageAuthor();
        if (realmGet$imageAuthor != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.imageAuthorIndex, rowIndex, realmGet$imageAuthor, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.imageAuthorIndex, rowIndex, false);
        }
        String realmGet$imageDescription = object.realmGet$imageDescription();
        if (realmGet$imageDescription != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.imageDescriptionIndex, rowIndex, realmGet$imageDescription, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.imageDescriptionIndex, rowIndex, false);
        }
        String realmGet$imageFileMask = object.realmGet$imageFileMask();
        if (realmGet$imageFileMask != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.imageFileMaskIndex, rowIndex, realmGet$imageFileMask, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.imageFileMaskIndex, rowIndex, false);
        }
        Integer realmGet$imageHeight = object.realmGet$imageHeight();
        if (realmGet$imageHeight != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightIndex, rowIndex, realmGet$imageHeight.longValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.imageHeightIndex, rowIndex, false);
        }
        String realmGet$imageSourceName = object.realmGet$imageSourceName();
        if (realmGet$imageSourceName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.imageSourceNameIndex, rowIndex, realmGet$imageSourceName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.imageSourceNameIndex, rowIndex, false);
        }
        String realmGet$imageUrl = object.realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, false);
        }
        Integer realmGet$imageWidth = object.realmGet$imageWidth();
        if (realmGet$imageWidth != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.imageWidthIndex, rowIndex, realmGet$imageWidth.longValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.imageWidthIndex, rowIndex, false);
        }
        Boolean realmGet$isVoted = object.realmGet$isVoted();
        if (realmGet$isVoted != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.isVotedIndex, rowIndex, realmGet$isVoted, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.isVotedIndex, rowIndex, false);
        }
        Integer realmGet$votesCount = object.realmGet$votesCount();
        if (realmGet$votesCount != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.votesCountIndex, rowIndex, realmGet$votesCount.longValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.votesCountIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Creates a proxy bound to row. The thread-local context is set before construction because
   * realmInjectDependencies takes the realm, row and column info from it. It is cleared afterwards
   * so a later construction on this thread cannot pick up this realm and row. Passing false for
   * default values makes any setter called during construction return without writing, and the
   * empty list excludes no fields.
   */
  static AnswerPollStoredObjectProxy newProxyInstance(BaseRealm realm, Row row) {
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(AnswerPollStoredObject.class), false, Collections.<String>emptyList());
    AnswerPollStoredObjectProxy obj = new AnswerPollStoredObjectProxy();
    objectContext.clear();
    return obj;
  }
}
