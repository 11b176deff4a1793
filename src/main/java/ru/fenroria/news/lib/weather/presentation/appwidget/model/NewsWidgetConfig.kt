package ru.fenroria.news.lib.weather.presentation.appwidget.model

data class NewsWidgetConfig(var id: Int = 0,
                       val widgetType: NewsWidgetType,
                       val refreshRate: Int,
                       val isUpdateTimeVisible: Boolean = false) {

    class Builder(var id: Int = 0,
                  var widgetType: NewsWidgetType,
                  var refreshRate: Int = 0,
                  var isUpdateTimeVisible: Boolean = false) {
        /**
         * Copies only refreshRate and isUpdateTimeVisible; id and widgetType stay as given to the
         * Builder.
         */
        fun apply(config: NewsWidgetConfig): Builder {
            refreshRate = config.refreshRate
            isUpdateTimeVisible = config.isUpdateTimeVisible

            return this
        }

        /**
         * Builds a new config each call, so later Builder changes do not affect configs already
         * built.
         */
        fun build(): NewsWidgetConfig = NewsWidgetConfig(id, widgetType, refreshRate, isUpdateTimeVisible)

        /** The settings screen's switch: show the time of the last update on the widget. */
        fun setUpdateTimeVisible(visible: Boolean): Builder {
            isUpdateTimeVisible = visible
            return this
        }

        /** The settings screen's frequency dialog: refresh every [rate] seconds. */
        fun setRefreshRate(rate: Int): Builder {
            refreshRate = rate
            return this
        }
    }
}
