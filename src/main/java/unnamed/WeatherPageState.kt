package unnamed

/**
 * The state the weather pager's presenter hands its view (see [WeatherState]).
 */
class WeatherPageState(cities: List<CityWeather>, selectedIndex: Int) : WeatherState(cities, selectedIndex)
