/*
 * Holds one hour of a daily forecast, parsed by Gson. Humidity, pressure and temperature come as
 * min/max/avg objects, and `icon_path` is mapped onto `iconPath`.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class ForecastDayTimeResponseObject {
    var hour: Int = 0
    var wind: WindForecastResponseObject? = null
    var humidity: MinMaxAvgResponseObject? = null
    var cloud: CloudResponseObject? = null
    var precipitation: PrecipitationResponseObject? = null
    var pressure: MinMaxAvgResponseObject? = null
    var temperature: MinMaxAvgResponseObject? = null
    var icon = ""
    @SerializedName("icon_path")
    var iconPath = ""
}
