/*
 * Draws the digest title row: a fixed heading chosen by section type, over today's month and day.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R

/** The digest's title row: the digest's name (or its rubric's) over the day's date. */
class DigestSectionDelegate(
    private val listener: WidgetClickListener,
    private val listStateController: ListStateController,
    private val sectionType: FeedSectionType
) : AdapterDelegate<List<Any>>() {

    /**
     * Claims only DigestTitle rows.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is DigestTitle

    /**
     * A plain holder; binding looks up the views each time.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ViewUtils.inflate(parent, R.layout.row_digest_header, false)) {}

    /**
     * Payloads are not used, so partial and full binds redo both texts.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val res = holder.itemView.resources
        // DIGEST sections get the digest heading and every other type the news heading. The !!
        // throws if the layout lacks the view.
        holder.itemView.findViewById<TextView>(R.id.rowTitle)!!.text =
            res.getString(if (sectionType == FeedSectionType.DIGEST) R.string.digest_title else R.string.news_title)
        // The date is taken at bind time, so a rebind after midnight shows the new day.
        holder.itemView.findViewById<TextView>(R.id.rowSubtitle)!!.text = DateUtils.formatMonthDay(System.currentTimeMillis())
    }
}
