/*
 * Holds a parsed value together with its trend and a hint text.
 */
package ru.fenroria.news.lib.weather.data.response

class BaseResponseObject {
    var trend: Int = 0
    var value: Float =0f
    var hint = ""
}
