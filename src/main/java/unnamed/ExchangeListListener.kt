/*
 * Callbacks that the offers list's rows make to the screen hosting them: a trade type or currency
 * choice, an offer tap, a list of strings to pick from, text to share, and an info message.
 */
package unnamed

import ru.fenroria.news.lib.exchange.domain.entity.Offer

/**
 * What the rows of the offers list ask of their screen.
 */
interface ExchangeListListener {
    fun onTradeTypeSelected(type: TradeType)

    /** An offer's bank was tapped on: show it on the map. */
    fun onOfferClicked(offer: Offer)

    /** The bank's phones, to pick one to call. */
    fun onCurrencyListChanged(currencies: List<String>)

    /** The currency page swiped to. */
    fun onCurrencyChanged(type: Int, currency: CurrencyItem)

    /** The offer's text, to share. */
    fun onShareClick(text: String)

    fun showInfoMessage(info: String)
}
