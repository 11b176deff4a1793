/*
 * Declares what the offers list needs from a filter: copying offers before they are marked,
 * selecting the ones to show, and the city and region to load.
 */
package unnamed

import ru.fenroria.news.lib.exchange.domain.entity.Offer

/**
 * What the offers list shows of a city's offers: the filter's currency, within its price range.
 */
interface ExchangeFilter {
    /**
     * Copies of the offers, so that marking the best ones leaves the cached offers untouched.
     */
    fun toOffers(items: List<Offer>): List<Offer>

    fun applyTo(offers: List<Offer>): List<Offer>

    /** The code of the city whose offers are shown. */
    fun cityCode(): String

    /** The region whose cities the filter offers. */
    fun regionId(): Int
}
