package unnamed

/**
 * What the info widgets (4x1 info, 4x2) show besides the current weather: the place, pressure,
 * wind speed and direction, the felt temperature and visibility. The 4x2 widget's data also
 * carries forecasts (ExtendedWidgetData), so the forecast lists are here, empty by default.
 */
open class InfoWidgetData(
    temperature: Int,
    icon: String,
    maxTemperature: Int,
    minTemperature: Int,
    time: Long,
    val location: String,
    val pressure: String,
    val windSpeed: String,
    val windDirection: String,
    val feelsLike: Float,
    val visibility: Int,
    forecastsDays: List<TitledIcon> = emptyList(),
    forecastsHours: List<TitledIcon> = emptyList()
) : ForecastWidgetData(temperature, icon, maxTemperature, minTemperature, time, forecastsDays, forecastsHours)
