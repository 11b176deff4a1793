/*
 * Backs PollResultStoredObject with a stored row. Each realmGet$/realmSet$ pair reads or writes
 * one of nine columns, whose keys are held in the nested class a, and the two list columns are
 * wrapped once in a RealmList that later calls reuse. q() fills columnInfo and proxyState from the
 * thread-local context BaseRealm.l, which newProxyInstance sets up around construction, so every
 * accessor depends on it having run. The static methods describe the expected schema and move
 * objects in and out of storage: copyOrUpdate/copy build a managed row from an object,
 * insertOrUpdate and insertOrUpdateAll write rows through native table setters, and
 * createDetachedCopy builds an unmanaged copy down to a depth limit. Each of them records every
 * source object in a caller-supplied cache before handling the answers links, so repeated or
 * circular references reuse one result.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

/**
 * Proxy subclass of PollResultStoredObject whose accessors route every read and write through
 * proxyState to the stored row.
 */
public class h3 extends PollResultStoredObject implements RealmObjectProxy {

    /**
     * Holds the column keys of the nine PollResultStoredObject properties. super(9) matches the
     * nine keys, and each key is looked up by property name in the object schema taken from the
     * OsSchemaInfo passed in.
     */
    static final class a extends ColumnInfo {
        long answersColKey;
        long isMultipleChoiceColKey;
        long statusColKey;
        long timeToFinishColKey;
        long totalAsNumberColKey;
        long totalCountColKey;
        long pollIdColKey;
        long votedAnswersColKey;
        long timeStampColKey;

        a(OsSchemaInfo osSchemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.b("PollResultStoredObject");
            this.answersColKey = this.addColumnDetails("answers", "answers", objectSchemaInfo);
            this.isMultipleChoiceColKey = this.addColumnDetails("isMultipleChoice", "isMultipleChoice", objectSchemaInfo);
            this.statusColKey = this.addColumnDetails("status", "status", objectSchemaInfo);
            this.timeToFinishColKey = this.addColumnDetails("timeToFinish", "timeToFinish", objectSchemaInfo);
            this.totalAsNumberColKey = this.addColumnDetails("totalAsNumber", "totalAsNumber", objectSchemaInfo);
            this.totalCountColKey = this.addColumnDetails("totalCount", "totalCount", objectSchemaInfo);
            this.pollIdColKey = this.addColumnDetails("pollId", "pollId", objectSchemaInfo);
            this.votedAnswersColKey = this.addColumnDetails("votedAnswers", "votedAnswers", objectSchemaInfo);
            this.timeStampColKey = this.addColumnDetails("timeStamp", "timeStamp", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst. Both arguments are cast to a, so passing any other
         * ColumnInfo subtype throws ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.answersColKey = src.answersColKey;
            dst.isMultipleChoiceColKey = src.isMultipleChoiceColKey;
            dst.statusColKey = src.statusColKey;
            dst.timeToFinishColKey = src.timeToFinishColKey;
            dst.totalAsNumberColKey = src.totalAsNumberColKey;
            dst.totalCountColKey = src.totalCountColKey;
            dst.pollIdColKey = src.pollIdColKey;
            dst.votedAnswersColKey = src.votedAnswersColKey;
            dst.timeStampColKey = src.timeStampColKey;
        }
    }

    /**
     * columnInfo and proxyState stay null until q() runs, and every accessor dereferences them.
     */
    private a columnInfo;
    private ProxyState<PollResultStoredObject> proxyState;
    /**
     * Lazily created wrappers for the two list columns, kept so that repeated getter calls return
     * the same RealmList instance.
     */
    private RealmList<AnswerStoredObject> answersList;
    private RealmList<String> votedAnswersList;

    h3() {
        proxyState.p();
    }

    /**
     * Returns at once when proxyState is already set, so a second call keeps the first context.
     * Otherwise it takes the column info and the proxy settings from BaseRealm.l, which
     * newProxyInstance fills before it constructs the object.
     */
    @Override
    public void q() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.columnInfo = (a) context.c();
        this.proxyState = new ProxyState<PollResultStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<AnswerStoredObject> realmGet$answers() {
        proxyState.f().l();
        // use the cached value if available
        if (answersList != null) {
            return answersList;
        } else {
            // Runs on the first call only: wraps this row's answers link list in a RealmList bound
            // to the same realm and stores it in answersList.
            OsList osList = proxyState.g().D(columnInfo.answersColKey);
            answersList = new RealmList<AnswerStoredObject>(AnswerStoredObject.class, osList, proxyState.f());
            return answersList;
        }
    }

    /**
     * Replaces the answers links with value. In the i() branch, nothing is written when d() is
     * false or when the e() set names "answers". If value is not p(), a new list is built in which
     * each unmanaged item is replaced by realm.O0(item), while null and managed items are kept as
     * they are.
     */
    @Override
    public void realmSet$answers(RealmList<AnswerStoredObject> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("answers")) {
                return;
            }
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<AnswerStoredObject> original = value;
                value = new RealmList<AnswerStoredObject>();
                for (AnswerStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList links = proxyState.g().D(columnInfo.answersColKey);
        // When the new list has as many entries as the stored one, links are overwritten in place
        // by index: 3 stored and 3 given rewrites positions 0 to 2. Any other size, and a null
        // value, clears the list first and then appends, so 3 stored and 2 given ends with exactly
        // 2 links.
        if (value != null && value.size() == links.Y()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AnswerStoredObject linkedObject = value.get(i);
                // Each item goes to proxyState.c before its row key is read from its own proxy
                // state. The cast requires every entry to be a RealmObjectProxy.
                proxyState.c(linkedObject);
                links.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            links.K();
            // A null value leaves the answers list empty rather than unchanged.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AnswerStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }

    }

    @Override
    public boolean realmGet$isMultipleChoice() {
        proxyState.f().l();
        return proxyState.g().S(columnInfo.isMultipleChoiceColKey);
    }

    /**
     * In the i() branch, the value is written through the row's table using this row's key, and
     * the write is skipped when d() is false. Otherwise the row is written directly after the
     * realm's l() call. The scalar setters below follow the same two-branch pattern.
     */
    @Override
    public void realmSet$isMultipleChoice(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().m().K(columnInfo.isMultipleChoiceColKey, proxyState.g().K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().z(columnInfo.isMultipleChoiceColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$pollId() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.pollIdColKey);
    }

    /**
     * pollId, status and timeToFinish are non-nullable. A null is rejected with
     * IllegalArgumentException in both branches before anything is written, so a failed call
     * leaves the stored string unchanged.
     */
    @Override
    public void realmSet$pollId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pollId' to null.");
            }
            proxyState.g().m().Q(columnInfo.pollIdColKey, proxyState.g().K(), value, true);
        } else {
            proxyState.f().l();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pollId' to null.");
            }
            proxyState.g().l(columnInfo.pollIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$status() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.statusColKey);
    }

    @Override
    public void realmSet$status(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            proxyState.g().m().Q(columnInfo.statusColKey, proxyState.g().K(), value, true);
        } else {
            proxyState.f().l();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            proxyState.g().l(columnInfo.statusColKey, value);
        }
    }

    @Override
    public long realmGet$timeStamp() {
        proxyState.f().l();
        return proxyState.g().C(columnInfo.timeStampColKey);
    }

    /**
     * Same two-branch write as the other scalar setters, for a long column.
     */
    @Override
    public void realmSet$timeStamp(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().m().O(columnInfo.timeStampColKey, proxyState.g().K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().p(columnInfo.timeStampColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$timeToFinish() {
        proxyState.f().l();
        return proxyState.g().V(columnInfo.timeToFinishColKey);
    }

    @Override
    public void realmSet$timeToFinish(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeToFinish' to null.");
            }
            proxyState.g().m().Q(columnInfo.timeToFinishColKey, proxyState.g().K(), value, true);
        } else {
            proxyState.f().l();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeToFinish' to null.");
            }
            proxyState.g().l(columnInfo.timeToFinishColKey, value);
        }
    }

    @Override
    public boolean realmGet$totalAsNumber() {
        proxyState.f().l();
        return proxyState.g().S(columnInfo.totalAsNumberColKey);
    }

    @Override
    public void realmSet$totalAsNumber(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().m().K(columnInfo.totalAsNumberColKey, proxyState.g().K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().z(columnInfo.totalAsNumberColKey, value);
        }
    }

    @Override
    public long realmGet$totalCount() {
        proxyState.f().l();
        return proxyState.g().C(columnInfo.totalCountColKey);
    }

    /**
     * totalCount is written exactly like timeStamp, as a long with no range check.
     */
    @Override
    public void realmSet$totalCount(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            proxyState.g().m().O(columnInfo.totalCountColKey, proxyState.g().K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().p(columnInfo.totalCountColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<String> realmGet$votedAnswers() {
        proxyState.f().l();
        // use the cached value if available
        if (votedAnswersList != null) {
            return votedAnswersList;
        } else {
            // The column is fetched with the type STRING_LIST and wrapped only once, and later
            // calls return votedAnswersList.
            OsList osList = proxyState.g().w(columnInfo.votedAnswersColKey, RealmFieldType.STRING_LIST);
            votedAnswersList = new RealmList<String>(String.class, osList, proxyState.f());
            return votedAnswersList;
        }
    }

    /**
     * Unlike the answers setter, this has no in-place path. It always clears the stored list and
     * then appends the entries in order. A null value leaves the list empty, and null entries are
     * passed to h() instead of l(item).
     */
    @Override
    public void realmSet$votedAnswers(RealmList<String> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // In the i() branch, the write is skipped when d() is false or when the e() set names
            // votedAnswers.
            if (proxyState.e().contains("votedAnswers")) {
                return;
            }
        }
        proxyState.f().l();
        OsList osList = proxyState.g().w(columnInfo.votedAnswersColKey, RealmFieldType.STRING_LIST);
        osList.K();
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                osList.h();
            } else {
                osList.l(item);
            }
        }
    }

    /**
     * Describes the expected table as nine properties in this order: answers is a LIST linking to
     * AnswerStoredObject, votedAnswers is a STRING_LIST, and the seven scalar columns are BOOLEAN,
     * STRING or INTEGER. The 9 given to the builder equals the number of properties added below.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "PollResultStoredObject", false, 9, 0);
        builder.a("", "answers", RealmFieldType.LIST, "AnswerStoredObject");
        builder.b("", "isMultipleChoice", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "status", RealmFieldType.STRING, false, false, true);
        builder.b("", "timeToFinish", RealmFieldType.STRING, false, false, true);
        builder.b("", "totalAsNumber", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "totalCount", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "pollId", RealmFieldType.STRING, false, false, true);
        builder.c("", "votedAnswers", RealmFieldType.STRING_LIST, false);
        builder.b("", "timeStamp", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createSchemaInfo();

    public static a createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Returns object unchanged when it is an unfrozen proxy held by a realm with the same path. It
     * throws when that realm's c differs from this realm's c. Otherwise it returns an earlier copy
     * found in cache, and only an object not yet in cache reaches copy. The update flag is passed
     * on unchanged.
     */
    public static PollResultStoredObject copyOrUpdate(Realm realm, a columnInfo,
            PollResultStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.B().f() != null) {
                final BaseRealm otherRealm = objectProxy.B().f();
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
            return (PollResultStoredObject) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    @SuppressWarnings("cast")
    public static PollResultStoredObject copy(Realm realm, a columnInfo,
            PollResultStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PollResultStoredObject) cachedRealmObject;
        }

        // Scalar and string-list values are read through newObject's own getters, so newObject can
        // be unmanaged or a proxy held by a realm at another path. All of them go into the
        // builder, and e1() turns them into a row in one step.
        OsObjectBuilder builder = new OsObjectBuilder(realm.n1(PollResultStoredObject.class), flags);
        builder.y0(columnInfo.isMultipleChoiceColKey, newObject.realmGet$isMultipleChoice());
        builder.c1(columnInfo.statusColKey, newObject.realmGet$status());
        builder.c1(columnInfo.timeToFinishColKey, newObject.realmGet$timeToFinish());
        builder.y0(columnInfo.totalAsNumberColKey, newObject.realmGet$totalAsNumber());
        builder.Q0(columnInfo.totalCountColKey, newObject.realmGet$totalCount());
        builder.c1(columnInfo.pollIdColKey, newObject.realmGet$pollId());
        builder.d1(columnInfo.votedAnswersColKey, newObject.realmGet$votedAnswers());
        builder.Q0(columnInfo.timeStampColKey, newObject.realmGet$timeStamp());

        // Create the underlying object and cache it before setting any object/objectlist references.
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.e1();
        // newProxyInstance wraps the new row, and the proxy's answers getter then gives the list
        // that is filled below.
        h3 realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list

        RealmList<AnswerStoredObject> answersList = newObject.realmGet$answers();
        // A null source list leaves the new row's answers untouched.
        if (answersList != null) {
            RealmList<AnswerStoredObject> answersRealmList = realmObjectCopy.realmGet$answers();
            // The target list is cleared before it is refilled, so it ends with exactly the source
            // entries in source order.
            answersRealmList.clear();
            // Items already present in cache are linked to their earlier copy. Only the rest go to
            // f2.copyOrUpdate, with the same cache, update flag and flags.
            for (int i = 0; i < answersList.size(); i++) {
                AnswerStoredObject itemsItem = answersList.get(i);
                AnswerStoredObject cacheanswers = (AnswerStoredObject) cache.get(itemsItem);
                if (cacheanswers != null) {
                    answersRealmList.add(cacheanswers);
                } else {
                    answersRealmList.add(f2.copyOrUpdate(realm, (f2.a) realm.Y().f(AnswerStoredObject.class), itemsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row through native table setters and returns its object key. An
     * unfrozen proxy already held by a realm with the same path is not written again; its existing
     * key is returned instead.
     */
    public static long insertOrUpdate(Realm realm, PollResultStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).B().f() != null && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).B().g().K();
        }
        Table table = realm.n1(PollResultStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(PollResultStoredObject.class);
        long objKey = OsObject.createRow(table);
        // The key goes into cache before any answer is handled, so lookups of object in cache
        // during the recursive f2.insertOrUpdate calls already find it.
        cache.put(object, objKey);

        OsList answersOsList = new OsList(table.x(objKey), columnInfo.answersColKey);
        RealmList<AnswerStoredObject> answersList = object.realmGet$answers();
        // Same size rule as realmSet$answers: equal counts are overwritten by index with V, and
        // otherwise the list is cleared and each item is appended with k. An item already in cache
        // reuses its stored key, and any other item is first passed to f2.insertOrUpdate for one.
        if (answersList != null && answersList.size() == answersOsList.Y()) {
            int objectCount = answersList.size();
            for (int i = 0; i < objectCount; i++) {
                AnswerStoredObject answersItem = answersList.get(i);
                Long cacheItemIndexanswers = cache.get(answersItem);
                if (cacheItemIndexanswers == null) {
                    cacheItemIndexanswers = f2.insertOrUpdate(realm, answersItem, cache);
                }
                answersOsList.V(i, cacheItemIndexanswers);
            }
        } else {
            answersOsList.K();
            if (answersList != null) {
                for (AnswerStoredObject answersItem : answersList) {
                    Long cacheItemIndexanswers = cache.get(answersItem);
                    if (cacheItemIndexanswers == null) {
                        cacheItemIndexanswers = f2.insertOrUpdate(realm, answersItem, cache);
                    }
                    answersOsList.k(cacheItemIndexanswers);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMultipleChoiceColKey, objKey, object.realmGet$isMultipleChoice(), false);
        String realmGet$status = object.realmGet$status();
        // A null status is written with nativeSetNull here rather than rejected as in
        // realmSet$status; timeToFinish and pollId are handled the same way.
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
        }
        String realmGet$timeToFinish = object.realmGet$timeToFinish();
        if (realmGet$timeToFinish != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeToFinishColKey, objKey, realmGet$timeToFinish, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeToFinishColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.totalAsNumberColKey, objKey, object.realmGet$totalAsNumber(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalCountColKey, objKey, object.realmGet$totalCount(), false);
        String realmGet$pollId = object.realmGet$pollId();
        if (realmGet$pollId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pollIdColKey, objKey, realmGet$pollId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pollIdColKey, objKey, false);
        }

        // The string list is cleared and then refilled in order. A null source list leaves it
        // empty, and null entries go to h() instead of l.
        OsList votedAnswersOsList = new OsList(table.x(objKey), columnInfo.votedAnswersColKey);
        votedAnswersOsList.K();
        RealmList<String> votedAnswersList = object.realmGet$votedAnswers();
        if (votedAnswersList != null) {
            for (String votedAnswersItem : votedAnswersList) {
                if (votedAnswersItem == null) {
                    votedAnswersOsList.h();
                } else {
                    votedAnswersOsList.l(votedAnswersItem);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStampColKey, objKey, object.realmGet$timeStamp(), false);
        return objKey;
    }

    /**
     * Performs the same writes as insertOrUpdate for each element and returns nothing, leaving
     * each new key in cache. The table, its native pointer and the column info are looked up once
     * for the whole iterator.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(PollResultStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(PollResultStoredObject.class);
        PollResultStoredObject object = null;
        while (objects.hasNext()) {
            object = (PollResultStoredObject) objects.next();
            // Objects already in cache are skipped, so an object that appears twice in the
            // iterator is written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            // An unfrozen proxy held by a realm with the same path is recorded under its existing
            // key and is not written.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).B().f() != null && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).B().g().K());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            OsList answersOsList = new OsList(table.x(objKey), columnInfo.answersColKey);
            RealmList<AnswerStoredObject> answersList = object.realmGet$answers();
            if (answersList != null && answersList.size() == answersOsList.Y()) {
                int objectCount = answersList.size();
                for (int i = 0; i < objectCount; i++) {
                    AnswerStoredObject answersItem = answersList.get(i);
                    Long cacheItemIndexanswers = cache.get(answersItem);
                    if (cacheItemIndexanswers == null) {
                        cacheItemIndexanswers = f2.insertOrUpdate(realm, answersItem, cache);
                    }
                    answersOsList.V(i, cacheItemIndexanswers);
                }
            } else {
                answersOsList.K();
                if (answersList != null) {
                    for (AnswerStoredObject answersItem : answersList) {
                        Long cacheItemIndexanswers = cache.get(answersItem);
                        if (cacheItemIndexanswers == null) {
                            cacheItemIndexanswers = f2.insertOrUpdate(realm, answersItem, cache);
                        }
                        answersOsList.k(cacheItemIndexanswers);
                    }
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMultipleChoiceColKey, objKey, object.realmGet$isMultipleChoice(), false);
            String realmGet$status = object.realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
            }
            String realmGet$timeToFinish = object.realmGet$timeToFinish();
            if (realmGet$timeToFinish != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeToFinishColKey, objKey, realmGet$timeToFinish, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeToFinishColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.totalAsNumberColKey, objKey, object.realmGet$totalAsNumber(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCountColKey, objKey, object.realmGet$totalCount(), false);
            String realmGet$pollId = object.realmGet$pollId();
            if (realmGet$pollId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pollIdColKey, objKey, realmGet$pollId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pollIdColKey, objKey, false);
            }

            OsList votedAnswersOsList = new OsList(table.x(objKey), columnInfo.votedAnswersColKey);
            votedAnswersOsList.K();
            RealmList<String> votedAnswersList = object.realmGet$votedAnswers();
            if (votedAnswersList != null) {
                for (String votedAnswersItem : votedAnswersList) {
                    if (votedAnswersItem == null) {
                        votedAnswersOsList.h();
                    } else {
                        votedAnswersOsList.l(votedAnswersItem);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timeStampColKey, objKey, object.realmGet$timeStamp(), false);
        }
    }

    /**
     * Returns an unmanaged copy, or null when realmObject is null or currentDepth exceeds
     * maxDepth. cache maps each source object to its copy and to the depth at which the copy was
     * made, so a source reached twice yields one copy.
     */
    public static PollResultStoredObject createDetachedCopy(PollResultStoredObject realmObject,
            int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PollResultStoredObject unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (PollResultStoredObject) cachedObject.b;
            } else {
                unmanagedObject = (PollResultStoredObject) cachedObject.b;
                cachedObject.a = currentDepth; // Reset depth
            }
        } else {
            unmanagedObject = new PollResultStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        PollResultStoredObject unmanagedCopy = unmanagedObject;
        PollResultStoredObject realmSource = realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).B().f();

        // Deep copy of answers
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$answers(null);
        } else {
            RealmList<AnswerStoredObject> managedanswersList = realmSource.realmGet$answers();
            RealmList<AnswerStoredObject> unmanagedanswersList = new RealmList<AnswerStoredObject>();
            unmanagedCopy.realmSet$answers(unmanagedanswersList);
            int nextDepth = currentDepth + 1;
            int size = managedanswersList.size();
            for (int i = 0; i < size; i++) {
                AnswerStoredObject item = f2.createDetachedCopy(managedanswersList.get(i), nextDepth, maxDepth, cache);
                unmanagedanswersList.add(item);
            }
        }

        // Deep copy of isMultipleChoice
        unmanagedCopy.realmSet$isMultipleChoice(realmSource.realmGet$isMultipleChoice());

        // Deep copy of status
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());

        // Deep copy of timeToFinish
        unmanagedCopy.realmSet$timeToFinish(realmSource.realmGet$timeToFinish());

        // Deep copy of totalAsNumber
        unmanagedCopy.realmSet$totalAsNumber(realmSource.realmGet$totalAsNumber());

        // Deep copy of totalCount
        unmanagedCopy.realmSet$totalCount(realmSource.realmGet$totalCount());

        // Deep copy of pollId
        unmanagedCopy.realmSet$pollId(realmSource.realmGet$pollId());

        // Deep copy of votedAnswers
        unmanagedCopy.realmSet$votedAnswers(new RealmList<String>());
        // The string list is copied into a fresh unmanaged list at every depth, including
        // maxDepth, because it holds no links.
        unmanagedCopy.realmGet$votedAnswers().addAll(realmSource.realmGet$votedAnswers());

        // Deep copy of timeStamp
        unmanagedCopy.realmSet$timeStamp(realmSource.realmGet$timeStamp());

        return unmanagedObject;
    }

    /**
     * Puts the realm, the row and the PollResultStoredObject column info into the thread-local
     * context, creates the proxy, and then calls a() on the context. The proxy's q() reads the
     * same BaseRealm.l context, so the context holds this row's values while the proxy is created.
     */
    static h3 newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContextRef = BaseRealm.l.get();
        objectContextRef.g(realm, row, realm.Y().f(PollResultStoredObject.class), false, Collections.<String>emptyList());
        h3 obj = new h3();
        objectContextRef.a();
        return obj;
    }

    /**
     * Exposes proxyState so the static helpers can read the owning realm and row key of any proxy.
     */
    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they have the same class and agree on the realm path, the
     * k0() result, the realm's version ID, the table name and the row key. No field values are
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        h3 aPollResultStoredObject = (h3)o;

        // otherRealm holds this object's realm and thisRealm holds o's; each check compares both
        // sides alike, so the order makes no difference.
        BaseRealm otherRealm = proxyState.f();
        BaseRealm thisRealm = aPollResultStoredObject.proxyState.f();
        String path = otherRealm.getPath();
        String otherPath = thisRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) { return false; }
        if (otherRealm.k0() != thisRealm.k0()) { return false; }
        if (!otherRealm.f.getVersionID().equals(thisRealm.f.getVersionID())) { return false; }

        String tableName = proxyState.g().m().u();
        String otherTableName = aPollResultStoredObject.proxyState.g().m().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) { return false; }

        if (proxyState.g().K() != aPollResultStoredObject.proxyState.g().K()) { return false; }

        return true;
    }

    /**
     * Hashes the realm path, the table name and the row key with the 17/31 scheme. These are a
     * subset of what equals compares, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().m().u();
        long rowIndex = proxyState.g().K();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long key is folded to an int by XOR of its high and low 32 bits; a key of 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns "Invalid object" when the proxy is no longer valid, so that no accessor runs on it.
     * Both list columns are shown only by their size, for example RealmList<String>[2] for two
     * voted answers.
     */
    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PollResultStoredObject = proxy[");
        stringBuilder.append("{answers:");
        stringBuilder.append("RealmList<AnswerStoredObject>[").append(realmGet$answers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMultipleChoice:");
        stringBuilder.append(realmGet$isMultipleChoice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeToFinish:");
        stringBuilder.append(realmGet$timeToFinish());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalAsNumber:");
        stringBuilder.append(realmGet$totalAsNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalCount:");
        stringBuilder.append(realmGet$totalCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pollId:");
        stringBuilder.append(realmGet$pollId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{votedAnswers:");
        stringBuilder.append("RealmList<String>[").append(realmGet$votedAnswers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeStamp:");
        stringBuilder.append(realmGet$timeStamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
