/*
 * Wraps a widget storage call in an RxJava Single that runs on the job scheduler and delivers on
 * the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler as Scheduler2
import io.reactivex.Single

class WidgetPreferencesUseCase(
    private val jobScheduler: Scheduler2,
    private val uiScheduler: Scheduler2,
    private val widgetStorage: WidgetStorage
) {

    fun saveWidgetConfig(widgetId: Int, widgetConfig: WidgetConfig): Single<Boolean> {
        // fromCallable defers the call until subscription, and a thrown exception becomes onError.
        return Single.fromCallable { widgetStorage.matchesConfig(widgetId, widgetConfig) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }
}
