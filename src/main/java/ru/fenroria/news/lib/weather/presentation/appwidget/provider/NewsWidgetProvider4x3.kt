/*
 * Declares the 4x3 size; all loading, drawing and scheduling come from NewsWidgetProvider with
 * Widget4x3.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.provider

import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType

/**
 * Provider of the 4x3 news widget.
 */
class NewsWidgetProvider4x3 : NewsWidgetProvider() {
    override val widgetType: NewsWidgetType = NewsWidgetType.Widget4x3
}
