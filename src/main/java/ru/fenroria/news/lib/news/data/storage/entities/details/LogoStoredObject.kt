/*
 * Realm-persisted logo pairing a linked photo record with a source string; deleting the logo also
 * removes that photo.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject
import unnamed.CascadeDeletable

open class LogoStoredObject(
    image: PhotoStoredObject? = null,
    source: String? = null
) : RealmObject(), CascadeDeletable {
    var image: PhotoStoredObject? = image
    var source: String? = source

    /**
     * Removes the image first, since after deleteFromRealm this object is invalid and its link
     * unreadable.
     */
    override fun cascadeDelete() {
        image?.deleteFromRealm()
        deleteFromRealm()
    }
}
