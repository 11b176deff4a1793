/*
 * The returned Provider calls provideNetworkClient on every get(), so any reuse is up to
 * CoreModule.
 */
package unnamed

import javax.inject.Provider

/** The sockets' reconnection policy. A provider over CoreModule, as the generated component uses it. */
object NetworkClientFactory {
    @JvmStatic
    fun create(module: CoreModule): Provider<NetworkClient> = Provider { module.provideNetworkClient() }
}
