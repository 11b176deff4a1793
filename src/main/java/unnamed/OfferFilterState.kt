/*
 * Tracks a multi-step offer filter: the current step number, an optional step listener and
 * per-offer selection flags. The trade type is read from and written to the shared PollEditor
 * storage.
 */
package unnamed

class OfferFilterState(
    private val filterStorage: PollEditor
) {
    var currentStep = 0
    private var listener: StepListener? = null

    /**
     * Maps each offer id to its selected flag; ids absent from the map count as unselected.
     */
    private val selections = HashMap<String, Boolean>()

    fun getTradeType(): TradeType = filterStorage.status

    fun clearListener() {
        listener = null
    }

    /**
     * Returns the stored flag for a known id. An unknown id is recorded as false and false is
     * returned, so this query also adds entries.
     */
    fun isSelected(offerId: String): Boolean {
        return selections.containsKey(offerId).takeIf { it }?.let {
            selections[offerId] ?: false
        } ?: run {
            selections[offerId] = false
            false
        }
    }

    /**
     * Does nothing without a listener; otherwise it passes currentStep as it stands at the time of
     * the call.
     */
    fun notifyListener() {
        listener?.onStepChanged(currentStep)
    }

    fun toggleSelection(offerId: String) {
        // An unknown id starts from false, so its first toggle makes it true.
        val current = selections[offerId] ?: false
        selections[offerId] = !current
    }

    fun clearSelections() {
        selections.clear()
    }

    fun setListener(listener: StepListener?) {
        this.listener = listener
    }

    fun applyTradeType(tradeType: TradeType) {
        filterStorage.status = tradeType
    }

    interface StepListener {
        fun onStepChanged(step: Int)
    }
}
