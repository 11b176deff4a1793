package unnamed

import android.content.SharedPreferences
import ru.fenroria.news.lib.exchange.data.provider.ExchangeProvider
import ru.fenroria.news.lib.exchange.data.provider.ExchangeProviderImpl

class ExchangeModule {

    /**
     * Builds the exchange API client from the given adapter factory, converter factory and HTTP
     * client against a fixed rates base URL.
     */
    fun provideApiService(callAdapterFactory: ts6, converterFactory: nx3, okHttpClient: zu5): ExchangeApiService {
        return dq6.b()
                .a(callAdapterFactory)
                .d(ApiHosts.rates)
                .b(converterFactory)
                .g(okHttpClient)
                .e()
                .b(ExchangeApiService::class.java)
    }

    fun provideRealmStorage(realmWrapper: RealmProvider): WeatherStorageDatabase {
        return RealmStorage(realmWrapper)
    }

    fun provideExchangeFilter(filterStorage: PollEditor): ExchangeFilter {
        return ExchangeFilterImpl(filterStorage)
    }

    fun provideExchangeProvider(apiService: ExchangeApiService): ExchangeProvider {
        return ExchangeProviderImpl(apiService)
    }

    /**
     * The repository takes the network manager first, so the constructor argument order differs
     * from this method's parameters.
     */
    fun provideExchangeRepository(exchangeStorage: ExchangeStorage, exchangeProvider: ExchangeProvider, networkManager: NetworkManager): RegionSource {
        return ExchangeRepositoryImpl(networkManager, exchangeStorage, exchangeProvider)
    }

    fun provideExchangeStorage(realmWrapper: RealmProvider): ExchangeStorage {
        return RealmExchangeStorage(realmWrapper)
    }

    fun provideFilterCache(filterStorage: PollEditor): FilterCache {
        return FilterCache(filterStorage)
    }

    /**
     * The first scheduler is for background work and the second for delivering results; swapping
     * them changes which thread does the work.
     */
    fun provideRatesInteractor(jobScheduler: ww6,
                               uiScheduler: ww6,
                               repository: RegionSource,
                               preferencesFacade: PreferencesFacade,
                               filterStorage: PollEditor,
                               filter: ExchangeFilter): RatesInteractor {
        return RatesInteractor(jobScheduler, uiScheduler, repository, preferencesFacade, filterStorage, filter)
    }

    /**
     * Every filter-related object in this module reads and writes through this single
     * preferences-backed editor.
     */
    fun provideFilterStorage(sharedPreferences: SharedPreferences):
            PollEditor {
        return FilterPreferences(sharedPreferences)
    }

    fun provideExchangeInteractor(jobScheduler: ww6, uiScheduler: ww6, repository: RegionSource, exchangeFilter: ExchangeFilter): ExchangeInteractor {
        return ExchangeInteractor(jobScheduler, uiScheduler, repository, exchangeFilter)
    }

    fun provideFilterInteractor(filterStorage: PollEditor): FilterInteractor {
        return FilterInteractor(filterStorage)
    }

    fun provideConverterInteractor(jobScheduler: ww6,
                                   uiScheduler: ww6,
                                   repository: RegionSource,
                                   exchangeFilter: ExchangeFilter,
                                   filterStorage: PollEditor): ConverterInteractor {
        return ConverterInteractor(jobScheduler, uiScheduler, repository, exchangeFilter, filterStorage)
    }

    /**
     * Named for exchange settings but returns an offer list interactor built from the same
     * dependencies.
     */
    fun provideExchangeSettingsInteractor(jobScheduler: ww6,
                                          uiScheduler: ww6,
                                          repository: RegionSource,
                                          exchangeFilter: ExchangeFilter,
                                          filterStorage: PollEditor,
                                          preferencesFacade: PreferencesFacade
    ): OfferListInteractor {

        return OfferListInteractor(jobScheduler, uiScheduler, repository, exchangeFilter, filterStorage, preferencesFacade)
    }

    fun provideExchangeLocalSource(filterStorage: PollEditor): OfferFilterState {
        return OfferFilterState(filterStorage)
    }

    /**
     * Both Realm storages take this provider.
     */
    fun provideRealmWrapper(): RealmProvider {
        return RealmProviderImpl()
    }

    /**
     * Returns the router held by the Cicerone holder rather than creating a new one.
     */
    fun provideRouter(ciceroneHolder: CiceroneHolder): o01 {
        return ciceroneHolder.c().b()
    }

    fun provideHistoryStorage(filterStorage: PollEditor): HistoryStorage {
        return HistoryStorage(filterStorage)
    }

}
