/*
 * Weather snapshot holder whose fields all default to zero, empty strings or an empty list, so it
 * can be built with no arguments.
 */
package unnamed

/**
 * Each instance gets its own empty water list by default, and the comments on the string fields
 * describe what those fields hold.
 */
class WeatherInfo(
  val timestamp: Long = 0,
  val city: String = "", // 城市
  val pressure: Int = 0,
  val humidity: Int = 0,
  val cloud: String = "", // 云
  val windSpeed: Int = 0,
  val windDir: String = "", //风向
  val visibility: Int = 0,
  val uvIndex: Int = 0,
  val precipitation: String = "", //降水量
  val temperature: Float = 0f,
  val feelsLike: Float = 0f,
  val lengthDayHuman: String = "", // 日出日落时长(日长)
  val sunrise: String = "", // 日出时间
  val sunset: String = "", // 日落时间
  val moonDay: Int = 0,
  val magneticIndex: Int = 0,
  val magneticStatus: String = "", // 地磁状态
  val moonPhase: String = "", // 月亮月相
  val weatherCode: Int = 0,
  val iconIndex: Int = 0,
  val iconKey: String = "",
  val updatedAt: Long = 0,
  val water: List<WaterInfo> = ArrayList(),
  val precipValue: Float = 0f,
  val solarRadiation: Int = 0,
  val radiation: Int = 0,
  val moonIlluminated: Int = 0,
  val temperatureTrend: Int = 0
)
