/*
 * Filters a city's offers by the stored filter. The storage is read at every call, so a changed
 * filter applies to the next list.
 */
package unnamed

import ru.fenroria.news.lib.exchange.domain.entity.Offer

/**
 * Keeps the offers for the filter's currency (PollEditor.description) that the bank actually
 * quotes for the filter's trade type, with the price between "price from" (weight) and
 * "price to" (score); a bound of 0 is no bound.
 */
class ExchangeFilterImpl(private val filterStorage: PollEditor) : ExchangeFilter {

    /**
     * One copy per offer, in the same order and count.
     */
    override fun toOffers(items: List<Offer>): List<Offer> = items.map { it.copy() }

    /**
     * The city code is kept in the storage's subtitle field.
     */
    override fun cityCode(): String = filterStorage.subtitle

    /** Cities come for the whole country; the rates API knows them by country 0. */
    override fun regionId(): Int = 0

    /**
     * For example, with currency "USD", BUY, from 90 and to 0: offers quoting 92 and 95 stay, 89
     * falls below the bound, 0 means no buy rate, and "usd" counts as the same currency.
     */
    override fun applyTo(offers: List<Offer>): List<Offer> {
        val currency = filterStorage.description
        val buy = filterStorage.status == TradeType.BUY
        val from = filterStorage.weight
        val to = filterStorage.score
        return offers.filter { offer ->
            val price = if (buy) offer.buyRate() else offer.sellRate()
            offer.currency.equals(currency, ignoreCase = true) &&
                price > 0.0 &&
                (from <= 0.0 || price >= from) &&
                (to <= 0.0 || price <= to)
        }
    }
}
