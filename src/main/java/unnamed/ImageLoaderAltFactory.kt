/*
 * Wraps CoreModule's preferences source in a Provider; each get() calls the module again with the
 * SharedPreferences from its provider.
 */
package unnamed

import android.content.SharedPreferences
import javax.inject.Provider

/** Counters in the preferences. A provider over CoreModule, as the generated component uses it. */
object ImageLoaderAltFactory {
    @JvmStatic
    fun create(module: CoreModule, prefs: Provider<SharedPreferences>): Provider<PreferencesSource> = Provider { module.providePreferencesSource(prefs.get()) }
}
