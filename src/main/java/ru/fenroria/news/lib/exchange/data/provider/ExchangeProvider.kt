/*
 * Reactive source of exchange data: cities by country id, currencies by date, and offers by city
 * code and date, each delivered as one RxJava Single.
 */
package ru.fenroria.news.lib.exchange.data.provider

import unnamed.CityCache
import unnamed.IdentifiableItem
import unnamed.OffersContainer as Offers
import io.reactivex.Single

interface ExchangeProvider {
    fun getCities(countryId: Int): Single<CityCache>

    fun getCurrencies(date: Long): Single<IdentifiableItem>

    fun getOffers(cityCode: String, date: Long): Single<Offers>
}
