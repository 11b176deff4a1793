package unnamed

/**
 * The trade type the offers list shows (the filter's, BUY until changed).
 */
val OfferFilterState.tradeType: TradeType get() = getTradeType()
