/*
 * Implements the weather provider over the API service with RxJava. Each call loads a response,
 * flattens its list and maps the entries to domain objects. It then emits them as one list once
 * the source completes.
 */
package unnamed

import android.text.format.DateUtils
import io.reactivex.Observable

class WeatherRepository(private val weatherApiService: WeatherApiService) : WeatherProvider {

    /**
     * Aliases are joined with commas on subscription, so ["a", "b"] gives "a,b". Entries whose
     * timestamp is not newer than one day (86,400,000 ms) before the check are dropped.
     */
    override fun getWeather(aliases: Collection<String>): Observable<List<WeatherInfo>> {
        return Observable
                .fromCallable { aliases.joinToString(",") }
                .flatMap { weatherApiService.loadCurrent(it) }
                .flatMapIterable { it.currentList }
                .map { it.toWeatherInfo() }
                .filter { it.timestamp > System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS }
                .toList()
                .toObservable()
    }

    /**
     * Follows the same flow for forecasts, filtering on dateMillis with the same one-day window.
     */
    override fun getForecast(aliases: Collection<String>): Observable<List<AstroInfo>> {
        return Observable
                .fromCallable { aliases.joinToString(",") }
                .flatMap { weatherApiService.loadForecast(it) }
                .flatMapIterable { it.forecastList }
                .map { it.toAstroInfo() }
                .filter { it.dateMillis > System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS }
                .toList()
                .toObservable()
    }

    /**
     * The service is called when this method runs, not when the result is subscribed to.
     */
    override fun searchCities(query: String): Observable<List<City2>> =
            weatherApiService
                    .searchCities(query)
                    .flatMapIterable { it.cities }
                    .map { it.toCity() }
                    .toList()
                    .toObservable()

    override fun getCities(regionId: Int): Observable<List<City2>> =
            weatherApiService
                    .getCities(regionId)
                    .flatMapIterable { it.cities }
                    .map { it.toCity() }
                    .toList()
                    .toObservable()

    companion object {
    }
}
