/*
 * Persists a supercover theme as a Realm object keyed by id, with a link, a title and a list of
 * supercover records. Its cascadeDelete first works on the records list and then deletes the
 * theme, and SupercoverStoredObject calls it when a supercover is deleted.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.annotations.PrimaryKey
import io.realm.RealmList
import io.realm.RealmObject
import unnamed.CascadeDeletable

open class SupercoverThemeStoredObject(
    @PrimaryKey private var id: Long = 0,
    private var link: String? = null,
    private var title: String? = null,
    private var records: RealmList<SupercoverRecordStoredObject>? = null
) : RealmObject(), CascadeDeletable {
    // Removes the records before the theme itself
    override fun cascadeDelete() {
        // The safe call skips a null records list, so the theme itself is still deleted.
        records?.i()
        deleteFromRealm()
    }

    fun getId(): Long {
        return id
    }

    fun getLink(): String? {
        return link
    }

    fun getRecords(): RealmList<SupercoverRecordStoredObject>? {
        return records
    }

    fun getTitle(): String? {
        return title
    }

    fun setId(id: Long) {
        this.id = id
    }

    fun setLink(link: String?) {
        this.link = link
    }

    fun setRecords(records: RealmList<SupercoverRecordStoredObject>?) {
        this.records = records
    }

    fun setTitle(title: String?) {
        this.title = title
    }
}
