/*
 * On every getCount or getItems call it fetches notifications from the provider and saves them to
 * the store before answering. isEnabled reads only the store.
 */
package unnamed

class NotificationsRepository(
        private val notificationsProvider: NotificationsProvider,
        private val notificationsStorage: NotificationStore
) : NotificationsDataSource {

    override fun isEnabled(): AsyncSingle<Boolean> = notificationsStorage.isEnabled()

    override fun getCount(): AsyncSingle<Int> =
            notificationsProvider.getNotifications()
                    .map { notifications ->
                        notificationsStorage.save(notifications)
                        // Because the save happens inside map, it runs again each time the
                        // returned single is subscribed, and the count is taken after that save.
                        notificationsStorage.count()
                    }

    override fun getItems(): AsyncSingle<List<Item2>> =
            notificationsProvider.getNotifications()
                    .map { notifications ->
                        notificationsStorage.save(notifications)
                        notificationsStorage.toItems(notifications)
                    }
}
