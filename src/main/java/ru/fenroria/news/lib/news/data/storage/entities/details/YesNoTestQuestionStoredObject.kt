/*
 * Realm record of a yes/no question with an id, non-null text, an optional photo and
 * correctAnswerId. Its cascadeDelete removes the photo before the record.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject
import unnamed.CascadeDeletable

open class YesNoTestQuestionStoredObject : RealmObject, CascadeDeletable {

    override fun cascadeDelete() {
        // The photo goes first, since the fields of a deleted Realm object can no longer be read.
        photo?.deleteFromRealm()
        deleteFromRealm()
    }

    constructor(
        correctAnswerId: Int = 0,
        id: Int = 0,
        photo: PhotoStoredObject? = null,
        text: String = ""
    ) {
        this.correctAnswerId = correctAnswerId
        this.id = id
        this.photo = photo
        this.text = text
    }

    var correctAnswerId: Int = 0

    var id: Int = 0

    var photo: PhotoStoredObject? = null

    var text: String = ""

}
