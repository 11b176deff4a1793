/*
 * Wraps CoreModule.provideAppRateController in a Provider that reads both dependency providers on
 * each get, with no caching here.
 */
package unnamed

import javax.inject.Provider

/** The app-rate prompt. A provider over CoreModule, as the generated component uses it. */
object ThemeStoreFactory {
    @JvmStatic
    fun create(module: CoreModule, feedback: Provider<FeedbackCallbacks>, store: Provider<PreferencesStore>): Provider<AppRateController> = Provider { module.provideAppRateController(feedback.get(), store.get()) }
}
