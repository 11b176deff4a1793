/*
 * Holds one city's offers and banks with two times: the server's date in seconds and the fetch
 * timeStamp in milliseconds. Expiry compares only timeStamp with the clock against one hour,
 * 3,600,000 ms, so data fetched at 10:00 counts as expired after 11:00. The offers are readable
 * both as the items property and through items(), which return the same list.
 */
package unnamed

import ru.fenroria.news.lib.exchange.domain.entity.Bank
import ru.fenroria.news.lib.exchange.domain.entity.Offer

/**
 * The banks' offers of one city: the offers, the offices they come from, the server's date of the
 * data (seconds) and when it was fetched (milliseconds). outdated marks data known to be stale.
 */
class OffersContainer(
    val offers: List<Offer>,
    val banks: List<Bank>,
    val date: Long,
    val timeStamp: Long,
    val outdated: Boolean = false
) {
    val items: List<Offer> get() = offers

    fun items(): List<Offer> = offers

    fun date(): Long = date

    /**
     * True when the data was marked stale where it was made.
     */
    fun isLoaded(): Boolean = outdated

    /**
     * True when the data is older than the cache keeps it, i.e. a refresh could not replace it.
     */
    fun hasUpdates(): Boolean = isExpired()

    /**
     * Offers are kept for an hour before the repository asks the server again.
     */
    fun isExpired(): Boolean = timeStamp < System.currentTimeMillis() - 60 * 60 * 1000L
}
