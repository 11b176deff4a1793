package unnamed

/**
 * The current weather and the forecasts the server returned for the given aliases.
 */
class WeatherContainer(
    val aliases: List<String>?,
    val currentWeather: List<WeatherInfo>?,
    val forecast: List<AstroInfo>?
)
