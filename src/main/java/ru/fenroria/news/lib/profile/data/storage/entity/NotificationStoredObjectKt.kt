/*
 * Converts notification items to stored read-state records, which start unread, and merges a
 * record with its item into a UserNotification.
 */
@file:JvmName("NotificationStoredObjectKt")

package ru.fenroria.news.lib.profile.data.storage.entity

import unnamed.NotificationItem
import unnamed.UserNotification

inline fun NotificationItem.mapToStoredObject(): NotificationStoredObject {
    return NotificationStoredObject(notificationId, false)
}

inline fun NotificationStoredObject.mapToUserNotification(notification: NotificationItem): UserNotification {
    // Content comes from the item; a null id becomes 0 and a null isRead becomes false.
    return UserNotification(
        newsId = notification.newsId,
        notificationId = id ?: 0,
        shortTitle = notification.shortTitle,
        isVisibleBadge = notification.isVisibleBadge,
        tag = notification.tag,
        example = notification.example,
        isRead = isRead ?: false
    )
}
