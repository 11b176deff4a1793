package unnamed

/**
 * A screen's report on the event bus: which tab's screen did what.
 */
data class EventBusMessage(val tab: TabType, val action: ScreenAction)
