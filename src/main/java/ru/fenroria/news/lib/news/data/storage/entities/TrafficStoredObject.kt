/*
 * Realm record holding a traffic color, score and link as nullable strings.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject

open class TrafficStoredObject(
    var color: String? = "",
    var score: String? = "",
    var link: String? = ""
) : RealmObject() {
}
