/*
 * Shows a city, a temperature and a weather icon from a WeatherInfo. The layout and its child
 * views are set up once in init, and bind can be called repeatedly, each call replacing text, icon
 * and click listener.
 */
package ru.fenroria.news.lib.news.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.fenroria.news.lib.news.R
import unnamed.WeatherIconMapper
import unnamed.WeatherInfo

class DigestWeatherView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var title: TextView? = null
    var temperature: TextView? = null
    var weatherIcon: ImageView? = null

    var container: ConstraintLayout? = null

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.view_weather, this, true)
        title = layout.findViewById(R.id.title)
        temperature = layout.findViewById(R.id.temperature)
        weatherIcon = layout.findViewById(R.id.weatherIcon)
        container = layout.findViewById(R.id.container)

    }

    fun bind(
        weatherData: WeatherInfo, clickListener: OnClickListener
    ) {
        title?.text = weatherData.city
        // The temperature goes through toInt before formatting, so for a Double value 23.8 shows
        // as 23 and -0.6 as 0. The resulting string is then passed through
        // WeatherIconMapper.formatTemperature.
        temperature?.text = WeatherIconMapper.formatTemperature(
            context.getString(R.string.temperature, weatherData.temperature.toInt())
        )
        weatherIcon?.setImageResource(WeatherIconMapper.getWeatherIcon(weatherData.iconKey))
        container?.setOnClickListener(clickListener)
    }
}
