/*
 * Realm row for a poll linked to a news item by newsId and keyed by pollId, with answers and an
 * optional image; cascadeDelete handles the answer list and image before the poll itself.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.annotations.PrimaryKey
import io.realm.RealmList
import io.realm.RealmObject
import unnamed.CascadeDeletable

open class PollStoredObject(
        @PrimaryKey var pollId: String? = null,
        var newsId: Long = 0,
        var isMultipleChoice: Boolean = false,
        var isHidden: Boolean = false,
        var date: String? = null,
        var totalAsNumber: Boolean = false,
        var isForAuthorized: Boolean = false,
        var pollTitle: String? = null,
        var pollImage: PhotoStoredObject? = null,
        var answerList: RealmList<PollAnswerStoredObject>? = null,
        var targetUrl: String? = null,
        var pollPosition: Int = 0
) : RealmObject(), CascadeDeletable {
    override fun cascadeDelete() {
        answerList?.i()
        // The image is deleted with deleteFromRealm, not cascadeDelete, so only that one row goes.
        pollImage?.deleteFromRealm()
        this.deleteFromRealm()
    }
}
