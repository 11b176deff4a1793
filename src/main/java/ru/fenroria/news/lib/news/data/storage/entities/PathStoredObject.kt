/*
 * Realm row linking a news id to a path, with an optional rubric name, a type and a position. It
 * has no primary key, so duplicate rows are allowed.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject

open class PathStoredObject(
    var rubricName: String? = null,
    var path: String = "",
    var newsId: Long = 0,
    var type: String = "",
    var position: Int = 0,
) : RealmObject() {

    companion object {
        const val PATH = "path"
        const val RUBRIC_NAME = "rubricName"
        const val TYPE = "type"
        const val POSITION = "position"
    }
}
