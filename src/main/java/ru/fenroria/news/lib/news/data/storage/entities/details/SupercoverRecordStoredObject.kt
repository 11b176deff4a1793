/*
 * Persists one supercover record as a Realm object keyed by its numeric id, with counters, header
 * texts, three category lists, lead blocks, a main photo and two timestamps. Fields are private
 * and reached only through getter and setter pairs, while the companion constants give string
 * names for use in queries. Through CascadeDeletable the record deletes its main photo and
 * cascades into its lead blocks before it deletes itself, so a caller needs only cascadeDelete()
 * to remove the whole record.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.annotations.PrimaryKey
import io.realm.RealmList
import io.realm.RealmObject
import unnamed.CascadeDeletable

/**
 * All constructor parameters have defaults, so Realm can build instances with no arguments; id
 * defaults to 0, so two records saved without setting it would share the same primary key.
 */
open class SupercoverRecordStoredObject(
    @PrimaryKey private var id: Long = 0,
    private var commentsCount: Long = 0,
    private var customUrl: String? = null,
    private var formats: RealmList<CategoryStoredObject>? = null,
    private var header: String? = null,
    private var lead: RealmList<BlockElement>? = null,
    private var mainPhoto: PhotoStoredObject? = null,
    private var publishAt: String? = null,
    private var rubrics: RealmList<CategoryStoredObject>? = null,
    private var subheader: String? = null,
    private var themes: RealmList<CategoryStoredObject>? = null,
    private var type: String? = null,
    private var url: String? = null,
    private var urlComment: String? = null,
    private var viewsCount: Long = 0,
    private var updateTimeStamp: Long = 0,
    private var lastVisitedTimeStamp: Long = 0
) : RealmObject(), CascadeDeletable {
    /**
     * Property names as strings for Realm queries and sorting; the values for id, header,
     * subheader, publishAt, updateTimeStamp and lastVisitedTimeStamp match field names declared
     * above, so renaming one of those fields means changing its constant too.
     */
    companion object {
        const val ID = "id"
        const val HEADER = "header"
        const val SUBHEADER = "subheader"
        const val PUBLISH_AT = "publishAt"
        const val IS_FAVORITE = "isFavorite"
        const val UPDATES_TIMESTAMP = "updateTimeStamp"
        const val LAST_VISITED_TIME = "lastVisitedTimeStamp"
        const val ALIAS = "alias"
    }

    // Removes the nested lists and the main photo before the record itself
    override fun cascadeDelete() {
        // Each step uses a safe call, so a record saved without some of its lists or its photo
        // still reaches deleteFromRealm() at the end.
        rubrics?.i()
        themes?.i()
        formats?.i()
        mainPhoto?.deleteFromRealm()
        // Walks a plain Kotlin copy of the lead list, so elements deleted during the loop do not
        // change the list being iterated; only elements that implement CascadeDeletable are
        // cascaded here, and the rest are skipped by the safe cast.
        lead?.toList()?.forEach { (it as? CascadeDeletable)?.cascadeDelete() }
        lead?.i()
        // Must come last, because once the record is deleted its fields such as rubrics, mainPhoto
        // or lead can no longer be read.
        deleteFromRealm()
    }

    fun getId(): Long {
        return id
    }

    fun setId(id: Long) {
        this.id = id
    }

    fun getCommentsCount(): Long {
        return commentsCount
    }

    fun setCommentsCount(commentsCount: Long) {
        this.commentsCount = commentsCount
    }

    fun getCustomUrl(): String? {
        return customUrl
    }

    fun setCustomUrl(customUrl: String?) {
        this.customUrl = customUrl
    }

    fun getFormats(): RealmList<CategoryStoredObject>? {
        return formats
    }

    fun setFormats(formats: RealmList<CategoryStoredObject>?) {
        this.formats = formats
    }

    fun getHeader(): String? {
        return header
    }

    fun setHeader(header: String?) {
        this.header = header
    }

    fun getLead(): RealmList<BlockElement>? {
        return lead
    }

    fun setLead(lead: RealmList<BlockElement>?) {
        this.lead = lead
    }

    fun getMainPhoto(): PhotoStoredObject? {
        return mainPhoto
    }

    fun setMainPhoto(mainPhoto: PhotoStoredObject?) {
        this.mainPhoto = mainPhoto
    }

    fun getPublishAt(): String? {
        return publishAt
    }

    fun setPublishAt(publishAt: String?) {
        this.publishAt = publishAt
    }

    fun getRubrics(): RealmList<CategoryStoredObject>? {
        return rubrics
    }

    fun setRubrics(rubrics: RealmList<CategoryStoredObject>?) {
        this.rubrics = rubrics
    }

    fun getSubheader(): String? {
        return subheader
    }

    fun setSubheader(subheader: String?) {
        this.subheader = subheader
    }

    fun getThemes(): RealmList<CategoryStoredObject>? {
        return themes
    }

    fun setThemes(themes: RealmList<CategoryStoredObject>?) {
        this.themes = themes
    }

    fun getType(): String? {
        return type
    }

    fun setType(type: String?) {
        this.type = type
    }

    fun getUrl(): String? {
        return url
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    fun getUrlComment(): String? {
        return urlComment
    }

    fun setUrlComment(urlComment: String?) {
        this.urlComment = urlComment
    }

    fun getViewsCount(): Long {
        return viewsCount
    }

    fun setViewsCount(viewsCount: Long) {
        this.viewsCount = viewsCount
    }

    fun getUpdateTimeStamp(): Long {
        return updateTimeStamp
    }

    fun setUpdateTimeStamp(updateTimeStamp: Long) {
        this.updateTimeStamp = updateTimeStamp
    }

    fun getLastVisitedTimeStamp(): Long {
        return lastVisitedTimeStamp
    }

    fun setLastVisitedTimeStamp(lastVisitedTimeStamp: Long) {
        this.lastVisitedTimeStamp = lastVisitedTimeStamp
    }

}
