/*
 * Immutable astronomy record for a city; every field defaults to zero, an empty string or an empty
 * list.
 */
package unnamed

class AstroInfo(
    val dateMillis: Long = 0,
    val sunrise: String = "",
    val sunset: String = "",
    val moonPhase: String = "",
    val moonIllumination: Int = 0,
    val dayLength: Long = 0,
    val hours: List<HourForecast> = ArrayList(),
    val city: String = "",
)
