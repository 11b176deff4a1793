/*
 * Gson target for a min, avg and max triple; absent keys stay 0.
 */
package ru.fenroria.news.lib.weather.data.response

class MinMaxAvgResponseObject {
    var min: Float = 0f
    var avg: Float = 0f
    var max: Float = 0f
}
