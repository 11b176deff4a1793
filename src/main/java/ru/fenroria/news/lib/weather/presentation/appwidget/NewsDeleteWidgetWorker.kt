/*
 * Deletes stored news widget entries in a background WorkManager job. doWork reads an int array of
 * widget ids from the input data. When the array holds at least one id, deleteWidget gets the
 * interactor from the application's component and blocks on each deletion in turn.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import ru.fenroria.news.lib.core.CoreApp
import unnamed.WeatherComponent

class NewsDeleteWidgetWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    @SuppressLint("CheckResult")
    private fun deleteWidget(context: Context, ids: IntArray): Result {
        val component =
            (context.applicationContext as CoreApp).getComponent() as WeatherComponent
        val interactor = component.newsWidgetsInteractor()
        for (id in ids) {
            try {
                // blockingGet makes each deletion synchronous, which suits a Worker because doWork
                // already runs off the main thread.
                interactor.deleteWidget(id).blockingGet()
            } catch (e: Exception) {
                // a failed widget must not stop the others from being deleted
            }
        }
        // Success is returned even when every deletion threw, so WorkManager never retries this
        // job.
        return Result.success()
    }

    override fun doWork(): Result {
        val ids = inputData.getIntArray(KEY_WIDGET_ID)
        // A missing or empty array also counts as success, with nothing deleted.
        return if (ids == null || ids.isEmpty()) Result.success() else deleteWidget(appContext, ids)
    }

    companion object {
        const val KEY_WIDGET_ID = "widget_id_key"
    }
}
