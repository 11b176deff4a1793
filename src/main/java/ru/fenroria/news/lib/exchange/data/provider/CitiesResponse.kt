/*
 * Gson model of the cities response: an actual date and a nullable city list.
 */
package ru.fenroria.news.lib.exchange.data.provider

import com.google.gson.annotations.SerializedName

data class CitiesResponse(
    @SerializedName("ActualDate")
    val actualDate: Long,
    @SerializedName("Cities")
    val cities: List<CityResponseObject>?
)
