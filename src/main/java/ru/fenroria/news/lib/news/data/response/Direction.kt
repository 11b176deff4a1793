/*
 * Holds a direction's labels in full, letter and short forms, plus a value; Gson maps the JSON
 * keys title_letter and title_short onto titleLetter and titleShort.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName

class Direction {
    var title: String? = null

    @SerializedName("title_letter")
    var titleLetter: String? = null

    @SerializedName("title_short")
    var titleShort: String? = null

    var value: String? = null
}
