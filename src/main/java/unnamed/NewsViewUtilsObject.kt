/*
 * Gives object-style access to the top-level helpers of the same names, and each method forwards
 * its arguments unchanged. The unnamed. prefix is required, because inside the object an
 * unqualified call would resolve to the member itself and recurse. Only updateCommentsVisibility
 * adds logic of its own.
 */
package unnamed

import android.content.Context
import android.widget.TextView

/**
 * The helpers of NewsViewUtils.kt as the list and article rows call them
 * (`NewsViewUtils.attachErrorSelectionMenu(...)`, `textView.attachErrorSelectionMenu(listener)`).
 */
object NewsViewUtils {

    fun attachErrorSelectionMenu(textView: TextView, listener: GalleryListener) =
        unnamed.attachErrorSelectionMenu(textView, listener)

    fun getContentWidth(context: Context): Int = unnamed.getContentWidth(context)

    fun updateCommentsVisibility(
        commentsCountTextView: TextView,
        commentsIcon: android.view.View,
        commentsCount: Long,
        context: Context,
        shareImagesView: TextView? = null,
        showInNewsDetails: Boolean = true,
        doInvisible: Boolean = false,
        isCommentsAllowed: Boolean = true
    ) {
        // isCommentsAllowed is not passed on. It is applied after the shared helper runs, so it
        // overrides whatever visibility the helper set.
        unnamed.updateCommentsVisibility(commentsCountTextView, commentsIcon, commentsCount, context, shareImagesView, showInNewsDetails, doInvisible)
        // A news closed for comments shows no comment counter (a list row's call says so).
        if (!isCommentsAllowed) {
            // GONE takes the views out of the layout whatever value doInvisible had.
            commentsCountTextView.visibility = android.view.View.GONE
            commentsIcon.visibility = android.view.View.GONE
            shareImagesView?.visibility = android.view.View.GONE
        }
    }

    fun setTextColorByValue(textView: TextView, newsDetails: NewsDetails, coloredDefaultValue: Int, coloredVisitedValue: Int) =
        unnamed.setTextColorByValue(textView, newsDetails, coloredDefaultValue, coloredVisitedValue)
}

/** Adds the "mistake in the text" item to the text selection menu; see [attachErrorSelectionMenu]. */
fun TextView.attachErrorSelectionMenu(listener: GalleryListener) = attachErrorSelectionMenu(this, listener)
