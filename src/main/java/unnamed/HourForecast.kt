package unnamed

/**
 * The forecast for one part of a day (hour = the part's starting hour).
 */
class HourForecast(
    val hour: Int = 0,
    val temperature: Int = 0,
    val pressure: Int = 0,
    val humidity: Int = 0,
    val windSpeed: Int = 0,
    val windDir: String = "",
    val precipitation: String = "",
    val icon: String = ""
)
