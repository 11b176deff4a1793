/*
 * Shows a bottom sheet's mixed list of trade types, cities and currencies through three delegates.
 * All three share one click callback, which receives the tapped item itself. replaceItems swaps
 * the whole list at once.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.exchange.R

/**
 * The rows of a bottom sheet: trade types, cities or currencies; a tap passes the row's value on.
 */
class SheetAdapter(private val onClick: (Any) -> Unit) : DelegationAdapter<Any, List<Any>>() {

    /**
     * Trade-type and city rows come from their own adapters. Currency rows use the inner delegate
     * below.
     */
    init {
        delegationAdapter().addDelegate(TradeTypeAdapter(onClick))
        delegationAdapter().addDelegate(CityAdapter(onClick))
        delegationAdapter().addDelegate(CurrencyRowDelegate())
    }

    /**
     * Replaces the contents in place and redraws every row. There is no diffing, so no item
     * animations play.
     */
    fun replaceItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    private inner class CurrencyRowDelegate : AdapterDelegate<List<Any>>() {
        override fun isForViewType(items: List<Any>, position: Int) = items[position] is CurrencyItem

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(parent.inflate(R.layout.bottom_sheet_simple_item)) {}

        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
            val currency = items[position] as CurrencyItem
            // The text is the code followed by the title, for example "USD — US Dollar". Both
            // views must exist in the layout, or the !! throws.
            holder.itemView.findViewById<TextView>(R.id.title)!!.text = "${currency.code} — ${currency.title}"
            // The divider is hidden only on the first row. INVISIBLE keeps its space, so every row
            // has the same height.
            holder.itemView.findViewById<View>(R.id.viewLine)!!.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            // The listener is set again on every bind, so a recycled holder always passes the item
            // now at its position.
            holder.itemView.setOnClickListener { onClick(currency) }
        }
    }
}
