/*
 * Caches one SupportComponent per Application instance and builds a new one when a different
 * application asks. All access is synchronized on this object.
 */
package unnamed

import android.app.Activity
import android.app.Application
import ru.fenroria.news.lib.core.CoreApp

/** Keeps the app's one support component, built on first use. */
object SupportComponentProvider {

    @Volatile
    private var component: SupportComponent? = null

    @Volatile
    private var owner: Application? = null

    fun getComponent(activity: Activity): SupportComponent? = synchronized(this) {
        val application = activity.application
        // An identity check: a new Application instance, such as a fresh test app, gets a new
        // component. A null result from create is cached as well and is retried only when the
        // application changes.
        if (owner !== application) {
            component = create(application)
            owner = application
        }
        component
    }

    /** Forgets the component (a test starts a new app). */
    fun reset() = synchronized(this) {
        component = null
        owner = null
    }

    private fun create(application: Application): SupportComponent? {
        // Returns null instead of throwing when the app is not a CoreApp, its component is not an
        // AppComponent, or no authorization component exists.
        val app = application as? CoreApp ?: return null
        val appComponent = app.appComponent as? AppComponent ?: return null
        val account = AuthorizationComponentHolder.getComponent(application) ?: return null
        val preferences = PreferencesFacade(appComponent.provideSharedPreferences(), app.networkModule.getDefaultRegionId())
        return SupportComponentImpl(appComponent, account, preferences)
    }
}
