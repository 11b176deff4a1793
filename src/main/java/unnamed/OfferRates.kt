/*
 * Give the offer's prices and best-price flags the list logic's names; the setters write the
 * offer's own fields, so every holder of that offer sees the change.
 */
package unnamed

import ru.fenroria.news.lib.exchange.domain.entity.Offer

/**
 * The rates of an offer as the list logic names them: what the bank pays (buy) and asks (sell).
 */
fun Offer.buyRate(): Double = buyPrice

fun Offer.sellRate(): Double = sellPrice

fun Offer.setBestBuy(best: Boolean) {
    bestBuyPrice = best
}

fun Offer.setBestSell(best: Boolean) {
    bestSellPrice = best
}
