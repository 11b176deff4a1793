/*
 * Orders offers by sell rate, lowest first.
 */
package unnamed

import ru.fenroria.news.lib.exchange.domain.entity.Offer

class OfferPriceComparator : Comparator<Offer> {
	override fun compare(o: Offer, o1: Offer): Int {
		return compareValues(o.sellRate(), o1.sellRate())
	}
}
