/*
 * Holds the fields of one news article, with empty strings, empty lists, zero and false as
 * defaults so a caller can pass only what it has. A few getters derive values from those fields:
 * which link to open, whether updates have started, and whether the article is a placeholder or a
 * longread. createDefault builds the placeholder with id -1, which isPlaceholder recognises.
 * Equality, hashing and the string form are written by hand over every constructor property, so a
 * property added to the constructor needs adding to all three.
 */
package unnamed

import java.util.Collections

/**
 * Every property except id has a default; isFavorite, lastVisitedTimeStamp and appearance are var
 * and can change after construction. As a plain class it gets no generated copy or component
 * functions.
 */
class NewsDetails(
    val id: Long,
    val authors: kotlin.collections.List<kotlin.String> = Collections.emptyList(),
    val commentsCount: kotlin.Long = 0,
    val commercialLabel: CommercialLabel? = null,
    val customUrl: kotlin.String = "",
    val formats: kotlin.collections.List<NewsTag> = Collections.emptyList(),
    val title: kotlin.String = "",
    val headerKeywords: kotlin.collections.List<kotlin.String> = Collections.emptyList(),
    val isCommentsAllowed: kotlin.Boolean = false,
    val isCommercial: kotlin.Boolean = false,
    val hasMainPhotoCommercialLabel: kotlin.Boolean = false,
    val isCriminal: kotlin.Boolean = false,
    val isMatureContent: kotlin.Boolean = false,
    val isValidated: kotlin.Boolean = false,
    val links: kotlin.collections.List<NewsLink> = Collections.emptyList(),
    val mainPhoto: GalleryPhoto? = null,
    val posts: kotlin.collections.List<NewsPost> = Collections.emptyList(),
    val publishAt: kotlin.String = "",
    val rubrics: kotlin.collections.List<NewsTag> = Collections.emptyList(),
    val rugionCommentsUuid: kotlin.String = "",
    val socialShare: kotlin.collections.List<kotlin.String> = Collections.emptyList(),
    val subheader: kotlin.String = "",
    val sourceAndAuthors: kotlin.String = "",
    val tags: kotlin.collections.List<kotlin.String> = Collections.emptyList(),
    val detailsList: kotlin.collections.List<ContentBlock> = Collections.emptyList(),
    val themes: kotlin.collections.List<NewsTag> = Collections.emptyList(),
    val trend: NewsTrend = NewsTrend.NONE,
    val type: kotlin.String = "",
    val testResults: List<TestResult> = Collections.emptyList(),
    val totalTestCount: Int = 0,
    val updatesStatus: kotlin.String = "",
    val url: kotlin.String = "",
    val urlComments: kotlin.String = "",
    val viewsCount: kotlin.Long = 0,
    val updateTimeStamp: kotlin.Long = 0L,
    var isFavorite: Boolean = false,
    var lastVisitedTimeStamp: kotlin.Long = 0,
    var appearance: Appearance = Appearance.UNSPECIFIED,
    val votes: List<VoteOption> = emptyList(),
    val userVote: String = "",
    val metaThemeName: String = "",
    val cardList: List<CardItem> = Collections.emptyList(),
    val isBaa: kotlin.Boolean = false,
    val isContraindications: kotlin.Boolean = false,
    val isCreditRisks: kotlin.Boolean = false,
    val isFinancialRisks: kotlin.Boolean = false,
    val leadList: List<ContentBlock> = Collections.emptyList(),

    ) {

    // Falls back to url only when customUrl is the empty string, so if both are empty the result
    // is empty. Example: customUrl "" and url "a" give "a", while customUrl "b" gives "b" whatever
    // url holds.
    val preferredUrl: kotlin.String get() = if (customUrl.isNotEmpty()) customUrl else url

    // Exact, case-sensitive match, so "Started" gives false, as does the default empty
    // updatesStatus.
    val isStarted get() = updatesStatus == "started"

    // Uses the same emptiness test as preferredUrl, so it is true exactly when preferredUrl
    // returns customUrl.
    val hasCustomUrl get() = customUrl.isNotEmpty()

    // True for the object createDefault builds, since -1 is the id it passes; any other instance
    // given id -1 counts too.
    val isPlaceholder get() = id == -1L

    // && binds tighter than ||, so this reads as (type contains "longread" and url is not empty)
    // or customUrl is not empty, and contains is a case-sensitive substring test. Example: type
    // "news" with a non-empty customUrl gives true; type "longread" with empty url and customUrl
    // gives false.
    val isLongread get() = type.contains("longread") && url.isNotEmpty() || customUrl.isNotEmpty()

    /** The article's vote options, the time they were stored and its id, as NewsDetailsUseCase reads them. */
    fun items(): List<VoteOption> = votes

    // Returns updateTimeStamp as is, which stays 0 when the constructor was not given one.
    fun state(): Long = updateTimeStamp

    // Same value as the id property, so -1 for the placeholder from createDefault.
    fun id(): Long = id

    companion object {
        /**
         * Builds the placeholder: id -1 and every other property at its default, which
         * isPlaceholder then detects.
         */
        fun createDefault() = NewsDetails(
            id = -1L
        )
    }

    // Compares every constructor property, the three var ones included, so changing isFavorite,
    // lastVisitedTimeStamp or appearance on an instance changes what it equals. Derived getters
    // such as preferredUrl are not compared, since they follow from compared fields.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Objects of any other type are never equal, and null is covered by this check too.
        if (other !is NewsDetails) return false

        // Lists are equal when they hold equal elements in the same order, whatever list class
        // backs them, so Collections.emptyList() and emptyList() defaults match; nested values use
        // their own equals.
        return id == other.id &&
            authors == other.authors &&
            commentsCount == other.commentsCount &&
            commercialLabel == other.commercialLabel &&
            customUrl == other.customUrl &&
            formats == other.formats &&
            title == other.title &&
            headerKeywords == other.headerKeywords &&
            isCommentsAllowed == other.isCommentsAllowed &&
            isCommercial == other.isCommercial &&
            hasMainPhotoCommercialLabel == other.hasMainPhotoCommercialLabel &&
            isCriminal == other.isCriminal &&
            isMatureContent == other.isMatureContent &&
            isValidated == other.isValidated &&
            links == other.links &&
            mainPhoto == other.mainPhoto &&
            posts == other.posts &&
            publishAt == other.publishAt &&
            rubrics == other.rubrics &&
            rugionCommentsUuid == other.rugionCommentsUuid &&
            socialShare == other.socialShare &&
            subheader == other.subheader &&
            sourceAndAuthors == other.sourceAndAuthors &&
            tags == other.tags &&
            detailsList == other.detailsList &&
            themes == other.themes &&
            trend == other.trend &&
            type == other.type &&
            testResults == other.testResults &&
            totalTestCount == other.totalTestCount &&
            updatesStatus == other.updatesStatus &&
            url == other.url &&
            urlComments == other.urlComments &&
            viewsCount == other.viewsCount &&
            updateTimeStamp == other.updateTimeStamp &&
            isFavorite == other.isFavorite &&
            lastVisitedTimeStamp == other.lastVisitedTimeStamp &&
            appearance == other.appearance &&
            votes == other.votes &&
            userVote == other.userVote &&
            metaThemeName == other.metaThemeName &&
            cardList == other.cardList &&
            isBaa == other.isBaa &&
            isContraindications == other.isContraindications &&
            isCreditRisks == other.isCreditRisks &&
            isFinancialRisks == other.isFinancialRisks &&
            leadList == other.leadList
    }

    // Folds the same properties as equals, in the same order, with the multiply-by-31 step, so
    // equal objects get equal hashes, and Int overflow wraps silently. Because the var fields are
    // folded in, the hash of an instance moves when one of them changes.
    override fun hashCode(): Int {
        // A Long hashes as its high and low 32 bits XORed, so the placeholder id -1 gives 0 here.
        var result = id.hashCode()
        // An empty list hashes to 1, so for createDefault the result is 31 * 0 + 1 = 1 after this
        // step.
        result = 31 * result + authors.hashCode()
        result = 31 * result + commentsCount.hashCode()
        // A null commercialLabel adds 0, as does a null mainPhoto further down.
        result = 31 * result + (commercialLabel?.hashCode() ?: 0)
        result = 31 * result + customUrl.hashCode()
        result = 31 * result + formats.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + headerKeywords.hashCode()
        // A Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + isCommentsAllowed.hashCode()
        result = 31 * result + isCommercial.hashCode()
        result = 31 * result + hasMainPhotoCommercialLabel.hashCode()
        result = 31 * result + isCriminal.hashCode()
        result = 31 * result + isMatureContent.hashCode()
        result = 31 * result + isValidated.hashCode()
        result = 31 * result + links.hashCode()
        result = 31 * result + (mainPhoto?.hashCode() ?: 0)
        result = 31 * result + posts.hashCode()
        result = 31 * result + publishAt.hashCode()
        result = 31 * result + rubrics.hashCode()
        result = 31 * result + rugionCommentsUuid.hashCode()
        result = 31 * result + socialShare.hashCode()
        result = 31 * result + subheader.hashCode()
        result = 31 * result + sourceAndAuthors.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + detailsList.hashCode()
        result = 31 * result + themes.hashCode()
        result = 31 * result + trend.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + testResults.hashCode()
        result = 31 * result + totalTestCount.hashCode()
        result = 31 * result + updatesStatus.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + urlComments.hashCode()
        result = 31 * result + viewsCount.hashCode()
        result = 31 * result + updateTimeStamp.hashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + lastVisitedTimeStamp.hashCode()
        result = 31 * result + appearance.hashCode()
        result = 31 * result + votes.hashCode()
        result = 31 * result + userVote.hashCode()
        result = 31 * result + metaThemeName.hashCode()
        result = 31 * result + cardList.hashCode()
        result = 31 * result + isBaa.hashCode()
        result = 31 * result + isContraindications.hashCode()
        result = 31 * result + isCreditRisks.hashCode()
        result = 31 * result + isFinancialRisks.hashCode()
        result = 31 * result + leadList.hashCode()
        return result
    }

    // Lists every constructor property in declaration order, expanding nested lists and objects
    // through their own toString.
    override fun toString(): String {
        return "NewsDetails(id=$id, authors=$authors, commentsCount=$commentsCount, " +
            "commercialLabel=$commercialLabel, customUrl=$customUrl, formats=$formats, " +
            "title=$title, headerKeywords=$headerKeywords, isCommentsAllowed=$isCommentsAllowed, " +
            "isCommercial=$isCommercial, hasMainPhotoCommercialLabel=$hasMainPhotoCommercialLabel, " +
            "isCriminal=$isCriminal, isMatureContent=$isMatureContent, isValidated=$isValidated, " +
            "links=$links, mainPhoto=$mainPhoto, posts=$posts, publishAt=$publishAt, " +
            "rubrics=$rubrics, rugionCommentsUuid=$rugionCommentsUuid, socialShare=$socialShare, " +
            "subheader=$subheader, sourceAndAuthors=$sourceAndAuthors, tags=$tags, " +
            "detailsList=$detailsList, themes=$themes, trend=$trend, type=$type, " +
            "testResults=$testResults, totalTestCount=$totalTestCount, updatesStatus=$updatesStatus, " +
            "url=$url, urlComments=$urlComments, viewsCount=$viewsCount, " +
            "updateTimeStamp=$updateTimeStamp, isFavorite=$isFavorite, " +
            "lastVisitedTimeStamp=$lastVisitedTimeStamp, appearance=$appearance, votes=$votes, " +
            "userVote=$userVote, metaThemeName=$metaThemeName, cardList=$cardList, " +
            "isBaa=$isBaa, isContraindications=$isContraindications, isCreditRisks=$isCreditRisks, " +
            "isFinancialRisks=$isFinancialRisks, leadList=$leadList)"
    }
}
