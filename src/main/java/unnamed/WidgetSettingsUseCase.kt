/*
 * Gives a per-widget handle whose delete() removes that widget's stored settings through
 * WidgetStorage and returns the storage's result, which WidgetStorageImpl sets to false when the
 * write fails.
 */
package unnamed

import io.reactivex.Scheduler

/**
 * The settings of one placed widget, as the delete worker drops them once the widget is removed.
 */
class WidgetSettingsUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val widgetStorage: WidgetStorage
) {
    fun forWidget(widgetId: Int): WidgetSettings = WidgetSettings(widgetId)

    inner class WidgetSettings(private val widgetId: Int) {
        /** Runs on the caller's thread (the worker's). */
        fun delete(): Boolean = widgetStorage.delete(widgetId)
    }
}
