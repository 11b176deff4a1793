package unnamed

import ru.fenroria.news.lib.exchange.domain.entity.Bank
import ru.fenroria.news.lib.exchange.domain.entity.Offer

/**
 * The banks' offers of one city: the offers, the offices they come from, the server's date of the
 * data (seconds) and when it was fetched (milliseconds). loaded marks data that came from the
 * server in this call rather than from the cache.
 */
class OffersContainer(
    val offers: List<Offer>,
    val banks: List<Bank>,
    val date: Long,
    val timeStamp: Long,
    val loaded: Boolean = false
) {
    val items: List<Offer> get() = offers

    fun items(): List<Offer> = offers

    fun date(): Long = date

    fun isLoaded(): Boolean = loaded

    /**
     * True when there are offers to show.
     */
    fun hasUpdates(): Boolean = offers.isNotEmpty()

    /**
     * Offers are kept for an hour before the repository asks the server again.
     */
    fun isExpired(): Boolean = timeStamp < System.currentTimeMillis() - 60 * 60 * 1000L
}
