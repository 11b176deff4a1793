/*
 * Maps deserialized provider responses into result objects: offers with their banks, a city list,
 * and one merged list of currency and metal rates. Each function walks its response lists in order
 * and replaces missing values with empty strings, zero or false. Each result is stamped with
 * System.currentTimeMillis() at the moment of the call. A null list is skipped, so it yields no
 * entries.
 */
package ru.fenroria.news.lib.exchange.data.provider

import ru.fenroria.news.lib.exchange.domain.entity.Bank
import ru.fenroria.news.lib.exchange.domain.entity.Location
import ru.fenroria.news.lib.exchange.domain.entity.Offer
import unnamed.CityCache
import unnamed.CityData as City
import unnamed.CurrencyItem as ExchangeItem
import unnamed.IdentifiableItem
import unnamed.OffersContainer as OffersResult

/**
 * Пребразует полученный ответ по всем банкам в список курсов по каждой валютной паре,
 * совершения операции в каждом бакнке
 */
internal fun parseOffersResponse(response: OffersResponse): OffersResult {
    // Both lists are filled in one pass, and each offer holds a reference to the Bank built for
    // its branch.
    val banks = mutableListOf<Bank>()
    val offers = mutableListOf<Offer>()
    response.offers?.forEach {
        val bankName = it.bankName ?: ""
        val mapPoint = Location(it.mapX ?: 0.0, it.mapY ?: 0.0, it.spanX ?: 0.0, it.spanY ?: 0.0)
        val bank = Bank(bankName, it.street ?: "", it.house ?: "",
                it.workHours ?: "", mapPoint, it.phones ?: emptyList())
        banks.add(bank)
        // Currency and metal rates are added the same way, so a branch with 2 currencies and 1
        // metal adds 3 offers.
        it.currency?.forEach { currency ->
            offers.add(Offer(bank, currency.valuta ?: "", currency.buy ?: 0.0, currency.sell ?: 0.0))
        }
        it.metals?.forEach { currency ->
            offers.add(Offer(bank, currency.valuta ?: "", currency.buy ?: 0.0, currency.sell ?: 0.0))
        }
    }
    return OffersResult(offers, banks, response.actualDate, System.currentTimeMillis(), false)
}

internal fun parseCitiesResponse(response: CitiesResponse): CityCache {
    val cityEntities = mutableListOf<City>()
    response.cities?.forEach {
        val city = City(it.city, it.code, it.default ?: false)
        cityEntities.add(city)
    }
    return CityCache(cityEntities, System.currentTimeMillis())
}

internal fun parseExchangeResponse(currencies: ExchangeResponse, metals: ExchangeResponse): IdentifiableItem {
    val exResponse = mutableListOf<ExchangeItem>()
    currencies.exchange?.forEach {
        exResponse.add(ExchangeItem(it.valuta ?: "", it.name ?: "",
                it.count ?: 0, it.cost ?: 0.0, it.relative ?: 0.0, it.abs ?: 0.0))
    }
    // Metal entries are appended after all currency entries, and the combined list keeps that
    // order.
    metals.exchange?.forEach {
        exResponse.add(ExchangeItem(it.valuta ?: "", it.name ?: "",
                it.count ?: 0, it.cost ?: 0.0, it.relative ?: 0.0, it.abs ?: 0.0))
    }
    return IdentifiableItem(exResponse, System.currentTimeMillis())
}
