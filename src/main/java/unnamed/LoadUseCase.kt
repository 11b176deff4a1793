/*
 * Runs the repository's removal of one city on the job scheduler and delivers the result on the UI
 * scheduler.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Removes a city (with its stored weather) from the user's weather list.
 */
class LoadUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val weatherRepository: TrackSelectionStore
) {
    /**
     * The city is wrapped in a one-element list; the Boolean is whatever removeAll emits.
     */
    fun deleteCity(city: City2): Observable<Boolean> =
        weatherRepository.removeAll(listOf(city))
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
