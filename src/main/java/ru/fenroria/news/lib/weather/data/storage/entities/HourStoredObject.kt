/*
 * Realm entity for one forecast hour, held in ForecastStoredObject.hours and removed by its
 * cascadeDelete.
 */
package ru.fenroria.news.lib.weather.data.storage.entities

import io.realm.RealmObject

open class HourStoredObject

    : RealmObject() {
    var precipitation: String = ""
    var pressure: Int = 0
    var temperature: Int = 0
    var humidity: Int = 0
    var windSpeed: Int = 0
    var windDir: String = ""
    var hour: Int = 0
    var icon: String = ""
}
