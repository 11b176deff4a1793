/*
 * Declares reading and writing of the stored app configuration. Only the current weather city has
 * its own setter; a full SettingsContainer is saved through saveSettings.
 */
package unnamed

/**
 * The stored app configuration (WeatherSettingsStore): the base server, the default and current
 * weather city, the regions, the url rules, and the build's config switch.
 */
interface WeatherSettings {
    fun setCurrentWeatherCity(city: String)
    fun getCurrentWeatherCity(): String
    fun getRegionWeatherId(): Int
    fun getBaseServer(): String
    fun saveSettings(container: SettingsContainer): Boolean
    fun getRegionId(): Int
    fun getRegexItems(): RegexItems
    fun isConfigEnabled(): Boolean
    fun getConfigString(): String
}
