/*
 * Shared state of the filter screen. The trade type, the city and the chosen currencies live in
 * PollEditor and are read from it on every call, so each change shows at once. The loaded cities,
 * currencies and offers are held here only after update and updateOffers. Every change writes
 * storage first, then notifies the single listener.
 */
package unnamed

import ru.fenroria.news.lib.exchange.domain.entity.Offer
import unnamed.CityData as City

/**
 * The filter screen's state between its list, its bottom sheets and its presenter: every change
 * goes straight to the stored filter and is reported to the listener.
 */
class FilterController(private val filterStorage: PollEditor) {

    interface Listener {
        fun onApplied()
        fun onReset()
        fun onCityChanged()
        fun onCurrencyChanged()
        fun onClosed()
    }

    /**
     * One listener at a time: setListener replaces it, and null stops notifications.
     */
    private var listener: Listener? = null
    private var container: FilterContainer? = null
    private var offers: List<Offer> = emptyList()

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Until this runs, or after clear, getCities and currencies answer empty lists.
     */
    fun update(container: FilterContainer) {
        this.container = container
    }

    fun updateOffers(offers: List<Offer>) {
        this.offers = offers
    }

    /** How many offers the filter leaves, as last loaded. */
    fun offersCount(): Int = offers.size

    fun getCities(): List<City?> = container?.cities ?: emptyList()

    /** The day's currencies, to choose which the offers list shows. */
    fun currencies(): List<CurrencyItem> = container?.items ?: emptyList()

    fun cityName(): String = filterStorage.title

    fun tradeType(): TradeType = filterStorage.status

    fun isSelected(currency: CurrencyItem): Boolean = currency.code in filterStorage.tags

    /**
     * The city's name goes to title, which cityName reads back, and its code goes to subtitle.
     */
    fun select(city: City) {
        filterStorage.title = city.city
        filterStorage.subtitle = city.code
        listener?.onCityChanged()
    }

    /**
     * A trade type change is reported as onApplied, not through a callback of its own.
     */
    fun selectTradeType(tradeType: TradeType) {
        filterStorage.status = tradeType
        listener?.onApplied()
    }

    /** Adds the currency to the chosen ones, or takes it out. */
    fun toggle(currency: CurrencyItem) {
        val tags = filterStorage.tags
        // A new set is assigned, so storage sees a write: with {USD, EUR}, toggling USD leaves
        // {EUR}, and toggling it again gives {EUR, USD}.
        filterStorage.tags = if (currency.code in tags) tags - currency.code else tags + currency.code
        listener?.onCurrencyChanged()
    }

    /** Back to the defaults: buying, USD and EUR, no price bounds. */
    fun reset() {
        filterStorage.status = TradeType.BUY
        filterStorage.tags = setOf("USD", "EUR")
        // The city stays as chosen; only the trade type and the currencies return to their
        // defaults, and weight and score are zeroed.
        filterStorage.weight = 0.0
        filterStorage.score = 0.0
        listener?.onReset()
    }

    fun close() {
        listener?.onClosed()
    }

    /**
     * Drops the loaded data but keeps the listener and everything in storage.
     */
    fun clear() {
        container = null
        offers = emptyList()
    }
}
