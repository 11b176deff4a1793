/*
 * Wraps provideConfigContainer in a Provider that calls the module again on every get.
 */
package unnamed

import javax.inject.Provider

/** The build's configuration. A provider over CoreModule, as the generated component uses it. */
object ConfigContainerFactory {
    @JvmStatic
    fun create(module: CoreModule): Provider<ConfigContainer> = Provider { module.provideConfigContainer() }
}
