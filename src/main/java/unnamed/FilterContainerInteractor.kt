/*
 * Combines the region's cities and the day's currencies with the trade type, the city name and the
 * chosen codes held in PollEditor into one FilterContainer.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Builds the filter screen's state from the stored filter, the region's cities and the day's
 * currencies (from cache when fresh).
 */
class FilterContainerInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: RegionSource,
    private val exchangeFilter: ExchangeFilter,
    private val filterStorage: PollEditor
) {
    /**
     * zip waits for both sources. A failed city load becomes an empty list, but a failed currency
     * load fails the stream. The result emits once, because it comes from a Single.
     */
    fun observe(): Observable<FilterContainer> =
        Single.zip(
            repository.getCities(exchangeFilter.regionId()).onErrorReturnItem(emptyList()),
            repository.fetchRegions(false)
        ) { cities, currencies ->
            FilterContainer(filterStorage.status, filterStorage.title, cities, currencies.items, filterStorage.tags)
        }
            .toObservable()
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
