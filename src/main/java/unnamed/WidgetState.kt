/*
 * Pairs a widget's config with its weather; widgetData is another name for weather.
 */
package unnamed

/**
 * A weather widget's settings with the weather it shows.
 */
class WidgetState(val config: WidgetConfig, val weather: WidgetData) {
    val widgetData: WidgetData get() = weather
}
