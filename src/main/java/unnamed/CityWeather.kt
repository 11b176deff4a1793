/*
 * Bundles a city, its current weather and its forecast for one weather page. The Builder collects
 * the parts and sorts the forecast by dateMillis at build(). sortedBy returns a new list, so later
 * builder calls do not change a built object. Without setCity the result holds City2()'s defaults
 * (id -1).
 */
package unnamed

import android.text.format.DateUtils

/**
 * One page of the weather screen: a city with its current weather (null until loaded) and its
 * forecast days.
 */
class CityWeather(
    val city: City2,
    val current: WeatherInfo?,
    val forecast: List<AstroInfo>
) {
    fun city(): City2 = city

    fun current(): WeatherInfo? = current

    /**
     * The readings shown in the expanded part of the current weather card.
     */
    fun details(): WeatherInfo? = current

    fun astroInfos(): List<AstroInfo> = forecast

    fun title(): String = city.title

    /**
     * The line under the city's name: when its weather was last updated.
     */
    fun subtitle(): String = current?.let {
        // Fully qualified, because android.text.format.DateUtils is imported for isOutdated.
        unnamed.DateUtils.formatTime(it.updatedAt)
    } ?: ""

    /**
     * True when there is no current weather or it was fetched more than an hour ago.
     */
    fun isOutdated(): Boolean =
        current == null || current.updatedAt < System.currentTimeMillis() - DateUtils.HOUR_IN_MILLIS

    class Builder {
        private var city: City2 = City2()
        private var current: WeatherInfo? = null
        private val forecast = ArrayList<AstroInfo>()

        fun setCity(city: City2) = apply { this.city = city }

        fun setWeatherInfo(weatherInfo: WeatherInfo) = apply { current = weatherInfo }

        /**
         * Forecast days are added one by one, in the order they come.
         */
        fun setAstroInfo(astroInfo: AstroInfo) = apply { forecast.add(astroInfo) }

        /**
         * Example: days added as the 3rd, 1st, 2nd come out as 1st, 2nd, 3rd.
         */
        fun build(): CityWeather = CityWeather(city, current, forecast.sortedBy { it.dateMillis })
    }
}
