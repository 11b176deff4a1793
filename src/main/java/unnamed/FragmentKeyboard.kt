package unnamed

import androidx.fragment.app.Fragment

/** Hides the soft keyboard of the screen's window (after a search row was opened). */
fun Fragment.hideKeyboard() = ViewUtils.hideKeyboard(this)
