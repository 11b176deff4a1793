/*
 * Declares the 4x1 size; all loading, drawing and scheduling come from NewsWidgetProvider with
 * Widget4x1.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.provider

import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType

/**
 * Provider of the 4x1 news widget.
 */
class NewsWidgetProvider4x1 : NewsWidgetProvider() {
    override val widgetType: NewsWidgetType = NewsWidgetType.Widget4x1
}
