package unnamed

import io.reactivex.Scheduler
import retrofit2.Retrofit
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.news.data.migration.FontankaMigrationWorker
import ru.fenroria.news.lib.news.data.migration.NgsMigrationWorker
import ru.fenroria.news.lib.news.data.migration.RugionMigrationWorker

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

    // The digest (J1), as DependencyModule2 builds its pieces: the sections interactor over the
    // repository, the stored menu, the stories, the migration count, the interstitial manager and
    // the holders the digest's rows listen to.
    fun digestInteractor(): SectionsInteractor =
        SectionsInteractor(jobScheduler, uiScheduler, repository, NewsSectionsLoader(repository))

    fun menuInteractor(): MenuInteractor = MenuViewModel(jobScheduler, uiScheduler,
        MenuRepositoryImpl(MenuRepository(realmWrapper as RealmProvider), newsProvider, networkManager, preferencesFacade))

    val storiesInteractor: GetStoriesInteractor by lazy { GetStoriesInteractor(jobScheduler, uiScheduler, repository, MediaRepositoryImpl.shared()) }

    fun migrationInteractor(): GetMigrationInteractor = GetMigrationInteractor(appComponent.provideSharedPreferences())

    fun resolveNewsLinkInteractor(): ResolveNewsLinkInteractor = ResolveNewsLinkInteractor()

    fun logActivityInteractor(): LogActivityInteractor = LogActivityInteractor()

    fun eventStream(): EventStream = EventStream()

    val hotNewController: HotNewController by lazy { HotNewController() }

    val storiesController: StoriesController by lazy { DigestStoriesController() }

    val interstitialAdManager: InterstitialAdManager by lazy {
        // the page block is the interstitial's ad unit; the app's base URL stands for its version
        InterstitialAdManager(
            app.getAdsConfig().pageBlock().blockID,
            app,
            app.baseUrl,
            appComponent.provideSharedPreferences(),
            AppRateConfig(appComponent.provideRemoteConfig()),
            repository,
            preferencesFacade.getRegionId(),
            networkManager
        )
    }

    /** The reader's account, for polls open to signed-in readers only (a guest without the auth graph). */
    private val authFacade: AuthFacade
        get() = AuthorizationComponentHolder.getComponent(app)?.authFacade() ?: GuestAuthFacade

    override fun inject(fragment: ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment) {
        fragment.newsDetailsInteractor = NewsDetailsInteractor(jobScheduler, uiScheduler, repository)
        fragment.favoriteStateInteractor = FavoriteStateInteractor(jobScheduler, uiScheduler, repository)
        fragment.requestFactory = NewsDetailsListFactory(shortText = false)
        fragment.preferencesFacade = preferencesFacade
        fragment.getPollDataInteractor = GetPollDataInteractor(jobScheduler, uiScheduler, repository)
        fragment.sendPollDataInteractor = SendPollDataInteractor(jobScheduler, uiScheduler, repository)
        fragment.authFacade = authFacade
        fragment.articleVotesController = ArticleVotesControllerImpl(jobScheduler, uiScheduler, repository)
    }

    val sharedElementObserver: SharedElementObserver by lazy { SharedElementObserver() }

    override fun inject(fragment: ru.fenroria.news.lib.news.presentation.ui.fragment.DigestFragment) {
        val media = MediaRepositoryImpl.shared()
        fragment.router = router
        fragment.getDigestInteractor = digestInteractor()
        fragment.tracker = Tracker()
        fragment.setPhotoBundleInteractor = SetPhotoBundleInteractor(media)
        fragment.setVideoBundleInteractor = SetVideoBundleInteractor(media)
        fragment.setVideoShortsBundleInteractor = SetVideoShortsBundleInteractor(media)
        fragment.resolveNewsLinkInteractor = resolveNewsLinkInteractor()
        fragment.getMigrationInteractor = migrationInteractor()
        fragment.getStoriesInteractor = storiesInteractor
        fragment.getMenuInteractor = menuInteractor()
        fragment.logActivityInteractor = logActivityInteractor()
        fragment.eventBus = eventStream()
        fragment.sharedElementObserver = sharedElementObserver
        fragment.eventLogger = EventLogger()
        fragment.hotNewController = hotNewController
        fragment.storiesController = storiesController
        fragment.preferencesFacade = preferencesFacade
        fragment.interstitialAdStore = interstitialAdManager
    }

    override fun inject(fragment: ru.fenroria.news.lib.news.presentation.ui.fragment.SendMistakeFragment) {
        fragment.sendMistakeInteractor = MistakeChecker(jobScheduler, uiScheduler, repository)
    }

    /** Each worker gets its own CityRegionStore, built from the app's preferences (as DaggerAppComponent does). */
    private fun cityRegionStore() = CityRegionStore(app, appComponent.provideSharedPreferences(), preferencesFacade)

    override fun inject(worker: NgsMigrationWorker) {
        worker.newsProvider = newsProvider
        worker.newsStorage = newsStorage
        worker.migrationStorage = cityRegionStore()
        worker.ngsMigrationDbHelper = NgsMigrationDbHelper(app)
    }

    override fun inject(worker: FontankaMigrationWorker) {
        worker.newsProvider = newsProvider
        worker.newsStorage = newsStorage
        worker.migrationStorage = cityRegionStore()
        worker.ngsMigrationDbHelper = FontankaMigrationDbHelper(app)
    }

    override fun inject(worker: RugionMigrationWorker) {
        worker.newsProvider = newsProvider
        worker.newsStorage = newsStorage
        worker.migrationStorage = cityRegionStore()
        worker.rugionMigrationDbHelper = RugionMigrationDbHelper(app)
    }
}
