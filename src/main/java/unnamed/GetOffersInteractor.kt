/*
 * Counts the offers the filter screen would show by fetching the filter city's offers and applying
 * the filter as it stands now.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single
import ru.fenroria.news.lib.exchange.domain.entity.Offer

/**
 * The offers of the filter's city that pass the filter as it stands, so the filter screen can say
 * how many there are.
 */
class GetOffersInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: RegionSource,
    private val exchangeFilter: ExchangeFilter
) {
    /**
     * fromCallable reads the city at subscription on jobScheduler; false goes to fetchNewsFeed;
     * applyTo runs after the fetch, so the filter's latest state is used.
     */
    fun observe(): Single<List<Offer>> =
        Single.fromCallable { exchangeFilter.cityCode() }
            .flatMap { code -> repository.fetchNewsFeed(code, false) }
            .map { exchangeFilter.applyTo(it.offers) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
