/*
 * Visibility is set directly: true shows the bar, false hides it.
 */
package unnamed

/**
 * The bottom bar as a screen sees it: a full-screen player hides it while it is shown.
 */
interface IBottomNavigationController {
    fun setVisible(visible: Boolean)
}
