/*
 * Maps NewsDetailsStoredObject onto a Realm table of 49 columns: accessors for a managed instance,
 * plus static routines that copy, insert, update and detach objects of this class. A managed
 * instance reaches its row only through proxyState and the column keys in columnInfo, and q()
 * fills both once from the BaseRealm.l context. List getters cache their RealmList per field.
 * copyOrUpdate chooses update() or copy() by looking up the id primary key; insertOrUpdate and
 * insertOrUpdateAll write rows by key using a shared cache; createDetachedCopy builds plain copies
 * down to a depth limit. The schema, the column info and the accessors must name the same columns.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement;
import ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.Row;
import unnamed.RealmObjectProxy;

/**
 * Managed proxy that maps the fields of NewsDetailsStoredObject onto Realm table columns.
 */
public class NewsDetailsStoredObjectRealmProxy extends NewsDetailsStoredObject
        implements RealmObjectProxy
{
    /**
     * Built once during class initialization by createExpectedObjectSchemaInfo, before any
     * instance exists. getExpectedObjectSchemaInfo hands it out unchanged. Because it is computed
     * in a static initializer, an exception while building it surfaces as a class initialization
     * error the first time the class is touched, not at the call that needed the schema.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Column keys read by every accessor. It is assigned only in q(), from the context's c() cast
     * to NewsDetailsStoredObjectColumnInfo. Before that it is null, and any realmGet$ or realmSet$
     * that reads an index from it throws NullPointerException. The cast requires the context to
     * hold column info of exactly this class, such as the object createColumnInfo returns.
     */
    private NewsDetailsStoredObjectColumnInfo columnInfo;
    /**
     * State object behind every accessor; each one goes through proxyState.f() or proxyState.g()
     * before touching data. It is created only in q(). The field has no initializer, so a value
     * assigned before the constructor body runs is kept. The constructor body depends on that,
     * because it calls proxyState.p().
     */
    private ProxyState<NewsDetailsStoredObject> proxyState;
    /**
     * Lazy caches for the fifteen list columns, one member per list. Each getter wraps the OsList
     * for its column on the first call and returns the same wrapper afterwards. Setters fetch a
     * fresh OsList and never reset these members. formatsList, rubricsList and themesList share
     * the element type CategoryStoredObject, and detailsListList and leadList share BlockElement,
     * but each wraps its own column key. Keep them apart when adding or renaming a list.
     */
    private RealmList<String> authorsList;
    private RealmList<CategoryStoredObject> formatsList;
    private RealmList<String> headerKeywordsList;
    private RealmList<LinkedNewsStoredObject> linksList;
    private RealmList<PostItemStoredObject> postsList;
    private RealmList<CategoryStoredObject> rubricsList;
    private RealmList<String> socialShareList;
    private RealmList<String> tagsList;
    private RealmList<BlockElement> detailsListList;
    private RealmList<CategoryStoredObject> themesList;
    private RealmList<TestResultStoredObject> testResultsList;
    private RealmList<PollResultStoredObject> pollResultsList;
    private RealmList<VoteStoredObject> votesList;
    private RealmList<CardItemStoredObject> cardsList;
    private RealmList<BlockElement> leadList;

    /**
     * Holds one long per persisted property, 49 in all, each filled by a(name, name,
     * objectSchemaInfo) in the constructor. Accessors and the static copy and insert routines
     * address the row with these values. The field list, the a(...) calls, the assignments in
     * b(...) and the properties in createExpectedObjectSchemaInfo must therefore name the same
     * properties. A field missing from the constructor stays 0, and one missing from b(...) keeps
     * dst's old value.
     */
    static final class NewsDetailsStoredObjectColumnInfo extends ColumnInfo {
        long idIndex;
        long authorsIndex;
        long commentsCountIndex;
        long commercialLabelIndex;
        long customUrlIndex;
        long formatsIndex;
        long headerIndex;
        long headerKeywordsIndex;
        long isCommentsAllowedIndex;
        long isCommercialIndex;
        long hasMainPhotoCommercialLabelIndex;
        long isCriminalIndex;
        long isMatureContentIndex;
        long isValidatedIndex;
        long linksIndex;
        long mainPhotoIndex;
        long postsIndex;
        long publishAtIndex;
        long rubricsIndex;
        long rugionCommentsUuidIndex;
        long seoTitleIndex;
        long socialShareIndex;
        long sourceAndAuthorsIndex;
        long subheaderIndex;
        long tagsIndex;
        long trendIndex;
        long detailsListIndex;
        long themesIndex;
        long testResultsIndex;
        long totalTestCountIndex;
        long pollResultsIndex;
        long typeIndex;
        long updatesStatusIndex;
        long urlIndex;
        long urlCommentIndex;
        long viewsCountIndex;
        long updateTimeStampIndex;
        long isFavoriteIndex;
        long lastVisitedTimeStampIndex;
        long votesIndex;
        long userVoteIndex;
        long aliasIndex;
        long metaThemeNameIndex;
        long cardsIndex;
        long isBaaIndex;
        long isContraindicationsIndex;
        long isCreditRisksIndex;
        long isFinancialRisksIndex;
        long leadIndex;

        /**
         * Looks up the object schema stored under "NewsDetailsStoredObject" in schemaInfo and
         * fills every index field from it. The 49 passed to super equals the number of a(...)
         * calls that follow, and those calls run in the order of createExpectedObjectSchemaInfo.
         * Keep the count, the calls and the field list in step when a column is added or removed.
         */
        NewsDetailsStoredObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(49);
            // This literal matches the class name given to the OsObjectSchemaInfo builder in
            // createExpectedObjectSchemaInfo; keep the two literals identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("NewsDetailsStoredObject");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.authorsIndex = a("authors", "authors", objectSchemaInfo);
            this.commentsCountIndex = a("commentsCount", "commentsCount", objectSchemaInfo);
            this.commercialLabelIndex = a("commercialLabel", "commercialLabel", objectSchemaInfo);
            this.customUrlIndex = a("customUrl", "customUrl", objectSchemaInfo);
            this.formatsIndex = a("formats", "formats", objectSchemaInfo);
            this.headerIndex = a("header", "header", objectSchemaInfo);
            this.headerKeywordsIndex = a("headerKeywords", "headerKeywords", objectSchemaInfo);
            this.isCommentsAllowedIndex = a("isCommentsAllowed", "isCommentsAllowed", objectSchemaInfo);
            this.isCommercialIndex = a("isCommercial", "isCommercial", objectSchemaInfo);
            this.hasMainPhotoCommercialLabelIndex = a("hasMainPhotoCommercialLabel", "hasMainPhotoCommercialLabel", objectSchemaInfo);
            this.isCriminalIndex = a("isCriminal", "isCriminal", objectSchemaInfo);
            this.isMatureContentIndex = a("isMatureContent", "isMatureContent", objectSchemaInfo);
            this.isValidatedIndex = a("isValidated", "isValidated", objectSchemaInfo);
            this.linksIndex = a("links", "links", objectSchemaInfo);
            this.mainPhotoIndex = a("mainPhoto", "mainPhoto", objectSchemaInfo);
            this.postsIndex = a("posts", "posts", objectSchemaInfo);
            this.publishAtIndex = a("publishAt", "publishAt", objectSchemaInfo);
            this.rubricsIndex = a("rubrics", "rubrics", objectSchemaInfo);
            this.rugionCommentsUuidIndex = a("rugionCommentsUuid", "rugionCommentsUuid", objectSchemaInfo);
            this.seoTitleIndex = a("seoTitle", "seoTitle", objectSchemaInfo);
            this.socialShareIndex = a("socialShare", "socialShare", objectSchemaInfo);
            this.sourceAndAuthorsIndex = a("sourceAndAuthors", "sourceAndAuthors", objectSchemaInfo);
            this.subheaderIndex = a("subheader", "subheader", objectSchemaInfo);
            this.tagsIndex = a("tags", "tags", objectSchemaInfo);
            this.trendIndex = a("trend", "trend", objectSchemaInfo);
            this.detailsListIndex = a("detailsList", "detailsList", objectSchemaInfo);
            this.themesIndex = a("themes", "themes", objectSchemaInfo);
            this.testResultsIndex = a("testResults", "testResults", objectSchemaInfo);
            this.totalTestCountIndex = a("totalTestCount", "totalTestCount", objectSchemaInfo);
            this.pollResultsIndex = a("pollResults", "pollResults", objectSchemaInfo);
            this.typeIndex = a("type", "type", objectSchemaInfo);
            this.updatesStatusIndex = a("updatesStatus", "updatesStatus", objectSchemaInfo);
            this.urlIndex = a("url", "url", objectSchemaInfo);
            this.urlCommentIndex = a("urlComment", "urlComment", objectSchemaInfo);
            this.viewsCountIndex = a("viewsCount", "viewsCount", objectSchemaInfo);
            this.updateTimeStampIndex = a("updateTimeStamp", "updateTimeStamp", objectSchemaInfo);
            this.isFavoriteIndex = a("isFavorite", "isFavorite", objectSchemaInfo);
            this.lastVisitedTimeStampIndex = a("lastVisitedTimeStamp", "lastVisitedTimeStamp", objectSchemaInfo);
            this.votesIndex = a("votes", "votes", objectSchemaInfo);
            this.userVoteIndex = a("userVote", "userVote", objectSchemaInfo);
            this.aliasIndex = a("alias", "alias", objectSchemaInfo);
            this.metaThemeNameIndex = a("metaThemeName", "metaThemeName", objectSchemaInfo);
            this.cardsIndex = a("cards", "cards", objectSchemaInfo);
            this.isBaaIndex = a("isBaa", "isBaa", objectSchemaInfo);
            this.isContraindicationsIndex = a("isContraindications", "isContraindications", objectSchemaInfo);
            this.isCreditRisksIndex = a("isCreditRisks", "isCreditRisks", objectSchemaInfo);
            this.isFinancialRisksIndex = a("isFinancialRisks", "isFinancialRisks", objectSchemaInfo);
            this.leadIndex = a("lead", "lead", objectSchemaInfo);
        }

        /**
         * Copies all 49 index fields from src to dst, one assignment each, so afterwards dst
         * addresses the same columns as src. Both arguments are cast to
         * NewsDetailsStoredObjectColumnInfo, so column info of another class throws
         * ClassCastException here. Every new index field needs its own line in this method, or dst
         * keeps its previous value for that field.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final NewsDetailsStoredObjectColumnInfo src_ = (NewsDetailsStoredObjectColumnInfo) src;
            final NewsDetailsStoredObjectColumnInfo dst_ = (NewsDetailsStoredObjectColumnInfo) dst;
            dst_.idIndex = src_.idIndex;
            dst_.authorsIndex = src_.authorsIndex;
            dst_.commentsCountIndex = src_.commentsCountIndex;
            dst_.commercialLabelIndex = src_.commercialLabelIndex;
            dst_.customUrlIndex = src_.customUrlIndex;
            dst_.formatsIndex = src_.formatsIndex;
            dst_.headerIndex = src_.headerIndex;
            dst_.headerKeywordsIndex = src_.headerKeywordsIndex;
            dst_.isCommentsAllowedIndex = src_.isCommentsAllowedIndex;
            dst_.isCommercialIndex = src_.isCommercialIndex;
            dst_.hasMainPhotoCommercialLabelIndex = src_.hasMainPhotoCommercialLabelIndex;
            dst_.isCriminalIndex = src_.isCriminalIndex;
            dst_.isMatureContentIndex = src_.isMatureContentIndex;
            dst_.isValidatedIndex = src_.isValidatedIndex;
            dst_.linksIndex = src_.linksIndex;
            dst_.mainPhotoIndex = src_.mainPhotoIndex;
            dst_.postsIndex = src_.postsIndex;
            dst_.publishAtIndex = src_.publishAtIndex;
            dst_.rubricsIndex = src_.rubricsIndex;
            dst_.rugionCommentsUuidIndex = src_.rugionCommentsUuidIndex;
            dst_.seoTitleIndex = src_.seoTitleIndex;
            dst_.socialShareIndex = src_.socialShareIndex;
            dst_.sourceAndAuthorsIndex = src_.sourceAndAuthorsIndex;
            dst_.subheaderIndex = src_.subheaderIndex;
            dst_.tagsIndex = src_.tagsIndex;
            dst_.trendIndex = src_.trendIndex;
            dst_.detailsListIndex = src_.detailsListIndex;
            dst_.themesIndex = src_.themesIndex;
            dst_.testResultsIndex = src_.testResultsIndex;
            dst_.totalTestCountIndex = src_.totalTestCountIndex;
            dst_.pollResultsIndex = src_.pollResultsIndex;
            dst_.typeIndex = src_.typeIndex;
            dst_.updatesStatusIndex = src_.updatesStatusIndex;
            dst_.urlIndex = src_.urlIndex;
            dst_.urlCommentIndex = src_.urlCommentIndex;
            dst_.viewsCountIndex = src_.viewsCountIndex;
            dst_.updateTimeStampIndex = src_.updateTimeStampIndex;
            dst_.isFavoriteIndex = src_.isFavoriteIndex;
            dst_.lastVisitedTimeStampIndex = src_.lastVisitedTimeStampIndex;
            dst_.votesIndex = src_.votesIndex;
            dst_.userVoteIndex = src_.userVoteIndex;
            dst_.aliasIndex = src_.aliasIndex;
            dst_.metaThemeNameIndex = src_.metaThemeNameIndex;
            dst_.cardsIndex = src_.cardsIndex;
            dst_.isBaaIndex = src_.isBaaIndex;
            dst_.isContraindicationsIndex = src_.isContraindicationsIndex;
            dst_.isCreditRisksIndex = src_.isCreditRisksIndex;
            dst_.isFinancialRisksIndex = src_.isFinancialRisksIndex;
            dst_.leadIndex = src_.leadIndex;
        }
    }

    /**
     * The body only calls proxyState.p(), so proxyState must already be set for this instance when
     * the body runs; otherwise that call throws NullPointerException. q() is the only place in
     * this class that assigns it. Within this file, instances are created only in newProxyInstance
     * and copyOrUpdate, each time between objectContext.g(...) and objectContext.a() on the
     * BaseRealm.l context that q() reads.
     */
    NewsDetailsStoredObjectRealmProxy() {
        proxyState.p();
    }

    /**
     * Fills columnInfo and proxyState from the BaseRealm.l context. The null test makes it take
     * effect once per instance: later calls return at once and keep the first state, even if the
     * context now holds other values. The values come from whatever the context holds at call
     * time. newProxyInstance and copyOrUpdate call objectContext.g(...) with this class's row and
     * column info right before constructing.
     */
    @Override
    public void q() {
        if (proxyState != null) {
            return;
        }

        // The cast of c() throws ClassCastException if the context currently holds column info of
        // another class. copyOrUpdate passes its NewsDetailsStoredObjectColumnInfo argument to
        // g(...), which satisfies the cast.
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        columnInfo = (NewsDetailsStoredObjectColumnInfo) context.c();
        proxyState = new ProxyState<NewsDetailsStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Returns the same ProxyState the accessors use, not a copy. Other code in this class reads a
     * linked proxy's row key as ((RealmObjectProxy) x).B().g().K() and its realm as B().f(). These
     * are the same expressions hashCode and equals use for this object, so what B() returns
     * decides how links to this object are written and compared.
     */
    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    /**
     * Reads the primary key on every call; nothing is cached. The stored value comes back through
     * a (long) cast, the same form used by commentsCount, viewsCount, updateTimeStamp and
     * lastVisitedTimeStamp, whereas totalTestCount uses (int).
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$id() {
        proxyState.f().l();
        return (long) proxyState.g().C(columnInfo.idIndex);
    }

    /**
     * The primary key cannot change through this setter. When proxyState.i() is true the call is
     * dropped without error. Otherwise it always throws RealmException, even if value equals the
     * stored id, for example when setting 42 on an object whose id is already 42. copy and update
     * pass the id to the OsObjectBuilder, and insertOrUpdate passes it to createRowWithPrimaryKey,
     * so none of them rely on this setter.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.i()) {
            // Primary keys are not allowed to be changed after object is created.
            return;
        } else {
            // l() runs before the throw, as in every accessor, so if l() itself throws, the caller
            // sees that exception instead of the primary-key message.
            proxyState.f().l();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Builds the wrapper once from w(authorsIndex, STRING_LIST) and keeps it in authorsList.
     * String lists use w(...) with a RealmFieldType argument, while object lists such as formats
     * use D(...) with only the index; keep that pairing when adding a list column. The l() call
     * still runs every time, even when the cached list is returned.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<String> realmGet$authors() {
        proxyState.f().l();
        // use the cached value if available
        if (authorsList != null) {
            return authorsList;
        } else {
            OsList osList = proxyState.g().w(columnInfo.authorsIndex, RealmFieldType.STRING_LIST);
            authorsList = new RealmList<String>(String.class, osList, proxyState.f());
            return authorsList;
        }
    }

    /**
     * Replaces the whole list. When proxyState.i() is true, it writes only if proxyState.d() is
     * true and "authors" is not in proxyState.e(); any other combination returns silently and
     * leaves the stored list untouched. When it does write, both branches share the steps below,
     * with no conversion of elements, since strings need none.
     */
    @Override
    public void realmSet$authors(RealmList<String> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("authors")) {
                return;
            }
        }
        proxyState.f().l();
        OsList osList = proxyState.g().w(columnInfo.authorsIndex, RealmFieldType.STRING_LIST);
        // K() is called before the null test, so a null value still passes through K() and then
        // returns with nothing appended. Null and an empty list therefore lead to the same calls.
        osList.K();
        if (value == null) {
            return;
        }

        // Elements go in iteration order, null ones to h() and the rest to l(item); for ["a",
        // null, "b"] the calls are l("a"), h(), l("b"). Duplicates are appended as often as they
        // occur, since nothing here checks for them.
        for (java.lang.String item : value) {
            if (item == null) {
                osList.h();
            } else {
                osList.l(item);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$commentsCount() {
        proxyState.f().l();
        return (long) proxyState.g().C(columnInfo.commentsCountIndex);
    }

    /**
     * Two write paths. When proxyState.i() is true, the value is written only if proxyState.d() is
     * true, through row.m().O(commentsCountIndex, row.K(), value, true). Otherwise l() runs and
     * the value goes to proxyState.g().p(commentsCountIndex, value). Unlike the list and link
     * setters, this guard never consults proxyState.e(), so no field name can exclude a scalar
     * column.
     */
    @Override
    public void realmSet$commentsCount(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.commentsCountIndex, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().p(columnInfo.commentsCountIndex, value);
        }
    }

    /**
     * Returns null when I(commercialLabelIndex) is true. Otherwise it calls y(...) with the class,
     * the key from O(commercialLabelIndex), false and an empty list. Unlike the list getters, the
     * result is not kept in a member, so every call goes through y(...) again.
     */
    @Override
    public CommercialLabelStoredObject realmGet$commercialLabel() {
        proxyState.f().l();
        if (proxyState.g().I(columnInfo.commercialLabelIndex)) {
            return null;
        }
        return proxyState.f().y(CommercialLabelStoredObject.class, proxyState.g().O(columnInfo.commercialLabelIndex), false, Collections.emptyList());
    }

    /**
     * Writes one link. With proxyState.i() true, it returns unless d() holds and "commercialLabel"
     * is absent from e(). An unmanaged value is first replaced by realm.O0(value), and the key is
     * written with row.m().N(...). Otherwise the value is used as given and written with
     * proxyState.g().o(...). In both branches null goes to F(commercialLabelIndex), and a non-null
     * value passes through proxyState.c(value) before its row key is read.
     */
    @Override
    public void realmSet$commercialLabel(CommercialLabelStoredObject value) {
        // This cast runs before any test, so f() must return a Realm even for a null value or for
        // a call that then returns early. A ClassCastException here stops the setter before
        // anything is written.
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("commercialLabel")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.O0(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.F(columnInfo.commercialLabelIndex);
            } else {
                proxyState.c(value);
                row.m().N(columnInfo.commercialLabelIndex, row.K(), ((RealmObjectProxy) value).B().g().K(), true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().F(columnInfo.commercialLabelIndex);
            } else {
                proxyState.c(value);
                // No O0 step runs on this branch, so value must already be a RealmObjectProxy; a
                // plain object fails at the cast with ClassCastException before o(...) is reached.
                proxyState.g().o(columnInfo.commercialLabelIndex, ((RealmObjectProxy) value).B().g().K());
            }
        }
    }

    /**
     * Returns whatever V(customUrlIndex) yields, cast to String, including null. customUrl is a
     * STRING column, and its last flag in createExpectedObjectSchemaInfo is false, unlike the
     * INTEGER and BOOLEAN columns.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$customUrl() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.customUrlIndex);
    }

    /**
     * Null and non-null values take separate calls on both branches: P(...) or Q(...) through
     * row.m() when proxyState.i() is true, and N(index) or l(index, value) on the row otherwise.
     * The guard checks only d(), never e(), so no field name can exclude a string column the way
     * it excludes list and link columns.
     */
    @Override
    public void realmSet$customUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.customUrlIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.customUrlIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.customUrlIndex);
            } else {
                proxyState.g().l(columnInfo.customUrlIndex, value);
            }
        }
    }

    /**
     * Same lazy caching as realmGet$authors, except that the OsList comes from D(formatsIndex),
     * the form every object list in this class uses, and the wrapper is typed
     * CategoryStoredObject.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<CategoryStoredObject> realmGet$formats() {
        proxyState.f().l();
        // use the cached value if available
        if (formatsList != null) {
            return formatsList;
        } else {
            OsList osList = proxyState.g().D(columnInfo.formatsIndex);
            formatsList = new RealmList<CategoryStoredObject>(CategoryStoredObject.class, osList, proxyState.f());
            return formatsList;
        }
    }

    /**
     * Sets the whole formats list. With proxyState.i() true, it returns silently unless d() holds
     * and "formats" is absent from e(). When value.p() is false, it then rebuilds value so that
     * each element is managed. On the other branch the list is written as given, so every element
     * must already be a proxy.
     */
    @Override
    public void realmSet$formats(RealmList<CategoryStoredObject> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("formats")) {
                return;
            }
            // The rebuilt list keeps null and managed items as they are and replaces each other
            // item with realm.O0(item), in the same order: [managed A, plain B, null] becomes [A,
            // O0(B), null]. The caller's list is left alone; only the local value now points at
            // the new list.
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<CategoryStoredObject> original = value;
                value = new RealmList<CategoryStoredObject>();
                for (CategoryStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList osList = proxyState.g().D(columnInfo.formatsIndex);
        int objects;
        // Chooses by size. When value has exactly Y() elements, each position i is overwritten
        // with V(i, key). When the sizes differ, or value is null, K() runs and every key is
        // appended with k(key). Examples: 3 stored and 3 given gives three V calls; 3 stored and 2
        // given gives K() then two k calls; null gives K() and nothing else.
        if (value != null && value.size() == osList.Y()) {
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                // The key is read from the element's own ProxyState through B().g().K(), after
                // proxyState.c(linkedObject) has run for that element. Every element is cast to
                // RealmObjectProxy here, so a null element fails at B() with NullPointerException
                // unless c(...) stops it first.
                osList.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$header() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.headerIndex);
    }

    /**
     * Same routing as realmSet$customUrl: null goes to P(...) or N(...), text to Q(...) or l(...),
     * chosen by proxyState.i(). There is no trimming or length check; the string is written
     * exactly as passed.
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
            } else {
                row.m().Q(columnInfo.headerIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.headerIndex);
            } else {
                proxyState.g().l(columnInfo.headerIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<String> realmGet$headerKeywords() {
        proxyState.f().l();
        // use the cached value if available
        if (headerKeywordsList != null) {
            return headerKeywordsList;
        } else {
            OsList osList = proxyState.g().w(columnInfo.headerKeywordsIndex, RealmFieldType.STRING_LIST);
            headerKeywordsList = new RealmList<String>(String.class, osList, proxyState.f());
            return headerKeywordsList;
        }
    }

    /**
     * Same replace-all steps as realmSet$authors, but the exclusion looks for the literal
     * "headerKeywords" in proxyState.e(). Renaming the field means changing this literal too, or
     * the exclusion no longer matches it.
     */
    @Override
    public void realmSet$headerKeywords(RealmList<String> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("headerKeywords")) {
                return;
            }
        }
        proxyState.f().l();
        OsList osList = proxyState.g().w(columnInfo.headerKeywordsIndex, RealmFieldType.STRING_LIST);
        osList.K();
        if (value == null) {
            return;
        }

        for (java.lang.String item : value) {
            if (item == null) {
                osList.h();
            } else {
                osList.l(item);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isCommentsAllowed() {
        proxyState.f().l();
        return (boolean) proxyState.g().S(columnInfo.isCommentsAllowedIndex);
    }

    /**
     * Booleans follow the scalar pattern: K(...) through row.m() with row.K() when proxyState.i()
     * and d() are both true, and z(...) on the row otherwise. A primitive boolean has no null
     * case, which fits the true last flag every BOOLEAN column gets in
     * createExpectedObjectSchemaInfo.
     */
    @Override
    public void realmSet$isCommentsAllowed(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().K(columnInfo.isCommentsAllowedIndex, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().z(columnInfo.isCommentsAllowedIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isCommercial() {
        proxyState.f().l();
        return (boolean) proxyState.g().S(columnInfo.isCommercialIndex);
    }

    /**
     * Writing false is an ordinary write of the value; no separate path clears the column. The
     * same holds for every boolean setter in this class.
     */
    @Override
    public void realmSet$isCommercial(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().K(columnInfo.isCommercialIndex, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().z(columnInfo.isCommercialIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$hasMainPhotoCommercialLabel() {
        proxyState.f().l();
        return (boolean) proxyState.g().S(columnInfo.hasMainPhotoCommercialLabelIndex);
    }

    /**
     * This flag lives in its own column and is not derived from mainPhoto or commercialLabel.
     * Setting either link does not change it, and this setter does not touch the links.
     */
    @Override
    public void realmSet$hasMainPhotoCommercialLabel(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().K(columnInfo.hasMainPhotoCommercialLabelIndex, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().z(columnInfo.hasMainPhotoCommercialLabelIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isCriminal() {
        proxyState.f().l();
        return (boolean) proxyState.g().S(columnInfo.isCriminalIndex);
    }

    @Override
    public void realmSet$isCriminal(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().K(columnInfo.isCriminalIndex, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().z(columnInfo.isCriminalIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isMatureContent() {
        proxyState.f().l();
        return (boolean) proxyState.g().S(columnInfo.isMatureContentIndex);
    }

    @Override
    public void realmSet$isMatureContent(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().K(columnInfo.isMatureContentIndex, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().z(columnInfo.isMatureContentIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isValidated() {
        proxyState.f().l();
        return (boolean) proxyState.g().S(columnInfo.isValidatedIndex);
    }

    /**
     * Stored as given. No branch anywhere in this class depends on isValidated, so setting it has
     * no effect here beyond the column write.
     */
    @Override
    public void realmSet$isValidated(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().K(columnInfo.isValidatedIndex, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().z(columnInfo.isValidatedIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<LinkedNewsStoredObject> realmGet$links() {
        proxyState.f().l();
        // use the cached value if available
        if (linksList != null) {
            return linksList;
        } else {
            OsList osList = proxyState.g().D(columnInfo.linksIndex);
            linksList = new RealmList<LinkedNewsStoredObject>(LinkedNewsStoredObject.class, osList, proxyState.f());
            return linksList;
        }
    }

    /**
     * Same two stages as realmSet$formats, for LinkedNewsStoredObject. First, in the
     * proxyState.i() branch, an optional rebuild passes unmanaged items through realm.O0. Then
     * either positional V(i, key) writes happen when the sizes match, or K() runs followed by
     * k(key) appends.
     */
    @Override
    public void realmSet$links(RealmList<LinkedNewsStoredObject> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("links")) {
                return;
            }
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<LinkedNewsStoredObject> original = value;
                value = new RealmList<LinkedNewsStoredObject>();
                for (LinkedNewsStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList osList = proxyState.g().D(columnInfo.linksIndex);
        int objects;
        if (value != null && value.size() == osList.Y()) {
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                LinkedNewsStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                LinkedNewsStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    /**
     * Same as realmGet$commercialLabel, with PhotoStoredObject: I(mainPhotoIndex) true yields
     * null, otherwise y(...) is called with the key from O(mainPhotoIndex). Nothing is cached.
     */
    @Override
    public PhotoStoredObject realmGet$mainPhoto() {
        proxyState.f().l();
        if (proxyState.g().I(columnInfo.mainPhotoIndex)) {
            return null;
        }
        return proxyState.f().y(PhotoStoredObject.class, proxyState.g().O(columnInfo.mainPhotoIndex), false, Collections.emptyList());
    }

    /**
     * Mirrors realmSet$commercialLabel and is excluded when "mainPhoto" is in proxyState.e(). A
     * value that is already managed skips O0 and is linked directly by its row key, so several
     * news rows can point at one photo row.
     */
    @Override
    public void realmSet$mainPhoto(PhotoStoredObject value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("mainPhoto")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.O0(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.F(columnInfo.mainPhotoIndex);
            } else {
                proxyState.c(value);
                row.m().N(columnInfo.mainPhotoIndex, row.K(), ((RealmObjectProxy) value).B().g().K(), true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().F(columnInfo.mainPhotoIndex);
            } else {
                proxyState.c(value);
                proxyState.g().o(columnInfo.mainPhotoIndex, ((RealmObjectProxy) value).B().g().K());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<PostItemStoredObject> realmGet$posts() {
        proxyState.f().l();
        // use the cached value if available
        if (postsList != null) {
            return postsList;
        } else {
            OsList osList = proxyState.g().D(columnInfo.postsIndex);
            postsList = new RealmList<PostItemStoredObject>(PostItemStoredObject.class, osList, proxyState.f());
            return postsList;
        }
    }

    /**
     * Differs from the other object-list setters in one call: unmanaged items are converted with
     * realm.V0(item) instead of realm.O0(item). Keep that call if the list handling is ever
     * shared, since no other list here uses V0.
     */
    @Override
    public void realmSet$posts(RealmList<PostItemStoredObject> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("posts")) {
                return;
            }
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<PostItemStoredObject> original = value;
                value = new RealmList<PostItemStoredObject>();
                for (PostItemStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.V0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList osList = proxyState.g().D(columnInfo.postsIndex);
        int objects;
        if (value != null && value.size() == osList.Y()) {
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                PostItemStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                PostItemStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$publishAt() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.publishAtIndex);
    }

    /**
     * publishAt is a STRING column, so the value is stored as text exactly as given. This class
     * neither parses it nor checks its format, and null is routed to P(...) or N(...).
     */
    @Override
    public void realmSet$publishAt(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.publishAtIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.publishAtIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.publishAtIndex);
            } else {
                proxyState.g().l(columnInfo.publishAtIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<CategoryStoredObject> realmGet$rubrics() {
        proxyState.f().l();
        // use the cached value if available
        if (rubricsList != null) {
            return rubricsList;
        } else {
            OsList osList = proxyState.g().D(columnInfo.rubricsIndex);
            rubricsList = new RealmList<CategoryStoredObject>(CategoryStoredObject.class, osList, proxyState.f());
            return rubricsList;
        }
    }

    /**
     * Same logic as realmSet$formats for the rubrics column. One category object can sit in
     * formats, rubrics and themes at once; each list then stores its own reference to the same row
     * key.
     */
    @Override
    public void realmSet$rubrics(RealmList<CategoryStoredObject> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("rubrics")) {
                return;
            }
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<CategoryStoredObject> original = value;
                value = new RealmList<CategoryStoredObject>();
                for (CategoryStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList osList = proxyState.g().D(columnInfo.rubricsIndex);
        int objects;
        if (value != null && value.size() == osList.Y()) {
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$rugionCommentsUuid() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.rugionCommentsUuidIndex);
    }

    /**
     * Stored as a plain string under the field name as written. Nothing here checks the value's
     * format, and null goes to P(...) or N(...), as for every string column.
     */
    @Override
    public void realmSet$rugionCommentsUuid(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.rugionCommentsUuidIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.rugionCommentsUuidIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.rugionCommentsUuidIndex);
            } else {
                proxyState.g().l(columnInfo.rugionCommentsUuidIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$seoTitle() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.seoTitleIndex);
    }

    @Override
    public void realmSet$seoTitle(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.seoTitleIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.seoTitleIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.seoTitleIndex);
            } else {
                proxyState.g().l(columnInfo.seoTitleIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<String> realmGet$socialShare() {
        proxyState.f().l();
        // use the cached value if available
        if (socialShareList != null) {
            return socialShareList;
        } else {
            OsList osList = proxyState.g().w(columnInfo.socialShareIndex, RealmFieldType.STRING_LIST);
            socialShareList = new RealmList<String>(String.class, osList, proxyState.f());
            return socialShareList;
        }
    }

    /**
     * Same steps as realmSet$authors, excluded when "socialShare" is in proxyState.e(). Because
     * the elements are strings, there is no O0 rebuild and no size comparison; the K()-then-append
     * path is taken on every write.
     */
    @Override
    public void realmSet$socialShare(RealmList<String> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("socialShare")) {
                return;
            }
        }
        proxyState.f().l();
        OsList osList = proxyState.g().w(columnInfo.socialShareIndex, RealmFieldType.STRING_LIST);
        osList.K();
        if (value == null) {
            return;
        }

        for (java.lang.String item : value) {
            if (item == null) {
                osList.h();
            } else {
                osList.l(item);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sourceAndAuthors() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.sourceAndAuthorsIndex);
    }

    /**
     * A single string column, separate from the authors list. Writing one never updates the other,
     * and copy, update and insertOrUpdate also handle them independently.
     */
    @Override
    public void realmSet$sourceAndAuthors(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.sourceAndAuthorsIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.sourceAndAuthorsIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.sourceAndAuthorsIndex);
            } else {
                proxyState.g().l(columnInfo.sourceAndAuthorsIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$subheader() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.subheaderIndex);
    }

    @Override
    public void realmSet$subheader(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.subheaderIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.subheaderIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.subheaderIndex);
            } else {
                proxyState.g().l(columnInfo.subheaderIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<String> realmGet$tags() {
        proxyState.f().l();
        // use the cached value if available
        if (tagsList != null) {
            return tagsList;
        } else {
            OsList osList = proxyState.g().w(columnInfo.tagsIndex, RealmFieldType.STRING_LIST);
            tagsList = new RealmList<String>(String.class, osList, proxyState.f());
            return tagsList;
        }
    }

    /**
     * Same steps as realmSet$authors, keyed on "tags". The list may hold null elements, which go
     * to h(), and duplicates, which are appended again.
     */
    @Override
    public void realmSet$tags(RealmList<String> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("tags")) {
                return;
            }
        }
        proxyState.f().l();
        OsList osList = proxyState.g().w(columnInfo.tagsIndex, RealmFieldType.STRING_LIST);
        osList.K();
        if (value == null) {
            return;
        }

        for (java.lang.String item : value) {
            if (item == null) {
                osList.h();
            } else {
                osList.l(item);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$trend() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.trendIndex);
    }

    @Override
    public void realmSet$trend(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.trendIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.trendIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.trendIndex);
            } else {
                proxyState.g().l(columnInfo.trendIndex, value);
            }
        }
    }

    /**
     * Cached in detailsListList. It shares the BlockElement element type with lead but wraps only
     * the OsList of detailsListIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<BlockElement> realmGet$detailsList() {
        proxyState.f().l();
        // use the cached value if available
        if (detailsListList != null) {
            return detailsListList;
        } else {
            OsList osList = proxyState.g().D(columnInfo.detailsListIndex);
            detailsListList = new RealmList<BlockElement>(BlockElement.class, osList, proxyState.f());
            return detailsListList;
        }
    }

    /**
     * Same logic as realmSet$formats for BlockElement items. An unmanaged block passes through
     * realm.O0 on the proxyState.i() branch, and the order of blocks in value is the order
     * written.
     */
    @Override
    public void realmSet$detailsList(RealmList<BlockElement> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("detailsList")) {
                return;
            }
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<BlockElement> original = value;
                value = new RealmList<BlockElement>();
                for (BlockElement item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList osList = proxyState.g().D(columnInfo.detailsListIndex);
        int objects;
        if (value != null && value.size() == osList.Y()) {
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                BlockElement linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                BlockElement linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<CategoryStoredObject> realmGet$themes() {
        proxyState.f().l();
        // use the cached value if available
        if (themesList != null) {
            return themesList;
        } else {
            OsList osList = proxyState.g().D(columnInfo.themesIndex);
            themesList = new RealmList<CategoryStoredObject>(CategoryStoredObject.class, osList, proxyState.f());
            return themesList;
        }
    }

    /**
     * Same steps as realmSet$formats, excluded when "themes" is in proxyState.e(). The positional
     * V(i, key) path keeps the list length and only replaces entries; it is taken only when
     * value.size() equals Y().
     */
    @Override
    public void realmSet$themes(RealmList<CategoryStoredObject> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("themes")) {
                return;
            }
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<CategoryStoredObject> original = value;
                value = new RealmList<CategoryStoredObject>();
                for (CategoryStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList osList = proxyState.g().D(columnInfo.themesIndex);
        int objects;
        if (value != null && value.size() == osList.Y()) {
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<TestResultStoredObject> realmGet$testResults() {
        proxyState.f().l();
        // use the cached value if available
        if (testResultsList != null) {
            return testResultsList;
        } else {
            OsList osList = proxyState.g().D(columnInfo.testResultsIndex);
            testResultsList = new RealmList<TestResultStoredObject>(TestResultStoredObject.class, osList, proxyState.f());
            return testResultsList;
        }
    }

    /**
     * testResults and totalTestCount are separate columns. Changing this list does not update
     * totalTestCount, and setting totalTestCount does not touch the list.
     */
    @Override
    public void realmSet$testResults(RealmList<TestResultStoredObject> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("testResults")) {
                return;
            }
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<TestResultStoredObject> original = value;
                value = new RealmList<TestResultStoredObject>();
                for (TestResultStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList osList = proxyState.g().D(columnInfo.testResultsIndex);
        int objects;
        if (value != null && value.size() == osList.Y()) {
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                TestResultStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                TestResultStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    /**
     * The only (int) cast among the integer getters, although the column is declared INTEGER like
     * the long columns. The matching writes pass an int: O0(...) in the builders and O(...) or
     * p(...) in the setter.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$totalTestCount() {
        proxyState.f().l();
        return (int) proxyState.g().C(columnInfo.totalTestCountIndex);
    }

    /**
     * Same two paths as realmSet$commentsCount: row.m().O(...) when proxyState.i() and d() hold,
     * and l() followed by p(...) otherwise. The int argument is passed as it is; no range check
     * happens here.
     */
    @Override
    public void realmSet$totalTestCount(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.totalTestCountIndex, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().p(columnInfo.totalTestCountIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<PollResultStoredObject> realmGet$pollResults() {
        proxyState.f().l();
        // use the cached value if available
        if (pollResultsList != null) {
            return pollResultsList;
        } else {
            OsList osList = proxyState.g().D(columnInfo.pollResultsIndex);
            pollResultsList = new RealmList<PollResultStoredObject>(PollResultStoredObject.class, osList, proxyState.f());
            return pollResultsList;
        }
    }

    /**
     * Same logic as realmSet$formats for PollResultStoredObject, excluded when "pollResults" is in
     * proxyState.e(). Each element's key is written after proxyState.c(element) has run.
     */
    @Override
    public void realmSet$pollResults(RealmList<PollResultStoredObject> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("pollResults")) {
                return;
            }
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<PollResultStoredObject> original = value;
                value = new RealmList<PollResultStoredObject>();
                for (PollResultStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList osList = proxyState.g().D(columnInfo.pollResultsIndex);
        int objects;
        if (value != null && value.size() == osList.Y()) {
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                PollResultStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                PollResultStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$type() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.typeIndex);
    }

    /**
     * type is free text in this class. No branch here depends on its value, and null is stored
     * through P(...) or N(...).
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.typeIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.typeIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.typeIndex);
            } else {
                proxyState.g().l(columnInfo.typeIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$updatesStatus() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.updatesStatusIndex);
    }

    /**
     * Same string routing as the other string setters. Because only d() is consulted,
     * updatesStatus is written even when proxyState.e() names it.
     */
    @Override
    public void realmSet$updatesStatus(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.updatesStatusIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.updatesStatusIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.updatesStatusIndex);
            } else {
                proxyState.g().l(columnInfo.updatesStatusIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$url() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.urlIndex);
    }

    /**
     * url and customUrl are independent string columns; writing one never fills or clears the
     * other.
     */
    @Override
    public void realmSet$url(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.urlIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.urlIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.urlIndex);
            } else {
                proxyState.g().l(columnInfo.urlIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$urlComment() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.urlCommentIndex);
    }

    @Override
    public void realmSet$urlComment(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.urlCommentIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.urlCommentIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.urlCommentIndex);
            } else {
                proxyState.g().l(columnInfo.urlCommentIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$viewsCount() {
        proxyState.f().l();
        return (long) proxyState.g().C(columnInfo.viewsCountIndex);
    }

    /**
     * Writes the whole value. There is no increment method here, so a caller that counts views
     * reads the value, adds to it and sets the result back.
     */
    @Override
    public void realmSet$viewsCount(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.viewsCountIndex, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().p(columnInfo.viewsCountIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$updateTimeStamp() {
        proxyState.f().l();
        return (long) proxyState.g().C(columnInfo.updateTimeStampIndex);
    }

    /**
     * The long is stored unchanged, with no unit conversion; whatever unit the caller uses is what
     * realmGet$updateTimeStamp returns.
     */
    @Override
    public void realmSet$updateTimeStamp(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.updateTimeStampIndex, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().p(columnInfo.updateTimeStampIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isFavorite() {
        proxyState.f().l();
        return (boolean) proxyState.g().S(columnInfo.isFavoriteIndex);
    }

    /**
     * Same boolean write paths as realmSet$isCommentsAllowed. copy, update and insertOrUpdate
     * overwrite this column from the source object like every other, so a source carrying false
     * resets a stored true.
     */
    @Override
    public void realmSet$isFavorite(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().K(columnInfo.isFavoriteIndex, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().z(columnInfo.isFavoriteIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$lastVisitedTimeStamp() {
        proxyState.f().l();
        return (long) proxyState.g().C(columnInfo.lastVisitedTimeStampIndex);
    }

    /**
     * The long is stored and returned unchanged; this class never sets it on its own, for example
     * when the object is read.
     */
    @Override
    public void realmSet$lastVisitedTimeStamp(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().O(columnInfo.lastVisitedTimeStampIndex, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().p(columnInfo.lastVisitedTimeStampIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<VoteStoredObject> realmGet$votes() {
        proxyState.f().l();
        // use the cached value if available
        if (votesList != null) {
            return votesList;
        } else {
            OsList osList = proxyState.g().D(columnInfo.votesIndex);
            votesList = new RealmList<VoteStoredObject>(VoteStoredObject.class, osList, proxyState.f());
            return votesList;
        }
    }

    /**
     * Same logic as realmSet$formats for VoteStoredObject, excluded when "votes" is in
     * proxyState.e(). In the proxyState.i() branch unmanaged items pass through realm.O0;
     * otherwise each element must already be a proxy.
     */
    @Override
    public void realmSet$votes(RealmList<VoteStoredObject> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("votes")) {
                return;
            }
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<VoteStoredObject> original = value;
                value = new RealmList<VoteStoredObject>();
                for (VoteStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList osList = proxyState.g().D(columnInfo.votesIndex);
        int objects;
        if (value != null && value.size() == osList.Y()) {
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                VoteStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                VoteStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$userVote() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.userVoteIndex);
    }

    /**
     * userVote is a string column kept apart from the votes list. Setting it neither adds to the
     * list nor checks the value against it.
     */
    @Override
    public void realmSet$userVote(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.userVoteIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.userVoteIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.userVoteIndex);
            } else {
                proxyState.g().l(columnInfo.userVoteIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$alias() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.aliasIndex);
    }

    @Override
    public void realmSet$alias(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.aliasIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.aliasIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.aliasIndex);
            } else {
                proxyState.g().l(columnInfo.aliasIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$metaThemeName() {
        proxyState.f().l();
        return (java.lang.String) proxyState.g().V(columnInfo.metaThemeNameIndex);
    }

    @Override
    public void realmSet$metaThemeName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.metaThemeNameIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.metaThemeNameIndex, row.K(), value, true);
            }
        } else {
            proxyState.f().l();
            if (value == null) {
                proxyState.g().N(columnInfo.metaThemeNameIndex);
            } else {
                proxyState.g().l(columnInfo.metaThemeNameIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<CardItemStoredObject> realmGet$cards() {
        proxyState.f().l();
        // use the cached value if available
        if (cardsList != null) {
            return cardsList;
        } else {
            OsList osList = proxyState.g().D(columnInfo.cardsIndex);
            cardsList = new RealmList<CardItemStoredObject>(CardItemStoredObject.class, osList, proxyState.f());
            return cardsList;
        }
    }

    /**
     * Same logic as realmSet$formats for CardItemStoredObject. A null value leads to K() with
     * nothing appended, whichever branch is taken.
     */
    @Override
    public void realmSet$cards(RealmList<CardItemStoredObject> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("cards")) {
                return;
            }
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<CardItemStoredObject> original = value;
                value = new RealmList<CardItemStoredObject>();
                for (CardItemStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList osList = proxyState.g().D(columnInfo.cardsIndex);
        int objects;
        if (value != null && value.size() == osList.Y()) {
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                CardItemStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                CardItemStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isBaa() {
        proxyState.f().l();
        return (boolean) proxyState.g().S(columnInfo.isBaaIndex);
    }

    /**
     * Uses the boolean write paths of realmSet$isCommentsAllowed for the isBaa column, named as it
     * stands. Like every scalar setter it ignores proxyState.e().
     */
    @Override
    public void realmSet$isBaa(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().K(columnInfo.isBaaIndex, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().z(columnInfo.isBaaIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isContraindications() {
        proxyState.f().l();
        return (boolean) proxyState.g().S(columnInfo.isContraindicationsIndex);
    }

    @Override
    public void realmSet$isContraindications(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().K(columnInfo.isContraindicationsIndex, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().z(columnInfo.isContraindicationsIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isCreditRisks() {
        proxyState.f().l();
        return (boolean) proxyState.g().S(columnInfo.isCreditRisksIndex);
    }

    @Override
    public void realmSet$isCreditRisks(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().K(columnInfo.isCreditRisksIndex, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().z(columnInfo.isCreditRisksIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isFinancialRisks() {
        proxyState.f().l();
        return (boolean) proxyState.g().S(columnInfo.isFinancialRisksIndex);
    }

    @Override
    public void realmSet$isFinancialRisks(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.m().K(columnInfo.isFinancialRisksIndex, row.K(), value, true);
        } else {
            proxyState.f().l();
            proxyState.g().z(columnInfo.isFinancialRisksIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<BlockElement> realmGet$lead() {
        proxyState.f().l();
        // use the cached value if available
        if (leadList != null) {
            return leadList;
        } else {
            OsList osList = proxyState.g().D(columnInfo.leadIndex);
            leadList = new RealmList<BlockElement>(BlockElement.class, osList, proxyState.f());
            return leadList;
        }
    }

    /**
     * The last column of the class. It follows the same steps as realmSet$detailsList, with the
     * exclusion name "lead"; both lists take BlockElement items through realm.O0.
     */
    @Override
    public void realmSet$lead(RealmList<BlockElement> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("lead")) {
                return;
            }
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<BlockElement> original = value;
                value = new RealmList<BlockElement>();
                for (BlockElement item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList osList = proxyState.g().D(columnInfo.leadIndex);
        int objects;
        if (value != null && value.size() == osList.Y()) {
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                BlockElement linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).B().g().K());
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                BlockElement linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).B().g().K());
            }
        }
    }

    /**
     * Describes this class's table: 49 properties, in the same order as the index fields of
     * NewsDetailsStoredObjectColumnInfo. Three call forms appear. b(...) takes INTEGER, STRING and
     * BOOLEAN columns with three booleans, c(...) takes STRING_LIST columns with one boolean, and
     * a(...) takes OBJECT and LIST links with the target class name. Only id passes true as the
     * first boolean to b(...). INTEGER and BOOLEAN columns pass true as the last one, STRING
     * columns false.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 49 passed here equals the number of property calls below and the super(49) in the
        // column info constructor.
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "NewsDetailsStoredObject", false, 49, 0);
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "authors", RealmFieldType.STRING_LIST, false);
        builder.b("", "commentsCount", RealmFieldType.INTEGER, false, false, true);
        // Link targets are given by class name as text, so each name must match the model class
        // the accessors use. Here that is CommercialLabelStoredObject; formats, rubrics and themes
        // use CategoryStoredObject, and detailsList and lead use BlockElement.
        builder.a("", "commercialLabel", RealmFieldType.OBJECT, "CommercialLabelStoredObject");
        builder.b("", "customUrl", RealmFieldType.STRING, false, false, false);
        builder.a("", "formats", RealmFieldType.LIST, "CategoryStoredObject");
        builder.b("", "header", RealmFieldType.STRING, false, false, false);
        builder.c("", "headerKeywords", RealmFieldType.STRING_LIST, false);
        builder.b("", "isCommentsAllowed", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "isCommercial", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "hasMainPhotoCommercialLabel", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "isCriminal", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "isMatureContent", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "isValidated", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("", "links", RealmFieldType.LIST, "LinkedNewsStoredObject");
        builder.a("", "mainPhoto", RealmFieldType.OBJECT, "PhotoStoredObject");
        builder.a("", "posts", RealmFieldType.LIST, "PostItemStoredObject");
        builder.b("", "publishAt", RealmFieldType.STRING, false, false, false);
        builder.a("", "rubrics", RealmFieldType.LIST, "CategoryStoredObject");
        builder.b("", "rugionCommentsUuid", RealmFieldType.STRING, false, false, false);
        builder.b("", "seoTitle", RealmFieldType.STRING, false, false, false);
        builder.c("", "socialShare", RealmFieldType.STRING_LIST, false);
        builder.b("", "sourceAndAuthors", RealmFieldType.STRING, false, false, false);
        builder.b("", "subheader", RealmFieldType.STRING, false, false, false);
        builder.c("", "tags", RealmFieldType.STRING_LIST, false);
        builder.b("", "trend", RealmFieldType.STRING, false, false, false);
        builder.a("", "detailsList", RealmFieldType.LIST, "BlockElement");
        builder.a("", "themes", RealmFieldType.LIST, "CategoryStoredObject");
        builder.a("", "testResults", RealmFieldType.LIST, "TestResultStoredObject");
        builder.b("", "totalTestCount", RealmFieldType.INTEGER, false, false, true);
        builder.a("", "pollResults", RealmFieldType.LIST, "PollResultStoredObject");
        builder.b("", "type", RealmFieldType.STRING, false, false, false);
        builder.b("", "updatesStatus", RealmFieldType.STRING, false, false, false);
        builder.b("", "url", RealmFieldType.STRING, false, false, false);
        builder.b("", "urlComment", RealmFieldType.STRING, false, false, false);
        builder.b("", "viewsCount", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "updateTimeStamp", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "isFavorite", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "lastVisitedTimeStamp", RealmFieldType.INTEGER, false, false, true);
        builder.a("", "votes", RealmFieldType.LIST, "VoteStoredObject");
        builder.b("", "userVote", RealmFieldType.STRING, false, false, false);
        builder.b("", "alias", RealmFieldType.STRING, false, false, false);
        builder.b("", "metaThemeName", RealmFieldType.STRING, false, false, false);
        builder.a("", "cards", RealmFieldType.LIST, "CardItemStoredObject");
        builder.b("", "isBaa", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "isContraindications", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "isCreditRisks", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "isFinancialRisks", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("", "lead", RealmFieldType.LIST, "BlockElement");
        // d() returns the finished OsObjectSchemaInfo. It is reached only once, from the static
        // initializer of SCHEMA_INFO.
        return builder.d();
    }

    /**
     * Returns the shared SCHEMA_INFO instance, so every caller gets the same object and nothing is
     * rebuilt per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Builds a fresh column-key object from the given schema on every call; nothing here caches
     * it. Elsewhere in this class the column info is obtained with
     * realm.Y().f(NewsDetailsStoredObject.class) and cast to this type.
     */
    public static NewsDetailsStoredObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NewsDetailsStoredObjectColumnInfo(schemaInfo);
    }

    /**
     * Copies object into realm, or updates the row holding its id. A non-frozen proxy from a realm
     * with the same path is returned unchanged, and one whose realm has a different c value is
     * rejected with IllegalArgumentException. Otherwise the cache is consulted. Then, if update is
     * true, the id is looked up: a hit wraps the existing row in a new proxy and hands it to
     * update(), while a miss or update == false goes to copy().
     */
    public static NewsDetailsStoredObject copyOrUpdate(Realm realm, NewsDetailsStoredObjectColumnInfo columnInfo, NewsDetailsStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).B().f();
            if (otherRealm != null) {
                // The c test comes before the path test, so an object from a realm with the same
                // path but a different c is still rejected. Frozen objects skip both tests and
                // fall through to the cache, update and copy steps.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // The cache maps each source object to the managed proxy already made for it in this
        // operation. A hit returns that proxy at once, so an object met twice in one graph yields
        // a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NewsDetailsStoredObject) cachedRealmObject;
        }

        NewsDetailsStoredObject realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.n1(NewsDetailsStoredObject.class);
            long pkColumnIndex = columnInfo.idIndex;
            // A result of -1L is treated as no matching row, which switches canUpdate off and
            // sends the object to copy(). Example: update true with id 1001 absent goes to copy();
            // with id 1001 present at some row, a proxy for that row is made and update()
            // overwrites it.
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the found row is constructed between objectContext.g(...) and
                    // objectContext.a(). The finally block makes a() run even if the constructor
                    // or the cache put throws. The proxy is cached before update() runs, so nested
                    // references to object during the update resolve to it.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new NewsDetailsStoredObjectRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // update() receives the proxy for the found row and returns it; copy() makes a new row.
        // copy() receives the caller's update flag, not canUpdate, so children are still copied
        // with update semantics even when this object's own row was missing.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject. Scalars and string lists go into an OsObjectBuilder first,
     * and the builder's e1() result becomes the row of a new proxy via newProxyInstance. Single
     * links and object lists are then written through that proxy's own setters and list getters,
     * either reusing a cached copy or recursing into each child class's copyOrUpdate with the same
     * update flag, cache and flags.
     */
    public static NewsDetailsStoredObject copy(Realm realm, NewsDetailsStoredObjectColumnInfo columnInfo, NewsDetailsStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            // A cache hit returns the earlier copy without touching the table, so no second row is
            // created for the same source object in one operation.
            return (NewsDetailsStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(NewsDetailsStoredObject.class);
        // The builder targets this class's table and receives the caller's ImportFlag set. Every
        // value below is keyed by the index taken from columnInfo.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Plain values are written in one go, links are resolved after the row exists
        builder.Q0(columnInfo.idIndex, newObject.realmGet$id());
        // String lists are passed to d1(...) as whole lists, while object lists are left out of
        // the builder and filled only after the row exists. totalTestCount uses O0(...), the long
        // columns Q0(...), booleans y0(...) and strings c1(...).
        builder.d1(columnInfo.authorsIndex, newObject.realmGet$authors());
        builder.Q0(columnInfo.commentsCountIndex, newObject.realmGet$commentsCount());
        builder.c1(columnInfo.customUrlIndex, newObject.realmGet$customUrl());
        builder.c1(columnInfo.headerIndex, newObject.realmGet$header());
        builder.d1(columnInfo.headerKeywordsIndex, newObject.realmGet$headerKeywords());
        builder.y0(columnInfo.isCommentsAllowedIndex, newObject.realmGet$isCommentsAllowed());
        builder.y0(columnInfo.isCommercialIndex, newObject.realmGet$isCommercial());
        builder.y0(columnInfo.hasMainPhotoCommercialLabelIndex, newObject.realmGet$hasMainPhotoCommercialLabel());
        builder.y0(columnInfo.isCriminalIndex, newObject.realmGet$isCriminal());
        builder.y0(columnInfo.isMatureContentIndex, newObject.realmGet$isMatureContent());
        builder.y0(columnInfo.isValidatedIndex, newObject.realmGet$isValidated());
        builder.c1(columnInfo.publishAtIndex, newObject.realmGet$publishAt());
        builder.c1(columnInfo.rugionCommentsUuidIndex, newObject.realmGet$rugionCommentsUuid());
        builder.c1(columnInfo.seoTitleIndex, newObject.realmGet$seoTitle());
        builder.d1(columnInfo.socialShareIndex, newObject.realmGet$socialShare());
        builder.c1(columnInfo.sourceAndAuthorsIndex, newObject.realmGet$sourceAndAuthors());
        builder.c1(columnInfo.subheaderIndex, newObject.realmGet$subheader());
        builder.d1(columnInfo.tagsIndex, newObject.realmGet$tags());
        builder.c1(columnInfo.trendIndex, newObject.realmGet$trend());
        builder.O0(columnInfo.totalTestCountIndex, newObject.realmGet$totalTestCount());
        builder.c1(columnInfo.typeIndex, newObject.realmGet$type());
        builder.c1(columnInfo.updatesStatusIndex, newObject.realmGet$updatesStatus());
        builder.c1(columnInfo.urlIndex, newObject.realmGet$url());
        builder.c1(columnInfo.urlCommentIndex, newObject.realmGet$urlComment());
        builder.Q0(columnInfo.viewsCountIndex, newObject.realmGet$viewsCount());
        builder.Q0(columnInfo.updateTimeStampIndex, newObject.realmGet$updateTimeStamp());
        builder.y0(columnInfo.isFavoriteIndex, newObject.realmGet$isFavorite());
        builder.Q0(columnInfo.lastVisitedTimeStampIndex, newObject.realmGet$lastVisitedTimeStamp());
        builder.c1(columnInfo.userVoteIndex, newObject.realmGet$userVote());
        builder.c1(columnInfo.aliasIndex, newObject.realmGet$alias());
        builder.c1(columnInfo.metaThemeNameIndex, newObject.realmGet$metaThemeName());
        builder.y0(columnInfo.isBaaIndex, newObject.realmGet$isBaa());
        builder.y0(columnInfo.isContraindicationsIndex, newObject.realmGet$isContraindications());
        builder.y0(columnInfo.isCreditRisksIndex, newObject.realmGet$isCreditRisks());
        builder.y0(columnInfo.isFinancialRisksIndex, newObject.realmGet$isFinancialRisks());

        // newProxyInstance wraps the row that e1() returns. From here on every write goes through
        // realmObjectCopy's own setters and list getters.
        NewsDetailsStoredObjectRealmProxy realmObjectCopy = newProxyInstance(realm, builder.e1());
        // Caching the new proxy before any link is resolved means every later lookup of newObject
        // in the shared cache during this operation returns this proxy instead of leading to a
        // second row.
        cache.put(newObject, realmObjectCopy);

        // Single link: null is written through realmSet$commercialLabel(null). A source object
        // already in the cache reuses that managed copy; otherwise
        // CommercialLabelStoredObjectRealmProxy.copyOrUpdate produces one, using the column info
        // from realm.Y().f(CommercialLabelStoredObject.class).
        CommercialLabelStoredObject commercialLabelObj = newObject.realmGet$commercialLabel();
        if (commercialLabelObj == null) {
            realmObjectCopy.realmSet$commercialLabel(null);
        } else {
            CommercialLabelStoredObject cacheCommercialLabel = (CommercialLabelStoredObject) cache.get(commercialLabelObj);
            if (cacheCommercialLabel != null) {
                realmObjectCopy.realmSet$commercialLabel(cacheCommercialLabel);
            } else {
                realmObjectCopy.realmSet$commercialLabel(CommercialLabelStoredObjectRealmProxy.copyOrUpdate(realm, (CommercialLabelStoredObjectRealmProxy.CommercialLabelStoredObjectColumnInfo) realm.Y().f(CommercialLabelStoredObject.class), commercialLabelObj, update, cache, flags));
            }
        }

        // A null source list is skipped and leaves the new row's formats list as created. A
        // non-null list is cleared and refilled in source order, each element taken from the cache
        // or produced by CategoryStoredObjectRealmProxy.copyOrUpdate. A duplicate element is added
        // once per occurrence.
        RealmList<CategoryStoredObject> formatsList = newObject.realmGet$formats();
        if (formatsList != null) {
            RealmList<CategoryStoredObject> formatsRealmList = realmObjectCopy.realmGet$formats();
            formatsRealmList.clear();
            for (int i = 0; i < formatsList.size(); i++) {
                CategoryStoredObject formatsItem = formatsList.get(i);
                CategoryStoredObject cacheformats = (CategoryStoredObject) cache.get(formatsItem);
                if (cacheformats != null) {
                    formatsRealmList.add(cacheformats);
                } else {
                    formatsRealmList.add(CategoryStoredObjectRealmProxy.copyOrUpdate(realm, (CategoryStoredObjectRealmProxy.CategoryStoredObjectColumnInfo) realm.Y().f(CategoryStoredObject.class), formatsItem, update, cache, flags));
                }
            }
        }

        // Same clear-and-refill as formats for LinkedNewsStoredObject, with each child produced by
        // LinkedNewsStoredObjectRealmProxy.copyOrUpdate when it is not already cached.
        RealmList<LinkedNewsStoredObject> linksList = newObject.realmGet$links();
        if (linksList != null) {
            RealmList<LinkedNewsStoredObject> linksRealmList = realmObjectCopy.realmGet$links();
            linksRealmList.clear();
            for (int i = 0; i < linksList.size(); i++) {
                LinkedNewsStoredObject linksItem = linksList.get(i);
                LinkedNewsStoredObject cachelinks = (LinkedNewsStoredObject) cache.get(linksItem);
                if (cachelinks != null) {
                    linksRealmList.add(cachelinks);
                } else {
                    linksRealmList.add(LinkedNewsStoredObjectRealmProxy.copyOrUpdate(realm, (LinkedNewsStoredObjectRealmProxy.LinkedNewsStoredObjectColumnInfo) realm.Y().f(LinkedNewsStoredObject.class), linksItem, update, cache, flags));
                }
            }
        }

        // Same three-way choice as commercialLabel: null, cached copy, or
        // PhotoStoredObjectRealmProxy.copyOrUpdate. The result is written through
        // realmSet$mainPhoto.
        PhotoStoredObject mainPhotoObj = newObject.realmGet$mainPhoto();
        if (mainPhotoObj == null) {
            realmObjectCopy.realmSet$mainPhoto(null);
        } else {
            PhotoStoredObject cacheMainPhoto = (PhotoStoredObject) cache.get(mainPhotoObj);
            if (cacheMainPhoto != null) {
                realmObjectCopy.realmSet$mainPhoto(cacheMainPhoto);
            } else {
                realmObjectCopy.realmSet$mainPhoto(PhotoStoredObjectRealmProxy.copyOrUpdate(realm, (PhotoStoredObjectRealmProxy.PhotoStoredObjectColumnInfo) realm.Y().f(PhotoStoredObject.class), mainPhotoObj, update, cache, flags));
            }
        }

        // PostItemStoredObject elements are copied through
        // PostItemStoredObjectRealmProxy.copyOrUpdate, like the other lists. The V0 conversion in
        // realmSet$posts is not reached here, because this path adds to the list returned by
        // realmGet$posts instead of calling the setter.
        RealmList<PostItemStoredObject> postsList = newObject.realmGet$posts();
        if (postsList != null) {
            RealmList<PostItemStoredObject> postsRealmList = realmObjectCopy.realmGet$posts();
            postsRealmList.clear();
            for (int i = 0; i < postsList.size(); i++) {
                PostItemStoredObject postsItem = postsList.get(i);
                PostItemStoredObject cacheposts = (PostItemStoredObject) cache.get(postsItem);
                if (cacheposts != null) {
                    postsRealmList.add(cacheposts);
                } else {
                    postsRealmList.add(PostItemStoredObjectRealmProxy.copyOrUpdate(realm, (PostItemStoredObjectRealmProxy.PostItemStoredObjectColumnInfo) realm.Y().f(PostItemStoredObject.class), postsItem, update, cache, flags));
                }
            }
        }

        RealmList<CategoryStoredObject> rubricsList = newObject.realmGet$rubrics();
        if (rubricsList != null) {
            RealmList<CategoryStoredObject> rubricsRealmList = realmObjectCopy.realmGet$rubrics();
            rubricsRealmList.clear();
            for (int i = 0; i < rubricsList.size(); i++) {
                CategoryStoredObject rubricsItem = rubricsList.get(i);
                CategoryStoredObject cacherubrics = (CategoryStoredObject) cache.get(rubricsItem);
                if (cacherubrics != null) {
                    rubricsRealmList.add(cacherubrics);
                } else {
                    rubricsRealmList.add(CategoryStoredObjectRealmProxy.copyOrUpdate(realm, (CategoryStoredObjectRealmProxy.CategoryStoredObjectColumnInfo) realm.Y().f(CategoryStoredObject.class), rubricsItem, update, cache, flags));
                }
            }
        }

        // detailsList and lead both copy BlockElement items through
        // BlockElementRealmProxy.copyOrUpdate with the same cache. If a block ends up in the cache
        // under its source object, a later occurrence in either list reuses that copy.
        RealmList<BlockElement> detailsListList = newObject.realmGet$detailsList();
        if (detailsListList != null) {
            RealmList<BlockElement> detailsListRealmList = realmObjectCopy.realmGet$detailsList();
            detailsListRealmList.clear();
            for (int i = 0; i < detailsListList.size(); i++) {
                BlockElement detailsListItem = detailsListList.get(i);
                BlockElement cachedetailsList = (BlockElement) cache.get(detailsListItem);
                if (cachedetailsList != null) {
                    detailsListRealmList.add(cachedetailsList);
                } else {
                    detailsListRealmList.add(BlockElementRealmProxy.copyOrUpdate(realm, (BlockElementRealmProxy.BlockElementColumnInfo) realm.Y().f(BlockElement.class), detailsListItem, update, cache, flags));
                }
            }
        }

        RealmList<CategoryStoredObject> themesList = newObject.realmGet$themes();
        if (themesList != null) {
            RealmList<CategoryStoredObject> themesRealmList = realmObjectCopy.realmGet$themes();
            themesRealmList.clear();
            for (int i = 0; i < themesList.size(); i++) {
                CategoryStoredObject themesItem = themesList.get(i);
                CategoryStoredObject cachethemes = (CategoryStoredObject) cache.get(themesItem);
                if (cachethemes != null) {
                    themesRealmList.add(cachethemes);
                } else {
                    themesRealmList.add(CategoryStoredObjectRealmProxy.copyOrUpdate(realm, (CategoryStoredObjectRealmProxy.CategoryStoredObjectColumnInfo) realm.Y().f(CategoryStoredObject.class), themesItem, update, cache, flags));
                }
            }
        }

        RealmList<TestResultStoredObject> testResultsList = newObject.realmGet$testResults();
        if (testResultsList != null) {
            RealmList<TestResultStoredObject> testResultsRealmList = realmObjectCopy.realmGet$testResults();
            testResultsRealmList.clear();
            for (int i = 0; i < testResultsList.size(); i++) {
                TestResultStoredObject testResultsItem = testResultsList.get(i);
                TestResultStoredObject cachetestResults = (TestResultStoredObject) cache.get(testResultsItem);
                if (cachetestResults != null) {
                    testResultsRealmList.add(cachetestResults);
                } else {
                    testResultsRealmList.add(TestResultStoredObjectRealmProxy.copyOrUpdate(realm, (TestResultStoredObjectRealmProxy.TestResultStoredObjectColumnInfo) realm.Y().f(TestResultStoredObject.class), testResultsItem, update, cache, flags));
                }
            }
        }

        RealmList<PollResultStoredObject> pollResultsList = newObject.realmGet$pollResults();
        if (pollResultsList != null) {
            RealmList<PollResultStoredObject> pollResultsRealmList = realmObjectCopy.realmGet$pollResults();
            pollResultsRealmList.clear();
            for (int i = 0; i < pollResultsList.size(); i++) {
                PollResultStoredObject pollResultsItem = pollResultsList.get(i);
                PollResultStoredObject cachepollResults = (PollResultStoredObject) cache.get(pollResultsItem);
                if (cachepollResults != null) {
                    pollResultsRealmList.add(cachepollResults);
                } else {
                    pollResultsRealmList.add(PollResultStoredObjectRealmProxy.copyOrUpdate(realm, (PollResultStoredObjectRealmProxy.PollResultStoredObjectColumnInfo) realm.Y().f(PollResultStoredObject.class), pollResultsItem, update, cache, flags));
                }
            }
        }

        RealmList<VoteStoredObject> votesList = newObject.realmGet$votes();
        if (votesList != null) {
            RealmList<VoteStoredObject> votesRealmList = realmObjectCopy.realmGet$votes();
            votesRealmList.clear();
            for (int i = 0; i < votesList.size(); i++) {
                VoteStoredObject votesItem = votesList.get(i);
                VoteStoredObject cachevotes = (VoteStoredObject) cache.get(votesItem);
                if (cachevotes != null) {
                    votesRealmList.add(cachevotes);
                } else {
                    votesRealmList.add(VoteStoredObjectRealmProxy.copyOrUpdate(realm, (VoteStoredObjectRealmProxy.VoteStoredObjectColumnInfo) realm.Y().f(VoteStoredObject.class), votesItem, update, cache, flags));
                }
            }
        }

        RealmList<CardItemStoredObject> cardsList = newObject.realmGet$cards();
        if (cardsList != null) {
            RealmList<CardItemStoredObject> cardsRealmList = realmObjectCopy.realmGet$cards();
            cardsRealmList.clear();
            for (int i = 0; i < cardsList.size(); i++) {
                CardItemStoredObject cardsItem = cardsList.get(i);
                CardItemStoredObject cachecards = (CardItemStoredObject) cache.get(cardsItem);
                if (cachecards != null) {
                    cardsRealmList.add(cachecards);
                } else {
                    cardsRealmList.add(CardItemStoredObjectRealmProxy.copyOrUpdate(realm, (CardItemStoredObjectRealmProxy.CardItemStoredObjectColumnInfo) realm.Y().f(CardItemStoredObject.class), cardsItem, update, cache, flags));
                }
            }
        }

        // The last list copied, using the same steps as detailsList. Nothing else is written after
        // it.
        RealmList<BlockElement> leadList = newObject.realmGet$lead();
        if (leadList != null) {
            RealmList<BlockElement> leadRealmList = realmObjectCopy.realmGet$lead();
            leadRealmList.clear();
            for (int i = 0; i < leadList.size(); i++) {
                BlockElement leadItem = leadList.get(i);
                BlockElement cachelead = (BlockElement) cache.get(leadItem);
                if (cachelead != null) {
                    leadRealmList.add(cachelead);
                } else {
                    leadRealmList.add(BlockElementRealmProxy.copyOrUpdate(realm, (BlockElementRealmProxy.BlockElementColumnInfo) realm.Y().f(BlockElement.class), leadItem, update, cache, flags));
                }
            }
        }

        // Returns the managed proxy, not newObject. newObject is only read by this method.
        return realmObjectCopy;
    }

    /**
     * Writes object straight into the table by row key and returns that key, without creating
     * proxies. A non-frozen proxy from a realm with the same path returns its own key and writes
     * nothing. Otherwise the row with the same id is reused, or a new one is created. Every column
     * is then overwritten from object, and linked objects are written through the insertOrUpdate
     * of their own proxy classes, with the Long row keys kept in cache.
     */
    public static long insertOrUpdate(Realm realm, NewsDetailsStoredObject object, Map<RealmModel, Long> cache) {
        // Unlike copyOrUpdate, there is no c test here. A proxy from a realm with another path is
        // read through its getters and written like any plain object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                return proxy.B().g().K();
            }
        }
        Table table = realm.n1(NewsDetailsStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        NewsDetailsStoredObjectColumnInfo columnInfo = (NewsDetailsStoredObjectColumnInfo) realm.Y().f(NewsDetailsStoredObject.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            // A result of -1L means no row was found, and then createRowWithPrimaryKey adds one.
            // Example: id 7 already at row key 12 means every column of row 12 is overwritten; id
            // 8 absent means a new row is made and written.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        // The key is cached before any link is followed, so any later lookup of object in the
        // shared cache during this call gets this key instead of leading to another row.
        cache.put(object, Long.valueOf(rowIndex));

        // String lists are always taken through K() and then refilled, whatever they held before:
        // h() for null elements, l(item) for the rest. A null source list ends after K() with
        // nothing appended.
        OsList authorsOsList = new OsList(table.x(rowIndex), columnInfo.authorsIndex);
        authorsOsList.K();
        RealmList<String> authorsList = object.realmGet$authors();
        if (authorsList != null) {
            for (String authorsItem : authorsList) {
                if (authorsItem == null) {
                    authorsOsList.h();
                } else {
                    authorsOsList.l(authorsItem);
                }
            }
        }

        // Primitive columns are written unconditionally. The trailing false is the same in every
        // Table.native* write in this method.
        Table.nativeSetLong(tableNativePtr, columnInfo.commentsCountIndex, rowIndex, object.realmGet$commentsCount(), false);

        // A non-null label is resolved to a row key from the cache or by
        // CommercialLabelStoredObjectRealmProxy.insertOrUpdate, then set with nativeSetLink. Null
        // goes to nativeNullifyLink, so a link from an earlier write is not left in place.
        CommercialLabelStoredObject commercialLabelObj = object.realmGet$commercialLabel();
        if (commercialLabelObj != null) {
            Long cachecommercialLabel = cache.get(commercialLabelObj);
            if (cachecommercialLabel == null) {
                cachecommercialLabel = CommercialLabelStoredObjectRealmProxy.insertOrUpdate(realm, commercialLabelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.commercialLabelIndex, rowIndex, cachecommercialLabel, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.commercialLabelIndex, rowIndex);
        }

        // Strings take nativeSetNull for null and nativeSetString otherwise, so a column that held
        // text returns to null when object's field is null.
        String realmGet$customUrl = object.realmGet$customUrl();
        if (realmGet$customUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customUrlIndex, rowIndex, realmGet$customUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customUrlIndex, rowIndex, false);
        }

        // Object lists are synced in one of two ways. If object's list is non-null and has as many
        // elements as Y() reports for the stored list, each position i is overwritten by V(i,
        // key). Otherwise the stored list goes through K() and each key is appended with k(key),
        // so a null list results in K() alone. Example: 4 stored and 4 given gives four V calls; 4
        // stored and 5 given gives K() then five k calls.
        OsList formatsOsList = new OsList(table.x(rowIndex), columnInfo.formatsIndex);
        RealmList<CategoryStoredObject> formatsList = object.realmGet$formats();
        if (formatsList == null || formatsList.size() != formatsOsList.Y()) {
            formatsOsList.K();
            if (formatsList != null) {
                for (CategoryStoredObject formatsItem : formatsList) {
                    Long cacheitem = cache.get(formatsItem);
                    if (cacheitem == null) {
                        cacheitem = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, formatsItem, cache);
                    }
                    formatsOsList.k(cacheitem);
                }
            }
        } else {
            // Positions are written from 0 to size-1 in source order. Each element's key is looked
            // up in the cache first, so a category that
            // CategoryStoredObjectRealmProxy.insertOrUpdate has already keyed in cache is not
            // written again here.
            int objectCount = formatsList.size();
            for (int i = 0; i < objectCount; i++) {
                CategoryStoredObject formatsItem = formatsList.get(i);
                Long cacheitem = cache.get(formatsItem);
                if (cacheitem == null) {
                    cacheitem = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, formatsItem, cache);
                }
                formatsOsList.V(i, cacheitem);
            }
        }

        String realmGet$header = object.realmGet$header();
        if (realmGet$header != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headerIndex, rowIndex, realmGet$header, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.headerIndex, rowIndex, false);
        }

        // Same K()-then-append handling as authors, for headerKeywords. The source list's order is
        // kept, and null elements become h() calls.
        OsList headerKeywordsOsList = new OsList(table.x(rowIndex), columnInfo.headerKeywordsIndex);
        headerKeywordsOsList.K();
        RealmList<String> headerKeywordsList = object.realmGet$headerKeywords();
        if (headerKeywordsList != null) {
            for (String headerKeywordsItem : headerKeywordsList) {
                if (headerKeywordsItem == null) {
                    headerKeywordsOsList.h();
                } else {
                    headerKeywordsOsList.l(headerKeywordsItem);
                }
            }
        }

        // The six boolean columns are written one after another from object's getters. The order
        // has no effect, since each targets its own column.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsAllowedIndex, rowIndex, object.realmGet$isCommentsAllowed(), false);

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommercialIndex, rowIndex, object.realmGet$isCommercial(), false);

        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasMainPhotoCommercialLabelIndex, rowIndex, object.realmGet$hasMainPhotoCommercialLabel(), false);

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCriminalIndex, rowIndex, object.realmGet$isCriminal(), false);

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMatureContentIndex, rowIndex, object.realmGet$isMatureContent(), false);

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidatedIndex, rowIndex, object.realmGet$isValidated(), false);

        OsList linksOsList = new OsList(table.x(rowIndex), columnInfo.linksIndex);
        RealmList<LinkedNewsStoredObject> linksList = object.realmGet$links();
        if (linksList == null || linksList.size() != linksOsList.Y()) {
            linksOsList.K();
            if (linksList != null) {
                for (LinkedNewsStoredObject linksItem : linksList) {
                    Long cacheitem = cache.get(linksItem);
                    if (cacheitem == null) {
                        cacheitem = LinkedNewsStoredObjectRealmProxy.insertOrUpdate(realm, linksItem, cache);
                    }
                    linksOsList.k(cacheitem);
                }
            }
        } else {
            int objectCount = linksList.size();
            for (int i = 0; i < objectCount; i++) {
                LinkedNewsStoredObject linksItem = linksList.get(i);
                Long cacheitem = cache.get(linksItem);
                if (cacheitem == null) {
                    cacheitem = LinkedNewsStoredObjectRealmProxy.insertOrUpdate(realm, linksItem, cache);
                }
                linksOsList.V(i, cacheitem);
            }
        }

        // Same single-link handling as commercialLabel, for mainPhoto: a cached key or
        // PhotoStoredObjectRealmProxy.insertOrUpdate, otherwise nativeNullifyLink for null.
        PhotoStoredObject mainPhotoObj = object.realmGet$mainPhoto();
        if (mainPhotoObj != null) {
            Long cachemainPhoto = cache.get(mainPhotoObj);
            if (cachemainPhoto == null) {
                cachemainPhoto = PhotoStoredObjectRealmProxy.insertOrUpdate(realm, mainPhotoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mainPhotoIndex, rowIndex, cachemainPhoto, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mainPhotoIndex, rowIndex);
        }

        // posts uses the same size-based choice as formats. Here the children are written by
        // PostItemStoredObjectRealmProxy.insertOrUpdate, with no V0 conversion on this path.
        OsList postsOsList = new OsList(table.x(rowIndex), columnInfo.postsIndex);
        RealmList<PostItemStoredObject> postsList = object.realmGet$posts();
        if (postsList == null || postsList.size() != postsOsList.Y()) {
            postsOsList.K();
            if (postsList != null) {
                for (PostItemStoredObject postsItem : postsList) {
                    Long cacheitem = cache.get(postsItem);
                    if (cacheitem == null) {
                        cacheitem = PostItemStoredObjectRealmProxy.insertOrUpdate(realm, postsItem, cache);
                    }
                    postsOsList.k(cacheitem);
                }
            }
        } else {
            int objectCount = postsList.size();
            for (int i = 0; i < objectCount; i++) {
                PostItemStoredObject postsItem = postsList.get(i);
                Long cacheitem = cache.get(postsItem);
                if (cacheitem == null) {
                    cacheitem = PostItemStoredObjectRealmProxy.insertOrUpdate(realm, postsItem, cache);
                }
                postsOsList.V(i, cacheitem);
            }
        }

        String realmGet$publishAt = object.realmGet$publishAt();
        if (realmGet$publishAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publishAtIndex, rowIndex, realmGet$publishAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publishAtIndex, rowIndex, false);
        }

        OsList rubricsOsList = new OsList(table.x(rowIndex), columnInfo.rubricsIndex);
        RealmList<CategoryStoredObject> rubricsList = object.realmGet$rubrics();
        if (rubricsList == null || rubricsList.size() != rubricsOsList.Y()) {
            rubricsOsList.K();
            if (rubricsList != null) {
                for (CategoryStoredObject rubricsItem : rubricsList) {
                    Long cacheitem = cache.get(rubricsItem);
                    if (cacheitem == null) {
                        cacheitem = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, rubricsItem, cache);
                    }
                    rubricsOsList.k(cacheitem);
                }
            }
        } else {
            int objectCount = rubricsList.size();
            for (int i = 0; i < objectCount; i++) {
                CategoryStoredObject rubricsItem = rubricsList.get(i);
                Long cacheitem = cache.get(rubricsItem);
                if (cacheitem == null) {
                    cacheitem = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, rubricsItem, cache);
                }
                rubricsOsList.V(i, cacheitem);
            }
        }

        String realmGet$rugionCommentsUuid = object.realmGet$rugionCommentsUuid();
        if (realmGet$rugionCommentsUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rugionCommentsUuidIndex, rowIndex, realmGet$rugionCommentsUuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rugionCommentsUuidIndex, rowIndex, false);
        }

        String realmGet$seoTitle = object.realmGet$seoTitle();
        if (realmGet$seoTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seoTitleIndex, rowIndex, realmGet$seoTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seoTitleIndex, rowIndex, false);
        }

        OsList socialShareOsList = new OsList(table.x(rowIndex), columnInfo.socialShareIndex);
        socialShareOsList.K();
        RealmList<String> socialShareList = object.realmGet$socialShare();
        if (socialShareList != null) {
            for (String socialShareItem : socialShareList) {
                if (socialShareItem == null) {
                    socialShareOsList.h();
                } else {
                    socialShareOsList.l(socialShareItem);
                }
            }
        }

        String realmGet$sourceAndAuthors = object.realmGet$sourceAndAuthors();
        if (realmGet$sourceAndAuthors != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceAndAuthorsIndex, rowIndex, realmGet$sourceAndAuthors, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceAndAuthorsIndex, rowIndex, false);
        }

        String realmGet$subheader = object.realmGet$subheader();
        if (realmGet$subheader != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subheaderIndex, rowIndex, realmGet$subheader, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subheaderIndex, rowIndex, false);
        }

        OsList tagsOsList = new OsList(table.x(rowIndex), columnInfo.tagsIndex);
        tagsOsList.K();
        RealmList<String> tagsList = object.realmGet$tags();
        if (tagsList != null) {
            for (String tagsItem : tagsList) {
                if (tagsItem == null) {
                    tagsOsList.h();
                } else {
                    tagsOsList.l(tagsItem);
                }
            }
        }

        String realmGet$trend = object.realmGet$trend();
        if (realmGet$trend != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trendIndex, rowIndex, realmGet$trend, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trendIndex, rowIndex, false);
        }

        // detailsList and lead both call BlockElementRealmProxy.insertOrUpdate and share the
        // cache, so a block reachable from both lists is keyed once if that call records it in
        // cache.
        OsList detailsListOsList = new OsList(table.x(rowIndex), columnInfo.detailsListIndex);
        RealmList<BlockElement> detailsListList = object.realmGet$detailsList();
        if (detailsListList == null || detailsListList.size() != detailsListOsList.Y()) {
            detailsListOsList.K();
            if (detailsListList != null) {
                for (BlockElement detailsListItem : detailsListList) {
                    Long cacheitem = cache.get(detailsListItem);
                    if (cacheitem == null) {
                        cacheitem = BlockElementRealmProxy.insertOrUpdate(realm, detailsListItem, cache);
                    }
                    detailsListOsList.k(cacheitem);
                }
            }
        } else {
            int objectCount = detailsListList.size();
            for (int i = 0; i < objectCount; i++) {
                BlockElement detailsListItem = detailsListList.get(i);
                Long cacheitem = cache.get(detailsListItem);
                if (cacheitem == null) {
                    cacheitem = BlockElementRealmProxy.insertOrUpdate(realm, detailsListItem, cache);
                }
                detailsListOsList.V(i, cacheitem);
            }
        }

        OsList themesOsList = new OsList(table.x(rowIndex), columnInfo.themesIndex);
        RealmList<CategoryStoredObject> themesList = object.realmGet$themes();
        if (themesList == null || themesList.size() != themesOsList.Y()) {
            themesOsList.K();
            if (themesList != null) {
                for (CategoryStoredObject themesItem : themesList) {
                    Long cacheitem = cache.get(themesItem);
                    if (cacheitem == null) {
                        cacheitem = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, themesItem, cache);
                    }
                    themesOsList.k(cacheitem);
                }
            }
        } else {
            int objectCount = themesList.size();
            for (int i = 0; i < objectCount; i++) {
                CategoryStoredObject themesItem = themesList.get(i);
                Long cacheitem = cache.get(themesItem);
                if (cacheitem == null) {
                    cacheitem = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, themesItem, cache);
                }
                themesOsList.V(i, cacheitem);
            }
        }

        OsList testResultsOsList = new OsList(table.x(rowIndex), columnInfo.testResultsIndex);
        RealmList<TestResultStoredObject> testResultsList = object.realmGet$testResults();
        if (testResultsList == null || testResultsList.size() != testResultsOsList.Y()) {
            testResultsOsList.K();
            if (testResultsList != null) {
                for (TestResultStoredObject testResultsItem : testResultsList) {
                    Long cacheitem = cache.get(testResultsItem);
                    if (cacheitem == null) {
                        cacheitem = TestResultStoredObjectRealmProxy.insertOrUpdate(realm, testResultsItem, cache);
                    }
                    testResultsOsList.k(cacheitem);
                }
            }
        } else {
            int objectCount = testResultsList.size();
            for (int i = 0; i < objectCount; i++) {
                TestResultStoredObject testResultsItem = testResultsList.get(i);
                Long cacheitem = cache.get(testResultsItem);
                if (cacheitem == null) {
                    cacheitem = TestResultStoredObjectRealmProxy.insertOrUpdate(realm, testResultsItem, cache);
                }
                testResultsOsList.V(i, cacheitem);
            }
        }

        // The int is widened to long for nativeSetLong, and realmGet$totalTestCount reads it back
        // with an (int) cast.
        Table.nativeSetLong(tableNativePtr, columnInfo.totalTestCountIndex, rowIndex, object.realmGet$totalTestCount(), false);

        OsList pollResultsOsList = new OsList(table.x(rowIndex), columnInfo.pollResultsIndex);
        RealmList<PollResultStoredObject> pollResultsList = object.realmGet$pollResults();
        if (pollResultsList == null || pollResultsList.size() != pollResultsOsList.Y()) {
            pollResultsOsList.K();
            if (pollResultsList != null) {
                for (PollResultStoredObject pollResultsItem : pollResultsList) {
                    Long cacheitem = cache.get(pollResultsItem);
                    if (cacheitem == null) {
                        cacheitem = PollResultStoredObjectRealmProxy.insertOrUpdate(realm, pollResultsItem, cache);
                    }
                    pollResultsOsList.k(cacheitem);
                }
            }
        } else {
            int objectCount = pollResultsList.size();
            for (int i = 0; i < objectCount; i++) {
                PollResultStoredObject pollResultsItem = pollResultsList.get(i);
                Long cacheitem = cache.get(pollResultsItem);
                if (cacheitem == null) {
                    cacheitem = PollResultStoredObjectRealmProxy.insertOrUpdate(realm, pollResultsItem, cache);
                }
                pollResultsOsList.V(i, cacheitem);
            }
        }

        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }

        String realmGet$updatesStatus = object.realmGet$updatesStatus();
        if (realmGet$updatesStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatesStatusIndex, rowIndex, realmGet$updatesStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatesStatusIndex, rowIndex, false);
        }

        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }

        String realmGet$urlComment = object.realmGet$urlComment();
        if (realmGet$urlComment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlCommentIndex, rowIndex, realmGet$urlComment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlCommentIndex, rowIndex, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.viewsCountIndex, rowIndex, object.realmGet$viewsCount(), false);

        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeStampIndex, rowIndex, object.realmGet$updateTimeStamp(), false);

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, object.realmGet$isFavorite(), false);

        Table.nativeSetLong(tableNativePtr, columnInfo.lastVisitedTimeStampIndex, rowIndex, object.realmGet$lastVisitedTimeStamp(), false);

        // Same size-based sync for votes. A null votes list still leaves the stored list after K()
        // with no entries, not untouched.
        OsList votesOsList = new OsList(table.x(rowIndex), columnInfo.votesIndex);
        RealmList<VoteStoredObject> votesList = object.realmGet$votes();
        if (votesList == null || votesList.size() != votesOsList.Y()) {
            votesOsList.K();
            if (votesList != null) {
                for (VoteStoredObject votesItem : votesList) {
                    Long cacheitem = cache.get(votesItem);
                    if (cacheitem == null) {
                        cacheitem = VoteStoredObjectRealmProxy.insertOrUpdate(realm, votesItem, cache);
                    }
                    votesOsList.k(cacheitem);
                }
            }
        } else {
            int objectCount = votesList.size();
            for (int i = 0; i < objectCount; i++) {
                VoteStoredObject votesItem = votesList.get(i);
                Long cacheitem = cache.get(votesItem);
                if (cacheitem == null) {
                    cacheitem = VoteStoredObjectRealmProxy.insertOrUpdate(realm, votesItem, cache);
                }
                votesOsList.V(i, cacheitem);
            }
        }

        String realmGet$userVote = object.realmGet$userVote();
        if (realmGet$userVote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userVoteIndex, rowIndex, realmGet$userVote, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userVoteIndex, rowIndex, false);
        }

        String realmGet$alias = object.realmGet$alias();
        if (realmGet$alias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$alias, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aliasIndex, rowIndex, false);
        }

        String realmGet$metaThemeName = object.realmGet$metaThemeName();
        if (realmGet$metaThemeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.metaThemeNameIndex, rowIndex, realmGet$metaThemeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.metaThemeNameIndex, rowIndex, false);
        }

        OsList cardsOsList = new OsList(table.x(rowIndex), columnInfo.cardsIndex);
        RealmList<CardItemStoredObject> cardsList = object.realmGet$cards();
        if (cardsList == null || cardsList.size() != cardsOsList.Y()) {
            cardsOsList.K();
            if (cardsList != null) {
                for (CardItemStoredObject cardsItem : cardsList) {
                    Long cacheitem = cache.get(cardsItem);
                    if (cacheitem == null) {
                        cacheitem = CardItemStoredObjectRealmProxy.insertOrUpdate(realm, cardsItem, cache);
                    }
                    cardsOsList.k(cacheitem);
                }
            }
        } else {
            int objectCount = cardsList.size();
            for (int i = 0; i < objectCount; i++) {
                CardItemStoredObject cardsItem = cardsList.get(i);
                Long cacheitem = cache.get(cardsItem);
                if (cacheitem == null) {
                    cacheitem = CardItemStoredObjectRealmProxy.insertOrUpdate(realm, cardsItem, cache);
                }
                cardsOsList.V(i, cacheitem);
            }
        }

        // The four trailing boolean columns are written exactly like the six earlier ones,
        // straight from object's getters.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBaaIndex, rowIndex, object.realmGet$isBaa(), false);

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isContraindicationsIndex, rowIndex, object.realmGet$isContraindications(), false);

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreditRisksIndex, rowIndex, object.realmGet$isCreditRisks(), false);

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFinancialRisksIndex, rowIndex, object.realmGet$isFinancialRisks(), false);

        OsList leadOsList = new OsList(table.x(rowIndex), columnInfo.leadIndex);
        RealmList<BlockElement> leadList = object.realmGet$lead();
        if (leadList == null || leadList.size() != leadOsList.Y()) {
            leadOsList.K();
            if (leadList != null) {
                for (BlockElement leadItem : leadList) {
                    Long cacheitem = cache.get(leadItem);
                    if (cacheitem == null) {
                        cacheitem = BlockElementRealmProxy.insertOrUpdate(realm, leadItem, cache);
                    }
                    leadOsList.k(cacheitem);
                }
            }
        } else {
            int objectCount = leadList.size();
            for (int i = 0; i < objectCount; i++) {
                BlockElement leadItem = leadList.get(i);
                Long cacheitem = cache.get(leadItem);
                if (cacheitem == null) {
                    cacheitem = BlockElementRealmProxy.insertOrUpdate(realm, leadItem, cache);
                }
                leadOsList.V(i, cacheitem);
            }
        }
        // Returns the same key that was put in cache under object, whether the row was found or
        // created.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate for an iterator of NewsDetailsStoredObject instances. The
     * table, its native pointer and the column info are fetched once, before the loop. Each
     * element not yet in cache is handled like insertOrUpdate, except that a same-path proxy has
     * its key cached and is skipped with continue instead of returned. Elements are cast to
     * NewsDetailsStoredObject, so an iterator that yields another model type throws
     * ClassCastException.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(NewsDetailsStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        NewsDetailsStoredObjectColumnInfo columnInfo = (NewsDetailsStoredObjectColumnInfo) realm.Y().f(NewsDetailsStoredObject.class);
        long pkColumnIndex = columnInfo.idIndex;
        NewsDetailsStoredObject object = null;
        while (objects.hasNext()) {
            object = (NewsDetailsStoredObject) objects.next();
            // Objects already in cache are skipped entirely, whether they came from an earlier
            // element, a link written by another class, or an earlier call sharing the map, so a
            // repeated element is written once. Two distinct objects with the same id are separate
            // cache keys: both find the same row, and the later one's values win.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A same-path proxy is recorded under its own row key so later link writes can
                    // point at it. Nothing is written to its row.
                    if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.B().g().K());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Object primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                // Keyed by the object instance, not by id. The key is cached before any child is
                // written, as in insertOrUpdate.
                cache.put(object, Long.valueOf(rowIndex));

                OsList authorsOsList = new OsList(table.x(rowIndex), columnInfo.authorsIndex);
                authorsOsList.K();
                RealmList<String> authorsList = object.realmGet$authors();
                if (authorsList != null) {
                    for (String authorsItem : authorsList) {
                        if (authorsItem == null) {
                            authorsOsList.h();
                        } else {
                            authorsOsList.l(authorsItem);
                        }
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.commentsCountIndex, rowIndex, object.realmGet$commentsCount(), false);

                CommercialLabelStoredObject commercialLabelObj = object.realmGet$commercialLabel();
                if (commercialLabelObj != null) {
                    Long cachecommercialLabel = cache.get(commercialLabelObj);
                    if (cachecommercialLabel == null) {
                        cachecommercialLabel = CommercialLabelStoredObjectRealmProxy.insertOrUpdate(realm, commercialLabelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.commercialLabelIndex, rowIndex, cachecommercialLabel, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.commercialLabelIndex, rowIndex);
                }

                String realmGet$customUrl = object.realmGet$customUrl();
                if (realmGet$customUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customUrlIndex, rowIndex, realmGet$customUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customUrlIndex, rowIndex, false);
                }

                // Same size-based choice as in insertOrUpdate: positional V(i, key) when the
                // counts match, otherwise K() and k(key) appends. Child keys come from cache or
                // CategoryStoredObjectRealmProxy.insertOrUpdate.
                OsList formatsOsList = new OsList(table.x(rowIndex), columnInfo.formatsIndex);
                RealmList<CategoryStoredObject> formatsList = object.realmGet$formats();
                if (formatsList == null || formatsList.size() != formatsOsList.Y()) {
                    formatsOsList.K();
                    if (formatsList != null) {
                        for (CategoryStoredObject formatsItem : formatsList) {
                            Long cacheitem = cache.get(formatsItem);
                            if (cacheitem == null) {
                                cacheitem = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, formatsItem, cache);
                            }
                            formatsOsList.k(cacheitem);
                        }
                    }
                } else {
                    int objectCount = formatsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        CategoryStoredObject formatsItem = formatsList.get(i);
                        Long cacheitem = cache.get(formatsItem);
                        if (cacheitem == null) {
                            cacheitem = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, formatsItem, cache);
                        }
                        formatsOsList.V(i, cacheitem);
                    }
                }

                String realmGet$header = object.realmGet$header();
                if (realmGet$header != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headerIndex, rowIndex, realmGet$header, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.headerIndex, rowIndex, false);
                }

                OsList headerKeywordsOsList = new OsList(table.x(rowIndex), columnInfo.headerKeywordsIndex);
                headerKeywordsOsList.K();
                RealmList<String> headerKeywordsList = object.realmGet$headerKeywords();
                if (headerKeywordsList != null) {
                    for (String headerKeywordsItem : headerKeywordsList) {
                        if (headerKeywordsItem == null) {
                            headerKeywordsOsList.h();
                        } else {
                            headerKeywordsOsList.l(headerKeywordsItem);
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommentsAllowedIndex, rowIndex, object.realmGet$isCommentsAllowed(), false);

                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCommercialIndex, rowIndex, object.realmGet$isCommercial(), false);

                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasMainPhotoCommercialLabelIndex, rowIndex, object.realmGet$hasMainPhotoCommercialLabel(), false);

                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCriminalIndex, rowIndex, object.realmGet$isCriminal(), false);

                Table.nativeSetBoolean(tableNativePtr, columnInfo.isMatureContentIndex, rowIndex, object.realmGet$isMatureContent(), false);

                Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidatedIndex, rowIndex, object.realmGet$isValidated(), false);

                OsList linksOsList = new OsList(table.x(rowIndex), columnInfo.linksIndex);
                RealmList<LinkedNewsStoredObject> linksList = object.realmGet$links();
                if (linksList == null || linksList.size() != linksOsList.Y()) {
                    linksOsList.K();
                    if (linksList != null) {
                        for (LinkedNewsStoredObject linksItem : linksList) {
                            Long cacheitem = cache.get(linksItem);
                            if (cacheitem == null) {
                                cacheitem = LinkedNewsStoredObjectRealmProxy.insertOrUpdate(realm, linksItem, cache);
                            }
                            linksOsList.k(cacheitem);
                        }
                    }
                } else {
                    int objectCount = linksList.size();
                    for (int i = 0; i < objectCount; i++) {
                        LinkedNewsStoredObject linksItem = linksList.get(i);
                        Long cacheitem = cache.get(linksItem);
                        if (cacheitem == null) {
                            cacheitem = LinkedNewsStoredObjectRealmProxy.insertOrUpdate(realm, linksItem, cache);
                        }
                        linksOsList.V(i, cacheitem);
                    }
                }

                // Single link handled as in insertOrUpdate; a null mainPhoto reaches
                // nativeNullifyLink, which removes a link written by an earlier call.
                PhotoStoredObject mainPhotoObj = object.realmGet$mainPhoto();
                if (mainPhotoObj != null) {
                    Long cachemainPhoto = cache.get(mainPhotoObj);
                    if (cachemainPhoto == null) {
                        cachemainPhoto = PhotoStoredObjectRealmProxy.insertOrUpdate(realm, mainPhotoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mainPhotoIndex, rowIndex, cachemainPhoto, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mainPhotoIndex, rowIndex);
                }

                OsList postsOsList = new OsList(table.x(rowIndex), columnInfo.postsIndex);
                RealmList<PostItemStoredObject> postsList = object.realmGet$posts();
                if (postsList == null || postsList.size() != postsOsList.Y()) {
                    postsOsList.K();
                    if (postsList != null) {
                        for (PostItemStoredObject postsItem : postsList) {
                            Long cacheitem = cache.get(postsItem);
                            if (cacheitem == null) {
                                cacheitem = PostItemStoredObjectRealmProxy.insertOrUpdate(realm, postsItem, cache);
                            }
                            postsOsList.k(cacheitem);
                        }
                    }
                } else {
                    int objectCount = postsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        PostItemStoredObject postsItem = postsList.get(i);
                        Long cacheitem = cache.get(postsItem);
                        if (cacheitem == null) {
                            cacheitem = PostItemStoredObjectRealmProxy.insertOrUpdate(realm, postsItem, cache);
                        }
                        postsOsList.V(i, cacheitem);
                    }
                }

                String realmGet$publishAt = object.realmGet$publishAt();
                if (realmGet$publishAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publishAtIndex, rowIndex, realmGet$publishAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publishAtIndex, rowIndex, false);
                }

                OsList rubricsOsList = new OsList(table.x(rowIndex), columnInfo.rubricsIndex);
                RealmList<CategoryStoredObject> rubricsList = object.realmGet$rubrics();
                if (rubricsList == null || rubricsList.size() != rubricsOsList.Y()) {
                    rubricsOsList.K();
                    if (rubricsList != null) {
                        for (CategoryStoredObject rubricsItem : rubricsList) {
                            Long cacheitem = cache.get(rubricsItem);
                            if (cacheitem == null) {
                                cacheitem = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, rubricsItem, cache);
                            }
                            rubricsOsList.k(cacheitem);
                        }
                    }
                } else {
                    int objectCount = rubricsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        CategoryStoredObject rubricsItem = rubricsList.get(i);
                        Long cacheitem = cache.get(rubricsItem);
                        if (cacheitem == null) {
                            cacheitem = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, rubricsItem, cache);
                        }
                        rubricsOsList.V(i, cacheitem);
                    }
                }

                String realmGet$rugionCommentsUuid = object.realmGet$rugionCommentsUuid();
                if (realmGet$rugionCommentsUuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rugionCommentsUuidIndex, rowIndex, realmGet$rugionCommentsUuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rugionCommentsUuidIndex, rowIndex, false);
                }

                String realmGet$seoTitle = object.realmGet$seoTitle();
                if (realmGet$seoTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seoTitleIndex, rowIndex, realmGet$seoTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.seoTitleIndex, rowIndex, false);
                }

                OsList socialShareOsList = new OsList(table.x(rowIndex), columnInfo.socialShareIndex);
                socialShareOsList.K();
                RealmList<String> socialShareList = object.realmGet$socialShare();
                if (socialShareList != null) {
                    for (String socialShareItem : socialShareList) {
                        if (socialShareItem == null) {
                            socialShareOsList.h();
                        } else {
                            socialShareOsList.l(socialShareItem);
                        }
                    }
                }

                String realmGet$sourceAndAuthors = object.realmGet$sourceAndAuthors();
                if (realmGet$sourceAndAuthors != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sourceAndAuthorsIndex, rowIndex, realmGet$sourceAndAuthors, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sourceAndAuthorsIndex, rowIndex, false);
                }

                String realmGet$subheader = object.realmGet$subheader();
                if (realmGet$subheader != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subheaderIndex, rowIndex, realmGet$subheader, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subheaderIndex, rowIndex, false);
                }

                OsList tagsOsList = new OsList(table.x(rowIndex), columnInfo.tagsIndex);
                tagsOsList.K();
                RealmList<String> tagsList = object.realmGet$tags();
                if (tagsList != null) {
                    for (String tagsItem : tagsList) {
                        if (tagsItem == null) {
                            tagsOsList.h();
                        } else {
                            tagsOsList.l(tagsItem);
                        }
                    }
                }

                String realmGet$trend = object.realmGet$trend();
                if (realmGet$trend != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trendIndex, rowIndex, realmGet$trend, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trendIndex, rowIndex, false);
                }

                OsList detailsListOsList = new OsList(table.x(rowIndex), columnInfo.detailsListIndex);
                RealmList<BlockElement> detailsListList = object.realmGet$detailsList();
                if (detailsListList == null || detailsListList.size() != detailsListOsList.Y()) {
                    detailsListOsList.K();
                    if (detailsListList != null) {
                        for (BlockElement detailsListItem : detailsListList) {
                            Long cacheitem = cache.get(detailsListItem);
                            if (cacheitem == null) {
                                cacheitem = BlockElementRealmProxy.insertOrUpdate(realm, detailsListItem, cache);
                            }
                            detailsListOsList.k(cacheitem);
                        }
                    }
                } else {
                    int objectCount = detailsListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        BlockElement detailsListItem = detailsListList.get(i);
                        Long cacheitem = cache.get(detailsListItem);
                        if (cacheitem == null) {
                            cacheitem = BlockElementRealmProxy.insertOrUpdate(realm, detailsListItem, cache);
                        }
                        detailsListOsList.V(i, cacheitem);
                    }
                }

                OsList themesOsList = new OsList(table.x(rowIndex), columnInfo.themesIndex);
                RealmList<CategoryStoredObject> themesList = object.realmGet$themes();
                if (themesList == null || themesList.size() != themesOsList.Y()) {
                    themesOsList.K();
                    if (themesList != null) {
                        for (CategoryStoredObject themesItem : themesList) {
                            Long cacheitem = cache.get(themesItem);
                            if (cacheitem == null) {
                                cacheitem = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, themesItem, cache);
                            }
                            themesOsList.k(cacheitem);
                        }
                    }
                } else {
                    int objectCount = themesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        CategoryStoredObject themesItem = themesList.get(i);
                        Long cacheitem = cache.get(themesItem);
                        if (cacheitem == null) {
                            cacheitem = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, themesItem, cache);
                        }
                        themesOsList.V(i, cacheitem);
                    }
                }

                OsList testResultsOsList = new OsList(table.x(rowIndex), columnInfo.testResultsIndex);
                RealmList<TestResultStoredObject> testResultsList = object.realmGet$testResults();
                if (testResultsList == null || testResultsList.size() != testResultsOsList.Y()) {
                    testResultsOsList.K();
                    if (testResultsList != null) {
                        for (TestResultStoredObject testResultsItem : testResultsList) {
                            Long cacheitem = cache.get(testResultsItem);
                            if (cacheitem == null) {
                                cacheitem = TestResultStoredObjectRealmProxy.insertOrUpdate(realm, testResultsItem, cache);
                            }
                            testResultsOsList.k(cacheitem);
                        }
                    }
                } else {
                    int objectCount = testResultsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        TestResultStoredObject testResultsItem = testResultsList.get(i);
                        Long cacheitem = cache.get(testResultsItem);
                        if (cacheitem == null) {
                            cacheitem = TestResultStoredObjectRealmProxy.insertOrUpdate(realm, testResultsItem, cache);
                        }
                        testResultsOsList.V(i, cacheitem);
                    }
                }

                // The per-column writes in this loop match insertOrUpdate one for one. A column
                // added or changed there needs the same change here, or batch and single inserts
                // will store different data.
                Table.nativeSetLong(tableNativePtr, columnInfo.totalTestCountIndex, rowIndex, object.realmGet$totalTestCount(), false);

                OsList pollResultsOsList = new OsList(table.x(rowIndex), columnInfo.pollResultsIndex);
                RealmList<PollResultStoredObject> pollResultsList = object.realmGet$pollResults();
                if (pollResultsList == null || pollResultsList.size() != pollResultsOsList.Y()) {
                    pollResultsOsList.K();
                    if (pollResultsList != null) {
                        for (PollResultStoredObject pollResultsItem : pollResultsList) {
                            Long cacheitem = cache.get(pollResultsItem);
                            if (cacheitem == null) {
                                cacheitem = PollResultStoredObjectRealmProxy.insertOrUpdate(realm, pollResultsItem, cache);
                            }
                            pollResultsOsList.k(cacheitem);
                        }
                    }
                } else {
                    int objectCount = pollResultsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        PollResultStoredObject pollResultsItem = pollResultsList.get(i);
                        Long cacheitem = cache.get(pollResultsItem);
                        if (cacheitem == null) {
                            cacheitem = PollResultStoredObjectRealmProxy.insertOrUpdate(realm, pollResultsItem, cache);
                        }
                        pollResultsOsList.V(i, cacheitem);
                    }
                }

                String realmGet$type = object.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }

                String realmGet$updatesStatus = object.realmGet$updatesStatus();
                if (realmGet$updatesStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatesStatusIndex, rowIndex, realmGet$updatesStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatesStatusIndex, rowIndex, false);
                }

                String realmGet$url = object.realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
                }

                String realmGet$urlComment = object.realmGet$urlComment();
                if (realmGet$urlComment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlCommentIndex, rowIndex, realmGet$urlComment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlCommentIndex, rowIndex, false);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.viewsCountIndex, rowIndex, object.realmGet$viewsCount(), false);

                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeStampIndex, rowIndex, object.realmGet$updateTimeStamp(), false);

                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, object.realmGet$isFavorite(), false);

                Table.nativeSetLong(tableNativePtr, columnInfo.lastVisitedTimeStampIndex, rowIndex, object.realmGet$lastVisitedTimeStamp(), false);

                OsList votesOsList = new OsList(table.x(rowIndex), columnInfo.votesIndex);
                RealmList<VoteStoredObject> votesList = object.realmGet$votes();
                if (votesList == null || votesList.size() != votesOsList.Y()) {
                    votesOsList.K();
                    if (votesList != null) {
                        for (VoteStoredObject votesItem : votesList) {
                            Long cacheitem = cache.get(votesItem);
                            if (cacheitem == null) {
                                cacheitem = VoteStoredObjectRealmProxy.insertOrUpdate(realm, votesItem, cache);
                            }
                            votesOsList.k(cacheitem);
                        }
                    }
                } else {
                    int objectCount = votesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        VoteStoredObject votesItem = votesList.get(i);
                        Long cacheitem = cache.get(votesItem);
                        if (cacheitem == null) {
                            cacheitem = VoteStoredObjectRealmProxy.insertOrUpdate(realm, votesItem, cache);
                        }
                        votesOsList.V(i, cacheitem);
                    }
                }

                String realmGet$userVote = object.realmGet$userVote();
                if (realmGet$userVote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userVoteIndex, rowIndex, realmGet$userVote, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userVoteIndex, rowIndex, false);
                }

                String realmGet$alias = object.realmGet$alias();
                if (realmGet$alias != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aliasIndex, rowIndex, realmGet$alias, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aliasIndex, rowIndex, false);
                }

                String realmGet$metaThemeName = object.realmGet$metaThemeName();
                if (realmGet$metaThemeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.metaThemeNameIndex, rowIndex, realmGet$metaThemeName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.metaThemeNameIndex, rowIndex, false);
                }

                OsList cardsOsList = new OsList(table.x(rowIndex), columnInfo.cardsIndex);
                RealmList<CardItemStoredObject> cardsList = object.realmGet$cards();
                if (cardsList == null || cardsList.size() != cardsOsList.Y()) {
                    cardsOsList.K();
                    if (cardsList != null) {
                        for (CardItemStoredObject cardsItem : cardsList) {
                            Long cacheitem = cache.get(cardsItem);
                            if (cacheitem == null) {
                                cacheitem = CardItemStoredObjectRealmProxy.insertOrUpdate(realm, cardsItem, cache);
                            }
                            cardsOsList.k(cacheitem);
                        }
                    }
                } else {
                    int objectCount = cardsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        CardItemStoredObject cardsItem = cardsList.get(i);
                        Long cacheitem = cache.get(cardsItem);
                        if (cacheitem == null) {
                            cacheitem = CardItemStoredObjectRealmProxy.insertOrUpdate(realm, cardsItem, cache);
                        }
                        cardsOsList.V(i, cacheitem);
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBaaIndex, rowIndex, object.realmGet$isBaa(), false);

                Table.nativeSetBoolean(tableNativePtr, columnInfo.isContraindicationsIndex, rowIndex, object.realmGet$isContraindications(), false);

                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCreditRisksIndex, rowIndex, object.realmGet$isCreditRisks(), false);

                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFinancialRisksIndex, rowIndex, object.realmGet$isFinancialRisks(), false);

                // lead is the last column written for each element. The loop then moves to the
                // next element and returns nothing, so callers learn row keys only through cache.
                OsList leadOsList = new OsList(table.x(rowIndex), columnInfo.leadIndex);
                RealmList<BlockElement> leadList = object.realmGet$lead();
                if (leadList == null || leadList.size() != leadOsList.Y()) {
                    leadOsList.K();
                    if (leadList != null) {
                        for (BlockElement leadItem : leadList) {
                            Long cacheitem = cache.get(leadItem);
                            if (cacheitem == null) {
                                cacheitem = BlockElementRealmProxy.insertOrUpdate(realm, leadItem, cache);
                            }
                            leadOsList.k(cacheitem);
                        }
                    }
                } else {
                    int objectCount = leadList.size();
                    for (int i = 0; i < objectCount; i++) {
                        BlockElement leadItem = leadList.get(i);
                        Long cacheitem = cache.get(leadItem);
                        if (cacheitem == null) {
                            cacheitem = BlockElementRealmProxy.insertOrUpdate(realm, leadItem, cache);
                        }
                        leadOsList.V(i, cacheitem);
                    }
                }
            }
        }
    }

    /**
     * Produces a plain, unmanaged NewsDetailsStoredObject from a managed one, following links down
     * to maxDepth. This object is null when currentDepth exceeds maxDepth, and its object lists
     * are copied only while currentDepth is below maxDepth. The cache maps each managed object to
     * its copy and the depth it was copied at, so shared or cyclic links reuse one copy.
     */
    public static NewsDetailsStoredObject createDetachedCopy(NewsDetailsStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example with maxDepth 1. Called at depth 0, this object's lists are filled, and
        // commercialLabel and mainPhoto are requested at depth 1. Called at depth 1, every object
        // list becomes null and the single links are requested at depth 2, where an object of this
        // class would get null from this test.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NewsDetailsStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NewsDetailsStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // When the object was already copied, a call at the same or greater depth returns the
            // existing copy untouched. A call at a smaller depth reuses the same instance, stores
            // the smaller depth in cachedObject.a and fills it again, so it gains links an
            // earlier, deeper pass cut off. Example: first reached at depth 2, later at depth 0,
            // it is refilled with its lists.
            if (currentDepth >= cachedObject.a) {
                return (NewsDetailsStoredObject) cachedObject.b;
            } else {
                unmanagedObject = (NewsDetailsStoredObject) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        NewsDetailsStoredObject unmanagedCopy = unmanagedObject;
        NewsDetailsStoredObject realmSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).B().f();

        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // String lists are copied at every depth, including depth == maxDepth, because they hold
        // no links. A new RealmList is set on the copy and filled with addAll, so the copy gets
        // its own list object.
        unmanagedCopy.realmSet$authors(new RealmList<String>());
        unmanagedCopy.realmGet$authors().addAll(realmSource.realmGet$authors());

        unmanagedCopy.realmSet$commentsCount(realmSource.realmGet$commentsCount());

        // Single links are passed on with currentDepth + 1 and no depth test here; the child
        // class's method decides what to return for that depth.
        unmanagedCopy.realmSet$commercialLabel(CommercialLabelStoredObjectRealmProxy.createDetachedCopy(realmSource.realmGet$commercialLabel(), currentDepth + 1, maxDepth, cache));

        unmanagedCopy.realmSet$customUrl(realmSource.realmGet$customUrl());

        // At maxDepth every object list is set to null rather than to an empty list. On a detached
        // copy, a null list can mean the depth limit was reached, while an empty list means the
        // managed list was empty.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$formats(null);
        } else {
            RealmList<CategoryStoredObject> managedformatsList = realmSource.realmGet$formats();
            RealmList<CategoryStoredObject> unmanagedformatsList = new RealmList<CategoryStoredObject>();
            unmanagedCopy.realmSet$formats(unmanagedformatsList);
            // The new list is attached to the copy before it is filled. Items are added in index
            // order, and each can be null if the child's method returns null for it.
            int nextDepth = currentDepth + 1;
            int size = managedformatsList.size();
            for (int i = 0; i < size; i++) {
                CategoryStoredObject item = CategoryStoredObjectRealmProxy.createDetachedCopy(managedformatsList.get(i), nextDepth, maxDepth, cache);
                unmanagedformatsList.add(item);
            }
        }

        unmanagedCopy.realmSet$header(realmSource.realmGet$header());

        unmanagedCopy.realmSet$headerKeywords(new RealmList<String>());
        unmanagedCopy.realmGet$headerKeywords().addAll(realmSource.realmGet$headerKeywords());

        unmanagedCopy.realmSet$isCommentsAllowed(realmSource.realmGet$isCommentsAllowed());

        unmanagedCopy.realmSet$isCommercial(realmSource.realmGet$isCommercial());

        unmanagedCopy.realmSet$hasMainPhotoCommercialLabel(realmSource.realmGet$hasMainPhotoCommercialLabel());

        unmanagedCopy.realmSet$isCriminal(realmSource.realmGet$isCriminal());

        unmanagedCopy.realmSet$isMatureContent(realmSource.realmGet$isMatureContent());

        unmanagedCopy.realmSet$isValidated(realmSource.realmGet$isValidated());

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$links(null);
        } else {
            RealmList<LinkedNewsStoredObject> managedlinksList = realmSource.realmGet$links();
            RealmList<LinkedNewsStoredObject> unmanagedlinksList = new RealmList<LinkedNewsStoredObject>();
            unmanagedCopy.realmSet$links(unmanagedlinksList);
            int nextDepth = currentDepth + 1;
            int size = managedlinksList.size();
            for (int i = 0; i < size; i++) {
                LinkedNewsStoredObject item = LinkedNewsStoredObjectRealmProxy.createDetachedCopy(managedlinksList.get(i), nextDepth, maxDepth, cache);
                unmanagedlinksList.add(item);
            }
        }

        unmanagedCopy.realmSet$mainPhoto(PhotoStoredObjectRealmProxy.createDetachedCopy(realmSource.realmGet$mainPhoto(), currentDepth + 1, maxDepth, cache));

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$posts(null);
        } else {
            RealmList<PostItemStoredObject> managedpostsList = realmSource.realmGet$posts();
            RealmList<PostItemStoredObject> unmanagedpostsList = new RealmList<PostItemStoredObject>();
            unmanagedCopy.realmSet$posts(unmanagedpostsList);
            int nextDepth = currentDepth + 1;
            int size = managedpostsList.size();
            for (int i = 0; i < size; i++) {
                PostItemStoredObject item = PostItemStoredObjectRealmProxy.createDetachedCopy(managedpostsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpostsList.add(item);
            }
        }

        unmanagedCopy.realmSet$publishAt(realmSource.realmGet$publishAt());

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$rubrics(null);
        } else {
            RealmList<CategoryStoredObject> managedrubricsList = realmSource.realmGet$rubrics();
            RealmList<CategoryStoredObject> unmanagedrubricsList = new RealmList<CategoryStoredObject>();
            unmanagedCopy.realmSet$rubrics(unmanagedrubricsList);
            int nextDepth = currentDepth + 1;
            int size = managedrubricsList.size();
            for (int i = 0; i < size; i++) {
                CategoryStoredObject item = CategoryStoredObjectRealmProxy.createDetachedCopy(managedrubricsList.get(i), nextDepth, maxDepth, cache);
                unmanagedrubricsList.add(item);
            }
        }

        unmanagedCopy.realmSet$rugionCommentsUuid(realmSource.realmGet$rugionCommentsUuid());

        unmanagedCopy.realmSet$seoTitle(realmSource.realmGet$seoTitle());

        // Copied regardless of depth, like authors: a fresh RealmList is attached and then filled
        // from the managed socialShare list.
        unmanagedCopy.realmSet$socialShare(new RealmList<String>());
        unmanagedCopy.realmGet$socialShare().addAll(realmSource.realmGet$socialShare());

        unmanagedCopy.realmSet$sourceAndAuthors(realmSource.realmGet$sourceAndAuthors());

        unmanagedCopy.realmSet$subheader(realmSource.realmGet$subheader());

        unmanagedCopy.realmSet$tags(new RealmList<String>());
        unmanagedCopy.realmGet$tags().addAll(realmSource.realmGet$tags());

        unmanagedCopy.realmSet$trend(realmSource.realmGet$trend());

        // detailsList and lead both use BlockElementRealmProxy.createDetachedCopy with the shared
        // cache. A block in both lists becomes one detached instance when the child method finds
        // it in the cache.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$detailsList(null);
        } else {
            RealmList<BlockElement> manageddetailsListList = realmSource.realmGet$detailsList();
            RealmList<BlockElement> unmanageddetailsListList = new RealmList<BlockElement>();
            unmanagedCopy.realmSet$detailsList(unmanageddetailsListList);
            int nextDepth = currentDepth + 1;
            int size = manageddetailsListList.size();
            for (int i = 0; i < size; i++) {
                BlockElement item = BlockElementRealmProxy.createDetachedCopy(manageddetailsListList.get(i), nextDepth, maxDepth, cache);
                unmanageddetailsListList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$themes(null);
        } else {
            RealmList<CategoryStoredObject> managedthemesList = realmSource.realmGet$themes();
            RealmList<CategoryStoredObject> unmanagedthemesList = new RealmList<CategoryStoredObject>();
            unmanagedCopy.realmSet$themes(unmanagedthemesList);
            int nextDepth = currentDepth + 1;
            int size = managedthemesList.size();
            for (int i = 0; i < size; i++) {
                CategoryStoredObject item = CategoryStoredObjectRealmProxy.createDetachedCopy(managedthemesList.get(i), nextDepth, maxDepth, cache);
                unmanagedthemesList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$testResults(null);
        } else {
            RealmList<TestResultStoredObject> managedtestResultsList = realmSource.realmGet$testResults();
            RealmList<TestResultStoredObject> unmanagedtestResultsList = new RealmList<TestResultStoredObject>();
            unmanagedCopy.realmSet$testResults(unmanagedtestResultsList);
            int nextDepth = currentDepth + 1;
            int size = managedtestResultsList.size();
            for (int i = 0; i < size; i++) {
                TestResultStoredObject item = TestResultStoredObjectRealmProxy.createDetachedCopy(managedtestResultsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtestResultsList.add(item);
            }
        }

        unmanagedCopy.realmSet$totalTestCount(realmSource.realmGet$totalTestCount());

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$pollResults(null);
        } else {
            RealmList<PollResultStoredObject> managedpollResultsList = realmSource.realmGet$pollResults();
            RealmList<PollResultStoredObject> unmanagedpollResultsList = new RealmList<PollResultStoredObject>();
            unmanagedCopy.realmSet$pollResults(unmanagedpollResultsList);
            int nextDepth = currentDepth + 1;
            int size = managedpollResultsList.size();
            for (int i = 0; i < size; i++) {
                PollResultStoredObject item = PollResultStoredObjectRealmProxy.createDetachedCopy(managedpollResultsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpollResultsList.add(item);
            }
        }

        unmanagedCopy.realmSet$type(realmSource.realmGet$type());

        unmanagedCopy.realmSet$updatesStatus(realmSource.realmGet$updatesStatus());

        unmanagedCopy.realmSet$url(realmSource.realmGet$url());

        unmanagedCopy.realmSet$urlComment(realmSource.realmGet$urlComment());

        unmanagedCopy.realmSet$viewsCount(realmSource.realmGet$viewsCount());

        unmanagedCopy.realmSet$updateTimeStamp(realmSource.realmGet$updateTimeStamp());

        unmanagedCopy.realmSet$isFavorite(realmSource.realmGet$isFavorite());

        unmanagedCopy.realmSet$lastVisitedTimeStamp(realmSource.realmGet$lastVisitedTimeStamp());

        // votes is cut to null at maxDepth like every other object list, even when the managed
        // list is empty.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$votes(null);
        } else {
            RealmList<VoteStoredObject> managedvotesList = realmSource.realmGet$votes();
            RealmList<VoteStoredObject> unmanagedvotesList = new RealmList<VoteStoredObject>();
            unmanagedCopy.realmSet$votes(unmanagedvotesList);
            int nextDepth = currentDepth + 1;
            int size = managedvotesList.size();
            for (int i = 0; i < size; i++) {
                VoteStoredObject item = VoteStoredObjectRealmProxy.createDetachedCopy(managedvotesList.get(i), nextDepth, maxDepth, cache);
                unmanagedvotesList.add(item);
            }
        }

        unmanagedCopy.realmSet$userVote(realmSource.realmGet$userVote());

        unmanagedCopy.realmSet$alias(realmSource.realmGet$alias());

        unmanagedCopy.realmSet$metaThemeName(realmSource.realmGet$metaThemeName());

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$cards(null);
        } else {
            RealmList<CardItemStoredObject> managedcardsList = realmSource.realmGet$cards();
            RealmList<CardItemStoredObject> unmanagedcardsList = new RealmList<CardItemStoredObject>();
            unmanagedCopy.realmSet$cards(unmanagedcardsList);
            int nextDepth = currentDepth + 1;
            int size = managedcardsList.size();
            for (int i = 0; i < size; i++) {
                CardItemStoredObject item = CardItemStoredObjectRealmProxy.createDetachedCopy(managedcardsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcardsList.add(item);
            }
        }

        unmanagedCopy.realmSet$isBaa(realmSource.realmGet$isBaa());

        unmanagedCopy.realmSet$isContraindications(realmSource.realmGet$isContraindications());

        unmanagedCopy.realmSet$isCreditRisks(realmSource.realmGet$isCreditRisks());

        unmanagedCopy.realmSet$isFinancialRisks(realmSource.realmGet$isFinancialRisks());

        // The last list handled. After it the method returns, and no field is left without a value
        // from realmSource.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$lead(null);
        } else {
            RealmList<BlockElement> managedleadList = realmSource.realmGet$lead();
            RealmList<BlockElement> unmanagedleadList = new RealmList<BlockElement>();
            unmanagedCopy.realmSet$lead(unmanagedleadList);
            int nextDepth = currentDepth + 1;
            int size = managedleadList.size();
            for (int i = 0; i < size; i++) {
                BlockElement item = BlockElementRealmProxy.createDetachedCopy(managedleadList.get(i), nextDepth, maxDepth, cache);
                unmanagedleadList.add(item);
            }
        }

        // Returns unmanagedObject, the same instance stored in the cache, so two managed paths to
        // this row give one Java object.
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy. objectContext.g(...) receives the realm, the row, this
     * class's column info from realm.Y().f(...), false and an empty list; then the constructor
     * runs, and objectContext.a() follows. copy() uses this for the row the builder returns.
     */
    static NewsDetailsStoredObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(NewsDetailsStoredObject.class), false, Collections.emptyList());
        NewsDetailsStoredObjectRealmProxy proxyObject = new NewsDetailsStoredObjectRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Overwrites every column of the row behind realmObject with newObject's values in one builder
     * pass, links included, and returns realmObject. Single links are resolved through the cache
     * or the child class's copyOrUpdate with update fixed to true. A null link is written with
     * W0(...), and a null object list is written as an empty RealmList.
     */
    static NewsDetailsStoredObject update(Realm realm, NewsDetailsStoredObjectColumnInfo columnInfo, NewsDetailsStoredObject realmObject, NewsDetailsStoredObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        NewsDetailsStoredObject realmObjectSource = newObject;
        Table table = realm.n1(NewsDetailsStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // id goes to the builder with the value it already has, since copyOrUpdate found this row
        // by newObject's id.
        builder.Q0(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.d1(columnInfo.authorsIndex, realmObjectSource.realmGet$authors());
        builder.Q0(columnInfo.commentsCountIndex, realmObjectSource.realmGet$commentsCount());

        CommercialLabelStoredObject commercialLabelObj = realmObjectSource.realmGet$commercialLabel();
        if (commercialLabelObj == null) {
            builder.W0(columnInfo.commercialLabelIndex);
        } else {
            CommercialLabelStoredObject cachecommercialLabel = (CommercialLabelStoredObject) cache.get(commercialLabelObj);
            if (cachecommercialLabel != null) {
                builder.Z0(columnInfo.commercialLabelIndex, cachecommercialLabel);
            } else {
                // update is passed as true here regardless of the flag given to copyOrUpdate, so a
                // child whose id already exists in its table goes down its own update path.
                builder.Z0(columnInfo.commercialLabelIndex, CommercialLabelStoredObjectRealmProxy.copyOrUpdate(realm, (CommercialLabelStoredObjectRealmProxy.CommercialLabelStoredObjectColumnInfo) realm.Y().f(CommercialLabelStoredObject.class), commercialLabelObj, true, cache, flags));
            }
        }

        builder.c1(columnInfo.customUrlIndex, realmObjectSource.realmGet$customUrl());

        RealmList<CategoryStoredObject> formatsList = realmObjectSource.realmGet$formats();
        if (formatsList != null) {
            // Each source list is turned into a new RealmList of managed objects in source order
            // before b1(...) receives it; the source list itself is never written.
            RealmList<CategoryStoredObject> formatsManagedCopy = new RealmList<CategoryStoredObject>();
            for (int i = 0; i < formatsList.size(); i++) {
                CategoryStoredObject formatsItem = formatsList.get(i);
                CategoryStoredObject cacheformats = (CategoryStoredObject) cache.get(formatsItem);
                if (cacheformats != null) {
                    formatsManagedCopy.add(cacheformats);
                } else {
                    formatsManagedCopy.add(CategoryStoredObjectRealmProxy.copyOrUpdate(realm, (CategoryStoredObjectRealmProxy.CategoryStoredObjectColumnInfo) realm.Y().f(CategoryStoredObject.class), formatsItem, true, cache, flags));
                }
            }
            builder.b1(columnInfo.formatsIndex, formatsManagedCopy);
        } else {
            // A null source list writes an empty list, so after update() the formats column always
            // holds a defined list. copy(), by contrast, skips a null source list.
            builder.b1(columnInfo.formatsIndex, new RealmList<CategoryStoredObject>());
        }

        builder.c1(columnInfo.headerIndex, realmObjectSource.realmGet$header());
        builder.d1(columnInfo.headerKeywordsIndex, realmObjectSource.realmGet$headerKeywords());
        builder.y0(columnInfo.isCommentsAllowedIndex, realmObjectSource.realmGet$isCommentsAllowed());
        builder.y0(columnInfo.isCommercialIndex, realmObjectSource.realmGet$isCommercial());
        builder.y0(columnInfo.hasMainPhotoCommercialLabelIndex, realmObjectSource.realmGet$hasMainPhotoCommercialLabel());
        builder.y0(columnInfo.isCriminalIndex, realmObjectSource.realmGet$isCriminal());
        builder.y0(columnInfo.isMatureContentIndex, realmObjectSource.realmGet$isMatureContent());
        builder.y0(columnInfo.isValidatedIndex, realmObjectSource.realmGet$isValidated());

        RealmList<LinkedNewsStoredObject> linksList = realmObjectSource.realmGet$links();
        if (linksList != null) {
            RealmList<LinkedNewsStoredObject> linksManagedCopy = new RealmList<LinkedNewsStoredObject>();
            for (int i = 0; i < linksList.size(); i++) {
                LinkedNewsStoredObject linksItem = linksList.get(i);
                LinkedNewsStoredObject cachelinks = (LinkedNewsStoredObject) cache.get(linksItem);
                if (cachelinks != null) {
                    linksManagedCopy.add(cachelinks);
                } else {
                    linksManagedCopy.add(LinkedNewsStoredObjectRealmProxy.copyOrUpdate(realm, (LinkedNewsStoredObjectRealmProxy.LinkedNewsStoredObjectColumnInfo) realm.Y().f(LinkedNewsStoredObject.class), linksItem, true, cache, flags));
                }
            }
            builder.b1(columnInfo.linksIndex, linksManagedCopy);
        } else {
            builder.b1(columnInfo.linksIndex, new RealmList<LinkedNewsStoredObject>());
        }

        // Same null, cached or copyOrUpdate choice as commercialLabel; W0(mainPhotoIndex) is used
        // when newObject has no photo.
        PhotoStoredObject mainPhotoObj = realmObjectSource.realmGet$mainPhoto();
        if (mainPhotoObj == null) {
            builder.W0(columnInfo.mainPhotoIndex);
        } else {
            PhotoStoredObject cachemainPhoto = (PhotoStoredObject) cache.get(mainPhotoObj);
            if (cachemainPhoto != null) {
                builder.Z0(columnInfo.mainPhotoIndex, cachemainPhoto);
            } else {
                builder.Z0(columnInfo.mainPhotoIndex, PhotoStoredObjectRealmProxy.copyOrUpdate(realm, (PhotoStoredObjectRealmProxy.PhotoStoredObjectColumnInfo) realm.Y().f(PhotoStoredObject.class), mainPhotoObj, true, cache, flags));
            }
        }

        RealmList<PostItemStoredObject> postsList = realmObjectSource.realmGet$posts();
        if (postsList != null) {
            RealmList<PostItemStoredObject> postsManagedCopy = new RealmList<PostItemStoredObject>();
            for (int i = 0; i < postsList.size(); i++) {
                PostItemStoredObject postsItem = postsList.get(i);
                PostItemStoredObject cacheposts = (PostItemStoredObject) cache.get(postsItem);
                if (cacheposts != null) {
                    postsManagedCopy.add(cacheposts);
                } else {
                    postsManagedCopy.add(PostItemStoredObjectRealmProxy.copyOrUpdate(realm, (PostItemStoredObjectRealmProxy.PostItemStoredObjectColumnInfo) realm.Y().f(PostItemStoredObject.class), postsItem, true, cache, flags));
                }
            }
            builder.b1(columnInfo.postsIndex, postsManagedCopy);
        } else {
            builder.b1(columnInfo.postsIndex, new RealmList<PostItemStoredObject>());
        }

        builder.c1(columnInfo.publishAtIndex, realmObjectSource.realmGet$publishAt());

        RealmList<CategoryStoredObject> rubricsList = realmObjectSource.realmGet$rubrics();
        if (rubricsList != null) {
            RealmList<CategoryStoredObject> rubricsManagedCopy = new RealmList<CategoryStoredObject>();
            for (int i = 0; i < rubricsList.size(); i++) {
                CategoryStoredObject rubricsItem = rubricsList.get(i);
                CategoryStoredObject cacherubrics = (CategoryStoredObject) cache.get(rubricsItem);
                if (cacherubrics != null) {
                    rubricsManagedCopy.add(cacherubrics);
                } else {
                    rubricsManagedCopy.add(CategoryStoredObjectRealmProxy.copyOrUpdate(realm, (CategoryStoredObjectRealmProxy.CategoryStoredObjectColumnInfo) realm.Y().f(CategoryStoredObject.class), rubricsItem, true, cache, flags));
                }
            }
            builder.b1(columnInfo.rubricsIndex, rubricsManagedCopy);
        } else {
            builder.b1(columnInfo.rubricsIndex, new RealmList<CategoryStoredObject>());
        }

        builder.c1(columnInfo.rugionCommentsUuidIndex, realmObjectSource.realmGet$rugionCommentsUuid());
        builder.c1(columnInfo.seoTitleIndex, realmObjectSource.realmGet$seoTitle());
        builder.d1(columnInfo.socialShareIndex, realmObjectSource.realmGet$socialShare());
        builder.c1(columnInfo.sourceAndAuthorsIndex, realmObjectSource.realmGet$sourceAndAuthors());
        builder.c1(columnInfo.subheaderIndex, realmObjectSource.realmGet$subheader());
        builder.d1(columnInfo.tagsIndex, realmObjectSource.realmGet$tags());
        builder.c1(columnInfo.trendIndex, realmObjectSource.realmGet$trend());

        // The BlockElement children of detailsList go through BlockElementRealmProxy.copyOrUpdate
        // with update true, using the same cache as lead below.
        RealmList<BlockElement> detailsListList = realmObjectSource.realmGet$detailsList();
        if (detailsListList != null) {
            RealmList<BlockElement> detailsListManagedCopy = new RealmList<BlockElement>();
            for (int i = 0; i < detailsListList.size(); i++) {
                BlockElement detailsListItem = detailsListList.get(i);
                BlockElement cachedetailsList = (BlockElement) cache.get(detailsListItem);
                if (cachedetailsList != null) {
                    detailsListManagedCopy.add(cachedetailsList);
                } else {
                    detailsListManagedCopy.add(BlockElementRealmProxy.copyOrUpdate(realm, (BlockElementRealmProxy.BlockElementColumnInfo) realm.Y().f(BlockElement.class), detailsListItem, true, cache, flags));
                }
            }
            builder.b1(columnInfo.detailsListIndex, detailsListManagedCopy);
        } else {
            builder.b1(columnInfo.detailsListIndex, new RealmList<BlockElement>());
        }

        RealmList<CategoryStoredObject> themesList = realmObjectSource.realmGet$themes();
        if (themesList != null) {
            RealmList<CategoryStoredObject> themesManagedCopy = new RealmList<CategoryStoredObject>();
            for (int i = 0; i < themesList.size(); i++) {
                CategoryStoredObject themesItem = themesList.get(i);
                CategoryStoredObject cachethemes = (CategoryStoredObject) cache.get(themesItem);
                if (cachethemes != null) {
                    themesManagedCopy.add(cachethemes);
                } else {
                    themesManagedCopy.add(CategoryStoredObjectRealmProxy.copyOrUpdate(realm, (CategoryStoredObjectRealmProxy.CategoryStoredObjectColumnInfo) realm.Y().f(CategoryStoredObject.class), themesItem, true, cache, flags));
                }
            }
            builder.b1(columnInfo.themesIndex, themesManagedCopy);
        } else {
            builder.b1(columnInfo.themesIndex, new RealmList<CategoryStoredObject>());
        }

        RealmList<TestResultStoredObject> testResultsList = realmObjectSource.realmGet$testResults();
        if (testResultsList != null) {
            RealmList<TestResultStoredObject> testResultsManagedCopy = new RealmList<TestResultStoredObject>();
            for (int i = 0; i < testResultsList.size(); i++) {
                TestResultStoredObject testResultsItem = testResultsList.get(i);
                TestResultStoredObject cachetestResults = (TestResultStoredObject) cache.get(testResultsItem);
                if (cachetestResults != null) {
                    testResultsManagedCopy.add(cachetestResults);
                } else {
                    testResultsManagedCopy.add(TestResultStoredObjectRealmProxy.copyOrUpdate(realm, (TestResultStoredObjectRealmProxy.TestResultStoredObjectColumnInfo) realm.Y().f(TestResultStoredObject.class), testResultsItem, true, cache, flags));
                }
            }
            builder.b1(columnInfo.testResultsIndex, testResultsManagedCopy);
        } else {
            builder.b1(columnInfo.testResultsIndex, new RealmList<TestResultStoredObject>());
        }

        // The int goes to O0(...), the same builder call copy() uses for this column.
        builder.O0(columnInfo.totalTestCountIndex, realmObjectSource.realmGet$totalTestCount());

        RealmList<PollResultStoredObject> pollResultsList = realmObjectSource.realmGet$pollResults();
        if (pollResultsList != null) {
            RealmList<PollResultStoredObject> pollResultsManagedCopy = new RealmList<PollResultStoredObject>();
            for (int i = 0; i < pollResultsList.size(); i++) {
                PollResultStoredObject pollResultsItem = pollResultsList.get(i);
                PollResultStoredObject cachepollResults = (PollResultStoredObject) cache.get(pollResultsItem);
                if (cachepollResults != null) {
                    pollResultsManagedCopy.add(cachepollResults);
                } else {
                    pollResultsManagedCopy.add(PollResultStoredObjectRealmProxy.copyOrUpdate(realm, (PollResultStoredObjectRealmProxy.PollResultStoredObjectColumnInfo) realm.Y().f(PollResultStoredObject.class), pollResultsItem, true, cache, flags));
                }
            }
            builder.b1(columnInfo.pollResultsIndex, pollResultsManagedCopy);
        } else {
            builder.b1(columnInfo.pollResultsIndex, new RealmList<PollResultStoredObject>());
        }

        builder.c1(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.c1(columnInfo.updatesStatusIndex, realmObjectSource.realmGet$updatesStatus());
        builder.c1(columnInfo.urlIndex, realmObjectSource.realmGet$url());
        builder.c1(columnInfo.urlCommentIndex, realmObjectSource.realmGet$urlComment());
        builder.Q0(columnInfo.viewsCountIndex, realmObjectSource.realmGet$viewsCount());
        builder.Q0(columnInfo.updateTimeStampIndex, realmObjectSource.realmGet$updateTimeStamp());
        builder.y0(columnInfo.isFavoriteIndex, realmObjectSource.realmGet$isFavorite());
        builder.Q0(columnInfo.lastVisitedTimeStampIndex, realmObjectSource.realmGet$lastVisitedTimeStamp());

        // Same list handling as formats, for votes; a null votes list results in an empty list
        // being written.
        RealmList<VoteStoredObject> votesList = realmObjectSource.realmGet$votes();
        if (votesList != null) {
            RealmList<VoteStoredObject> votesManagedCopy = new RealmList<VoteStoredObject>();
            for (int i = 0; i < votesList.size(); i++) {
                VoteStoredObject votesItem = votesList.get(i);
                VoteStoredObject cachevotes = (VoteStoredObject) cache.get(votesItem);
                if (cachevotes != null) {
                    votesManagedCopy.add(cachevotes);
                } else {
                    votesManagedCopy.add(VoteStoredObjectRealmProxy.copyOrUpdate(realm, (VoteStoredObjectRealmProxy.VoteStoredObjectColumnInfo) realm.Y().f(VoteStoredObject.class), votesItem, true, cache, flags));
                }
            }
            builder.b1(columnInfo.votesIndex, votesManagedCopy);
        } else {
            builder.b1(columnInfo.votesIndex, new RealmList<VoteStoredObject>());
        }

        builder.c1(columnInfo.userVoteIndex, realmObjectSource.realmGet$userVote());
        builder.c1(columnInfo.aliasIndex, realmObjectSource.realmGet$alias());
        builder.c1(columnInfo.metaThemeNameIndex, realmObjectSource.realmGet$metaThemeName());

        RealmList<CardItemStoredObject> cardsList = realmObjectSource.realmGet$cards();
        if (cardsList != null) {
            RealmList<CardItemStoredObject> cardsManagedCopy = new RealmList<CardItemStoredObject>();
            for (int i = 0; i < cardsList.size(); i++) {
                CardItemStoredObject cardsItem = cardsList.get(i);
                CardItemStoredObject cachecards = (CardItemStoredObject) cache.get(cardsItem);
                if (cachecards != null) {
                    cardsManagedCopy.add(cachecards);
                } else {
                    cardsManagedCopy.add(CardItemStoredObjectRealmProxy.copyOrUpdate(realm, (CardItemStoredObjectRealmProxy.CardItemStoredObjectColumnInfo) realm.Y().f(CardItemStoredObject.class), cardsItem, true, cache, flags));
                }
            }
            builder.b1(columnInfo.cardsIndex, cardsManagedCopy);
        } else {
            builder.b1(columnInfo.cardsIndex, new RealmList<CardItemStoredObject>());
        }

        builder.y0(columnInfo.isBaaIndex, realmObjectSource.realmGet$isBaa());
        builder.y0(columnInfo.isContraindicationsIndex, realmObjectSource.realmGet$isContraindications());
        builder.y0(columnInfo.isCreditRisksIndex, realmObjectSource.realmGet$isCreditRisks());
        builder.y0(columnInfo.isFinancialRisksIndex, realmObjectSource.realmGet$isFinancialRisks());

        // lead is the last column staged before the builder is finished.
        RealmList<BlockElement> leadList = realmObjectSource.realmGet$lead();
        if (leadList != null) {
            RealmList<BlockElement> leadManagedCopy = new RealmList<BlockElement>();
            for (int i = 0; i < leadList.size(); i++) {
                BlockElement leadItem = leadList.get(i);
                BlockElement cachelead = (BlockElement) cache.get(leadItem);
                if (cachelead != null) {
                    leadManagedCopy.add(cachelead);
                } else {
                    leadManagedCopy.add(BlockElementRealmProxy.copyOrUpdate(realm, (BlockElementRealmProxy.BlockElementColumnInfo) realm.Y().f(BlockElement.class), leadItem, true, cache, flags));
                }
            }
            builder.b1(columnInfo.leadIndex, leadManagedCopy);
        } else {
            builder.b1(columnInfo.leadIndex, new RealmList<BlockElement>());
        }

        // f1() is called once, after all 49 columns have been given to the builder.
        builder.f1();
        // Returns the proxy passed in, which copyOrUpdate built for the found row; no new proxy is
        // created here.
        return realmObject;
    }

    /**
     * Text form for logs. An invalid object gives "Invalid object". Otherwise each field is listed
     * as {name:value} in column order, object lists only as their element type and size, and
     * single links only as the type name or "null". Example start: NewsDetailsStoredObject =
     * proxy[{id:7},{authors:RealmList<String>[2]},{commentsCount:0},...].
     */
    @Override
    public String toString() {
        // Checked before any getter runs, so no accessor is called on an object that
        // RealmObject.isValid rejects.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NewsDetailsStoredObject = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authors:");
        // Only the size is shown, so the elements are never listed; a list getter called here also
        // fills its cache member if it was still empty.
        stringBuilder.append("RealmList<String>[").append(realmGet$authors().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commentsCount:");
        stringBuilder.append(realmGet$commentsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commercialLabel:");
        stringBuilder.append(realmGet$commercialLabel() != null ? "CommercialLabelStoredObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customUrl:");
        // Each nullable string getter is called twice, once for the test and once for the value,
        // and both calls read the row.
        stringBuilder.append(realmGet$customUrl() != null ? realmGet$customUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formats:");
        stringBuilder.append("RealmList<CategoryStoredObject>[").append(realmGet$formats().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{header:");
        stringBuilder.append(realmGet$header() != null ? realmGet$header() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headerKeywords:");
        stringBuilder.append("RealmList<String>[").append(realmGet$headerKeywords().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCommentsAllowed:");
        stringBuilder.append(realmGet$isCommentsAllowed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCommercial:");
        stringBuilder.append(realmGet$isCommercial());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasMainPhotoCommercialLabel:");
        stringBuilder.append(realmGet$hasMainPhotoCommercialLabel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCriminal:");
        stringBuilder.append(realmGet$isCriminal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMatureContent:");
        stringBuilder.append(realmGet$isMatureContent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isValidated:");
        stringBuilder.append(realmGet$isValidated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{links:");
        stringBuilder.append("RealmList<LinkedNewsStoredObject>[").append(realmGet$links().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mainPhoto:");
        stringBuilder.append(realmGet$mainPhoto() != null ? "PhotoStoredObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{posts:");
        stringBuilder.append("RealmList<PostItemStoredObject>[").append(realmGet$posts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publishAt:");
        stringBuilder.append(realmGet$publishAt() != null ? realmGet$publishAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rubrics:");
        stringBuilder.append("RealmList<CategoryStoredObject>[").append(realmGet$rubrics().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rugionCommentsUuid:");
        stringBuilder.append(realmGet$rugionCommentsUuid() != null ? realmGet$rugionCommentsUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seoTitle:");
        stringBuilder.append(realmGet$seoTitle() != null ? realmGet$seoTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialShare:");
        stringBuilder.append("RealmList<String>[").append(realmGet$socialShare().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceAndAuthors:");
        stringBuilder.append(realmGet$sourceAndAuthors() != null ? realmGet$sourceAndAuthors() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subheader:");
        stringBuilder.append(realmGet$subheader() != null ? realmGet$subheader() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        stringBuilder.append("RealmList<String>[").append(realmGet$tags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trend:");
        stringBuilder.append(realmGet$trend() != null ? realmGet$trend() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detailsList:");
        stringBuilder.append("RealmList<BlockElement>[").append(realmGet$detailsList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{themes:");
        stringBuilder.append("RealmList<CategoryStoredObject>[").append(realmGet$themes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{testResults:");
        stringBuilder.append("RealmList<TestResultStoredObject>[").append(realmGet$testResults().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalTestCount:");
        stringBuilder.append(realmGet$totalTestCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pollResults:");
        stringBuilder.append("RealmList<PollResultStoredObject>[").append(realmGet$pollResults().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatesStatus:");
        stringBuilder.append(realmGet$updatesStatus() != null ? realmGet$updatesStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{urlComment:");
        stringBuilder.append(realmGet$urlComment() != null ? realmGet$urlComment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewsCount:");
        stringBuilder.append(realmGet$viewsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTimeStamp:");
        stringBuilder.append(realmGet$updateTimeStamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavorite:");
        stringBuilder.append(realmGet$isFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastVisitedTimeStamp:");
        stringBuilder.append(realmGet$lastVisitedTimeStamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{votes:");
        stringBuilder.append("RealmList<VoteStoredObject>[").append(realmGet$votes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userVote:");
        stringBuilder.append(realmGet$userVote() != null ? realmGet$userVote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alias:");
        stringBuilder.append(realmGet$alias() != null ? realmGet$alias() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{metaThemeName:");
        stringBuilder.append(realmGet$metaThemeName() != null ? realmGet$metaThemeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cards:");
        stringBuilder.append("RealmList<CardItemStoredObject>[").append(realmGet$cards().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBaa:");
        stringBuilder.append(realmGet$isBaa());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isContraindications:");
        stringBuilder.append(realmGet$isContraindications());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCreditRisks:");
        stringBuilder.append(realmGet$isCreditRisks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFinancialRisks:");
        stringBuilder.append(realmGet$isFinancialRisks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lead:");
        stringBuilder.append("RealmList<BlockElement>[").append(realmGet$lead().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, the table name and the row key in the usual 17 / 31 scheme.
     * Example: with both names null and row key 5, the result is 31 * (31 * 17) + 5 = 506452. The
     * row key is folded as rowIndex ^ (rowIndex >>> 32) before the int cast, so key 4294967297
     * contributes 0.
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
     * Two proxies are equal when they are of the same class and share realm path, k0() value,
     * version ID, table name and row key. Everything hashCode mixes in (path, table name, row key)
     * is among these, so equal proxies always have equal hash codes; the k0() and version tests
     * only make equality stricter.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared exactly, so a plain NewsDetailsStoredObject is never equal to a
        // proxy, even with the same id and values.
        if (o == null || getClass() != o.getClass()) return false;

        NewsDetailsStoredObjectRealmProxy aNewsDetailsStoredObject = (NewsDetailsStoredObjectRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aNewsDetailsStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        // Two proxies on the same row whose realms report different version IDs through
        // f.getVersionID() are not equal.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aNewsDetailsStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row key is the last test. Different rows in the same table are unequal even if every
        // column holds the same values.
        if (proxyState.g().K() != aNewsDetailsStoredObject.proxyState.g().K()) return false;

        return true;
    }
}
