/*
 * Builds the app's weather, widget and navigation objects as plain factory methods: each provider
 * constructs a new instance from the dependencies passed to it, so the caller decides which
 * instances are shared. The TrackSelectionStore returned by provideWeatherRepository feeds most
 * weather use cases. Widget use cases take the WidgetStorage from provideWidgetStorage, which is
 * itself built on a RealmProvider. The only state held is the context, used only by
 * provideNewsWidgetsInteractor, and the routerHolder made at construction, from which both
 * provideNavigatorHolder and provideRouter draw.
 */
package unnamed

import android.content.Context
import com.github.terrakok.cicerone.Cicerone as RouterHolder
import com.github.terrakok.cicerone.NavigatorHolder as ViewBinder
import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import retrofit2.CallAdapter.Factory as CallAdapterFactory
import retrofit2.Converter.Factory as ConverterFactory
import ru.fenroria.news.lib.weather.domain.interactor.GetNewsWidgetsInteractorImpl

class AppDiModule(private val context: Context) {

    /**
     * Created once per module, so every provideRouter and provideNavigatorHolder call returns
     * parts of this same holder; commands sent to that router reach whatever navigator is bound
     * through that navigator holder.
     */
    private val routerHolder = RouterHolder.create<Router>(Router())

    fun provideWeatherRepository(weatherStorage: WeatherStorage, weatherProvider: WeatherProvider, networkManager: NetworkManager,
                                 preferencesFacade: PreferencesFacade): TrackSelectionStore {
        return WeatherCitiesRepository(weatherStorage, weatherProvider, networkManager, preferencesFacade)
    }

    /**
     * Both schedulers share the Scheduler type, so a swapped jobScheduler and uiScheduler still
     * compiles; the same argument order applies to every use-case provider below.
     */
    fun provideWeatherSyncInteractor(jobScheduler: Scheduler, uiScheduler: Scheduler, weatherRepository: TrackSelectionStore,
                                     preferencesFacade: PreferencesFacade): WeatherInteractor {
        return WeatherInteractor(jobScheduler, uiScheduler, weatherRepository, preferencesFacade)
    }

    fun provideWidgetUpdater(jobScheduler: Scheduler, uiScheduler: Scheduler, weatherRepository: TrackSelectionStore,
                             widgetStorage: WidgetStorage): WidgetUpdateUseCase {
        return WidgetUpdateUseCase(jobScheduler, uiScheduler, weatherRepository, widgetStorage)
    }

    fun provideWeatherStorage(prefsStorage: PreferencesStorage, realmWrapper: RealmProvider): WeatherStorage {
        return RealmWeatherRepository(prefsStorage, realmWrapper)
    }

    fun provideWeatherProvider(weatherApiService: WeatherApiService): WeatherProvider {
        return WeatherRepository(weatherApiService)
    }

    fun providePreferencesStorage(preferencesFacade: PreferencesFacade): PreferencesStorage {
        return PreferencesStorageImpl(preferencesFacade)
    }

    /**
     * Each call builds a fresh service aimed at ApiHosts.weather; the caller-supplied adapter and
     * converter factories decide how responses are wrapped and decoded, and okHttpClient carries
     * the transport settings.
     */
    fun provideWeatherApiService(callAdapterFactory: CallAdapterFactory, converterFactory: ConverterFactory, okHttpClient: OkHttpClient): WeatherApiService {
        return RetrofitBuilder.Builder()
                .callAdapterFactory(callAdapterFactory)
                .baseUrl(ApiHosts.weather)
                .converterFactory(converterFactory)
                .client(okHttpClient)
                .build().create(WeatherApiService::class.java)
    }

    fun provideWeatherUpdater(jobScheduler: Scheduler, uiScheduler: Scheduler, weatherRepository: TrackSelectionStore): JobUseCase {
        return JobUseCase(jobScheduler, uiScheduler, weatherRepository)
    }

    fun provideWeatherLoader(jobScheduler: Scheduler, uiScheduler: Scheduler, weatherRepository: TrackSelectionStore): UpdateUseCase {
        return UpdateUseCase(jobScheduler, uiScheduler, weatherRepository)
    }

    fun provideWeatherSync(jobScheduler: Scheduler, uiScheduler: Scheduler, weatherRepository: TrackSelectionStore): LoadUseCase {
        return LoadUseCase(jobScheduler, uiScheduler, weatherRepository)
    }

    /**
     * Combines Realm access with the WeatherStorage built by provideWeatherStorage.
     */
    fun provideWeatherStorageDatabase(realmWrapper: RealmProvider, weatherStorage: WeatherStorage): WeatherStorageDatabase {
        return RealmWeatherStorage(realmWrapper, weatherStorage)
    }

    fun provideWeatherLocationInteractor(jobScheduler: Scheduler, uiScheduler: Scheduler, weatherRepository: TrackSelectionStore): WeatherLocationUseCase {
        return WeatherLocationUseCase(jobScheduler, uiScheduler, weatherRepository)
    }

    fun provideWidgetStorageInteractor(jobScheduler: Scheduler, uiScheduler: Scheduler, widgetStorage: WidgetStorage): WidgetStorageUseCase {
        return WidgetStorageUseCase(jobScheduler, uiScheduler, widgetStorage)
    }

    fun provideNewsWidgetsInteractor(preferencesStorage: PreferencesStorage, preferencesFacade: PreferencesFacade, weatherApiService: WeatherApiService) : NewsWidgetsInteractor{
        return GetNewsWidgetsInteractorImpl(preferencesStorage, preferencesFacade, context, weatherApiService)
    }

    /**
     * Returns a new RealmProviderImpl on every call, so storages built from separate calls do not
     * share one provider.
     */
    fun provideRealmWrapper(): RealmProvider {
        return RealmProviderImpl()
    }

    fun provideWidgetSettingsInteractor(jobScheduler: Scheduler, uiScheduler: Scheduler, widgetStorage: WidgetStorage): WidgetSettingsUseCase {
        return WidgetSettingsUseCase(jobScheduler, uiScheduler, widgetStorage)
    }

    fun provideWidgetStorage(realmWrapper: RealmProvider): WidgetStorage {
        return WidgetStorageImpl(realmWrapper)
    }

    /**
     * Reads the router of the weather entry in ciceroneHolder, not routerHolder, so it can differ
     * from what provideRouter returns; a router of another type fails the cast at runtime.
     */
    fun provideCicerone(ciceroneHolder: CiceroneHolder): Router {
        return ciceroneHolder.weather.router as Router
    }

    fun provideWeatherSettings(jobScheduler: Scheduler, uiScheduler: Scheduler, weatherRepository: TrackSelectionStore): WeatherSettingsUseCase {
        return WeatherSettingsUseCase(jobScheduler, uiScheduler, weatherRepository)
    }

    fun provideWeatherRepositoryInteractor(weatherRepository: TrackSelectionStore): WeatherCityController {
        return WeatherCityController(weatherRepository)
    }

    fun provideWidgetPreferences(jobScheduler: Scheduler, uiScheduler: Scheduler, widgetStorage: WidgetStorage): WidgetPreferencesUseCase {
        return WidgetPreferencesUseCase(jobScheduler, uiScheduler, widgetStorage)
    }

    fun provideNavigatorHolder(): ViewBinder {
        return routerHolder.getNavigatorHolder()
    }

    fun provideRouter(): Router {
        return routerHolder.router
    }

}
