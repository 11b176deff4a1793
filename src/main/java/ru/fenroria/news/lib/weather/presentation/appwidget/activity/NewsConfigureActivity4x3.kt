/*
 * Configures the 4x3 widget, always with the 4x3 configuration screen, whatever the app variant.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.activity

import unnamed.NewsWidgetScreens as WidgetScreens

class NewsConfigureActivity4x3 : NewsConfigureActivity() {
    override fun getWidgetConfigScreen(widgetId: Int) = WidgetScreens.configScreen4x3(widgetId)
}
