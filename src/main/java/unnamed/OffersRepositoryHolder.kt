/*
 * Loads offers for the stored filter text. It reads the subtitle on jobScheduler, fetches the news
 * feed for it, sorts the feed's offers and delivers them on uiScheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single
import ru.fenroria.news.lib.exchange.domain.entity.Offer

class OffersRepositoryHolder(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: RegionSource,
    private val exchangeFilter: OfferProcessor,
    private val filterStorage: PollEditor
) {

    fun observeOffers(): Single<List<Offer>> {
        // fromCallable delays reading the subtitle until subscription, so each subscription uses
        // its current value.
        val filterTextSingle = Single.fromCallable {
            filterStorage.subtitle
        }.subscribeOn(jobScheduler)
        return filterTextSingle.flatMap {

            repository.fetchNewsFeed(it, false)
                .map { exchangeFilter.sortOffers(it.offers) }
        }.observeOn(uiScheduler)
    }
}
