package unnamed

/**
 * Store of cities and their weather data; most operations return results through zr5 or w77 values
 * rather than directly.
 */
interface TrackSelectionStore {
    fun getTitles(): zr5<String>
    fun getCurrent(): City
    fun isSaved(city: City): zr5<Boolean>
    fun remove(city: City)
    fun loadPage(page: Int, force: Boolean): zr5<WeatherData>
    fun getItems(): w77<City?>
    fun addAll(cities: Collection<City>): zr5<Boolean>
    fun add(city: City?): zr5<Boolean>
    fun search(query: String): zr5<WeatherCityGroup>
    /**
     * Force flags request a load even when data may already be held.
     */
    fun loadItems(ids: List<String>, force: Boolean): w77<WeatherData>
    fun removeAll(cities: Collection<City>): zr5<Boolean>
}
