/*
 * Supplies the feed row that shows a horizontal list of stories. It matches items that are a
 * DigestStatus or a LayoutNewsItem wrapping one. Each view holder owns a StoriesAdapter and
 * registers itself with the shared StoriesController when bound. The controller, as the holder's
 * Listener, can then call showStories or hideStories. While the list scrolls, the holder stores
 * the first fully visible story for its adapter position in the controller and restores it when
 * stories are shown, so a row keeps its place after being rebound.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.R
import unnamed.EventAction as AnalyticsAction
import unnamed.EventCategory as AnalyticsCategory

class StoriesSectionAdapterDelegate(
    private val onSectionClickListener: SectionClickListener,
    private val storiesController: StoriesController
) : AdapterDelegate<List<Any>>() {

    private class StoriesViewHolder(
        itemView: View,
        private val onSectionClickListener: SectionClickListener,
        private val storiesController: StoriesController
    ) : RecyclerView.ViewHolder(itemView), StoriesController.Listener, Recyclable {

        /**
         * The !! makes construction fail at once if the inflated layout lacks this view.
         */
        private val storiesList: RecyclerView = itemView.findViewById(R.id.storiesList)!!
        private var viewBottom: View = itemView.findViewById(R.id.viewBottom)!!
        private var adapter: StoriesAdapter? = null

        init {
            adapter = StoriesAdapter(onSectionClickListener)
            storiesList.apply {
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Posts the analytics event only when a user drag starts, not for
                        // programmatic or settling scrolls.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            EventBus.post(AnalyticsEvent(AnalyticsCategory.StoriesBlock, AnalyticsAction.Scroll))
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager = recyclerView.layoutManager
                        // The cast requires a LinearLayoutManager. When no item is fully visible
                        // this yields NO_POSITION (-1), and that value is saved as is.
                        val firstVisible =
                            (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                        // Skips saving while the holder is not bound to an adapter position, so no
                        // entry is stored under NO_POSITION.
                        if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                            storiesController.saveScrollPosition(absoluteAdapterPosition, firstVisible)
                        }
                    }
                })
                // Inside apply, the left side is the RecyclerView's adapter and the right side is
                // the holder's field.
                this.adapter = this@StoriesViewHolder.adapter
            }
        }

        override fun hideStories() {
            storiesList.makeGone()
            viewBottom.makeGone()
        }

        override fun subscribe() {
            storiesController.subscribe(this)
        }

        override fun onRecycled() {}

        override fun showStories(storiesContainer: DigestStatus) {
            storiesList.makeVisible()
            viewBottom.makeVisible()


            // Items are set before scrolling so that the restored position exists in the list.
            adapter?.setItems(storiesContainer.stories)
            storiesList.scrollToPosition(
                storiesController.getScrollPosition(
                    absoluteAdapterPosition
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StoriesViewHolder(
            parent.inflate(R.layout.section_story),
            onSectionClickListener,
            storiesController
        )
    }

    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        val item = items[i]
        // A row matches either a bare DigestStatus or a LayoutNewsItem whose data is one.
        return ((item is LayoutNewsItem && item.data is DigestStatus) || items[i] is DigestStatus)

    }

    /**
     * Binding only subscribes the holder; neither the item at i nor the payloads are read, so the
     * contents arrive through showStories.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        i: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as StoriesViewHolder).subscribe()
    }
}
