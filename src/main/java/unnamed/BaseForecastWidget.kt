/*
 * Renders one bitmap per forecast slot for a weather widget and pushes the bitmaps into
 * RemoteViews image views. applyForecastBitmaps calls createForecastBitmaps. That method picks
 * daily or hourly forecasts from the config and inflates a forecast layout for each item. It then
 * sets the text colors and icon, and captures the measured view through its drawing cache. The
 * i-th bitmap goes into the i-th view id of forecastViewList, so the order of that list sets the
 * slot order.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Collections
import ru.fenroria.news.lib.weather.R

/**
 * forecastViewList holds RemoteViews image view ids, one per forecast slot, and its size caps how
 * many forecasts are drawn.
 */
abstract class BaseForecastWidget(widgetId: Int,
                                  private val forecastViewList: List<Int>) : WeatherWidgetRenderer(widgetId) {
    /**
     * Compares an hourly forecast title with DayPart names to pick a label, and any other title,
     * null included, gets the night label.
     */
    private fun getDayPartRes(dayPart: String?): Int = when (dayPart) {
        DayPart.MORNING.toString() -> R.string.morning
        DayPart.NOON.toString() -> R.string.day
        DayPart.EVENING.toString() -> R.string.evening
        else -> R.string.night
    }

    @SuppressLint("InflateParams")
    protected fun createForecastBitmaps(widgetConfig: WidgetConfig,
                                        widgetData: WidgetData,
                                        context: Context): List<Bitmap> {
        val forecastBitmaps = ArrayList<Bitmap>()
        // widgetData must be a ForecastWidgetData, or the cast throws ClassCastException.
        val widgetForecasts = if (widgetConfig.isForecastDays()) {
            (widgetData as ForecastWidgetData).forecastsDays
        } else {
            (widgetData as ForecastWidgetData).forecastsHours
        }
        // With no forecasts there are no bitmaps, so applyForecastBitmaps leaves every slot as it
        // was.
        if (widgetForecasts.isEmpty()) {
            return Collections.emptyList()
        }
        val iconSet = createIconSet(widgetConfig)
        // For example, 7 daily forecasts and 5 view ids give 5 bitmaps, while 3 forecasts and 5
        // ids give 3 and leave the last two slots untouched.
        val iconCount = Math.min(widgetForecasts.size, forecastViewList.size)
        for (i in 0 until iconCount) {
            val forecast = widgetForecasts[i]
            val forecastView = LayoutInflater.from(
                    context).inflate(R.layout.view_widget_forecast, null, false)
            val date = forecastView.findViewById<TextView>(R.id.date)!!
            val temperature = forecastView.findViewById<TextView>(R.id.forecastTemperature)!!
            val weatherIcon = forecastView.findViewById<ImageView>(R.id.weatherIcon)!!
            if (widgetConfig.isDarkTheme()) {
                date.setTextColor(ContextCompat.getColor(context, R.color.widget_text_color_dark))
                temperature.setTextColor(ContextCompat.getColor(context, R.color.widget_text_color_dark))
            } else {
                date.setTextColor(ContextCompat.getColor(context, R.color.widget_text_color_light))
                temperature.setTextColor(ContextCompat.getColor(context, R.color.widget_text_color_light))
            }
            // Daily forecasts show their title as is, while hourly ones treat the title as a
            // day-part name and show its localized label.
            date.text = if (widgetConfig.isForecastDays()) forecast.title else context.resources.getString(
                    getDayPartRes(forecast.title))
            weatherIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, IconUtils.getIconResource(forecast.icon, iconSet)))
            // Icons are tinted only when tint and dark theme are both on, so a light theme keeps
            // the drawable's own colors.
            if (widgetConfig.isTintEnabled() && widgetConfig.isDarkTheme()) {
                weatherIcon.setColorFilter(ContextCompat.getColor(context, R.color.widget_text_color_dark),
                        PorterDuff.Mode.SRC_IN)
            }
            temperature.text = TemperatureFormatter.format("${forecast.count}")
            // Lay the inflated view out off-screen and capture it as a bitmap
            forecastView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            // UNSPECIFIED specs let the view take its content size, and a layout at that size must
            // come before the drawing cache can have non-zero dimensions.
            forecastView.layout(0, 0,
                    forecastView.measuredWidth, forecastView.measuredHeight)
            // The drawing cache is read only after measure and layout, so the bitmap reflects the
            // final text, colors and icon.
            forecastView.isDrawingCacheEnabled = true
            forecastBitmaps.add(forecastView.drawingCache)
        }
        return forecastBitmaps
    }

    protected fun getForecastViewList(): List<Int> = forecastViewList
    protected fun applyForecastBitmaps(widgetData: WidgetData,
                                       widgetConfig: WidgetConfig,
                                       remoteViews: RemoteViews,
                                       context: Context) {
        val forecastBitmaps = createForecastBitmaps(widgetConfig, widgetData, context)
        for (i in forecastBitmaps.indices) {
            // Index i of both lists refers to the same slot, because the bitmap count never
            // exceeds forecastViewList's size.
            remoteViews.setImageViewBitmap(forecastViewList[i], forecastBitmaps[i])
        }
    }

}
