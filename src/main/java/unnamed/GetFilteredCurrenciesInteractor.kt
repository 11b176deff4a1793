/*
 * Fetches the day's quotes through the region source and narrows them to the currencies chosen in
 * the filter storage, keeping the server's order. Repository work runs on the job scheduler and
 * results arrive on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * The day's quotes reduced to the currencies chosen in the filter (PollEditor.tags), in the
 * server's order; with none chosen, all of them.
 */
class GetFilteredCurrenciesInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: RegionSource,
    private val preferencesFacade: PreferencesFacade,
    private val filterStorage: PollEditor,
    private val filter: ExchangeFilter
) {
    /**
     * refresh goes to fetchRegions as given. The chosen set is read when the result maps, after
     * the fetch, so a choice changed during loading still applies.
     */
    fun execute(refresh: Boolean): Single<IdentifiableItem> =
        repository.fetchRegions(refresh)
            .map { container ->
                val chosen = filterStorage.tags
                // An empty choice returns the container itself. Otherwise a new container keeps
                // the time stamp; for example, choosing {USD} out of USD, EUR and CNY leaves USD
                // only.
                if (chosen.isEmpty()) container
                else IdentifiableItem(container.items.filter { it.code in chosen }, container.timeStamp)
            }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
