/*
 * Declares the server calls that the weather provider makes, each as an Rx Observable.
 */
package unnamed

import io.reactivex.Observable

/**
 * The weather server: current weather and forecasts by city alias, and the city lists.
 */
interface WeatherProvider {
    fun getWeather(aliases: Collection<String>): Observable<List<WeatherInfo>>

    fun getForecast(aliases: Collection<String>): Observable<List<AstroInfo>>

    fun searchCities(query: String): Observable<List<City2>>

    /**
     * Lists a region's cities by its numeric region id.
     */
    fun getCities(regionId: Int): Observable<List<City2>>
}
