/*
 * Recycler adapter delegate that renders lead items as HTML text. It inflates a lead layout and
 * wraps it in a holder that scales the text size with the font controller's scale. Tag clicks and
 * the error-selection menu are passed to the gallery listener.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.utils.HtmlUtils
import ru.fenroria.news.lib.news.R
import kotlin.math.roundToInt

class LeadDelegateAdapter(
    private val listener: GalleryListener,
    private val fontController: FontController) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = parent.inflate(R.layout.details_item_lead)
        return LeadViewHolder(inflater, fontController)
    }

    /**
     * Claims only positions whose item is a LeadItem, which makes the cast in onBindViewHolder
     * hold.
     */
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is LeadItem

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) =
        (holder as LeadViewHolder).bind(items[position] as LeadItem)

    private inner class LeadViewHolder(itemView: View, fontController: FontController)
        : BaseViewHolder(itemView, fontController) {
        private val leadView: TextView

        init {
            // Throws if the layout has no view with the lead id.
            leadView = itemView.findViewById(R.id.lead)!!
        }

        // Must stay below the init block, because property initializers and init blocks run in
        // order and leadView is assigned there.
        private val originalTextSize = leadView.textSize

        // Scales from the size captured at creation, so repeated calls do not compound; for
        // example, 40px at scale 1.25 gives 50px.
        override fun applyFontScale(fontScale: Float) {
            leadView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (originalTextSize * fontScale).roundToInt().toFloat())
        }

        fun bind(paragraphItem: LeadItem) {
            // Clears state left by the item this recycled holder showed before.
            resetView()
            HtmlUtils.setHtmlText(leadView, paragraphItem.text, listener::onOpenTag)
            NewsViewUtils.attachErrorSelectionMenu(leadView, listener)
        }
    }
}
