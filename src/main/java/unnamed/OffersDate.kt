package unnamed

/**
 * The list row that says which day the offers are for; timestamp in seconds.
 */
class OffersDate(val timestamp: Long)
