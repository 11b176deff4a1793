/*
 * Renders a LinkedNewsBlock as a RecyclerView row. The delegate claims positions holding that
 * block and inflates the linked-news layout into a holder. On each bind the holder rebuilds its
 * LinearLayout: a title header, then one child per news link. With more than five links, a
 * show-more button goes in before the sixth link, and the links from the sixth on start hidden.
 * Title views are kept in a list so applyTextScale can resize them together. Both item and title
 * clicks pass the link id to the GalleryListener.
 */
package unnamed

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.core.utils.HtmlUtils
import ru.fenroria.news.lib.news.R

class LinkedNewsAdapterDelegate(
    private val listener: GalleryListener,
    private val fontController: FontController
) : AdapterDelegate<List<Any?>>() {

    /**
     * Matches only when the item at this position is a LinkedNewsBlock, so onBindViewHolder can
     * cast without further checks.
     */
    override fun isForViewType(items: List<Any?>, position: Int): Boolean =
        items[position] is LinkedNewsBlock

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LinkedNewsViewHolder(parent.inflate(R.layout.details_linked_news_block), fontController)

    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        (holder as LinkedNewsViewHolder).bindLinkedNewsBlock(
            items[position] as LinkedNewsBlock
        )
    }

    inner class LinkedNewsViewHolder(
        itemView: View,
        private val fontController: FontController
    ) : FontViewHolder(itemView, fontController), Recyclable {
        /**
         * The number of links shown before the show-more button; the child offset in
         * handleShowMoreClick is worked out from this value.
         */
        private val maxVisibleCount = 5

        private val container = itemView as LinearLayout
        /**
         * Each bind overwrites this with a freshly inflated title's unscaled size, so scaling
         * never builds on a size that was already scaled.
         */
        private var baseTextSize = 0f
        /**
         * Filled during bind and emptied by clearTitleViews; applyTextScale walks this list to
         * resize every title.
         */
        private val titleViews = mutableListOf<TextView>()

        fun bindLinkedNewsBlock(linkedNewsBlock: LinkedNewsBlock) {
            clearRecyclable()
            val actualScale = fontController.fontScale

            val inflater = LayoutInflater.from(itemView.context)
            // Every bind starts from an empty container, so a recycled holder never keeps rows
            // from an earlier block.
            container.removeAllViews()

            // True only with more than five links: 7 links gives true, 5 gives false. The button
            // and the hidden rows depend on this flag.
            val hasActiveTopics = linkedNewsBlock.items.size > maxVisibleCount

            addTitleView(linkedNewsBlock.title, linkedNewsBlock.items.size, maxVisibleCount, inflater)

            for (i in 0 until linkedNewsBlock.items.size) {
                // The button goes in just before the sixth link, so the children run: title, five
                // links, button, then the rest. With 7 links the children are indices 0 to 8.
                if (i == maxVisibleCount && hasActiveTopics) {
                    addShowMoreButton(inflater)
                }

                val newsLink = linkedNewsBlock.items[i] as NewsLink
                val childView = inflater.inflate(
                    R.layout.details_linked_news_item,
                    container,
                    false
                )
                val title = childView.findViewById<LinkTextView>(R.id.title)!!
                val date = childView.findViewById<TextView>(R.id.textDate)!!

                // All rows inflate the same layout, so the last value read stands for every title.
                baseTextSize = title.textSize
                titleViews.add(title)

                // Applies the current scale at bind time, so new rows match what applyTextScale
                // would set.
                title.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    MathUtils.roundToInt(baseTextSize * actualScale).toFloat()
                )
                title.text = HtmlUtils.htmlToPlainText(newsLink.title)
                // Linked items never show a date.
                date.gone()

                childView.setOnClickListener { onItemClick(newsLink, it) }
                title.setOnClickListener { onTitleClick(newsLink, it) }
                container.addView(childView)

                // Links from the sixth on are added but hidden until the show-more button is
                // pressed.
                if (i >= maxVisibleCount && hasActiveTopics) {
                    childView.visibility = View.GONE
                }
            }
        }

        private fun onItemClick(item: NewsLink, view: View) {
            val newsId = item.id
            listener.onNewsClick(newsId)
        }

        private fun onTitleClick(item: NewsLink, view: View) {
            val newsId = item.id
            listener.onNewsClick(newsId)
        }

        private fun addTitleView(title: String, count: Int?, threshold: Int, inflater: LayoutInflater) {
            val titleBlock = inflater.inflate(R.layout.details_linked_news_title, container, false)
            val titleText = titleBlock.findViewById<TextView>(R.id.newsTitle)!!
            val countText = titleBlock.findViewById<TextView>(R.id.newsCount)!!

            // An empty title falls back to the linked_list_title string resource.
            if (title.length > 0) {
                titleText.text = title
            } else {
                titleText.text = itemView.context.resources.getString(R.string.linked_list_title)
            }

            // The count badge appears only when links exceed the threshold: 6 links with threshold
            // 5 shows "6", while 5 links hides it.
            if (count != null && count > threshold) {
                countText.text = count.toString()
                countText.visible()
            } else {
                countText.gone()
            }

            container.addView(titleBlock)
        }

        private fun addShowMoreButton(inflater: LayoutInflater) {
            val btn = inflater.inflate(R.layout.details_linked_news_button, container, false)

            btn.setOnClickListener { handleShowMoreClick(it) }
            container.addView(btn)
        }

        private fun handleShowMoreClick(view: View) {
            // Hides the pressed button itself, so it cannot be pressed again in this bind.
            view.visibility = View.GONE

            // пропускаем заголовок, видимые новости и кнопку
            val startIndex = maxVisibleCount + 2
            val totalCount = container.childCount

            // With five visible links startIndex is 7: index 0 is the title, 1 to 5 are the
            // visible links and 6 is the button. For 8 links, the 10 children are indices 0 to 9,
            // and this reveals indices 7 to 9.
            for (i in startIndex until totalCount) {
                val child = container.getChildAt(i)
                child.visibility = View.VISIBLE
            }

            // Asks for a new layout so the row's height grows to fit the revealed links.
            itemView.requestLayout()
        }

        override fun clearTitleViews() {
            titleViews.clear()
        }

        override fun applyTextScale(actualScale: Float) {
            // Scales from the base size recorded at the last bind, not from the current size: a
            // 40px base at scale 1.5 gives 60px for every title.
            val exactTextSize: Int = MathUtils.roundToInt(baseTextSize * actualScale)
            for (its in titleViews) {
                its.setTextSize(TypedValue.COMPLEX_UNIT_PX, exactTextSize.toFloat())
            }
        }
    }
}
