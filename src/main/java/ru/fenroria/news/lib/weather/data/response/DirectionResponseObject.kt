/*
 * Holds a parsed direction with full, short and single-letter titles plus a value.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class DirectionResponseObject {
    var title: String = ""
    @SerializedName("title_letter")
    var titleLetter: String = ""
    var value: String = ""
    @SerializedName("title_short")
    var titleShort: String = ""
}
