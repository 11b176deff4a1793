/*
 * Pairs a day's quote list with its fetch time; currencies returns the same list, and isExpired
 * compares the stamp with the current clock.
 */
package unnamed

/**
 * The quotes of one day (currencies first, then metals) and when they were fetched.
 */
class IdentifiableItem(val items: List<CurrencyItem>, val timeStamp: Long) {

    val currencies: List<CurrencyItem> get() = items

    /**
     * Quotes are kept for an hour before the repository asks the server again.
     */
    fun isExpired(): Boolean = timeStamp < System.currentTimeMillis() - 60 * 60 * 1000L
}
