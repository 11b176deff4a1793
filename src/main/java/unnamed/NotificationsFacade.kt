/*
 * A single-method source of the badge's unread count as a stream.
 */
package unnamed

import io.reactivex.Observable

/** The unread notifications count for the badge of the profile tab's menu. */
fun interface NotificationsFacade {
    fun observeBadgeCount(): Observable<Int>
}
