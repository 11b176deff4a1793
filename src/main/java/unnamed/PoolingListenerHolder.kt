/*
 * Keeps a list of pooling listeners and releases them in reverse order of addition.
 */
package unnamed

import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * The listeners a view keeps under its pooling-container tag (PoolingContainer's copy); dispose() releases them,
 * the last added first, as androidx.customview.poolingcontainer's holder does.
 */
class PoolingListenerHolder {
    private val listeners = ArrayList<PoolingContainerListener>()

    fun dispose() {
        // Runs from the last index down to 0; an empty list does nothing.
        for (i in listeners.lastIndex downTo 0) listeners[i].onRelease()
    }
}
