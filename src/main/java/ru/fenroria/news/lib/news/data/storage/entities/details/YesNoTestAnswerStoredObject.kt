/*
 * Realm record of one yes/no test answer, with an integer id and non-null text.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class YesNoTestAnswerStoredObject : RealmObject {

    constructor(
        id: Int = 0,
        text: String = ""
    ) {
        this.id = id
        this.text = text
    }

    var id: Int = 0

    var text: String = ""

}
