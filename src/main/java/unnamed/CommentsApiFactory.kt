/*
 * Wraps CoreModule.provideActivityEvents in a Provider that reads the preferences provider and
 * calls the module on every get().
 */
package unnamed

import android.content.SharedPreferences
import javax.inject.Provider

/** The main activity's lifecycle handler. A provider over CoreModule, as the generated component uses it. */
object CommentsApiFactory {
    @JvmStatic
    fun create(module: CoreModule, prefs: Provider<SharedPreferences>): Provider<ActivityEvents> = Provider { module.provideActivityEvents(prefs.get()) }
}
