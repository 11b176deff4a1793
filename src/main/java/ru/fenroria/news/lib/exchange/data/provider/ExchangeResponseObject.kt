/*
 * Describes one entry of the Exchange list, with each JSON key bound through SerializedName,
 * imported here as Json.
 */
package ru.fenroria.news.lib.exchange.data.provider

import com.google.gson.annotations.SerializedName as Json

/**
 * Every property is nullable, so a key missing from the JSON stays null, and parseExchangeResponse
 * replaces it with an empty string or zero.
 */
data class ExchangeResponseObject(@Json("Abs")
                                           val abs: Double?,
                                           @Json("Cost")
                                           val cost: Double?,
                                           @Json("Count")
                                           val count: Int?,
                                           @Json("Name")
                                           val name: String?,
                                           @Json("Relative")
                                           val relative: Double?,
                                           @Json("Valuta")
                                           val valuta: String?) {}
