/*
 * Accessor contract for a stored news item, using the realmGet$/realmSet$ naming that Realm uses
 * for its managed-object proxies. All 49 getters have a setter with the same name suffix and type.
 * The fields cover identity, text and links, counters, publication and visit times, category
 * lists, several content flags, the main photo with its commercial label, detail blocks and
 * interactive results, and string lists. The setter list is ordered differently, so match pairs by
 * name, not by position.
 */
package unnamed;

import io.realm.RealmList;
import ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement;
import ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject;

public interface NewsItemRealmInterface2 {
    /**
     * id and the two counters are longs. Of the numeric values, only totalTestCount is an int.
     */
    long realmGet$id();
    String realmGet$header();
    String realmGet$type();
    String realmGet$urlComment();
    /**
     * rugionCommentsUuid is a String identifier kept apart from urlComment.
     */
    String realmGet$rugionCommentsUuid();
    long realmGet$viewsCount();
    long realmGet$commentsCount();
    boolean realmGet$isCommentsAllowed();
    /**
     * The publication time is a String, unlike updateTimeStamp and lastVisitedTimeStamp, which are
     * longs. Comparing them needs a conversion.
     */
    String realmGet$publishAt();
    long realmGet$updateTimeStamp();
    long realmGet$lastVisitedTimeStamp();
    /**
     * userVote is a single String, while votes holds a list of VoteStoredObject entries.
     */
    String realmGet$userVote();
    String realmGet$url();
    String realmGet$customUrl();
    String realmGet$alias();
    String realmGet$subheader();
    boolean realmGet$isMatureContent();
    String realmGet$seoTitle();
    /**
     * formats, rubrics and themes all hold CategoryStoredObject lists. Only their names set them
     * apart, so type checks alone cannot catch a swapped argument.
     */
    RealmList<CategoryStoredObject> realmGet$formats();
    RealmList<CategoryStoredObject> realmGet$rubrics();
    RealmList<CategoryStoredObject> realmGet$themes();
    String realmGet$metaThemeName();
    /**
     * These five flags and isMatureContent, isCommercial and isValidated are plain booleans with
     * no null state.
     */
    boolean realmGet$isBaa();
    boolean realmGet$isCriminal();
    boolean realmGet$isCreditRisks();
    boolean realmGet$isFinancialRisks();
    boolean realmGet$isContraindications();
    /**
     * The main photo is a single object reference. hasMainPhotoCommercialLabel is a separate flag
     * next to the commercialLabel object.
     */
    PhotoStoredObject realmGet$mainPhoto();
    boolean realmGet$hasMainPhotoCommercialLabel();
    boolean realmGet$isCommercial();
    CommercialLabelStoredObject realmGet$commercialLabel();
    /**
     * detailsList and lead both hold BlockElement lists, so content blocks appear in two separate
     * fields.
     */
    RealmList<BlockElement> realmGet$detailsList();
    RealmList<PollResultStoredObject> realmGet$pollResults();
    RealmList<TestResultStoredObject> realmGet$testResults();
    String realmGet$trend();
    String realmGet$sourceAndAuthors();
    /**
     * authors, headerKeywords, tags and socialShare are lists of plain Strings. sourceAndAuthors
     * is one String.
     */
    RealmList<String> realmGet$authors();
    boolean realmGet$isFavorite();
    RealmList<VoteStoredObject> realmGet$votes();
    boolean realmGet$isValidated();
    RealmList<String> realmGet$headerKeywords();
    RealmList<PostItemStoredObject> realmGet$posts();
    RealmList<CardItemStoredObject> realmGet$cards();
    int realmGet$totalTestCount();
    String realmGet$updatesStatus();
    RealmList<LinkedNewsStoredObject> realmGet$links();
    RealmList<String> realmGet$tags();
    RealmList<String> realmGet$socialShare();
    RealmList<BlockElement> realmGet$lead();

    void realmSet$id(long value);
    void realmSet$header(String value);
    void realmSet$type(String value);
    void realmSet$urlComment(String value);
    void realmSet$rugionCommentsUuid(String value);
    /**
     * commentsCount comes before viewsCount here, the reverse of the getters.
     */
    void realmSet$commentsCount(long value);
    void realmSet$isCommentsAllowed(boolean value);
    void realmSet$viewsCount(long value);
    void realmSet$publishAt(String value);
    void realmSet$updateTimeStamp(long value);
    void realmSet$url(String value);
    void realmSet$customUrl(String value);
    void realmSet$alias(String value);
    void realmSet$subheader(String value);
    void realmSet$isMatureContent(boolean value);
    void realmSet$seoTitle(String value);
    void realmSet$formats(RealmList<CategoryStoredObject> value);
    void realmSet$rubrics(RealmList<CategoryStoredObject> value);
    void realmSet$themes(RealmList<CategoryStoredObject> value);
    void realmSet$metaThemeName(String value);
    void realmSet$isBaa(boolean value);
    void realmSet$isCriminal(boolean value);
    void realmSet$isCreditRisks(boolean value);
    void realmSet$isFinancialRisks(boolean value);
    void realmSet$isContraindications(boolean value);
    void realmSet$mainPhoto(PhotoStoredObject value);
    void realmSet$hasMainPhotoCommercialLabel(boolean value);
    void realmSet$isCommercial(boolean value);
    void realmSet$commercialLabel(CommercialLabelStoredObject value);
    void realmSet$detailsList(RealmList<BlockElement> value);
    void realmSet$pollResults(RealmList<PollResultStoredObject> value);
    void realmSet$testResults(RealmList<TestResultStoredObject> value);
    void realmSet$trend(String value);
    void realmSet$sourceAndAuthors(String value);
    void realmSet$authors(RealmList<String> value);
    void realmSet$isFavorite(boolean value);
    /**
     * lastVisitedTimeStamp and userVote come after isFavorite here, unlike their getter positions.
     */
    void realmSet$lastVisitedTimeStamp(long value);
    void realmSet$userVote(String value);
    void realmSet$votes(RealmList<VoteStoredObject> value);
    void realmSet$isValidated(boolean value);
    void realmSet$headerKeywords(RealmList<String> value);
    void realmSet$posts(RealmList<PostItemStoredObject> value);
    void realmSet$cards(RealmList<CardItemStoredObject> value);
    void realmSet$totalTestCount(int value);
    void realmSet$updatesStatus(String value);
    void realmSet$links(RealmList<LinkedNewsStoredObject> value);
    void realmSet$tags(RealmList<String> value);
    void realmSet$socialShare(RealmList<String> value);
    void realmSet$lead(RealmList<BlockElement> value);
}
