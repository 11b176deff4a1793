/*
 * Adapter delegate for the two choice rows, trade type and city, which share one layout. It fills
 * each row's title and current value, and opens the matching chooser on tap.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.exchange.R

/**
 * The filter's choice rows: the trade type and the city, each opening its bottom sheet.
 */
class FilterOptionDelegate(
    private val filterController: FilterController,
    private val listener: FilterListener
) : AdapterDelegate<List<Any?>>() {

    /**
     * Only these two item types reach onBindViewHolder, so the else branch below is always the
     * city row.
     */
    override fun isForViewType(items: List<Any?>, position: Int): Boolean =
        items[position] is FilterHeaderItem || items[position] is FilterCityItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflate(R.layout.list_filter_option)) {}

    override fun onBindViewHolder(items: List<Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val context = holder.itemView.context
        val title = holder.itemView.findViewById<TextView>(R.id.title)!!
        val description = holder.itemView.findViewById<TextView>(R.id.description)!!
        if (items[position] is FilterHeaderItem) {
            title.text = context.getString(R.string.bottom_sheet_trade_title)
            // Any trade type other than BUY shows the sell label.
            description.text = context.getString(if (filterController.tradeType() == TradeType.BUY) R.string.buy else R.string.sell)
            holder.itemView.setOnClickListener { listener.showTradeTypes() }
        } else {
            title.text = context.getString(R.string.bottom_sheet_city_title)
            // The city name comes from storage, so after a pick the row shows the new city once it
            // is bound again.
            description.text = filterController.cityName()
            holder.itemView.setOnClickListener { listener.showCities() }
        }
    }
}
