/*
 * Gson target holding a single wind speed number and a nullable direction.
 */
package ru.fenroria.news.lib.weather.data.response

class WindResponseObject {
    var speed: Float = 0f
    var direction: DirectionResponseObject? = null
}
