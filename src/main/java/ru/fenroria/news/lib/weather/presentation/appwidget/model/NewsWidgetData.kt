/*
 * Pairs a widget configuration with its optional list of news items to display.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.model

open class NewsWidgetData (
    val config: NewsWidgetConfig,
    val data: List<NewsDetailsWidget>? = null
) {
    companion object {
        fun empty() = NewsDetailsWidget(0)
    }
}
