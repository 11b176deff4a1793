/*
 * Builds the weather feature's objects and hands them to its screens, its widget settings and the
 * callers of its methods. Schedulers and the preferences facade are read again on every use.
 * Storage, the API service, the repository, widget storage and the tab router are built on first
 * use and then shared, so every interactor works over one repository and one realm provider.
 * Interactors come from fresh module calls at each inject or method call. The inject methods must
 * run before a screen reads its fields.
 */
package unnamed

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.weather.presentation.appwidget.activity.NewsConfigureActivity
import ru.fenroria.news.lib.weather.presentation.appwidget.fragment.NewsConfigureWidgetFragment
import ru.fenroria.news.lib.weather.presentation.ui.activity.ConfigureActivity
import ru.fenroria.news.lib.weather.presentation.ui.fragment.CityListFragment
import ru.fenroria.news.lib.weather.presentation.ui.fragment.ConfigureWidgetFragment
import ru.fenroria.news.lib.weather.presentation.ui.fragment.WeatherPagerFragment

/**
 * The weather graph, built once per application from AppDiModule's provide methods over the app
 * component (schedulers, network state, Retrofit's call adapter, the weather tab's routers). The
 * screens, widgets and workers share one city repository, one weather realm and one widget
 * storage; the widget settings activities navigate with the module's own router.
 */
class WeatherComponentImpl(private val app: CoreApp, private val appComponent: AppComponent) : WeatherComponent {

    /**
     * One module per component, made with the app so that its providers can reach the application.
     */
    private val module = AppDiModule(app)

    /**
     * These are getters rather than stored values, so each access asks the app component again.
     */
    private val jobScheduler get() = appComponent.provideIoScheduler()
    private val uiScheduler get() = appComponent.provideMainScheduler()
    private val preferencesFacade: PreferencesFacade get() = app.preferences

    /**
     * The lazy chain resolves in dependency order on first touch: weatherStorage pulls in
     * preferencesStorage and realmWrapper, and weatherRepository pulls in weatherStorage and the
     * API service.
     */
    private val realmWrapper: RealmProvider by lazy { module.provideRealmWrapper() }
    private val preferencesStorage: PreferencesStorage by lazy { module.providePreferencesStorage(preferencesFacade) }
    private val weatherStorage: WeatherStorage by lazy { module.provideWeatherStorage(preferencesStorage, realmWrapper) }
    /**
     * Uses a default Gson converter and its own plain OkHttpClient; only the composite handler
     * comes from the app component.
     */
    private val weatherApiService: WeatherApiService by lazy {
        module.provideWeatherApiService(appComponent.provideCompositeHandler(),
            GsonConverterFactory.create(GsonBuilder().create()), OkHttpClient())
    }
    private val weatherRepository: TrackSelectionStore by lazy {
        module.provideWeatherRepository(weatherStorage, module.provideWeatherProvider(weatherApiService),
            appComponent.provideSettings(), preferencesFacade)
    }
    private val widgetStorage: WidgetStorage by lazy { module.provideWidgetStorage(realmWrapper) }
    /**
     * The tab's router, built over the app component's cache provider and given to the weather
     * pager. The settings activities take module.provideRouter() instead.
     */
    private val router: Router by lazy { module.provideCicerone(appComponent.provideCacheProvider()) }

    /**
     * Asks the module on every call; the result wraps the one shared lazy repository.
     */
    fun weatherInteractor() = module.provideWeatherSyncInteractor(jobScheduler, uiScheduler, weatherRepository,
        preferencesFacade)

    fun weatherSettingsUseCase() = module.provideWeatherSettings(jobScheduler, uiScheduler, weatherRepository)

    override fun inject(fragment: WeatherPagerFragment) {
        fragment.getWeatherInteractor = weatherInteractor()
        fragment.saveChosenCityInteractor = weatherSettingsUseCase()
        fragment.router = router
        fragment.eventBus = EventBus
        fragment.preferencesFacade = preferencesFacade
    }

    /**
     * Every city-list interactor runs over the same weatherRepository instance that the pager's
     * interactors use.
     */
    override fun inject(fragment: CityListFragment) {
        fragment.getWeatherInteractor = weatherInteractor()
        fragment.getCitiesInteractor = module.provideWeatherLoader(jobScheduler, uiScheduler, weatherRepository)
        fragment.addCitiesInteractor = module.provideWeatherUpdater(jobScheduler, uiScheduler, weatherRepository)
        fragment.saveChosenCityInteractor = weatherSettingsUseCase()
        fragment.deleteCityInteractor = module.provideWeatherSync(jobScheduler, uiScheduler, weatherRepository)
        fragment.updateCitiesInteractor =
            module.provideWeatherLocationInteractor(jobScheduler, uiScheduler, weatherRepository)
        fragment.saveWidgetCityInteractor = module.provideWeatherRepositoryInteractor(weatherRepository)
        fragment.eventBus = EventBus
    }

    /**
     * The settings screens get the module's router and navigator holder, not the shared router
     * field.
     */
    override fun inject(activity: ConfigureActivity) {
        activity.router = module.provideRouter()
        activity.navigatorHolder = module.provideNavigatorHolder()
    }

    override fun inject(fragment: ConfigureWidgetFragment) {
        fragment.getWidgetDataInteractor = widgetUpdateUseCase()
        fragment.saveWidgetDataInteractor = widgetPreferencesUseCase()
    }

    override fun inject(activity: NewsConfigureActivity) {
        activity.router = module.provideRouter()
        activity.navigatorHolder = module.provideNavigatorHolder()
        activity.preferencesFacade = preferencesFacade
    }

    override fun inject(fragment: NewsConfigureWidgetFragment) {
        fragment.getNewsListInteractor = newsWidgetsInteractor()
    }

    /**
     * Exposes the weather storage as a database that can be measured and wiped, built over the
     * same realm provider as the repository.
     */
    override fun weatherStorageDatabase(): WeatherStorageDatabase =
        module.provideWeatherStorageDatabase(realmWrapper, weatherStorage)

    /**
     * Needs both the weather repository and widget storage, so calling it builds either one that
     * is not yet built.
     */
    override fun widgetUpdateUseCase() =
        module.provideWidgetUpdater(jobScheduler, uiScheduler, weatherRepository, widgetStorage)

    override fun widgetPreferencesUseCase() = module.provideWidgetPreferences(jobScheduler, uiScheduler, widgetStorage)

    /**
     * Uses the same API service instance as the weather repository.
     */
    override fun newsWidgetsInteractor(): NewsWidgetsInteractor =
        module.provideNewsWidgetsInteractor(preferencesStorage, preferencesFacade, weatherApiService)

    override fun widgetSettingsUseCase() = module.provideWidgetSettingsInteractor(jobScheduler, uiScheduler, widgetStorage)

    /** The placed weather widgets with their settings and stored weather (the widget settings list). */
    override fun widgetStorageUseCase() = module.provideWidgetStorageInteractor(jobScheduler, uiScheduler, widgetStorage)
}
