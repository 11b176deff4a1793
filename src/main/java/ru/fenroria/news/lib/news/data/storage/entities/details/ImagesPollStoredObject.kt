/*
 * Realm-persisted image poll with an id, a header, a settings object, an answer list and a voter
 * count; the poll deletes the settings and answers along with itself.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmList
import io.realm.RealmObject
import unnamed.CascadeDeletable

open class ImagesPollStoredObject(
    var id: Long = 0,
    var header: String? = null,
    var settingsPoll: SettingsStoredObject? = null,
    var answers: RealmList<AnswerPollStoredObject>? = null,
    var votedUsersCount: Int? = 0
) : RealmObject(), CascadeDeletable {

    /**
     * Deletes the linked settings and answers before itself, because once deleteFromRealm runs
     * this object is invalid and its links can no longer be read.
     */
    override fun cascadeDelete() {
        settingsPoll?.deleteFromRealm()
        answers?.deleteAllFromRealm()
        deleteFromRealm()
    }
}
