/*
 * Supplies the 4x2 widget's configuration screen to the shared configure flow, passing the widget
 * id along.
 */
package ru.fenroria.news.lib.weather.presentation.ui.activity

import unnamed.WidgetScreens
import com.github.terrakok.cicerone.androidx.FragmentScreen

class ConfigureActivity4x2 : ConfigureActivity() {

    override fun getWidgetConfigScreen(widgetId: Int): FragmentScreen {
        return WidgetScreens.configScreen4x2(widgetId)
    }
}
