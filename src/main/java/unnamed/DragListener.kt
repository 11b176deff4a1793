/*
 * Pairs setting and removing a page's Callback, which hears drag start, drag end and dismissal.
 */
package unnamed

/**
 * The stories viewer's pull-to-close: a page registers a [Callback] to pause while the viewer is
 * dragged and to stop when it is dismissed.
 */
interface DragListener {

    interface Callback {
        fun onDragStart()
        fun onDragEnd()
        fun onDismiss()
    }

    fun setDragListener(listener: Callback)

    fun removeDragListener(listener: Callback)
}
