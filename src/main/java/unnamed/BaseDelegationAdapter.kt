/*
 * Replaces the whole row list for each model, then runs the callback, so the listener sees the new
 * rows already in place.
 */
package unnamed

/**
 * A delegate adapter over a list of any rows: [setItems] shows the rows given, then tells
 * [onItemsChanged].
 */
abstract class BaseDelegationAdapter(private val onItemsChanged: () -> Unit) : BaseDelegateAdapter<Any, List<Any>>() {

    /**
     * Returns the live list, not a copy; a change to it shows only after a notify call.
     */
    fun items(): MutableList<Any> = items

    open fun setItems(model: List<Any>) {
        items.clear()
        items.addAll(model)
        notifyDataSetChanged()
        onItemsChanged()
    }

    override fun bindModel(model: List<Any>) = setItems(model)
}
