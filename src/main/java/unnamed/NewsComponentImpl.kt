package unnamed

import io.reactivex.Scheduler
import retrofit2.Retrofit
import ru.fenroria.news.lib.core.CoreApp

/**
 * The news graph, built once per application over the app component (schedulers, network state,
 * shared preferences, Retrofit's converter, call adapter and HTTP client, the news tab's router),
 * as DependencyModule2's provide methods build it: one news realm, one RealmNewsStorage, one
 * NewsProviderImpl on ApiHosts.newsContent and one NewsRepositoryImpl shared by all news screens.
 */
class NewsComponentImpl(private val app: CoreApp, private val appComponent: AppComponent) : NewsComponent {

    val jobScheduler: Scheduler get() = appComponent.provideIoScheduler()
    val uiScheduler: Scheduler get() = appComponent.provideMainScheduler()
    val preferencesFacade: PreferencesFacade get() = app.preferences
    val networkManager: NetworkManager get() = appComponent.provideSettings()

    val realmWrapper: RealmWrapper by lazy { RealmWrapperImpl(app.appModule.databaseVersion().toInt()) }

    val newsStorage: NewsStorage by lazy { RealmNewsStorage(realmWrapper) }

    val newsApi: NewsApiService by lazy {
        Retrofit.Builder()
            .baseUrl(ApiHosts.newsContent)
            .addCallAdapterFactory(appComponent.provideCompositeHandler())
            .addConverterFactory(appComponent.provideRouter())
            .client(appComponent.provideNewsApi())
            .build()
            .create(NewsApiService::class.java)
    }

    val newsProvider: NewsProvider by lazy {
        NewsProviderImpl(newsApi, RequestFacade(), tokenAccessFacade, NewsImageLoader(app))
    }

    /** The auth component's token facade; without it (no auth graph yet) calls go unsigned. */
    private val tokenAccessFacade: TokenAccessFacade by lazy {
        AuthorizationComponentHolder.getComponent(app)?.tokenAccessFacade() ?: UnsignedTokenAccess
    }

    val migrationStorage: CityRegionStore by lazy {
        CityRegionStore(app, appComponent.provideSharedPreferences(), preferencesFacade)
    }

    private val repository: NewsRepository by lazy {
        NewsRepositoryImpl(newsStorage, newsProvider, networkManager, migrationStorage, preferencesFacade)
    }

    /** The news tab's router. */
    val router: Router get() = appComponent.provideCacheProvider().news.router

    override fun newsRepository(): NewsRepository = repository
}
