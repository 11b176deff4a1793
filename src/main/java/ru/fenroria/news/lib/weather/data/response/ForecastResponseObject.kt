/*
 * Holds one parsed forecast day: its date, astronomy, links and hourly entries.
 */
package ru.fenroria.news.lib.weather.data.response

class ForecastResponseObject {
    var astronomy: AstronomyResponseObject? = null
    var hours: List<ForecastDayTimeResponseObject>? = null
    var links: LinkResponseObject? = null
    var date = ""
}
