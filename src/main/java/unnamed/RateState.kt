package unnamed

/**
 * The rate-the-app prompt's counters: the day it may show next, the day the current version was
 * first seen, launches and views counted since, and whether the first prompt was shown.
 */
data class RateState(
    val nextDay: Long,
    val currentVersionDay: Long,
    val numberOfLaunches: Int,
    val numberOfViews: Int,
    val wasFirstAppRateShown: Boolean
)
