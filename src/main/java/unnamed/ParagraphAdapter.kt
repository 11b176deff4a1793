/*
 * Shows ParagraphItem entries of a mixed list as HTML text rows in a RecyclerView.
 * onCreateViewHolder inflates the paragraph layout into a ParagraphViewHolder that shares the font
 * controller. onBindViewHolder casts the holder and the item and calls bind. bind first applies
 * the current font scale, then sets prettified HTML whose link clicks go to the listener's
 * onOpenTag, and finally attaches the error selection menu.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.core.utils.HtmlUtils
import ru.fenroria.news.lib.news.R

class ParagraphAdapter(
        private val listener: GalleryListener,
        private val fontController: FontController
) : AdapterDelegate<List<Any>>() {
    /**
     * Only positions that hold a ParagraphItem are claimed, so the casts in onBindViewHolder
     * depend on this check.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ParagraphItem
    }

    override fun onBindViewHolder(
            items: List<Any>, position: Int, viewHolder: RecyclerView.ViewHolder,
            payloads: List<Any>
    ) {
        val paragraphViewHolder = viewHolder as ParagraphViewHolder
        paragraphViewHolder.bind(items[position] as ParagraphItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ParagraphViewHolder(
                ViewUtils.inflate(
                        parent,
                        R.layout.details_item_paragraph
                ),
                fontController
        )
    }

    protected inner class ParagraphViewHolder(view: View, fontController: FontController) :
            BaseViewHolder(view, fontController)  {
        private val paragraph: LinkTextView
        /**
         * Read once at creation, so each scale change multiplies the layout's base size instead of
         * compounding earlier changes.
         */
        private val originalTextSize: Float

        override fun onFontScaleChanged(newScale: Float) {
            // For example, a base size of 42 px at scale 1.5 gives 63 px.
            val newTextSize: Int = MathUtils.roundToInt(originalTextSize * newScale)
            paragraph.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize.toFloat())
        }

        fun bind(paragraphItem: ParagraphItem) {
            applyFontScale()

            HtmlUtils.setHtmlText(paragraph,
                    HtmlUtils.toPrettyHtml(paragraphItem.text),
                    object : LinkClickListener {
                        override fun onLinkClick(link: String) {
                            listener.onOpenTag(link)
                        }
                    })
            NewsViewUtils.attachErrorSelectionMenu(paragraph, listener)
        }

        init {
            paragraph = view.findViewById<LinkTextView>(R.id.paragraph)!!
            originalTextSize = paragraph.getTextSize()
        }
    }
}
