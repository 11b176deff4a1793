package unnamed

/**
 * Posted on the app's event bus: the chosen weather city changed.
 */
class CityChangedEvent
