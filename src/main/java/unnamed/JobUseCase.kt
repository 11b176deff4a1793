package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Adds cities to the user's weather list.
 */
class JobUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val weatherRepository: TrackSelectionStore
) {
    /** The cities are marked as the user's own and stored; emits whether all were stored. */
    fun addCities(cities: List<City2>): Observable<Boolean> =
        weatherRepository.saveCities(cities.map { it.copy(isAddedByUser = true, timeLog = System.currentTimeMillis()) })
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
