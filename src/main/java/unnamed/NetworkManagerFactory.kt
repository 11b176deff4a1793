/*
 * Each get() on the Provider calls provideNetworkManager again.
 */
package unnamed

import javax.inject.Provider

/** The network state. A provider over CoreModule, as the generated component uses it. */
object NetworkManagerFactory {
    @JvmStatic
    fun create(module: CoreModule): Provider<NetworkManager> = Provider { module.provideNetworkManager() }
}
