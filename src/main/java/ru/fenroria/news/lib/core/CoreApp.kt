/*
 * A base Application that builds the app's component graph from a core module, a scheduler
 * provider and an exchange module. The concrete app supplies the modules, ad settings, configs and
 * identity values. The graph is built on the first read of appComponent, and both appModule and
 * applicationContext are read then, so they must be ready by that point. appComponent() and
 * getComponent() return that same graph, while appId reads straight from appModule.
 */
package ru.fenroria.news.lib.core

import android.app.Application
import ru.fenroria.news.lib.core.ads.AdsStorageImpl
import unnamed.AdsConfig
import unnamed.AppComponent
import unnamed.AppComponentFactory
import unnamed.AppComponentRoot
import unnamed.AppGraph
import unnamed.AppModule
import unnamed.ConfigContainer
import unnamed.CoreModule
import unnamed.ExchangeDependencies as ExchangeModule
import unnamed.PreferencesFacade as Preferences
import unnamed.SchedulerProvider

abstract class CoreApp : Application() {

    /**
     * Lazy, so the graph is built once on first access and the same instance is reused afterwards.
     */
    val appComponent: AppComponentRoot by lazy {
        AppGraph(this, AppComponentFactory
                .builder()
                .setCoreModule(CoreModule(this@CoreApp, appModule))
                .setWebSocketModule(SchedulerProvider())
                .setExchangeModule(ExchangeModule(appModule, applicationContext))
                .build())
    }

    var adsEnabled: Boolean = true

    abstract val adsSettings: AdsStorageImpl
    abstract val appModule: AppModule
    abstract val sessionStore: AppComponent
    abstract val taskRunner: AppComponent
    abstract val networkModule: ConfigContainer
    abstract val bannerConfig: AppComponent
    abstract val rewardConfig: AppComponent
    abstract val interstitialConfig: AppComponent
    abstract val nativeConfig: AppComponent
    abstract val logger: AppComponent
    abstract val crashReporter: AppComponent
    abstract val analytics: AdsConfig
    abstract val preferences: Preferences
    abstract val versionCode: Int
    abstract val userAgent: String
    abstract val appName: String
    abstract val appPackageName: String
    abstract val baseUrl: String

    /** The component graph, under the names the screens and workers ask for it by. */
    fun appComponent(): AppComponentRoot = appComponent

    /**
     * Same instance as appComponent(). Calling either one triggers the lazy build.
     */
    fun getComponent(): AppComponentRoot = appComponent

    /** The app's ad blocks. */
    fun getAdsConfig(): AdsConfig = analytics

    /**
     * Read from appModule on each access rather than cached here.
     */
    val appId: String
        get() = appModule.appId
}
