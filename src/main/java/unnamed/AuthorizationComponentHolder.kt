/*
 * Hands out one auth component per Application. getComponent compares the cached owner by identity
 * and builds again only when a different Application arrives. reset clears both fields. Both run
 * under the object's lock.
 */
package unnamed

import android.app.Activity
import android.app.Application
import ru.fenroria.news.lib.core.CoreApp

/**
 * Keeps the app's one auth component. It is the application's own (CoreApp.bannerConfig) when the
 * app builds it; otherwise it is built here once, from the app component, the app's settings and
 * the Realm provider.
 */
object AuthorizationComponentHolder {

    /**
     * component and owner are written only inside synchronized(this), and always together.
     */
    @Volatile
    private var component: ComponentInterface? = null

    @Volatile
    private var owner: Application? = null

    fun getComponent(activity: Activity): ComponentInterface? = getComponent(activity.application)

    fun getComponent(application: Application): ComponentInterface? = synchronized(this) {
        // A null owner or a new Application triggers create. A null result is cached as well, so
        // for the same application create is not tried again.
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

    private fun create(application: Application): ComponentInterface? {
        val app = application as? CoreApp ?: return null
        (runCatching { app.bannerConfig }.getOrNull() as? ComponentInterface)?.let { return it }
        // Reached when bannerConfig throws or is not a ComponentInterface; an appComponent that is
        // not an AppComponent gives null.
        val appComponent = app.appComponent as? AppComponent ?: return null
        val dependencies = object : AuthDependencies {
            // Lazy, so the Realm provider is made on the first realmProvider() call and then
            // reused.
            private val realmProvider by lazy { RealmProviderImpl() }

            override fun appComponent(): AppComponent = appComponent

            override fun preferencesFacade(): PreferencesFacade = app.preferences

            override fun realmProvider(): RealmProvider = realmProvider
        }
        return ComponentInterface.create(dependencies, app.pushManager())
    }
}
