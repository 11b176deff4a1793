package unnamed

import android.content.Intent
import com.github.terrakok.cicerone.androidx.ActivityScreen

/**
 * The screens of the weather settings and of the widgets' settings.
 */
object WidgetScreens {

    /** The user's weather cities (add, remove, reorder, choose): WeatherSettingsActivity. */
    fun cities(): ActivityScreen = ActivityScreen("weather_cities") {
        Intent().setClassName(it, "ru.fenroria.news.lib.weather.presentation.ui.activity.WeatherSettingsActivity")
    }
}
