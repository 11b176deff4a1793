/*
 * Defines the Realm-stored form of a comment, flattening the comment's data and its author's
 * fields into one object and nesting replies as a list of the same type. Deletion goes through
 * cascadeDelete, which clears the reply tree before the object itself. The companion constants
 * name fields for queries.
 */
package ru.fenroria.news.lib.comments.data.storage.entities

import io.realm.RealmList
import io.realm.RealmObject
import unnamed.CascadeDeletable
import unnamed.deleteAllCascade

/**
 * Every constructor parameter has a default, so Kotlin emits the no-argument constructor Realm
 * needs; cacheTimeStamp alone is non-null and defaults to 0.
 */
open class CommentStoredObject(var childList: RealmList<CommentStoredObject>? = null,
                               var date: String? = null,
                               var id: Long? = null,
                               var inTop: Boolean? = null,
                               var parentId: Long? = null,
                               var parentPosition: Int? = null,
                               var text: String? = null,
                               var votesMinus: Int? = null,
                               var votesPlus: Int? = null,
                               var level: Int? = null,
                               var avatar: String? = null,
                               var email: String? = null,
                               var userId: Long? = null,
                               var link: String? = null,
                               var nick: String? = null,
                               var sex: String? = null,
                               var recordId: Long? = null,
                               var regionId: Int? = null,
                               var cacheTimeStamp: Long = 0,
                               var trusted: Boolean? = null) :

        RealmObject(), CascadeDeletable {

    override fun cascadeDelete() {
        // Children go first because a managed object's list can no longer be read once that object
        // has been removed from the realm.
        childList?.deleteAllCascade()
        this.deleteFromRealm()
    }

    companion object {
        /**
         * These strings match the property names and stay valid only while the properties keep
         * those names.
         */
        const val LEVEL: String = "level"
        const val TIMESTAMP: String = "cacheTimeStamp"
        const val RECORD_ID: String = "recordId"
        const val REGION_ID: String = "regionId"
        const val DATE: String = "date"
    }
}
