package unnamed

/**
 * An event of the currency screens on the EventBus.
 */
interface AppEvent
