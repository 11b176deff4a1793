/*
 * Binds a settings panel for a news widget and reports each user edit as a freshly built config.
 * bind seeds a builder from the given config and fills in the refresh-rate label and the
 * update-time switch. Switch toggles and onFrequencyClicked change that builder and then send a
 * newly built config to the listener. bind must run before onFrequencyClicked, because the builder
 * is only created there.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.fragment

import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.ui.fragment.FrequencyDialog

class NewsWidgetConfigViewHolder(
    private val viewGroup: ViewGroup,
    private val listener: Listener,
    private val fm: FragmentManager) {

    interface Listener {

        fun onConfigStateChanged(config: NewsWidgetConfig)

    }

    /**
     * This builder accumulates edits across calls until the next bind replaces it with one seeded
     * from the new config. Using it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var configBuilder: NewsWidgetConfig.Builder

    fun bind(widgetConfig: NewsWidgetConfig) {
        configBuilder = NewsWidgetConfig.Builder(widgetConfig.id,
            widgetConfig.widgetType, widgetConfig.refreshRate,
            widgetConfig.isUpdateTimeVisible)

        val readArray = viewGroup.resources
            .getStringArray(R.array.refresh_frequency)

        // Only 900, 1800 and 3600 get their own entry. Any other rate, such as 0 or 7200, shows
        // the fourth entry, so the array needs at least four items.
        viewGroup.findViewById<TextView>(R.id.update)!!
            .text = when(widgetConfig.refreshRate) {
            900 -> readArray[0]
            1800 -> readArray[1]
            3600 -> readArray[2]
            else -> readArray[3]
        }

        viewGroup.findViewById<TextView>(R.id.update)!!
            .setOnClickListener {
                // The click only opens the dialog and does not touch the builder; the rate changes
                // only when onFrequencyClicked is called.
                FrequencyDialog().show(fm, "Frequency Dialog")
            }

        // On a first bind no change listener is attached yet, so setting the initial value here
        // sends no update.
        viewGroup.findViewById<Switch>(R.id.showUpdateTime)!!
            .isChecked = widgetConfig.isUpdateTimeVisible

        viewGroup.findViewById<Switch>(R.id.showUpdateTime)!!
            .setOnCheckedChangeListener({ _, isChecked ->
                configBuilder.setUpdateTimeVisible(isChecked)

                notifyUpdates()
            })
    }

    /**
     * This method updates only the builder and the listener; the label set in bind keeps showing
     * the old rate text.
     */
    fun onFrequencyClicked(refreshRate: Int) {
        configBuilder.setRefreshRate(refreshRate)

        notifyUpdates()
    }

    private fun notifyUpdates() {
        listener.onConfigStateChanged(configBuilder.build())
    }

}
