/*
 * Holds one deserialized exchange response: the ActualDate value and an optional list of entries
 * that parseExchangeResponse maps.
 */
package ru.fenroria.news.lib.exchange.data.provider

import com.google.gson.annotations.SerializedName as Json

data class ExchangeResponse(@Json("ActualDate")
                                     val actualDate: Long,
                                     @Json("Exchange")
                                     val exchange: List<ExchangeResponseObject>?) {}
