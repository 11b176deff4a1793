/*
 * Caches one ProfileComponent per Application instance under a lock. It builds the component by
 * wiring an anonymous ProfileDependencies from the app component, the authorization component and
 * the app's network module. Most dependencies are lazy: each object is made on first request and
 * then reused. The notifications state and the comments repository are looked up only when used. A
 * different Application instance causes a rebuild, and reset() drops the cached component.
 */
package unnamed

import android.app.Activity
import android.app.Application
import ru.fenroria.news.lib.core.CoreApp

/**
 * Keeps the app's one profile component, built on first use from the app component, the auth
 * component's account facades and the app's settings.
 */
object ProfileComponentHolder {

    @Volatile
    private var component: ProfileComponent? = null

    @Volatile
    private var owner: Application? = null

    fun getComponent(activity: Activity): ProfileComponent? = getComponent(activity.application)

    fun getComponent(application: Application): ProfileComponent? = synchronized(this) {
        // Applications are compared by identity. A null from create() is cached too, because owner
        // is set either way, so later calls for the same application return null without retrying.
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

    private fun create(application: Application): ProfileComponent? {
        // Returns null when the application is not a CoreApp, its component is not an
        // AppComponent, or no authorization component exists.
        val app = application as? CoreApp ?: return null
        val appComponent = app.appComponent as? AppComponent ?: return null
        val account = AuthorizationComponentHolder.getComponent(application) ?: return null
        val dependencies = object : ProfileDependencies {
            private val prefs by lazy { appComponent.provideSharedPreferences() }
            private val settings by lazy { PreferencesFacade(prefs, app.networkModule.getDefaultRegionId()) }
            private val config by lazy {
                ProfileAppConfig(app.networkModule) { appComponent.provideCacheProvider().profile.router }
            }
            private val accountFacade by lazy { AccountFacade.of(account.authFacade(), account.profileFacade()) }
            private val sessionTracker by lazy { SessionTracker() }
            private val analytics = object : AnalyticsTracker {}

            override fun getAppConfig(): AppConfig = config
            override fun getContext() = app
            override fun getFileStorage() = prefs
            override fun getPreferencesFacade() = settings
            override fun getEventBus() = EventBus
            override fun getAuthFacade() = accountFacade
            override fun getProfileFacade() = account.profileFacade()
            override fun getPushManager() = app.pushManager()
            override fun getImageLoader() = sessionTracker
            override fun getAnalytics() = analytics
            override fun getBottomNavigationController() = appComponent.provideUserSession()
            override fun getCallAdapterFactory() = CallAdapterFactory(appComponent.provideCompositeHandler())
            override fun getConverterFactory() = ConverterFactory(appComponent.provideRouter())
            override fun getOkHttpClient() = appComponent.provideNewsApi()
            override fun getRequestFacade() = account.requestFacade()
            override fun getNetworkManager() = appComponent.provideSettings()
            // The comments component is fetched only when the store calls the lambda. If it is
            // missing at that point, the !! throws.
            private val store by lazy { ProfileStore(settings) { ComponentLocator.commentsComponent(application)!!.commentsRepository() } }
            override fun getSettingsFacade() = store
            // The app component must also be a WeatherComponent; otherwise this cast throws when
            // the dependency is requested. The same holds for the news widgets line below.
            override fun getWidgetDataInteractor() = (appComponent as WeatherComponent).widgetStorageUseCase()
            override fun getNewsWidgetsFacade() = (appComponent as WeatherComponent).newsWidgetsInteractor()
            // A new facade is made on each call. Its lambda asks the holder for the finished
            // component, so it must run only after create() has returned and the component field
            // has been set.
            override fun getNotificationsFacade() = NotificationsFacade {
                (ProfileComponentHolder.getComponent(application)!!.getObservableState() as NotificationsFacade).observeBadgeCount()
            }
        }
        return DaggerProfileComponent.builder().setDependencies(dependencies).build()
    }
}
