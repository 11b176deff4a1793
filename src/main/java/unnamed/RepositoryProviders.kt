/*
 * Each get() resolves the realm provider and makes a new notification store, which the module also
 * remembers for marking notifications read.
 */
package unnamed

import javax.inject.Provider

/** The profile component's factory of the stored notifications (ProfileModule). */
object RepositoryProviders {

    @JvmStatic
    fun provide(module: ProfileModule, realm: Provider<RealmProvider>): Provider<NotificationStore> =
        Provider { module.provideNotificationStore(realm.get()) }
}
