/*
 * Stores a weather city in Realm: alias, id, title, region, order, timeLog, and whether a user
 * added it.
 */
package ru.fenroria.news.lib.weather.data.storage.entities

import io.realm.RealmObject

open class WeatherCityStoredObject() : RealmObject() {

    var alias: String = ""

    var id: Int = 0

    var order: Int = 0

    var region: Int = 0

    var timeLog: Long = 0L

    var title: String = ""

    var isAddedByUser: Boolean = false
}
