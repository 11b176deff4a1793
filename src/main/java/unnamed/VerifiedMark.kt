/*
 * Sets or clears only the end drawable. Passing 0 for the other three sides removes any drawable
 * there.
 */
package unnamed

import android.widget.TextView
import ru.fenroria.news.lib.comments.R

/** A verified (trusted) user's name gets a check mark after it; anyone else's none. */
fun setVerifiedMark(verified: Boolean, view: TextView) {
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (verified) R.drawable.ic_verified else 0, 0)
}
