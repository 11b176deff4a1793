/*
 * Defines the Realm-persisted form of one news item's details. Realm builds instances through the
 * empty primary constructor, while code can fill every field in one call through the secondary
 * constructor. Nested content lives in child objects and lists, which cascadeDelete removes before
 * the record itself. The companion constants spell out some field names as strings.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.annotations.PrimaryKey
import io.realm.RealmList
import io.realm.RealmObject
import unnamed.CascadeDeletable
import unnamed.NewsTrend
import unnamed.deleteAllCascade

/**
 * The class stays open and keeps a public no-argument constructor because Realm needs both to
 * create and proxy RealmObject subclasses.
 */
open class NewsDetailsStoredObject() : RealmObject(), CascadeDeletable {
    /**
     * Realm lets only one stored object hold a given id, so two details records with the same id
     * cannot exist side by side. The value stays 0 when never set.
     */
    @PrimaryKey var id: Long = 0

    /**
     * Each list field is nullable, and a null list is not the same as an empty one. The String
     * lists (authors, headerKeywords, socialShare, tags) hold plain values that are stored with
     * this object, so cascadeDelete does not touch them.
     */
    var authors: RealmList<String>? = null
    var commentsCount: Long = 0
    var commercialLabel: CommercialLabelStoredObject? = null
    var customUrl: String? = null
    var formats: RealmList<CategoryStoredObject>? = null
    var header: String? = null
    var headerKeywords: RealmList<String>? = null

    var isCommentsAllowed: Boolean = false

    var isCommercial: Boolean = false
    var hasMainPhotoCommercialLabel: Boolean = false

    var isCriminal: Boolean = false

    var isMatureContent: Boolean = false

    var isValidated: Boolean = false

    var links: RealmList<LinkedNewsStoredObject>? = null
    var mainPhoto: PhotoStoredObject? = null
    var posts: RealmList<PostItemStoredObject>? = null
    var publishAt: String? = null
    var rubrics: RealmList<CategoryStoredObject>? = null
    var rugionCommentsUuid: String? = null
    var seoTitle: String? = null
    var socialShare: RealmList<String>? = null
    var sourceAndAuthors: String? = null
    var subheader: String? = null
    var tags: RealmList<String>? = null
    /**
     * Holds the raw trend text, which getTrend turns into an enum. Only "up" and "down" map to a
     * direction; null or any other text, such as "UP" in capitals, gives NewsTrend.NONE.
     */
    var trend: String? = null
    var detailsList: RealmList<BlockElement>? = null
    var themes: RealmList<CategoryStoredObject>? = null
    var testResults: RealmList<TestResultStoredObject>? = null
    /**
     * Set through the constructor parameter named testCount, not totalTestCount.
     */
    var totalTestCount: Int = 0
    var pollResults: RealmList<PollResultStoredObject>? = null
    var type: String? = null
    var updatesStatus: String? = null
    var url: String? = null
    var urlComment: String? = null
    var viewsCount: Long = 0
    var updateTimeStamp: Long = 0
    var isFavorite: Boolean = false
    var lastVisitedTimeStamp: Long = 0
    var votes: RealmList<VoteStoredObject>? = null
    var userVote: String? = null
    var alias: String? = null
    var metaThemeName: String? = null
    var cards: RealmList<CardItemStoredObject>? = null
    var isBaa: Boolean = false
    var isContraindications: Boolean = false

    var isCreditRisks: Boolean = false

    var isFinancialRisks: Boolean = false
    var lead: RealmList<BlockElement>? = null

    /**
     * Calls this() first so the object starts out the way Realm creates it, then copies each
     * argument into its field. Every parameter has a default, so NewsDetailsStoredObject(id = 5,
     * header = "h") leaves all other fields at their defaults.
     */
    constructor(
        id: Long = 0,
        authors: RealmList<String>? = null,
        commentsCount: Long = 0,
        commercialLabel: CommercialLabelStoredObject? = null,
        customUrl: String? = null,
        formats: RealmList<CategoryStoredObject>? = null,
        header: String? = null,
        headerKeywords: RealmList<String>? = null,
        isCommentsAllowed: Boolean = false,
        isCommercial: Boolean = false,
        hasMainPhotoCommercialLabel: Boolean = false,
        isCriminal: Boolean = false,
        isMatureContent: Boolean = false,
        isValidated: Boolean = false,
        links: RealmList<LinkedNewsStoredObject>? = null,
        mainPhoto: PhotoStoredObject? = null,
        posts: RealmList<PostItemStoredObject>? = null,
        publishAt: String? = null,
        rubrics: RealmList<CategoryStoredObject>? = null,
        rugionCommentsUuid: String? = null,
        seoTitle: String? = null,
        socialShare: RealmList<String>? = null,
        sourceAndAuthors: String? = null,
        subheader: String? = null,
        tags: RealmList<String>? = null,
        trend: String? = null,
        detailsList: RealmList<BlockElement>? = null,
        themes: RealmList<CategoryStoredObject>? = null,
        testResults: RealmList<TestResultStoredObject>? = null,
        testCount: Int = 0,
        pollResults: RealmList<PollResultStoredObject>? = null,
        type: String? = null,
        updatesStatus: String? = null,
        url: String? = null,
        urlComment: String? = null,
        viewsCount: Long = 0,
        updateTimeStamp: Long = 0,
        isFavorite: Boolean = false,
        lastVisitedTimeStamp: Long = 0,
        votes: RealmList<VoteStoredObject>? = null,
        userVote: String? = null,
        alias: String? = null,
        metaThemeName: String? = null,
        cards: RealmList<CardItemStoredObject>? = null,
        isBaa: Boolean = false,
        isContraindications: Boolean = false,
        isCreditRisks: Boolean = false,
        isFinancialRisks: Boolean = false,
        lead: RealmList<BlockElement>? = null
    ) : this() {
        this.id = id
        this.authors = authors
        this.commentsCount = commentsCount
        this.commercialLabel = commercialLabel
        this.customUrl = customUrl
        this.formats = formats
        this.header = header
        this.headerKeywords = headerKeywords
        this.isCommentsAllowed = isCommentsAllowed
        this.isCommercial = isCommercial
        this.hasMainPhotoCommercialLabel = hasMainPhotoCommercialLabel
        this.isCriminal = isCriminal
        this.isMatureContent = isMatureContent
        this.isValidated = isValidated
        this.links = links
        this.mainPhoto = mainPhoto
        this.posts = posts
        this.publishAt = publishAt
        this.rubrics = rubrics
        this.rugionCommentsUuid = rugionCommentsUuid
        this.seoTitle = seoTitle
        this.socialShare = socialShare
        this.sourceAndAuthors = sourceAndAuthors
        this.subheader = subheader
        this.tags = tags
        this.trend = trend
        this.detailsList = detailsList
        this.themes = themes
        this.testResults = testResults
        // This is the only assignment where the parameter name (testCount) differs from the field
        // name (totalTestCount).
        this.totalTestCount = testCount
        this.pollResults = pollResults
        this.type = type
        this.updatesStatus = updatesStatus
        this.url = url
        this.urlComment = urlComment
        this.viewsCount = viewsCount
        this.updateTimeStamp = updateTimeStamp
        this.isFavorite = isFavorite
        this.lastVisitedTimeStamp = lastVisitedTimeStamp
        this.votes = votes
        this.userVote = userVote
        this.alias = alias
        this.metaThemeName = metaThemeName
        this.cards = cards
        this.isBaa = isBaa
        this.isContraindications = isContraindications
        this.isCreditRisks = isCreditRisks
        this.isFinancialRisks = isFinancialRisks
        this.lead = lead

    }

    // Maps the stored trend string to its enum value
    fun getTrend(): NewsTrend = when (trend) {
        "up" -> NewsTrend.UP
        "down" -> NewsTrend.DOWN
        else -> NewsTrend.NONE
    }

    /**
     * Must run inside a Realm write transaction on a managed object, because deleteFromRealm and
     * deleteAllFromRealm work only there. It deletes the owned children first and the record
     * itself last.
     */
    override fun cascadeDelete() {
        // detailsList, lead, cards, posts and pollResults go through the deleteAllCascade helper,
        // while the other lists use plain deleteAllFromRealm. A null list is skipped.
        detailsList?.deleteAllCascade()
        // deleteAllFromRealm removes the listed objects from the Realm itself, not just the links
        // from this record.
        rubrics?.deleteAllFromRealm()
        themes?.deleteAllFromRealm()
        formats?.deleteAllFromRealm()
        links?.deleteAllFromRealm()
        // Deletes only the photo object itself. It does not cascade into any objects that the
        // photo refers to.
        mainPhoto?.deleteFromRealm()
        testResults?.deleteAllFromRealm()
        lead?.deleteAllCascade()
        cards?.deleteAllCascade()
        posts?.deleteAllCascade()
        pollResults?.deleteAllCascade()
        votes?.deleteAllFromRealm()
        // This call has to come last: once the record is deleted it is no longer valid, and
        // reading its lists after that would fail.
        deleteFromRealm()

    }

    /**
     * Each constant's text matches a field name exactly, for example UPDATES_TIMESTAMP to
     * updateTimeStamp and LAST_VISITED_TIME to lastVisitedTimeStamp. If one of those fields is
     * renamed, the matching string here has to change with it.
     */
    companion object {
        const val ID = "id"
        const val HEADER = "header"
        const val SUBHEADER = "subheader"
        const val PUBLISH_AT = "publishAt"
        const val UPDATES_TIMESTAMP = "updateTimeStamp"
        const val IS_FAVORITE = "isFavorite"
        const val LAST_VISITED_TIME = "lastVisitedTimeStamp"
        const val ALIAS = "alias"
    }
}
