/*
 * Realm record for a rubric's photo of the day. It owns one linked PhotoStoredObject, which
 * cascadeDelete removes along with it.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject

open class PhotoOfTheDayStoredObject(
    var rubricName: String? = null,
    var id: Long = 0,
    var header: String? = null,
    var image: PhotoStoredObject? = null,
    var publishAt: String? = null,
    var updatedAt: String? = null,
    var url: String? = null,
) : RealmObject() {

    /**
     * The image goes first because the parent's fields can't be read once it is deleted. Like any
     * Realm delete, this must run inside a write transaction.
     */
    fun cascadeDelete() {
        image?.deleteFromRealm()
        deleteFromRealm()
    }

    companion object {
        const val RUBRIC_NAME = "rubricName"
        const val UPDATED_AT = "updatedAt"
    }
}
