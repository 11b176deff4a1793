/*
 * Realm row for a post keyed by id, whose content is an ordered list of BlockElement entries.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.annotations.PrimaryKey
import io.realm.RealmList
import io.realm.RealmObject
import unnamed.CascadeDeletable
import unnamed.deleteAllCascade

open class PostItemStoredObject(
        @PrimaryKey var id: Long = 0,
        var data: RealmList<BlockElement>? = null,
        var date: String? = null,
        var url: String? = null
) : RealmObject(), CascadeDeletable {
    override fun cascadeDelete() {
        // Blocks go first, while this object's fields are still readable.
        data?.deleteAllCascade()
        this.deleteFromRealm()
    }
}
