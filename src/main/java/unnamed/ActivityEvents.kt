/*
 * Declares the three activity callbacks an implementer receives; only onActivityResult answers
 * back, and the other two just notify.
 */
package unnamed

import android.content.Intent

/** The main activity's lifecycle calls, passed on to whoever needs them (ActivityHandler). */
interface ActivityEvents {
    /** True when the result was handled here. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    fun onDestroy()

    fun onResume()
}
