package unnamed

import androidx.lifecycle.Lifecycle

/**
 * Provides access to a [Lifecycle].
 */
interface HasLifecycle {
    /**
     * The lifecycle tied to the implementer.
     */
    val lifecycle: Lifecycle
}
