package unnamed

/**
 * A row of the trade type sheet.
 */
class TradeTypeItem(val tradeType: TradeType)
