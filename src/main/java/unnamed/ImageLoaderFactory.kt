/*
 * Each get() on the returned Provider calls CoreModule again for the feedback callbacks.
 */
package unnamed

import javax.inject.Provider

/** The app-rate prompt's feedback. A provider over CoreModule, as the generated component uses it. */
object ImageLoaderFactory {
    @JvmStatic
    fun create(module: CoreModule): Provider<FeedbackCallbacks> = Provider { module.provideFeedbackCallbacks() }
}
