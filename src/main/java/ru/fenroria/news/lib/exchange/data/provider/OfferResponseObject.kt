/*
 * Describes one bank branch in an offers response: its name, address, hours, phones and map
 * values, plus two rate lists, one under Currency and one under Metals.
 */
package ru.fenroria.news.lib.exchange.data.provider

import com.google.gson.annotations.SerializedName as Json

/**
 * All fields are nullable, and parseOffersResponse fills the gaps: missing strings become empty
 * strings, missing map values become 0.0, and a missing phone list becomes empty. Both rate lists
 * share the CurrencyResponseObject type, and each one is skipped when null.
 */
data class OfferResponseObject(@Json("BankName")
                                        val bankName: String?,
                                        @Json("Currency")
                                        val currency: List<CurrencyResponseObject>?,
                                        @Json("House")
                                        val house: String?,
                                        @Json("MapX")
                                        val mapX: Double?,
                                        @Json("MapY")
                                        val mapY: Double?,
                                        @Json("Metals")
                                        val metals: List<CurrencyResponseObject>?,
                                        @Json("Phones")
                                        val phones: List<String>?,
                                        @Json("SpanX")
                                        val spanX: Double?,
                                        @Json("SpanY")
                                        val spanY: Double?,
                                        @Json("Street")
                                        val street: String?,
                                        @Json("WorkHours")
                                        val workHours: String?) {}
