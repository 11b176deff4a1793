/*
 * Reads the current font scale from FontController on demand and passes it to a subclass hook.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An article row whose texts follow the reader's font scale: [applyFontScale] applies the current one. */
abstract class TextScaleViewHolder(itemView: View, private val fontController: FontController) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Reads fontScale at each call, so a later call picks up a changed scale.
     */
    fun applyFontScale() = applyTextScale(fontController.fontScale)

    abstract fun applyTextScale(multiplier: Float)
}
