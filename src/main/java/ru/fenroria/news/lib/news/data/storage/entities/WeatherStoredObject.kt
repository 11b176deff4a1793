/*
 * Realm row for one weather reading; defaults on every field give Realm the no-arg constructor it
 * requires.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject

open class WeatherStoredObject(
    var cityTitle: String? = null,
    var iconKey: String? = null,
    var currentTemperature: Float = 0.0f,
    var wind: Int = 0
) : RealmObject()
