/*
 * Holds one water reading for Realm storage: level, temperature, title and wave-height bounds.
 */
package ru.fenroria.news.lib.weather.data.storage.entities

import io.realm.RealmObject

open class WaterStoredObject() : RealmObject() {

    var level: Int = 0

    var temperature: Int = 0

    var title: String = ""

    var waveHeightMax: Float = 0f

    var waveHeightMin: Float = 0f

}
