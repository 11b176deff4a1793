/*
 * Wraps CoreModule.provideEventSink in a Provider; every get calls the module method again.
 */
package unnamed

import javax.inject.Provider

/** The screens' event relay. A provider over CoreModule, as the generated component uses it. */
object AdsRepositoryFactory {
    @JvmStatic
    fun create(module: CoreModule): Provider<EventSink> = Provider { module.provideEventSink() }
}
