/*
 * Configures the 4x2 widget, using the list configuration screen when the stored app variant is
 * 478 and the plain 4x2 screen otherwise.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.activity

import unnamed.NewsWidgetScreens as WidgetScreens

class NewsConfigureActivity4x2 : NewsConfigureActivity() {
    override fun getWidgetConfigScreen(widgetId: Int) = if (preferencesFacade.getAppVariant() == 478) {
        WidgetScreens.listConfigScreen4x2(widgetId)
    } else WidgetScreens.configScreen4x2(widgetId)
}
