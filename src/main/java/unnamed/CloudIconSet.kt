/*
 * Maps a condition code to a drawable through WeatherIconMapper; a null code is passed on as is.
 */
package unnamed

/**
 * The regular weather icons (the screens, and widgets of the dark theme).
 */
class CloudIconSet : IconSet {
    override fun iconFor(code: String?): Int = WeatherIconMapper.getWeatherIcon(code)
}
