package unnamed

/** A city row of [WeatherListAdapter]: the city with its weather. */
class CityWeatherItem(val cityWeather: CityWeather)
