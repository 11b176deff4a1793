package unnamed

/**
 * The cities a search found.
 */
class WeatherCityGroup(val cities: List<City2>)
