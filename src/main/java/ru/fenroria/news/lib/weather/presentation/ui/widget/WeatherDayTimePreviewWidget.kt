/*
 * Shows a compact hourly-forecast preview with just a temperature and a weather icon, where the
 * caller chooses the temperature text colour.
 */
package ru.fenroria.news.lib.weather.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import ru.fenroria.news.lib.weather.R
import unnamed.CloudIconSet
import androidx.core.content.ContextCompat
import unnamed.HourForecast
import unnamed.IconUtils
import unnamed.TemperatureFormatter

class WeatherDayTimePreviewWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attributeSet, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_weather_day_time_preview, this, true)
    }

    /**
     * The colour resource is resolved on every call through the widget's context, and only the
     * temperature text is tinted. Because of !!, both ids must exist in the inflated layout.
     */
    fun bindItemWithColor(item: HourForecast, @ColorRes colorResId: Int) {
        val temperature = TemperatureFormatter
            .format(context.getString(R.string.temperature, item.temperature))
        val imageResource = IconUtils.getIconResource(item.icon, CloudIconSet())
        findViewById<TextView>(R.id.temperature)!!.apply {
            text = temperature
            setTextColor(ContextCompat.getColor(this@WeatherDayTimePreviewWidget.context, colorResId))
        }
        findViewById<ImageView>(R.id.image)!!.setImageResource(imageResource)
    }
}
