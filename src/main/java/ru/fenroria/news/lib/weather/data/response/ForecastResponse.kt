package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName as t27

/**
 * The "forecasts" key is read into forecastList, which starts empty.
 */
class ForecastResponse {
    @t27("metadata")
    var metaData: MetaDataResponseObject? = null
    @t27("forecasts")
    var forecastList: List<ForecastResponseObject> = ArrayList()
}
