/*
 * Holds the astronomy block parsed by Gson, mapping snake_case JSON keys onto fields; absent keys
 * keep the initial values.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class AstronomyResponseObject {
    @SerializedName("moon_illuminated")
    var moonIlluminated: Int = 0
    var sunrise = ""
    var sunset = ""
    @SerializedName("length_day_human")
    var lengthDayHuman = ""
    @SerializedName("moon_phase")
    var moonPhase = ""
}
