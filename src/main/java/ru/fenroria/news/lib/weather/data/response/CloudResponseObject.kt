/*
 * Holds a parsed cloud block as a value and a title.
 */
package ru.fenroria.news.lib.weather.data.response

class CloudResponseObject {
    var value: String = ""
    var title: String = ""
}
