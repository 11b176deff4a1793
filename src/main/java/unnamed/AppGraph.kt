/*
 * Builds the single object the app casts to each feature component, using Kotlin class delegation.
 * Weather calls go to a WeatherComponentImpl, news calls to news and comments calls to a
 * CommentsGraph, all created at construction from the same app and base. The config component is
 * implemented here.
 */
package unnamed

import io.reactivex.Single
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.config.ConfigModule

/**
 * The application's component as CoreApp holds it: the app-wide component, which is also each
 * feature component the screens, widgets and workers cast it to (weather; the config graph's
 * news API for the news widgets).
 */
class AppGraph(private val app: CoreApp, private val base: AppComponent, val news: NewsComponentImpl = NewsComponentImpl(app, base)) :
    WeatherComponent by WeatherComponentImpl(app, base),
    NewsComponent by news,
    CommentsComponent by CommentsGraph(app, base), // the app component (CommentsComponent extends it) and the comments one
    ConfigComponent {

    /** The news widgets' requests are for the user's region. */
    override fun getNewsApi(): NewsWidgetApi =
        NewsWidgetApi { request -> Single.just(request.forRegion(app.preferences.getRegionId())) }

    /** ConfigModule's loader over the app's Retrofit pieces, preferences and config. */
    override val configLoader: ConfigLoader by lazy {
        // Built on first access and reused afterwards; the ConfigModule instance lives only inside
        // this block.
        with(ConfigModule()) {
            val api = provideConfigApi(base.provideCompositeHandler(), base.provideRouter(), base.provideNewsApi())
            provideConfigLoader(provideConfigRepository(api,
                provideSettings(base.provideSharedPreferences(), provideRealmWrapper(), base.provideAnalytics())))
        }
    }
}
