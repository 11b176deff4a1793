/*
 * Each public function picks a widget type and passes it, with the widget id, to newsConfig.
 * newsConfig wraps the settings fragment in a Cicerone FragmentScreen.
 */
package unnamed

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.fenroria.news.lib.weather.presentation.appwidget.fragment.NewsConfigureWidgetFragment
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType

/**
 * The news widgets' settings screens, by size (the news configure activities name it
 * `WidgetScreens`, the weather widgets' screens, whose sizes share these names). App variant 478
 * shows its 4x1 and 4x2 widgets as lists: their list screens.
 */
object NewsWidgetScreens {

    fun configScreen4x1(widgetId: Int) = newsConfig(NewsWidgetType.Widget4x1, widgetId)

    fun configScreen4x2(widgetId: Int) = newsConfig(NewsWidgetType.Widget4x2, widgetId)

    fun configScreen4x3(widgetId: Int) = newsConfig(NewsWidgetType.Widget4x3, widgetId)

    fun listConfigScreen4x1(widgetId: Int) = newsConfig(NewsWidgetType.Widget4x1FONTANKA, widgetId)

    fun listConfigScreen4x2(widgetId: Int) = newsConfig(NewsWidgetType.Widget4x2FONTANKA, widgetId)

    /**
     * The key contains the widget id, so screens for different widgets have different keys and two
     * opens of the same widget share one key. The fragment is built only when the router shows the
     * screen. newInstance is called here without the true flag that NewsWidgetSettingsPagerAdapter
     * passes.
     */
    private fun newsConfig(type: NewsWidgetType, widgetId: Int) = FragmentScreen("news_widget_config_$widgetId") {
        NewsConfigureWidgetFragment.newInstance(type, widgetId)
    }
}
