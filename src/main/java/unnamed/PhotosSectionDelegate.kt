/*
 * Renders photo sections in a list. An item is either a PhotosSectionItem or a LayoutNewsItem that
 * wraps one, and in the second case its layout is applied first. Each view holder owns a
 * horizontal inner RecyclerView that shares the given view pool. On every scroll the holder saves
 * its first fully visible position to listStateController under the outer position, and on bind it
 * restores that position. bind registers a listener with sharedElementObserver, and recycle
 * removes it again.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.R
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper as SnapHelperWrapper
import unnamed.EventAction as AnalyticsAction
import unnamed.EventCategory as AnalyticsCategory

class PhotosSectionDelegate(
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val onSectionClickListener: SectionClickListener,
    private val listStateController: ListStateController,
    private val glide: com.bumptech.glide.RequestManager,
    private val sharedElementObserver: SharedElementObserver,
    private val onSharedViewChanged: (View) -> Unit,
    private val sectionIndex: Int
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PhotosViewHolder(parent.inflate(R.layout.section_photo))
    }

    /**
     * Claims a bare PhotosSectionItem or a LayoutNewsItem whose content is one. Every other item
     * is left to other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val s = items[position]
        return (s is LayoutNewsItem && (s as LayoutNewsItem).content is PhotosSectionItem) || s is PhotosSectionItem
    }

    /**
     * Must agree with isForViewType. A LayoutNewsItem is unwrapped and its layout is applied to
     * the holder's view before binding, and any other item is cast straight to PhotosSectionItem.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val photosHolder = holder as PhotosViewHolder
        val photosItem: PhotosSectionItem
        val getEm = items[position]
        if (getEm is LayoutNewsItem) {
            val layoutItem = getEm
            photosItem = layoutItem.content as PhotosSectionItem
            layoutItem.layout.applyTo(photosHolder.itemView)
        } else {
            photosItem = getEm as PhotosSectionItem
        }
        // Posted on every bind, so rebinding the same position reports another view.
        EventBus.post(AnalyticsEvent(AnalyticsCategory.PhotoDay, AnalyticsAction.View))
        photosHolder.bind(photosItem)
    }

    private inner class PhotosViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Recyclable {
        private val recyclerView: RecyclerView = itemView.findViewById<View>(R.id.newsRecyclerView) as RecyclerView
        private var titleView: TextView = itemView.findViewById(R.id.title)!!
        private var adapter: PhotosAdapter? = null

        /**
         * When page i is selected elsewhere, the list jumps to i and then waits one posted frame,
         * so the holder exists after layout. It looks up the child tagged with the Integer i and
         * reports it to onSharedViewChanged; if the holder or the tagged view is missing, nothing
         * is reported.
         */
        private val scrollObserver = object : SharedElementObserver.Listener {
            override fun onPageSelected(i: Int) {
                recyclerView.scrollToPosition(i)
                recyclerView.post {
                    val holder = recyclerView.findViewHolderForAdapterPosition(i)
                    val view = holder?.itemView?.findViewWithTag<View>(i)
                    view?.let { onSharedViewChanged(it) }
                }
            }
        }

        init {
            val linearLayoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // Asks for 6 inner items to be prefetched when this horizontal list is about to scroll
            // into the outer list.
            linearLayoutManager.initialPrefetchItemCount = 6
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.setHasFixedSize(true)

            // Inner item views are shared through this pool across all photo sections built by
            // this delegate.
            recyclerView.setRecycledViewPool(recycledViewPool)

            val side = itemView
                .context
                .resources.getDimensionPixelSize(R.dimen.small_margin)
            val isTablet = itemView
                .context
                .resources.getBoolean(R.bool.is_tablet)
            // The small_margin size is passed as leading spacing. is_tablet selects start-edge
            // snapping through GravitySnapHelper, while other devices snap the nearest item to the
            // centre with LinearSnapHelper.
            recyclerView.addItemDecoration(LeadingItemSpacing(side, isTablet))
            if (isTablet) {
                val snapHelper = SnapHelperWrapper(Gravity.START or Gravity.LEFT)
                snapHelper.attachToRecyclerView(recyclerView)
            } else {
                val snapHelper = androidx.recyclerview.widget.LinearSnapHelper()
                snapHelper.attachToRecyclerView(recyclerView)
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only the start of a user drag is reported, so settling and programmatic
                    // scrolls send no Scroll event.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        EventBus.post(
                            AnalyticsEvent(
                                AnalyticsCategory.PhotoDay,
                                AnalyticsAction.Scroll
                            )
                        )
                    }
                }

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The value can be RecyclerView.NO_POSITION (-1) when no item is fully
                    // visible, and it is saved as is.
                    val firstVisibleItemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    // The saved value is keyed by the outer position, so it is skipped while this
                    // holder is not attached to an adapter position.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        listStateController.savePosition(adapterPosition, firstVisibleItemPosition)
                    }
                }
            })
        }

        fun bind(photosSectionItem: PhotosSectionItem) {
            if (photosSectionItem.title.isEmpty()) {
                titleView.text = itemView.context.resources.getString(R.string.photo_of_the_day)
            } else {
                titleView.text = photosSectionItem.title
            }

            // A new inner adapter replaces the previous one on each bind, so no item state carries
            // over between sections.
            adapter = PhotosAdapter(onSectionClickListener, glide, itemsList = null, sectionIndex = sectionIndex)

            recyclerView.adapter = adapter

            adapter?.setItems(photosSectionItem.items)
            adapter?.notifyDataSetChanged()
            // This restores the value saved by onScrolled for this outer position, so returning to
            // a section shows the same photos.
            recyclerView.scrollToPosition(listStateController.savedPosition(adapterPosition))

            // The listener stays registered until recycle is called.
            sharedElementObserver.addListener(scrollObserver)
        }

        /**
         * Removing the listener stops a recycled holder from scrolling its list when pages are
         * selected elsewhere.
         */
        override fun recycle() {
            sharedElementObserver.removeListener(scrollObserver)
        }

    }
}
