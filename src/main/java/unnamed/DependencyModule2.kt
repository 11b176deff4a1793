/*
 * Builds the news feature's objects: a Retrofit API service, Realm-backed storages, repositories,
 * and many interactors that mostly take a background job scheduler, a UI scheduler and the
 * NewsRepository. Each provider is a plain factory method, and most construct a new instance on
 * every call. The caller passes in the dependencies, so outputs feed later calls: provideNewsApi
 * and provideImageLoader feed provideNewsProvider, which with provideNewsStorage feeds
 * provideNewsRepository. The held context supplies system services and resources, and its
 * applicationContext must be a CoreApp for the Realm wrapper and the ad manager.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.websocket.HotNewsSocketService
import ru.fenroria.news.lib.news.R

class DependencyModule2(private val context: Context) {

    fun provideNewsApi(callAdapterFactory: CallAdapter.Factory,
                       converterFactory: Converter.Factory,
                       okHttpClient: OkHttpClient): NewsApiService {
        // A new Retrofit is built on each call, so two calls give two service instances that share
        // the OkHttpClient passed in; the call adapter and converter factories decide what the
        // NewsApiService methods return and how bodies are parsed.
        return Retrofit.Builder()
                .addCallAdapterFactory(callAdapterFactory)
                .baseUrl(ApiHosts.newsContent)
                .addConverterFactory(converterFactory)
                .client(okHttpClient)
                .build().create(NewsApiService::class.java)
    }

    fun provideNewsLocalSource(realmWrapper: RealmWrapper, newsStorage: NewsStorage): WeatherStorageDatabase {
        // The wrapper is cast to RealmProvider, so the object passed in must implement
        // RealmProvider as well as RealmWrapper, or a ClassCastException is thrown.
        return RealmStorage(realmWrapper as RealmProvider)
    }

    fun provideLinkUseCase(jobScheduler: Scheduler, newsRepository: NewsRepository, linkFacade: LinkFacade): LinkUseCase {
        return LinkUseCase(jobScheduler, newsRepository, linkFacade)
    }

    fun provideNewsSyncUseCase(jobScheduler: Scheduler, uiScheduler: Scheduler, repository: NewsRepository): FavoriteStateInteractor {
        return FavoriteStateInteractor(jobScheduler, uiScheduler, repository)
    }

    fun provideNewsProvider(newsApiService: NewsApiService, requestFacade: RequestFacade, tokenAccessFacade: TokenAccessFacade, imageLoader: NewsImageLoader): NewsProvider {
        // Expects the service from provideNewsApi and the loader from provideImageLoader.
        return NewsProviderImpl(newsApiService, requestFacade, tokenAccessFacade, imageLoader)
    }

    fun provideNewsRepository(newsStorage: NewsStorage,
                              newsProvider: NewsProvider,
                              networkManager: NetworkManager,
                              migrationStorage: CityRegionStore,
                              preferencesFacade: PreferencesFacade): NewsRepository {
        // Combines local storage, the remote provider, network state, the region store and
        // preferences; most interactors below depend on this repository.
        return NewsRepositoryImpl(newsStorage, newsProvider, networkManager, migrationStorage, preferencesFacade)
    }

    fun provideNewsStorage(realmWrapper: RealmWrapper): NewsStorage {
        return RealmNewsStorage(realmWrapper)
    }

    fun provideStorageHelper(): CacheManager {
        return CacheManager(context)
    }

    fun provideUserVoteHandler(sendUserVoteInteractor: SendUserVoteInteractor): PollImagesController {
        return UserVoteHandler(sendUserVoteInteractor)
    }

    fun provideRealmWrapper(): RealmWrapper {
        // The schema version comes from the CoreApp's appModule and is converted with toInt(), so
        // the application context must be a CoreApp.
        return RealmWrapperImpl((context.applicationContext as CoreApp).appModule.databaseVersion().toInt())
    }

    fun provideCiceroneRouter(ciceroneHolder: CiceroneHolder): Router {
        // Returns the existing router of the holder's news Cicerone rather than creating one, so
        // every caller shares that router.
        return ciceroneHolder.news.router
    }

    fun provideSectionFactory(newsRepository: NewsRepository): SectionsLoader {
        return NewsSectionsLoader(newsRepository)
    }

    fun provideNewsListUseCase(jobScheduler: Scheduler, uiScheduler: Scheduler, newsRepository: NewsRepository): MistakeChecker {
        return MistakeChecker(jobScheduler, uiScheduler, newsRepository)
    }

    fun provideSendUserVoteInteractor(jobScheduler: Scheduler, uiScheduler: Scheduler, newsRepository: NewsRepository): SendUserVoteInteractor {
        return SendUserVoteInteractor(jobScheduler, uiScheduler, newsRepository)
    }

    fun provideSessionStorage(): MediaRepository {
        return MediaRepositoryImpl()
    }

    fun provideSessionSyncInteractor(jobScheduler: Scheduler, uiScheduler: Scheduler, newsRepository: NewsRepository): GetHistoryInteractor {
        return GetHistoryInteractor(jobScheduler, uiScheduler, newsRepository)
    }

    fun provideSessionReader(sessionStorage: MediaRepository): PhotoInteractor {
        return PhotoInteractor(sessionStorage)
    }

    fun provideSessionWriter(sessionStorage: MediaRepository): SetPhotoBundleInteractor {
        return SetPhotoBundleInteractor(sessionStorage)
    }

    fun provideLoginInteractor(jobScheduler: Scheduler, uiScheduler: Scheduler, newsRepository: NewsRepository): SendPollDataInteractor {
        return SendPollDataInteractor(jobScheduler, uiScheduler, newsRepository)
    }

    fun provideLogoutInteractor(jobScheduler: Scheduler, uiScheduler: Scheduler, newsRepository: NewsRepository): GetFavoriteInteractor {
        return GetFavoriteInteractor(jobScheduler, uiScheduler, newsRepository)
    }

    fun provideSessionCleaner(sessionStorage: MediaRepository): SetVideoBundleInteractor {
        return SetVideoBundleInteractor(sessionStorage)
    }

    fun provideSessionValidator(sessionStorage: MediaRepository): SetVideoShortsBundleInteractor {
        return SetVideoShortsBundleInteractor(sessionStorage)
    }

    fun provideClockSource(): SharedElementObserver {
        return SingleListenerHolder()
    }

    fun provideTimeProvider(): TimeProvider {
        // TimeProvider is a Kotlin object, so every call returns the same single instance.
        return TimeProvider
    }

    fun provideAuthInteractor(jobScheduler: Scheduler, uiScheduler: Scheduler, newsRepository: NewsRepository,
                              sessionStorage: MediaRepository): GetStoriesInteractor {
        return GetStoriesInteractor(jobScheduler, uiScheduler, newsRepository, sessionStorage)
    }

    fun provideSettingsStore(): TestController {
        return DefaultTestController()
    }

    fun provideVoteInteractor(getArticleVotesInteractor: NewsDetailsInteractor,
                              sendUserVoteInteractor: SendUserVoteInteractor): ArticleVotesController {
        // The first argument is the NewsDetailsInteractor built by
        // provideGetArticleVotesInteractor.
        return ArticleVotesControllerImpl(getArticleVotesInteractor, sendUserVoteInteractor)
    }

    fun provideLocaleHelper(): Timer {
        return ArticleViewsCounter()
    }

    fun provideAudioController(): AudioController {
        // The AUDIO_SERVICE system service is cast to AudioManager and handed to the player.
        return AudioPlayer(context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
    }

    fun provideLoggerHelper(): YesNoTestController {
        return DefaultYesNoTestController()
    }

    fun provideAutoDataUseCase(getAutoDataInteractor: GetAutoDataInteractor): AutoDataController {
        return AutoDataControllerImpl(getAutoDataInteractor)
    }

    fun provideDetailsFactory(): RequestFactory {
        // The is_tablet resource boolean is read on each call from the current configuration and
        // passed to the factory.
        return NewsDetailsListFactory(context.resources.getBoolean(R.bool.is_tablet))
    }

    fun provideSectionsInteractor(jobScheduler: Scheduler, uiScheduler: Scheduler,
                                  newsRepository: NewsRepository, sectionFactory: SectionsLoader): SectionsInteractor {
        // The SectionsLoader argument is the one from provideSectionFactory, which wraps the same
        // repository.
        return SectionsInteractor(jobScheduler, uiScheduler, newsRepository, sectionFactory)
    }

    fun provideResourceHelper(): ResourceHelper {
        return ResourceHelper(context)
    }

    fun provideGetArticleVotesInteractor(jobScheduler: Scheduler,
                                         uiScheduler: Scheduler,
                                         newsRepository: NewsRepository): NewsDetailsInteractor {
        return NewsDetailsInteractor(jobScheduler, uiScheduler, newsRepository)
    }

    fun provideGetAutoDataInteractor(
            jobScheduler: Scheduler,
            uiScheduler: Scheduler,
            newsRepository: NewsRepository,
            preferencesFacade: PreferencesFacade
    ): GetAutoDataInteractor {
        return GetAutoDataInteractor(jobScheduler, uiScheduler, newsRepository, preferencesFacade)
    }

    internal fun provideArticleLoader(jobScheduler: Scheduler,
                             uiScheduler: Scheduler,
                             newsRepository: NewsRepository): NewsItemsLoader {
        return NewsItemsLoader(jobScheduler, uiScheduler, newsRepository)
    }

    fun provideSessionInteractor(jobScheduler: Scheduler, uiScheduler: Scheduler, sessionStorage: MediaRepository): GetGalleryListInteractor {
        return GetGalleryListInteractor(sessionStorage)
    }

    fun provideCommentsInteractor(jobScheduler: Scheduler,
                                  uiScheduler: Scheduler, newsRepository: NewsRepository): GetPollDataInteractor {
        return GetPollDataInteractor(jobScheduler, uiScheduler, newsRepository)
    }

    fun provideFeedInteractor(jobScheduler: Scheduler, uiScheduler: Scheduler, newsRepository: NewsRepository): GetNewsListInteractor {
        return GetNewsListInteractor(jobScheduler, uiScheduler, newsRepository)
    }

    fun provideSessionHolder(sessionStorage: MediaRepository): SetGalleryInteractor {
        return SetGalleryInteractor(sessionStorage)
    }

    fun provideNewsSearchInteractor(jobScheduler: Scheduler,
                                    uiScheduler: Scheduler,
                                    newsRepository: NewsRepository): PollInteractor {
        return PollInteractor(jobScheduler, uiScheduler, newsRepository)
    }

    fun provideDetailsInteractor(jobScheduler: Scheduler,
                                 uiScheduler: Scheduler,
                                 newsRepository: NewsRepository, detailsFactory: RequestFactory): DetailsInteractor {
        return DetailsInteractor(jobScheduler, uiScheduler, newsRepository, detailsFactory)
    }

    /**
     * Builds the same GetGalleryListInteractor type as provideSessionInteractor, as a separate
     * instance on each call.
     */
    fun provideSessionChecker(sessionStorage: MediaRepository): GetGalleryListInteractor {
        return GetGalleryListInteractor(sessionStorage)
    }

    fun provideSessionTracker(sessionStorage: MediaRepository): VideoInteractor {
        return VideoInteractor(sessionStorage)
    }

    fun provideNavigator(): NavigationController {
        return NavigationController(context)
    }

    fun provideImageLoader(): NewsImageLoader {
        return NewsImageLoader(context)
    }

    fun provideAppRateInteractor(
            sharedPreferences: SharedPreferences,
            appRateConfig: AppRateConfig,
            newsRepository: NewsRepository,
            preferencesFacade: PreferencesFacade,
            networkManager: NetworkManager): InterstitialAdManager {
        // The base URL and the analytics page block ID both come from the CoreApp instance;
        // getRegionId() is called once here and its result is passed to the constructor.
        val baseUrl: String = (context.applicationContext as CoreApp).baseUrl
        return InterstitialAdManager(
                (context.applicationContext as CoreApp).analytics.pageBlock().blockID,
                context.applicationContext, baseUrl,
                sharedPreferences, appRateConfig, newsRepository, preferencesFacade.getRegionId(), networkManager
        )
    }

    fun provideAnalytics(): AnalyticsTracker {
        // The anonymous object overrides nothing, so it compiles only while every AnalyticsTracker
        // member has a default body, and all calls use those defaults.
        return object : AnalyticsTracker {}
    }

    fun provideMenuInteractor(jobScheduler: Scheduler,
                              uiScheduler: Scheduler,
                              menuRepository: MenuRepositoryImpl): MenuViewModel {
        // Takes the concrete MenuRepositoryImpl, so it needs the result of provideMenuRepository
        // itself rather than a MenuStorage or another interface.
        return MenuViewModel(jobScheduler, uiScheduler, menuRepository)
    }

    fun provideMenuRepository(
            menuStorage: MenuStorage,
            newsProvider: NewsProvider,
            networkManager: NetworkManager,
            preferencesFacade: PreferencesFacade,
            socketService: HotNewsSocketService
    ): MenuRepositoryImpl {
        return MenuRepositoryImpl(menuStorage, newsProvider, networkManager, preferencesFacade, socketService)
    }

    fun provideMenuStorage(realmWrapper: RealmWrapper): MenuStorage {
        // As in provideNewsLocalSource, the wrapper must also implement RealmProvider for this
        // cast to succeed.
        return MenuRepository(realmWrapper as RealmProvider)
    }

    fun provideLocationHelper(): LocationHelper {
        return LocationHelper(context)
    }

    fun provideMigrationStorage(sharedPreferences: SharedPreferences, preferencesFacade: PreferencesFacade): CityRegionStore {
        // The resulting store is the migrationStorage argument that provideNewsRepository expects.
        return CityRegionStore(context, sharedPreferences, preferencesFacade)
    }
}
