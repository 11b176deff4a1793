/*
 * Soft assertion: fail never throws. It only builds the message and logs it at warning level under
 * the tag "KAssert".
 */
package unnamed

import android.util.Log

/**
 * DivKit's soft assertions (DivKit: com.yandex.div.internal.KAssert): a failed assertion is logged and the caller
 * goes on with its fallback, as in a release build of DivKit.
 */
object KAssert {
    @JvmStatic
    fun fail(message: () -> String) {
        Log.w("KAssert", message())
    }
}
