package unnamed

/**
 * A card entry that the exchange's offer filter passes through ([OfferProcessor.filterCards]). The
 * first commit names no member of it.
 */
class Card
