/*
 * Shows the current weather for one city in an inflated layout and lets narrow screens collapse or
 * expand a block of secondary details. bind looks up every child view. It then either fills the
 * main and detail rows from a WeatherInfo or, when that is null, shows only the city name and an
 * error text. Details are first written as text, and updateExpandedViews then shows or hides each
 * detail group by whether its text is empty, so the details must be bound before it runs. A tap on
 * the container is offered to an optional OnExpandClickListener, which may take it over; otherwise
 * the view flips its own expanded flag.
 */
package ru.fenroria.news.lib.weather.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import java.text.DecimalFormat
import java.util.Locale
import ru.fenroria.news.lib.weather.R
import unnamed.CloudIconSet
import unnamed.City2
import unnamed.DateUtils
import unnamed.IconUtils
import unnamed.TemperatureFormatter
import unnamed.WaterInfo
import unnamed.WeatherInfo

class CurrentWeatherView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * The pattern "#.#" keeps at most one fractional digit and drops a trailing zero, so 3.0
     * becomes "3" and 0.5 stays "0.5", using the default locale's decimal separator.
     */
    private val decimalFormat = DecimalFormat("#.#")
    /**
     * All child views are nullable and are assigned only in bind. Every use goes through ?., so
     * calls made before bind leave the UI unchanged.
     */
    private var containerView: ConstraintLayout? = null
    private var cityTitle: TextView? = null
    private var temperature: TextView? = null
    private var description: TextView? = null
    private var feelsLike: TextView? = null
    private var weatherIcon: ImageView? = null
    private var tempTrend: ImageView? = null
    private var tempTrendDown: ImageView? = null
    private var windTitle: TextView? = null
    private var windIcon: ImageView? = null
    private var pressureTitle: TextView? = null
    private var humidityTitle: TextView? = null
    private var sunriseValue: TextView? = null
    private var dayLengthValue: TextView? = null
    private var precipitationValue: TextView? = null
    private var uvIndexValue: TextView? = null
    private var solarRadiationValue: TextView? = null
    private var radiationValue: TextView? = null
    private var waterTitle: TextView? = null
    private var waterValue: TextView? = null
    private var magneticValue: TextView? = null
    private var updateTimeView: TextView? = null
    private var errorTextView: TextView? = null
    private var uvGroup: Group? = null
    private var radiationGroup: Group? = null
    private var radGroup: Group? = null
    private var humidityIcon: ImageView? = null
    private var precipitationGroup: Group? = null
    private var waterGroup: Group? = null
    private var pressureIcon: ImageView? = null
    private var expanderIcon: ImageView? = null
    private var expandableArea: Group? = null
    /**
     * Read once at construction from a resource bool. When is_large_width is false, the expander
     * is shown and the container can be tapped.
     */
    private val isSmallWidth = !context.resources.getBoolean(R.bool.is_large_width)
    private var expandListener: OnExpandClickListener? = null
    /**
     * Current expanded state. bind sets it, and toggleExpanded flips it unless the listener takes
     * the tap.
     */
    private var expanded = false

    /**
     * onExpandRequested receives the state before the toggle. Returning true means the listener
     * handled the tap, and the view keeps its expanded state unchanged.
     */
    interface OnExpandClickListener {
        fun onExpandRequested(isExpanded: Boolean): Boolean
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_current_weather, this, true)
    }

    /**
     * Clickability is switched off before toggling. When the toggle goes ahead,
     * updateExpandedViews switches it back on for narrow screens once the new state is applied.
     */
    private fun onContainerClick(v: View) {
        containerView?.isClickable = false
        toggleExpanded()
    }

    /**
     * Resolves every child view again on each call and then fills the content. isExpanded replaces
     * any state kept from an earlier toggle.
     */
    fun bind(city: City2, weather: WeatherInfo?, isExpanded: Boolean) {
        expanded = isExpanded

        containerView = findViewById(R.id.currentWeatherContainer)
        cityTitle = findViewById(R.id.cityTitle)
        temperature = findViewById(R.id.temperature)
        description = findViewById(R.id.description)
        feelsLike = findViewById(R.id.feelsLike)
        weatherIcon = findViewById(R.id.weatherIconWeb)
        tempTrend = findViewById(R.id.tempTrend)
        tempTrendDown = findViewById(R.id.tempTrendDown)
        windTitle = findViewById(R.id.windTitle)
        windIcon = findViewById(R.id.windIcon)
        pressureTitle = findViewById(R.id.pressureTitle)
        humidityTitle = findViewById(R.id.humidityTitle)
        sunriseValue = findViewById(R.id.sunriseValue)
        dayLengthValue = findViewById(R.id.dayLengthValue)
        precipitationValue = findViewById(R.id.precipitationValue)
        uvIndexValue = findViewById(R.id.uvIndexValue)
        solarRadiationValue = findViewById(R.id.solarRadiationValue)
        radiationValue = findViewById(R.id.radiationValue)
        waterTitle = findViewById(R.id.waterTitle)
        waterValue = findViewById(R.id.waterValue)
        magneticValue = findViewById(R.id.magnetic)
        updateTimeView = findViewById(R.id.updateTime)
        errorTextView = findViewById(R.id.errorTextView)
        uvGroup = findViewById(R.id.uvGroup)
        radiationGroup = findViewById(R.id.radiationGroup)
        radGroup = findViewById(R.id.radGroup)
        humidityIcon = findViewById(R.id.humidityIcon)
        precipitationGroup = findViewById(R.id.precipitationGroup)
        waterGroup = findViewById(R.id.waterGroup)
        pressureIcon = findViewById(R.id.pressureIcon)
        expanderIcon = findViewById(R.id.expander)
        expandableArea = findViewById(R.id.expandableArea)

        if (weather != null) {
            // This must come before bindMain. It makes both trend arrows visible, and bindMain
            // then hides the one that does not apply.
            setContentVisible(true)
            bindMain(city, weather)
            bindDetails(weather)
            containerView?.setOnClickListener {
                onContainerClick(it)
            }
            // This runs after setContentVisible(true) has made expandableArea visible, so a
            // collapsed card is hidden again here. It also runs after bindDetails, so empty detail
            // texts can hide their groups.
            updateExpandedViews()
        } else {
            // With no data, only the city name remains, the error text is shown and taps are
            // ignored.
            cityTitle?.text = city.name()
            setContentVisible(false)
            containerView?.isClickable = false
        }
    }

    /**
     * Each optional detail gets an empty string when its value is zero or less.
     * updateExpandedViews reads empty text as a signal to hide that group, so these blanks are
     * what remove rows.
     */
    private fun bindDetails(weather: WeatherInfo) {
        sunriseValue?.text =
            context.getString(R.string.sunrise, weather.sunrise, weather.sunset)
        dayLengthValue?.text = weather.lengthDayHuman
        precipitationValue?.text = if (weather.precipValue > 0f) {
            context.getString(R.string.precipitation, decimalFormat.format(weather.precipValue))
        } else {
            ""
        }
        uvIndexValue?.text = if (weather.uvIndex > 0) {
            weather.uvIndex.toString()
        } else {
            ""
        }

        solarRadiationValue?.text = if (weather.solarRadiation > 0) {
            context.getString(R.string.radiation, weather.solarRadiation)
        } else {
            ""
        }

        radiationValue?.text = if (weather.radiation > 0) {
            context.getString(R.string.radiation_value, weather.radiation)
        } else {
            ""
        }

        // An empty water list blanks both texts, which later hides waterGroup. setWaterData needs
        // at least one entry.
        if (weather.water.isNotEmpty()) {
            setWaterData(weather.water)
        } else {
            waterTitle?.text = ""
            waterValue?.text = ""
        }

        magneticValue?.text = weather.magneticStatus

        updateTimeView?.text = context.getString(
            R.string.updated_at,
            DateUtils.formatTime(weather.updatedAt)
        )
    }

    /**
     * Temperatures are rounded before formatting, so 21.6 is shown as 22.
     */
    private fun bindMain(city: City2, weather: WeatherInfo) {
        cityTitle?.text = city.name()
        temperature?.text = TemperatureFormatter.format(
            context.getString(R.string.temperature, Math.round(weather.temperature)),
        )
        description?.text = IconUtils.formatText(
            context.getString(R.string.description, weather.cloud, weather.precipitation)
        )
        feelsLike?.text = context.getString(
            R.string.feel_temperature,
            TemperatureFormatter.format(
                context.getString(R.string.temperature, Math.round(weather.feelsLike))
            )
        )
        weatherIcon?.setImageResource(IconUtils.getIconResource(weather.iconKey, CloudIconSet()))

        // -1 shows only the down arrow, 1 shows only the up arrow, and any other value hides both.
        // INVISIBLE keeps the arrows' space, so the layout does not shift.
        when (weather.temperatureTrend) {
            -1 -> {
                tempTrend?.visibility = INVISIBLE
                tempTrendDown?.visibility = VISIBLE
            }

            1 -> {
                tempTrend?.visibility = VISIBLE
                tempTrendDown?.visibility = INVISIBLE
            }

            else -> {
                tempTrend?.visibility = INVISIBLE
                tempTrendDown?.visibility = INVISIBLE
            }
        }

        // A speed of zero shows the calm text with a fixed icon. Otherwise the direction is
        // upper-cased for the text and lower-cased for IconUtils.getWindIcon, so "nw" is shown as
        // "NW".
        if (weather.windSpeed == 0) {
            windTitle?.setText(R.string.calm)
            windIcon?.setImageResource(R.drawable.ic_wind_24dp)
        } else {

            val windText = context.getString(
                R.string.wind_speed_dir,
                weather.windSpeed,
                weather.windDir.uppercase(Locale.ROOT)
            )
            windTitle?.text = windText
            windIcon?.setImageBitmap(
                IconUtils.getWindIcon(
                    context,
                    weather.windDir.lowercase(Locale.ROOT)
                )
            )
        }

        pressureTitle?.text = context.getString(
            R.string.pressure,
            weather.pressure
        )
        // Zero humidity is treated as missing and shows the no-data text rather than a percentage.
        humidityTitle?.text = if (weather.humidity == 0) {
            context.getString(R.string.no_data)
        } else {
            context.getString(R.string.percent, weather.humidity)
        }
    }

    /**
     * Turning content off hides the main views and every detail group. Turning it on shows the
     * main views but leaves the detail groups for updateExpandedViews to decide.
     */
    private fun setContentVisible(contentVisible: Boolean) {
        var visibility = VISIBLE
        if (contentVisible) {
            errorTextView?.visibility = GONE
        } else {
            errorTextView?.visibility = VISIBLE
            uvGroup?.visibility = GONE
            radiationGroup?.visibility = GONE
            radGroup?.visibility = GONE
            precipitationGroup?.visibility = GONE
            waterGroup?.visibility = GONE
            visibility = GONE
        }
        weatherIcon?.visibility = visibility
        temperature?.visibility = visibility
        tempTrend?.visibility = visibility
        tempTrendDown?.visibility = visibility
        description?.visibility = visibility
        feelsLike?.visibility = visibility
        windIcon?.visibility = visibility
        windTitle?.visibility = visibility
        humidityIcon?.visibility = visibility
        humidityTitle?.visibility = visibility
        pressureTitle?.visibility = visibility
        pressureIcon?.visibility = visibility
        expanderIcon?.visibility = visibility
        expandableArea?.visibility = visibility

    }

    /**
     * The listener sees the state before the flip. If it returns true, the flag and the views stay
     * as they are.
     */
    private fun toggleExpanded() {
        if (expandListener?.onExpandRequested(expanded) == true) {
            return
        }

        expanded = !expanded
        updateExpandedViews()
    }

    /**
     * When expanded, this shows the area plus each detail group whose value text is non-empty;
     * when collapsed, it hides them all. The expander and tappability depend only on isSmallWidth,
     * so on wide screens a tap never toggles the card.
     */
    private fun updateExpandedViews() {
        if (expanded) {
            expandableArea?.visibility = VISIBLE
            if (precipitationValue?.text?.isEmpty() == true) {
                precipitationGroup?.visibility = GONE
            } else {
                precipitationGroup?.visibility = VISIBLE
            }
            if (uvIndexValue?.text?.isEmpty() == true) {
                uvGroup?.visibility = GONE
            } else {
                uvGroup?.visibility = VISIBLE
            }
            if (solarRadiationValue?.text?.isEmpty() == true) {
                radiationGroup?.visibility = GONE
            } else {
                radiationGroup?.visibility = VISIBLE
            }
            if (radiationValue?.text?.isEmpty() == true) {
                radGroup?.visibility = GONE
            } else {
                radGroup?.visibility = VISIBLE
            }
            if (waterTitle?.text?.isEmpty() == true) {
                waterGroup?.visibility = GONE
            } else {
                waterGroup?.visibility = VISIBLE
            }
        } else {
            expandableArea?.visibility = GONE
            uvGroup?.visibility = GONE
            radiationGroup?.visibility = GONE
            radGroup?.visibility = GONE
            precipitationGroup?.visibility = GONE
            waterGroup?.visibility = GONE
        }

        if (isSmallWidth) {
            expanderIcon?.visibility = VISIBLE
            containerView?.isClickable = true
        } else {
            expanderIcon?.visibility = GONE
            containerView?.isClickable = false
        }
    }

    fun setOnExpandClickListener(listener: OnExpandClickListener?) {
        expandListener = listener
    }

    /**
     * Builds two parallel columns. The titles hold each water body's name followed by one label
     * line per measurement present. Each value starts with a newline, so it lines up with its
     * label below the name. For example, one entry with title T, temperature 12 and no level or
     * waves gives titles "T\n<temp label>" and values "\n<12 formatted>".
     */
    private fun setWaterData(list: List<WaterInfo>) {
        val sbTitle = StringBuilder()
        val sbValue = StringBuilder()
        list.forEach {
            sbTitle.append(it.title)
            if (it.temperature > 0) {
                sbTitle.append("\n").append(context.getString(R.string.water_temperature_title))
                sbValue.append("\n")
                    .append(context.getString(R.string.temperature, it.temperature))
            }
            if (it.level > 0) {
                sbTitle.append("\n").append(context.getString(R.string.water_level_title))
                sbValue.append("\n").append(context.getString(R.string.water_level, it.level))
            }
            // Wave height is shown only when the maximum is positive and greater than the minimum,
            // printed as min and max with at most one decimal.
            if (it.waveHeightMax > 0 && it.waveHeightMax > it.waveHeightMin) {
                sbTitle.append("\n").append(context.getString(R.string.wave_height_title))
                sbValue.append("\n")
                    .append(
                        context.getString(
                            R.string.wave_height,
                            decimalFormat.format(it.waveHeightMin),
                            decimalFormat.format(it.waveHeightMax)
                        )
                    )
            }
            sbTitle.append("\n\n")
            sbValue.append("\n\n")
        }

        // drop the trailing "\n\n" separator
        val titleText = sbTitle.toString()
        // Cutting two characters relies on every entry ending with "\n\n" and on the list being
        // non-empty, which bindDetails checks before calling.
        waterTitle?.text = titleText.substring(0, titleText.length - 2)

        val valueText = sbValue.toString()
        waterValue?.text = valueText.substring(0, valueText.length - 2)
    }
}
