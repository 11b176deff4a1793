/*
 * Realm record holding only a numeric id, which defaults to 0.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class TwitterStoredObject : RealmObject {

    constructor(
        id: Long = 0
    ) {
        this.id = id
    }

    var id: Long = 0

}
