/*
 * Top-level Gson model for a city list: response metadata plus the cities, which default to an
 * empty list.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class CitiesResponse {
    @SerializedName("metadata")
    var metaData: MetaDataResponseObject? = null
    var cities: List<CityResponseObject> = ArrayList()
}
