package unnamed

import unnamed.CityData as City

/**
 * What the filter screen shows: the trade type, the city chosen and the cities to choose from,
 * and the currencies (items) with the ones chosen.
 */
class FilterContainer(
    val tradeType: TradeType,
    val cityName: String,
    val cities: List<City>,
    val items: List<CurrencyItem>,
    val selected: Set<String>
)
