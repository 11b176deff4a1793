/*
 * Maps each widget variant to its behavior. Each constant says how to wrap a config and a news
 * list into NewsWidgetData, which update strategy to build for an app widget id, and which layout
 * resource to use. Callers branch on the constant alone, so a new variant must implement all three
 * abstract methods.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.model

import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.appwidget.updateStrategy.NewsWidget4x1UpdateStrategy
import ru.fenroria.news.lib.weather.presentation.appwidget.updateStrategy.NewsWidget4x2UpdateStrategy
import ru.fenroria.news.lib.weather.presentation.appwidget.updateStrategy.NewsWidget4x3UpdateStrategy
import ru.fenroria.news.lib.weather.presentation.appwidget.updateStrategy.NewsWidgetUpdateStrategy

enum class NewsWidgetType {
    Widget4x1 {
        // Passes the list through unchanged, so data is non-null on this path even though the
        // constructor allows null.
        override fun createWidgetData(config: NewsWidgetConfig, newsDetailsWidgets: List<NewsDetailsWidget>): NewsWidgetData {
            return NewsWidgetData(config, newsDetailsWidgets)
        }

        // Builds a new strategy on every call, bound to the given app widget id.
        override fun getUpdateStrategy(appWidgetId: Int): NewsWidgetUpdateStrategy {
            return NewsWidget4x1UpdateStrategy(appWidgetId)
        }

        override fun getViewRes(): Int = R.layout.new_widget_4x1
    },
    Widget4x2 {
        override fun createWidgetData(config: NewsWidgetConfig, newsDetailsWidgets: List<NewsDetailsWidget>): NewsWidgetData {
            return NewsWidgetData(config, newsDetailsWidgets)
        }

        override fun getUpdateStrategy(appWidgetId: Int): NewsWidgetUpdateStrategy {
            return NewsWidget4x2UpdateStrategy(appWidgetId)
        }

        override fun getViewRes(): Int = R.layout.new_widget_4x2
    },
    Widget4x3 {
        override fun createWidgetData(config: NewsWidgetConfig, newsDetailsWidgets: List<NewsDetailsWidget>): NewsWidgetData {
            return NewsWidgetData(config, newsDetailsWidgets)
        }

        override fun getUpdateStrategy(appWidgetId: Int): NewsWidgetUpdateStrategy {
            return NewsWidget4x3UpdateStrategy(appWidgetId)
        }

        override fun getViewRes(): Int = R.layout.news_widget_4x3
    },
    Widget4x1FONTANKA {
        override fun createWidgetData(config: NewsWidgetConfig, newsDetailsWidgets: List<NewsDetailsWidget>): NewsWidgetData {
            return NewsWidgetData(config, newsDetailsWidgets)
        }

        // Uses the same strategy class as Widget4x3, and the same layout below.
        override fun getUpdateStrategy(appWidgetId: Int): NewsWidgetUpdateStrategy {
            return NewsWidget4x3UpdateStrategy(appWidgetId)
        }

        override fun getViewRes(): Int = R.layout.news_widget_4x3
    },
    Widget4x2FONTANKA {
        override fun createWidgetData(config: NewsWidgetConfig, newsDetailsWidgets: List<NewsDetailsWidget>): NewsWidgetData {
            return NewsWidgetData(config, newsDetailsWidgets)
        }

        // Like Widget4x1FONTANKA, this reuses Widget4x3's strategy class and layout.
        override fun getUpdateStrategy(appWidgetId: Int): NewsWidgetUpdateStrategy {
            return NewsWidget4x3UpdateStrategy(appWidgetId)
        }

        override fun getViewRes(): Int = R.layout.news_widget_4x3
    };


    /**
     * All five constants implement this the same way, forwarding both arguments to the
     * NewsWidgetData constructor.
     */
    abstract fun createWidgetData(config: NewsWidgetConfig, newsDetailsWidgets: List<NewsDetailsWidget>):  NewsWidgetData

    abstract fun getUpdateStrategy(appWidgetId: Int): NewsWidgetUpdateStrategy

    /**
     * Returns an R.layout resource id, not an inflated view.
     */
    abstract fun getViewRes(): Int
}
