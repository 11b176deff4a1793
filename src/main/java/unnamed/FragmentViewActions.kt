/*
 * Runs a UI action after a delay and drops it if the fragment's view has been destroyed by then.
 */
package unnamed

import androidx.fragment.app.Fragment

/**
 * Runs [action] on the fragment's view after [delayMillis] (posted, so not from inside the caller's
 * own callback); nothing runs once the view is gone.
 */
fun Fragment.postViewAction(delayMillis: Long = 0L, action: () -> Unit) {
    // Schedules nothing when there is no view yet, or none any more.
    val view = view ?: return
    // The view is checked again at run time because it may be destroyed during the delay.
    view.postDelayed({ if (this.view != null) action() }, delayMillis)
}
