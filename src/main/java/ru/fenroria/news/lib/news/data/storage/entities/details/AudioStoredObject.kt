/*
 * Realm audio item that deletes its linked photo together with itself.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject
import unnamed.CascadeDeletable

open class AudioStoredObject(
    var author: String? = null,
    var description: String? = null,
    var photo: PhotoStoredObject? = null,
    var url: String? = null
) : RealmObject(),
    CascadeDeletable {
    /**
     * The photo is deleted first because a deleted Realm object's links can no longer be read; a
     * null photo is skipped.
     */
    override fun cascadeDelete() {
        photo?.deleteFromRealm()
        deleteFromRealm()
    }
}
