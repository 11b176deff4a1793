package unnamed

import ru.fenroria.news.lib.core.CoreApp

/** The list presenters' way to the app component: the app is its own component provider. */
fun CoreApp.getComponentProvider(): CoreApp = this

/** The app's one component (AppGraph) as the [AppComponent] it is. */
fun CoreApp.getAppComponent(): AppComponent = appComponent() as AppComponent

/**
 * The ads config the list screens configure their native ads pool with: the app's (the one
 * AdsConfigStore keeps in the app's preferences; none stored yet: no blocks, the pool stays idle).
 */
fun AppComponent.adsConfig(): AdsConfig =
    AdsConfig.fromJson(provideSharedPreferences().getString(AdsConfigStore.KEY_ADS_CONFIG, null) ?: "{}")
