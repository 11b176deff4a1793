/*
 * Renders a horizontal video section as one row of a vertical list. It matches either a bare
 * section item or a layout wrapper whose content is one. Each holder sets up its inner horizontal
 * list once and shares the given view pool. Each bind replaces the inner adapter with fresh items
 * and restores the scroll position the list state controller stored for this row. Scrolling saves
 * the first fully visible inner position under the row's adapter position, and both binding and
 * dragging post analytics events.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import ru.fenroria.news.lib.news.R

class VideosSectionDelegate(
        private val recycledViewPool: RecyclerView.RecycledViewPool,
        private val onSectionClickListener: SectionClickListener,
        private val listStateController: ListStateController,
        private val glide: com.bumptech.glide.RequestManager,
        private val spanCount: Int) : AdapterDelegate<List<Any>>() {

    /**
     * Accepts two item shapes: a LayoutNewsItem wrapping a VideosSectionItem, or a
     * VideosSectionItem on its own. onBindViewHolder unwraps the same two cases.
     */
    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        return items[i] is LayoutNewsItem && (items[i] as LayoutNewsItem).content is VideosSectionItem
                || items[i] is VideosSectionItem
    }

    override fun onBindViewHolder(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val videoHolder = holder as VideoSectionHolder
        val videoSectionItem: VideosSectionItem
        val listItem = items[i]
        // Only a wrapped item applies its layout to the row view. A direct item leaves the view's
        // layout as it already was, including after recycling.
        if (listItem is LayoutNewsItem) {
            videoSectionItem = listItem.content as VideosSectionItem
            listItem.layout.applyTo(videoHolder.itemView)
        } else {
            videoSectionItem = listItem as VideosSectionItem
        }
        // A view event is posted on every bind, so rebinding the same row after recycling posts it
        // again.
        EventBus.post(AnalyticsEvent(EventCategory.VideoDay, EventAction.View))
        videoHolder.bind(videoSectionItem)

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return VideoSectionHolder(ViewUtils.inflate(parent, R.layout.section_video, false))
    }

    private inner class VideoSectionHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var adapter: VideosAdapter? = null
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.newsRecyclerView)!!
        private var title: TextView = itemView.findViewById(R.id.title)!!

        init {
            // The inner list is configured only once per holder. Later binds only swap its
            // adapter.
            setupRecycler(itemView, recycledViewPool)
        }

        /**
         * Returns an empty string for null input. For example, "<b>News</b>&nbsp;today" becomes
         * "<b>News</b> today" and then "News today" once the tags are removed.
         */
        private fun stripHtml(html: String?): String {
            if (html != null) {
                // Line breaks and non-breaking space entities become spaces, then tags are
                // removed; "&nbsp" without a semicolon is handled last so the full entity is
                // matched first.
                return html.replace("\r", " ")
                        .replace("\n", " ")
                        .replace("&nbsp;", " ")
                        .replace("<.*?(>|/>)".toRegex(), "")
                        .replace("&nbsp", " ")
            }
            return ""
        }

        private fun setupRecycler(view: View, pool: RecyclerView.RecycledViewPool) {

            val linearLayoutManager = LinearLayoutManager(
                view.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // When the outer list prefetches this row, the first 6 inner items are prefetched with
            // it.
            linearLayoutManager.initialPrefetchItemCount = 6
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.setHasFixedSize(true)
            // Sharing the pool passed to the delegate lets the inner lists of different rows reuse
            // each other's item views.
            recyclerView.setRecycledViewPool(pool)
            val margin = view.context.resources.getDimensionPixelSize(R.dimen.small_margin)
            val isTablet = view.context.resources.getBoolean(R.bool.is_tablet)
            recyclerView.addItemDecoration(LeadingItemSpacing(margin, isTablet))

            // Tablets snap items to the start edge, and other devices snap the item nearest the
            // center.
            if (isTablet) {
                GravitySnapHelper(Gravity.START).attachToRecyclerView(recyclerView)
            } else {
                androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(recyclerView)
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Posts the scroll event only when a user drag begins, not on settling or idle
                    // state changes.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        EventBus.post(AnalyticsEvent(EventCategory.VideoDay, EventAction.Scroll))
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val visibleItemPos =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    // Stores the first fully visible inner item under this row's adapter position,
                    // and skips the save when the holder currently has no position.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        listStateController.savePosition(adapterPosition, visibleItemPos)
                    }
                }
            })
        }

        fun bind(videoSectionItem: VideosSectionItem) {
            // An empty title falls back to the video of the day string resource. Any other title
            // has its tags and line breaks stripped.
            if (videoSectionItem.title().isEmpty()) {
                title.text = itemView.context.resources.getString(R.string.video_of_the_day)
            } else {
                title.text = stripHtml(videoSectionItem.title())
            }
            // A new adapter is created on every bind, so inner views are rebuilt rather than
            // diffed against the previous section.
            adapter = VideosAdapter(onSectionClickListener, glide, null, spanCount)
            recyclerView.adapter = adapter
            if (adapter != null) adapter?.setItems(videoSectionItem.items())
            adapter?.notifyDataSetChanged()

            // Restores the inner offset that onScrolled saved for this row. It runs after the new
            // adapter and items are set, so the position refers to the current items.
            recyclerView.scrollToPosition(
                listStateController.savedPosition(adapterPosition)
            )
        }
    }
}
