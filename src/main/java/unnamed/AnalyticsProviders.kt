/*
 * Passes the four inputs straight to ProfileModule.provideAnalytics and returns its tracker;
 * @JvmStatic lets Java callers use it without the object instance.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The profile component's factory of the about screens' tracker (ProfileModule). */
object AnalyticsProviders {

    @JvmStatic
    fun provide(module: ProfileModule, context: Context, fileStorage: SharedPreferences, interactor: ProfileInteractor): AnalyticsTracker =
        module.provideAnalytics(context, fileStorage, interactor)
}
