/*
 * Top-level Gson model for a forecast; the JSON `forecasts` array is mapped onto `forecastList`.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class ForecastResponse {
    @SerializedName("metadata")
    var metaData: MetaDataResponseObject? = null
    @SerializedName("forecasts")
    var forecastList: List<ForecastResponseObject> = ArrayList()
}
