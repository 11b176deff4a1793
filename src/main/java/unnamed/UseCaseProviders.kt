/*
 * Each get of the returned Provider takes store and service from their providers and calls
 * ProfileModule.provideNotifications with them.
 */
package unnamed

import javax.inject.Provider

/** The profile component's factory of the notifications (ProfileModule). */
object UseCaseProviders {

    @JvmStatic
    fun provide(module: ProfileModule, store: Provider<NotificationStore>, service: Provider<ProfileService>): Provider<ObservableSettings> =
        Provider { module.provideNotifications(store.get(), service.get()) }
}
