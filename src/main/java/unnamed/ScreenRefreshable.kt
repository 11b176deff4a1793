/*
 * A single no-argument call asks the screen to reload.
 */
package unnamed

/** A main screen that reloads its content when its page is selected again. */
interface ScreenRefreshable {
    fun refreshScreen()
}
