/*
 * Marker interface with no methods: implementing it is the signal, and the companion only holds
 * the shared tag constant.
 */
package unnamed

/**
 * A screen that shows its own toolbar (in its layout) instead of the activity's: the activity
 * leaves the bar to it, and ViewUtils.updateToolbarState lifts it while the list is scrolled.
 */
interface ToolbarHost {

    companion object {
        /** The tag a host may give its toolbar view so that it is found without a search. */
        const val TOOLBAR_TAG = "toolbar"
    }
}
