/*
 * Wraps CoreModule.provideAnalyticsEvents in a Provider that reads the preferences provider and
 * calls the module on every get.
 */
package unnamed

import android.content.SharedPreferences
import javax.inject.Provider

/** The analytics sender. A provider over CoreModule, as the generated component uses it. */
object AnalyticsEventsFactory {
    @JvmStatic
    fun create(module: CoreModule, prefs: Provider<SharedPreferences>): Provider<AnalyticsEvents> = Provider { module.provideAnalyticsEvents(prefs.get()) }
}
