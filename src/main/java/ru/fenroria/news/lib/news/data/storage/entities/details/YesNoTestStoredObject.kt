/*
 * Persists a yes/no test in Realm with its answer options, questions, results and photo, and
 * cascadeDelete removes that whole graph. The empty primary constructor serves Realm, and the
 * secondary one fills all fields at once.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.annotations.PrimaryKey
import io.realm.RealmList
import io.realm.RealmObject
import unnamed.CascadeDeletable
import unnamed.deleteAllCascade

/**
 * Stored yes/no test with its answer options, questions and results.
 */

open class YesNoTestStoredObject() : RealmObject(), CascadeDeletable {

    /**
     * Realm primary key, so at most one stored test exists per testId.
     */
    @PrimaryKey var testId: String? = null
    var answersOptions: RealmList<YesNoTestAnswerStoredObject>? = null
    var description: String? = null
    var photo: PhotoStoredObject? = null
    var questions: RealmList<YesNoTestQuestionStoredObject>? = null
    /**
     * Stored as passed and not computed from questions; the default is 0.
     */
    var questionsCount: Int = 0
    var results: RealmList<YesNoTestResultStoredObject>? = null

    constructor(
            testId: String? = null,
            answersOptions: RealmList<YesNoTestAnswerStoredObject>? = null,
            description: String? = null,
            photo: PhotoStoredObject? = null,
            questions: RealmList<YesNoTestQuestionStoredObject>? = null,
            questionsCount: Int = 0,
            results: RealmList<YesNoTestResultStoredObject>? = null
    ) : this() {
        this.testId = testId
        this.answersOptions = answersOptions
        this.description = description
        this.photo = photo
        this.questions = questions
        this.questionsCount = questionsCount
        this.results = results
    }

    /**
     * Children are removed first because a deleted object's fields can no longer be read. The
     * whole call must run inside a Realm write transaction.
     */
    override fun cascadeDelete() {
        answersOptions?.i()
        questions?.deleteAllCascade()
        results?.deleteAllCascade()
        photo?.deleteFromRealm()
        this.deleteFromRealm()
    }

}
