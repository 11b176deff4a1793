/*
 * Sends the tags once for each move into the subscribed state. A change that stays subscribed, or
 * one that unsubscribes, sends nothing.
 */
package unnamed

import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges

/** When the device becomes subscribed to push, its region tags are sent. */
class PushSubscriptionCallback(private val pushManager: PushManager) : OSSubscriptionObserver {
    override fun onOSSubscriptionChanged(changes: OSSubscriptionStateChanges) {
        // A null side counts as not subscribed.
        if (changes.to?.isSubscribed == true && changes.from?.isSubscribed != true) {
            pushManager.syncTags()
        }
    }
}
