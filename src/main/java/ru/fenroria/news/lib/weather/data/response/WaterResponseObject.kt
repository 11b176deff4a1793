/*
 * Gson target for water data: temperature and level use BaseResponseObject, and wave height is a
 * range.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class WaterResponseObject {

    var temperature: BaseResponseObject? = null
    var level: BaseResponseObject? = null
    var title: String = ""
    /**
     * Reads the JSON key wave_height.
     */
    @SerializedName("wave_height")
    var waveHeight: RangeResponseObject? = null
}
