/*
 * Declares the local store's operations: cities looked up by alias or by region, current weathers
 * and forecasts loaded by aliases, and selection state.
 */
package unnamed

/**
 * Local copy of the weather data: the user's cities, the current weather and the forecasts per
 * city alias, the city shown now and the alias the user chose.
 */
interface WeatherStorage {
    /**
     * The selected alias and the current city are kept apart: selectAlias and removeAlias work on
     * aliases, and setCurrentCity holds a City2.
     */
    fun getSelectedAlias(): String

    fun removeAlias(alias: String): Boolean

    fun selectAlias(alias: String): Boolean

    /**
     * Accepts null, and getCurrentCity may return null.
     */
    fun setCurrentCity(city: City2?)

    fun getCurrentCity(): City2?

    fun loadCurrentWeathers(aliases: Collection<String>): List<WeatherInfo>

    fun saveCurrentWeathers(list: List<WeatherInfo>)

    fun loadWeatherCity(alias: String): City2

    fun saveCities(data: Collection<City2>): Boolean

    fun deleteCity(city: City2): Boolean

    fun loadCities(aliasesList: List<String>): List<City2>

    fun loadCitiesByRegion(region: Int): List<City2>

    fun loadForecasts(aliases: Collection<String>): List<AstroInfo>

    fun replaceForecasts(aliases: List<String>, list: List<AstroInfo>)
}
