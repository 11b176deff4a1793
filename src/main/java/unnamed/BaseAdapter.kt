/*
 * Sends the delegate's bind callback to bindItems and widens the payload list to nullable
 * elements.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A row delegate whose rows are bound by [bindItems] (the news menu's rubric rows). */
abstract class BaseAdapter<T : Any> : AdapterDelegate<T>() {

    /**
     * Gets the adapter's payloads unchanged; an empty list means a full bind.
     */
    protected abstract fun bindItems(items: T, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>)

    override fun onBindViewHolder(items: T, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) =
        bindItems(items, position, holder, payloads)
}
