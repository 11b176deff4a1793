package unnamed

/**
 * Posted on the app's event bus: cities were added to or removed from the user's weather list, or
 * (CityChosenEvent) another one was chosen; the weather pages reload on it.
 */
open class CitiesChangedEvent
