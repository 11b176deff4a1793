/*
 * Adapts CoreModule's router holder to a javax.inject Provider.
 */
package unnamed

import javax.inject.Provider

/** The tabs' routers. A provider over CoreModule, as the generated component uses it. */
object CacheProviderFactory {
    /**
     * No caching: each get() asks the module again, so any single-instance rule lives in the
     * module.
     */
    @JvmStatic
    fun create(module: CoreModule): Provider<CiceroneHolder> = Provider { module.provideCiceroneHolder() }
}
