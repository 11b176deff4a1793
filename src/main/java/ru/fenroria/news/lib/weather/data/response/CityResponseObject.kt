/*
 * Holds one parsed city with its id, region, alias, title and timezone.
 */
package ru.fenroria.news.lib.weather.data.response

class CityResponseObject {
    var id: Int = 0
    var region: Int = 0
    var alias: String = ""
    var title: String = ""
    var timezone: String = ""
}
