/*
 * Reads the chosen currency code straight from the filter storage.
 */
package unnamed

/**
 * The currency whose offers the list shows (USD until the user picks another).
 */
class GetDefaultCurrencyInteractor(private val filterStorage: PollEditor) {
    /**
     * Synchronous: it returns whatever PollEditor.description holds now.
     */
    fun execute(): String = filterStorage.description
}
