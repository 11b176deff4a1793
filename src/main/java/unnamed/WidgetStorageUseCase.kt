package unnamed

class WidgetStorageUseCase(
    private val jobScheduler: Scheduler2,
    private val uiScheduler: Scheduler2,
    private val widgetStorage: WidgetStorage
) {
    /**
     * The storage read is passed in as a lambda, not made directly by this call.
     */
    fun observeWidgets(): w77<List<RenderParams>> {
        return w77.q {
            widgetStorage.getItems()
        }
            .B(jobScheduler)
            .u(uiScheduler)
    }

}
