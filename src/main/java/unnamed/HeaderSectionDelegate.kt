/*
 * Renders HeaderBlock rows as the digest's header row: the title always, the subtitle only when it
 * is non-empty, and a click handler only when the block has a URL.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R

/** A section's header (title and subtitle); a header with a link opens it when tapped. */
class HeaderSectionDelegate(private val listener: SectionClickListener) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is HeaderBlock

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ViewUtils.inflate(parent, R.layout.row_digest_header, false)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val header = items[position] as HeaderBlock
        holder.itemView.findViewById<TextView>(R.id.rowTitle)!!.text = header.title ?: ""
        val subtitle = holder.itemView.findViewById<TextView>(R.id.rowSubtitle)!!
        subtitle.text = header.subtitle ?: ""
        // A null or empty subtitle collapses its view (GONE), so it takes no space under the
        // title.
        subtitle.visibility = if (header.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Copied into a local val so that the smart cast to non-null holds inside the click
        // lambda.
        val url = header.url
        if (url.isNullOrEmpty()) {
            // Clearing the listener matters because holders are recycled: without it, a header
            // with no link would keep the previous row's click.
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.setOnClickListener { listener.openLink(url, header.title ?: "") }
        }
    }
}
