/*
 * Produces the offer list for the screen. It reads the stored city, and when none is stored it
 * loads the region's cities, picks a default and writes it back. It then fetches that city's feed
 * and builds items with best-rate flags, filtering, sorting and ad slots. filterStorage is shared
 * state: the city step writes to it and the feed step reads it back. Work runs on jobScheduler and
 * results arrive on uiScheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

import ru.fenroria.news.lib.exchange.domain.entity.Offer

class OfferListInteractor constructor(
	private val jobScheduler: Scheduler,
	private val uiScheduler: Scheduler,
	internal val repository: RegionSource,
	internal val exchangeFilter: ExchangeFilter,
	internal val filterStorage: PollEditor,
	internal val preferencesFacade: PreferencesFacade
) {

	/**
	 * Supplies ad item ids. The count advances only on refresh builds, so other builds reuse the
	 * latest id.
	 */
	private val requestCounter = AtomicInteger(0)

	internal fun nextRequestCount(increment: Boolean): Int {
		return if (increment) requestCounter.incrementAndGet() else requestCounter.get()
	}

	// Region 478 is looked up as 78
	private fun normalizeCodeValue(code: Int): Int {
		return if (code == 478) 78 else code
	}

	private val selectedCityName: String get() = filterStorage.selectedCity()

	// Flags the lowest sell rate and the highest buy rate, ties included
	internal fun markBestOffersInPlace(list: List<Offer>) {
		if (list.isEmpty()) {
			return
		}
		var bestSell = list[0]
		val sellTies = ArrayList<Offer>()
		var bestBuy = list[0]
		val buyTies = ArrayList<Offer>()
		// The first pass compares list[0] with itself and records it as a tie, and a strictly
		// better candidate clears the ties. For sell rates 5, 3, 3, the ties become [5], are
		// cleared at the first 3, then hold the second 3, so both 3s end up flagged.
		for (candidate in list) {
			if (candidate.sellRate() < bestSell.sellRate()) {
				sellTies.clear()
				bestSell = candidate
			} else if (candidate.sellRate() == bestSell.sellRate()) {
				sellTies.add(candidate)
			}
			if (candidate.buyRate() > bestBuy.buyRate()) {
				buyTies.clear()
				bestBuy = candidate
			} else if (candidate.buyRate() == bestBuy.buyRate()) {
				buyTies.add(candidate)
			}
		}
		// Flags are only ever set to true here, never cleared.
		bestSell.setBestSell(true)
		for (candidate in sellTies) {
			candidate.setBestSell(true)
		}
		bestBuy.setBestBuy(true)
		for (candidate in buyTies) {
			candidate.setBestBuy(true)
		}
	}

	internal fun sortByTradeType(list: List<Offer>, tradeType: TradeType): List<Offer> {
		// BUY sorts by buy rate from high to low; every other type sorts by sell rate from low to
		// high.
		return if (tradeType == TradeType.BUY) list.sortedWith(OfferRateComparator()) else list.sortedWith(
			OfferPriceComparator()
		)
	}

	fun observeOffers(tradeType: TradeType, refresh: Boolean, hideExtraItems: Boolean): Single<ItemsResult<Any>> {
		return Single.fromCallable { selectedCityName }
			.subscribeOn(jobScheduler)
			.flatMap { city ->
				if (city.isEmpty()) {
					val code = preferencesFacade.regionId()
					repository.getCities(normalizeCodeValue(code)).map(DefaultCitySelector)
						.doOnSuccess(CityPreferenceApplier(this))
				} else {
					Single.just(city)
				}
			}
			.flatMap {
				// The upstream value is ignored, and the city is read again from filterStorage.
				repository.fetchNewsFeed(filterStorage.selectedCity(), refresh).map(
					OfferItemsBuilder(
						this, tradeType, hideExtraItems, refresh
					)
				)
			}
			.observeOn(uiScheduler)
	}
}
