/*
 * Realm entity for one city's forecast on a date, which owns its hourly entries.
 */
package ru.fenroria.news.lib.weather.data.storage.entities

import io.realm.RealmList
import io.realm.RealmObject

open class ForecastStoredObject : RealmObject() {

    var city: String = ""

    var date: Long = 0
    var sunrise: String = ""
    var sunset: String = ""
    var moonPhase: String = ""
    var moonIlluminated: Int = 0
    var timeLog:Long = 0L
    var hours: RealmList<HourStoredObject> = RealmList()

    /**
     * Deletes the hour objects first and then this object; it needs an open write transaction.
     */
    fun cascadeDelete() {
        hours.deleteAllFromRealm()
        deleteFromRealm()
    }
}
