/*
 * Holds a list of city weathers together with a staleness flag.
 */
package unnamed

/**
 * The weather of the user's cities, and whether it came from storage and is due for a refresh.
 */
class WeatherData(private val cityWeathers: List<CityWeather>, private val needsUpdate: Boolean = false) {
    fun items(): List<CityWeather> = cityWeathers

    /**
     * True unless built with needsUpdate set; the default false makes the data fresh.
     */
    fun isFresh(): Boolean = !needsUpdate
}
