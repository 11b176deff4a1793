package unnamed

/**
 * The list row shown in place of offers when the filter leaves none.
 */
class OffersPlaceholder
