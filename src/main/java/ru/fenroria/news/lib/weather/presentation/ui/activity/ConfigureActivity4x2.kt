package ru.fenroria.news.lib.weather.presentation.ui.activity

import unnamed.WidgetScreens
import com.github.terrakok.cicerone.androidx.FragmentScreen as vj3

class ConfigureActivity4x2 : ConfigureActivity() {

    /**
     * Opens the 4x2 widget configuration screen for this widget id.
     */
    override fun getWidgetConfigScreen(widgetId: Int): vj3 {
        return WidgetScreens.configScreen4x2(widgetId)
    }
}
