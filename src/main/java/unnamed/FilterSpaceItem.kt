package unnamed

/**
 * The title of the filter's currencies, with the reset of the whole filter.
 */
class FilterSpaceItem
