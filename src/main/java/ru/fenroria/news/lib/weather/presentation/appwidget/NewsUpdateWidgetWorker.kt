/*
 * Redraws one home-screen news widget from a WorkManager job. doWork takes the widget id and a
 * NewsWidgetType name from the input data. updateWidget then loads the widget's data through the
 * interactor. It fills a RemoteViews built from the type's layout using the type's update strategy
 * and pushes the result to AppWidgetManager. Any exception along that path asks WorkManager to
 * retry.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType
import unnamed.WeatherComponent

class NewsUpdateWidgetWorker(
        private val appContext: Context,
        workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    private fun updateWidget(context: Context, widgetManager: AppWidgetManager, appWidgetId: Int, type: NewsWidgetType): Result {
        val updateStrategy = type.getUpdateStrategy(appWidgetId)
        val component = (context.applicationContext as CoreApp).getComponent() as WeatherComponent
        val interactor = component.newsWidgetsInteractor()
        return try {
            val data = interactor.getWidgetData(appWidgetId, type).blockingGet()
            val updateViews = RemoteViews(context.packageName, type.getViewRes())
            // The 4x3 type, or an app variant of 478, draws every item through the list path and
            // tells the manager that the list data changed. All other cases draw only the first
            // item.
            if (type == NewsWidgetType.Widget4x3 || interactor.getAppVariant() == 478) {
                updateStrategy.updateListWidgetUI(data.data!!, data.config, updateViews, context)
                updateStrategy.notifyAppWidgetViewDataChanged(appWidgetId, widgetManager)
            } else updateStrategy.updateWidgetUI(data.data!!.first(), data.config, updateViews, context)

            widgetManager.updateAppWidget(appWidgetId, updateViews)
            Result.success()
        } catch (e: Exception) {
            // Retry also covers a null or empty data list, because the !! and first() calls throw
            // inside the try.
            Result.retry()
        }
    }

    override fun doWork(): Result {
        val appWidgetId = inputData.getInt(KEY_WIDGET_ID, 0)
        val widgetType = inputData.getString(KEY_WIDGET_TYPE)
        // An id of 0 is treated as missing. valueOf throws IllegalArgumentException for a name
        // that is not in NewsWidgetType, and that call sits outside the try.
        if (appWidgetId != 0 && !widgetType.isNullOrEmpty()) {
            return updateWidget(appContext, AppWidgetManager.getInstance(appContext), appWidgetId, NewsWidgetType.valueOf(widgetType))
        }
        return Result.failure()
    }

    companion object {
        const val KEY_WIDGET_ID = "widget_id_key"
        const val KEY_WIDGET_TYPE = "widget_type_key"
        /**
         * 30 * 30 * 1 gives 900 as a Long.
         */
        const val MIN_RETRY_DELAY = 30 * 30 * 1L
    }
}
