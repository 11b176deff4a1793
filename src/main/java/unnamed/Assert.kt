/*
 * Provides the static assertion hooks other code calls: assertions report as off, and a failure
 * only logs a warning.
 */
package unnamed

import android.util.Log

/** DivKit's debug assertions (DivKit: com.yandex.div.internal.Assert): off here, a failure is logged. */
object Assert {
    @JvmStatic
    fun isEnabled(): Boolean = false

    @JvmStatic
    fun fail(message: String) {
        // This logs under the tag "Assert" and never throws.
        Log.w("Assert", message)
    }
}
