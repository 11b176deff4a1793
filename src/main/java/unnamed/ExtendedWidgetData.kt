package unnamed

/**
 * The 4x2 widget's data: the forecasts and the info block.
 */
class ExtendedWidgetData(
    temperature: Int,
    icon: String,
    maxTemperature: Int,
    minTemperature: Int,
    time: Long,
    forecastsDays: List<TitledIcon>,
    forecastsHours: List<TitledIcon>,
    pressure: String,
    windSpeed: String,
    windDirection: String,
    feelsLike: Float,
    visibility: Int
) : InfoWidgetData(temperature, icon, maxTemperature, minTemperature, time, "", pressure, windSpeed, windDirection,
    feelsLike, visibility, forecastsDays, forecastsHours)
