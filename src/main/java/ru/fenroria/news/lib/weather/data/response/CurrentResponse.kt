/*
 * Top-level Gson model for current weather; the JSON `forecasts` array is mapped onto
 * `currentList`.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class CurrentResponse {
    @SerializedName("metadata")
    var metaData: MetaDataResponseObject? = null
    @SerializedName("forecasts")
    var currentList: List<CurrentWeatherResponseObject> = ArrayList()
}
