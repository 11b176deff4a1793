/*
 * Gives article rows four scale hooks, all empty here, and calls every one with the current
 * fontScale, so a subclass overrides whichever it uses. clearState, resetView and resetState all
 * run that same pass; the vote and unbind hooks do nothing by default.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The base of an article's body rows (paragraph, header, lead, document, footer, ...): a holder
 * whose text follows the reader's text scale ([FontController]). A row sets its sizes in one of
 * the scale hooks from the base sizes it read off its layout; [clearState] (called at the start
 * of each bind, since holders are reused) applies the current scale again.
 */
abstract class BaseViewHolder(itemView: View, private val fontController: FontController) :
    RecyclerView.ViewHolder(itemView), Recyclable {

    /** Applies the reader's current text scale to the row. */
    fun applyFontScale() {
        // The scale is read at call time, so each bind picks up any change made since the last
        // one.
        val scale = fontController.fontScale
        // The hooks always run in this order, so a subclass that overrides several of them sees
        // them in this sequence.
        applyTextScale(scale)
        applyFontScale(scale)
        onFontScaleChanged(scale)
        scaleText(scale)
    }

    /** Readies a reused holder for its next item: the current text scale is applied again. */
    fun clearState() = applyFontScale()

    fun resetView() = clearState()

    fun resetState() = clearState()

    open fun applyTextScale(scale: Float) {}

    open fun applyFontScale(fontScale: Float) {}

    open fun onFontScaleChanged(newScale: Float) {}

    open fun scaleText(ratio: Float) {}

    /** The row's vote counters changed (a footer with votes). */
    open fun onVotesUpdated(votesContainer: PollVotes) {}

    open fun onVoteFailed() {}

    open fun setVotingProgress(show: Boolean) {}

    /** The row leaves the screen: it lets go of what it listens to. */
    open fun unbind() {}
}
