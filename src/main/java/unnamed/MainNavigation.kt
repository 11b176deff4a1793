/*
 * The two navigation requests a screen can make of its host activity.
 */
package unnamed

/** The host activity's navigation the digest screen can ask for: back to the main screen, the drawer. */
interface MainNavigation {
    fun openMainScreen()

    fun openDrawer()
}
