/*
 * Contract for the rates code's local cache: the quotes as one IdentifiableItem, offers keyed by a
 * city code string, and cities saved as a list but read back per location as a CityCache.
 */
package unnamed

import unnamed.CityData as City

/**
 * Local copy of the rates data: the day's quotes, the offers per city code and the city list.
 */
interface ExchangeStorage {
    val currencies: IdentifiableItem

    fun saveCurrencies(currenciesContainer: IdentifiableItem)

    fun getOffers(cityCodes: String): OffersContainer

    fun saveOffers(offersContainer: OffersContainer, cityCode: String)

    fun getCities(location: Int): CityCache

    fun saveCities(cityList: List<City>)
}
