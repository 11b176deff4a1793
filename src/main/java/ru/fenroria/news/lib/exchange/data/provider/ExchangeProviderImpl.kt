/*
 * Implements ExchangeProvider on top of ExchangeApiService and maps each raw response through a
 * parse function into the returned type. Long dates are formatted with ISO_DATE_FORMAT before each
 * dated request.
 */
package ru.fenroria.news.lib.exchange.data.provider

import unnamed.CityCache
import unnamed.ExchangeApiService
import unnamed.ISO_DATE_FORMAT
import unnamed.IdentifiableItem
import unnamed.OffersContainer as Offers
import io.reactivex.Single
import unnamed.formatDate

class ExchangeProviderImpl constructor(private val exchangeApiService: ExchangeApiService) : ExchangeProvider {
    override fun getCities(countryId: Int): Single<CityCache> =
        exchangeApiService.getCities(countryId)
            .map { response ->
                parseCitiesResponse(response)
            }

    /**
     * Because formatting runs inside fromCallable, a formatting error fails the returned Single.
     * The currency and metal requests share that date string, and zipWith emits only after both
     * succeed, failing if either one fails.
     */
    override fun getCurrencies(date: Long): Single<IdentifiableItem> =
        Single.fromCallable { date.formatDate(ISO_DATE_FORMAT) }
            .flatMap { translatedDate ->
                exchangeApiService.getCurrencies(date = translatedDate)
                    .zipWith(exchangeApiService.getMetals(date = translatedDate))
                    { currencies, metalls ->
                        parseExchangeResponse(currencies, metalls)
                    }
            }

    /**
     * The date is formatted eagerly here, so any exception from formatDate is thrown when
     * getOffers is called.
     */
    override fun getOffers(cityCode: String, date: Long): Single<Offers> =
        exchangeApiService.getOffers(code = cityCode, date = date.formatDate(ISO_DATE_FORMAT))
            .map { response ->
                parseOffersResponse(response)
            }
}
