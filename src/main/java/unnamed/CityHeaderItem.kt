package unnamed

/**
 * The first row of a city's weather page: its current weather card.
 */
class CityHeaderItem(val title: String, val subtitle: String, val cityWeather: CityWeather)
