/*
 * Persists a list of photos, and cascadeDelete removes every photo in the list from Realm before
 * deleting the gallery itself.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmList
import io.realm.RealmObject
import unnamed.CascadeDeletable

open class GalleryStoredObject(
    var photoList: RealmList<PhotoStoredObject>? = null
) : RealmObject(), CascadeDeletable {

    override fun cascadeDelete() {
        photoList?.deleteAllFromRealm()
        this.deleteFromRealm()
    }
}
