/*
 * Persists one widget's display settings in Realm, keyed by the integer id; every parameter has a
 * default, which gives Realm the no-argument constructor it requires.
 */
package ru.fenroria.news.lib.weather.data.storage.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class WidgetStoredObject(
    @PrimaryKey
    var id: Int = 0,
    var widgetType: String = "",

    var city: String = "",
    var cityAlias: String = "",
    var isMonochromatic: Boolean = false,
    var isLight: Boolean = false,
    var isUpdateTimeVisible: Boolean = false,
    var opacity: Int = 0,
    var isWeekForecast: Boolean = false,
    var refreshRate: Int = 0
) : RealmObject() {

    companion object {
        /**
         * Name of the primary-key field, for use in Realm queries.
         */
        const val ID = "id"
    }
}
