package unnamed

/**
 * Posted on the app's event bus: cities were added to or removed from the user's weather list.
 */
class CitiesChangedEvent
