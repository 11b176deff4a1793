/*
 * Snap helper whose snap calculations all come from an inner SnapHelperImpl built with the given
 * gravity and listener.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.s

class SnapHelperWrapper(gravity: Int, listener: SnapListener? = null) : s() {
    private var snapHelper = SnapHelperImpl(gravity, listener)

    /**
     * The inner helper is attached first, then the superclass, so that the inner helper is set up
     * before the superclass begins its own handling.
     */
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        snapHelper.attachToRecyclerView(recyclerView)
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View)
        = snapHelper.calculateDistanceToFinalSnap(layoutManager, targetView)

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager)
        = snapHelper.findSnapView(layoutManager)

    /**
     * Declares no members; it is only passed to the inner helper.
     */
    interface SnapListener
}
