/*
 * Gson model of one currency entry with nullable buy, sell and valuta values.
 */
package ru.fenroria.news.lib.exchange.data.provider

import com.google.gson.annotations.SerializedName

data class CurrencyResponseObject(
    @SerializedName("Buy")
    val buy: Double?,
    @SerializedName("Sell")
    val sell: Double?,
    @SerializedName("Valuta")
    val valuta: String?
)
