/*
 * Renders a feed row holding a section as a nested RecyclerView: a horizontal news strip or a
 * vertical section list. onBindViewHolder unwraps the item, posts a view event and calls the
 * holder's bind, which chooses the nested adapter by the item's concrete type. ListStateController
 * ties scrolling to binding: the scroll listener saves the first fully visible nested item under
 * the row's outer position, and bind restores it.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import ru.fenroria.news.lib.core.ads.AdManager
import ru.fenroria.news.lib.news.R

class HorizontalSectionDelegate(private val recycledViewPool: RecyclerView.RecycledViewPool,
                                private val sectionClickListener: SectionClickListener,
                                private val listStateController: ListStateController,
                                private val glide: com.bumptech.glide.RequestManager,
                                private val sectionSpan: Int,
                                private val adManager: AdManager?,
                                private val sectionStyle: SectionStyle?,
                                private val onAdLoadIsOver: () -> Unit,
                                private val showAds: Boolean) : AdapterDelegate<List<Any>>() {

    /**
     * Accepts a HorizontalSectionItem on its own or as a LayoutNewsItem's content; a
     * LayoutNewsItem wrapping anything else is left to other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        if (items[position] is LayoutNewsItem) {
            val item = (items[position] as LayoutNewsItem).content
            if (item is HorizontalSectionItem) {
                return true
            }
        }

        if (items[position] is HorizontalSectionItem) {
            return true
        }
        return false
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val viewHolder = holder as HorizontalSectionViewHolder
        val item = items[position]
        // SectionElement content is kept as a FeedElement; anything else is cast to
        // HorizontalSectionItem, which throws ClassCastException if it is neither.
        val item1: FeedElement = when (item) {
            is LayoutNewsItem -> {
                item.content.let {
                    if (it is SectionElement) {
                        it as FeedElement
                    } else {
                        it as HorizontalSectionItem
                    }
                }
                        .also {
                            // Only wrapped items apply a layout; an unwrapped item keeps whatever
                            // layout the recycled view already carries.
                            item.layout.applyTo(holder.itemView)
                        }
            }
            is SectionElement -> {
                item as FeedElement
            }
            else -> {
                item as HorizontalSectionItem
            }
        }


        // Posted on every bind, so rebinding the same row posts it again.
        EventBus.post(Event(Source.Netlenka, EventType.View))

        viewHolder.bind(item1)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HorizontalSectionViewHolder(parent.inflate(R.layout.section_horizontal_item),
                recycledViewPool,
                sectionClickListener,
                listStateController)
    }

    /**
     * Inner so that bind can read the delegate's glide, sectionSpan and ad settings; in bind,
     * recycledViewPool resolves to the delegate's property because the constructor parameter is
     * not stored.
     */
    private inner class HorizontalSectionViewHolder

    constructor(itemView: View,
                recycledViewPool: RecyclerView.RecycledViewPool,
                private val sectionClickListener: SectionClickListener,
                private val listStateController: ListStateController) : RecyclerView.ViewHolder(itemView) {

        // Holds only the horizontal adapter; a vertical rebind leaves the last horizontal one
        // here.
        private var sectionAdapter: HorizontalNewsAdapter? = null
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.newsRecyclerView)!!
        private val titleView: TextView = itemView.findViewById(R.id.title)!!
        private val dividerView: View = itemView.findViewById(R.id.view)!!
        private val chevronView: View = itemView.findViewById(R.id.chevron)!!

        init {
            // Runs once per holder, so snapping and the scroll listener persist across rebinds.
            setupRecyclerView(itemView, recycledViewPool)
        }

        private fun setupRecyclerView(view: View, recycledViewPool: RecyclerView.RecycledViewPool) {
            val layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            layoutManager.initialPrefetchItemCount = 6
            recyclerView.layoutManager = layoutManager
            recyclerView.setHasFixedSize(true)
            // One pool shared by all nested lists lets rows reuse each other's item views.
            recyclerView.setRecycledViewPool(recycledViewPool)
            view.context.resources.getDimensionPixelSize(R.dimen.small_margin)

            // Tablets snap the first item to the start edge; phones snap the nearest item to the
            // centre.
            if (view.context.resources.getBoolean(R.bool.is_tablet)) {
                GravitySnapHelper(Gravity.START).attachToRecyclerView(recyclerView)
            } else {
                androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(recyclerView)
            }

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Posts once when a drag starts, not on every scroll step.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        EventBus.post(Event(Source.Netlenka, EventType.Scroll))
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // This is NO_POSITION when no item is fully visible, and it is saved
                    // unchanged.
                    val position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    // The key is the outer row's position, which is NO_POSITION while the row is
                    // not bound, so nothing is saved then.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        listStateController.savePosition(adapterPosition, position)
                    }
                }
            })
        }

        private fun bindActionVisibility(sectionItem: HorizontalSectionItem) {
            if (sectionItem.section.url != null) {
                chevronView.show()
                // Clicks are wired only when a url exists; the listener set for a url item is
                // cleared in the else branch.
                titleView.setOnClickListener { view -> onSectionClicked(this, sectionItem, view) }
            } else {
                chevronView.hide()
                titleView.setOnClickListener(null)
            }
        }

        private fun onSectionClicked(holder: HorizontalSectionViewHolder, sectionItem: HorizontalSectionItem, view: View) {
            val url = sectionItem.section.url
            val name = sectionItem.section.name
            // A null url or name is passed on as an empty string.
            sectionClickListener.openLink(url ?: "", name ?: "")
        }

        fun bind(sectionItem: FeedElement) {
            // The type checks are independent; an element of neither type keeps its old nested
            // adapter and only gets its scroll restored.
            if (sectionItem is HorizontalSectionItem) {
                titleView.show()
                dividerView.hide()

                // An empty title falls back to the news_title string.
                if (sectionItem.title.isEmpty()) {
                    titleView.text = itemView.context.resources.getString(R.string.news_title)
                } else {
                    titleView.text = sectionItem.title
                }

                // A fresh adapter on each bind means the strip is redrawn in full, never diffed
                // against the previous items.
                val horizontalSectionAdapter = HorizontalNewsAdapter(sectionClickListener, glide, null, sectionSpan)
                sectionAdapter = horizontalSectionAdapter

                recyclerView.adapter = horizontalSectionAdapter

                sectionAdapter?.setItems(sectionItem.items)
                sectionAdapter?.notifyDataSetChanged()

                bindActionVisibility(sectionItem)
            }
            if (sectionItem is VerticalSectionItem) {
                titleView.hide()

                if (itemView.context.resources.getBoolean(R.bool.is_tablet)) {
                    dividerView.hide()
                } else {
                    dividerView.show()
                }

                val verticalSectionAdapter = VerticalSectionAdapter(sectionClickListener, recycledViewPool, adManager, sectionStyle, onAdLoadIsOver, showAds)

                recyclerView.adapter = verticalSectionAdapter
                verticalSectionAdapter.setItems(sectionItem.items)
                verticalSectionAdapter.notifyDataSetChanged()
            }

            // Runs after the adapter is set so the index applies to the new content: if row 3 was
            // left with item 5 first fully visible, savePosition(3, 5) makes this scroll back to
            // 5.
            recyclerView.scrollToPosition(listStateController.savedPosition(adapterPosition))
        }
    }

}
