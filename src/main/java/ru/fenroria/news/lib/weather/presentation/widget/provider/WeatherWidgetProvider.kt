/*
 * Base AppWidgetProvider for the weather widgets; each subclass supplies only the WidgetType,
 * which picks the layout and the renderer. A refresh shows a loading state at once, then fetches
 * data on a separate thread while goAsync keeps the broadcast alive. On success it draws the
 * result and schedules periodic UpdateWidgetWorker work, named by the widget id. Removing widgets
 * cancels that named work and hands the ids to DeleteWidgetWorker. The companion's input keys must
 * match the keys each worker reads.
 */
package ru.fenroria.news.lib.weather.presentation.widget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.weather.presentation.widget.DeleteWidgetWorker
import ru.fenroria.news.lib.weather.presentation.widget.UpdateWidgetWorker
import unnamed.WeatherComponent
import unnamed.WidgetType
import unnamed.layoutId

abstract class WeatherWidgetProvider : AppWidgetProvider() {
    
    /**
     * Set by each concrete provider; it decides the layout id and the renderer that createItem
     * builds.
     */
    abstract val widgetType: WidgetType
    
    private fun scheduleDelete(context: Context, appWidgetIds: IntArray) {
        val workManager = WorkManager.getInstance(context.applicationContext)
        // The unique work name is the widget id as a string, the same name enqueueUpdate uses, so
        // this stops each removed widget's periodic refresh.
        appWidgetIds.forEach {
            workManager.cancelUniqueWork(it.toString())
        }
        val deleteWorkRequest: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<DeleteWidgetWorker>()
                        .setInputData(
                                workDataOf(
                                        WIDGET_ID_KEY to appWidgetIds
                                )
                        )
                        .build()
        WorkManager.getInstance(context.applicationContext).enqueue(deleteWorkRequest)
    }
    
    /**
     * When skipDelay is false, the background thread waits one second before fetching; both calls
     * in this class pass false.
     */
    protected fun refreshWidget(context: Context, appWidgetManager: AppWidgetManager,
                                appWidgetId: Int,
                                skipDelay: Boolean) {
        
        val widgetRenderer = widgetType.createItem(appWidgetId)
        
        @Suppress("DEPRECATION")
        val appComponent: WeatherComponent =
                (context.applicationContext as CoreApp).appComponent() as WeatherComponent
        val widgetUpdateUseCase = appComponent.widgetUpdateUseCase()
        
        val views = RemoteViews(context.packageName, widgetType.layoutId)
        widgetRenderer.setLoadingState(true, views)
        // A partial update changes only the loading views and leaves the last drawn weather on
        // screen while data loads.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)

        // goAsync keeps the receiver active after onReceive returns, until finish is called on one
        // of the two paths below.
        val goAsync = goAsync()

        Thread {
            if (!skipDelay) {
                Thread.sleep(1000)
            }

            val widgetDataSingle = widgetUpdateUseCase.getWidgetData(appWidgetId, widgetType)
            // No scheduler is set here, so both callbacks run wherever the use case's Single
            // emits; each path ends by calling finish.
            widgetDataSingle.subscribe({
                                           
                                           val views = RemoteViews(context.packageName, widgetType.layoutId)
                                           widgetRenderer.setLoadingState(false, views)
                                           widgetRenderer.updateRemoteViews(it.weather, it.config, views, context)
                                           
                                           appWidgetManager.updateAppWidget(appWidgetId, views)
                                           // Each successful refresh reschedules the periodic job
                                           // with REPLACE, using the type and interval from the
                                           // stored config rather than this provider's widgetType.
                                           enqueueUpdate(context, appWidgetId, it.config.widgetType, it.config.updateInterval)
                                           
                                           goAsync?.finish()
                                       },
            { e ->
                val views = RemoteViews(context.packageName, widgetType.layoutId)
                widgetRenderer.setLoadingState(false, views)
                // On error only the loading state is turned off; the previously drawn data stays
                // and no periodic work is scheduled.
                appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
                goAsync?.finish()
            }
            )

        }.start()
    }
    
    override fun onUpdate(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetIds: IntArray
    ) {
        appWidgetIds.forEach { appWidgetId ->
            refreshWidget(context, appWidgetManager, appWidgetId, false)
        }
    }
    
    override fun onAppWidgetOptionsChanged(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context,
                appWidgetManager, appWidgetId, newOptions)

        val minWidth =
                newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight =
                newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
        newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

        val widgetRenderer = widgetType.createItem(appWidgetId)

        val views = RemoteViews(context.packageName, widgetType.layoutId)
        // The ratio is width over height plus 0.5: a 250 by 110 widget gives 0.5 + 2.27 ≈ 2.77. A
        // zero min height makes the float division Infinity, or NaN when both values are zero.
        val ratio = 0.5 + minWidth.toFloat() / minHeight

        widgetRenderer.updateTemperature(ratio, minWidth, views, context)
        // A partial update, so only the views the renderer touched for temperature change.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
    }
    
    override fun onReceive(context: Context, intent: Intent) {
        // Any action other than the custom update action goes to AppWidgetProvider, which
        // dispatches it to onUpdate, onDeleted and the other callbacks.
        if (intent.action != WIDGET_UPDATE_KEY) {
            super.onReceive(context, intent)
            return
        }

        val appWidgetId = intent.getIntExtra("widget_id", 0)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        refreshWidget(context, appWidgetManager, appWidgetId, false)
    }
    
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        
        scheduleDelete(context, appWidgetIds)
    }
    
    companion object {
        private const val WIDGET_ID_KEY = "widget_id_key"
        private const val WIDGET_TYPE_KEY = "widget_type_key"
        private const val WIDGET_UPDATE_KEY = "weather_widget_update_key"

        /**
         * Schedules or replaces the periodic UpdateWidgetWorker for one widget, named by the
         * widget id. updateInterval is in seconds, and WorkManager raises periodic intervals below
         * 15 minutes to that minimum, so a value of 600 runs every 900 seconds.
         */
        fun enqueueUpdate(context: Context, appWidgetId: Int, widgetType: WidgetType, updateInterval: Long) {

            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            val request = PeriodicWorkRequestBuilder<UpdateWidgetWorker>(updateInterval, TimeUnit.SECONDS)
                    .setConstraints(constraints)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 900L, TimeUnit.SECONDS)
                    .setInputData(
                            workDataOf(
                                    WIDGET_ID_KEY to appWidgetId,
                                    WIDGET_TYPE_KEY to widgetType.toString()
                            ))
                    .build()

            val workManager = WorkManager.getInstance(context.applicationContext)
            workManager.enqueueUniquePeriodicWork(appWidgetId.toString(),
                    ExistingPeriodicWorkPolicy.REPLACE,
                    request)
        }
    }
}
