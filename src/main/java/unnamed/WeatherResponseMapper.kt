/*
 * Turns the weather API's response objects into app models: current weather, water readings,
 * forecast days with their parts, and cities. Absent nested objects become empty strings, zeros or
 * empty lists rather than nulls. Every date goes through parseWeatherDate.
 */
package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import ru.fenroria.news.lib.weather.data.response.CityResponseObject
import ru.fenroria.news.lib.weather.data.response.CurrentWeatherResponseObject
import ru.fenroria.news.lib.weather.data.response.ForecastDayTimeResponseObject
import ru.fenroria.news.lib.weather.data.response.ForecastResponseObject
import ru.fenroria.news.lib.weather.data.response.WaterResponseObject

/**
 * Maps the weather API's objects to the app's models. Readings are keyed by the city's alias
 * (links.city); dates come as ISO 8601 date-times or plain days.
 */
private val WEATHER_DATE_FORMATS = listOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

/**
 * Returns epoch milliseconds, or 0 when the text is null, empty or matches none of the formats.
 */
internal fun parseWeatherDate(value: String?): Long {
    if (value.isNullOrEmpty()) return 0L
    // Order matters: the date-time forms come first, because the plain-day pattern would also
    // accept the day part of a date-time text and drop its time.
    for (pattern in WEATHER_DATE_FORMATS) {
        try {
            // A fresh formatter is made for each attempt, in Locale.US, so parsing does not depend
            // on the device locale. A ParseException or a null result moves on to the next
            // pattern. Patterns without an offset read the time in the default time zone.
            return SimpleDateFormat(pattern, Locale.US).parse(value)?.time ?: continue
        } catch (e: ParseException) {
        }
    }
    return 0L
}

/**
 * Missing text fields become empty strings and missing numbers become 0. updatedAt falls back to
 * the current time when the update date is absent or unreadable, because parse gives 0 and takeIf
 * rejects it.
 */
fun CurrentWeatherResponseObject.toWeatherInfo(): WeatherInfo =
    WeatherInfo(
        timestamp = parseWeatherDate(date),
        city = links?.city ?: "",
        pressure = pressure.toInt(),
        humidity = humidity.toInt(),
        cloud = cloud?.title ?: "",
        windSpeed = wind?.speed?.toInt() ?: 0,
        windDir = wind?.direction?.titleLetter ?: "",
        uvIndex = uvIndex.toInt(),
        precipitation = precipitation?.title ?: "",
        temperature = temperature,
        feelsLike = feelLikeTemperature,
        lengthDayHuman = astronomy?.lengthDayHuman ?: "",
        sunrise = astronomy?.sunrise ?: "",
        sunset = astronomy?.sunset ?: "",
        magneticStatus = magneticStatus ?: "",
        moonPhase = astronomy?.moonPhase ?: "",
        iconKey = icon ?: "",
        updatedAt = parseWeatherDate(updateDate).takeIf { it > 0 } ?: System.currentTimeMillis(),
        water = water?.map { it.toWaterInfo() } ?: emptyList(),
        precipValue = precipitation?.dayValue ?: 0f,
        solarRadiation = solarRadiation.toInt(),
        radiation = radiation.toInt(),
        moonIlluminated = astronomy?.moonIlluminated ?: 0,
        temperatureTrend = temperatureTrend.toInt()
    )

/**
 * Arguments are positional: title, temperature, level, then wave height max before min. Each
 * missing reading becomes 0.
 */
fun WaterResponseObject.toWaterInfo(): WaterInfo =
    WaterInfo(
        title,
        temperature?.value?.toInt() ?: 0,
        level?.value?.toInt() ?: 0,
        waveHeight?.value?.max ?: 0f,
        waveHeight?.value?.min ?: 0f
    )

fun ForecastResponseObject.toAstroInfo(): AstroInfo =
    AstroInfo(
        dateMillis = parseWeatherDate(date),
        sunrise = astronomy?.sunrise ?: "",
        sunset = astronomy?.sunset ?: "",
        moonPhase = astronomy?.moonPhase ?: "",
        moonIllumination = astronomy?.moonIlluminated ?: 0,
        dayLength = System.currentTimeMillis(),
        hours = hours?.map { it.toHourForecast() } ?: emptyList(),
        city = links?.city ?: ""
    )

/**
 * Each part keeps the average of its temperature, pressure, humidity and wind speed, converted to
 * Int. A missing value becomes 0.
 */
fun ForecastDayTimeResponseObject.toHourForecast(): HourForecast =
    HourForecast(
        hour,
        temperature?.avg?.toInt() ?: 0,
        pressure?.avg?.toInt() ?: 0,
        humidity?.avg?.toInt() ?: 0,
        wind?.speed?.avg?.toInt() ?: 0,
        wind?.direction?.titleLetter ?: "",
        precipitation?.title ?: "",
        icon
    )

/**
 * A city from the server joins the user's weather list when stored (the region's cities, or one
 * the user adds from a search), stamped with when it was fetched: the repository reuses stored
 * cities for a day.
 */
fun CityResponseObject.toCity(): City2 =
    City2(id, region, title, alias, isAddedByUser = true, timeLog = System.currentTimeMillis())
