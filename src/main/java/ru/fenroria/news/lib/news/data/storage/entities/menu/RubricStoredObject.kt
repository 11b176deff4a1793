/*
 * Holds one menu rubric in Realm. The id is a plain field, not a primary key, so rubrics with
 * duplicate ids can be stored side by side.
 */
package ru.fenroria.news.lib.news.data.storage.entities.menu

import io.realm.RealmObject

/**
 * Stored menu rubric.
 */
open class RubricStoredObject() : RealmObject() {

    var id: Int = 0
    var path: String? = null
    var title: String? = null
    var url: String? = null

    constructor(
            id: Int = 0,
            path: String? = null,
            title: String? = null,
            url: String? = null
    ) : this() {
        this.id = id
        this.path = path
        this.title = title
        this.url = url
    }

}
