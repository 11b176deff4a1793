/*
 * Wraps a CoreModule call in a javax.inject Provider, so every get() calls
 * provideBottomNavigationState again.
 */
package unnamed

import javax.inject.Provider

/** The bottom bar's shared state. A provider over CoreModule, as the generated component uses it. */
object UserSessionFactory {
    @JvmStatic
    fun create(module: CoreModule): Provider<BottomNavigationController2> = Provider { module.provideBottomNavigationState() }
}
