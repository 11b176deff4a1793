/*
 * Gson model of one city: its name, its code and a nullable default flag.
 */
package ru.fenroria.news.lib.exchange.data.provider

import com.google.gson.annotations.SerializedName

data class CityResponseObject(
    @SerializedName("City")
    val city: String,
    @SerializedName("Code")
    val code: String,
    @SerializedName("Default")
    val default: Boolean?
)
