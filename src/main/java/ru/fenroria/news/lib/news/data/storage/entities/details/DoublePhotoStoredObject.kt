/*
 * Persists a description with two linked photos, and deletes both photos together with itself.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject
import unnamed.CascadeDeletable

open class DoublePhotoStoredObject(
    var description: String? = null,
    var leftPhoto: PhotoStoredObject? = null,
    var rightPhoto: PhotoStoredObject? = null
) : RealmObject(), CascadeDeletable {

    override fun cascadeDelete() {
        leftPhoto?.deleteFromRealm()
        rightPhoto?.deleteFromRealm()
        // Runs last, because a deleted object's links can no longer be read.
        deleteFromRealm()
    }
}
