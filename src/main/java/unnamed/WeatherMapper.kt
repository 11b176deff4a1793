/*
 * Converts weather data between Realm stored objects and in-memory models in both directions. Read
 * functions pass fields to the constructors of WaterInfo, City2, WeatherInfo, AstroInfo and
 * HourForecast, expanding nested water and hour lists. Write functions create empty stored objects
 * and set fields one by one. The write functions leave the water and hour lists untouched. Number
 * types change on the way: temperatures are truncated to Int when stored and widened to Float when
 * read, and UV index goes the opposite way.
 */
package unnamed

import ru.fenroria.news.lib.weather.data.storage.entities.CurrentWeatherStoredObject
import ru.fenroria.news.lib.weather.data.storage.entities.ForecastStoredObject
import ru.fenroria.news.lib.weather.data.storage.entities.HourStoredObject
import ru.fenroria.news.lib.weather.data.storage.entities.WaterStoredObject
import ru.fenroria.news.lib.weather.data.storage.entities.WeatherCityStoredObject

/**
 * The arguments are positional, so keep WaterInfo's order: title, temperature, level, maximum wave
 * height, then minimum wave height.
 */
fun toWaterData(waterStoredObject: WaterStoredObject): WaterInfo =
    WaterInfo(
        waterStoredObject.title,
        waterStoredObject.temperature,
        waterStoredObject.level,
        waterStoredObject.waveHeightMax,
        waterStoredObject.waveHeightMin,
    )

/**
 * A positional copy. The order id, region, title, alias, order, isAddedByUser, timeLog must match
 * City2's constructor.
 */
fun toWeatherCityData(weatherCityStoredObject: WeatherCityStoredObject): City2 =
    City2(
        weatherCityStoredObject.id,
        weatherCityStoredObject.region,
        weatherCityStoredObject.title,
        weatherCityStoredObject.alias,
        weatherCityStoredObject.order,
        weatherCityStoredObject.isAddedByUser,
        weatherCityStoredObject.timeLog,
    )

/**
 * Builds a new object that is not attached to any Realm. Nothing is written to the database here.
 */
fun toWeatherCityStored(weatherCityData: City2): WeatherCityStoredObject {
    val dbObject = WeatherCityStoredObject()
    dbObject.id = weatherCityData.id
    dbObject.region = weatherCityData.region
    dbObject.title = weatherCityData.title
    dbObject.alias = weatherCityData.alias
    dbObject.order = weatherCityData.order
    dbObject.isAddedByUser = weatherCityData.isAddedByUser
    dbObject.timeLog = weatherCityData.timeLog
    return dbObject
}

fun CurrentWeatherStoredObject.toCurrentWeatherData(): WeatherInfo {
    val waterList = ArrayList<WaterInfo>()
    // The !! throws NullPointerException if the stored list holds a null entry. An empty list
    // gives an empty water list.
    for (waterObject in water) {
        waterList.add(toWaterData(waterObject!!))
    }
    // timeLog fills both timestamp and updatedAt. Stored whole-degree temperatures widen to Float,
    // e.g. 12 becomes 12.0.
    return WeatherInfo(
        timestamp = timeLog,
        city = city,
        temperature = temperature.toFloat(),
        feelsLike = feelTemperature.toFloat(),
        cloud = cloud,
        windSpeed = windSpeed,
        windDir = windDir,
        humidity = humidity,
        pressure = pressure,
        precipitation = precipitation,
        precipValue = precipValue,
        uvIndex = uvIndex.toInt(),
        lengthDayHuman = lengthDayHuman,
        sunrise = sunrise,
        sunset = sunset,
        solarRadiation = solarRadiation,
        radiation = radiation,
        magneticStatus = magneticStatus,
        moonPhase = moonPhase,
        moonIlluminated = moonIlluminated,
        temperatureTrend = temperatureTrend,
        iconKey = iconKey,
        updatedAt = timeLog,
        water = waterList,
    )
}

fun ForecastStoredObject.toForecastData(): AstroInfo {
    val hourList = ArrayList<HourForecast>()
    // Hours keep their stored order, and a null hour entry throws.
    for (hourObject in hours) {
        hourList.add(hourObject!!.toHourData())
    }
    // Positional, so keep AstroInfo's order: date, sunrise, sunset, moon phase, moon illumination,
    // timeLog, hours, city.
    return AstroInfo(date, sunrise, sunset, moonPhase, moonIlluminated, timeLog, hourList, city)
}

/**
 * A positional copy of eight hour fields in constructor order.
 */
fun HourStoredObject.toHourData(): HourForecast =
    HourForecast(hour, temperature, pressure, humidity, windSpeed, windDir, precipitation, icon)

fun WeatherInfo.toCurrentWeatherStored(): CurrentWeatherStoredObject {
    val dbObject = CurrentWeatherStoredObject()
    dbObject.city = city
    // Float temperatures are truncated toward zero, e.g. 12.7 is stored as 12 and -3.9 as -3, so a
    // round trip loses the fraction.
    dbObject.temperature = temperature.toInt()
    dbObject.feelTemperature = feelsLike.toInt()
    dbObject.cloud = cloud
    dbObject.windSpeed = windSpeed
    dbObject.humidity = humidity
    dbObject.windDir = windDir
    dbObject.pressure = pressure
    dbObject.precipitation = precipitation
    dbObject.precipValue = precipValue
    // UV index widens from Int to Float, e.g. 5 is stored as 5.0, and toCurrentWeatherData
    // truncates it back with toInt.
    dbObject.uvIndex = uvIndex.toFloat()
    dbObject.lengthDayHuman = lengthDayHuman
    dbObject.sunrise = sunrise
    dbObject.sunset = sunset
    dbObject.solarRadiation = solarRadiation
    dbObject.radiation = radiation
    dbObject.magneticStatus = magneticStatus
    dbObject.moonPhase = moonPhase
    dbObject.moonIlluminated = moonIlluminated
    dbObject.temperatureTrend = temperatureTrend
    dbObject.iconKey = iconKey
    // updatedAt is stored as timeLog, which the reverse mapping uses for both timestamp and
    // updatedAt.
    dbObject.timeLog = updatedAt
    return dbObject
}

/**
 * Sets city, date, moon and sun fields plus timeLog. The hours list is left as the new object has
 * it.
 */
fun AstroInfo.toForecastStored(): ForecastStoredObject {
    val dbObject = ForecastStoredObject()
    dbObject.city = city
    dbObject.date = dateMillis
    dbObject.moonIlluminated = moonIllumination
    dbObject.moonPhase = moonPhase
    dbObject.sunrise = sunrise
    dbObject.sunset = sunset
    dbObject.timeLog = dayLength
    return dbObject
}

/**
 * Sets the same eight fields that toHourData reads.
 */
fun HourForecast.toHourStored(): HourStoredObject {
    val hourObject = HourStoredObject()
    hourObject.hour = hour
    hourObject.temperature = temperature
    hourObject.pressure = pressure
    hourObject.humidity = humidity
    hourObject.windSpeed = windSpeed
    hourObject.windDir = windDir
    hourObject.precipitation = precipitation
    hourObject.icon = icon
    return hourObject
}

/**
 * Sets by name the five fields that toWaterData reads positionally, so the order of assignment
 * here does not matter.
 */
fun WaterInfo.toWaterStored(): WaterStoredObject {
    val waterObject = WaterStoredObject()
    waterObject.temperature = temperature
    waterObject.title = title
    waterObject.level = level
    waterObject.waveHeightMax = waveHeightMax
    waterObject.waveHeightMin = waveHeightMin
    return waterObject
}
