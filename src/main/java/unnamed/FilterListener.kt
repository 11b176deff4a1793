/*
 * Callbacks the filter rows make to open the trade type, city or currency chooser, or to go back.
 */
package unnamed

/**
 * What the filter screen's rows ask of the screen: open a choice, or leave.
 */
interface FilterListener {
    fun showTradeTypes()
    fun showCities()
    fun showCurrencies()
    fun navigateBack(): Boolean
}
