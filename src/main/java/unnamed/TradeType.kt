/*
 * Two constants in fixed order, so BUY's ordinal is 0 and SELL's 1.
 */
package unnamed

/**
 * What the user wants to do with the currency at the bank: buy it (the bank sells) or sell it.
 */
enum class TradeType {
    BUY,
    SELL
}
