/*
 * Top-level offers payload: the ActualDate value and an optional list of branches, which
 * parseOffersResponse flattens into banks and offers.
 */
package ru.fenroria.news.lib.exchange.data.provider

import com.google.gson.annotations.SerializedName as Json

data class OffersResponse(@Json("ActualDate")
                                   val actualDate: Long,
                                   @Json("Offers")
                                   val offers: List<OfferResponseObject>?) {}
