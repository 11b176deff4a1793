/*
 * Realm row holding a poll's result: answer entries, voted answer strings, totals and status,
 * removed through cascadeDelete.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmList
import io.realm.RealmObject
import unnamed.CascadeDeletable

open class PollResultStoredObject(
        var answers: RealmList<AnswerStoredObject>? = null,
        var isMultipleChoice: Boolean = false,
        var status: String = "",
        var timeToFinish: String = "",
        var totalAsNumber: Boolean = false,
        var totalCount: Long = 0L,
        var pollId: String = "",
        var votedAnswers: RealmList<String>? = null,
        var timeStamp: Long = 0
) : RealmObject(), CascadeDeletable {
    override fun cascadeDelete() {
        answers?.i()
        // Runs last, since a Realm object's fields can't be read once it is deleted.
        this.deleteFromRealm()
    }
}
