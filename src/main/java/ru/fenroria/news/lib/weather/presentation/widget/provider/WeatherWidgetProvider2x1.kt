/*
 * Binds WeatherWidgetProvider to WidgetType.Widget2x1; all behavior is inherited.
 */
package ru.fenroria.news.lib.weather.presentation.widget.provider

import unnamed.WidgetType

class WeatherWidgetProvider2x1 : WeatherWidgetProvider() {
    override val widgetType: WidgetType = WidgetType.Widget2x1
}
