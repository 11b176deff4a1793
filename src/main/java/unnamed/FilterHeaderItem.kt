package unnamed

/**
 * The filter's first row: the trade type (buy or sell).
 */
class FilterHeaderItem
