package unnamed

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.weather.domain.interactor.GetNewsWidgetsInteractorImpl
import ru.fenroria.news.lib.weather.presentation.ui.fragment.CityListFragment
import ru.fenroria.news.lib.weather.presentation.ui.fragment.WeatherPagerFragment

/**
 * The weather graph, built once per application over the app component (schedulers, network
 * state, Retrofit's call adapter, the weather tab's router), as AppDiModule's provide methods
 * build it (AppDiModule itself waits on the news widgets' classes). All screens share one city
 * repository.
 */
class WeatherComponentImpl(private val app: CoreApp, private val appComponent: AppComponent) : WeatherComponent {

    private val jobScheduler get() = appComponent.provideIoScheduler()
    private val uiScheduler get() = appComponent.provideMainScheduler()
    private val preferencesFacade: PreferencesFacade get() = app.preferences

    private val realmWrapper: RealmProvider by lazy { RealmProviderImpl() }
    private val preferencesStorage: PreferencesStorage by lazy { PreferencesStorageImpl(preferencesFacade) }
    private val weatherStorage: WeatherStorage by lazy { RealmWeatherRepository(preferencesStorage, realmWrapper) }
    private val weatherApiService: WeatherApiService by lazy {
        RetrofitBuilder.Builder()
            .callAdapterFactory(appComponent.provideCompositeHandler())
            .baseUrl(ApiHosts.weather)
            .converterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .client(OkHttpClient())
            .build().create(WeatherApiService::class.java)
    }
    private val weatherRepository: TrackSelectionStore by lazy {
        WeatherCitiesRepository(weatherStorage, WeatherRepository(weatherApiService), appComponent.provideSettings(),
            preferencesFacade)
    }
    private val router: Router by lazy { appComponent.provideCacheProvider().weather.router }

    fun weatherInteractor() = WeatherInteractor(jobScheduler, uiScheduler, weatherRepository, preferencesFacade)

    fun weatherSettingsUseCase() = WeatherSettingsUseCase(jobScheduler, uiScheduler, weatherRepository)

    override fun inject(fragment: WeatherPagerFragment) {
        fragment.getWeatherInteractor = weatherInteractor()
        fragment.saveChosenCityInteractor = weatherSettingsUseCase()
        fragment.router = router
        fragment.eventBus = EventBus
        fragment.preferencesFacade = preferencesFacade
    }

    override fun inject(fragment: CityListFragment) {
        fragment.getWeatherInteractor = weatherInteractor()
        fragment.getCitiesInteractor = UpdateUseCase(jobScheduler, uiScheduler, weatherRepository)
        fragment.addCitiesInteractor = JobUseCase(jobScheduler, uiScheduler, weatherRepository)
        fragment.saveChosenCityInteractor = weatherSettingsUseCase()
        fragment.deleteCityInteractor = LoadUseCase(jobScheduler, uiScheduler, weatherRepository)
        fragment.updateCitiesInteractor = WeatherLocationUseCase(jobScheduler, uiScheduler, weatherRepository)
        fragment.saveWidgetCityInteractor = WeatherCityController(weatherRepository)
        fragment.eventBus = EventBus
    }

    private val widgetStorage: WidgetStorage by lazy { WidgetStorageImpl(realmWrapper) }

    override fun widgetUpdateUseCase() = WidgetUpdateUseCase(jobScheduler, uiScheduler, weatherRepository, widgetStorage)

    override fun widgetPreferencesUseCase() = WidgetPreferencesUseCase(jobScheduler, uiScheduler, widgetStorage)

    override fun newsWidgetsInteractor(): NewsWidgetsInteractor =
        GetNewsWidgetsInteractorImpl(preferencesStorage, preferencesFacade, app, weatherApiService)

    override fun widgetSettingsUseCase() = WidgetSettingsUseCase(jobScheduler, uiScheduler, widgetStorage)

    override fun weatherStorageDatabase(): WeatherStorageDatabase = RealmWeatherStorage(realmWrapper, weatherStorage)
}
