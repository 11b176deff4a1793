/*
 * Redraws one home-screen weather widget as a WorkManager job. doWork reads the widget id and type
 * name from the input data. updateWidget then fetches fresh data through the weather component's
 * update use case, renders it into new RemoteViews and pushes them to AppWidgetManager. Any fetch
 * or render error returns retry, so WorkManager reruns the job under the backoff set when the work
 * was enqueued.
 */
package ru.fenroria.news.lib.weather.presentation.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import androidx.work.Worker
import androidx.work.WorkerParameters
import ru.fenroria.news.lib.core.CoreApp
import unnamed.WeatherComponent
import unnamed.WidgetType
import unnamed.layoutId

class UpdateWidgetWorker(private val appContext: Context,
                         workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    private fun updateWidget(context: Context,
                             appWidgetManager: AppWidgetManager,
                             appWidgetId: Int,
                             widgetType: WidgetType): Result {

        val widgetRenderer = widgetType.createItem(appWidgetId)
        
        @Suppress("DEPRECATION")
        val appComponent: WeatherComponent =
                (context.applicationContext as CoreApp).appComponent() as WeatherComponent
        
        val widgetUpdateUseCase = appComponent.widgetUpdateUseCase()
        try {
            // blockingGet holds the worker thread until the Single emits; an error it carries is
            // thrown here and becomes retry below.
            val widgetData = widgetUpdateUseCase.getWidgetData(appWidgetId, widgetType).blockingGet()
    
            val views = RemoteViews(context.packageName, widgetType.layoutId)
            // Turns off the loading state in the fresh views, because updateAppWidget replaces
            // whatever refreshWidget left showing.
            widgetRenderer.setLoadingState(false, views)
            widgetRenderer.updateRemoteViews(widgetData.weather, widgetData.config, views, context)
            appWidgetManager.updateAppWidget(appWidgetId, views)
            return Result.success()
        } catch (e: Exception) {
            return Result.retry()
        }
    }
    
    override fun doWork(): Result {
        val appWidgetId = inputData.getInt(WIDGET_ID_KEY, AppWidgetManager.INVALID_APPWIDGET_ID)
        val widgetTypeName = inputData.getString(WIDGET_TYPE_KEY)
        
        // A missing id or type name returns failure rather than retry, since a rerun would read
        // the same input and hit this check again.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID || widgetTypeName.isNullOrEmpty()) {
            return Result.failure()
        }

        val widgetType = WidgetType.valueOf(widgetTypeName)
        val appWidgetManager = AppWidgetManager.getInstance(appContext)
        return updateWidget(appContext, appWidgetManager, appWidgetId, widgetType)
    }

    companion object {
        private const val WIDGET_ID_KEY = "widget_id_key"
        private const val WIDGET_TYPE_KEY = "widget_type_key"
    }
}
