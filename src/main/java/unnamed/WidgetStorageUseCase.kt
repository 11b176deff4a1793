package unnamed

import io.reactivex.Scheduler as Scheduler2
import io.reactivex.Single as w77

class WidgetStorageUseCase(
    private val jobScheduler: Scheduler2,
    private val uiScheduler: Scheduler2,
    private val widgetStorage: WidgetStorage
) {
    /**
     * The storage read is passed in as a lambda, not made directly by this call.
     */
    fun observeWidgets(): w77<List<RenderParams>> {
        return w77.fromCallable<List<RenderParams>> {
            widgetStorage.getItems()
        }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

    /** The widget settings screen's name for [observeWidgets]. */
    fun getWidgets(): w77<List<RenderParams>> = observeWidgets()
}
