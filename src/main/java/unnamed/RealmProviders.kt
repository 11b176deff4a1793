/*
 * Wraps ProfileModule.provideRealm in a Provider, so each get() makes a new RealmProvider.
 */
package unnamed

import javax.inject.Provider

/** The profile component's factory of the profile realm (ProfileModule). */
object RealmProviders {

    @JvmStatic
    fun provide(module: ProfileModule): Provider<RealmProvider> = Provider { module.provideRealm() }
}
