package unnamed

import ru.fenroria.news.lib.core.CoreApp

/** The list presenters' way to the app component: the app is its own component provider. */
fun CoreApp.getComponentProvider(): CoreApp = this

/** The app's one component (AppGraph) as the [AppComponent] it is. */
fun CoreApp.getAppComponent(): AppComponent = appComponent() as AppComponent

/**
 * The ads config the list screens configure their native ads pool with. The app's config
 * (NuevoApp.analytics) has no blocks, so an empty config: the pool stays idle.
 */
fun AppComponent.adsConfig(): AdsConfig = AdsConfig()
