/*
 * Holds the pager's cities and the selected page, clamped into range. With three cities, a saved
 * index of 5 gives 2; a negative index or an empty list gives 0.
 */
package unnamed

/**
 * The weather pager's pages: the user's cities with their weather, and the page to show.
 */
open class WeatherState(private val cities: List<CityWeather>, private val selectedIndex: Int) {
    fun cities(): List<CityWeather> = cities

    /** Kept inside the list, so a saved page past the end shows the last city. */
    fun selectedIndex(): Int = selectedIndex.coerceIn(0, (cities.size - 1).coerceAtLeast(0))
}
