package unnamed

/**
 * A weather widget's settings: its size, the city it shows, how it looks and how often it is
 * refreshed (seconds). The renderers, the settings screen and the storage read the same values
 * under the names they use (isDarkTheme = light text on a dark background, i.e. not isLight).
 */
data class WidgetConfig(
    val type: WidgetType,
    val city: String = "",
    val cityAlias: String = "",
    val isMonochromatic: Boolean = false,
    val isLight: Boolean = false,
    val isUpdateTimeVisible: Boolean = false,
    val opacity: Int = 0,
    val isWeekForecast: Boolean = false,
    val refreshRate: Int = DEFAULT_REFRESH_RATE,
    val hourlyCount: Int = 0,
    val dailyCount: Int = 0
) {
    val widgetType: WidgetType get() = type
    val updateInterval: Long get() = refreshRate.toLong()
    val updateFrequency: Int get() = refreshRate
    val title: String get() = city
    val cityName: String get() = city
    val isDarkTheme: Boolean get() = !isLight
    val isLightTheme: Boolean get() = isLight
    val isDarkBackground: Boolean get() = !isLight
    val lightBackground: Boolean get() = isLight
    val isAccented: Boolean get() = !isMonochromatic
    val isMonochromeIcon: Boolean get() = isMonochromatic
    val isTintEnabled: Boolean get() = isMonochromatic
    val blackWhiteIcons: Boolean get() = isMonochromatic
    val showTitle: Boolean get() = isUpdateTimeVisible
    val showUpdateTime: Boolean get() = isUpdateTimeVisible
    val showWeekForecast: Boolean get() = isWeekForecast
    val isForecastDays: Boolean get() = isWeekForecast
    /** 0 (opaque) to 255 (clear). */
    val transparency: Int get() = opacity
    /** The same transparency, under the name the 4x2 renderer's preview reads it by. */
    val backgroundAlpha: Int get() = transparency
    /** The forecast renderers' call forms of the flags above. */
    @JvmName("forecastDays")
    fun isForecastDays(): Boolean = isWeekForecast
    @JvmName("darkTheme")
    fun isDarkTheme(): Boolean = !isLight
    @JvmName("tintEnabled")
    fun isTintEnabled(): Boolean = isMonochromatic
    /** What the settings screen compares to reschedule updates: the refresh rate (seconds). */
    val configId: Int get() = refreshRate
    /** A widget whose city has been picked. */
    val isInitialized: Boolean get() = cityAlias.isNotEmpty()

    /** Builds a changed copy of a config, one setting at a time (the settings screen's switches). */
    open class Builder(private val type: WidgetType) {
        var city: String = ""
        var cityAlias: String = ""
        var isMonochromatic: Boolean = false
        var isLight: Boolean = false
        var isUpdateTimeVisible: Boolean = false
        var opacity: Int = 0
        var isWeekForecast: Boolean = false
        var refreshRate: Int = DEFAULT_REFRESH_RATE
        var hourlyCount: Int = 0
        var dailyCount: Int = 0

        fun copyFrom(config: WidgetConfig) = apply {
            city = config.city
            cityAlias = config.cityAlias
            isMonochromatic = config.isMonochromatic
            isLight = config.isLight
            isUpdateTimeVisible = config.isUpdateTimeVisible
            opacity = config.opacity
            isWeekForecast = config.isWeekForecast
            refreshRate = config.refreshRate
            hourlyCount = config.hourlyCount
            dailyCount = config.dailyCount
        }

        fun setCity(name: String, alias: String) = apply { city = name; cityAlias = alias }
        fun setBlackWhiteIcons(value: Boolean) = apply { isMonochromatic = value }
        fun setLightBackground(value: Boolean) = apply { isLight = value }
        fun setShowUpdateTime(value: Boolean) = apply { isUpdateTimeVisible = value }
        fun setShowWeekForecast(value: Boolean) = apply { isWeekForecast = value }
        fun setOpacity(value: Int) = apply { opacity = value }
        fun setOpacityValue(value: Int) = apply { opacity = value }
        fun setFrequency(seconds: Int) = apply { refreshRate = seconds }
        fun setRefreshRate(seconds: Int) = apply { refreshRate = seconds }

        fun build() = WidgetConfig(type, city, cityAlias, isMonochromatic, isLight, isUpdateTimeVisible, opacity,
            isWeekForecast, refreshRate, hourlyCount, dailyCount)
    }

    /** The settings binder's name for the builder. */
    class WidgetConfigBuilder(type: WidgetType) : Builder(type)

    companion object {
        /** One hour, the first choice the frequency dialog offers after 15 and 30 minutes. */
        const val DEFAULT_REFRESH_RATE = 3600
    }
}
