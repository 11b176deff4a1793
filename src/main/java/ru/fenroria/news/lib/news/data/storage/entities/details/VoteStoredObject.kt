/*
 * Realm record of one vote option, with a name, a title and a count that defaults to 0.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class VoteStoredObject : RealmObject {

    constructor(
        count: Int = 0,
        name: String? = null,
        title: String? = null
    ) {
        this.count = count
        this.name = name
        this.title = title
    }

    var count: Int = 0

    var name: String? = null

    var title: String? = null

}
