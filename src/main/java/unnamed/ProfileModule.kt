/*
 * Builds the profile component's objects, and several of them feed one another.
 * provideNotifications gives the repository to provideAppRouter, provideObservableState takes it
 * back from the router, and provideContentLoader presents that state. The only state shared across
 * calls is the remembered notification store. It must be provided before the mark-read action of
 * the notifications state runs, or that action does nothing. The API is built twice: once with
 * Retrofit's default client for notifications, and once with the injected client and factories for
 * company data.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The providers of the profile component (DaggerProfileComponent calls them through the
 * *Providers classes): the profile realm and the notifications and company data built on it and
 * on the profile API of the news host.
 */
class ProfileModule {

    /** The notifications store made for this component (the notifications state marks it read). */
    private var notificationStore: NotificationStore? = null

    /**
     * Each call makes a new provider, but all of them use the same default configuration and
     * therefore open the same realm file.
     */
    fun provideRealm(): RealmProvider = RealmProviderImpl()

    /**
     * Remembers the store it makes so that the mark-read action in provideObservableState can
     * reach it; a later call replaces the remembered store.
     */
    fun provideNotificationStore(realmProvider: RealmProvider): NotificationStore =
        RealmNotificationStore(realmProvider).also { notificationStore = it }

    /** The notifications source; it reaches the news host (ApiHosts.news) with a client of its own. */
    fun provideService(): ProfileService = ProfileService(
        Retrofit.Builder()
            .baseUrl(ApiHosts.news)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ProfileApi::class.java)
    )

    fun provideNotifications(store: NotificationStore, service: ProfileService): ObservableSettings =
        NotificationsRepository(service, store)

    /**
     * The realm-backed copy that ProfileInteractor reads when offline and writes after each
     * successful server fetch.
     */
    fun provideCompanyDataSource(realmProvider: RealmProvider): CompanyDataSource = RealmCompanyDataRepository(realmProvider)

    /** The profile API on the news host, with the app's HTTP client and Retrofit factories. */
    fun provideMapper(callAdapterFactory: CallAdapterFactory, converterFactory: ConverterFactory, client: OkHttpClient): ProfileMapper =
        ProfileMapper(
            Retrofit.Builder()
                .baseUrl(ApiHosts.news)
                .client(client)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .build()
                .create(ProfileApi::class.java)
        )

    fun provideSnapshot(mapper: ProfileMapper, requestFacade: RequestFacade): Snapshotable = CompanyDataRemote(mapper)

    fun provideInteractor(
        cache: CompanyDataSource,
        remote: Snapshotable,
        networkManager: NetworkManager,
        preferencesFacade: PreferencesFacade
    ): ProfileInteractor = ProfileInteractor(cache, remote, networkManager)

    /**
     * Gives the storage settings their view of the same realm that the other stores here use.
     */
    fun provideStorage(realmProvider: RealmProvider): WeatherStorageDatabase = RealmStorage(realmProvider)

    /** The profile tab's router (the tab's own Cicerone router when the app config knows it). */
    fun provideRouter(appConfig: AppConfig): Router = (appConfig as? ProfileAppConfig)?.profileRouter() ?: Router()

    fun provideAppRouter(context: Context, fileStorage: SharedPreferences, notifications: ObservableSettings): AppRouter =
        AppRouter(notifications)

    /**
     * If the router carries no notifications, requireNotNull throws IllegalArgumentException with
     * this message while the component is being built.
     */
    fun provideObservableState(router: AppRouter): ObservableState =
        NotificationsState(requireNotNull(router.notifications) { "the notifications router carries the notifications" }) {
            // The store is looked up each time the action runs, not when the state is built;
            // before provideNotificationStore has run, the action reports false.
            notificationStore?.markAllAsRead() ?: io.reactivex.Single.just(false)
        }

    fun provideContentLoader(state: ObservableState): ContentLoader = NotificationsPresenter(state)

    /**
     * The tracker reaches company data only through the interactor, so it gets the same offline
     * and fallback rules.
     */
    fun provideAnalytics(context: Context, fileStorage: SharedPreferences, interactor: ProfileInteractor): AnalyticsTracker =
        CompanyDataInteractor(interactor)
}
