/*
 * Realm entity tracking read state per notification id, which is the primary key; the companion
 * constants match the field names for use in Realm queries.
 */
package ru.fenroria.news.lib.profile.data.storage.entity

import androidx.annotation.Keep
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import unnamed.CascadeDeletable

@Keep
open class NotificationStoredObject(
    @PrimaryKey
    var id: Long? = null,
    var isRead: Boolean? = null
) : RealmObject(), CascadeDeletable {

    override fun cascadeDelete() {
        deleteFromRealm()
    }

    companion object {
        const val IS_READ = "isRead"

        const val NOTIFICATION_ID = "id"

    }
}
