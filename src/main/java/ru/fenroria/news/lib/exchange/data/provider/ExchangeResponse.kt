package ru.fenroria.news.lib.exchange.data.provider

import unnamed.Json

/**
 * Parsed reply for one exchange list; actualDate is required, while a missing list just yields no
 * items.
 */
internal data class ExchangeResponse(@Json("ActualDate")
                                     val actualDate: Long,
                                     @Json("Exchange")
                                     val exchange: List<ExchangeResponseObject>?) {}
