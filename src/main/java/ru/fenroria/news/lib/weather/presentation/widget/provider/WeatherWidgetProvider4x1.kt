/*
 * Binds WeatherWidgetProvider to WidgetType.Widget4x1Forecast; all behavior is inherited.
 */
package ru.fenroria.news.lib.weather.presentation.widget.provider

import unnamed.WidgetType

class WeatherWidgetProvider4x1 : WeatherWidgetProvider() {
    override val widgetType: WidgetType = WidgetType.Widget4x1Forecast
}
