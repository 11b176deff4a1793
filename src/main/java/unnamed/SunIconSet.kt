/*
 * Sends every weather code, including null, to WeatherIconMapper, so its icons match the mapper's.
 */
package unnamed

/**
 * The coloured weather icons of accented widgets. The art has one set, so both sets draw the same
 * icons; the renderers tint the monochrome ones.
 */
class SunIconSet : IconSet {
    override fun iconFor(code: String?): Int = WeatherIconMapper.getWeatherIcon(code)
}
