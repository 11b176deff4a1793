/*
 * Realm card holding a header and a BlockElement list, removed together by cascadeDelete.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmList
import io.realm.RealmObject
import unnamed.CascadeDeletable
import unnamed.deleteAllCascade

open class CardItemStoredObject(
    var id: Int = 0,
    var header: String? = null,
    var data: RealmList<BlockElement>? = null
) : RealmObject(),
    CascadeDeletable {
    /**
     * The list cascades first, while this object's fields are still readable; a null list is
     * skipped.
     */
    override fun cascadeDelete() {
        data?.deleteAllCascade()
        deleteFromRealm()
    }
}
