/*
 * Adapter delegate that renders the top news section as two nested lists. isForViewType accepts a
 * section either bare or wrapped in a LayoutNewsItem. onBindViewHolder unwraps the section,
 * applies the wrapper's layout to the row, and hands the section to the holder. The holder owns
 * two child adapters built from the delegate's constructor arguments: a two-column grid of
 * articles and a one-column left list. The left list depends on the grid's measured height, so it
 * is refilled from a layout-change listener that bind replaces whenever the section changes.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.core.ads.AdsStorage
import ru.fenroria.news.lib.news.R

class TopNewsAdapter(
    private val onSectionClickListener: OnSectionClickListener,
    private val adsStorage: AdsStorage,
    private val glide: RequestManager,
    private val spanCount: Int,
    private val recycledViewPool: RecyclerView.RecycledViewPool?,
    private val viewTracker: ListStateController?,
    private val adBlock: AdBlock,
    private val hasAds: Boolean,
    private val onAdLoadIsOver: (() -> Unit),
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TopNewsViewHolder(parent.inflate(R.layout.section_top_news))
    }

    /**
     * && binds tighter than ||, so this matches either a LayoutNewsItem whose content is a
     * TopNewsSectionItem or a bare TopNewsSectionItem.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return (items[position] is LayoutNewsItem) && (items[position] as LayoutNewsItem).content is TopNewsSectionItem || items[position] is TopNewsSectionItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // Holders passed to this delegate come from onCreateViewHolder above, so the cast holds.
        val topHolder = holder as TopNewsViewHolder

        var section = items[position]

        // A wrapped section's layout is applied to the row before binding; a bare section leaves
        // whatever layout the recycled view already has.
        if (section is LayoutNewsItem) {
            val container = section as LayoutNewsItem
            section = container.content as TopNewsSectionItem

            container.layout.applyTo(topHolder.itemView)
        }

        topHolder.bind(section as TopNewsSectionItem)
    }

    /**
     * Обрабатывает новость первого витка
     */
    private inner class TopNewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Last section bound, compared in bind so that rebinding an equal section does no work.
         */
        private var boundItem: TopNewsSectionItem? = null;

        private val articlesRecyclerView: RecyclerView;
        private val leftColumnRecyclerView: RecyclerView;


        private var articlesAdapter: SectionItemsAdapter? = null;
        private var leftColumnAdapter: SectionItemsAdapter? = null;
        /**
         * Listener currently attached to the articles grid, kept so the next bind can detach it.
         */
        private var layoutListener: View.OnLayoutChangeListener? = null;

        init {
            articlesRecyclerView = itemView.findViewById(R.id.articlesRecyclerView)!!;
            leftColumnRecyclerView = itemView.findViewById(R.id.leftColumnRecyclerView)!!;

            // Child adapters and layout managers are created once per holder, not on each bind.
            setupRecyclers(itemView);
        }

        private fun setupRecyclers(view: View) {
            articlesAdapter = SectionItemsAdapter(
                onSectionClickListener, adsStorage, glide, spanCount,
                recycledViewPool, viewTracker, adBlock, hasAds, onAdLoadIsOver
            )

            // Two-column grid; some item types span both columns
            val layoutManager = GridLayoutManager(view.context, 2)
            // Ads, ad blocks, headers and wide items span both columns; everything else takes one.
            // The item is looked up on each call, so the spans follow whatever list bind last set.
            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(i: Int): Int {
                    val item = articlesAdapter?.getItem(i)
                    return if (item is AdBlockItem) {
                        2
                    } else if (item is AdItem) {
                        2
                    } else if (item is HeaderItem) {
                        2
                    } else if (item is WideItem) {
                        2
                    } else {
                        1
                    }
                }
            })

            articlesRecyclerView.layoutManager = layoutManager
            articlesRecyclerView.setHasFixedSize(true)
            articlesRecyclerView.adapter = articlesAdapter

            leftColumnAdapter = SectionItemsAdapter(
                onSectionClickListener, adsStorage, glide, spanCount,
                recycledViewPool, viewTracker, adBlock, hasAds, onAdLoadIsOver
            )

            leftColumnRecyclerView.layoutManager = LinearLayoutManager(view.context)
            leftColumnRecyclerView.setHasFixedSize(true)
            leftColumnRecyclerView.adapter = leftColumnAdapter

            // The inner lists do not take part in nested scrolling, leaving scroll gestures to the
            // enclosing list.
            articlesRecyclerView.isNestedScrollingEnabled = false;
            leftColumnRecyclerView.isNestedScrollingEnabled = false;
        }

        fun bind(sectionItem: TopNewsSectionItem) {

            // Rebuilds only when nothing is bound yet or the new section differs by equals.
            if (boundItem == null || (boundItem!! != sectionItem)) {
                articlesAdapter?.setItems(sectionItem.articles())
                articlesAdapter?.notifyDataSetChanged()

                // The layout listener of the previous bind is removed before a new one is added,
                // so only the current sectionItem is used.
                layoutListener?.let { articlesRecyclerView.removeOnLayoutChangeListener(it) }
                layoutListener = View.OnLayoutChangeListener { view,
                                                                 left,
                                                                 top,
                                                                 right,
                                                                 bottom,
                                                                 leftWas,
                                                                 topWas,
                                                                 rightWas,
                                                                 bottomWas ->
                    val heightPerItem = 196

                    // Number of left-column rows that fit the grid's new height at 196 px per row,
                    // at least 1. For example, a height of 700 gives 700 / 196 = 3.
                    val elementsCount = ((bottom - top) / heightPerItem).coerceAtLeast(1);
                    // When more rows fit than there are items, the whole list is shown. An empty
                    // list always lands here because elementsCount is at least 1.
                    if (elementsCount > sectionItem.leftColumnItems().size) {
                        leftColumnAdapter?.setItems(
                            sectionItem.leftColumnItems()
                        )
                    } else {
                        // Otherwise shows the first elementsCount - 1 items followed by the last
                        // item, so the last entry is always kept. For example, 5 items and 3 rows
                        // give items 0, 1 and 4. With 3 items and 3 rows, the result is items 0, 1
                        // and 2, the same as the full list.
                        val subList =
                            sectionItem.leftColumnItems().subList(0, elementsCount - 1).let {
                                it.toMutableList()
                                    .also { it.add(sectionItem.leftColumnItems()[sectionItem.leftColumnItems().size - 1]) }
                            }

                        leftColumnAdapter?.setItems(
                            subList
                        )
                    }
                    leftColumnAdapter?.notifyDataSetChanged()
                }
                // The left list is not filled during bind; it fills only when the grid next lays
                // out.
                articlesRecyclerView.addOnLayoutChangeListener(layoutListener)

                // Recorded last, so the equality check above compares against this section on the
                // next bind.
                this.boundItem = sectionItem

            }
        }
    }
}
