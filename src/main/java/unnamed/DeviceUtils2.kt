/*
 * Static wrappers for a cursor's notification URI and the low-RAM flag; @JvmStatic lets Java call
 * them without the object instance.
 */
package unnamed

import android.app.ActivityManager
import android.database.Cursor
import android.net.Uri

internal object DeviceUtils2 {

    @JvmStatic
    fun getNotificationUri(cursor: Cursor): Uri =
            cursor.notificationUri

    @JvmStatic
    fun isLowRamDevice(activityManager: ActivityManager): Boolean =
            activityManager.isLowRamDevice
}
