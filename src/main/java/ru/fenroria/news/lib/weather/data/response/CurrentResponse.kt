package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName as t27

/**
 * The "forecasts" key holds the current readings here, not a forecast.
 */
class CurrentResponse {
    @t27("metadata")
    var metaData: MetaDataResponseObject? = null
    @t27("forecasts")
    var currentList: List<CurrentWeatherResponseObject> = ArrayList()
}
