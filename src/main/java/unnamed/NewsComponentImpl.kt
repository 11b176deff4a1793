/*
 * Builds the news graph by hand. Lazy members are created on first use and then shared by every
 * screen and worker; plain functions build a new object on each call; custom getters ask the app
 * component or the app again on every read. Storage, API, provider and repository form one chain
 * resolved on first need. The inject methods copy these pieces, along with interactors built per
 * call, into a screen's or worker's fields.
 */
package unnamed

import io.reactivex.Flowable
import io.reactivex.Scheduler
import ru.fenroria.news.lib.core.websocket.HotNewsData
import ru.fenroria.news.lib.core.websocket.HotNewsSocketService
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.news.data.migration.FontankaMigrationWorker
import ru.fenroria.news.lib.news.data.migration.NgsMigrationWorker
import ru.fenroria.news.lib.news.data.migration.RugionMigrationWorker

/**
 * The news graph, built once per application over the app component (schedulers, network state,
 * shared preferences, Retrofit's converter, call adapter and HTTP client, the news tab's router)
 * by DependencyModule2's provide methods: one news realm, one RealmNewsStorage, one
 * NewsProviderImpl on ApiHosts.newsContent and one NewsRepositoryImpl shared by all news screens.
 */
class NewsComponentImpl(private val app: CoreApp, private val appComponent: AppComponent) : NewsComponent {

    /**
     * A getter, not a stored value: every read calls the app component again, and the same holds
     * for the three lines below.
     */
    val jobScheduler: Scheduler get() = appComponent.provideIoScheduler()
    val uiScheduler: Scheduler get() = appComponent.provideMainScheduler()
    val preferencesFacade: PreferencesFacade get() = app.preferences
    val networkManager: NetworkManager get() = appComponent.provideSettings()

    /** The first commit's module: each provide call builds anew, so the graph keeps what it shares here. */
    private val module = DependencyModule2(app)

    /**
     * Created on first access, through newsStorage or the menu storage; one wrapper serves both.
     */
    val realmWrapper: RealmWrapper by lazy { module.provideRealmWrapper() }

    /**
     * Built over the shared wrapper, so the repository and the migration workers write to the same
     * storage.
     */
    val newsStorage: NewsStorage by lazy { module.provideNewsStorage(realmWrapper) }

    /**
     * Built on first use from the app component's handler, router and news API, then reused by
     * newsProvider.
     */
    val newsApi: NewsApiService by lazy {
        module.provideNewsApi(appComponent.provideCompositeHandler(), appComponent.provideRouter(), appComponent.provideNewsApi())
    }

    /**
     * First use also resolves tokenAccessFacade and calls provideImageLoader; the provider is then
     * shared by the repository, the menu and all three migration workers.
     */
    val newsProvider: NewsProvider by lazy {
        module.provideNewsProvider(newsApi, RequestFacade(), tokenAccessFacade, module.provideImageLoader())
    }

    /** The auth component's token facade; without it (no auth graph yet) calls go unsigned. */
    private val tokenAccessFacade: TokenAccessFacade by lazy {
        // Decided once, on first use: if the auth component is absent at that moment,
        // UnsignedTokenAccess stays for the life of this graph.
        AuthorizationComponentHolder.getComponent(app)?.tokenAccessFacade() ?: UnsignedTokenAccess
    }

    /**
     * One store shared by the repository and migrationInteractor; migration workers get fresh ones
     * from cityRegionStore instead.
     */
    val migrationStorage: CityRegionStore by lazy { cityRegionStore() }

    /**
     * Its first access forces newsStorage, newsProvider and migrationStorage.
     */
    private val repository: NewsRepository by lazy {
        module.provideNewsRepository(newsStorage, newsProvider, networkManager, migrationStorage, preferencesFacade)
    }

    /** The news tab's router. */
    val router: Router get() = module.provideCiceroneRouter(appComponent.provideCacheProvider())

    /**
     * Hands out the single lazy repository, so every interactor a caller builds shares its data.
     */
    override fun newsRepository(): NewsRepository = repository

    // The digest, as DependencyModule2 builds its pieces: the sections interactor over the
    // repository, the stored menu, the stories, the migration message, the interstitial manager and
    // the holders the digest's rows listen to.
    fun digestInteractor(): SectionsInteractor =
        module.provideSectionsInteractor(jobScheduler, uiScheduler, repository, module.provideSectionFactory(repository))

    /** The menu over the stored one and the server's, and its hot news: the stored one, then the app's hot-news socket's. */
    fun menuInteractor(): MenuInteractor = module.provideMenuInteractor(jobScheduler, uiScheduler,
        module.provideMenuRepository(module.provideMenuStorage(realmWrapper), newsProvider, networkManager, preferencesFacade, hotNewsSocket))

    /**
     * The app component's hot-news socket, taken when the hot news are first listened to (the menu's
     * presenter), as the first commit's news graph takes it with its hot-news repository: making the
     * socket opens its connection, so it is not made with the graph.
     */
    private val hotNewsSocket = object : HotNewsSocketService {
        // defer postpones provideHotNewsSocket until someone subscribes, and asks for the socket
        // again on each subscription.
        override fun observeHotNews(): Flowable<HotNewsData> = Flowable.defer { appComponent.provideHotNewsSocket().observeHotNews() }
    }

    /**
     * One instance for the graph, built by provideAuthInteractor over the repository and the
     * shared media repository.
     */
    val storiesInteractor: GetStoriesInteractor by lazy { module.provideAuthInteractor(jobScheduler, uiScheduler, repository, MediaRepositoryImpl.shared()) }

    /**
     * New on each call, but built over the shared migrationStorage, so every caller reads the same
     * store.
     */
    fun migrationInteractor(): GetMigrationInteractor = GetMigrationInteractor(migrationStorage)

    /**
     * New per call; this and the next two take nothing from the graph.
     */
    fun resolveNewsLinkInteractor(): ResolveNewsLinkInteractor = ResolveNewsLinkInteractor()

    fun logActivityInteractor(): LogActivityInteractor = LogActivityInteractor()

    /**
     * New on each call, so the digest screen gets a stream of its own, unlike eventSink, which
     * comes from the app component.
     */
    fun eventStream(): EventStream = EventStream()

    /** The app's event stream (one for the app): the star's changes reach the favourites list on it. */
    val eventSink: EventSink get() = appComponent.provideAdsRepository()

    /**
     * Created on first use and shared, so each digest injection gets the same controller.
     */
    val hotNewController: HotNewController by lazy { HotNewController() }

    /**
     * The one stories controller, reused across digest injections.
     */
    val storiesController: StoriesController by lazy { DigestStoriesController() }

    /**
     * Built on first use from the shared preferences, remote config, repository, preferences and
     * network state, then reused.
     */
    val interstitialAdManager: InterstitialAdManager by lazy {
        // the page block is the interstitial's ad unit; CoreApp.baseUrl is the app's version name
        module.provideAppRateInteractor(
            appComponent.provideSharedPreferences(),
            AppRateConfig(appComponent.provideRemoteConfig()),
            repository,
            preferencesFacade,
            networkManager
        )
    }

    /** The reader's account, for polls open to signed-in readers only (a guest without the auth graph). */
    private val authFacade: AuthFacade
        get() = AuthorizationComponentHolder.getComponent(app)?.authFacade() ?: GuestAuthFacade

    /**
     * Each interactor here is new for this fragment and built on the shared repository and
     * schedulers.
     */
    override fun inject(fragment: ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment) {
        fragment.newsDetailsInteractor = module.provideGetArticleVotesInteractor(jobScheduler, uiScheduler, repository)
        // Changes to the favourite state go out on the app-wide eventSink.
        fragment.favoriteStateInteractor = module.provideNewsSyncUseCase(jobScheduler, uiScheduler, repository).also { it.events = eventSink }
        fragment.requestFactory = NewsDetailsListFactory(shortText = false)
        fragment.preferencesFacade = preferencesFacade
        fragment.getPollDataInteractor = module.provideCommentsInteractor(jobScheduler, uiScheduler, repository)
        fragment.sendPollDataInteractor = module.provideLoginInteractor(jobScheduler, uiScheduler, repository)
        fragment.authFacade = authFacade
        // Must stay after the newsDetailsInteractor assignment, because it passes that field's
        // current value into the votes controller.
        fragment.articleVotesController = module.provideVoteInteractor(fragment.newsDetailsInteractor,
            module.provideSendUserVoteInteractor(jobScheduler, uiScheduler, repository)) as ArticleVotesControllerImpl
    }

    /**
     * Built once by provideClockSource and shared by every digest injection.
     */
    val sharedElementObserver: SharedElementObserver by lazy { module.provideClockSource() }

    override fun inject(fragment: ru.fenroria.news.lib.news.presentation.ui.fragment.DigestFragment) {
        // One shared media repository backs the photo, video and shorts bundle interactors below.
        val media = MediaRepositoryImpl.shared()
        fragment.router = router
        fragment.getDigestInteractor = digestInteractor()
        fragment.tracker = Tracker()
        fragment.setPhotoBundleInteractor = module.provideSessionWriter(media)
        fragment.setVideoBundleInteractor = module.provideSessionCleaner(media)
        fragment.setVideoShortsBundleInteractor = module.provideSessionValidator(media)
        fragment.resolveNewsLinkInteractor = resolveNewsLinkInteractor()
        fragment.getMigrationInteractor = migrationInteractor()
        fragment.getStoriesInteractor = storiesInteractor
        // A new menu interactor per injection, wired to the deferred hot-news socket.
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
        // The mistake screen needs only this interactor, built over the shared repository.
        fragment.sendMistakeInteractor = module.provideNewsListUseCase(jobScheduler, uiScheduler, repository)
    }

    /** Each worker gets its own CityRegionStore, built from the app's preferences (as DaggerAppComponent does). */
    private fun cityRegionStore() = module.provideMigrationStorage(appComponent.provideSharedPreferences(), preferencesFacade)

    /**
     * Workers share the screens' provider and storage, but each gets its own CityRegionStore and a
     * database helper for its source.
     */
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
