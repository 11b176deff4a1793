/*
 * A global on/off flag plus a debug-level write under one fixed tag.
 */
package unnamed

import android.util.Log

/** Writes diagnostic lines of the DivKit copies to Logcat when enabled (DivKit: KLog). */
object LogcatLogger {
    @Volatile
    @JvmStatic
    var enabled: Boolean = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun log(message: String) {
        // Writes whatever enabled is; the flag is only read through isEnabled.
        Log.d("Div", message)
    }
}
