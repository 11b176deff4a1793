/*
 * Base class for body rows that build their own text views for each item and resize them with the
 * reader's text scale.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A body row that keeps a list of the text views it made for its item (a linked-news block):
 * [clearRecyclable] drops them before the row is bound again, and the text scale is applied to the
 * views of the new item.
 */
abstract class FontViewHolder(itemView: View, private val fontController: FontController) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Call this before rebinding so that views built for the previous item are not kept.
     */
    fun clearRecyclable() = clearTitleViews()

    /**
     * Reads the scale on each call, so a changed setting takes effect at the next bind.
     */
    fun applyFontScale() = applyTextScale(fontController.fontScale)

    abstract fun clearTitleViews()

    /**
     * actualScale is the multiplier itself, for example 1.15 for LARGE.
     */
    abstract fun applyTextScale(actualScale: Float)
}
