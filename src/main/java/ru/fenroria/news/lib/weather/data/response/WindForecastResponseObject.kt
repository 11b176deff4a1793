/*
 * Gson target giving wind speed as a min/avg/max triple, plus a direction.
 */
package ru.fenroria.news.lib.weather.data.response

class WindForecastResponseObject {

    var speed: MinMaxAvgResponseObject? = null
    var direction: DirectionResponseObject? = null
}
