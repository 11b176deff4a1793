/*
 * Adds day and hour lists of titled icons to the base widget data, passing the other five values
 * to WidgetData.
 */
package unnamed

open class ForecastWidgetData(
    temperatureDiapason: Int,
    icon: String,
    minCurrentTemperature: Int,
    maxCurrentTemperature: Int,
    time: Long,
    val forecastsDays: List<TitledIcon>,
    val forecastsHours: List<TitledIcon>
) : WidgetData(
    temperatureDiapason,
    icon,
    minCurrentTemperature,
    maxCurrentTemperature,
    time
)
