/*
 * Declares the single back-press hook that a shown screen may implement.
 */
package unnamed

/**
 * A screen that handles the back button itself. The main activity asks the shown screen first;
 * true means it was handled there.
 */
interface BackNavigable {
    /**
     * Returning false lets the activity go on with its own back handling.
     */
    fun onBackPressed(): Boolean
}
