/*
 * Realm row pairing a string id, empty by default, with a Long result.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class AnswerStoredObject(
    var id: String = "",
    var result: Long = 0
) : RealmObject()
