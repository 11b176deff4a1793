/*
 * Draws a whole FeedSection inside one list row. On each bind it rebuilds a vertical column with
 * one news row per article entry, then one text row for each theme that ListStateHelper holds.
 * Taps on news rows reach the SectionClickListener through NewsViewHolder, and taps on themes open
 * their link.
 */
package unnamed

import android.widget.LinearLayout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R

/**
 * A news list shown whole in one row (tablets in landscape): its news one under another, then
 * the menu's themes as links (the theme strip the presenter fills when the menu loads).
 */
class FeedSectionDelegate(
    private val listener: SectionClickListener,
    private val listStateController: ListStateController,
    private val feedController: ListStateHelper,
    private val glide: RequestManager
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is FeedSection

    /**
     * The column is built in code, full width and as tall as its children, so the row grows with
     * the section.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val column = LinearLayout(parent.context)
        column.orientation = LinearLayout.VERTICAL
        column.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(column) {}
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val column = holder.itemView as LinearLayout
        // A recycled holder still holds the previous section's rows, so the column is emptied
        // before it is refilled.
        column.removeAllViews()
        (items[position] as FeedSection).getItems().filterIsInstance<ArticleEntry>().forEach { entry ->
            val row = ViewUtils.inflate(column, R.layout.list_digest_news, false)
            // childCount before addView is the row's index within this column, 0 for the first
            // article; entries that are not ArticleEntry are skipped and take no index.
            NewsViewHolder(listener, glide, row).bind(entry.article, false, 0, column.childCount)
            column.addView(row)
        }
        // Themes are read from the shared helper at bind time, so every section row shows the same
        // themes, and an empty list adds none.
        feedController.feedItems.forEach { theme ->
            val row = ViewUtils.inflate(column, R.layout.row_digest_text, false)
            row.findViewById<TextView>(R.id.rowText)!!.text = theme.title
            row.setOnClickListener { listener.openLink(theme.link, theme.title) }
            column.addView(row)
        }
    }
}
