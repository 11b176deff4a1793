/*
 * Supplies the 2x1 widget's configuration screen to the shared configure flow, passing the widget
 * id along.
 */
package ru.fenroria.news.lib.weather.presentation.ui.activity

import unnamed.WidgetScreens
import com.github.terrakok.cicerone.androidx.FragmentScreen

class ConfigureActivity2x1 : ConfigureActivity() {

    override fun getWidgetConfigScreen(widgetId: Int): FragmentScreen {
        return WidgetScreens.configScreen2x1(widgetId)
    }
}
