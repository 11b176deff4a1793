package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Remembers which of the user's cities is shown: the page picked in the weather pager or the
 * city chosen in the city list.
 */
class WeatherSettingsUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val weatherRepository: TrackSelectionStore
) {
    /** Saves the city of the page the user turned to. */
    fun saveCity(city: City2): Observable<Boolean> = saveChosenCity(city)

    /** Saves the city picked in the city list; emits whether it was stored. */
    fun saveChosenCity(city: City2): Observable<Boolean> =
        weatherRepository.put(city)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
