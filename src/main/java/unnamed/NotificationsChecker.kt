/*
 * Answers whether the system currently lets the app post notifications, asking
 * NotificationManagerCompat on every call so it follows the user's settings.
 */
package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the user lets the app show notifications (the support e-mail reports it). */
class NotificationsChecker private constructor(private val context: Context) {

    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    companion object {
        @JvmStatic
        fun from(context: Context): NotificationsChecker = NotificationsChecker(context)
    }
}
