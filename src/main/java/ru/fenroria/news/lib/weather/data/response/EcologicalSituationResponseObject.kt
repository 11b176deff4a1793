/*
 * Holds a parsed ecological situation as a status and its text.
 */
package ru.fenroria.news.lib.weather.data.response

class EcologicalSituationResponseObject {
    var status = ""
    var text = ""
}
