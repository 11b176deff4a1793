/*
 * Realm record holding only an integer id, which defaults to 0.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class WhitespaceStoredObject : RealmObject {

    constructor(
        id: Int = 0
    ) {
        this.id = id
    }

    var id: Int = 0

}
