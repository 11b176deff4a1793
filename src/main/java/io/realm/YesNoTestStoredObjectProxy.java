/*
 * Maps a YesNoTestStoredObject onto a Realm table row with seven columns: a string key testId, a
 * nullable string description, an integer questionsCount, a single photo link and three link
 * lists. A proxy is bound to its row through the thread-local object context, which
 * realm$injectObjectContext copies into proxyState and columnInfo; every accessor then reads and
 * writes through those two fields. The static helpers move whole object graphs between plain
 * objects and the database: copyOrUpdate chooses between copy and update, insertOrUpdate and
 * insertOrUpdateAll write by object key without creating proxies, and createDetachedCopy builds
 * unmanaged copies down to a depth limit. Each of them passes one identity cache on to the
 * matching helpers of the linked types, so an object reached twice in a graph is handled once.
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
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class YesNoTestStoredObjectProxy extends YesNoTestStoredObject
  implements RealmObjectProxy {

    /**
     * Holds the column index of each of the seven properties, looked up by name in the
     * "YesNoTestStoredObject" object schema. Every getter, setter and static writer in this class
     * addresses cells through these indices, never through fixed column numbers.
     */
    static final class YesNoTestStoredObjectColumnInfo extends ColumnInfo {
        long testIdIndex;
        long answersOptionsIndex;
        long descriptionIndex;
        long photoIndex;
        long questionsIndex;
        long questionsCountIndex;
        long resultsIndex;

        YesNoTestStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 passed to the base class matches the seven addColumnDetails calls below;
            // adding a property means raising both.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("YesNoTestStoredObject");
            this.testIdIndex = addColumnDetails("testId", "testId", objectSchemaInfo);
            this.answersOptionsIndex = addColumnDetails("answersOptions", "answersOptions", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.photoIndex = addColumnDetails("photo", "photo", objectSchemaInfo);
            this.questionsIndex = addColumnDetails("questions", "questions", objectSchemaInfo);
            this.questionsCountIndex = addColumnDetails("questionsCount", "questionsCount", objectSchemaInfo);
            this.resultsIndex = addColumnDetails("results", "results", objectSchemaInfo);
        }

        /**
         * Overwrites all seven indices of dst with those of src. Both arguments must be this
         * subclass, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final YesNoTestStoredObjectColumnInfo src_ = (YesNoTestStoredObjectColumnInfo) src;
            final YesNoTestStoredObjectColumnInfo dst_ = (YesNoTestStoredObjectColumnInfo) dst;
            dst_.testIdIndex = src_.testIdIndex;
            dst_.answersOptionsIndex = src_.answersOptionsIndex;
            dst_.descriptionIndex = src_.descriptionIndex;
            dst_.photoIndex = src_.photoIndex;
            dst_.questionsIndex = src_.questionsIndex;
            dst_.questionsCountIndex = src_.questionsCountIndex;
            dst_.resultsIndex = src_.resultsIndex;
        }
    }

    /**
     * Built once when the class is loaded; getSchemaInfo hands out this same instance on every
     * call.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Every accessor dereferences it, so the proxy must be
     * injected before any getter or setter runs.
     */
    private YesNoTestStoredObjectColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row, and also carries the under-construction state, the
     * accept-default-value flag and the excluded field names that the setters consult.
     */
    private ProxyState<YesNoTestStoredObject> proxyState;
    /**
     * Lazily created wrapper over the answersOptions link list, kept so that repeated calls to
     * realmGet$answersOptions return the same RealmList instance instead of wrapping the row
     * again.
     */
    private RealmList<YesNoTestAnswerStoredObject> answersOptionsList;
    /**
     * Cached wrapper for the questions link list, filled on the first realmGet$questions call.
     */
    private RealmList<YesNoTestQuestionStoredObject> questionsList;
    /**
     * Cached wrapper for the results link list, filled on the first realmGet$results call.
     */
    private RealmList<YesNoTestResultStoredObject> resultsList;

    YesNoTestStoredObjectProxy() {
        // Ends the construction phase, so later setter calls skip their isUnderConstruction
        // branches and write through the normal checked path.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the
     * thread-local context into this proxy. The null check turns every call after the first into a
     * no-op, so the first context seen wins; code such as newProxyInstance therefore fills the
     * context before constructing and clears it afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The context is per thread, so only values set on the calling thread are seen here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (YesNoTestStoredObjectColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<YesNoTestStoredObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$testId() {
        // Validates the Realm before touching the row. The string comes straight from the row at
        // testIdIndex and can be null, since the key lookups elsewhere also search for a null key.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.testIdIndex);
    }

    /**
     * testId is the key that copyOrUpdate, insertOrUpdate and insertOrUpdateAll use to find rows,
     * so it is never written here: during construction the value is silently dropped, and
     * afterwards every call throws RealmException, even when the new value equals the current one.
     */
    @Override
    public void realmSet$testId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key of this object, and we should NEVER allow its value to change,
        // just leave it to its original value, ignoring all changes to it.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'testId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<YesNoTestAnswerStoredObject> realmGet$answersOptions() {
        // Returns the cached wrapper when one exists; otherwise wraps the row's link list at
        // answersOptionsIndex in a RealmList of YesNoTestAnswerStoredObject bound to this Realm
        // and keeps it for later calls.
        proxyState.getRealm$realm().checkIfValid();
        if (answersOptionsList != null) {
            return answersOptionsList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.answersOptionsIndex);
        answersOptionsList = new RealmList<YesNoTestAnswerStoredObject>(YesNoTestAnswerStoredObject.class, osList, proxyState.getRealm$realm());
        return answersOptionsList;
    }

    /**
     * Replaces the stored answersOptions links with the items of value, keeping their order.
     * During construction the call is dropped unless defaults are accepted and "answersOptions" is
     * not excluded, and an unmanaged list is first rebuilt so that every element is managed.
     */
    @Override
    public void realmSet$answersOptions(RealmList<YesNoTestAnswerStoredObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("answersOptions")) {
                return;
            }
            // Only an unmanaged list is rebuilt: null elements and already managed ones are kept
            // as they are, each other element is replaced by the managed copy that copyToRealm
            // returns. A managed list passes through unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<YesNoTestAnswerStoredObject> original = value;
                value = new RealmList<YesNoTestAnswerStoredObject>();
                for (YesNoTestAnswerStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.answersOptionsIndex);
        // Equal sizes reuse the existing slots: with three stored links and three new items,
        // indices 0, 1 and 2 are overwritten by setRow. Different sizes, for example two new items
        // over three stored links, empty the list and append the two keys in order.
        if (value != null && value.size() == links.size()) {
            // Same length: overwrite each element in place
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                YesNoTestAnswerStoredObject linkedObject = value.get(i);
                // Each element must be a valid managed object of this Realm before its object key
                // is taken; the cast to RealmObjectProxy relies on that.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise clear the list and add all elements again
            links.removeAll();
            // A null value therefore leaves the stored list empty rather than untouched.
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                YesNoTestAnswerStoredObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the nullable description string at descriptionIndex after validating the Realm.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * During construction the value is written only when defaults are accepted, through the table
     * with the trailing true marking it as a default write, and the method returns before any
     * validity check. Unlike the link setters, no excluded-field check applies here. After
     * construction null clears the cell and any other string is stored.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
        }
    }

    @Override
    public PhotoStoredObject realmGet$photo() {
        // Returns null for an empty link; otherwise looks up the linked row by its object key and
        // returns it as a PhotoStoredObject of this Realm, with acceptDefaultValue false and no
        // excluded fields.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.photoIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PhotoStoredObject.class, proxyState.getRow$realm().getLink(columnInfo.photoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the photo link. During construction the call is dropped when defaults are not
     * accepted or "photo" is excluded; an unmanaged photo is copied into the Realm first so that
     * it has an object key, then linked through the table with the default flag set. After
     * construction the Realm is validated and the value must already be managed and valid.
     */
    @Override
    public void realmSet$photo(PhotoStoredObject value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("photo")) {
                return;
            }
            // copyToRealm returns the managed counterpart, which replaces value so the key read
            // below belongs to a row in this Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null photo clears the link instead of leaving an earlier one in place.
                row.nullifyLink(columnInfo.photoIndex);
            } else {
                proxyState.checkValidObject(value);

                row.getTable().setLink(columnInfo.photoIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction null likewise clears the link; a non-null value is checked before
        // its row key is written.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.photoIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.photoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<YesNoTestQuestionStoredObject> realmGet$questions() {
        // Same lazy wrapping as realmGet$answersOptions, for the questions column.
        proxyState.getRealm$realm().checkIfValid();
        if (questionsList != null) {
            return questionsList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.questionsIndex);
        questionsList = new RealmList<YesNoTestQuestionStoredObject>(YesNoTestQuestionStoredObject.class, osList, proxyState.getRealm$realm());
        return questionsList;
    }

    /**
     * Same steps as realmSet$answersOptions, applied to the questions column with "questions" as
     * the excluded-field name: rebuild an unmanaged list during construction, then overwrite slots
     * in place on equal size, or clear and refill otherwise.
     */
    @Override
    public void realmSet$questions(RealmList<YesNoTestQuestionStoredObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("questions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<YesNoTestQuestionStoredObject> original = value;
                value = new RealmList<YesNoTestQuestionStoredObject>();
                for (YesNoTestQuestionStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.questionsIndex);
        // Equal sizes overwrite each slot; any other size, or a null value, empties the list
        // first.
        if (value != null && value.size() == links.size()) {
            // Same length: overwrite each element in place
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                YesNoTestQuestionStoredObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise clear the list and add all elements again
            links.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                YesNoTestQuestionStoredObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$questionsCount() {
        // The column holds a 64-bit integer; the cast keeps its low 32 bits, so any value written
        // through realmSet$questionsCount reads back unchanged.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.questionsCountIndex);
    }

    /**
     * Same shape as realmSet$description without a null case: a default write through the table
     * during construction when defaults are accepted, and a validated setLong on the row
     * afterwards.
     */
    @Override
    public void realmSet$questionsCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.questionsCountIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.questionsCountIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<YesNoTestResultStoredObject> realmGet$results() {
        // Same lazy wrapping as realmGet$answersOptions, for the results column.
        proxyState.getRealm$realm().checkIfValid();
        if (resultsList != null) {
            return resultsList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.resultsIndex);
        resultsList = new RealmList<YesNoTestResultStoredObject>(YesNoTestResultStoredObject.class, osList, proxyState.getRealm$realm());
        return resultsList;
    }

    /**
     * Same steps as realmSet$answersOptions, applied to the results column with "results" as the
     * excluded-field name.
     */
    @Override
    public void realmSet$results(RealmList<YesNoTestResultStoredObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("results")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<YesNoTestResultStoredObject> original = value;
                value = new RealmList<YesNoTestResultStoredObject>();
                for (YesNoTestResultStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.resultsIndex);
        // Equal sizes overwrite each slot; any other size, or a null value, empties the list
        // first.
        if (value != null && value.size() == links.size()) {
            // Same length: overwrite each element in place
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                YesNoTestResultStoredObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise clear the list and add all elements again
            links.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                YesNoTestResultStoredObject linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Declares the persisted schema of the table: the builder is told to expect 7 persisted and 0
     * computed properties, matching the seven add calls. The four link properties name their
     * target types by class name, three as LIST and photo as a single OBJECT link.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "YesNoTestStoredObject", false, 7, 0);
        // testId is the only property built with true in the first flag position, in line with it
        // being the key that setters refuse to change and writers search on.
        builder.addPersistedProperty("", "testId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedLinkProperty("", "answersOptions", RealmFieldType.LIST, "YesNoTestAnswerStoredObject");
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "photo", RealmFieldType.OBJECT, "PhotoStoredObject");
        builder.addPersistedLinkProperty("", "questions", RealmFieldType.LIST, "YesNoTestQuestionStoredObject");
        builder.addPersistedProperty("", "questionsCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("", "results", RealmFieldType.LIST, "YesNoTestResultStoredObject");
        return builder.build();
    }

    /**
     * Returns the schema built once at class load; callers share this single instance.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Each call builds a fresh column info by reading the indices out of the given schema.
     */
    public static YesNoTestStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new YesNoTestStoredObjectColumnInfo(schemaInfo);
    }

    /**
     * Creates a proxy bound to an existing row. The context is filled first so that
     * realm$injectObjectContext can read this realm and row, and cleared right after so a later
     * proxy built on this thread does not pick them up. Defaults are not accepted and no fields
     * are excluded.
     */
    static YesNoTestStoredObjectProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(YesNoTestStoredObject.class), false, Collections.<String>emptyList());
        YesNoTestStoredObjectProxy obj = new YesNoTestStoredObjectProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed object that should stand for object in realm. A live proxy from a Realm
     * with the same path is returned as is, one from another thread throws
     * IllegalArgumentException, and an object already in cache returns its managed counterpart.
     * With update true and an existing row for the same testId, that row is overwritten by update;
     * in every other case copy inserts a new row.
     */
    public static YesNoTestStoredObject copyOrUpdate(Realm realm, YesNoTestStoredObjectColumnInfo columnInfo, YesNoTestStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always handled by value through copy or
        // update.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file on the same thread means the object already lives in the target
                // Realm, so nothing is written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (YesNoTestStoredObject) cachedRealmObject;
        }

        YesNoTestStoredObjectProxy realmObject = null;
        boolean canUpdate;
        // Worked case: update true and testId "a" with a row keyed "a" binds a proxy to that row,
        // caches it and sets canUpdate, so update runs. Without such a row the search returns -1,
        // canUpdate becomes false and copy adds a new row.
        if (update) {
            Table table = realm.getTable(YesNoTestStoredObject.class);
            long primaryKeyColumnIndex = columnInfo.testIdIndex;
            String primaryKeyValue = object.realmGet$testId();
            long objKey;
            // A null key is searched with findFirstNull, so a row whose key is null can also be
            // matched and updated.
            if (primaryKeyValue == null) {
                objKey = table.findFirstNull(primaryKeyColumnIndex);
            } else {
                objKey = table.findFirstString(primaryKeyColumnIndex, primaryKeyValue);
            }
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                // The finally block clears the context even if constructing the proxy throws, so
                // no stale row is left for the next proxy on this thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new YesNoTestStoredObjectProxy();
                    // Caching before update lets cyclic links that lead back to object resolve to
                    // this proxy instead of recursing again.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row for newObject and returns its proxy. The three scalars, testId included,
     * go into the builder and become the row in one createNewObject call; the links are then set
     * through the new proxy's own setters, each target either found in cache or produced by that
     * type's copyOrUpdate with the same update flag, cache and flags.
     */
    public static YesNoTestStoredObject copy(Realm realm, YesNoTestStoredObjectColumnInfo columnInfo, YesNoTestStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already copied in this pass returns its earlier copy, so shared and cyclic
        // references map to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (YesNoTestStoredObject) cachedRealmObject;
        }

        Table table = realm.getTable(YesNoTestStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.testIdIndex, newObject.realmGet$testId());
        builder.addString(columnInfo.descriptionIndex, newObject.realmGet$description());
        builder.addInteger(columnInfo.questionsCountIndex, newObject.realmGet$questionsCount());

        // The managed object is cached before its links are copied, so cyclic references resolve to it
        YesNoTestStoredObjectProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);

        // A null source list leaves the new row's list untouched; a non-null one is cleared and
        // then refilled in source order.
        RealmList<YesNoTestAnswerStoredObject> answersOptionsList = newObject.realmGet$answersOptions();
        if (answersOptionsList != null) {
            RealmList<YesNoTestAnswerStoredObject> answersOptionsManagedList = managedCopy.realmGet$answersOptions();
            answersOptionsManagedList.clear();
            for (int i = 0; i < answersOptionsList.size(); i++) {
                YesNoTestAnswerStoredObject answersOptionsItem = answersOptionsList.get(i);
                YesNoTestAnswerStoredObject cacheanswersOptions = (YesNoTestAnswerStoredObject) cache.get(answersOptionsItem);
                if (cacheanswersOptions != null) {
                    answersOptionsManagedList.add(cacheanswersOptions);
                } else {
                    answersOptionsManagedList.add(YesNoTestAnswerStoredObjectRealmProxy.copyOrUpdate(realm, (YesNoTestAnswerStoredObjectRealmProxy.YesNoTestAnswerStoredObjectColumnInfo) realm.getSchema().getColumnInfo(YesNoTestAnswerStoredObject.class), answersOptionsItem, update, cache, flags));
                }
            }
        }

        PhotoStoredObject photoObj = newObject.realmGet$photo();
        if (photoObj == null) {
            // A null photo is written explicitly, so the new row never keeps a link it did not get
            // from newObject.
            managedCopy.realmSet$photo(null);
        } else {
            // A photo already handled in this pass is linked to its earlier managed copy instead
            // of being copied again.
            PhotoStoredObject cachephoto = (PhotoStoredObject) cache.get(photoObj);
            if (cachephoto != null) {
                managedCopy.realmSet$photo(cachephoto);
            } else {
                managedCopy.realmSet$photo(PhotoStoredObjectRealmProxy.copyOrUpdate(realm, (PhotoStoredObjectRealmProxy.PhotoStoredObjectColumnInfo) realm.getSchema().getColumnInfo(PhotoStoredObject.class), photoObj, update, cache, flags));
            }
        }

        // Same handling as answersOptions: cached targets are reused, others go through
        // YesNoTestQuestionStoredObjectRealmProxy.copyOrUpdate.
        RealmList<YesNoTestQuestionStoredObject> questionsList = newObject.realmGet$questions();
        if (questionsList != null) {
            RealmList<YesNoTestQuestionStoredObject> questionsManagedList = managedCopy.realmGet$questions();
            questionsManagedList.clear();
            for (int i = 0; i < questionsList.size(); i++) {
                YesNoTestQuestionStoredObject questionsItem = questionsList.get(i);
                YesNoTestQuestionStoredObject cachequestions = (YesNoTestQuestionStoredObject) cache.get(questionsItem);
                if (cachequestions != null) {
                    questionsManagedList.add(cachequestions);
                } else {
                    questionsManagedList.add(YesNoTestQuestionStoredObjectRealmProxy.copyOrUpdate(realm, (YesNoTestQuestionStoredObjectRealmProxy.YesNoTestQuestionStoredObjectColumnInfo) realm.getSchema().getColumnInfo(YesNoTestQuestionStoredObject.class), questionsItem, update, cache, flags));
                }
            }
        }

        // Same handling as answersOptions: cached targets are reused, others go through
        // YesNoTestResultStoredObjectRealmProxy.copyOrUpdate.
        RealmList<YesNoTestResultStoredObject> resultsList = newObject.realmGet$results();
        if (resultsList != null) {
            RealmList<YesNoTestResultStoredObject> resultsManagedList = managedCopy.realmGet$results();
            resultsManagedList.clear();
            for (int i = 0; i < resultsList.size(); i++) {
                YesNoTestResultStoredObject resultsItem = resultsList.get(i);
                YesNoTestResultStoredObject cacheresults = (YesNoTestResultStoredObject) cache.get(resultsItem);
                if (cacheresults != null) {
                    resultsManagedList.add(cacheresults);
                } else {
                    resultsManagedList.add(YesNoTestResultStoredObjectRealmProxy.copyOrUpdate(realm, (YesNoTestResultStoredObjectRealmProxy.YesNoTestResultStoredObjectColumnInfo) realm.getSchema().getColumnInfo(YesNoTestResultStoredObject.class), resultsItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Writes object into realm by key without building proxies and returns its object key. A live
     * object of a Realm with the same path only returns its existing key. Otherwise the row with
     * the same testId is looked up, null key included, and created when absent; every column is
     * then overwritten from object, and linked objects not yet in cache are written first through
     * their own insertOrUpdate so their keys can be linked.
     */
    public static long insertOrUpdate(Realm realm, YesNoTestStoredObject object, Map<RealmModel, Long> cache) {
        // Frozen objects skip this shortcut and are always written by value.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(YesNoTestStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        YesNoTestStoredObjectColumnInfo columnInfo = (YesNoTestStoredObjectColumnInfo) realm.getSchema().getColumnInfo(YesNoTestStoredObject.class);
        long primaryKeyColumnIndex = columnInfo.testIdIndex;
        String primaryKeyValue = object.realmGet$testId();
        long objKey;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // -1 means no row has this key, so a new row is created carrying it; an existing row is
        // kept and overwritten below.
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Recording the key before writing the links lets a cycle that leads back to object link
        // to this row instead of writing it again.
        cache.put(object, objKey);

        // Wraps the row's stored answersOptions list directly, so setRow, addRow and removeAll
        // below act on the database list.
        OsList answersOptionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.answersOptionsIndex);
        RealmList<YesNoTestAnswerStoredObject> answersOptionsList = object.realmGet$answersOptions();
        // Equal sizes overwrite slots in place; any other size empties the list and appends in
        // order, and a null source list leaves it empty.
        if (answersOptionsList != null && answersOptionsList.size() == answersOptionsOsList.size()) {
            int objectCount = answersOptionsList.size();
            for (int i = 0; i < objectCount; i++) {
                YesNoTestAnswerStoredObject answersOptionsItem = answersOptionsList.get(i);
                Long cacheItemIndexanswersOptions = cache.get(answersOptionsItem);
                if (cacheItemIndexanswersOptions == null) {
                    cacheItemIndexanswersOptions = YesNoTestAnswerStoredObjectRealmProxy.insertOrUpdate(realm, answersOptionsItem, cache);
                }
                answersOptionsOsList.setRow(i, cacheItemIndexanswersOptions);
            }
        } else {
            answersOptionsOsList.removeAll();
            if (answersOptionsList != null) {
                for (YesNoTestAnswerStoredObject answersOptionsItem : answersOptionsList) {
                    Long cacheItemIndexanswersOptions = cache.get(answersOptionsItem);
                    if (cacheItemIndexanswersOptions == null) {
                        cacheItemIndexanswersOptions = YesNoTestAnswerStoredObjectRealmProxy.insertOrUpdate(realm, answersOptionsItem, cache);
                    }
                    answersOptionsOsList.addRow(cacheItemIndexanswersOptions);
                }
            }
        }

        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            // The trailing false writes these values as ordinary values, not as defaults.
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objKey, false);
        }

        PhotoStoredObject photoObj = object.realmGet$photo();
        if (photoObj != null) {
            // The photo's key comes from cache when it was written earlier in this pass; otherwise
            // it is written now and its new key is linked.
            Long cachephoto = cache.get(photoObj);
            if (cachephoto == null) {
                cachephoto = PhotoStoredObjectRealmProxy.insertOrUpdate(realm, photoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.photoIndex, objKey, cachephoto, false);
        } else {
            // A null photo clears any link already on an existing row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.photoIndex, objKey);
        }

        // Same in-place or clear-and-refill rule as answersOptions, for the questions list.
        OsList questionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.questionsIndex);
        RealmList<YesNoTestQuestionStoredObject> questionsList = object.realmGet$questions();
        if (questionsList != null && questionsList.size() == questionsOsList.size()) {
            int objectCount = questionsList.size();
            for (int i = 0; i < objectCount; i++) {
                YesNoTestQuestionStoredObject questionsItem = questionsList.get(i);
                Long cacheItemIndexquestions = cache.get(questionsItem);
                if (cacheItemIndexquestions == null) {
                    cacheItemIndexquestions = YesNoTestQuestionStoredObjectRealmProxy.insertOrUpdate(realm, questionsItem, cache);
                }
                questionsOsList.setRow(i, cacheItemIndexquestions);
            }
        } else {
            questionsOsList.removeAll();
            if (questionsList != null) {
                for (YesNoTestQuestionStoredObject questionsItem : questionsList) {
                    Long cacheItemIndexquestions = cache.get(questionsItem);
                    if (cacheItemIndexquestions == null) {
                        cacheItemIndexquestions = YesNoTestQuestionStoredObjectRealmProxy.insertOrUpdate(realm, questionsItem, cache);
                    }
                    questionsOsList.addRow(cacheItemIndexquestions);
                }
            }
        }

        // questionsCount is widened from int to long for the native setter.
        Table.nativeSetLong(tableNativePtr, columnInfo.questionsCountIndex, objKey, object.realmGet$questionsCount(), false);

        // Same in-place or clear-and-refill rule as answersOptions, for the results list.
        OsList resultsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.resultsIndex);
        RealmList<YesNoTestResultStoredObject> resultsList = object.realmGet$results();
        if (resultsList != null && resultsList.size() == resultsOsList.size()) {
            int objectCount = resultsList.size();
            for (int i = 0; i < objectCount; i++) {
                YesNoTestResultStoredObject resultsItem = resultsList.get(i);
                Long cacheItemIndexresults = cache.get(resultsItem);
                if (cacheItemIndexresults == null) {
                    cacheItemIndexresults = YesNoTestResultStoredObjectRealmProxy.insertOrUpdate(realm, resultsItem, cache);
                }
                resultsOsList.setRow(i, cacheItemIndexresults);
            }
        } else {
            resultsOsList.removeAll();
            if (resultsList != null) {
                for (YesNoTestResultStoredObject resultsItem : resultsList) {
                    Long cacheItemIndexresults = cache.get(resultsItem);
                    if (cacheItemIndexresults == null) {
                        cacheItemIndexresults = YesNoTestResultStoredObjectRealmProxy.insertOrUpdate(realm, resultsItem, cache);
                    }
                    resultsOsList.addRow(cacheItemIndexresults);
                }
            }
        }

        return objKey;
    }

    /**
     * Applies the insertOrUpdate steps to every object from the iterator, sharing one table, one
     * column info and one cache across the whole batch. The iterator must yield
     * YesNoTestStoredObject values, or the cast below throws ClassCastException.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(YesNoTestStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        YesNoTestStoredObjectColumnInfo columnInfo = (YesNoTestStoredObjectColumnInfo) realm.getSchema().getColumnInfo(YesNoTestStoredObject.class);
        long primaryKeyColumnIndex = columnInfo.testIdIndex;
        YesNoTestStoredObject object = null;
        while (objects.hasNext()) {
            object = (YesNoTestStoredObject) objects.next();
            // Objects already in cache, for example reached as links from an earlier object in
            // this batch, are skipped so each is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            // A live object of a Realm with the same path only has its existing key recorded; its
            // columns are not rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = object.realmGet$testId();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            // As in insertOrUpdate, a missing key creates the row and an existing one is
            // overwritten in place.
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            }
            // Recorded before the links are written, so cycles back to this object reuse the key.
            cache.put(object, objKey);

            OsList answersOptionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.answersOptionsIndex);
            RealmList<YesNoTestAnswerStoredObject> answersOptionsList = object.realmGet$answersOptions();
            // Equal sizes overwrite slots in place; otherwise the list is emptied and refilled,
            // and a null source list leaves it empty.
            if (answersOptionsList != null && answersOptionsList.size() == answersOptionsOsList.size()) {
                int objectCount = answersOptionsList.size();
                for (int i = 0; i < objectCount; i++) {
                    YesNoTestAnswerStoredObject answersOptionsItem = answersOptionsList.get(i);
                    Long cacheItemIndexanswersOptions = cache.get(answersOptionsItem);
                    if (cacheItemIndexanswersOptions == null) {
                        cacheItemIndexanswersOptions = YesNoTestAnswerStoredObjectRealmProxy.insertOrUpdate(realm, answersOptionsItem, cache);
                    }
                    answersOptionsOsList.setRow(i, cacheItemIndexanswersOptions);
                }
            } else {
                answersOptionsOsList.removeAll();
                if (answersOptionsList != null) {
                    for (YesNoTestAnswerStoredObject answersOptionsItem : answersOptionsList) {
                        Long cacheItemIndexanswersOptions = cache.get(answersOptionsItem);
                        if (cacheItemIndexanswersOptions == null) {
                            cacheItemIndexanswersOptions = YesNoTestAnswerStoredObjectRealmProxy.insertOrUpdate(realm, answersOptionsItem, cache);
                        }
                        answersOptionsOsList.addRow(cacheItemIndexanswersOptions);
                    }
                }
            }

            // A null description is stored as null rather than skipped, so an older value on an
            // existing row is cleared.
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objKey, false);
            }

            PhotoStoredObject photoObj = object.realmGet$photo();
            // Cached photo keys are reused; otherwise the photo is written first and its key
            // linked, and a null photo clears the link.
            if (photoObj != null) {
                Long cachephoto = cache.get(photoObj);
                if (cachephoto == null) {
                    cachephoto = PhotoStoredObjectRealmProxy.insertOrUpdate(realm, photoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.photoIndex, objKey, cachephoto, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.photoIndex, objKey);
            }

            OsList questionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.questionsIndex);
            RealmList<YesNoTestQuestionStoredObject> questionsList = object.realmGet$questions();
            // Same in-place or clear-and-refill rule for the questions list.
            if (questionsList != null && questionsList.size() == questionsOsList.size()) {
                int objectCount = questionsList.size();
                for (int i = 0; i < objectCount; i++) {
                    YesNoTestQuestionStoredObject questionsItem = questionsList.get(i);
                    Long cacheItemIndexquestions = cache.get(questionsItem);
                    if (cacheItemIndexquestions == null) {
                        cacheItemIndexquestions = YesNoTestQuestionStoredObjectRealmProxy.insertOrUpdate(realm, questionsItem, cache);
                    }
                    questionsOsList.setRow(i, cacheItemIndexquestions);
                }
            } else {
                questionsOsList.removeAll();
                if (questionsList != null) {
                    for (YesNoTestQuestionStoredObject questionsItem : questionsList) {
                        Long cacheItemIndexquestions = cache.get(questionsItem);
                        if (cacheItemIndexquestions == null) {
                            cacheItemIndexquestions = YesNoTestQuestionStoredObjectRealmProxy.insertOrUpdate(realm, questionsItem, cache);
                        }
                        questionsOsList.addRow(cacheItemIndexquestions);
                    }
                }
            }

            // questionsCount is widened to long and overwrites the stored value on every pass.
            Table.nativeSetLong(tableNativePtr, columnInfo.questionsCountIndex, objKey, object.realmGet$questionsCount(), false);

            OsList resultsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.resultsIndex);
            RealmList<YesNoTestResultStoredObject> resultsList = object.realmGet$results();
            // Same in-place or clear-and-refill rule for the results list.
            if (resultsList != null && resultsList.size() == resultsOsList.size()) {
                int objectCount = resultsList.size();
                for (int i = 0; i < objectCount; i++) {
                    YesNoTestResultStoredObject resultsItem = resultsList.get(i);
                    Long cacheItemIndexresults = cache.get(resultsItem);
                    if (cacheItemIndexresults == null) {
                        cacheItemIndexresults = YesNoTestResultStoredObjectRealmProxy.insertOrUpdate(realm, resultsItem, cache);
                    }
                    resultsOsList.setRow(i, cacheItemIndexresults);
                }
            } else {
                resultsOsList.removeAll();
                if (resultsList != null) {
                    for (YesNoTestResultStoredObject resultsItem : resultsList) {
                        Long cacheItemIndexresults = cache.get(resultsItem);
                        if (cacheItemIndexresults == null) {
                            cacheItemIndexresults = YesNoTestResultStoredObjectRealmProxy.insertOrUpdate(realm, resultsItem, cache);
                        }
                        resultsOsList.addRow(cacheItemIndexresults);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth, returning null past that
     * depth or for a null input. The cache maps each managed object to its copy and to the
     * shallowest depth at which that copy was filled, so objects shared in the graph keep a single
     * copy.
     */
    public static YesNoTestStoredObject createDetachedCopy(YesNoTestStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        YesNoTestStoredObject unmanagedObject;
        // A first visit creates the copy and caches it before any field is read, so a link that
        // leads back here while the copy is still being filled gets the same instance.
        if (cachedObject == null) {
            unmanagedObject = new YesNoTestStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: first filled at depth 2, then met at depth 1: 1 < 2, so minDepth becomes 1
            // and the fields are re-read into the same copy, reaching one level further. Met again
            // at depth 3, 3 >= 1 and the copy is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (YesNoTestStoredObject)cachedObject.object;
            }
            unmanagedObject = (YesNoTestStoredObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$testId(realmObject.realmGet$testId());
        // At maxDepth the lists are set to null, so a list cut off by depth reads as null while a
        // copied empty list reads as empty.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$answersOptions(null);
        } else {
            RealmList<YesNoTestAnswerStoredObject> managedanswersOptionsList = realmObject.realmGet$answersOptions();
            RealmList<YesNoTestAnswerStoredObject> unmanagedanswersOptionsList = new RealmList<YesNoTestAnswerStoredObject>();
            unmanagedObject.realmSet$answersOptions(unmanagedanswersOptionsList);
            // Each element is copied one level deeper; with currentDepth 0 and maxDepth 1,
            // elements are copied at depth 1 and their own lists are cut off there.
            int nextDepth = currentDepth + 1;
            int size = managedanswersOptionsList.size();
            for (int i = 0; i < size; i++) {
                YesNoTestAnswerStoredObject item = YesNoTestAnswerStoredObjectRealmProxy.createDetachedCopy(managedanswersOptionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedanswersOptionsList.add(item);
            }
        }
        // Scalars are copied at every depth, including maxDepth; only links are limited.
        unmanagedObject.realmSet$description(realmObject.realmGet$description());

        // No depth test is made here: the photo is handed currentDepth + 1, and
        // PhotoStoredObjectRealmProxy.createDetachedCopy applies the limit, returning null when
        // given a null photo.
        unmanagedObject.realmSet$photo(PhotoStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$photo(), (currentDepth + 1), maxDepth, cache));
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$questions(null);
        } else {
            RealmList<YesNoTestQuestionStoredObject> managedquestionsList = realmObject.realmGet$questions();
            RealmList<YesNoTestQuestionStoredObject> unmanagedquestionsList = new RealmList<YesNoTestQuestionStoredObject>();
            unmanagedObject.realmSet$questions(unmanagedquestionsList);
            int nextDepth = currentDepth + 1;
            int size = managedquestionsList.size();
            for (int i = 0; i < size; i++) {
                YesNoTestQuestionStoredObject item = YesNoTestQuestionStoredObjectRealmProxy.createDetachedCopy(managedquestionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedquestionsList.add(item);
            }
        }

        // questionsCount is copied as is, independent of how many questions were copied.
        unmanagedObject.realmSet$questionsCount(realmObject.realmGet$questionsCount());
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$results(null);
        } else {
            RealmList<YesNoTestResultStoredObject> managedresultsList = realmObject.realmGet$results();
            RealmList<YesNoTestResultStoredObject> unmanagedresultsList = new RealmList<YesNoTestResultStoredObject>();
            unmanagedObject.realmSet$results(unmanagedresultsList);
            int nextDepth = currentDepth + 1;
            int size = managedresultsList.size();
            for (int i = 0; i < size; i++) {
                YesNoTestResultStoredObject item = YesNoTestResultStoredObjectRealmProxy.createDetachedCopy(managedresultsList.get(i), nextDepth, maxDepth, cache);
                unmanagedresultsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row of realmObject with every field of newObject and returns
     * realmObject itself. All values, including lists rebuilt from cache hits or from recursive
     * copyOrUpdate calls forced to update true, are gathered in the builder and applied together
     * by updateExistingTopLevelObject.
     */
    static YesNoTestStoredObject update(Realm realm, YesNoTestStoredObjectColumnInfo columnInfo, YesNoTestStoredObject realmObject, YesNoTestStoredObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(YesNoTestStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // testId comes from newObject; in copyOrUpdate it was the key that located realmObject's
        // row, so the value written matches the row.
        builder.addString(columnInfo.testIdIndex, newObject.realmGet$testId());

        RealmList<YesNoTestAnswerStoredObject> answersOptionsList = newObject.realmGet$answersOptions();
        if (answersOptionsList != null) {
            RealmList<YesNoTestAnswerStoredObject> answersOptionsManagedCopy = new RealmList<YesNoTestAnswerStoredObject>();
            for (int i = 0; i < answersOptionsList.size(); i++) {
                YesNoTestAnswerStoredObject answersOptionsItem = answersOptionsList.get(i);
                YesNoTestAnswerStoredObject cacheanswersOptions = (YesNoTestAnswerStoredObject) cache.get(answersOptionsItem);
                if (cacheanswersOptions != null) {
                    answersOptionsManagedCopy.add(cacheanswersOptions);
                } else {
                    answersOptionsManagedCopy.add(YesNoTestAnswerStoredObjectRealmProxy.copyOrUpdate(realm, (YesNoTestAnswerStoredObjectRealmProxy.YesNoTestAnswerStoredObjectColumnInfo) realm.getSchema().getColumnInfo(YesNoTestAnswerStoredObject.class), answersOptionsItem, true, cache, flags));
                }
            }
            // The managed copy replaces the whole stored list, keeping the source order.
            builder.addObjectList(columnInfo.answersOptionsIndex, answersOptionsManagedCopy);
        } else {
            // A null source list is stored as an empty list, clearing any links the row had.
            builder.addObjectList(columnInfo.answersOptionsIndex, new RealmList<YesNoTestAnswerStoredObject>());
        }

        builder.addString(columnInfo.descriptionIndex, newObject.realmGet$description());

        PhotoStoredObject photoObj = newObject.realmGet$photo();
        if (photoObj == null) {
            // A null photo is written as a cleared link.
            builder.addNull(columnInfo.photoIndex);
        } else {
            PhotoStoredObject cachephoto = (PhotoStoredObject) cache.get(photoObj);
            if (cachephoto != null) {
                builder.addObject(columnInfo.photoIndex, cachephoto);
            } else {
                builder.addObject(columnInfo.photoIndex, PhotoStoredObjectRealmProxy.copyOrUpdate(realm, (PhotoStoredObjectRealmProxy.PhotoStoredObjectColumnInfo) realm.getSchema().getColumnInfo(PhotoStoredObject.class), photoObj, true, cache, flags));
            }
        }

        RealmList<YesNoTestQuestionStoredObject> questionsList = newObject.realmGet$questions();
        if (questionsList != null) {
            RealmList<YesNoTestQuestionStoredObject> questionsManagedCopy = new RealmList<YesNoTestQuestionStoredObject>();
            for (int i = 0; i < questionsList.size(); i++) {
                YesNoTestQuestionStoredObject questionsItem = questionsList.get(i);
                YesNoTestQuestionStoredObject cachequestions = (YesNoTestQuestionStoredObject) cache.get(questionsItem);
                if (cachequestions != null) {
                    questionsManagedCopy.add(cachequestions);
                } else {
                    questionsManagedCopy.add(YesNoTestQuestionStoredObjectRealmProxy.copyOrUpdate(realm, (YesNoTestQuestionStoredObjectRealmProxy.YesNoTestQuestionStoredObjectColumnInfo) realm.getSchema().getColumnInfo(YesNoTestQuestionStoredObject.class), questionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.questionsIndex, questionsManagedCopy);
        } else {
            // A null questions list is stored as an empty list.
            builder.addObjectList(columnInfo.questionsIndex, new RealmList<YesNoTestQuestionStoredObject>());
        }

        builder.addInteger(columnInfo.questionsCountIndex, newObject.realmGet$questionsCount());

        RealmList<YesNoTestResultStoredObject> resultsList = newObject.realmGet$results();
        if (resultsList != null) {
            RealmList<YesNoTestResultStoredObject> resultsManagedCopy = new RealmList<YesNoTestResultStoredObject>();
            for (int i = 0; i < resultsList.size(); i++) {
                YesNoTestResultStoredObject resultsItem = resultsList.get(i);
                YesNoTestResultStoredObject cacheresults = (YesNoTestResultStoredObject) cache.get(resultsItem);
                if (cacheresults != null) {
                    resultsManagedCopy.add(cacheresults);
                } else {
                    resultsManagedCopy.add(YesNoTestResultStoredObjectRealmProxy.copyOrUpdate(realm, (YesNoTestResultStoredObjectRealmProxy.YesNoTestResultStoredObjectColumnInfo) realm.getSchema().getColumnInfo(YesNoTestResultStoredObject.class), resultsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.resultsIndex, resultsManagedCopy);
        } else {
            // A null results list is stored as an empty list.
            builder.addObjectList(columnInfo.resultsIndex, new RealmList<YesNoTestResultStoredObject>());
        }

        // Every value is applied in this one call; until it runs the row still holds its old
        // values.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they have the same class, Realm path, frozen state and Realm
     * version, and point at the same table and object key. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        YesNoTestStoredObjectProxy aYesNoTestStoredObject = (YesNoTestStoredObjectProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aYesNoTestStoredObject.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Two null paths count as equal; a null and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Versions are compared, so the same row seen in different snapshots of one file does not
        // count as equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aYesNoTestStoredObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, after the cheaper checks that the rows sit in the same
        // table of the same Realm.
        if (proxyState.getRow$realm().getObjectKey() != aYesNoTestStoredObject.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines the path, the table name and the object key with the 17 and 31 multipliers; equals
     * compares all three, so equal proxies get equal hashes. Frozen state and version are left
     * out, which keeps the hash equal for any two proxies that equals accepts.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The key's two halves are folded together: key 4294967297 gives 4294967297 ^ 1 =
        // 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" for an invalid proxy before any column is read, since the
        // getters below would fail on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists each property in schema order; link lists appear only as their sizes and the photo
        // only as its type name or "null".
        StringBuilder stringBuilder = new StringBuilder("YesNoTestStoredObject = proxy[");
        stringBuilder.append("{testId:");
        stringBuilder.append(realmGet$testId() != null ? realmGet$testId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answersOptions:");
        stringBuilder.append("RealmList<YesNoTestAnswerStoredObject>[").append(realmGet$answersOptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photo:");
        stringBuilder.append(realmGet$photo() != null ? "PhotoStoredObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questions:");
        stringBuilder.append("RealmList<YesNoTestQuestionStoredObject>[").append(realmGet$questions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questionsCount:");
        stringBuilder.append(realmGet$questionsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{results:");
        stringBuilder.append("RealmList<YesNoTestResultStoredObject>[").append(realmGet$results().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
