package unnamed

/**
 * Posted on the app's event bus: fresh weather of the user's cities was stored.
 */
class WeatherUpdatedEvent
