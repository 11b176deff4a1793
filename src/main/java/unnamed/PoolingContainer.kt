/*
 * Adds pooling-container helpers for views. Each view lazily gets a PoolingListenerHolder stored
 * in a tag. The dispose functions dispose those holders across a whole tree or across direct
 * children only.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.customview.poolingcontainer.R

private val listenerHolderTag = R.id.pooling_container_listener_holder_tag
private val isPoolingContainerTag = R.id.is_pooling_container_tag

public fun View.disposeViewTree() {
    allViews().forEach { it.getHolder().dispose() }
}

public fun ViewGroup.disposeChildren() {
    children().forEach { it.getHolder().dispose() }
}

public fun View.setPoolingContainer(isPoolingContainer: Boolean) {
    setTag(isPoolingContainerTag, isPoolingContainer)
}

/**
 * Creates and stores a holder on first access, so later calls reuse the same instance.
 */
private fun View.getHolder(): PoolingListenerHolder {
    return getTag(listenerHolderTag)
        as PoolingListenerHolder?
        ?: PoolingListenerHolder().also {
        setTag(listenerHolderTag, it)
    }
}
