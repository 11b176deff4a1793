/*
 * Claims HeaderEntry items and shows each one's subtitle in a single text row.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R

/** A section's subtitle line. */
class TextSectionDelegate(private val listener: SectionClickListener) : AdapterDelegate<List<Any>>() {

    /**
     * Matches any HeaderEntry, whatever its subtitle.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is HeaderEntry

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ViewUtils.inflate(parent, R.layout.row_digest_text, false)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The cast holds because isForViewType admitted only a HeaderEntry at this position.
        holder.itemView.findViewById<TextView>(R.id.rowText)!!.text = (items[position] as HeaderEntry).subtitle
    }
}
