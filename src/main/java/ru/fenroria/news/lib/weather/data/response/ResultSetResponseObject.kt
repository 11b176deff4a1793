/*
 * Gson target for count, limit and offset numbers, each defaulting to 0.
 */
package ru.fenroria.news.lib.weather.data.response

class ResultSetResponseObject {

    var count: Int = 0
    var limit: Int = 0
    var offset: Int = 0
}
