package unnamed

/**
 * The place of the ad block among a city's forecast days.
 */
class AdPlaceholder
