/*
 * Each get() calls provideRemoteConfig again; whether that returns one shared config is up to the
 * module.
 */
package unnamed

import javax.inject.Provider

/** The feature switches. A provider over CoreModule, as the generated component uses it. */
object RemoteConfigFactory {
    @JvmStatic
    fun create(module: CoreModule): Provider<RemoteConfig> = Provider { module.provideRemoteConfig() }
}
