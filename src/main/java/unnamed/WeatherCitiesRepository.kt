/*
 * Serves city lists and their weather by combining a local store with a network provider. loadPage
 * and loadItems first build a result from stored cities and stored weather, then use a per-call
 * AtomicBoolean to decide whether a network reload must follow. fetchOrCacheCities reuses stored
 * cities younger than a day and otherwise asks the provider, saving what it gets.
 * fetchWeatherAndForecast pulls current weather and forecasts together and writes them to the
 * store, and mergeCityData joins them with the cities by alias. Most saves and deletes are wrapped
 * in Observable.fromCallable, so they run only on subscription.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Single
import ru.fenroria.news.lib.core.exception.CityNotFoundException
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import java.util.concurrent.atomic.AtomicBoolean

class WeatherCitiesRepository(
    private val weatherStorage: WeatherStorage,
    private val weatherProvider: WeatherProvider,
    private val networkManager: NetworkManager,
    private val preferencesFacade: PreferencesFacade
) : TrackSelectionStore {

    override fun getSelectedCity(): City2 {
        // Returns an empty City2 rather than null when no city is stored.
        return weatherStorage.getCurrentCity() ?: City2()
    }

    override fun getTitles(): Observable<String> {
        return Observable.fromCallable { readCurrentCityAlias() }
    }

    override fun saveCity(city: City2): Observable<Boolean> {
        return Observable.fromCallable { storeCity(city) }
    }

    override fun setSelectedCity(city: City2) {
        weatherStorage.setCurrentCity(city)
    }

    override fun loadPage(page: Int, strict: Boolean): Observable<WeatherData> {
        // The page number is both the region key for the stored lookup and the city id passed to
        // fetchOrCacheCities, so page 0 never triggers a network fetch of cities.
        return Observable.just(page)
            .map { pageNumber -> weatherStorage.loadCitiesByRegion(pageNumber) }
            .flatMap { cityData -> fetchOrCacheCities(cityData, page) }
            .flatMap { cities ->
                if (cities.isEmpty()) {
                    // An empty list ends the stream with CityNotFoundException instead of emitting
                    // empty data.
                    throw CityNotFoundException()
                } else {
                    // concat subscribes to the network load only after the cached result
                    // completes, so needsUpdate, which buildWeatherResult may set, is already
                    // decided when loadWeatherForCities checks it.
                    // Set when the stored weather is missing or outdated and has to be reloaded from the network
                    // (this load's own flag, so a load another screen runs at the same time can't clear it)
                    val needsUpdate = AtomicBoolean()
                    Observable.concat(buildWeatherResult(cities, strict, needsUpdate), loadWeatherForCities(cities, needsUpdate, page))
                }
            }
    }

    override fun getItems(): Single<City2> {
        // With an empty list there is no stored list to reuse, so cities come only from the
        // provider, and only when online and the saved city id is not 0.
        return fetchOrCacheCities(cityId = preferencesFacade.getCityId())
            .map { cities ->
                val weatherInfo = weatherStorage.loadWeatherCity(weatherStorage.getSelectedAlias())
                // A stored weather city with a non-empty alias wins; otherwise the first fetched
                // city is used, and with no cities at all the stored one is returned as is.
                if (!weatherInfo.alias.isEmpty() || cities.isEmpty()) weatherInfo
                else cities[0]
            }
            .firstOrError()
    }

    override fun saveCities(cities: Collection<City2>): Observable<Boolean> {
        return Observable.fromCallable { storeCities(cities) }
    }

    override fun put(parameter: City2): Observable<Boolean> {
        return Observable.fromCallable { putCityAlias(parameter) }
    }

    override fun search(query: String): Observable<WeatherCityGroup> {
        // isOnline is read when search is called, not on subscription, because Observable.just
        // takes an already computed value.
        return Observable.just(networkManager.isOnline())
            .flatMap { isOnline ->
                if (!isOnline) {
                    throw NoInternetConnectionException()
                } else {
                    weatherProvider.searchCities(query)
                }
            }
            .map { weatherCityData ->
                if (weatherCityData.isEmpty()) {
                    // An empty search result becomes CityNotFoundException, so subscribers see
                    // either a non-empty group or an error.
                    throw CityNotFoundException()
                } else {
                    WeatherCityGroup(weatherCityData)
                }
            }
    }

    override fun loadItems(aliasesList: List<String>, strict: Boolean): Single<WeatherData> {
        return Single.just(aliasesList)
            .flatMap { cities ->
                val list = weatherStorage.loadCities(cities)
                val needsUpdate = AtomicBoolean()
                // firstOrError keeps only the first result. If stored weather yields a
                // WeatherData, the network load after it is not subscribed. If the cache yields
                // nothing, the network load supplies the result, and if that is empty too, the
                // Single fails with NoSuchElementException.
                Observable.concat(buildWeatherResult(list, strict, needsUpdate), loadWeatherForCities(list, needsUpdate))
                    .firstOrError()
            }
    }

    override fun removeAll(cities: Collection<City2>): Observable<Boolean> {
        return Observable.fromCallable { hasCitiesAsync(cities) }
    }

    private fun buildWeatherResult(list: List<City2>, strict: Boolean, needsUpdate: AtomicBoolean): Observable<WeatherData> {
        // Every error inside, including those thrown to flag missing data, ends in
        // onErrorResumeNext(Observable.empty()). This stage then completes without emitting, and
        // concat moves on to the network load. An empty input list is filtered out, emits nothing
        // and leaves the flag false.
        return Observable.just(list)
            .filter { !it.isEmpty() }
            .flatMap { cities ->
                if (strict) {
                    // Strict mode skips stored weather entirely: the flag forces a network reload,
                    // and the thrown exception is swallowed below.
                    needsUpdate.set(true)
                    throw Exception()
                } else {
                    // Aliases are gathered into one list so the store is queried once for all
                    // cities.
                    Observable.fromIterable(cities)
                        .map { city -> city.alias }
                        .toList()
                        .toObservable()
                        .map { aliases ->
                            val weatherInfos = weatherStorage.loadCurrentWeathers(aliases)
                            val astroInfos = weatherStorage.loadForecasts(aliases)
                            if (weatherInfos.isEmpty()) {
                                needsUpdate.set(true)
                                // Missing stored current weather sets the flag before throwing, so
                                // the later network load still runs.
                                throw DataNotFoundException("")
                            } else {
                                mergeCityData(cities, weatherInfos, astroInfos)
                            }
                        }
                }
            }
            .doOnNext { cityWeathers ->
                if (cityWeathers.isEmpty()) {
                    needsUpdate.set(true)
                    throw DataNotFoundException("")
                } else {
                    // One outdated city marks the whole list for reload. For example, with three
                    // cities and one outdated, the cached data is still emitted, with the flag
                    // true inside WeatherData, and then all three are reloaded.
                    for (cityWeather in cityWeathers.filter { it.isOutdated() }) {
                        needsUpdate.set(true)
                    }
                }
            }
            .map { cityWeathers -> WeatherData(cityWeathers, needsUpdate.get()) }
            .onErrorResumeNext(Observable.empty())
    }

    /**
     * page defaults to 0, so calls from loadItems pass cityId 0, and fetchOrCacheCities returns
     * the list without asking the provider for cities.
     */
    private fun loadWeatherForCities(list: List<City2>, needsUpdate: AtomicBoolean, page: Int = 0): Observable<WeatherData> {
        return Observable.just(networkManager.isOnline())
            .filter { isOnline -> needsUpdate.get() }
            .flatMap { isOnline ->
                needsUpdate.set(false)
                // The flag is cleared before loading. Offline state becomes
                // NoInternetConnectionException, which, unlike errors in the cached stage, reaches
                // the subscriber.
                if (isOnline) Observable.just(list) else Observable.error(NoInternetConnectionException())
            }
            .flatMap { citiesList -> fetchOrCacheCities(citiesList, page) }
            .flatMap { citiesList -> fetchWeatherAndForecast(citiesList) }
            .map { cityWeathers -> WeatherData(cityWeathers) }
    }

    private fun fetchWeatherAndForecast(list: List<City2>): Observable<List<CityWeather>> {
        return Observable.fromIterable(list)
            .map { city -> city.alias }
            .toList()
            .toObservable()
            .flatMap { aliases ->
                val currentWeatherObs = weatherProvider.getWeather(aliases)
                val forecastObs = weatherProvider.getForecast(aliases)
                // zipWith pairs the first emission of each request, so both must succeed before
                // anything is stored; an error in either fails the whole load.
                currentWeatherObs.zipWith(forecastObs) { currentWeatherList, forecastList ->
                    WeatherContainer(aliases, currentWeatherList, forecastList)
                }
            }
            .filter { container -> container.aliases != null && container.currentWeather != null && container.forecast != null }
            .doOnNext { container ->
                weatherStorage.saveCurrentWeathers(container.currentWeather!!)
                // Current weather is saved while forecasts for these aliases are replaced; a
                // container with a null part is dropped by the filter above, so nothing is stored
                // or emitted.
                weatherStorage.replaceForecasts(container.aliases!!, container.forecast!!)
            }
            .map { container -> mergeCityData(list, container.currentWeather!!, container.forecast!!) }
    }

    private fun fetchOrCacheCities(list: List<City2> = emptyList(), cityId: Int = 0): Observable<List<City2>> {
        // Stored cities are reused for one day
        if (!list.isEmpty()) {
            val city = list[0]
            // Only the first city's updateTime is checked. For example, one updated 10 hours ago
            // (36,000,000 ms) is reused, while one from 25 hours ago falls through.
            if (System.currentTimeMillis() - city.updateTime < 86400000) {
                return Observable.just(list)
            }
        }
        // Without a connection or with cityId 0, the given list is returned even if it is older
        // than a day.
        return if (networkManager.isOnline() && cityId != 0) {
            weatherProvider.getCities(cityId)
                .doOnNext { citiesList -> weatherStorage.saveCities(citiesList) }
                .compose { observable ->
                    if (list.isNotEmpty()) {
                        // If the provider fails and a stale list exists, that list is emitted
                        // instead of the error; with no list, the error propagates.
                        observable.onErrorResumeNext(Observable.just(list))
                    } else {
                        observable
                    }
                }
        } else {
            Observable.just(list)
        }
    }

    private fun mergeCityData(
        cities: List<City2>,
        weatherInfos: List<WeatherInfo>,
        astroInfos: List<AstroInfo>
    ): List<CityWeather> {
        // LinkedHashMap keeps the input order of cities and holds one builder per alias, so a
        // repeated alias keeps its first position but its last City2.
        val builders = LinkedHashMap<String, CityWeather.Builder>()

        for (city in cities) {
            val builder = CityWeather.Builder()
            builder.setCity(city)
            builders[city.alias] = builder
        }

        for (weatherInfo in weatherInfos) {
            // Weather and astro entries are matched to aliases by their city field; entries for
            // aliases not in the list are ignored.
            val builder = builders[weatherInfo.city]
            builder?.setWeatherInfo(weatherInfo)
        }

        for (astroInfo in astroInfos) {
            val builder = builders[astroInfo.city]
            builder?.setAstroInfo(astroInfo)
        }

        val cityWeathers = ArrayList<CityWeather>()
        // Each city yields one CityWeather even without matching weather or astro entries, since
        // builders are created from the cities alone.
        for (builder in builders.values) {
            cityWeathers.add(builder.build())
        }
        return cityWeathers
    }

    private fun readCurrentCityAlias(): String {
        return weatherStorage.getSelectedAlias()
    }

    private fun storeCity(city: City2): Boolean {
        return weatherStorage.saveCities(listOf(city))
    }

    private fun putCityAlias(parameter: City2): Boolean {
        return weatherStorage.selectAlias(parameter.alias)
    }

    private fun storeCities(cities: Collection<City2>): Boolean {
        return weatherStorage.saveCities(cities)
    }

    private fun hasCitiesAsync(cities: Collection<City2>): Boolean {
        // all stops at the first deletion that returns false, so later cities are not deleted and
        // the result is false.
        return cities.all { weatherStorage.deleteCity(it) }
    }
}
