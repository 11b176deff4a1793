/*
 * Stores one test answer as a Realm object: its numeric id, content, answer text, status string
 * and a correctness flag, all reached through getter and setter pairs.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class TestAnswerStoredObject(
    private var answerId: Int = 0,
    private var content: String? = null,
    private var isCorrect: Boolean = false,
    private var answer: String? = null,
    private var answerStatus: String? = null
) : RealmObject() {

    fun getAnswerId(): Int {
        return answerId
    }

    fun getContent(): String? {
        return content
    }

    /**
     * The boolean flag follows is/set naming, so its accessors are isCorrect() and setCorrect();
     * the private field generates no getter of its own, so the function name does not clash with
     * it.
     */
    fun isCorrect(): Boolean {
        return isCorrect
    }

    fun getAnswer(): String? {
        return answer
    }

    fun getAnswerStatus(): String? {
        return answerStatus
    }

    fun setAnswerId(answerId: Int) {
        this.answerId = answerId
    }

    fun setContent(content: String?) {
        this.content = content
    }

    fun setCorrect(correct: Boolean) {
        isCorrect = correct
    }

    fun setAnswer(answer: String?) {
        this.answer = answer
    }

    fun setAnswerStatus(answerStatus: String?) {
        this.answerStatus = answerStatus
    }
}
