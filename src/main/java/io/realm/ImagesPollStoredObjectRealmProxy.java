/*
 * Maps the ImagesPollStoredObject model onto a Realm table. A nested column-info class resolves
 * the five column indices from the schema, and the proxy's getters and setters send each field
 * through proxyState to the backing Row. Static helpers do three jobs: copyOrUpdate and copy turn
 * an unmanaged object into a managed one, insertOrUpdate writes objects straight into the table
 * with native setters, and createDetachedCopy turns a managed object back into an unmanaged tree.
 * Each of these helpers threads an identity cache keyed by the source object. That cache lets an
 * object reached more than once, including through cycles via settings or answers, be handled
 * once. Linked SettingsStoredObject and AnswerPollStoredObject values are handed to their own
 * proxy classes. The accessors dereference proxyState and columnInfo, which stay null until q()
 * fills them from the thread's object context.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class ImagesPollStoredObjectRealmProxy extends ImagesPollStoredObject
    implements RealmObjectProxy {

    /**
     * Holds the column index of each field, looked up by property name in the
     * "ImagesPollStoredObject" entry of the schema. The 5 passed to super matches the five
     * addColumnDetails calls below, so adding a field means changing both.
     */
    static final class ImagesPollStoredObjectColumnInfo extends ColumnInfo {
        long idIndex;
        long headerIndex;
        long settingsPollIndex;
        long answersIndex;
        long votedUsersCountIndex;

        ImagesPollStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ImagesPollStoredObject");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.headerIndex = addColumnDetails("header", "header", objectSchemaInfo);
            this.settingsPollIndex = addColumnDetails("settingsPoll", "settingsPoll", objectSchemaInfo);
            this.answersIndex = addColumnDetails("answers", "answers", objectSchemaInfo);
            this.votedUsersCountIndex = addColumnDetails("votedUsersCount", "votedUsersCount", objectSchemaInfo);
        }

        /**
         * Copies every index field from src to dst. Both arguments must be instances of this
         * subclass, or the casts throw ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final ImagesPollStoredObjectColumnInfo src1 = (ImagesPollStoredObjectColumnInfo) src;
            final ImagesPollStoredObjectColumnInfo dst1 = (ImagesPollStoredObjectColumnInfo) dst;
            dst1.idIndex = src1.idIndex;
            dst1.headerIndex = src1.headerIndex;
            dst1.settingsPollIndex = src1.settingsPollIndex;
            dst1.answersIndex = src1.answersIndex;
            dst1.votedUsersCountIndex = src1.votedUsersCountIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo. It
     * describes the table layout this proxy's column lookups rely on.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Filled by q() from the thread's object context. Every getter and setter indexes the row
     * through it.
     */
    private ImagesPollStoredObjectColumnInfo columnInfo;
    private ProxyState<ImagesPollStoredObject> proxyState;
    /**
     * Lazily created wrapper over the answers column. It is built on the first realmGet$answers
     * call and returned as-is after that, so all callers share one RealmList instance.
     */
    private RealmList<AnswerPollStoredObject> answersList;

    ImagesPollStoredObjectRealmProxy() {
        proxyState.p();
    }

    /**
     * The early return keeps the first context a proxy saw, so repeated calls do not rebind it.
     * Otherwise it reads the column info and several proxy settings from the per-thread context in
     * BaseRealm.l. That context must already hold this proxy's realm and row, as newProxyInstance
     * arranges.
     */
    @Override
    public void q() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.columnInfo = (ImagesPollStoredObjectColumnInfo) context.c();
        this.proxyState = new ProxyState<ImagesPollStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * id is declared as a plain INTEGER property in the expected schema, and the getter returns
     * the raw long with no null check.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.f().l();
        return (long) proxyState.g().C(columnInfo.idIndex);
    }

    /**
     * Both setters for scalar columns follow this shape. When proxyState.i() holds, the write goes
     * only if proxyState.d() is true, and it goes through the row's table using the row key from
     * K(). Otherwise it calls l() on the realm, as every accessor here does first, and writes on
     * the row itself.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.idIndex, row.K(), value, true);
            return;
        }
        proxyState.f().l();
        proxyState.g().p(columnInfo.idIndex, value);
    }

    /**
     * header is a STRING column. The cast passes a stored null through as a null String.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$header() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.headerIndex);
    }

    /**
     * A null header takes its own call in each branch (P on the table, N on the row) instead of
     * being passed as a value. So null is stored as null and never as some default string.
     */
    @Override
    public void realmSet$header(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.headerIndex, row.K(), true);
                return;
            }
            row.m().Q(columnInfo.headerIndex, row.K(), value, true);
            return;
        }
        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.headerIndex);
            return;
        }
        proxyState.g().l(columnInfo.headerIndex, value);
    }

    /**
     * If the link column is checked and found null, the method returns null. Otherwise it builds
     * the linked SettingsStoredObject from the row key held in the column, with no excluded
     * fields.
     */
    @Override
    @SuppressWarnings("cast")
    public SettingsStoredObject realmGet$settingsPoll() {
        proxyState.f().l();
        if (proxyState.g().I(columnInfo.settingsPollIndex)) {
            return null;
        }
        return proxyState.f().y(SettingsStoredObject.class, proxyState.g().O(columnInfo.settingsPollIndex), false, Collections.<String>emptyList());
    }

    /**
     * In the i() branch, a field named in proxyState.e() is skipped entirely. An unmanaged value
     * is first passed through realm.O0, so the link is made to the returned managed object's row
     * key rather than to the caller's instance.
     */
    @Override
    public void realmSet$settingsPoll(SettingsStoredObject value) {
        final Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("settingsPoll")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.O0(value);
            }
            final Row row = proxyState.g();
            // Clearing a link uses F on the row in both branches, so a null value never reaches
            // the cast to RealmObjectProxy below.
            if (value == null) {
                row.F(columnInfo.settingsPollIndex);
                return;
            }
            proxyState.c(value);
            row.m().N(columnInfo.settingsPollIndex, row.K(), ((RealmObjectProxy) value).B().g().K(), true);
            return;
        }
        proxyState.f().l();
        if (value == null) {
            proxyState.g().F(columnInfo.settingsPollIndex);
            return;
        }
        // The cast assumes value is a managed proxy by now. In this branch no conversion is done,
        // so an unmanaged SettingsStoredObject here would throw ClassCastException.
        proxyState.c(value);
        proxyState.g().o(columnInfo.settingsPollIndex, ((RealmObjectProxy)value).B().g().K());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<AnswerPollStoredObject> realmGet$answers() {
        proxyState.f().l();
        // use the cached value if available
        if (answersList != null) {
            return answersList;
        } else {
            OsList osList = proxyState.g().D(columnInfo.answersIndex);
            answersList = new RealmList<AnswerPollStoredObject>(AnswerPollStoredObject.class, osList, proxyState.f());
            return answersList;
        }
    }

    /**
     * This setter has no early return after the i() branch. That branch only prepares value, and
     * then control falls through to the shared list-writing code below.
     */
    @Override
    public void realmSet$answers(RealmList<AnswerPollStoredObject> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("answers")) {
                return;
            }
            // An unmanaged list is rebuilt into a fresh RealmList. Null items and already managed
            // items are kept as they are, and every other item is replaced by the result of
            // realm.O0, so the loop below can cast each one to RealmObjectProxy.
            if (value != null && !value.p()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<AnswerPollStoredObject> original = value;
                value = new RealmList<AnswerPollStoredObject>();
                for (AnswerPollStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }
        proxyState.f().l();
        OsList links = proxyState.g().D(columnInfo.answersIndex);
        // If the new list is the same length as the stored one, each position is rewritten in
        // place with V. For example, three answers against three stored links set positions 0, 1
        // and 2. Any other length, or a null value, first calls K() and then appends each item
        // with k(). A null value stops right after K().
        if (value != null && value.size() == links.Y()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                AnswerPollStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            links.K();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                AnswerPollStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$votedUsersCount() {
        proxyState.f().l();
        if (proxyState.g().q(columnInfo.votedUsersCountIndex)) {
            return null;
        }
        // The stored long is narrowed with an int cast, so a stored value outside the int range
        // wraps around by Java's narrowing rules.
        return (int) proxyState.g().C(columnInfo.votedUsersCountIndex);
    }

    /**
     * Mirrors realmSet$header's null handling. A non-null Integer is unboxed and widened to long
     * for the O and p calls.
     */
    @Override
    public void realmSet$votedUsersCount(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.votedUsersCountIndex, row.K(), true);
                return;
            }
            row.m().O(columnInfo.votedUsersCountIndex, row.K(), value, true);
            return;
        }
        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.votedUsersCountIndex);
            return;
        }
        proxyState.g().p(columnInfo.votedUsersCountIndex, value);
    }

    /**
     * Declares the five properties in the same order the column-info class looks them up.
     * settingsPoll and answers are declared as OBJECT and LIST links, naming their target classes
     * by table name. The 5 given to the builder equals this property count.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "ImagesPollStoredObject", false, 5, 0);
        builder.b("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "header", RealmFieldType.STRING, false, false, false);
        builder.a("", "settingsPoll", RealmFieldType.OBJECT, "SettingsStoredObject");
        builder.a("", "answers", RealmFieldType.LIST, "AnswerPollStoredObject");
        builder.b("", "votedUsersCount", RealmFieldType.INTEGER, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a new ColumnInfo on every call, resolved against the schema it is given.
     */
    public static ImagesPollStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ImagesPollStoredObjectColumnInfo(schemaInfo);
    }

    /**
     * Populates the thread's object context with this realm, the row and the column info
     * registered for ImagesPollStoredObject, then constructs the proxy, then calls a(). q() reads
     * from that same context, so the proxy must be built between those two calls.
     */
    static ImagesPollStoredObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(ImagesPollStoredObject.class), false, Collections.<String>emptyList());
        ImagesPollStoredObjectRealmProxy proxyObject = new ImagesPollStoredObjectRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * A non-frozen proxy that already belongs to a realm is checked first. If its realm's c field
     * differs from this realm's, it throws IllegalArgumentException. If the two paths are equal,
     * it returns the object itself without copying. Any other object is looked up in the cache,
     * and copy runs only on a miss.
     */
    public static ImagesPollStoredObject copyOrUpdate(Realm realm, ImagesPollStoredObjectColumnInfo columnInfo, ImagesPollStoredObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.B().f() != null) {
                final BaseRealm otherRealm = objectProxy.B().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (ImagesPollStoredObject) realmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * The cache check here also covers direct callers that skip copyOrUpdate. It returns the
     * managed copy already made for this source object.
     */
    public static ImagesPollStoredObject copy(Realm realm, ImagesPollStoredObjectColumnInfo columnInfo, ImagesPollStoredObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ImagesPollStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(ImagesPollStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only the three scalar columns go into the builder. Links need the target rows to exist
        // first, so they are set after the row is created.
        builder.Q0(columnInfo.idIndex, newObject.realmGet$id());
        builder.c1(columnInfo.headerIndex, newObject.realmGet$header());
        builder.O0(columnInfo.votedUsersCountIndex, newObject.realmGet$votedUsersCount());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.e1();
        ImagesPollStoredObjectRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        SettingsStoredObject settingsPollObj = newObject.realmGet$settingsPoll();
        // A null source link is written as an explicit null link on the new row.
        if (settingsPollObj == null) {
            realmObjectCopy.realmSet$settingsPoll(null);
        } else {
            // A cache hit reuses the copy already made for that settings object. This is what
            // stops a cycle back to this poll from copying it again.
            SettingsStoredObject cachesettingsPoll = (SettingsStoredObject) cache.get(settingsPollObj);
            if (cachesettingsPoll != null) {
                realmObjectCopy.realmSet$settingsPoll(cachesettingsPoll);
            } else {
                realmObjectCopy.realmSet$settingsPoll(SettingsStoredObjectRealmProxy.copyOrUpdate(realm, (SettingsStoredObjectRealmProxy.SettingsStoredObjectColumnInfo) realm.Y().f(SettingsStoredObject.class), settingsPollObj, update, cache, flags));
            }
        }

        // The new row's answers list is cleared and refilled in source order. Each item comes from
        // the cache when it has already been copied, and otherwise from
        // AnswerPollStoredObjectRealmProxy.copyOrUpdate with the same cache and flags. A null
        // source list leaves the list untouched.
        RealmList<AnswerPollStoredObject> answersList = newObject.realmGet$answers();
        if (answersList != null) {
            RealmList<AnswerPollStoredObject> answersRealmList = realmObjectCopy.realmGet$answers();
            answersRealmList.clear();
            for (int i = 0; i < answersList.size(); i++) {
                AnswerPollStoredObject answersItem = answersList.get(i);
                AnswerPollStoredObject cacheanswers = (AnswerPollStoredObject) cache.get(answersItem);
                if (cacheanswers != null) {
                    answersRealmList.add(cacheanswers);
                } else {
                    answersRealmList.add(AnswerPollStoredObjectRealmProxy.copyOrUpdate(realm, (AnswerPollStoredObjectRealmProxy.AnswerPollStoredObjectColumnInfo) realm.Y().f(AnswerPollStoredObject.class), answersList.get(i), update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * A non-frozen proxy already in a realm with the same path is not rewritten; its existing row
     * key is returned. Any other object gets a fresh row from OsObject.createRow, and there is no
     * lookup by id first.
     */
    public static long insertOrUpdate(Realm realm, ImagesPollStoredObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).B().f() != null && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).B().g().K();
        }
        Table table = realm.n1(ImagesPollStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        ImagesPollStoredObjectColumnInfo columnInfo = (ImagesPollStoredObjectColumnInfo) realm.Y().f(ImagesPollStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        // The row key is cached before the links are written. That way, a nested insertOrUpdate
        // that leads back to this object reuses this row instead of creating another.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        String realmGet$header = object.realmGet$header();
        if (realmGet$header != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headerIndex, rowIndex, realmGet$header, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.headerIndex, rowIndex, false);
        }

        // A linked settings object is inserted through its own proxy unless the cache already has
        // its row key. A null link is cleared with nativeNullifyLink.
        SettingsStoredObject settingsPollObj = object.realmGet$settingsPoll();
        if (settingsPollObj != null) {
            Long cachesettingsPoll = cache.get(settingsPollObj);
            if (cachesettingsPoll == null) {
                cachesettingsPoll = SettingsStoredObjectRealmProxy.insertOrUpdate(realm, settingsPollObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.settingsPollIndex, rowIndex, cachesettingsPoll, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.settingsPollIndex, rowIndex);
        }

        // Wraps the answers column of the newly created row. The size comparison that follows
        // picks either the in-place V path or the path that calls K() and then k() for each item,
        // the same as in realmSet$answers.
        OsList osListanswers = new OsList(table.x(rowIndex), columnInfo.answersIndex);
        RealmList<AnswerPollStoredObject> answersList = object.realmGet$answers();
        if (answersList != null && answersList.size() == osListanswers.Y()) {
            int objectCount = answersList.size();
            for (int i = 0; i < objectCount; i++) {
                AnswerPollStoredObject answersItem = answersList.get(i);
                Long cacheItemIndexanswers = cache.get(answersItem);
                if (cacheItemIndexanswers == null) {
                    cacheItemIndexanswers = AnswerPollStoredObjectRealmProxy.insertOrUpdate(realm, answersItem, cache);
                }
                osListanswers.V(i, cacheItemIndexanswers);
            }
        } else {
            osListanswers.K();
            if (answersList != null) {
                // Each answer's row key comes from the cache, or from inserting that answer
                // through its own proxy. Answers shared with other objects therefore map to a
                // single row.
                for (AnswerPollStoredObject answersItem : answersList) {
                    Long cacheItemIndexanswers = cache.get(answersItem);
                    if (cacheItemIndexanswers == null) {
                        cacheItemIndexanswers = AnswerPollStoredObjectRealmProxy.insertOrUpdate(realm, answersItem, cache);
                    }
                    osListanswers.k(cacheItemIndexanswers);
                }
            }
        }

        // A null count is stored with nativeSetNull. Otherwise the Number's longValue is written.
        Number realmGet$votedUsersCount = object.realmGet$votedUsersCount();
        if (realmGet$votedUsersCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.votedUsersCountIndex, rowIndex, realmGet$votedUsersCount.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.votedUsersCountIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * A batch version of the single-object insertOrUpdate. The table, its native pointer and the
     * column info are looked up once for the whole iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.n1(ImagesPollStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        ImagesPollStoredObjectColumnInfo columnInfo = (ImagesPollStoredObjectColumnInfo) realm.Y().f(ImagesPollStoredObject.class);
        ImagesPollStoredObject object = null;
        while (objects.hasNext()) {
            object = (ImagesPollStoredObject) objects.next();
            // An object already in the cache is skipped, so an object repeated in the iterator, or
            // already written as another object's link, gets only one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects from a realm with the same path are recorded under their existing
            // row key and are not rewritten. Later links to them then resolve through the cache.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).B().f() != null && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).B().g().K());
                continue;
            }
            // From here down, the body repeats the single-object method column by column. A change
            // to one should be copied to the other.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
            String realmGet$header = object.realmGet$header();
            if (realmGet$header != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.headerIndex, rowIndex, realmGet$header, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.headerIndex, rowIndex, false);
            }

            SettingsStoredObject settingsPollObj = object.realmGet$settingsPoll();
            if (settingsPollObj != null) {
                Long cachesettingsPoll = cache.get(settingsPollObj);
                if (cachesettingsPoll == null) {
                    cachesettingsPoll = SettingsStoredObjectRealmProxy.insertOrUpdate(realm, settingsPollObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.settingsPollIndex, rowIndex, cachesettingsPoll, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.settingsPollIndex, rowIndex);
            }

            OsList osListanswers = new OsList(table.x(rowIndex), columnInfo.answersIndex);
            RealmList<AnswerPollStoredObject> answersList = object.realmGet$answers();
            if (answersList != null && answersList.size() == osListanswers.Y()) {
                int objectCount = answersList.size();
                for (int i = 0; i < objectCount; i++) {
                    AnswerPollStoredObject answersItem = answersList.get(i);
                    Long cacheItemIndexanswers = cache.get(answersItem);
                    if (cacheItemIndexanswers == null) {
                        cacheItemIndexanswers = AnswerPollStoredObjectRealmProxy.insertOrUpdate(realm, answersItem, cache);
                    }
                    osListanswers.V(i, cacheItemIndexanswers);
                }
            } else {
                osListanswers.K();
                if (answersList != null) {
                    for (AnswerPollStoredObject answersItem : answersList) {
                        Long cacheItemIndexanswers = cache.get(answersItem);
                        if (cacheItemIndexanswers == null) {
                            cacheItemIndexanswers = AnswerPollStoredObjectRealmProxy.insertOrUpdate(realm, answersItem, cache);
                        }
                        osListanswers.k(cacheItemIndexanswers);
                    }
                }
            }

            Number realmGet$votedUsersCount = object.realmGet$votedUsersCount();
            if (realmGet$votedUsersCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.votedUsersCountIndex, rowIndex, realmGet$votedUsersCount.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.votedUsersCountIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns null once currentDepth exceeds maxDepth, and for a null input. For example, with
     * maxDepth 0 the root is copied, settingsPoll is requested at depth 1 and comes back null, and
     * answers is set to null.
     */
    public static ImagesPollStoredObject createDetachedCopy(ImagesPollStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ImagesPollStoredObject unmanagedObject;
        // The first visit stores a new unmanaged instance together with its depth. This happens
        // before the fields are filled, so cycles back to this object find that instance.
        if (cachedObject == null) {
            unmanagedObject = new ImagesPollStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ImagesPollStoredObject)cachedObject.b;
            }
            unmanagedObject = (ImagesPollStoredObject)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).B().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$header(realmObject.realmGet$header());

        // Deep copy of settingsPoll
        unmanagedObject.realmSet$settingsPoll(SettingsStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$settingsPoll(), currentDepth + 1, maxDepth, cache));

        // Deep copy of answers
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$answers(null);
        } else {
            RealmList<AnswerPollStoredObject> managedanswersList = realmObject.realmGet$answers();
            RealmList<AnswerPollStoredObject> unmanagedanswersList = new RealmList<AnswerPollStoredObject>();
            unmanagedObject.realmSet$answers(unmanagedanswersList);
            int nextDepth = currentDepth + 1;
            int size = managedanswersList.size();
            for (int i = 0; i < size; i++) {
                AnswerPollStoredObject item = AnswerPollStoredObjectRealmProxy.createDetachedCopy(managedanswersList.get(i), nextDepth, maxDepth, cache);
                unmanagedanswersList.add(item);
            }
        }

        unmanagedObject.realmSet$votedUsersCount(realmObject.realmGet$votedUsersCount());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints as "Invalid object" without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ImagesPollStoredObject = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{header:");
        stringBuilder.append(realmGet$header() != null ? realmGet$header() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{settingsPoll:");
        // Linked values are summarized and not expanded. settingsPoll shows only its class name or
        // "null", and answers shows only its size.
        stringBuilder.append(realmGet$settingsPoll() != null ? "SettingsStoredObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answers:");
        stringBuilder.append("RealmList<AnswerPollStoredObject>[").append(realmGet$answers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{votedUsersCount:");
        stringBuilder.append(realmGet$votedUsersCount() != null ? realmGet$votedUsersCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when all of these match: class, realm path, k0() value, version
     * ID, table name, and row key from K(). Proxies of the same row read at different versions
     * therefore compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImagesPollStoredObjectRealmProxy aImagesPollStoredObject = (ImagesPollStoredObjectRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aImagesPollStoredObject.proxyState.f();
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
        String otherTableName = aImagesPollStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().K() != aImagesPollStoredObject.proxyState.g().K()) return false;

        return true;
    }

    /**
     * Combines the realm path, table name and row key with the usual 17/31 scheme. The long row
     * key is folded to an int by XORing its high and low halves. All three inputs are also
     * compared by equals, so equal proxies hash alike.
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
}
