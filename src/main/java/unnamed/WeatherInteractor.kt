/*
 * Builds the weather stream for the current page. It reads the stored page id and the selected
 * title, loads the page, and wraps each result in a success or stale Resource with the selected
 * city's index. The stream starts with a loading state and maps errors to an error Resource. It
 * works on the job scheduler and delivers on the UI scheduler.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler

class WeatherInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val weatherRepository: TrackSelectionStore,
    private val preferencesFacade: PreferencesFacade
) {
    fun observeWeather(refresh: Boolean): Observable<Resource<CityWeather>> {
        val pageId = preferencesFacade.currentPageId()
        // Blocks the caller until titles emit; this runs before subscription, outside the job
        // scheduler.
        val selectedTitle: String = this.weatherRepository.getTitles().blockingFirst()
        return this.weatherRepository.loadPage(pageId, refresh)
            .map { weatherResult ->
                val index = findWeatherIndex(selectedTitle, weatherResult.items())
                if (weatherResult.isFresh()) Resource.success(
                    weatherResult.items(), listOf(index)
                )
                else Resource.stale(
                    weatherResult.items(), listOf(index)
                )
            }
            .onErrorReturn { e ->
                Resource.error(e)
            }
            .startWith(Resource.loading())
            .subscribeOn(this.jobScheduler)
            .observeOn(this.uiScheduler)
    }

    /**
     * Returns the first city whose alias equals the title, or 0 when none matches or the list is
     * empty.
     */
    private fun findWeatherIndex(selectedTitle: String, weatherResult: List<CityWeather>): Int {
        val size = weatherResult.size
        for (i in 0 until size) {
            if (selectedTitle == weatherResult[i].city().alias) {
                return i
            }
        }
        return 0
    }
}
