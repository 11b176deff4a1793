/*
 * Stores user notifications in Realm and reads them back, with each public method opening its own
 * Realm from the provider and closing it when done. Saving inserts only notifications whose id has
 * no stored row, and reading merges stored rows into the caller's list. The unread count and
 * mark-all-read methods query rows by their isRead field. Failures inside these operations are
 * printed and turned into a neutral result (false, an empty list or zero) instead of being thrown.
 */
package unnamed

import io.reactivex.Single
import io.realm.Realm
import ru.fenroria.news.lib.profile.data.storage.entity.NotificationStoredObject
import ru.fenroria.news.lib.profile.data.storage.entity.mapToStoredObject
import ru.fenroria.news.lib.profile.data.storage.entity.mapToUserNotification

class RealmNotificationStore(private val realmWrapper: RealmProvider) : NotificationStore {

    override fun saveNotifications(notifications: List<UserNotification>): Boolean {
        // If the Realm cannot be opened, the method reports false before any write is attempted.
        val realm = try {
            realmWrapper.getRealm()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return try {
            // use closes the Realm whether or not the block throws, so a failed save never leaves
            // it open.
            realm.use {
                it.h1 { saveNewNotifications(it, notifications) }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Errors while storing are printed and passed on, so the transaction is cancelled and
     * saveNotifications reports false after a failed write.
     */
    private fun saveNewNotifications(realm: Realm, list: List<UserNotification>) {
        // Worked out before the write, so an id that is already stored is skipped rather than
        // written again. Two items with the same new id in one input list are not checked against
        // each other.
        val newNotifications = realm.getNotificationsNotInDb(list)
        try {
            realm.W0(newNotifications.map { it.mapToStoredObject() })
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Runs one query per notification and keeps the notification when the query built for its id
     * returns null.
     */
    private fun Realm.getNotificationsNotInDb(notifications: List<UserNotification>) =
        notifications.filter {
            where(NotificationStoredObject::class.java)
                .k("id", it.id)
                .p() == null
        }

    /**
     * Merges stored state into the given notifications, in input order. A notification whose id
     * has no stored row is given as it is.
     */
    override fun getUserNotifications(notifications: List<UserNotification>) =
        realmWrapper.getRealm().let { realm ->
            try {
                // Loaded once, then searched linearly for each input notification, so the cost
                // grows with input size times the number of stored rows.
                val storedNotifications = realm
                    .where(NotificationStoredObject::class.java)
                    .n()
                notifications.map { notification ->
                    storedNotifications.firstOrNull { it.id == notification.id }
                        ?.mapToUserNotification(notification) ?: notification
                }
            } catch (e: Exception) {
                // On failure the caller gets an empty list, not its own list back.
                e.printStackTrace()
                emptyList()
            } finally {
                realm.close()
            }
        }

    /**
     * Any failure while querying or counting gives 0, and the Realm is closed in every case.
     */
    override fun getUnreadCount(): Int =
        realmWrapper.getRealm().let {
            try {
                it.where(NotificationStoredObject::class.java)
                    .i("isRead", false)
                    .n()
                    .count()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            } finally {
                it.close()
            }
        }

    /**
     * The update runs at call time, before anyone subscribes; the returned Single only carries the
     * outcome already reached.
     */
    override fun markAllAsRead(): Single<Boolean> {
        val realm = realmWrapper.getRealm()
        return try {
            realm.beginTransaction()
            val results = realm.where(NotificationStoredObject::class.java)
                .i("isRead", false)
                .n()
            results.u("isRead", true)
            realm.o()
            Single.just(true)
        } catch (e: Exception) {
            e.printStackTrace()
            Single.just(false)
        } finally {
            realm.close()
        }
    }
}
