/*
 * Adapter delegate that renders OpinionDisclaimerItem entries of a mixed item list as a TextView
 * whose size follows a scale factor. isForViewType picks these items. onCreateViewHolder inflates
 * the layout and hands the FontController to the holder. onBindViewHolder casts both the holder
 * and the item before binding, so it relies on isForViewType having matched.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import ru.fenroria.news.lib.news.R

class OpinionDisclaimerAdapter(
    private val fontController: FontController
) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is OpinionDisclaimerItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        OpinionDisclaimerViewHolder(
            parent.inflate(R.layout.details_item_opinion_disclaimer),
            fontController
        )

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as OpinionDisclaimerViewHolder).bindItem(items[position] as OpinionDisclaimerItem)
    }

    inner class OpinionDisclaimerViewHolder(
        itemView: View,
        fontController: FontController
    ) : BaseViewHolder(itemView, fontController) {

        /**
         * The base size in pixels is read once, so every rescale starts from the layout size
         * rather than from the last scaled size.
         */
        private val textSize = (itemView as TextView).textSize

        override fun applyTextScale(scale: Float) {
            // For example, a 42 px base at scale 1.25 gives 52.5, which rounds to 53 px.
            val newSize = (textSize * scale).roundToInt()
            (itemView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize.toFloat())
        }

        fun bindItem(disclaimerItem: OpinionDisclaimerItem) {
            // Resets the base holder's state first, since a recycled holder may carry state from
            // an earlier item.
            clearState()
            (itemView as TextView).text = disclaimerItem.text
        }
    }
}
