/*
 * Realm record for a rubric's video of the day. It owns one VideoStoredObject, which cascadeDelete
 * removes alongside it.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject
import ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject

open class VideoOfTheDayStoredObject(
    var rubricName: String? = null,
    var id: Long = 0,
    var header: String? = null,
    var publishAt: String? = null,
    var updatedAt: String? = null,
    var url: String? = null,
    var video: VideoStoredObject? = null
) : RealmObject() {

    /**
     * The video is deleted first, while this object can still be read.
     */
    fun cascadeDelete() {
        video?.deleteFromRealm()
        deleteFromRealm()
    }

    /**
     * Field names for queries; each must equal its property's name.
     */
    companion object {
        const val RUBRIC_NAME = "rubricName"
        const val UPDATED_AT = "updatedAt"
    }
}
