package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName as t27

class AstronomyResponseObject {
    /**
     * Fields are mapped from JSON keys. The key is given by the annotation where it differs from
     * the field name.
     */
    @t27("moon_illuminated")
    var moonIlluminated: Int = 0
    var sunrise = ""
    var sunset = ""
    @t27("length_day_human")
    var lengthDayHuman = ""
    @t27("moon_phase")
    var moonPhase = ""
}
