/*
 * Contract for filtering and sorting exchange offers and filtering cards.
 */
package unnamed

import ru.fenroria.news.lib.exchange.domain.entity.Offer

interface OfferProcessor {
    fun filterOffers(offers: List<Offer>): List<Offer>

    fun sortOffers(offers: List<Offer>): List<Offer>

    fun filterCards(cards: List<Card>): List<Card>
}
