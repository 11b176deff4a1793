/*
 * Supplies CoreApp with this build's configuration: the app module with its id, API address and
 * user agent, plus the ads storage, region default and preferences. Objects with a lazy delegate
 * are built on first access and then kept. The component-typed properties cast appComponent on
 * every read, so they work only once CoreApp has it. onCreate adds the component's
 * provideAnalyticsEvents call and routes tapped pushes to AnswerPushOpenedHandler.
 */
package ru.fenroria.news

import androidx.preference.PreferenceManager
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.ads.AdsStorageImpl
import unnamed.AdsConfig
import unnamed.AdsConfigStore
import unnamed.ApiHosts
import unnamed.AppComponent
import unnamed.AppModule
import unnamed.ConfigContainer
import unnamed.PreferencesFacade

/**
 * The application: CoreApp with this app's identity, settings and server address. The
 * component-typed members are all the one application component, seen as the feature component
 * each caller casts it to.
 */
class NuevoApp : CoreApp() {

    override val adsSettings: AdsStorageImpl by lazy { AdsStorageImpl(this) }

    /**
     * Built once on first read, so its apiBaseUrl is the value at that moment.
     */
    override val appModule: AppModule by lazy {
        AppModule(
            appId = packageName,
            apiBaseUrl = apiBaseUrl(),
            userAgent = userAgent
        )
    }

    private val component: AppComponent
        get() = appComponent as AppComponent

    /**
     * All eight properties return the same object, cast anew from appComponent on each read. A
     * component of another type fails with ClassCastException at that cast.
     */
    override val sessionStore: AppComponent get() = component
    override val taskRunner: AppComponent get() = component
    override val bannerConfig: AppComponent get() = component
    override val rewardConfig: AppComponent get() = component
    override val interstitialConfig: AppComponent get() = component
    override val nativeConfig: AppComponent get() = component
    override val logger: AppComponent get() = component
    override val crashReporter: AppComponent get() = component

    override val networkModule: ConfigContainer by lazy {
        ConfigContainer(defaultRegionId = DEFAULT_REGION_ID, string = userAgent)
    }

    /** The ads config stored from the news server's configuration (AdsConfigStore). */
    override val analytics: AdsConfig
        get() = AdsConfigStore.of(this).config()

    /**
     * Uses the same DEFAULT_REGION_ID as networkModule, so both fall back to one region.
     */
    override val preferences: PreferencesFacade by lazy {
        PreferencesFacade(PreferenceManager.getDefaultSharedPreferences(this), DEFAULT_REGION_ID)
    }

    override val versionCode: Int = VERSION_CODE

    /**
     * Derived from VERSION_CODE; with the value 1 the agent reads NuevoApp/1 (Android).
     */
    override val userAgent: String = "NuevoApp/$VERSION_CODE (Android)"

    override val appName: String
        get() = getString(R.string.app_name)

    override val appPackageName: String
        get() = packageName

    /**
     * Calls apiBaseUrl on every access, whereas appModule kept the value from its first use.
     */
    override val baseUrl: String
        get() = apiBaseUrl()

    override fun onCreate() {
        super.onCreate()
        // Follows super.onCreate because the component getter needs appComponent in place.
        component.provideAnalyticsEvents()
        // A tapped push about an answer opens its comments.
        com.onesignal.OneSignal.setNotificationOpenedHandler(unnamed.AnswerPushOpenedHandler(this))
    }

    companion object {
        const val VERSION_CODE = 1

        /**
         * The build's region (the config's defaultRegionId; only developer mode sets another):
         * region 54, the one of the stand-in's data and of the push code's example tag "region54".
         */
        const val DEFAULT_REGION_ID = 54

        /**
         * The news API address is a setting (ApiHosts.news: the system property news.host.news, which
         * the start command and the tests point at the stand-in server on 127.0.0.1).
         */
        fun apiBaseUrl(): String = ApiHosts.news
    }
}
