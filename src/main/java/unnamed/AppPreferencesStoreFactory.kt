/*
 * Wraps CoreModule in a Provider; every get() fetches a source and builds a new store from it.
 */
package unnamed

import javax.inject.Provider

/** (Not the DataStore copy PreferencesStoreFactory.) The app-rate prompt's state. A provider over CoreModule, as the generated component uses it. */
object AppPreferencesStoreFactory {
    @JvmStatic
    fun create(module: CoreModule, source: Provider<PreferencesSource>): Provider<PreferencesStore> = Provider { module.providePreferencesStore(source.get()) }
}
