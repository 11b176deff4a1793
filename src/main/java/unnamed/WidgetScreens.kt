/*
 * Builds Cicerone screens for the weather cities list and for the settings fragment of each
 * weather widget size. Widget screens carry the widget id in their key, and cities() names its
 * activity by a class-name string.
 */
package unnamed

import android.content.Intent
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.fenroria.news.lib.weather.presentation.ui.fragment.ConfigureWidgetFragment

/**
 * The screens of the weather settings and of the widgets' settings.
 */
object WidgetScreens {

    /** The user's weather cities (add, remove, reorder, choose): WeatherSettingsActivity. */
    fun cities(): ActivityScreen = ActivityScreen("weather_cities") {
        // it is the Context Cicerone passes; naming the class by string means
        // WeatherSettingsActivity needs no import here.
        Intent().setClassName(it, "ru.fenroria.news.lib.weather.presentation.ui.activity.WeatherSettingsActivity")
    }

    /** The settings of a weather widget being placed (or changed), by its size. */
    fun configScreen2x1(widgetId: Int) = weatherConfig(WidgetType.Widget2x1, widgetId)

    fun configScreen4x1(widgetId: Int) = weatherConfig(WidgetType.Widget4x1Forecast, widgetId)

    fun configScreen4x1Info(widgetId: Int) = weatherConfig(WidgetType.Widget4x1Info, widgetId)

    fun configScreen4x2(widgetId: Int) = weatherConfig(WidgetType.Widget4x2, widgetId)

    /**
     * The key includes widgetId, so two widgets' settings screens differ, e.g.
     * weather_widget_config_12 and weather_widget_config_13.
     */
    private fun weatherConfig(type: WidgetType, widgetId: Int) = FragmentScreen("weather_widget_config_$widgetId") {
        ConfigureWidgetFragment.newInstance(type, widgetId)
    }
}
