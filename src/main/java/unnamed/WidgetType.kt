/*
 * Describes each weather widget kind: its layout resource, the renderer created for a given widget
 * index, and how a CityWeather becomes that widget's data. Every buildData reads the current
 * conditions and the forecast's temperature range. The richer kinds add daily and hourly forecast
 * rows or extra current readings. The protected helpers scan the forecast list and read fixed slot
 * indices within each day's hours.
 */
package unnamed

import ru.fenroria.news.lib.weather.R

enum class WidgetType {
    Widget4x1Forecast {
        override fun getLayoutId(): Int = R.layout.weather_widget_4x1
        override fun createItem(index: Int): WeatherWidgetRenderer {
            val widgetData = Widget4x1ForecastRenderer(index)
            return widgetData
        }

        override fun buildData(item: CityWeather, config: WidgetConfig): WidgetData {
            // buildData requires current conditions; a null current throws here, before anything
            // else is built.
            val today = item.current!!
            val temperatureRange = temperatureRange(item.forecast)
            val min = temperatureRange.first.toInt()
            val max = temperatureRange.second.toInt()
            val dailyItems = dailyItems(item.forecast)
            // This layout shows up to three upcoming hourly slots.
            val hourlyItems = hourlyItems(item.forecast, 3)

            val forecastData = ForecastWidgetData(
                Math.round(today.temperature),
                today.iconKey,
                max,
                min,
                item.current!!.updatedAt,
                dailyItems,
                hourlyItems
            )

            return forecastData
        }
    },
    Widget4x2 {
        override fun getLayoutId(): Int = R.layout.weather_widget_4x2
        override fun createItem(index: Int): WeatherWidgetRenderer {
            val widgetData = Weather4x2WidgetRenderer(index)
            return widgetData
        }

        override fun buildData(item: CityWeather, config: WidgetConfig): WidgetData {
            val today = item.current!!
            val temperatureRange = temperatureRange(item.forecast)
            val min = temperatureRange.first.toInt()
            val max = temperatureRange.second.toInt()
            val dailyItems = dailyItems(item.forecast)
            // Takes up to six upcoming slots and otherwise uses the same forecast rows as
            // Widget4x1Forecast, plus extra current readings.
            val hourlyItems = hourlyItems(item.forecast, 6)

            return ExtendedWidgetData(
                Math.round(today.temperature),
                today.iconKey,
                max,
                min,
                item.current!!.updatedAt,
                dailyItems,
                hourlyItems,
                TemperatureFormatter.format(item.current!!.pressure.toString()),
                item.current!!.windSpeed.toString(),
                item.current!!.windDir,
                item.current!!.feelsLike,
                item.current!!.visibility)
        }
    },
    Widget2x1 {
        override fun getLayoutId(): Int = R.layout.weather_widget_2x1
        override fun createItem(index: Int): WeatherWidgetRenderer {
            val widgetData = Widget2x1Renderer(index)
            return widgetData
        }

        override fun buildData(item: CityWeather, config: WidgetConfig): WidgetData {
            val today = item.current!!
            val temperatureRange = temperatureRange(item.forecast)
            val min = temperatureRange.first.toInt()
            val max = temperatureRange.second.toInt()

            // The smallest kind carries only current temperature, icon, range and update time,
            // with no forecast rows.
            return WidgetData(
                Math.round(today.temperature),
                today.iconKey,
                max,
                min,
                item.current!!.updatedAt
            )
        }
    },
    Widget4x1Info {
        override fun getLayoutId(): Int = R.layout.weather_widget_4x1_info
        override fun createItem(index: Int): WeatherWidgetRenderer {
            val widgetData = WeatherInfo4x1Widget(index)
            return widgetData
        }

        override fun buildData(item: CityWeather, config: WidgetConfig): WidgetData {
            val today = item.current!!
            val temperatureRange = temperatureRange(item.forecast)
            val min = temperatureRange.first.toInt()
            val max = temperatureRange.second.toInt()

            // Carries the same extra current readings as Widget4x2, but with the formatted city
            // title instead of forecast rows.
            return InfoWidgetData(
                Math.round(today.temperature),
                today.iconKey,
                max,
                min,
                item.current!!.updatedAt,
                item.city.title.formatLocation(),
                TemperatureFormatter.format(item.current!!.pressure.toString()),
                item.current!!.windSpeed.toString(),
                item.current!!.windDir,
                item.current!!.feelsLike,
                item.current!!.visibility)
        }
    };

    abstract fun getLayoutId(): Int
    abstract fun createItem(index: Int): WeatherWidgetRenderer
    abstract fun buildData(item: CityWeather, config: WidgetConfig): WidgetData

    /**
     * Helper function to extract hourly items for the forecast
     */
    protected fun hourlyItems(forecast: List<AstroInfo>, count: Int): List<TitledIcon> {
        // Walks the days in order and each day's slots by index, adding a slot only if its start
        // is still ahead of now. index counts added items across all days, so at most count items
        // are returned.
        val forecastItems = mutableListOf<TitledIcon>()
        var index = 0
        val now = System.currentTimeMillis()
        for (day in forecast) {
            for (i in 0 until day.hours.size) {
                // each slot of a day covers six hours
                if (now < day.dateMillis + (21600000 * i) && index < count) {
                    forecastItems.add(TitledIcon(
                        DayPeriod.fromIndex(i).toString(),
                        day.hours[i].icon,
                        day.hours[i].temperature))
                    index++
                }
            }
            // Stops scanning further days once enough slots are collected; within a day, the index
            // check alone limits additions.
            if (index >= count) break
        }
        return forecastItems
    }

    /**
     * Helper function to extract daily items for the forecast
     */
    protected fun dailyItems(forecast: List<AstroInfo>): List<TitledIcon> {
        if (forecast.isEmpty()) return emptyList()

        val forecastItems = mutableListOf<TitledIcon>()
        // Starts at 1, skipping the first day. Each later day with at least three slots
        // contributes its slot 2 icon and temperature, labeled with its formatted weekday date, so
        // five days give up to four rows.
        for (i in 1 until forecast.size) {
            if (forecast[i].hours.size > 2) {
                forecastItems.add(TitledIcon(
                    DateUtils.formatDate(forecast[i].dateMillis,
                        DateUtils.getDayWeekdayFormat()),
                    forecast[i].hours[2].icon,
                    forecast[i].hours[2].temperature))
            }
        }
        return forecastItems
    }

    /**
     * Helper function to extract min and max temperatures from forecast
     */
    protected fun temperatureRange(forecast: List<AstroInfo>): Pair<Int, Int> {
        // Reads only the first day, which needs at least four slots. first comes from slot 3 and
        // second from slot 1, and callers use them as min and max respectively.
        return if (forecast.isNotEmpty() && forecast[0].hours.size >= 4) {
            Pair(
                forecast[0].hours[3].temperature,
                forecast[0].hours[1].temperature
            )
        } else {
            // With no usable first day, both values are Int.MAX_VALUE, so callers get that value
            // as both min and max.
            Pair(Int.MAX_VALUE, Int.MAX_VALUE)
        }
    }

    companion object
}
