/*
 * List adapter that shows mixed items through three delegates, each given the same click callback.
 * Each update replaces its whole contents.
 */
package unnamed

class ClickableAdapter(private val onClickListener: (Any) -> Unit) : BaseDelegationAdapter(NoOpAction) {

    init {
        delegatesManager().apply {
            addDelegate(TradeTypeAdapter(onClickListener))
            addDelegate(CityAdapter(onClickListener))
            addDelegate(TelegramAdapter(onClickListener))
        }
    }

    override fun setItems(model: List<Any>) {
        items().clear()
        items().addAll(model)
        notifyDataSetChanged()
    }

    /**
     * Do-nothing action passed to the base adapter.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {
        }
    }
}
