/*
 * Callbacks for a view attaching and detaching, plus a query for the current attachment.
 */
package unnamed

import android.view.View

interface ViewAttachListener {
    fun isAttached(): Boolean
    fun onViewAttached(view: View)
    fun onViewDetached(view: View)
}
