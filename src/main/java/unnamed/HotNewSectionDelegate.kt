/*
 * Binds the hot-news row: it subscribes to HotNewController on each bind and redraws the text,
 * visibility and click whenever the controller's item changes.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R

/** The hot news strip: the menu's hot news when there is one (tap opens it), hidden otherwise. */
class HotNewSectionDelegate(
    private val listener: SectionClickListener,
    private val hotNewController: HotNewController
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is HotNewsItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ViewUtils.inflate(parent, R.layout.row_digest_text, false)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val text = holder.itemView.findViewById<TextView>(R.id.rowText)!!
        // The controller's item replaces the feed's empty placeholder as soon as the menu hands it over.
        hotNewController.setListener { hot ->
            val shown = hot ?: items.getOrNull(position) as? HotNewsItem
            // The controller's item wins; when it is null, the row falls back to the feed's own
            // HotNewsItem at this position, and the row is visible only if that item has text.
            val visible = shown != null && shown.text.isNotEmpty()
            text.text = shown?.text ?: ""
            holder.itemView.visibility = if (visible) View.VISIBLE else View.GONE
            // Height is set together with visibility, so a row that shows again gets WRAP_CONTENT
            // back instead of the 0 left by an earlier hide.
            holder.itemView.layoutParams?.height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            // Opens absoluteUrl, or url when that is empty. The controller keeps only one
            // listener, so each bind replaces the last, and only the most recently bound row
            // follows updates.
            holder.itemView.setOnClickListener { if (shown != null) listener.openLink(shown.absoluteUrl.ifEmpty { shown.url }, shown.text) }
        }
    }
}
