/*
 * Wraps ProfileModule.provideStorage in a Provider that resolves the Realm provider on each get.
 */
package unnamed

import javax.inject.Provider

/** The profile component's factory of the profile storage (ProfileModule). */
object StorageProviders {

    @JvmStatic
    fun provide(module: ProfileModule, realm: Provider<RealmProvider>): Provider<WeatherStorageDatabase> =
        Provider { module.provideStorage(realm.get()) }
}
