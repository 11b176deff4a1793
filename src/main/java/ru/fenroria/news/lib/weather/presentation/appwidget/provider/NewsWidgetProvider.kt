/*
 * Connects the system's widget broadcasts to loading, drawing and scheduling news widgets.
 * onUpdate loads each widget's data through the interactor from the app component, draws it with
 * render and schedules its periodic refresh. onDeleted cancels that periodic work and queues a
 * cleanup worker. The unique work name from workName ties a widget's schedule in
 * scheduleUpdateWidget to its cancellation in onDeleted. Subclasses only pick widgetType, which
 * selects the layout and the update strategy.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.weather.presentation.appwidget.NewsDeleteWidgetWorker
import ru.fenroria.news.lib.weather.presentation.appwidget.NewsUpdateWidgetWorker
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetData
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType
import unnamed.WeatherComponent

/**
 * The news widgets' base provider: a placed (or updated) widget shows the latest news of the
 * user's region and is refreshed by NewsUpdateWidgetWorker at the rate of its settings; a removed
 * widget's settings are dropped by NewsDeleteWidgetWorker. Sizes differ by [widgetType] only.
 */
abstract class NewsWidgetProvider : AppWidgetProvider() {

    abstract val widgetType: NewsWidgetType

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val interactor = ((context.applicationContext as CoreApp).appComponent() as WeatherComponent)
            .newsWidgetsInteractor()
        // goAsync keeps the broadcast alive after onUpdate returns, until finish is called. left
        // counts the loads still running, and whichever load ends last, successfully or not, calls
        // finish.
        val pending = goAsync()
        var left = appWidgetIds.size
        appWidgetIds.forEach { appWidgetId ->
            interactor.loadNewsWidgetData(appWidgetId, widgetType)
                .doFinally { if (--left == 0) pending?.finish() }
                .subscribe({ data ->
                    render(context, appWidgetManager, appWidgetId, data, interactor.getAppCode())
                    // Every successful load reschedules the widget's periodic work, so a changed
                    // refresh rate takes effect from this point.
                    scheduleUpdateWidget(context, appWidgetId, widgetType, data.config.refreshRate)
                }, {
                    // the widget keeps what it showed; its worker retries
                })
        }
        // With no ids no load runs, so nothing else would finish the pending broadcast.
        if (appWidgetIds.isEmpty()) pending?.finish()
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int,
                                           newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        val minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        // Bundle.getInt gives 0 for a missing height, and returning here avoids dividing by zero.
        if (minHeight == 0) return
        val views = RemoteViews(context.packageName, widgetType.getViewRes())
        // For example, a minWidth of 250 and a minHeight of 100 give a scale of 0.5 + 2.5 = 3.0.
        widgetType.getUpdateStrategy(appWidgetId)
            .resizeWidgetUI(0.5 + minWidth.toDouble() / minHeight, appWidgetId, views, context)
        // A partial update merges these changes into the widget's current views instead of
        // replacing them.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        val workManager = WorkManager.getInstance(context.applicationContext)
        // Each deleted widget's refresh is stopped by the same unique name that
        // scheduleUpdateWidget enqueued it under.
        appWidgetIds.forEach { workManager.cancelUniqueWork(workName(it)) }
        // A single cleanup worker receives all the deleted ids together as an int array.
        workManager.enqueue(
            OneTimeWorkRequestBuilder<NewsDeleteWidgetWorker>()
                .setInputData(workDataOf(NewsDeleteWidgetWorker.KEY_WIDGET_ID to appWidgetIds))
                .build()
        )
    }

    companion object {
        /**
         * Gives one name per widget id; for example, widget 17 gets news_widget_17. Both
         * scheduling and cancellation depend on this name.
         */
        private fun workName(appWidgetId: Int) = "news_widget_$appWidgetId"

        /**
         * Shows [data] on the widget: the list widgets (4x3, and every size for app code 478) a
         * list, the others the first news item.
         */
        fun render(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, data: NewsWidgetData,
                   appCode: Int) {
            // The type comes from the loaded settings, not from the calling provider, so the
            // strategy and layout follow the saved config.
            val type = data.config.widgetType
            val strategy = type.getUpdateStrategy(appWidgetId)
            val views = RemoteViews(context.packageName, type.getViewRes())
            val news = data.data.orEmpty()
            if (type == NewsWidgetType.Widget4x3 || appCode == 478) {
                strategy.updateListWidgetUI(news, data.config, views, context)
                appWidgetManager.updateAppWidget(appWidgetId, views)
                // This is called after updateAppWidget so that the list's adapter reloads its rows
                // from the intent that was just set.
                strategy.notifyAppWidgetViewDataChanged(appWidgetId, appWidgetManager)
            } else {
                // When there is no news, NewsWidgetData.empty() is drawn in place of the first
                // item.
                strategy.updateWidgetUI(news.firstOrNull() ?: NewsWidgetData.empty(), data.config, views, context)
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }

        /**
         * Refreshes the widget every [refreshRate] seconds (WorkManager's least is 15 minutes) while
         * online; a new schedule replaces the widget's former one.
         */
        fun scheduleUpdateWidget(context: Context, widgetId: Int, widgetType: NewsWidgetType, refreshRate: Int) {
            // refreshRate is in seconds, so 3600 refreshes hourly, while 600 is raised by
            // WorkManager to its minimum period. A failed run retries after linearly growing
            // delays that start from MIN_RETRY_DELAY seconds.
            val request = PeriodicWorkRequestBuilder<NewsUpdateWidgetWorker>(refreshRate.toLong(), TimeUnit.SECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.LINEAR, NewsUpdateWidgetWorker.MIN_RETRY_DELAY, TimeUnit.SECONDS)
                .setInputData(workDataOf(
                    NewsUpdateWidgetWorker.KEY_WIDGET_ID to widgetId,
                    NewsUpdateWidgetWorker.KEY_WIDGET_TYPE to widgetType.name
                ))
                .build()
            WorkManager.getInstance(context.applicationContext)
                .enqueueUniquePeriodicWork(workName(widgetId), ExistingPeriodicWorkPolicy.REPLACE, request)
        }
    }
}
