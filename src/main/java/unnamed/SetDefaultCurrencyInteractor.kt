/*
 * Stores only the chosen currency's code, in the editor's description field. Nothing else of the
 * CurrencyItem is kept.
 */
package unnamed

/**
 * Remembers the currency page the user swiped to as the one whose offers are shown.
 */
class SetDefaultCurrencyInteractor(private val filterStorage: PollEditor) {
    fun execute(currency: CurrencyItem) {
        filterStorage.description = currency.code
    }
}
