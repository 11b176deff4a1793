/*
 * Shows CityData rows inside a RecyclerView list that can hold items of several types, as an
 * adapter delegate. isForViewType claims only the positions that hold CityData. onCreateViewHolder
 * inflates a simple bottom-sheet row, and onBindViewHolder fills its title, wires the click
 * callback and decides whether the divider line shows. Each click passes the bound CityData to the
 * constructor's listener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.exchange.R

class CityAdapter(
    private val onClickListener: (Any) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CityData
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The casts rely on isForViewType having claimed this position; any other item type here
        // would throw ClassCastException.
        val cityViewHolder = holder as CityViewHolder
        val cityItem = items[position]
        cityViewHolder.bind(cityItem as CityData)
        setLineVisibility(position, cityViewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CityViewHolder(
            ViewUtils.inflate(parent, R.layout.bottom_sheet_simple_item)
        )
    }

    private fun setLineVisibility(
        position: Int,
        holder: CityViewHolder
    ) {
        // Row 0 hides its divider as invisible, so it keeps its layout space; every later row
        // shows the line.
        if (position == 0) {
            ViewUtils.setInvisible(holder.lineView)
        } else {
            ViewUtils.setVisible(holder.lineView)
        }
    }

    private inner class CityViewHolder(parentView: View) : RecyclerView.ViewHolder(parentView) {
        private val titleView: TextView = parentView.findViewById(R.id.title)!!
        val lineView: View = parentView.findViewById(R.id.viewLine)!!

        fun bind(cityItem: CityData) {
            titleView.text = cityItem.city
            // The listener is set again on each bind, so a recycled holder reports the item it
            // shows now.
            itemView.setOnClickListener {
                onClickListener.invoke(cityItem)
            }
        }
    }
}
