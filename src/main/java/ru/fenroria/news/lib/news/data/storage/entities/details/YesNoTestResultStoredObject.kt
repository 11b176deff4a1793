/*
 * Realm record of a yes/no test result, holding a correctAnswersCount with its id, non-null text
 * and optional photo. Its cascadeDelete removes the photo, then the record.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject
import unnamed.CascadeDeletable

open class YesNoTestResultStoredObject : RealmObject, CascadeDeletable {

    override fun cascadeDelete() {
        // The call is null-safe, so a result without a photo deletes only itself.
        photo?.deleteFromRealm()
        deleteFromRealm()
    }

    constructor(
        correctAnswersCount: Int = 0,
        id: Int = 0,
        photo: PhotoStoredObject? = null,
        text: String = ""
    ) {
        this.correctAnswersCount = correctAnswersCount
        this.id = id
        this.photo = photo
        this.text = text
    }

    var correctAnswersCount: Int = 0

    var id: Int = 0

    var photo: PhotoStoredObject? = null

    var text: String = ""

}
