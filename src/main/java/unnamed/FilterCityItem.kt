package unnamed

/**
 * The filter's row of the city whose offers are shown.
 */
class FilterCityItem
