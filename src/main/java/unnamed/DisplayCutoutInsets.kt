/*
 * Returns a DisplayCutout's safe inset for each edge in pixels, with one getter per side, each
 * reading the matching safeInset property.
 */
package unnamed

import android.view.DisplayCutout

object DisplayCutoutInsets {

    fun getLeftInset(displayCutout: DisplayCutout): Int =
        displayCutout.safeInsetLeft

    fun getRightInset(displayCutout: DisplayCutout): Int =
        displayCutout.safeInsetRight

    fun getTopInset(displayCutout: DisplayCutout): Int =
        displayCutout.safeInsetTop

    fun getBottomInset(displayCutout: DisplayCutout): Int =
        displayCutout.safeInsetBottom
}
