/*
 * Claims list items that are Telegram link strings and binds each one to a simple row. A tap on
 * the row hands the string to the callback.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.exchange.R

/** A Telegram link row (`https://t.me/...` or `tg:...`): shows the link; a tap passes it on. */
class TelegramAdapter(private val onClickListener: (Any) -> Unit) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is String && (item.startsWith("https://t.me/") || item.startsWith("tg:"))
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ViewUtils.inflate(parent, R.layout.bottom_sheet_simple_item)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val link = items[position] as String
        holder.itemView.findViewById<TextView>(R.id.title)!!.text = link
        // Hides the divider on the first row only, so a line separates rows but none sits above
        // the first.
        holder.itemView.findViewById<View>(R.id.viewLine)!!.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        // Sets the listener again on every bind, so a recycled holder reports its current link.
        holder.itemView.setOnClickListener { onClickListener(link) }
    }
}
