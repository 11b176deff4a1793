/*
 * Wraps CoreModule.provideSharedPreferences in a Provider that calls the module on every get.
 * Nothing is cached here.
 */
package unnamed

import android.content.SharedPreferences
import javax.inject.Provider

/** The app's preferences. A provider over CoreModule, as the generated component uses it. */
object SharedPreferencesFactory {
    @JvmStatic
    fun create(module: CoreModule): Provider<SharedPreferences> = Provider { module.provideSharedPreferences() }
}
