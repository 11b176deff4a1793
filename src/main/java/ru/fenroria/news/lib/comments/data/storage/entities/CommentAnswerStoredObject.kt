/*
 * Realm entity for a comment answer keyed by commentKey; the companion constants name the fields
 * used in queries.
 */
package ru.fenroria.news.lib.comments.data.storage.entities

import io.realm.annotations.PrimaryKey
import io.realm.RealmObject

/**
 * Every parameter has a default, so Kotlin emits the no-argument constructor that Realm needs.
 */
open class CommentAnswerStoredObject(
        @PrimaryKey var commentKey: String = "",
        var anonymousName: String? = null,
        var isAnonymous: Boolean? = null,
        var answerText: String? = null,
        var recordId: Long? = null,
        var parentId: Long? = null,
        var timeStamp: Long? = null,

) : RealmObject() {

    companion object {
        const val RECORD_ID = "recordId"
        const val PARENT_ID = "parentId"
        const val TIMESTAMP = "timeStamp"
    }
}
