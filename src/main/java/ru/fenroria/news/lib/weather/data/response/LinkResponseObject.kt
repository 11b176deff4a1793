/*
 * Holds a parsed links block that carries only a city value.
 */
package ru.fenroria.news.lib.weather.data.response

class LinkResponseObject {
    var city = ""
}
