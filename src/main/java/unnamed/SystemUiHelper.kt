/*
 * Sets the decor view's system UI flags to one of two fixed sets. The FULLSCREEN flag tells which
 * set is in effect.
 */
package unnamed

import android.app.Activity
import android.view.View

/** The photo viewers' full-screen mode: the status and navigation bars hidden, or shown again. */
object SystemUiHelper {

    /**
     * IMMERSIVE with HIDE_NAVIGATION keeps the bars hidden through touches until an edge swipe.
     * The LAYOUT_ flags lay the content out full-size beneath the bars.
     */
    @Suppress("DEPRECATION")
    private const val HIDDEN = View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN

    /**
     * Keeps the LAYOUT_ flags, so the content does not jump when the bars reappear.
     */
    @Suppress("DEPRECATION")
    private const val SHOWN = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    /**
     * Tests only FULLSCREEN. An edge swipe that brings the bars back clears it, and this then
     * reads false.
     */
    @Suppress("DEPRECATION")
    fun isHidden(activity: Activity): Boolean =
        activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0

    @Suppress("DEPRECATION")
    fun hideSystemUi(activity: Activity) {
        // Assigns the flags rather than ORing them in, which replaces any flags set elsewhere on
        // the decor view.
        activity.window.decorView.systemUiVisibility = HIDDEN
    }

    @Suppress("DEPRECATION")
    fun showSystemUi(activity: Activity) {
        activity.window.decorView.systemUiVisibility = SHOWN
    }

    fun toggleSystemUi(activity: Activity) {
        if (isHidden(activity)) showSystemUi(activity) else hideSystemUi(activity)
    }
}
