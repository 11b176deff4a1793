/*
 * Acts as the managed form of SettingsStoredObject: once bound to a table row, each of its ten
 * properties is read from and written to that row instead of plain Java fields. The column index
 * for each property is looked up by name once in the nested column-info class and shared through
 * the columnInfo field. Binding follows a fixed order: newProxyInstance fills the thread-local
 * object context, then construction reads it through q() into a ProxyState that every accessor
 * uses. Static helpers move data between plain and managed objects: copyOrUpdate and copy build a
 * row through OsObjectBuilder, insert and insertList write rows through the native Table setters,
 * and createDetachedCopy copies a row's values into a new plain object. The static schema built by
 * createExpectedObjectSchema lists the same ten properties.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

/**
 * Overrides every realmGet$ and realmSet$ accessor of SettingsStoredObject, so reads and writes go
 * to the bound row through proxyState, at the column positions held in columnInfo.
 */
public class m3 extends SettingsStoredObject
        implements RealmObjectProxy {

    /**
     * Column positions for this object's table. q() copies them from the thread-local context and
     * casts them to m3.a, so the context must hold column info made for SettingsStoredObject.
     */
    private m3.a columnInfo;
    /**
     * Stays null until q() runs. q() treats a non-null value as "already bound" and returns early,
     * and the constructor and all accessors dereference it without a check.
     */
    private ProxyState<SettingsStoredObject> proxyState;

    /**
     * Maps each of the ten properties to its column index. Indexes are looked up by property name
     * in the SettingsStoredObject object schema, so they follow the stored table's layout rather
     * than the declaration order here.
     */
    static final class a extends unnamed.ColumnInfo {
        long idIndex;
        long dateEndIndex;
        long hideResultsIndex;
        long isActiveIndex;
        long isNumberIndex;
        long multipleChoiceIndex;
        long onlyAuthorizedIndex;
        long showResultsBlockIndex;
        long ratioXIndex;
        long ratioYIndex;

        a(OsSchemaInfo schemaInfo) {
            // The 10 passed to the superclass matches the ten index fields assigned below, one per
            // property.
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SettingsStoredObject");
            // The same name is passed twice for every property, because the Java property name and
            // the stored column name are the same for all ten.
            this.idIndex = this.a("id", "id", objectSchemaInfo);
            this.dateEndIndex = this.a("dateEnd", "dateEnd", objectSchemaInfo);
            this.hideResultsIndex = this.a("hideResults", "hideResults", objectSchemaInfo);
            this.isActiveIndex = this.a("isActive", "isActive", objectSchemaInfo);
            this.isNumberIndex = this.a("isNumber", "isNumber", objectSchemaInfo);
            this.multipleChoiceIndex = this.a("multipleChoice", "multipleChoice", objectSchemaInfo);
            this.onlyAuthorizedIndex = this.a("onlyAuthorized", "onlyAuthorized", objectSchemaInfo);
            this.showResultsBlockIndex = this.a("showResultsBlock", "showResultsBlock", objectSchemaInfo);
            this.ratioXIndex = this.a("ratioX", "ratioX", objectSchemaInfo);
            this.ratioYIndex = this.a("ratioY", "ratioY", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            m3.a src = (m3.a) rawSrc;
            m3.a dst = (m3.a) rawDst;
            dst.idIndex = src.idIndex;
            dst.dateEndIndex = src.dateEndIndex;
            dst.hideResultsIndex = src.hideResultsIndex;
            dst.isActiveIndex = src.isActiveIndex;
            dst.isNumberIndex = src.isNumberIndex;
            dst.multipleChoiceIndex = src.multipleChoiceIndex;
            dst.onlyAuthorizedIndex = src.onlyAuthorizedIndex;
            dst.showResultsBlockIndex = src.showResultsBlockIndex;
            dst.ratioXIndex = src.ratioXIndex;
            dst.ratioYIndex = src.ratioYIndex;
        }
    }

    m3() {
        // Depends on q() having already set proxyState from the thread-local context before this
        // body runs. Otherwise the dereference fails with a NullPointerException.
        proxyState.p();
    }

    @Override
    public void q() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        // The column info comes from the context and is not rebuilt here, so all proxies of this
        // class bound from the same context share one index table.
        this.columnInfo = (m3.a) context.c();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.r(context.e());
        this.proxyState.s(context.f());
        this.proxyState.o(context.b());
        this.proxyState.q(context.d());
    }

    /**
     * @return The underlying Realm state.
     */
    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    @Override
    public String realmGet$dateEnd() {
        this.proxyState.f().l();
        // Reads the string straight from the row at the dateEnd column. Unlike the boxed getters
        // below, there is no separate null check before the read.
        return this.proxyState.g().V(this.columnInfo.dateEndIndex);
    }

    @Override
    public Boolean realmGet$hideResults() {
        this.proxyState.f().l();
        // The null test on the column comes before the boolean read, so a null cell yields a null
        // Boolean instead of false. Every Boolean getter in this class follows the same pattern.
        return this.proxyState.g().q(this.columnInfo.hideResultsIndex) ? null : this.proxyState.g()
                .S(this.columnInfo.hideResultsIndex);
    }

    @Override
    public Long realmGet$id() {
        this.proxyState.f().l();
        // The column is read as a long and boxed to Long, and a null cell returns null before any
        // read is tried.
        return this.proxyState.g().q(this.columnInfo.idIndex) ? null
                : this.proxyState.g().C(this.columnInfo.idIndex);
    }

    @Override
    public Boolean realmGet$isActive() {
        this.proxyState.f().l();
        return this.proxyState.g().q(this.columnInfo.isActiveIndex) ? null : this.proxyState.g()
                .S(this.columnInfo.isActiveIndex);
    }

    @Override
    public Boolean realmGet$isNumber() {
        this.proxyState.f().l();
        return this.proxyState.g().q(this.columnInfo.isNumberIndex) ? null : this.proxyState.g()
                .S(this.columnInfo.isNumberIndex);
    }

    @Override
    public Boolean realmGet$multipleChoice() {
        this.proxyState.f().l();
        return this.proxyState.g().q(this.columnInfo.multipleChoiceIndex) ? null : this.proxyState.g()
                .S(this.columnInfo.multipleChoiceIndex);
    }

    @Override
    public Boolean realmGet$onlyAuthorized() {
        this.proxyState.f().l();
        return this.proxyState.g().q(this.columnInfo.onlyAuthorizedIndex) ? null : this.proxyState.g()
                .S(this.columnInfo.onlyAuthorizedIndex);
    }

    @Override
    public Integer realmGet$ratioX() {
        this.proxyState.f().l();
        // The stored long is narrowed to int by the cast, so values outside the int range wrap
        // around. For example, 4294967297 (2^32 + 1) comes back as 1.
        return this.proxyState.g().q(this.columnInfo.ratioXIndex) ? null : (int) this.proxyState.g()
                .C(this.columnInfo.ratioXIndex);
    }

    @Override
    public Integer realmGet$ratioY() {
        this.proxyState.f().l();
        // Same narrowing as ratioX: the long read from the column is cast to int before boxing.
        return this.proxyState.g().q(this.columnInfo.ratioYIndex) ? null : (int) this.proxyState.g()
                .C(this.columnInfo.ratioYIndex);
    }

    @Override
    public Boolean realmGet$showResultsBlock() {
        this.proxyState.f().l();
        return this.proxyState.g().q(this.columnInfo.showResultsBlockIndex) ? null : this.proxyState
                .g().S(this.columnInfo.showResultsBlockIndex);
    }

    @Override
    public void realmSet$dateEnd(String value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value == null) {
                    // A null value clears the cell with P instead of writing an empty string, so a
                    // later getter returns null.
                    row.m().P(this.columnInfo.dateEndIndex, row.K(), true);
                } else {
                    row.m().Q(this.columnInfo.dateEndIndex, row.K(), value, true);
                }
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                // N sets the cell to null on the direct path, the counterpart of P on the table
                // path above.
                this.proxyState.g().N(this.columnInfo.dateEndIndex);
            } else {
                this.proxyState.g().l(this.columnInfo.dateEndIndex, value);
            }
        }
    }

    @Override
    public void realmSet$hideResults(Boolean value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value == null) {
                    row.m().P(this.columnInfo.hideResultsIndex, row.K(), true);
                } else {
                    // The Boolean is unboxed here, which is safe because null was handled in the
                    // branch just above.
                    row.m().K(this.columnInfo.hideResultsIndex, row.K(), value, true);
                }
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().N(this.columnInfo.hideResultsIndex);
            } else {
                this.proxyState.g().z(this.columnInfo.hideResultsIndex, value);
            }
        }
    }

    @Override
    public void realmSet$id(Long value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value == null) {
                    row.m().P(this.columnInfo.idIndex, row.K(), true);
                } else {
                    // The id is written as a long through O, the same table-level setter that
                    // ratioX and ratioY use after widening.
                    row.m().O(this.columnInfo.idIndex, row.K(), value, true);
                }
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().N(this.columnInfo.idIndex);
            } else {
                this.proxyState.g().p(this.columnInfo.idIndex, value);
            }
        }
    }

    @Override
    public void realmSet$isActive(Boolean value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value == null) {
                    row.m().P(this.columnInfo.isActiveIndex, row.K(), true);
                } else {
                    row.m().K(this.columnInfo.isActiveIndex, row.K(), value, true);
                }
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().N(this.columnInfo.isActiveIndex);
            } else {
                this.proxyState.g().z(this.columnInfo.isActiveIndex, value);
            }
        }
    }

    @Override
    public void realmSet$isNumber(Boolean value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value == null) {
                    row.m().P(this.columnInfo.isNumberIndex, row.K(), true);
                } else {
                    row.m().K(this.columnInfo.isNumberIndex, row.K(), value, true);
                }
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().N(this.columnInfo.isNumberIndex);
            } else {
                this.proxyState.g().z(this.columnInfo.isNumberIndex, value);
            }
        }
    }

    @Override
    public void realmSet$multipleChoice(Boolean value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value == null) {
                    row.m().P(this.columnInfo.multipleChoiceIndex, row.K(), true);
                } else {
                    row.m().K(this.columnInfo.multipleChoiceIndex, row.K(), value, true);
                }
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().N(this.columnInfo.multipleChoiceIndex);
            } else {
                this.proxyState.g().z(this.columnInfo.multipleChoiceIndex, value);
            }
        }
    }

    @Override
    public void realmSet$onlyAuthorized(Boolean value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value == null) {
                    row.m().P(this.columnInfo.onlyAuthorizedIndex, row.K(), true);
                } else {
                    row.m().K(this.columnInfo.onlyAuthorizedIndex, row.K(), value, true);
                }
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().N(this.columnInfo.onlyAuthorizedIndex);
            } else {
                this.proxyState.g().z(this.columnInfo.onlyAuthorizedIndex, value);
            }
        }
    }

    @Override
    public void realmSet$ratioX(Integer value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value == null) {
                    row.m().P(this.columnInfo.ratioXIndex, row.K(), true);
                } else {
                    // The Integer is unboxed and widened to long, because the column stores long
                    // values. Null has already been routed to P, so unboxing cannot fail.
                    row.m().O(this.columnInfo.ratioXIndex, row.K(), (long) value, true);
                }
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().N(this.columnInfo.ratioXIndex);
            } else {
                // On the direct path the widened value goes through p, the same row setter that
                // realmSet$id uses.
                this.proxyState.g().p(this.columnInfo.ratioXIndex, (long) value);
            }
        }
    }

    @Override
    public void realmSet$ratioY(Integer value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value == null) {
                    row.m().P(this.columnInfo.ratioYIndex, row.K(), true);
                } else {
                    row.m().O(this.columnInfo.ratioYIndex, row.K(), (long) value, true);
                }
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().N(this.columnInfo.ratioYIndex);
            } else {
                this.proxyState.g().p(this.columnInfo.ratioYIndex, (long) value);
            }
        }
    }

    @Override
    public void realmSet$showResultsBlock(Boolean value) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                if (value == null) {
                    row.m().P(this.columnInfo.showResultsBlockIndex, row.K(), true);
                } else {
                    row.m().K(this.columnInfo.showResultsBlockIndex, row.K(), value, true);
                }
            }
        } else {
            this.proxyState.f().l();
            if (value == null) {
                this.proxyState.g().N(this.columnInfo.showResultsBlockIndex);
            } else {
                this.proxyState.g().z(this.columnInfo.showResultsBlockIndex, value);
            }
        }
    }

    static m3 newProxyInstance(BaseRealm realm, Row row) {
        // The context has to be filled before new m3() runs, because construction reads these
        // values through q(). The column info passed in is the one the realm's schema holds for
        // SettingsStoredObject.
        BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        context.g(realm, row, realm.Y().f(SettingsStoredObject.class), false,
                Collections.emptyList());
        m3 obj = new m3();
        // a() is called on the context only after the proxy has read it, and the new proxy is then
        // returned.
        context.a();
        return obj;
    }

    public static SettingsStoredObject copyOrUpdate(Realm realm, m3.a columnInfo,
                                                    SettingsStoredObject object, boolean update,
                                                    Map<RealmModel, RealmObjectProxy> cache,
                                                    Set<ImportFlag> flags) {
        // The realm checks below apply only to proxies for which o0.isFrozen is false. Plain
        // objects and proxies for which it is true go straight to the cache lookup and copy.
        if (object instanceof RealmObjectProxy && !o0.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if ((proxy.B()).f() != null) {
                BaseRealm otherRealm = (proxy.B()).f();
                // The two realms' c fields are compared by reference, and a mismatch throws
                // IllegalArgumentException before any copy is made.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException(
                            "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // A proxy whose realm has the same path as the target is returned as is, so no new
                // row is created for it.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        Object realmObjectProxy = cache.get(object);
        // A source object already in cache maps to the proxy made earlier in the same operation.
        // This keeps one source object from producing two rows.
        return realmObjectProxy != null ? (SettingsStoredObject) realmObjectProxy :
                copy(realm, columnInfo, object, update, cache, flags);
    }

    public static SettingsStoredObject copy(Realm realm, m3.a columnInfo,
                                            SettingsStoredObject newObject, boolean update,
                                            Map<RealmModel, RealmObjectProxy> cache,
                                            Set<ImportFlag> flags) {
        // The same cache lookup is repeated here, so calling copy directly also returns the
        // existing proxy for a source object it has already seen.
        Object realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (SettingsStoredObject) realmObjectProxy;
        } else {
            Table table = realm.n1(SettingsStoredObject.class);
            // All ten property values are gathered in the builder first, and the row is created in
            // one step by e1(). Null getter results are passed to the builder unchanged.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.Q0(columnInfo.idIndex, newObject.realmGet$id());
            builder.c1(columnInfo.dateEndIndex, newObject.realmGet$dateEnd());
            builder.y0(columnInfo.hideResultsIndex, newObject.realmGet$hideResults());
            builder.y0(columnInfo.isActiveIndex, newObject.realmGet$isActive());
            builder.y0(columnInfo.isNumberIndex, newObject.realmGet$isNumber());
            builder.y0(columnInfo.multipleChoiceIndex, newObject.realmGet$multipleChoice());
            builder.y0(columnInfo.onlyAuthorizedIndex, newObject.realmGet$onlyAuthorized());
            builder.y0(columnInfo.showResultsBlockIndex, newObject.realmGet$showResultsBlock());
            builder.O0(columnInfo.ratioXIndex, newObject.realmGet$ratioX());
            builder.O0(columnInfo.ratioYIndex, newObject.realmGet$ratioY());
            // The new row is wrapped through newProxyInstance, so the returned object reads from
            // the row and not from newObject.
            m3 proxy = newProxyInstance(realm, builder.e1());
            // The cache is keyed by the source object, so copying the same plain object twice with
            // one cache returns the same proxy both times.
            cache.put(newObject, proxy);

            return proxy;
        }

    }

    public static m3.a createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new m3.a(osSchemaInfo);
    }

    /**
     * Writes one object as a new row through native setters without creating a proxy and returns
     * the new row key. A proxy whose o0.isFrozen is false and whose realm has the same path
     * returns its existing row key, and nothing is written.
     */
    public static long insert(Realm realm, SettingsStoredObject object,
                              Map<RealmModel, Long> cache) {

        if (object instanceof RealmObjectProxy && !o0.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null &&
                    (proxy.B()).f().getPath().equals(realm.getPath())) {
                return proxy.B().g().K();
            }
        }

        Table table = realm.n1(SettingsStoredObject.class);
        long tableNativePtr = table.getNativePtr();

        // The column info comes from the realm's schema, not from a cached proxy, so the indexes
        // match the table looked up just above.
        m3.a columnInfo = (m3.a) realm.Y()
                .f(SettingsStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        // The row key is stored in cache before any column is written, keyed by the source object.
        cache.put(object, rowIndex);

        Long idValue = object.realmGet$id();
        // Each property follows the same pattern: a non-null value goes through the typed native
        // setter, and null goes through nativeSetNull. The final false argument is the same on
        // every write in this method.
        if (idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex,
                    idValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String dateEnd = object.realmGet$dateEnd();
        if (dateEnd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateEndIndex, rowIndex, dateEnd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateEndIndex, rowIndex, false);
        }
        Boolean hideResults = object.realmGet$hideResults();
        if (hideResults != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hideResultsIndex, rowIndex, hideResults,
                    false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hideResultsIndex, rowIndex, false);
        }
        Boolean isActive = object.realmGet$isActive();
        if (isActive != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveIndex, rowIndex, isActive, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isActiveIndex, rowIndex, false);
        }
        Boolean isNumber = object.realmGet$isNumber();
        if (isNumber != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNumberIndex, rowIndex, isNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isNumberIndex, rowIndex, false);
        }
        Boolean multipleChoice = object.realmGet$multipleChoice();
        if (multipleChoice != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.multipleChoiceIndex, rowIndex, multipleChoice,
                    false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.multipleChoiceIndex, rowIndex, false);
        }
        Boolean onlyAuthorized = object.realmGet$onlyAuthorized();
        if (onlyAuthorized != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.onlyAuthorizedIndex, rowIndex, onlyAuthorized,
                    false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onlyAuthorizedIndex, rowIndex, false);
        }
        Boolean showResultsBlock = object.realmGet$showResultsBlock();
        if (showResultsBlock != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showResultsBlockIndex, rowIndex,
                    showResultsBlock, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showResultsBlockIndex, rowIndex, false);
        }
        Integer ratioX = object.realmGet$ratioX();
        if (ratioX != null) {
            // ratioX and ratioY are stored in long columns, so the Integer is widened with
            // longValue().
            Table.nativeSetLong(tableNativePtr, columnInfo.ratioXIndex, rowIndex, ratioX.longValue(),
                    false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ratioXIndex, rowIndex, false);
        }

        Integer ratioY = object.realmGet$ratioY();
        if (ratioY != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ratioYIndex, rowIndex, ratioY.longValue(),
                    false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ratioYIndex, rowIndex, false);
        }

        // The returned key is the row just created, the same value that was put into cache.
        return rowIndex;

    }

    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects,
                                  Map<RealmModel, Long> cache) {
        Table table = realm.n1(SettingsStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        m3.a columnInfo = (m3.a) realm.Y()
                .f(SettingsStoredObject.class);

        while (objects.hasNext()) {
            SettingsStoredObject settingsStoredObject = (SettingsStoredObject) objects.next();
            // Objects already in cache are skipped, so an object that appears twice in the
            // iterator, or was inserted earlier with the same cache, is written once. For example,
            // [x, y, x] creates two rows.
            if (!cache.containsKey(settingsStoredObject)) {
                if (settingsStoredObject instanceof RealmObjectProxy && !o0.isFrozen(
                        settingsStoredObject)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) settingsStoredObject;
                    if ((proxy.B()).f() != null &&
                            (proxy.B()).f().getPath().equals(realm.getPath())) {
                        // A proxy whose realm has the same path records its existing row key and
                        // gets no new row, so later lookups in cache still resolve it.
                        cache.put(settingsStoredObject,
                                proxy.B().g().K());
                        continue;
                    }
                }

                long rowIndex = OsObject.createRow(table);
                // As in insert, the key is recorded before the columns are filled in.
                cache.put(settingsStoredObject, rowIndex);
                Long id = settingsStoredObject.realmGet$id();
                if (id != null) {
                    // Each column below uses the same rule as in insert: the typed native setter
                    // for non-null values and nativeSetNull for null.
                    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }

                String dateEnd = settingsStoredObject.realmGet$dateEnd();
                if (dateEnd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateEndIndex, rowIndex, dateEnd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateEndIndex, rowIndex, false);
                }

                Boolean hideResults = settingsStoredObject.realmGet$hideResults();
                if (hideResults != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.hideResultsIndex, rowIndex, hideResults,
                            false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hideResultsIndex, rowIndex, false);
                }

                Boolean isActive = settingsStoredObject.realmGet$isActive();
                if (isActive != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveIndex, rowIndex, isActive, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isActiveIndex, rowIndex, false);
                }

                Boolean isNumber = settingsStoredObject.realmGet$isNumber();
                if (isNumber != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isNumberIndex, rowIndex, isNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isNumberIndex, rowIndex, false);
                }

                Boolean multipleChoice = settingsStoredObject.realmGet$multipleChoice();
                if (multipleChoice != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.multipleChoiceIndex, rowIndex, multipleChoice,
                            false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.multipleChoiceIndex, rowIndex, false);
                }

                Boolean onlyAuthorized = settingsStoredObject.realmGet$onlyAuthorized();
                if (onlyAuthorized != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.onlyAuthorizedIndex, rowIndex, onlyAuthorized,
                            false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.onlyAuthorizedIndex, rowIndex, false);
                }

                Boolean showResultsBlock = settingsStoredObject.realmGet$showResultsBlock();
                if (showResultsBlock != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.showResultsBlockIndex, rowIndex, showResultsBlock,
                            false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.showResultsBlockIndex, rowIndex, false);
                }

                Integer ratioX = settingsStoredObject.realmGet$ratioX();
                if (ratioX != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ratioXIndex, rowIndex,
                            ratioX.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ratioXIndex, rowIndex, false);
                }

                Integer ratioY = settingsStoredObject.realmGet$ratioY();
                if (ratioY != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ratioYIndex, rowIndex,
                            ratioY.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ratioYIndex, rowIndex, false);
                }
            }
        }

    }

    public static SettingsStoredObject createDetachedCopy(SettingsStoredObject realmObject,
                                                          int currentDepth, int maxDepth,
                                                          Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(
                    realmObject);
            SettingsStoredObject unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new SettingsStoredObject();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // A copy made at the same or a smaller depth is returned as is. Otherwise the copy
                // is refilled and its recorded depth is lowered. For example, if the copy was
                // cached at depth 2, a request at depth 3 returns it, while a request at depth 1
                // copies again and sets a to 1.
                if (currentDepth >= cachedObject.a) {
                    return (SettingsStoredObject) cachedObject.b;
                }

                unmanagedObject = (SettingsStoredObject) cachedObject.b;
                cachedObject.a = currentDepth;
            }

            Realm realm = (Realm) ((RealmObjectProxy) realmObject).B().f();
            // Each property is read through the source's getters and passed to the plain copy's
            // setters, so all ten values come from the source object.
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$dateEnd(realmObject.realmGet$dateEnd());
            unmanagedObject.realmSet$hideResults(realmObject.realmGet$hideResults());
            unmanagedObject.realmSet$isActive(realmObject.realmGet$isActive());
            unmanagedObject.realmSet$isNumber(realmObject.realmGet$isNumber());
            unmanagedObject.realmSet$multipleChoice(realmObject.realmGet$multipleChoice());
            unmanagedObject.realmSet$onlyAuthorized(realmObject.realmGet$onlyAuthorized());
            unmanagedObject.realmSet$showResultsBlock(realmObject.realmGet$showResultsBlock());
            unmanagedObject.realmSet$ratioX(realmObject.realmGet$ratioX());
            unmanagedObject.realmSet$ratioY(realmObject.realmGet$ratioY());

            return unmanagedObject;
        } else {
            return null;
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the one schema built when the class is initialized, not a new one on each call.
        return m3.SCHEMA_INFO;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        // The 10 here again matches the ten properties registered below. The class name must match
        // the name that the column-info constructor looks up.
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "SettingsStoredObject", false, 10,
                0);
        // Both id (a Long in Java) and ratioX/ratioY (Integers) are registered as INTEGER, which
        // is why ratioX and ratioY are stored as long and narrowed when read.
        builder.b("", "id", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "dateEnd", RealmFieldType.STRING, false, false, false);
        builder.b("", "hideResults", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "isActive", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "isNumber", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "multipleChoice", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "onlyAuthorized", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "showResultsBlock", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "ratioX", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "ratioY", RealmFieldType.INTEGER, false, false, false);

        return builder.d();
    }

    /**
     * Built once in the class's static initialization from createExpectedObjectSchema, and only
     * exposed through getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchema();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        m3 that = (m3) o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = that.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else if (otherPath != null) {
            return false;
        }

        if (realm.k0() != otherRealm.k0()) {
            return false;
        } else if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        } else {
            String tableName = this.proxyState.g().m().u();
            String otherTableName = that.proxyState.g().m().u();
            if (tableName != null) {
                if (!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if (otherTableName != null) {
                return false;
            }

            // Row keys are compared last and with ==, because they are primitive longs.
            return this.proxyState.g().K() == that.proxyState.g().K();
        }
    }

    @Override
    public int hashCode() {
        String realmName = (this.proxyState.f()).getPath();
        String tableName = (this.proxyState.g()).m().u();
        long objectKey = (this.proxyState.g()).K();

        int part;
        part = realmName != null ? realmName.hashCode() : 0;
        int result = (part + 527) * 31;
        part = tableName != null ? tableName.hashCode() : 0;
        result = (result + part) * 31;
        // Folds the 64-bit key into an int by XOR-ing its high and low halves. For example, key
        // 0x100000002 gives 1 ^ 0x100000002, which after the cast is 3.
        part = (int) (objectKey >>> 32 ^ objectKey);

        return result + part;
    }

    @Override
    public String toString() {
        // When o0.isValid(this) is false, returns "Invalid object" without reading any column, so
        // the getters below only run on objects that pass that check.
        if (!o0.isValid(this)) {
            return "Invalid object";
        }
        // Each non-null value is read twice, once for the null test and once for the text, and
        // null prints as the word null.
        String idProp =
                "{id:" + (realmGet$id() == null ? "null" : realmGet$id()) + "}";
        String dateEndProp =
                "{dateEnd:" + (realmGet$dateEnd() == null ? "null" : realmGet$dateEnd()) + "}";
        String hideResultsProp =
                "{hideResults:" + (realmGet$hideResults() == null ? "null" : realmGet$hideResults()) + "}";
        String isActiveProp =
                "{isActive:" + (realmGet$isActive() == null ? "null" : realmGet$isActive()) + "}";
        String isNumberProp =
                "{isNumber:" + (realmGet$isNumber() == null ? "null" : realmGet$isNumber()) + "}";
        String multipleChoiceProp =
                "{multipleChoice:" + (realmGet$multipleChoice() == null ? "null" : realmGet$multipleChoice()) + "}";
        String onlyAuthorizedProp =
                "{onlyAuthorized:" + (realmGet$onlyAuthorized() == null ? "null" : realmGet$onlyAuthorized()) + "}";
        String showResultsBlockProp =
                "{showResultsBlock:" + (realmGet$showResultsBlock() == null ? "null" : realmGet$showResultsBlock()) + "}";
        String ratioXProp =
                "{ratioX:" + (realmGet$ratioX() == null ? "null" : realmGet$ratioX()) + "}";
        String ratioYProp =
                "{ratioY:" + (realmGet$ratioY() == null ? "null" : realmGet$ratioY()) + "}";
        // Gives, for example, "SettingsStoredObject =
        // proxy[{id:1},{dateEnd:null},...,{ratioY:9}]", with the fields in the same order as the
        // schema.
        return "SettingsStoredObject = proxy[" +
                idProp + "," +
                dateEndProp + "," +
                hideResultsProp + "," +
                isActiveProp + "," +
                isNumberProp + "," +
                multipleChoiceProp + "," +
                onlyAuthorizedProp + "," +
                showResultsBlockProp + "," +
                ratioXProp + "," +
                ratioYProp + "]";
    }
}
