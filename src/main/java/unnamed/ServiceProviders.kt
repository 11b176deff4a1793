/*
 * Wraps ProfileModule.provideService in a Provider that calls the module on every get. Nothing is
 * cached here.
 */
package unnamed

import javax.inject.Provider

/** The profile component's factory of the notifications source (ProfileModule). */
object ServiceProviders {

    @JvmStatic
    fun provide(module: ProfileModule): Provider<ProfileService> = Provider { module.provideService() }
}
