/*
 * Draws one time-of-day slot of an hourly forecast: temperature, weather icon, humidity, pressure
 * and wind, with a dimmed look for slots that have already passed. The two text colours and the
 * icon tint filter are resolved once in init. bindItem then looks up the child views on every call
 * and applies either the regular or the passed styling. setTitle sets the slot label, whose colour
 * bindItem also sets.
 */
package ru.fenroria.news.lib.weather.presentation.ui.widget

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import java.util.Locale
import ru.fenroria.news.lib.weather.R
import unnamed.CloudIconSet
import androidx.core.content.ContextCompat
import unnamed.HourForecast
import unnamed.IconUtils
import unnamed.TemperatureFormatter

class WeatherDayTimeFullWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attributeSet, defStyleAttr) {

    private val regularColor: Int
    private val passedColor: Int
    /**
     * SRC_ATOP paints the overlay colour only over the icon's non-transparent pixels. This tints
     * the glyph without filling its background.
     */
    private val passedOverlayFilter: ColorFilter

    init {
        LayoutInflater.from(context).inflate(R.layout.view_weather_day_time, this, true)
        regularColor = ContextCompat.getColor(context, R.color.weather_regular)
        passedColor = ContextCompat.getColor(context, R.color.weather_passed)
        passedOverlayFilter =
            PorterDuffColorFilter(
                ContextCompat.getColor(context, R.color.weather_passed_overlay),
                PorterDuff.Mode.SRC_ATOP
            )
    }

    /**
     * Every findViewById uses !!, so this throws if the inflated layout lacks any of these ids.
     * The wind text is the calm string for speed 0; otherwise it shows the speed with the
     * direction lower-cased.
     */
    fun bindItem(item: HourForecast, isPassed: Boolean) {
        val temperature = TemperatureFormatter
            .format(context.getString(R.string.temperature, item.temperature))
        val imageResource = IconUtils.getIconResource(item.icon, CloudIconSet())
        val humidity = context.getString(R.string.percent, item.humidity)
        val pressure = context.getString(R.string.pressure, item.pressure)
        val wind = when (item.windSpeed) {
            0 -> context.getString(R.string.calm)
            else -> context.getString(
                R.string.wind_speed_dir, item.windSpeed, item.windDir
                    .lowercase(Locale.ROOT)
            )
        }
        findViewById<TextView>(R.id.temperature)!!.text = temperature
        findViewById<ImageView>(R.id.image)!!.setImageResource(imageResource)
        findViewById<TextView>(R.id.humidity)!!.text = humidity
        findViewById<TextView>(R.id.pressure)!!.text = pressure
        findViewById<TextView>(R.id.wind)!!.text = wind

        val textColor = if (isPassed) {
            passedColor
        } else {
            regularColor
        }

        findViewById<TextView>(R.id.timeOfDay)!!.setTextColor(textColor)
        findViewById<TextView>(R.id.temperature)!!.setTextColor(textColor)
        findViewById<TextView>(R.id.humidity)!!.setTextColor(textColor)
        findViewById<TextView>(R.id.pressure)!!.setTextColor(textColor)
        findViewById<TextView>(R.id.wind)!!.setTextColor(textColor)
        // The filter is cleared on the other branch because a widget that was bound earlier as
        // passed would otherwise keep its dimmed icon.
        if (isPassed) {
            findViewById<ImageView>(R.id.image)!!.colorFilter = passedOverlayFilter
        } else {
            findViewById<ImageView>(R.id.image)!!.clearColorFilter()
        }
    }

    fun setTitle(@StringRes title: Int) {
        findViewById<TextView>(R.id.timeOfDay)!!.setText(title)
    }
}
