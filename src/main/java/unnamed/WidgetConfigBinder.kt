/*
 * Binds a widget settings layout to a WidgetConfig. bind copies the config into a builder, fills
 * in the switches, the seek bar, the city text and the update-frequency label, and then attaches
 * listeners. Each user change writes into the builder and at once passes a freshly built config to
 * WidgetBinderListener.onConfigChanged. The builder is lateinit, so bind or showConfig must run
 * before setOpacity, setFrequency or any handler fires. The week-forecast switch and the opacity
 * divider are shown only for the 4x1 forecast and 4x2 widget types.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.ui.fragment.FrequencyDialog

open class WidgetConfigBinder(
    private val viewGroup: ViewGroup,
    private val listener: WidgetBinderListener,
    private val fragmentManager: FragmentManager
) {

    /**
     * A new builder replaces this one on every bind, so edits made before a rebind are not carried
     * over.
     */
    private lateinit var configBuilder: WidgetConfig.WidgetConfigBuilder

    fun bind(widgetConfig: WidgetConfig) {
        configBuilder = WidgetConfig.WidgetConfigBuilder(widgetConfig.type)
        configBuilder.copyFrom(widgetConfig)
        // Setting isChecked before the listener is attached keeps the initial fill from reporting
        // a change on the first bind.
        viewGroup.findViewById<Switch>(R.id.blackWhiteIcons)!!.isChecked = widgetConfig.blackWhiteIcons
        viewGroup.findViewById<Switch>(R.id.blackWhiteIcons)!!.setOnCheckedChangeListener(::onBlackWhiteChanged)

        viewGroup.findViewById<Switch>(R.id.lightBackground)!!.isChecked = widgetConfig.lightBackground
        viewGroup.findViewById<Switch>(R.id.lightBackground)!!.setOnCheckedChangeListener(::onLightBackgroundChanged)

        viewGroup.findViewById<Switch>(R.id.showUpdateTime)!!.isChecked = widgetConfig.showUpdateTime
        viewGroup.findViewById<Switch>(R.id.showUpdateTime)!!.setOnCheckedChangeListener(::onShowUpdateTimeChanged)

        viewGroup.findViewById<SeekBar>(R.id.opacitySeekBar)!!.progress = widgetConfig.opacity
        viewGroup.findViewById<SeekBar>(R.id.opacitySeekBar)!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags are reported; setting progress in code, as bind does, is
                // ignored.
                if (fromUser) {
                    configBuilder.setOpacity(progress)
                    notifyListener()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })

        val isWidgetForecast = widgetConfig.type == WidgetType.Widget4x1Forecast || widgetConfig.type == WidgetType.Widget4x2
        viewGroup.findViewById<View>(R.id.showWeekForecast)!!.visible = isWidgetForecast
        viewGroup.findViewById<View>(R.id.opacityDivider)!!.visible = isWidgetForecast

        // For any other widget type the week-forecast switch stays hidden and gets no listener.
        if (isWidgetForecast) {
            viewGroup.findViewById<Switch>(R.id.showWeekForecast)!!.isChecked = widgetConfig.showWeekForecast
            viewGroup.findViewById<Switch>(R.id.showWeekForecast)!!.setOnCheckedChangeListener(::onShowWeekForecastChanged)
        }

        viewGroup.findViewById<TextView>(R.id.city)!!.text = widgetConfig.cityName

        val frequencies = viewGroup.resources.getStringArray(R.array.refresh_frequency)
        // Update intervals in seconds map to refresh_frequency labels: 900, 1800 and 3600 pick
        // entries 0 to 2, and any other value, for example 7200, shows entry 3.
        viewGroup.findViewById<TextView>(R.id.update)!!.text = when (widgetConfig.updateFrequency) {
            900 -> frequencies[0]
            1800 -> frequencies[1]
            3600 -> frequencies[2]
            else -> frequencies[3]
        }
        viewGroup.findViewById<TextView>(R.id.update)!!.setOnClickListener(::showFrequencyDialog)
        viewGroup.findViewById<TextView>(R.id.city)!!.setOnClickListener(::onCityClicked)
    }

    private fun notifyListener() {
        // Every notification builds a new config from the builder's current state.
        listener.onConfigChanged(configBuilder.build())
    }

    private fun onBlackWhiteChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        configBuilder.setBlackWhiteIcons(isChecked)
        notifyListener()
    }

    private fun onLightBackgroundChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        configBuilder.setLightBackground(isChecked)
        notifyListener()
    }

    private fun onShowUpdateTimeChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        configBuilder.setShowUpdateTime(isChecked)
        notifyListener()
    }

    private fun onShowWeekForecastChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        configBuilder.setShowWeekForecast(isChecked)
        notifyListener()
    }

    private fun showFrequencyDialog(view: View?) {
        // A fresh dialog is created on each click and shown under a fixed tag; its result is not
        // read in this method.
        val frequencyDialog = FrequencyDialog()
        frequencyDialog.show(fragmentManager, "Frequency Dialog")
    }

    private fun onCityClicked(view: View?) {
        listener.openCitySelection()
    }

    fun setOpacity(opacity: Int) {
        // Unlike the seek-bar path, this calls setOpacityValue and leaves the seek bar's position
        // unchanged.
        configBuilder.setOpacityValue(opacity)
        notifyListener()
    }

    /** The settings screen's name for [bind]. */
    fun showConfig(widgetConfig: WidgetConfig) = bind(widgetConfig)

    /** The frequency dialog's choice (seconds): shown and passed on like the other settings. */
    fun setFrequency(seconds: Int) {
        configBuilder.setFrequency(seconds)
        val frequencies = viewGroup.resources.getStringArray(R.array.refresh_frequency)
        val values = viewGroup.resources.getIntArray(R.array.refresh_value)
        // The position of seconds in refresh_value picks the matching refresh_frequency label. If
        // seconds is absent, indexOf gives -1 and getOrElse falls back to the last label; for
        // example, 7200 shows the final entry.
        viewGroup.findViewById<TextView>(R.id.update)!!.text =
            frequencies.getOrElse(values.indexOf(seconds)) { frequencies.last() }
        notifyListener()
    }

    /**
     * The host implements this to receive each rebuilt config and each request to choose a city.
     */
    interface WidgetBinderListener {
        fun onConfigChanged(widgetConfig: WidgetConfig)

        fun openCitySelection()
    }
}
