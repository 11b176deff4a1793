/*
 * Realm-persisted poll answer pairing a nullable answer identifier with its content text.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class PollAnswerStoredObject(
    answerId: String? = null,
    content: String? = null
) : RealmObject() {
    var answerId: String? = answerId
    var content: String? = content
}
