/*
 * Realm record of a test question with an optional image and answer list. Its cascadeDelete
 * removes both before the record, and must run inside the caller's write transaction.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmList
import io.realm.RealmObject
import unnamed.CascadeDeletable

open class TestStoredObject : RealmObject, CascadeDeletable {

    override fun cascadeDelete() {
        pollImage?.deleteFromRealm()
        // deleteAllFromRealm removes every answer object in the list from Realm, not just the
        // links to them; a null list is skipped.
        answerList?.deleteAllFromRealm()
        deleteFromRealm()
    }

    constructor(
        testId: String? = null,
        pollImage: PhotoStoredObject? = null,
        testQuestion: String? = null,
        answerList: RealmList<TestAnswerStoredObject>? = null
    ) {
        this.testId = testId
        this.pollImage = pollImage
        this.testQuestion = testQuestion
        this.answerList = answerList
    }

    var testId: String? = null

    var pollImage: PhotoStoredObject? = null

    var testQuestion: String? = null

    var answerList: RealmList<TestAnswerStoredObject>? = null

}
