/*
 * Realm record of one test result, holding a title, a max threshold and an optional image. Its
 * cascadeDelete removes the image before the record itself.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject
import unnamed.CascadeDeletable

open class TestResultStoredObject : RealmObject, CascadeDeletable {

    /**
     * The image goes first, since the fields of a deleted Realm object can no longer be read.
     */
    override fun cascadeDelete() {
        resultImage?.deleteFromRealm()
        deleteFromRealm()
    }

    constructor(
        title: String? = null,
        maxThreshold: Int = 0,
        resultImage: PhotoStoredObject? = null
    ) {
        this.title = title
        this.maxThreshold = maxThreshold
        this.resultImage = resultImage
    }

    var title: String? = null

    var maxThreshold: Int = 0

    var resultImage: PhotoStoredObject? = null

}
