/*
 * Gson target for precipitation data; keys missing from the JSON keep their empty or zero
 * defaults.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class PrecipitationResponseObject {

    var value: String = ""
    var title: String = ""
    var probability: Int = 0
    /**
     * Reads the JSON key day_value.
     */
    @SerializedName("day_value")
    var dayValue: Float = 0f
}
