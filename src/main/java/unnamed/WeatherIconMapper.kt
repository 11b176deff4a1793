/*
 * Converts weather fields into display values: a temperature string with an explicit sign, and a
 * drawable resource for a status keyword. getWeatherIcon sends a status to one family helper by
 * substring tests in a fixed order. Each helper then matches whole status strings and falls back
 * to a default drawable. A null status, or one matching no family, yields the transparent color
 * resource instead of an icon.
 */
package unnamed

import androidx.annotation.DrawableRes
import ru.fenroria.news.lib.news.R

object WeatherIconMapper {
    /**
     * The first character sets the sign: '0' is kept, '1' to '9' gains a plus, and any other first
     * character is replaced by the minus sign U+2212, so "-5" becomes "−5". An empty string throws
     * on temp[0].
     */
    fun formatTemperature(temp: String) = when {
        temp[0] == '0' -> temp
        temp[0] in '1'..'9' -> "+$temp"
        else -> "\u2212" + temp.substring(1)
    }

    @DrawableRes
    fun getWeatherIcon(status: String?): Int {
        // Order matters because statuses overlap: "mostly_cloudy_rain" also contains "cloudy" and
        // "sunshine_light_rain_day" contains "light", so the more specific tests come first.
        return when {
            status == null -> android.R.color.transparent
            status.contains("sunshine") -> sunshineIcon(status)
            status.contains("partly") -> partlyCloudyIcon(status)
            status.contains("mostly") -> mostlyCloudyIcon(status)
            status.startsWith("light_cloudy") -> lightCloudyIcon(status)
            status.contains("cloudy") -> cloudyIcon(status)
            // Reached only by statuses with "light" but no "sunshine", "partly", "mostly" or
            // "cloudy"; none of lightCloudyIcon's named cases fit, so they get its default.
            status.contains("light") -> lightCloudyIcon(status)
            else -> android.R.color.transparent
        }
    }

    /**
     * Rain statuses share one drawable; snow, sleet and mixed rain-and-snow share another, and any
     * other cloudy status gets the plain cloudy icon.
     */
    @DrawableRes
    private fun cloudyIcon(status: String): Int = when (status) {
        "cloudy_light_rain_day", "cloudy_light_rain_night", "cloudy_rain_day", "cloudy_rain", "cloudy_heavy_rain", "cloudy_rain_night" -> {
            R.drawable.ic_cloudy_light_rain
        }

        "cloudy_light_snow", "cloudy_light_snow_day", "cloudy_snow_day", "cloudy_snow", "cloudy_sleet", "cloudy_light_snow_night", "cloudy_snow_night", "cloudy_rain_with_snow", "cloudy_snow_with_rain" -> {
            R.drawable.ic_cloudy_light_snow
        }

        "cloudy_thunderstorm_day", "cloudy_thunderstorm_night" -> {
            R.drawable.ic_cloudy_thunderstorm
        }

        "cloudy_none_day", "cloudy_none_night" -> R.drawable.ic_cloudy
        else -> R.drawable.ic_cloudy
    }

    /**
     * Uses the mostly-cloudy drawables; with no thunderstorm case here, such statuses get the
     * default.
     */
    @DrawableRes
    private fun lightCloudyIcon(status: String): Int = when (status) {
        "light_cloudy_light_rain", "light_cloudy_rain", "light_cloudy_heavy_rain" -> {
            R.drawable.ic_mostly_cloudy_rain
        }

        "light_cloudy_light_snow", "light_cloudy_snow", "light_cloudy_heavy_snow", "light_cloudy_sleet", "light_cloudy_rain_with_snow", "light_cloudy_snow_with_rain" -> {
            R.drawable.ic_mostly_cloudy_light_snow
        }

        "light_cloudy", "light_cloudy_none_day", "light_cloudy_none_night", "light_cloudy_rainless" -> {
            R.drawable.ic_mostly_cloudy
        }

        else -> R.drawable.ic_mostly_cloudy
    }

    /**
     * Day and night variants share one drawable per precipitation kind; unmatched statuses get the
     * plain mostly-cloudy icon.
     */
    @DrawableRes
    private fun mostlyCloudyIcon(status: String): Int = when (status) {
        "mostly_cloudy_light_rain", "mostly_cloudy_light_rain_day", "mostly_cloudy_light_rain_night", "mostly_cloudy_rain", "mostly_cloudy_rain_day", "mostly_cloudy_rain_night", "mostly_cloudy_heavy_rain" -> {
            R.drawable.ic_mostly_cloudy_rain
        }

        "mostly_cloudy_light_snow", "mostly_cloudy_light_snow_day", "mostly_cloudy_light_snow_night", "mostly_cloudy_snow", "mostly_cloudy_snow_day", "mostly_cloudy_snow_night", "mostly_cloudy_sleet", "mostly_cloudy_rain_with_snow", "mostly_cloudy_snow_with_rain", "mostly_cloudy_heavy_snow" -> {
            R.drawable.ic_mostly_cloudy_light_snow
        }

        "mostly_cloudy_thunderstorm_day", "mostly_cloudy_thunderstorm_night" -> {
            R.drawable.ic_mostly_cloudy_thunderstorm
        }

        "mostly_cloudy_none_day", "mostly_cloudy_none_night", "mostly_cloudy_rainless" -> {
            R.drawable.ic_mostly_cloudy
        }

        else -> R.drawable.ic_mostly_cloudy
    }

    /**
     * Day and night get separate drawables here; an unmatched partly-cloudy status falls back to
     * the mostly-cloudy icon, not a partly-cloudy one.
     */
    @DrawableRes
    private fun partlyCloudyIcon(status: String): Int = when (status) {
        "partly_cloudy_light_rain_day", "partly_cloudy_rain_day", "partly_cloudy_heavy_rain_day" -> {
            R.drawable.ic_partly_cloudy_light_rain_day
        }

        "partly_cloudy_light_snow_day", "partly_cloudy_snow_day", "partly_cloudy_sleet_day", "partly_cloudy_snow_with_rain_day", "partly_cloudy_heavy_snow_day", "partly_cloudy_rain_with_snow_day" -> {
            R.drawable.ic_partly_cloudy_light_snow_day
        }

        "partly_cloudy_light_snow_night", "partly_cloudy_snow_night", "partly_cloudy_rain_with_snow_night", "partly_cloudy_sleet_night", "partly_cloudy_heavy_snow_night", "partly_cloudy_snow_with_rain_night" -> {
            R.drawable.ic_partly_cloudy_light_snow_night
        }

        "partly_cloudy_none_day", "partly_cloudy_rainless_day" -> {
            R.drawable.ic_partly_cloudy_day
        }

        "partly_cloudy_rain_night", "partly_cloudy_light_rain_night", "partly_cloudy_heavy_rain_night" -> {
            R.drawable.ic_partly_cloudy_light_rain_night
        }

        "partly_cloudy_none_night", "partly_cloudy_rainless_night" -> {
            R.drawable.ic_partly_cloudy_night
        }

        "partly_cloudy_thunderstorm_day" -> {
            R.drawable.ic_partly_cloudy_thunderstorm_day
        }

        "partly_cloudy_thunderstorm_night" -> {
            R.drawable.ic_partly_cloudy_thunderstorm_night
        }

        else -> R.drawable.ic_mostly_cloudy
    }

    /**
     * Light rain or snow with sunshine still shows the plain sun or night drawable; other sunshine
     * statuses get the transparent resource, as a null status does.
     */
    @DrawableRes
    private fun sunshineIcon(status: String): Int = when (status) {
        "sunshine_none_day", "sunshine_light_snow_day", "sunshine_light_rain_day" -> {
            R.drawable.ic_sunshine
        }

        "sunshine_none_night", "sunshine_light_snow_night", "sunshine_light_rain_night" -> {
            R.drawable.ic_night
        }

        else -> android.R.color.transparent
    }
}
