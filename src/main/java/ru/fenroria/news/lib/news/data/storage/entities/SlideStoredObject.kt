/*
 * Realm record for one story slide, keyed by id, owning an optional reference that is deleted
 * together with it.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.annotations.PrimaryKey
import io.realm.RealmObject
import unnamed.CascadeDeletable

open class SlideStoredObject(
    @PrimaryKey var id: Long = 0,
    var position: Int = 0,
    var reference: ReferenceStoriesStoredObject? = null,
    var imageLink: String? = null,
    var status: String? = ""
) : RealmObject(), CascadeDeletable {

    /**
     * The reference goes first because a deleted slide's fields can no longer be read.
     */
    override fun cascadeDelete() {
        reference?.deleteFromRealm()
        deleteFromRealm()
    }

    companion object {
        const val ID = "id"
    }
}
