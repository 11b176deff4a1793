/*
 * Adapter delegate for the filter's currency rows. The selection lives in FilterController's
 * stored codes, not in the checkbox.
 */
package unnamed

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.exchange.R

/**
 * A currency of the filter, ticked when the offers list shows it; a tap adds or removes it.
 */
class FilterListDelegate(
    private val filterController: FilterController,
    private val listener: FilterListener
) : AdapterDelegate<List<Any?>>() {

    override fun isForViewType(items: List<Any?>, position: Int): Boolean = items[position] is CurrencyItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflate(R.layout.list_filter_currency)) {}

    override fun onBindViewHolder(items: List<Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val currency = items[position] as CurrencyItem
        // The label joins the code and the title with a dash: a USD item titled Dollar shows "USD
        // — Dollar".
        holder.itemView.findViewById<TextView>(R.id.title)!!.text = "${currency.code} — ${currency.title}"
        val check = holder.itemView.findViewById<CheckBox>(R.id.check)!!
        check.isChecked = filterController.isSelected(currency)
        // The whole row takes the tap, and after the toggle the box is read again from storage, so
        // it always matches the stored choice.
        holder.itemView.setOnClickListener {
            filterController.toggle(currency)
            check.isChecked = filterController.isSelected(currency)
        }
    }
}
