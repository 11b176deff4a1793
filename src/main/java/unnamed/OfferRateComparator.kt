/*
 * Orders offers by buy rate, highest first, by swapping the compareValues arguments.
 */
package unnamed

import ru.fenroria.news.lib.exchange.domain.entity.Offer

class OfferRateComparator : Comparator<Offer> {
	override fun compare(o: Offer, o1: Offer): Int {
		return compareValues(o1.buyRate(), o.buyRate())
	}
}
