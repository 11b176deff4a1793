/*
 * Forwards the context, preferences and notification settings to ProfileModule.provideAppRouter,
 * so the router is built however that module builds it.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The profile component's factory of the notifications router (ProfileModule). */
object RouterProviders {

    @JvmStatic
    fun provide(module: ProfileModule, context: Context, fileStorage: SharedPreferences, notifications: ObservableSettings): AppRouter =
        module.provideAppRouter(context, fileStorage, notifications)
}
