/*
 * Shows OffersDate entries in a RecyclerView list of mixed items: isForViewType claims positions
 * holding an OffersDate, onCreateViewHolder inflates the date row, and onBindViewHolder fills its
 * text.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.exchange.R

class OffersDateDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OffersDateViewHolder(parent.inflate(R.layout.list_offer_date))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is OffersDate
    }

    /**
     * Both casts rely on isForViewType having matched this position.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as OffersDateViewHolder).bindOffersDate(items[position] as OffersDate)
    }

    private class OffersDateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val dateView: TextView = itemView.findViewById(R.id.offersDate)!!

        fun bindOffersDate(offersDate: OffersDate) {
            // The timestamp is multiplied by 1000 before formatting, e.g. 1700000000 becomes
            // 1700000000000.
            dateView.text = itemView.context.getString(R.string.offers_date, DateUtils.formatDate(offersDate.timestamp * 1000, DateUtils.getDotDateFormat()))
        }

    }

}
