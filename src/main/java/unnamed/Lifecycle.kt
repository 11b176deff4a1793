/*
 * A shutdown call, an activity check, and a callback for changes in active state.
 */
package unnamed

interface Lifecycle {
    interface Callback {
        fun onStateChanged(active: Boolean)
    }

    fun shutdown()
    fun isActive(): Boolean
}
