/*
 * Deletes the stored widget settings for a batch of widget ids passed in the work input. The
 * widget provider enqueues this job when widgets are removed. The job returns success whether or
 * not any deletion works.
 */
package ru.fenroria.news.lib.weather.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import ru.fenroria.news.lib.core.CoreApp
import unnamed.WeatherComponent

class DeleteWidgetWorker(private val appContext: Context,
                         workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    @SuppressLint("CheckResult")
    private fun deleteWidget(context: Context, ids: IntArray): Result {

        @Suppress("DEPRECATION")
        val appComponent: WeatherComponent =
                (context.applicationContext as CoreApp).appComponent() as WeatherComponent
        
        val widgetSettingsUseCase = appComponent.widgetSettingsUseCase()
        // Each id is deleted inside its own try block, so an exception for one id does not stop
        // the rest, and the job still returns success.
        ids.forEach {
            try {
                widgetSettingsUseCase.forWidget(it).delete()
            } catch (e: Exception) {
            }
        }
        
        return Result.success()
    }
    
    override fun doWork(): Result {
        val ids = inputData.getIntArray(WIDGET_ID_KEY)
        
        if (ids == null || ids.isEmpty()) {
            return Result.success()
        }

        return deleteWidget(appContext, ids)
    }

    companion object {
        private const val WIDGET_ID_KEY = "widget_id_key"
    }
}
