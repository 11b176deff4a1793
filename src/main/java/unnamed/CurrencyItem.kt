/*
 * Holds one exchange quote and exposes its fields a second time, under the names the mapper and
 * the storage use.
 */
package unnamed

/**
 * One quote of the central bank: a currency or a metal, how many units the value is for, the value
 * in roubles and its change against the previous day (relative and absolute).
 * The response mapper and the storage call it ExchangeItem / ExchangeCurrency and read the value
 * as rate, the changes as change and symbol.
 */
data class CurrencyItem(
    val code: String,
    val title: String,
    val digits: Int,
    val value: Double,
    val relativeDelta: Double,
    val absDelta: Double
) {
    /**
     * These aliases only read the constructor fields. Because they are declared in the body, they
     * play no part in equals, hashCode or copy.
     */
    val name: String get() = title
    val count: Int get() = digits
    val rate: Double get() = value
    val change: Double get() = relativeDelta
    val symbol: Double get() = absDelta
}
