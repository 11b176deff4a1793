/*
 * Adapter delegate for the empty-result row: it claims any OffersPlaceholder item and shows a
 * fixed layout.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.exchange.R

/**
 * The row that says the filter leaves no offers.
 */
class ExchangePlaceholderAdapter : AdapterDelegate<List<Any>>() {

    /**
     * Only the item's type decides, because the placeholder carries no data.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is OffersPlaceholder

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflate(R.layout.list_offer_placeholder)) {}

    /**
     * Nothing to bind: the inflated layout already holds everything the row shows.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) = Unit
}
