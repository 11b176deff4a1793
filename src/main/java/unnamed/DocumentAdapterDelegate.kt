/*
 * Renders LinkItem2 entries of a mixed RecyclerView list as document rows, each with a type icon
 * and an underlined description. The delegate claims positions holding a LinkItem2 and creates a
 * holder per inflated row. On bind, the holder resets its state, sets the icon and text, and
 * forwards clicks to the GalleryListener. Text size follows the scale from the FontController.
 */
package unnamed

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.utils.HtmlUtils
import ru.fenroria.news.lib.news.R

class DocumentAdapterDelegate(private val listener: GalleryListener, private val fontController: FontController) :
    AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = (items[position] is LinkItem2)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.details_item_document)
        return DocumentViewHolder(view, fontController)
    }

    /**
     * The casts rely on isForViewType having routed only LinkItem2 positions to this delegate.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as DocumentViewHolder).bind(items[position] as LinkItem2)
    }

    private inner class DocumentViewHolder(itemView: View, fontController: FontController) : BaseViewHolder(itemView,fontController) {

        private val description = itemView.findViewById<TextView>(R.id.description)!!
        private val typeIcon = itemView.findViewById<ImageView>(R.id.typeIcon)!!
        /**
         * Captured once at creation, in pixels, so each applyTextScale call scales from the
         * original size instead of compounding.
         */
        private val baseTextSize = description.textSize;


        private fun onItemClick(documentItem: LinkItem2, view: View) {
            listener.onSelectItem(documentItem)
        }

        /**
         * HTML is reduced to plain text before the whole string is underlined; an empty
         * description hides the view.
         */
        private fun bindDescription(text: String) {
            if (text.isNotEmpty()) {
                val string = SpannableString(HtmlUtils.htmlToPlainText(text))
                string.setSpan(UnderlineSpan(), 0, string.length, 0)
                description.text = string
                description.visibility = View.VISIBLE
            } else description.visibility = View.GONE
        }

        private fun bindIcon(type: String) {
            typeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    DocumentType.fromValue(type).iconRes
                )
            )
        }

        override fun applyTextScale(scale: Float) {
            // For example, a 40px base at scale 1.25 gives 50px; rounding keeps the size in whole
            // pixels.
            val target = Math.round(baseTextSize * scale)
            description.setTextSize(TypedValue.COMPLEX_UNIT_PX, target.toFloat())
        }

        fun bind(documentItem: LinkItem2) {
            // Holders are reused, so the click listener is replaced on every bind to point at the
            // current item.
            clearState()
            bindIcon(documentItem.type)
            bindDescription(documentItem.description)
            itemView.setOnClickListener { onItemClick(documentItem, it) }
        }
    }
}
