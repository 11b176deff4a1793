/*
 * Enables the logo on the action bar, then sets it with setNavBarLogo.
 */
package unnamed

import androidx.appcompat.app.ActionBar

/** The app's look of a screen's own action bar: its logo beside the up arrow. */
fun ActionBar.customize() {
    setDisplayUseLogoEnabled(true)
    setNavBarLogo()
}
