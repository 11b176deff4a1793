package unnamed

/**
 * The user's weather cities as the city list shows them: one row per city, in the stored order.
 */
class CityWeatherData(val items: List<CityWeather>)
