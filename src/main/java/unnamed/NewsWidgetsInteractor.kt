/*
 * Declares the widget data operations. The four methods with bodies only forward to
 * loadNewsWidgetData, getAppCode and saveWidgetConfig. An implementation therefore needs just the
 * six abstract methods, and every caller's name follows them unless the aliases are overridden.
 * getData and getAppCode answer at once; the rest return Singles that do their work on
 * subscription.
 */
package unnamed

import io.reactivex.Single
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetData
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType

/**
 * The news widgets' data: the placed widgets with their settings and news, one widget's data,
 * the cached news of a widget type, and saving and deleting a widget's settings.
 */
interface NewsWidgetsInteractor {
    fun getWidgets(): Single<List<NewsWidgetData>>

    fun deleteWidget(appWidgetId: Int): Single<Boolean>

    /**
     * Answers directly rather than through a Single, so it runs on the calling thread.
     */
    fun getData(config: String): List<NewsDetailsWidget>

    fun getAppCode(): Int

    /**
     * The single loader behind both getWidgetData and getNewsWidgetData, so a change here reaches
     * the update worker and the settings screen alike.
     */
    fun loadNewsWidgetData(appWidgetId: Int, widgetType: NewsWidgetType): Single<NewsWidgetData>

    /**
     * Also backs saveNewsWidgetConfig; the Boolean is the result of the save.
     */
    fun saveWidgetConfig(appWidgetId: Int, currentConfig: NewsWidgetConfig): Single<Boolean>

    /** The update worker's name for [loadNewsWidgetData]. */
    fun getWidgetData(appWidgetId: Int, widgetType: NewsWidgetType): Single<NewsWidgetData> =
        loadNewsWidgetData(appWidgetId, widgetType)

    /** The update worker's name for [getAppCode]. */
    fun getAppVariant(): Int = getAppCode()

    /** The settings screen's name for [loadNewsWidgetData]. */
    fun getNewsWidgetData(appWidgetId: Int, widgetType: NewsWidgetType): Single<NewsWidgetData> =
        loadNewsWidgetData(appWidgetId, widgetType)

    /** The settings screen's name for [saveWidgetConfig]. */
    fun saveNewsWidgetConfig(appWidgetId: Int, currentConfig: NewsWidgetConfig): Single<Boolean> =
        saveWidgetConfig(appWidgetId, currentConfig)
}
