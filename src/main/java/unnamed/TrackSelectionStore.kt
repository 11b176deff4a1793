package unnamed

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Store of cities and their weather data; most operations return results through Observable or
 * Single values rather than directly.
 */
interface TrackSelectionStore {
    fun getSelectedCity(): City2
    fun getTitles(): Observable<String>
    fun saveCity(city: City2): Observable<Boolean>
    fun setSelectedCity(city: City2)
    fun loadPage(page: Int, strict: Boolean): Observable<WeatherData>
    fun getItems(): Single<City2>
    fun saveCities(cities: Collection<City2>): Observable<Boolean>
    fun put(parameter: City2): Observable<Boolean>
    fun search(query: String): Observable<WeatherCityGroup>
    /**
     * Force flags request a load even when data may already be held.
     */
    fun loadItems(aliasesList: List<String>, strict: Boolean): Single<WeatherData>
    fun removeAll(cities: Collection<City2>): Observable<Boolean>
}
