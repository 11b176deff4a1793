/*
 * Reads the stored widget list off the UI thread and hands it back on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler as Scheduler2
import io.reactivex.Single

class WidgetStorageUseCase(
    private val jobScheduler: Scheduler2,
    private val uiScheduler: Scheduler2,
    private val widgetStorage: WidgetStorage
) {
    fun observeWidgets(): Single<List<RenderParams>> {
        // fromCallable defers the read until subscription, so each subscriber triggers a fresh
        // getItems call. An exception thrown there reaches the subscriber as onError on
        // uiScheduler.
        return Single.fromCallable<List<RenderParams>> {
            widgetStorage.getItems()
        }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

    /** The widget settings screen's name for [observeWidgets]. */
    fun getWidgets(): Single<List<RenderParams>> = observeWidgets()
}
