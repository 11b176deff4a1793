/*
 * Holds one parsed current-weather entry: scalar readings that default to 0 and nested wind,
 * ecology, water, astronomy, cloud and precipitation objects. `@SerializedName` maps the
 * snake_case JSON keys onto these fields. Nested objects stay null when the key is absent, and
 * numeric fields then keep 0.
 */
package ru.fenroria.news.lib.weather.data.response

import com.google.gson.annotations.SerializedName

class CurrentWeatherResponseObject {
    var pressure: Float = 0f
    var humidity: Float = 0f
    @SerializedName("feel_like_temperature")
    var feelLikeTemperature: Float = 0f
    var wind: WindResponseObject? = null
    @SerializedName("ecological_situation")
    var ecologicalSituation: EcologicalSituationResponseObject? = null
    @SerializedName("temperature_trend")
    var temperatureTrend: Float = 0f
    var water: List<WaterResponseObject>? = null
    var astronomy: AstronomyResponseObject? = null
    /**
     * These strings are nullable because an explicit JSON null replaces the empty default.
     */
    var date: String? = ""
    @SerializedName("update_date")
    var updateDate = ""
    var temperature: Float = 0f
    @SerializedName("solar_radiation")
    var solarRadiation: Float = 0f
    @SerializedName("uv_index")
    var uvIndex: Float = 0f
    @SerializedName("magnetic_status")
    var magneticStatus: String? = ""
    var radiation: Float = 0f
    var links: LinkResponseObject? = null
    var source: String? = ""
    var icon: String? = ""
    @SerializedName("icon_path")
    var iconPath: String? = ""
    var cloud: CloudResponseObject? = null
    var precipitation: PrecipitationResponseObject? = null
}
