package unnamed

/**
 * What a screen reports it showed (the analytics of screen contents).
 */
enum class ScreenAction {
    /** The weather forecast of a city was shown. */
    FORECAST
}
