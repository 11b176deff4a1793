/*
 * Lazily yields the view itself first, then, for view groups, whatever descendants() yields.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

fun View.allViews() = sequence {
    yield(this@allViews)

    if (this@allViews is ViewGroup) {
        yieldAll(descendants().iterator())
    }
}
