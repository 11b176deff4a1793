/*
 * Holds cities plus the time they were saved; expired once that time is more than 86,400,000 ms
 * (24 hours) old.
 */
package unnamed

import unnamed.CityData as City

class CityCache(
    val cities: List<City>,
    private val savedAt: Long
) {
    val isExpired: Boolean
        get() = savedAt < System.currentTimeMillis() - 24 * 60 * 60 * 1000L

    companion object {}

}
