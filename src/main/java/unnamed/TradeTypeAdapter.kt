/*
 * An adapter delegate that shows TradeTypeItem rows in a list, each with a buy or sell title and a
 * separator line. isForViewType claims positions that hold a TradeTypeItem, and onCreateViewHolder
 * inflates the row layout. onBindViewHolder then sets the title and click action and updates the
 * separator. A click passes the string form of the trade type to the listener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.fenroria.news.lib.exchange.R

class TradeTypeAdapter(private val onClickListener: Function1<Any, Unit>) : AdapterDelegate<List<Any>>() {

    // The separator line is hidden for the first item only
    private fun updateLineVisibility(i: Int, holder: TradeTypeAdapter.TradeTypeViewHolder) {
        if (i == 0) {
            ViewUtils.hide(holder.getLine())
        } else {
            ViewUtils.show(holder.getLine())
        }

    }

    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        return items[i] is TradeTypeItem
    }

    override fun onBindViewHolder(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The cast depends on isForViewType having matched this position to a TradeTypeItem.
        val viewHolder = holder as TradeTypeAdapter.TradeTypeViewHolder
        val item = items[i]
        viewHolder.bind(item as TradeTypeItem)
        updateLineVisibility(i, viewHolder)
    }

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ViewUtils.inflate(parent, R.layout.bottom_sheet_simple_item)
        return TradeTypeViewHolder(view)
    }

    private inner class TradeTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView

        private val lineView: View

        fun getLine(): View {
            return lineView
        }

        fun bind(tradeTypeItem: TradeTypeItem) {
            // Any trade type other than BUY gets the sell title.
            titleView.setText(if (tradeTypeItem.tradeType === TradeType.BUY) this.itemView.getResources().getString(R.string.buy) else this.itemView.getResources().getString(R.string.sell))
            this.itemView.setOnClickListener { onClickListener.invoke(tradeTypeItem.tradeType.toString()) }
        }

        init {
            titleView = itemView.findViewById<View>(R.id.title) as TextView
            // The viewLine view must exist in the inflated layout, or !! throws when the holder is
            // created.
            lineView = itemView.findViewById<View>(R.id.viewLine)!!
        }
    }
}
