/*
 * Realm entity for one city's current weather, which owns a list of water readings. Realm does not
 * remove linked objects on its own, so cascadeDelete deletes the water objects before the entity
 * itself.
 */
package ru.fenroria.news.lib.weather.data.storage.entities

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CurrentWeatherStoredObject : RealmObject() {

    var iconKey: String = ""
    /**
     * Primary key, so the store keeps at most one object per city.
     */
    @PrimaryKey
    var city: String = ""
    var cloud: String = ""
    var temperature: Int = 0
    var temperatureTrend: Int = 0
    var feelTemperature: Int = 0
    var windSpeed: Int = 0
    var windDir: String = ""
    var humidity: Int = 0
    var precipitation: String = ""
    var precipValue: Float = 0.toFloat()
    var pressure: Int = 0
    var uvIndex: Float = 0.toFloat()
    var radiation: Int = 0
    var solarRadiation: Int = 0
    var lengthDayHuman: String = ""
    var sunrise: String = ""
    var sunset: String = ""
    var magneticStatus: String = ""
    var moonPhase: String = ""
    var moonIlluminated: Int = 0
    var timeLog: Long = 0
    var water: RealmList<WaterStoredObject> = RealmList()

    /**
     * Must run inside a Realm write transaction, because both deletes need one.
     */
    fun cascadeDelete() {
        if (water.size > 0) {
            water.deleteAllFromRealm()
        }
        // After this call the object is invalid and must not be read.
        deleteFromRealm()
    }
}
