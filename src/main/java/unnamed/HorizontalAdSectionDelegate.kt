/*
 * Shows a VerticalSectionItem as a nested vertical RecyclerView inside the outer list. The holder
 * is a bare list built in code, and each bind gives it a fresh VerticalSectionAdapter with the
 * section's items, the ad manager, the style, the ad-load callback and the showAds flag.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R
import androidx.recyclerview.widget.LinearLayoutManager
import ru.fenroria.news.lib.core.ads.AdManager

/** A column of news shown on its own (tablets), with room for the list's ad slot below it. */
class HorizontalAdSectionDelegate(
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val listener: SectionClickListener,
    private val listStateController: ListStateController,
    private val glide: RequestManager,
    private val spanCount: Int,
    private val adManager: AdManager?,
    private val sectionStyle: SectionStyle?,
    private val onAdLoadIsOver: () -> Unit,
    private val showAds: Boolean
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is VerticalSectionItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The holder's view is the RecyclerView itself, so onBindViewHolder can cast itemView back
        // to it.
        val list = RecyclerView(parent.context)
        list.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        list.layoutManager = LinearLayoutManager(parent.context)
        // With nested scrolling off, the outer list does the scrolling while this inner list,
        // sized WRAP_CONTENT, lays out all of its rows.
        list.isNestedScrollingEnabled = false
        return object : RecyclerView.ViewHolder(list) {}
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // A new adapter on every bind means a recycled holder never shows another section's rows
        // or ad state; each adapter is handed the same shared recycledViewPool.
        val adapter = VerticalSectionAdapter(listener, recycledViewPool, adManager, sectionStyle, onAdLoadIsOver, showAds)
        adapter.setItems((items[position] as VerticalSectionItem).items)
        (holder.itemView as RecyclerView).adapter = adapter
    }
}
