/*
 * Turns one page of offers into the display list. It converts the page items and flags the best
 * offers, filters them, then lays out a date header, the sorted offers and ad items.
 */
package unnamed

import io.reactivex.functions.Function
import unnamed.OffersContainer as OffersPage

import java.util.ArrayList

internal class OfferItemsBuilder constructor(
	private val interactor: OfferListInteractor,
	private val tradeType: TradeType,
	private val hideExtraItems: Boolean,
	private val refresh: Boolean
) : (OffersPage) -> ItemsResult<Any>, Function<OffersPage, ItemsResult<Any>> {

	override fun apply(page: OffersPage): ItemsResult<Any> = invoke(page)


	override fun invoke(it: OffersPage): ItemsResult<Any> {
		val offers = interactor.exchangeFilter.toOffers(it.items())
		// The best flags are set across every converted offer before filtering, so they reflect
		// the unfiltered set.
		interactor.markBestOffersInPlace(offers)
		val filtered = interactor.exchangeFilter.applyTo(offers)
		val items = ArrayList<Any>()
		if (!filtered.isEmpty()) {
			items.add(OffersDate(it.date()))
			items.addAll(interactor.sortByTradeType(filtered, tradeType))
			if (filtered.size > 4 && !hideExtraItems) {
				if (interactor.preferencesFacade.isAdsEnabled()) {
					// Index 3 puts the ad after the date header and the first two offers. For
					// example, with five offers it lands just before the third.
					items.add(3, Item(id = interactor.nextRequestCount(refresh)))
				}
			} else if (filtered.isNotEmpty() && !hideExtraItems && interactor.preferencesFacade.isAdsEnabled()) {
				items.add(Item(id = interactor.nextRequestCount(refresh)))
			}
		} else {
			items.add(OffersPlaceholder())
			// An empty result always gets a placeholder and an ad item, whatever hideExtraItems or
			// the ad setting say.
			items.add(Item(id = interactor.nextRequestCount(refresh)))
		}
		// The page counts as loaded if it reports so, or if it has updates and this build is a
		// refresh.
		return ItemsResult(items.toList(), it.isLoaded() || (it.hasUpdates() && refresh))
	}
}
