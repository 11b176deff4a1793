/*
 * Saves the city list with new order values on the background scheduler and delivers the result on
 * the UI one.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Stores the user's cities again after they were reordered in the city list: each keeps the
 * place it was given.
 */
class WeatherLocationUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val weatherRepository: TrackSelectionStore
) {
    /**
     * The order is the list index: cities given as B, A, C are saved with orders 0, 1 and 2.
     */
    fun updateCities(cities: List<City2>): Observable<Boolean> =
        weatherRepository.saveCities(cities.mapIndexed { index, city -> city.copy(order = index) })
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
