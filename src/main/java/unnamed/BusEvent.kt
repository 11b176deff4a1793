package unnamed

/** An event the app posts on its EventBus for screens to react to (a favourite toggled, a refresh asked for). */
interface BusEvent
