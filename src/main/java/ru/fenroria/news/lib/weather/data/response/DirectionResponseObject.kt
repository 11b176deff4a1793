package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName as t27

/**
 * Each title form and the value default to an empty string when absent.
 */
class DirectionResponseObject {
    var title: String = ""
    @t27("title_letter")
    var titleLetter: String = ""
    var value: String = ""
    @t27("title_short")
    var titleShort: String = ""
}
