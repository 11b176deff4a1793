/*
 * Provides a list-adapter delegate for a row whose holder hosts a horizontal, snapping
 * RecyclerView backed by AutoWidgetAdapter. The holder configures that inner list once, in its
 * init. bindItems later binds the item's layout, logs a view event and attaches a row click that
 * forwards a fixed URL to the WidgetListener. While the inner list scrolls, it logs drag starts
 * and saves its first fully visible position in ListStateController, keyed by the row's adapter
 * position.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.R
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper as SnapHelperWrapper
import unnamed.EventCategory as AnalyticsCategory
import unnamed.EventTracker as AnalyticsTracker
import unnamed.Recyclable as Bindable

class AutoWidgetSection(
    private val onWidgetClickListener: WidgetListener,
    private val listStateController: ListStateController,
    private val widgetPlace: WidgetPlace
) : ItemAdapterDelegate<List<Any>>() {

    override fun isSupportedAt(objects: List<Any>, position: Int): Boolean {
        if (objects[position] is LayoutNewsItem) {
            val layoutNewsItem: LayoutNewsItem = objects[position] as LayoutNewsItem
            layoutNewsItem.type
        }
        objects[position]
        return false
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AutoWidgetViewHolder(
            ViewUtils.inflate(parent, R.layout.section_auto_item),
            listStateController
        )
    }

    /**
     * Runs on each bind, so the view event is logged every time the row is bound, rebinds
     * included.
     */
    override fun bindItems(objects: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val autoViewHolder: AutoWidgetViewHolder = holder as AutoWidgetViewHolder
        val targetItem: Any? = objects[position]
        // Items other than LayoutNewsItem skip layout binding but still get the event and the
        // click.
        if (targetItem is LayoutNewsItem) {
            val layout: ItemLayout = targetItem.layout
            val itemView: View = autoViewHolder.itemView
            layout.bind(itemView)
        }
        AnalyticsTracker.track(AnalyticsEvent(AnalyticsCategory.Auto, ClickEventType.View))
        autoViewHolder.bindClick()
    }

    private inner class AutoWidgetViewHolder(
        itemView: View,
        private val listStateController: ListStateController
    ) : RecyclerView.ViewHolder(itemView), Bindable, View.OnClickListener {
        /**
         * Both lookups use !!, so section_auto_item must contain these ids or construction throws.
         */
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.newsRecyclerView)!!
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progress)!!
        /**
         * Created once per holder in setupRecyclerView.
         */
        private var adapter: AutoWidgetAdapter? = null

        init {
            setupRecyclerView()
        }

        private fun setupRecyclerView() {
            val horizontalLayoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

            // Prefetches three inner items when this nested list is about to scroll into view.
            horizontalLayoutManager.setInitialPrefetchItemCount(3)
            recyclerView.setLayoutManager(horizontalLayoutManager)
            recyclerView.setHasFixedSize(true)

            adapter = AutoWidgetAdapter(onWidgetClickListener, widgetPlace)
            recyclerView.setAdapter(adapter)

            val itemDecoration = LeadingItemSpacing(
                itemView.context.resources
                    .getDimensionPixelSize(R.dimen.small_margin),
                itemView.context.resources.getBoolean(R.bool.is_tablet)
            )
            recyclerView.addItemDecoration(itemDecoration)
            // A RecyclerView accepts only one snap helper, hence the either-or. Tablets snap items
            // to the start edge, and phones use LinearSnapHelper, which snaps the item closest to
            // the center.
            if (itemView.context.resources.getBoolean(R.bool.is_tablet)) {
                val startSnapHelper = SnapHelperWrapper(Gravity.START)
                startSnapHelper.attachToRecyclerView(recyclerView)
            } else {
                val snapHelper = androidx.recyclerview.widget.LinearSnapHelper()
                snapHelper.attachToRecyclerView(recyclerView)
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires once as a drag begins, not while settling, so each user drag logs one
                    // scroll event.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        val analyticsEvent = AnalyticsEvent(AnalyticsCategory.Auto, ClickEventType.Scroll)
                        AnalyticsTracker.track(analyticsEvent)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager: RecyclerView.LayoutManager? = recyclerView.getLayoutManager()

                    // The cast relies on the LinearLayoutManager set above, and the result is -1
                    // when no item is fully visible.
                    val position: Int = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

                    // With no adapter position the row is not bound to a position, so there is no
                    // key to save under.
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                        listStateController.saveScrollPosition(absoluteAdapterPosition, position)
                    }
                }
            })
        }

        fun bindClick() {
            itemView.setOnClickListener(this)
        }

        override fun onViewRecycled() {
        }

        override fun onClick(v: View?) {
            onWidgetClickListener.onUrlClick("https://auto.ru")
        }
    }
}
