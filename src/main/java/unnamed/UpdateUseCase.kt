package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Searches the weather server's cities by name for the city list's search field.
 */
class UpdateUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val weatherRepository: TrackSelectionStore
) {
    /** The cities found, or the error (no connection, nothing found) as a state. */
    fun searchCities(query: String): Observable<LoadState<List<City2>>> =
        weatherRepository.search(query)
            .map { LoadState.data(it.cities) }
            .onErrorReturn { LoadState.error(it) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
